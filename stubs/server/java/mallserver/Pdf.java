/*
 * Part of the stand-in for the app's REST backend (see MallServer): the documents it serves — delivery notes,
 * order lists and bills — as PDF (pdfbox) and the spreadsheet copy (excelUrl) as CSV.
 * The standard PDF fonts only cover Latin-1 and no CJK font can be counted on, so in the PDF every character
 * outside Latin-1 is written as '?' (the document stays valid; ids, order numbers, dates, quantities and amounts
 * stay readable). The CSV keeps the full Chinese text (UTF-8 with BOM).
 */
package mallserver;

import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Pdf {

    private Pdf() {
    }

    /**
     * A document: title (also set as its Title property, which keeps Chinese), head lines, then each order with
     * its items, then the totals.
     */
    static byte[] pdf(String title, List<String> head, List<JsonObject> orders) {
        List<String> lines = new ArrayList<>(head);
        double total = 0;
        for (JsonObject o : orders) {
            lines.add("");
            lines.add("Order " + State.str(o, "orderSn") + "  (id " + State.str(o, "id") + ")  " + State.str(o, "createTime"));
            lines.add("Project: " + State.str(o, "projectName"));
            lines.add("Receiver: " + State.str(o, "receiverName") + "  " + State.str(o, "receiverPhone"));
            lines.add("Address: " + State.address(o));
            for (JsonObject item : State.each(o.getAsJsonArray("orderItemList"))) {
                lines.add("   " + State.str(item, "productName") + "  " + State.str(item, "productAttrStr") + "   qty "
                        + State.str(item, "productQuantity") + " " + State.str(item, "productUnit") + "  x  " + State.price(item));
            }
            lines.add("Order amount: " + State.str(o, "totalAmount"));
            total += Double.parseDouble(State.str(o, "totalAmount"));
        }
        lines.add("");
        lines.add("Orders: " + orders.size() + "   Total amount: " + State.money(total));
        try (PDDocument doc = new PDDocument()) {
            doc.getDocumentInformation().setTitle(title);
            PDPageContentStream cs = null;
            float y = 0;
            for (int i = -1; i < lines.size(); i++) {
                if (cs == null || y < 50) {
                    if (cs != null) {
                        cs.close();
                    }
                    PDPage page = new PDPage(PDRectangle.A4);
                    doc.addPage(page);
                    cs = new PDPageContentStream(doc, page);
                    y = 800;
                }
                cs.beginText();
                cs.setFont(i < 0 ? PDType1Font.HELVETICA_BOLD : PDType1Font.HELVETICA, i < 0 ? 16 : 10);
                cs.newLineAtOffset(40, y);
                cs.showText(latin(i < 0 ? title : lines.get(i)));
                cs.endText();
                y -= i < 0 ? 26 : 14;
            }
            cs.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One CSV row per order item. */
    static byte[] csv(List<JsonObject> orders) {
        StringBuilder sb = new StringBuilder("\uFEFF订单编号,下单时间,所属项目,收货人,联系电话,收货地址,商品,规格,单位,单价,数量\r\n");
        for (JsonObject o : orders) {
            for (JsonObject item : State.each(o.getAsJsonArray("orderItemList"))) {
                String[] cells = {State.str(o, "orderSn"), State.str(o, "createTime"), State.str(o, "projectName"),
                        State.str(o, "receiverName"), State.str(o, "receiverPhone"), State.address(o),
                        State.str(item, "productName"), State.str(item, "productAttrStr"), State.str(item, "productUnit"),
                        State.price(item), State.str(item, "productQuantity")};
                for (int i = 0; i < cells.length; i++) {
                    sb.append(i > 0 ? "," : "").append('"').append(cells[i].replace("\"", "\"\"")).append('"');
                }
                sb.append("\r\n");
            }
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Characters the standard fonts cannot show become '?'. */
    private static String latin(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            sb.append((c >= 32 && c < 127) || (c >= 160 && c <= 255) ? c : '?');
        }
        return sb.toString();
    }
}

/*
 * Part of the stand-in for the app's REST backend (see MallServer): its in-memory state, loaded from
 * mallserver/seed.json, and the JSON views the app's beans parse.
 * Seed times are "daysAgo" + "time" and become "yyyy-MM-dd HH:mm:ss" strings relative to today at load time.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class State {
    final String base;
    final JsonObject db;
    /** token → supplier id */
    final Map<String, Long> tokens = new HashMap<>();
    /** phone → last auth code issued */
    final Map<String, String> authCodes = new HashMap<>();
    /** served files (uploads, seed images, PDFs, CSVs) by name, with their content types */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    /** order id → file names of its current delivery note */
    final Map<Long, List<String>> deliveryPapers = new HashMap<>();
    private long nextId = 9000;

    State(String base) {
        this.base = base;
        db = JsonParser.parseString(new String(resource("seed.json"), StandardCharsets.UTF_8).replace("{base}", base))
                .getAsJsonObject();
        for (JsonElement e : db.getAsJsonArray("images")) {
            putFile(e.getAsString(), resource(e.getAsString()), "image/png");
        }
        for (JsonObject p : list("products")) {
            p.addProperty("productCategoryName", categoryName(lng(p, "productCategoryId")));
            for (JsonObject sku : each(p.getAsJsonArray("skus"))) {
                JsonArray sp = sku.getAsJsonArray("spData");
                StringBuilder str = new StringBuilder();
                for (JsonObject kv : each(sp)) {
                    str.append(str.length() > 0 ? " " : "").append(str(kv, "value"));
                }
                sku.addProperty("spData", sp.toString());
                sku.addProperty("spDataStr", str.toString());
                sku.addProperty("pic", str(p, "pic"));
            }
            updateStock(p);
            for (JsonObject c : each(p.getAsJsonArray("comments"))) {
                c.addProperty("memberNickName", str(byId("members", lng(c, "memberId")), "username"));
                dated(c, "createTime");
            }
        }
        long itemId = 5001;
        for (JsonObject o : list("orders")) {
            dated(o, "createTime");
            o.addProperty("presetTime", LocalDate.parse(str(o, "createTime").substring(0, 10)).plusDays(3) + " 10:00:00");
            o.addProperty("orderSn", "SO" + str(o, "createTime").substring(0, 10).replace("-", "") + lng(o, "id"));
            o.addProperty("billStatus", 0);
            JsonObject project = byId("projects", lng(o, "projectId"));
            o.addProperty("projectName", str(project, "name"));
            for (String k : new String[]{"receiverName", "receiverPhone", "receiverProvince", "receiverCity",
                    "receiverRegion", "receiverDetailAddress"}) {
                o.addProperty(k, str(project, k));
            }
            JsonArray items = new JsonArray();
            for (JsonObject seedItem : each(o.getAsJsonArray("items"))) {
                JsonObject sku = sku(lng(seedItem, "skuId"));
                JsonObject product = productOfSku(lng(sku, "id"));
                JsonObject item = new JsonObject();
                item.addProperty("id", itemId++);
                o.addProperty("supplyId", lng(product, "supplyId"));
                item.addProperty("productId", lng(product, "id"));
                item.addProperty("skuId", lng(sku, "id"));
                item.addProperty("productPic", str(product, "pic"));
                item.addProperty("productName", str(product, "name"));
                item.addProperty("productAttrStr", str(sku, "spDataStr"));
                item.addProperty("productUnit", str(product, "unit"));
                item.addProperty("productPrice", money(sku.get("price").getAsDouble()));
                item.addProperty("productLastPrice", "");
                item.add("productQuantity", seedItem.get("quantity"));
                items.add(item);
            }
            o.remove("items");
            o.add("orderItemList", items);
        }
        for (JsonObject x : list("inquiries")) {
            dated(x, "createTime");
            JsonObject member = byId("members", lng(x, "memberId"));
            JsonObject project = byId("projects", lng(x, "projectId"));
            LocalDate start = LocalDate.parse(str(x, "createTime").substring(0, 10)).plusDays(lng(x, "startIn"));
            x.addProperty("username", str(member, "username"));
            x.addProperty("userLogo", str(member, "logo"));
            x.addProperty("projectInfo", str(project, "name"));
            x.addProperty("projectAddress", address(project));
            x.addProperty("projectLinkman", str(project, "receiverName"));
            // a seed "mobile" (may be empty) stands for the number the buyer left instead of the project's
            x.addProperty("mobile", x.has("mobile") ? str(x, "mobile") : str(project, "receiverPhone"));
            x.addProperty("startDate", start.toString());
            x.addProperty("endDate", start.plusDays(lng(x, "days")).toString());
            x.remove("startIn");
            x.remove("days");
        }
        for (JsonObject offer : list("offers")) {
            dated(offer, "updateTime");
            JsonObject s = byId("suppliers", lng(offer, "supplyId"));
            offer.addProperty("supplyName", str(s, "nickname"));
            offer.addProperty("supplyLogo", str(s, "logo"));
        }
        for (JsonObject bill : list("bills")) {
            dated(bill, "createTime");
            for (JsonElement id : bill.getAsJsonArray("orderIds")) {
                byId("orders", id.getAsLong()).addProperty("billStatus", 1);
            }
        }
    }

    // ---- lookups ----

    List<JsonObject> list(String name) {
        return each(db.getAsJsonArray(name));
    }

    static List<JsonObject> each(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject byId(String name, long id) {
        for (JsonObject o : list(name)) {
            if (lng(o, "id") == id) {
                return o;
            }
        }
        return null;
    }

    JsonObject supplierByMobile(String mobile) {
        for (JsonObject s : list("suppliers")) {
            if (str(s, "mobile").equals(mobile)) {
                return s;
            }
        }
        return null;
    }

    JsonObject sku(long skuId) {
        for (JsonObject p : list("products")) {
            for (JsonObject sku : each(p.getAsJsonArray("skus"))) {
                if (lng(sku, "id") == skuId) {
                    return sku;
                }
            }
        }
        return null;
    }

    JsonObject productOfSku(long skuId) {
        for (JsonObject p : list("products")) {
            for (JsonObject sku : each(p.getAsJsonArray("skus"))) {
                if (lng(sku, "id") == skuId) {
                    return p;
                }
            }
        }
        return null;
    }

    /** The category node with this id at any level of the tree, or null. */
    JsonObject category(long id) {
        List<JsonObject> nodes = new ArrayList<>();
        collect(db.getAsJsonArray("categories"), id, false, nodes);
        return nodes.isEmpty() ? null : nodes.get(0);
    }

    /** Adds to out the node with this id and every node below it. */
    private void collect(JsonArray nodes, long id, boolean inside, List<JsonObject> out) {
        for (JsonObject n : each(nodes)) {
            boolean in = inside || lng(n, "id") == id;
            if (in) {
                out.add(n);
            }
            if (n.has("children")) {
                collect(n.getAsJsonArray("children"), id, in, out);
            }
        }
    }

    /** Whether category leafId is categoryId or lies below it. */
    boolean inCategory(long leafId, long categoryId) {
        List<JsonObject> nodes = new ArrayList<>();
        collect(db.getAsJsonArray("categories"), categoryId, false, nodes);
        for (JsonObject n : nodes) {
            if (lng(n, "id") == leafId) {
                return true;
            }
        }
        return false;
    }

    String categoryName(long id) {
        JsonObject n = category(id);
        return n == null ? "" : str(n, "name");
    }

    long nextId() {
        return ++nextId;
    }

    // ---- derived values and views ----

    void updateStock(JsonObject product) {
        int stock = 0;
        for (JsonObject sku : each(product.getAsJsonArray("skus"))) {
            stock += sku.get("stock").getAsInt();
        }
        product.addProperty("stock", stock);
    }

    /** Σ price · productQuantity over the order's items. */
    static double amount(JsonObject order) {
        double sum = 0;
        for (JsonObject item : each(order.getAsJsonArray("orderItemList"))) {
            sum += Double.parseDouble(price(item)) * Double.parseDouble(str(item, "productQuantity"));
        }
        return sum;
    }

    /** The item's price: productLastPrice once changed, else productPrice. */
    static String price(JsonObject item) {
        String last = str(item, "productLastPrice");
        return last.isEmpty() ? str(item, "productPrice") : last;
    }

    /** The order as the app reads it (list, detail, statistics, bill detail). */
    JsonObject orderView(JsonObject order) {
        JsonObject v = order.deepCopy();
        v.remove("receipt");
        v.addProperty("totalAmount", money(amount(order)));
        return v;
    }

    List<JsonObject> orderViews(List<JsonObject> orders) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) {
            out.add(orderView(o));
        }
        return out;
    }

    static String address(JsonObject o) {
        return str(o, "receiverProvince") + " " + str(o, "receiverCity") + " " + str(o, "receiverRegion") + " "
                + str(o, "receiverDetailAddress");
    }

    List<JsonObject> billOrders(JsonObject bill) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : bill.getAsJsonArray("orderIds")) {
            out.add(byId("orders", id.getAsLong()));
        }
        return out;
    }

    /** A row of the bill list. */
    JsonObject billView(JsonObject bill) {
        JsonObject member = byId("members", lng(bill, "memberId"));
        double sum = 0;
        for (JsonObject o : billOrders(bill)) {
            sum += amount(o);
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", lng(bill, "id"));
        v.addProperty("name", str(bill, "name"));
        v.addProperty("orderAmount", money(sum));
        v.addProperty("note", str(bill, "note"));
        v.addProperty("orderCount", bill.getAsJsonArray("orderIds").size());
        v.addProperty("userName", str(member, "username"));
        v.addProperty("userMobile", str(member, "mobile"));
        v.addProperty("fileUrl", url("bill-" + lng(bill, "id") + ".pdf"));
        return v;
    }

    /** The bill's PDF (files/bill-<id>.pdf), rendered when it is asked for. */
    byte[] billPdf(JsonObject bill) {
        JsonObject member = byId("members", lng(bill, "memberId"));
        JsonObject project = byId("projects", lng(bill, "projectId"));
        List<String> head = new ArrayList<>();
        head.add("Bill no. " + lng(bill, "id") + "  " + str(bill, "name"));
        head.add("Buyer: " + str(member, "username") + "  " + str(member, "mobile"));
        head.add("Project: " + (project == null ? "" : str(project, "name")));
        head.add("Created: " + str(bill, "createTime") + "  Note: " + str(bill, "note"));
        return Pdf.pdf("Statement of account", head, orderViews(billOrders(bill)));
    }

    String putFile(String name, byte[] bytes, String type) {
        files.put(name, bytes);
        fileTypes.put(name, type);
        return name;
    }

    String url(String fileName) {
        return base + "files/" + fileName;
    }

    // ---- small helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long lng(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsLong();
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Replaces the seed's daysAgo/time by key = "yyyy-MM-dd HH:mm:ss" counted back from today. */
    private static void dated(JsonObject o, String key) {
        o.addProperty(key, LocalDate.now().minusDays(lng(o, "daysAgo")) + " " + str(o, "time"));
        o.remove("daysAgo");
        o.remove("time");
    }

    /** Keeps the non-empty entries of a comma-joined list ("u1,,u2," → "u1,u2"). */
    static String commaList(String s) {
        StringBuilder out = new StringBuilder();
        for (String part : s.split(",")) {
            if (!part.trim().isEmpty()) {
                out.append(out.length() > 0 ? "," : "").append(part.trim());
            }
        }
        return out.toString();
    }

    private static byte[] resource(String name) {
        try (InputStream in = State.class.getResourceAsStream("/mallserver/" + name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

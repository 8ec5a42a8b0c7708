/*
 * Stand-in for the app's REST backend (the supplier side of the building-materials mall), written from the
 * app's calls in net/ApiService.java. It is not the real backend: a small HTTP server on 127.0.0.1 (the JDK's
 * com.sun.net.httpserver + Gson) with in-memory state loaded from mallserver/seed.json (see State), answering
 * both base URLs of net/HttpRequest. Documents are rendered by Pdf.
 *
 * Every answer is HTTP 200 with {"code":C,"status":C,"message":...,"data":...}: C = 200 on success, 400/404 for
 * business errors, 401 for a missing or unknown token (Authorization: "<tokenHead> <token>"); never 500.
 * Paging: order/list, order/getBillList and product/list count pageNum from 0 (their screens start at 0);
 * order/getSailStatic and xunjia/list from 1 (their screens start at 1; 0 is also the first page).
 *
 * For tests: start() → "http://127.0.0.1:<port>/" (one server per JVM), reset() reloads the seed,
 * authCode(phone), supplier(mobile), supplierStatus(mobile), setSupplierStatus(mobile, status) (the platform's
 * review of a new supplier), order(id).
 */
package mallserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static mallserver.State.commaList;
import static mallserver.State.lng;
import static mallserver.State.money;
import static mallserver.State.now;
import static mallserver.State.str;

public class MallServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Paths answered without a token. They are matched after call() has rewritten numeric ids to
     * {id}.
     */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("supply/updatePassword", "supply/regist",
            "supply/getAuthCode", "supply/getSupplyCategoryList", "supply/login", "minio/upload"));
    private static final Pattern BILL_PDF = Pattern.compile("files/bill-(\\d+)\\.pdf");
    /**
     * The trailing number moves into Call.pathId so route() can match one fixed case such as
     * "xunjia/{id}".
     */
    private static final Pattern ID_PATH = Pattern.compile("(order/deleteDeliveryPaper|xunjiaRelation/offer|xunjia)/(\\d+)");
    private static final Random RANDOM = new Random();
    private static HttpServer server;
    private static String base;
    private static State state;

    /** Starts the server on a free port unless one already runs; returns its base URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", MallServer::handle);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // State gets the base URL so the file URLs it builds point back at this server.
            state = new State(base);
        }
        return base;
    }

    /** Drops every change (and every token) and reloads the seed state. */
    public static synchronized void reset() {
        // Keeps the same server and port. Tokens live in State, so every earlier login stops
        // working.
        state = new State(base);
    }

    /** The last auth code issued for this phone, or null. */
    public static synchronized String authCode(String phone) {
        return state.authCodes.get(phone);
    }

    /** 0 under review, 1 approved, 2 rejected; -1 when no supplier has this mobile. */
    public static synchronized int supplierStatus(String mobile) {
        JsonObject s = state.supplierByMobile(mobile);
        return s == null ? -1 : s.get("status").getAsInt();
    }

    /** A copy of the stored supplier with this mobile, or null. */
    public static synchronized JsonObject supplier(String mobile) {
        JsonObject s = state.supplierByMobile(mobile);
        return s == null ? null : s.deepCopy();
    }

    /** The platform's review: approves (1) or rejects (2) a supplier. */
    public static synchronized void setSupplierStatus(String mobile, int status) {
        state.supplierByMobile(mobile).addProperty("status", status);
    }

    /** A copy of the stored order (with its receipt once signed), or null. */
    public static synchronized JsonObject order(long id) {
        JsonObject o = state.byId("orders", id);
        return o == null ? null : o.deepCopy();
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            // Leading slashes are stripped, so "/order/list" and "//order/list" both reach the
            // same route.
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] out;
            String type = "application/json;charset=UTF-8";
            // Everything that touches state runs under the class lock, which the static test
            // accessors also hold. The response is written after the lock is released.
            synchronized (MallServer.class) {
                Matcher bill = BILL_PDF.matcher(path);
                if (bill.matches()) {
                    JsonObject b = state.byId("bills", Long.parseLong(bill.group(1)));
                    // An unknown bill id gives a plain-text 404 rather than the JSON envelope.
                    out = b == null ? null : state.billPdf(b);
                    type = "application/pdf";
                } else if (path.startsWith("files/")) {
                    // substring(6) drops "files/". Only file lookups can leave out null; API calls
                    // always produce an envelope.
                    out = state.files.get(path.substring(6));
                    type = state.fileTypes.get(path.substring(6));
                } else {
                    out = GSON.toJson(answer(ex, path)).getBytes(StandardCharsets.UTF_8);
                }
            }
            if (out == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, type, out);
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // The body length is known in advance, so it is sent as a fixed Content-Length.
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The envelope for one API call. */
    private static JsonObject answer(HttpExchange ex, String path) throws IOException {
        int code = 200;
        String message;
        JsonElement data = JsonNull.INSTANCE;
        try {
            // Any RuntimeException other than Fail (a missing body key, a bad number, a status
            // outside 0..4) becomes a generic 400. data then stays null.
            Reply r = route(call(ex, path));
            message = r.message;
            data = r.data;
        } catch (Fail f) {
            code = f.code;
            message = f.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 400;
            message = "请求参数错误";
        }
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("status", code);
        env.addProperty("message", message);
        env.add("data", data);
        return env;
    }

    /** Reads query, body (JSON or multipart) and the token of a request. */
    private static Call call(HttpExchange ex, String path) throws IOException {
        Call c = new Call();
        c.path = path;
        Matcher m = ID_PATH.matcher(path);
        if (m.matches()) {
            c.path = m.group(1) + "/{id}";
            c.pathId = Long.parseLong(m.group(2));
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    // URLDecoder also turns '+' into a space. A pair with no '=' or an empty key
                    // is skipped, and a repeated key keeps its last value.
                    c.q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String multipart = null;
        List<String> types = ex.getRequestHeaders().get("Content-Type");
        for (String t : types == null ? Collections.<String>emptyList() : types) {
            // Only a Content-Type that carries a boundary counts as multipart. If several headers
            // do, the last one wins.
            if (t.contains("boundary=")) {
                multipart = t;
            }
        }
        if (multipart != null) {
            multipart(c, multipart, body);
        } else if (!new String(body, StandardCharsets.UTF_8).trim().isEmpty()) {
            c.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        if (!OPEN.contains(c.path)) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // The token is whatever follows the last space, so "Bearer abc" and a bare "abc" both
            // work. An unknown token gives 401 inside an HTTP 200.
            Long id = auth == null ? null : state.tokens.get(auth.substring(auth.lastIndexOf(' ') + 1));
            if (id == null) {
                throw new Fail(401, "登录已失效，请重新登录");
            }
            c.me = state.byId("suppliers", id);
        }
        return c;
    }

    /** Takes the part named "file" of a multipart body. */
    private static void multipart(Call c, String contentType, byte[] body) {
        // The boundary ends at ';' and loses its quotes, e.g. boundary="xyz"; charset=… gives xyz.
        String b = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 maps each char to one byte, so the marker can be searched for in the raw
        // bytes.
        byte[] boundary = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            // +2 skips the CRLF after the boundary line.
            int headStart = pos + boundary.length + 2;
            int headEnd = indexOf(body, blank, headStart);
            int next = headEnd < 0 ? -1 : indexOf(body, boundary, headEnd);
            // A part with no header end or no closing boundary ends the scan, and fileBytes stays
            // null.
            if (next < 0) {
                return;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            // The leading space keeps filename="file" from matching the part name. Only the first
            // part named file that also has a filename is taken.
            if (head.contains(" name=\"file\"") && name.find()) {
                Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                c.fileName = name.group(1);
                c.fileType = type.find() ? type.group(1) : "application/octet-stream";
                // +4 skips the blank line, and next - 2 drops the CRLF before the next boundary.
                // Example: "…\r\n\r\nDATA\r\n--xyz" gives exactly DATA.
                c.fileBytes = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                return;
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        // Plain O(n·m) search from 'from'. It gives -1 when the needle is longer than the rest of
        // hay.
        for (int i = from; i <= hay.length - needle.length; i++) {
            int j = 0;
            while (j < needle.length && hay[i + j] == needle[j]) {
                j++;
            }
            if (j == needle.length) {
                return i;
            }
        }
        return -1;
    }

    private static Reply route(Call c) {
        switch (c.path) {
            // supplier / account
            case "supply/login": return login(c);
            case "supply/getAuthCode": return authCode(c);
            case "supply/regist": return regist(c);
            case "supply/updatePassword": return updatePassword(c);
            case "supply/getSupplyCategoryList": return ok("查询成功", state.db.get("supplyCategories"));
            case "supply/info": return ok("查询成功", supplierView(c.me));
            case "supply/update": return updateSupplier(c);
            case "supply/update/district":
                c.me.addProperty("city", c.q("city"));
                return ok("修改成功", null);
            case "supply/Attention/supplyFansCount": return ok("查询成功", supplier(c).get("fansCount"));
            case "member/readHistory/supplyPreviewCount": return ok("查询成功", supplier(c).get("previewCount"));
            case "home/content": return homeContent(c);
            case "minio/upload": return upload(c);
            // orders
            case "order/list": return orderList(c);
            case "order/detail": return ok("查询成功", state.orderView(myOrder(c, c.qLong("orderId"))));
            case "order/update/price": return updatePrice(c);
            case "order/update/delivery": return delivery(c);
            case "order/update/receive": return receive(c);
            case "order/update/sign": return sign(c);
            case "order/update/signQuantity": return signQuantity(c);
            case "order/createDeliveryPdf": return document(c, true);
            case "order/createOrderPdf": return document(c, false);
            case "order/deleteDeliveryPaper/{id}": return deleteDeliveryPaper(c);
            case "order/getSailStatic": return sailStatic(c);
            case "order/createOrderBill": return createBill(c);
            case "order/getBillList": return billList(c);
            case "order/getBillMembers": return billMembers(c);
            case "order/getBillProjects": return billProjects(c);
            case "order/billDetail": return billDetail(c);
            case "order/pushBill": return pushBill(c);
            // products
            case "product/categoryList": return ok("查询成功", state.db.get("categories"));
            case "product/list": return productList(c);
            case "product/update/publishStatus": return publishStatus(c);
            case "product/detail": return productDetail(c);
            case "product/update": return updateProduct(c);
            case "product/update/skuStock": return updateSku(c);
            case "product/commentlist": return comments(c);
            // quotations
            case "xunjia/list": return xunjiaList(c);
            case "xunjia/{id}": return ok("查询成功", inquiry(c.pathId));
            case "xunjiaRelation/offer/{id}": return offer(c);
            case "xunjiaRelation/list": return offerList(c);
            default: throw new Fail(404, "接口不存在");
        }
    }

    // ---- supplier / account ----

    private static Reply login(Call c) {
        JsonObject s = state.supplierByMobile(c.q("username"));
        if (s == null || !str(s, "password").equals(c.q("password"))) {
            throw new Fail(400, "账号或密码错误");
        }
        // Each login adds a new 32-hex-char token. Earlier tokens stay valid until reset().
        String token = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(token, lng(s, "id"));
        JsonObject d = new JsonObject();
        d.addProperty("tokenHead", "Bearer");
        d.addProperty("token", token);
        return ok("登录成功", d);
    }

    private static Reply authCode(Call c) {
        if (c.q("telephone").isEmpty()) {
            throw new Fail(400, "请输入手机号码");
        }
        // Always six digits, zero-padded, e.g. 42 gives "000042". The code is also returned in
        // data so tests can read it.
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        // A new code replaces the previous one for that phone. checkCode does not consume it.
        state.authCodes.put(c.q("telephone"), code);
        return ok("验证码已发送", code);
    }

    private static void checkCode(String phone, String code) {
        // This also fails when no code was ever issued for the phone.
        if (code.isEmpty() || !code.equals(state.authCodes.get(phone))) {
            throw new Fail(400, "验证码错误");
        }
    }

    private static Reply regist(Call c) {
        // The checks run in this order: mobile, duplicate, code, password. A missing categoryId
        // gives 400 from qLong.
        String mobile = c.q("mobile");
        if (mobile.isEmpty()) {
            throw new Fail(400, "请输入联系电话");
        }
        if (state.supplierByMobile(mobile) != null) {
            throw new Fail(400, "该手机号已注册");
        }
        checkCode(mobile, c.q("authCode"));
        if (c.q("password").isEmpty()) {
            throw new Fail(400, "请输入密码");
        }
        JsonObject s = new JsonObject();
        s.addProperty("id", state.nextId());
        for (String k : new String[]{"mobile", "password", "nickname", "company", "name", "address", "emall", "business",
                "lat", "lng"}) {
            s.addProperty(k, c.q(k));
        }
        s.addProperty("businessLicenseUrl", commaList(c.q("businessLicenseUrl")));
        s.addProperty("otherImages", commaList(c.q("otherImages")));
        s.addProperty("categoryId", c.qLong("categoryId"));
        // 0 means under review until setSupplierStatus is called.
        s.addProperty("status", 0);
        for (String k : new String[]{"companyAddress", "logo", "content"}) {
            s.addProperty(k, "");
        }
        s.addProperty("fansCount", 0);
        s.addProperty("previewCount", 0);
        state.db.getAsJsonArray("suppliers").add(s);
        return ok("提交成功，请等待审核", null);
    }

    private static Reply updatePassword(Call c) {
        JsonObject s = state.supplierByMobile(c.q("telephone"));
        if (s == null) {
            // An unknown phone answers 404 before the code is checked.
            throw new Fail(404, "该手机号未注册");
        }
        checkCode(c.q("telephone"), c.q("authCode"));
        if (c.q("password").isEmpty()) {
            throw new Fail(400, "请输入密码");
        }
        s.addProperty("password", c.q("password"));
        return ok("密码修改成功", null);
    }

    private static JsonObject supplierView(JsonObject s) {
        // Works on a copy, so removing the password never touches the stored supplier.
        JsonObject v = s.deepCopy();
        v.remove("password");
        return v;
    }

    /** Merges the keys sent into the current supplier; a re-application (status sent) goes back to review. */
    private static Reply updateSupplier(Call c) {
        for (String k : new String[]{"logo", "nickname", "content", "otherImages", "businessLicenseUrl", "categoryId",
                "company", "name", "address", "emall", "business"}) {
            JsonElement v = c.body.get(k);
            // An absent or null key leaves the stored value as it is. The two image keys are
            // normalised through commaList like at registration.
            if (v != null && !v.isJsonNull()) {
                c.me.add(k, k.equals("otherImages") || k.equals("businessLicenseUrl")
                        ? GSON.toJsonTree(commaList(v.getAsString())) : v);
            }
        }
        if (c.body.has("status")) {
            // Any value of status, even 1, sends the supplier back to 0.
            c.me.addProperty("status", 0);
        }
        return ok("修改成功", null);
    }

    private static JsonObject supplier(Call c) {
        JsonObject s = state.byId("suppliers", c.qLong("supplyId"));
        if (s == null) {
            throw new Fail(404, "供应商不存在");
        }
        return s;
    }

    private static Reply homeContent(Call c) {
        int[] counts = new int[5];
        for (JsonObject o : myOrders(c)) {
            // The index is the order status 0..4: new, awaiting receipt, awaiting sign-off,
            // finished, closed.
            counts[o.get("status").getAsInt()]++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("avator", str(c.me, "logo"));
        d.addProperty("newOrderCount", String.valueOf(counts[0]));
        d.addProperty("preReceiveOrderCount", String.valueOf(counts[1]));
        d.addProperty("preSignOrderCount", String.valueOf(counts[2]));
        d.addProperty("finishedOrderCount", String.valueOf(counts[3]));
        d.addProperty("closedOrderCount", String.valueOf(counts[4]));
        d.add("fansCount", c.me.get("fansCount"));
        d.addProperty("previewCount", str(c.me, "previewCount"));
        d.addProperty("supplyName", str(c.me, "nickname"));
        d.addProperty("supplyContent", str(c.me, "content"));
        return ok("查询成功", d);
    }

    private static Reply upload(Call c) {
        if (c.fileBytes == null) {
            throw new Fail(400, "请选择文件");
        }
        // The id prefix keeps uploads of the same name apart. Other characters become '_', e.g.
        // "my photo.jpg" becomes "<id>-my_photo.jpg".
        String name = state.putFile(state.nextId() + "-" + c.fileName.replaceAll("[^A-Za-z0-9._-]", "_"), c.fileBytes, c.fileType);
        JsonObject d = new JsonObject();
        d.addProperty("url", state.url(name));
        return ok("上传成功", d);
    }

    // ---- orders ----

    private static List<JsonObject> myOrders(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : state.list("orders")) {
            if (lng(o, "supplyId") == lng(c.me, "id")) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject myOrder(Call c, long id) {
        JsonObject o = state.byId("orders", id);
        // Another supplier's order gets the same 404 as a missing one.
        if (o == null || lng(o, "supplyId") != lng(c.me, "id")) {
            throw new Fail(404, "订单不存在");
        }
        return o;
    }

    /** {order, item} of one of the supplier's order items. */
    private static JsonObject[] myItem(Call c, long itemId) {
        for (JsonObject o : myOrders(c)) {
            for (JsonObject item : State.each(o.getAsJsonArray("orderItemList"))) {
                if (lng(item, "id") == itemId) {
                    return new JsonObject[]{o, item};
                }
            }
        }
        throw new Fail(404, "订单不存在");
    }

    /** The supplier's orders named by the body's orderIds. */
    private static List<JsonObject> bodyOrders(Call c) {
        List<JsonObject> out = new ArrayList<>();
        if (c.body.has("orderIds")) {
            for (JsonElement id : c.body.getAsJsonArray("orderIds")) {
                // One foreign or unknown id fails the whole call before anything is changed. A
                // missing or empty orderIds gives 400.
                out.add(myOrder(c, id.getAsLong()));
            }
        }
        if (out.isEmpty()) {
            throw new Fail(400, "请选择订单");
        }
        return out;
    }

    private static void requireStatus(JsonObject order, int status, String message) {
        if (order.get("status").getAsInt() != status) {
            throw new Fail(400, message);
        }
    }

    private static Reply orderList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : myOrders(c)) {
            // The body must carry status; without it the call answers 400.
            if (o.get("status").getAsInt() == c.body.get("status").getAsInt()) {
                rows.add(o);
            }
        }
        return ok("查询成功", state.orderViews(page(newestFirst(rows), c, 0)));
    }

    private static Reply updatePrice(Call c) {
        JsonObject[] oi = myItem(c, c.qLong("orderItemId"));
        // Prices can change only while the order is still new (status 0).
        requireStatus(oi[0], 0, "订单已发货，不能修改价格");
        oi[1].addProperty("productLastPrice", money(Double.parseDouble(c.q("productLastPrice"))));
        return ok("价格修改成功", null);
    }

    private static Reply delivery(Call c) {
        JsonObject o = myOrder(c, lng(c.body, "orderId"));
        requireStatus(o, 0, "订单不是待发货状态");
        // Orders move one way: 0→1 here, 1→2 on receive, 2→3 on sign.
        o.addProperty("status", 1);
        return ok("发货成功", null);
    }

    /** Order 1→2. */
    private static Reply receive(Call c) {
        JsonObject o = myOrder(c, c.qLong("orderId"));
        requireStatus(o, 1, "订单不是待收货状态");
        o.addProperty("status", 2);
        return ok("确认收货成功", null);
    }

    private static Reply sign(Call c) {
        JsonObject o = myOrder(c, lng(c.body, "orderId"));
        requireStatus(o, 2, "订单不是待签收状态");
        // The request body itself becomes the stored receipt, after its two URL fields are
        // normalised.
        c.body.addProperty("deliveryNoteUrl", commaList(str(c.body, "deliveryNoteUrl")));
        c.body.addProperty("localUrl", commaList(str(c.body, "localUrl")));
        o.add("receipt", c.body);
        o.addProperty("status", 3);
        return ok("签收成功", null);
    }

    private static Reply signQuantity(Call c) {
        JsonObject[] oi = myItem(c, c.qLong("orderItemId"));
        requireStatus(oi[0], 3, "订单未完成，不能修改签收数量");
        try {
            Double.parseDouble(c.q("quantity").trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "请输入正确的签收数量");
        }
        // The trimmed text is stored, not the parsed number. Parsing only validates it.
        oi[1].addProperty("signQuantity", c.q("quantity").trim());
        return ok("签收数量已修改", null);
    }

    /** createDeliveryPdf (kept per order until deleteDeliveryPaper) and createOrderPdf: a PDF and a CSV. */
    private static Reply document(Call c, boolean delivery) {
        List<JsonObject> orders = bodyOrders(c);
        String name = str(c.body, "name").isEmpty() ? (delivery ? "配送单" : "出货单") : str(c.body, "name");
        List<JsonObject> views = state.orderViews(orders);
        List<String> head = Arrays.asList("Title: " + name, "Date: " + now(), "Note: " + str(c.body, "note"));
        // The PDF and CSV share one id, so their names differ only by extension.
        String file = state.nextId() + (delivery ? "-delivery" : "-orders");
        String pdf = state.putFile(file + ".pdf", Pdf.pdf((delivery ? "Delivery note: " : "Order list: ") + name, head, views), "application/pdf");
        String csv = state.putFile(file + ".csv", Pdf.csv(views), "text/csv;charset=UTF-8");
        if (delivery) {
            for (JsonObject o : orders) {
                // Only delivery notes are recorded per order, which lets deleteDeliveryPaper
                // remove both files.
                state.deliveryPapers.put(lng(o, "id"), Arrays.asList(pdf, csv));
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("url", state.url(pdf));
        d.addProperty("excelUrl", state.url(csv));
        d.addProperty("name", name);
        return ok(delivery ? "配送单已生成" : "出货单已生成", d);
    }

    private static Reply deleteDeliveryPaper(Call c) {
        // Checks ownership first, so another supplier's order gives 404 even if it has papers.
        myOrder(c, c.pathId);
        List<String> names = state.deliveryPapers.remove(c.pathId);
        if (names == null) {
            throw new Fail(404, "该订单没有配送单");
        }
        for (String n : names) {
            state.files.remove(n);
            state.fileTypes.remove(n);
        }
        return ok("配送单已删除", null);
    }

    /** Sales statistics and the bill's order choice: filters, totals over all matches, the requested page. */
    private static Reply sailStatic(Call c) {
        JsonObject b = c.body;
        List<JsonObject> rows = new ArrayList<>();
        double sum = 0;
        for (JsonObject o : myOrders(c)) {
            // The first 10 chars are the date (yyyy-MM-dd). Such dates order correctly as strings,
            // and both bounds are inclusive.
            String day = str(o, "createTime").substring(0, 10);
            if ((b.has("status") && o.get("status").getAsInt() != b.get("status").getAsInt())
                    || (b.has("billStatus") && o.get("billStatus").getAsInt() != b.get("billStatus").getAsInt())
                    || (lng(b, "memberId") != 0 && lng(o, "memberId") != lng(b, "memberId"))
                    || (lng(b, "projectId") != 0 && lng(o, "projectId") != lng(b, "projectId"))
                    || (!str(b, "startDate").isEmpty() && day.compareTo(str(b, "startDate")) < 0)
                    || (!str(b, "endDate").isEmpty() && day.compareTo(str(b, "endDate")) > 0)) {
                continue;
            }
            rows.add(o);
            // The count and amount cover every match, not just the page returned.
            sum += State.amount(o);
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("orderCount", String.valueOf(rows.size()));
        bill.addProperty("orderAmount", money(sum));
        JsonObject d = new JsonObject();
        d.add("bill", bill);
        d.add("orderList", GSON.toJsonTree(state.orderViews(page(newestFirst(rows), c, 1))));
        return ok("查询成功", d);
    }

    private static boolean billable(JsonObject o) {
        // Finished (3) and not yet on a bill (billStatus 0).
        return o.get("status").getAsInt() == 3 && o.get("billStatus").getAsInt() == 0;
    }

    private static Reply createBill(Call c) {
        List<JsonObject> orders = bodyOrders(c);
        JsonArray ids = new JsonArray();
        for (JsonObject o : orders) {
            // Every order is checked before any is marked, so one bad order leaves all of them
            // unbilled.
            if (!billable(o)) {
                throw new Fail(400, "订单" + str(o, "orderSn") + "不能生成账单");
            }
            ids.add(lng(o, "id"));
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("id", state.nextId());
        bill.addProperty("supplyId", lng(c.me, "id"));
        bill.addProperty("name", str(c.body, "name").isEmpty() ? "账单" : str(c.body, "name"));
        bill.addProperty("memberId", lng(c.body, "memberId"));
        bill.addProperty("projectId", lng(c.body, "projectId"));
        bill.addProperty("note", str(c.body, "note"));
        bill.add("orderIds", ids);
        bill.addProperty("status", 0);
        bill.addProperty("createTime", now());
        state.db.getAsJsonArray("bills").add(bill);
        for (JsonObject o : orders) {
            // billStatus 1 keeps these orders off later bills and out of billMembers/billProjects.
            o.addProperty("billStatus", 1);
        }
        return ok("账单已生成", null);
    }

    private static List<JsonObject> myBills(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject bill : state.list("bills")) {
            if (lng(bill, "supplyId") == lng(c.me, "id")) {
                out.add(bill);
            }
        }
        return out;
    }

    private static JsonObject myBill(Call c) {
        for (JsonObject bill : myBills(c)) {
            if (lng(bill, "id") == c.qLong("billId")) {
                return bill;
            }
        }
        throw new Fail(404, "账单不存在");
    }

    /** The bills with that status (0 未对账, 1 已对账), paged from 0. */
    private static Reply billList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bill : myBills(c)) {
            // A status that is not given means 0 (not yet reconciled).
            if (bill.get("status").getAsInt() == c.qInt("status", 0)) {
                rows.add(bill);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject bill : page(newestFirst(rows), c, 0)) {
            out.add(state.billView(bill));
        }
        return ok("查询成功", out);
    }

    /** Buyers having finished, not yet billed orders with this supplier. */
    private static Reply billMembers(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : state.list("members")) {
            for (JsonObject o : myOrders(c)) {
                if (billable(o) && lng(o, "memberId") == lng(m, "id")) {
                    JsonObject v = new JsonObject();
                    v.addProperty("userId", lng(m, "id"));
                    v.addProperty("username", str(m, "username"));
                    v.addProperty("userMobile", str(m, "mobile"));
                    out.add(v);
                    // One row per member, in the order of the members list, however many orders
                    // match.
                    break;
                }
            }
        }
        return ok("查询成功", out);
    }

    private static Reply billProjects(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : state.list("projects")) {
            int count = 0;
            for (JsonObject o : myOrders(c)) {
                // memberId is required here. Only that member's billable orders are counted per
                // project.
                if (billable(o) && lng(o, "projectId") == lng(p, "id") && lng(o, "memberId") == c.qLong("memberId")) {
                    count++;
                }
            }
            if (count > 0) {
                JsonObject v = new JsonObject();
                v.addProperty("projectId", lng(p, "id"));
                v.addProperty("projectName", str(p, "name"));
                v.addProperty("orderCount", count);
                out.add(v);
            }
        }
        return ok("查询成功", out);
    }

    private static Reply billDetail(Call c) {
        JsonObject bill = myBill(c);
        JsonObject row = state.billView(bill);
        List<JsonObject> orders = state.orderViews(state.billOrders(bill));
        int items = 0;
        for (JsonObject o : orders) {
            items += o.getAsJsonArray("orderItemList").size();
        }
        JsonObject member = state.byId("members", lng(bill, "memberId"));
        JsonObject d = new JsonObject();
        d.addProperty("billName", str(bill, "name"));
        d.addProperty("salesAmount", str(row, "orderAmount"));
        d.addProperty("projectName", str(state.byId("projects", lng(bill, "projectId")), "name"));
        d.addProperty("orderCount", String.valueOf(orders.size()));
        d.addProperty("orderItemCount", String.valueOf(items));
        d.addProperty("memberName", str(member, "username"));
        d.addProperty("memberMobile", str(member, "mobile"));
        d.addProperty("createTime", str(bill, "createTime"));
        d.add("orderList", GSON.toJsonTree(orders));
        return ok("查询成功", d);
    }

    private static Reply pushBill(Call c) {
        JsonObject bill = myBill(c);
        // A bill can be pushed only once (0→1).
        if (bill.get("status").getAsInt() != 0) {
            throw new Fail(400, "账单已推送");
        }
        bill.addProperty("status", 1);
        return ok("账单推送成功", null);
    }

    // ---- products ----

    private static JsonObject myProduct(Call c, long id) {
        JsonObject p = state.byId("products", id);
        if (p == null || lng(p, "supplyId") != lng(c.me, "id")) {
            throw new Fail(404, "商品不存在");
        }
        return p;
    }

    /** The supplier's products with that publish state, in that category (any level) when one is given. */
    private static Reply productList(Call c) {
        long category = lng(c.body, "productCategoryId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : state.list("products")) {
            if (lng(p, "supplyId") == lng(c.me, "id")
                    && p.get("publishStatus").getAsInt() == c.body.get("publishStatus").getAsInt()
                    && (category == 0 || state.inCategory(lng(p, "productCategoryId"), category))) {
                JsonObject v = new JsonObject();
                v.addProperty("id", lng(p, "id"));
                v.addProperty("name", str(p, "name"));
                v.addProperty("pic", str(p, "pic"));
                v.addProperty("price", money(p.get("price").getAsDouble()));
                v.addProperty("unit", str(p, "unit"));
                v.add("stock", p.get("stock"));
                v.add("sale", p.get("sale"));
                v.add("publishStatus", p.get("publishStatus"));
                v.addProperty("productSn", str(p, "productSn"));
                rows.add(v);
            }
        }
        // Products are listed in stored order, not newest first, and pageNum starts at 0.
        return ok("查询成功", page(rows, c, 0));
    }

    private static Reply publishStatus(Call c) {
        JsonObject p = myProduct(c, c.qLong("productId"));
        long status = c.qLong("publishStatus");
        if (status != 0 && status != 1) {
            throw new Fail(400, "上架状态错误");
        }
        p.addProperty("publishStatus", status);
        return ok(status == 1 ? "上架成功" : "下架成功", null);
    }

    private static Reply productDetail(Call c) {
        JsonObject p = myProduct(c, c.qLong("productId"));
        // Comments and SKUs leave the product copy and come back under their own keys. All three
        // are copies.
        JsonObject product = p.deepCopy();
        product.remove("skus");
        product.remove("comments");
        JsonObject d = new JsonObject();
        d.add("product", product);
        d.add("pmsCommentList", p.get("comments").deepCopy());
        d.add("skuStockList", p.get("skus").deepCopy());
        return ok("查询成功", d);
    }

    private static Reply updateProduct(Call c) {
        JsonObject p = myProduct(c, c.qLong("productId"));
        long category = lng(c.body, "productCategoryId");
        if (category != 0) {
            JsonObject node = state.category(category);
            // Only a leaf category (no children) is accepted. 0 or no category leaves it
            // unchanged.
            if (node == null || node.has("children")) {
                throw new Fail(400, "请选择三级分类");
            }
            p.addProperty("productCategoryId", category);
            p.addProperty("productCategoryName", str(node, "name"));
        }
        // An empty name leaves the name unchanged.
        if (!str(c.body, "name").isEmpty()) {
            p.addProperty("name", str(c.body, "name"));
        }
        if (c.body.has("albumPics")) {
            p.addProperty("albumPics", commaList(str(c.body, "albumPics")));
        }
        return ok("商品信息已修改", null);
    }

    /** Sets the SKU's prices and stock; the product's stock is the sum of its SKUs'. */
    private static Reply updateSku(Call c) {
        long skuId = c.qLong("skuId");
        JsonObject p = state.productOfSku(skuId);
        // Ownership is checked through the SKU's product.
        if (p == null || lng(p, "supplyId") != lng(c.me, "id")) {
            throw new Fail(404, "规格不存在");
        }
        JsonObject sku = state.sku(skuId);
        for (String k : new String[]{"price", "promotionPrice", "monthPrice"}) {
            if (c.body.has(k) && !c.body.get(k).isJsonNull()) {
                sku.addProperty(k, c.body.get(k).getAsDouble());
            }
        }
        if (c.body.has("stock")) {
            sku.addProperty("stock", c.body.get("stock").getAsInt());
        }
        // Runs after any SKU change, so the product's stock always equals the sum of its SKUs'.
        state.updateStock(p);
        return ok("规格库存已修改", null);
    }

    private static Reply comments(Call c) {
        // The query key is "prodcutId" exactly as the app sends it. No ownership check is done
        // here.
        JsonObject p = state.byId("products", c.qLong("prodcutId"));
        if (p == null) {
            throw new Fail(404, "商品不存在");
        }
        return ok("查询成功", p.get("comments"));
    }

    // ---- quotations ----

    private static Reply xunjiaList(Call c) {
        // Lists every inquiry, not only those this supplier quoted. total counts them all, before
        // paging.
        List<JsonObject> rows = newestFirst(state.list("inquiries"));
        JsonObject d = new JsonObject();
        d.add("list", GSON.toJsonTree(page(rows, c, 1)));
        d.addProperty("total", rows.size());
        return ok("查询成功", d);
    }

    private static JsonObject inquiry(long id) {
        JsonObject x = state.byId("inquiries", id);
        if (x == null) {
            throw new Fail(404, "询价单不存在");
        }
        return x;
    }

    /** Stores this supplier's quote on an inquiry (a second quote replaces the first). */
    private static Reply offer(Call c) {
        inquiry(c.pathId);
        JsonObject offer = null;
        for (JsonObject o : state.list("offers")) {
            // At most one offer per supplier and inquiry; a second quote updates the first in
            // place.
            if (lng(o, "sourceId") == c.pathId && lng(o, "supplyId") == lng(c.me, "id")) {
                offer = o;
            }
        }
        if (offer == null) {
            offer = new JsonObject();
            offer.addProperty("id", state.nextId());
            offer.addProperty("sourceId", c.pathId);
            offer.addProperty("supplyId", lng(c.me, "id"));
            state.db.getAsJsonArray("offers").add(offer);
        }
        for (String k : new String[]{"monthPrice", "price", "prepay", "note"}) {
            // Values are stored as strings; an absent key is stored as whatever str gives.
            offer.addProperty(k, str(c.body, k));
        }
        // status defaults to 1, which is also what offerList filters by unless told otherwise.
        offer.addProperty("status", c.body.has("status") ? c.body.get("status").getAsInt() : 1);
        offer.addProperty("supplyName", str(c.me, "nickname"));
        offer.addProperty("supplyLogo", str(c.me, "logo"));
        offer.addProperty("updateTime", now());
        return ok("报价成功", null);
    }

    private static Reply offerList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : state.list("offers")) {
            if (lng(o, "sourceId") == c.qLong("sourceId") && lng(o, "supplyId") == lng(c.me, "id")
                    && o.get("status").getAsInt() == c.qInt("status", 1)) {
                rows.add(o);
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", GSON.toJsonTree(rows));
        return ok("查询成功", d);
    }

    // ---- helpers ----

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        // Newest createTime first, compared as text. Ties go to the higher id. The copy leaves the
        // input list untouched.
        out.sort((a, b) -> {
            int r = str(b, "createTime").compareTo(str(a, "createTime"));
            return r != 0 ? r : Long.compare(lng(b, "id"), lng(a, "id"));
        });
        return out;
    }

    /** The page the call asks for (pageNum, pageSize 10 unless given); first is the number of the first page. */
    private static <T> List<T> page(List<T> rows, Call c, int first) {
        int size = c.qInt("pageSize", 10);
        // Example: pageNum 2 with first 1 and size 10 gives offset 10 (rows 11–20). pageNum 0 with
        // first 1 is clamped to the first page.
        int offset = Math.max(c.qInt("pageNum", 0) - first, 0) * size;
        // Past the end gives an empty list. The sublist is copied so it is independent of rows.
        return offset >= rows.size() ? new ArrayList<T>() : new ArrayList<>(rows.subList(offset, Math.min(rows.size(), offset + size)));
    }

    private static Reply ok(String message, Object data) {
        // null data becomes JsonNull, so "data":null is still sent.
        return new Reply(message, data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
    }

    /** One API call: path (ids taken out as pathId), query, JSON body or uploaded file, current supplier. */
    private static final class Call {
        String path;
        long pathId;
        final Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        String fileName;
        String fileType;
        byte[] fileBytes;
        JsonObject me;

        String q(String key) {
            String v = q.get(key);
            return v == null ? "" : v;
        }

        long qLong(String key) {
            if (q(key).trim().isEmpty()) {
                // A missing or blank key gives 400 naming that key. A non-number falls through to
                // the generic 400.
                throw new Fail(400, "缺少参数" + key);
            }
            return Long.parseLong(q(key).trim());
        }

        int qInt(String key, int fallback) {
            return q(key).trim().isEmpty() ? fallback : Integer.parseInt(q(key).trim());
        }
    }

    private static final class Reply {
        final String message;
        final JsonElement data;

        Reply(String message, JsonElement data) {
            this.message = message;
            this.data = data;
        }
    }

    /** A business error: answered with this code and message. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}

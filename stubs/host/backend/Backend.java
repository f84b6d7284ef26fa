/*
 * Stand-in for the app's backend (http://api.example/, http://admin.example:81/index.php/ and
 * https://assets.example/helper/guide.json), which cannot be had: a small HTTP server on
 * 127.0.0.1 that answers every endpoint HttpApi calls with the {"status":...,"data":...} envelope,
 * keeping users, sessions, feedback, orders and uploads in memory. Catalogue answers (versions,
 * goods, pay types, notices, help, customer service, black list, places) come from
 * data/catalogue.json. Sign-in codes and one-click tokens are a plain sign-in stand-in; orders are
 * never paid: only a test's own call (grantVip) changes a user's VIP fields.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Backend {
    public static final File HOME = new File(System.getProperty("basedir", "."), "stubs/host/backend");
    /** The clone templates, built from template/ by .ci/android-build.sh. */
    public static final File TEMPLATES = new File(System.getProperty("basedir", "."), "target/templates");
    private static final String OK = "1";

    private final HttpServer server;
    private final JSONObject catalogue;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JSONObject> users = new LinkedHashMap<>();   // by user id
    private final Map<String, String> sessions = new HashMap<>();          // token -> user id
    private final Map<String, String> devices = new HashMap<>();           // device id -> user id
    private final Map<String, String> codes = new HashMap<>();             // tel -> issued code
    private final Map<String, String> accessTokens = new HashMap<>();      // one-click token -> tel
    private final Map<String, List<JSONObject>> feedback = new HashMap<>(); // user id -> threads
    private final Map<String, Set<String>> noticesSeen = new HashMap<>();  // user id -> notice ids
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private int nextUserId = 1001;
    private String nextRawAnswer;

    public Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // "{base}" in the data stands for this server's address.
        catalogue = JSON.parseObject(new String(Files.readAllBytes(new File(HOME, "data/catalogue.json").toPath()),
                StandardCharsets.UTF_8).replace("{base}", url()));
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app's setting (HttpApi's three hosts) at this server; call before the app starts. */
    public Backend pointAppHere() {
        System.setProperty("vitualdk.baseUrl", url());
        System.setProperty("vitualdk.adminUrl", url() + "admin/");
        System.setProperty("vitualdk.helpUrl", url() + "helper/guide.json");
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    // ---- calls only a test makes ----

    /** The sign-in code last sent to a phone number. */
    public synchronized String issuedCode(String tel) {
        return codes.get(tel);
    }

    /** A one-click sign-in token for a phone number, as the carrier would hand it to the app. */
    public synchronized String issueAccessToken(String tel) {
        String token = UUID.randomUUID().toString();
        accessTokens.put(token, tel);
        return token;
    }

    /** Makes the user behind a session VIP until the given time (ms), or for ever. */
    public synchronized void grantVip(String token, long expiresAt, boolean always) {
        JSONObject user = users.get(sessions.get(token));
        user.put("expirestime", String.valueOf(expiresAt));
        user.put("alwaysvip", always ? "1" : "0");
    }

    /** The next answer, whatever is asked, is this text. */
    public synchronized void answerNextWith(String raw) {
        nextRawAnswer = raw;
    }

    /** Answers the user's feedback thread that holds the given content. */
    public synchronized void reply(String token, String content, String reply) {
        for (JSONObject thread : feedback.getOrDefault(sessions.get(token), new ArrayList<>())) {
            if (content.equals(thread.getString("content"))) {
                thread.put("reply", reply);
                thread.put("read", false);
            }
        }
    }

    public synchronized List<JSONObject> orders() {
        return new ArrayList<>(orders.values());
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> p = type != null && type.startsWith("multipart/")
                ? multipartFields(raw, type) : form(new String(raw, StandardCharsets.UTF_8));
        Object answer;
        if (nextRawAnswer != null) {
            answer = nextRawAnswer;
            nextRawAnswer = null;
        } else if (path.equals("helper/guide.json")) {
            answer = catalogue.getJSONArray("help");
        } else if (path.startsWith("download/") && new File(TEMPLATES, path.substring(9)).isFile()) {
            send(exchange, 200, Files.readAllBytes(new File(TEMPLATES, path.substring(9)).toPath()));
            return;
        } else {
            answer = answer(path, p, raw);
        }
        if (answer == null) {
            send(exchange, 404, new byte[0]);
        } else {
            send(exchange, 200, (answer instanceof String ? (String) answer : JSON.toJSONString(answer))
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object answer(String path, Map<String, String> p, byte[] raw) {
        JSONObject user = users.get(sessions.get(p.getOrDefault("token", "")));
        switch (path) {
            case "sys/user/regist": return regist(p);
            case "sys/user/login": return user == null ? envelope("001", null) : envelope(OK, view(user, p.get("token")));
            case "sys/user/getuserinfo": return user == null ? envelope("0", null) : envelope(OK, view(user, p.get("token")));
            case "sys/user/saveextrauserinfo": return saveExtra(user, p);
            case "sys/user/userquit": return signOut(user, p.get("token"));
            case "sys/user/userlogout": return deleteAccount(user);
            case "sms/getcheckcode": return sendCode(p.get("tel"));
            case "sms/bind": return checkCode(p.get("tel"), p.get("checkcode")) ? bind(user, p.get("token"), p.get("tel")) : envelope("0", "验证码错误");
            case "sys/user/mobilechecklogin":
            case "sys/user/mobilecodelogin":
                return checkCode(p.get("mobile"), p.get("checkcode")) ? bind(user, p.get("token"), p.get("mobile")) : envelope("0", "验证码错误");
            case "sys/user/mobilelogin": return bind(user, p.get("token"), p.get("mobile"));
            case "sms/autobind": {
                String tel = accessTokens.remove(p.getOrDefault("accesstoken", ""));
                return tel == null ? envelope("0", "认证失败") : bind(user, p.get("token"), tel);
            }
            case "sys/feedback/add": return addFeedback(user, p);
            case "sys/feedback/findQuestionlist": return user == null ? envelope("0", null) : envelope(OK, feedback.getOrDefault(user.getString("id"), new ArrayList<>()));
            case "sys/feedback/readmessage": return readFeedback(user);
            case "sys/notice/get": return notice(user);
            case "sys/notice/click": return clickNotice(user, p.get("noticeid"));
            case "sys/historyapp/get": return envelope(OK, catalogue.get("historyapps"));
            case "sys/appupgrade": {
                Object upgrade = catalogue.getJSONObject("upgrade").get(p.get("packet"));
                return upgrade == null ? envelope("0", null) : envelope(OK, upgrade);
            }
            case "sys/user/bizlist": return envelope(OK, catalogue.get("bizlist"));
            case "pay/pay/paytype": return envelope(OK, catalogue.get("paytype"));
            case "sys/customer/get": return envelope(OK, catalogue.get("customer"));
            case "sys/copy/getblack": return envelope(OK, catalogue.get("black"));
            case "sys/copy/getlocation": return locate(p.get("key"));
            case "sys/copy/getdownurl": return envelope(OK, url() + "download/");
            case "pay/wx/genorder": return newOrder(user, "wx", p.get("total_fee"), p.get("bizcode"));
            case "pay/alipay/genorder": return newOrder(user, "alipay", p.get("total_amount"), p.get("bizcode"));
            case "pay/pay/refund": return refund(user, p.get("orderno"));
            case "sys/upload/image":
                uploads.add(raw);
                return envelope(OK, uploads.size());
            case "sys/copy/reportinfo":
            case "sys/copy/cameraunsupport":
            case "sys/user/actgift":
                p.put("path", path);
                reports.add(p);
                return envelope(OK, reports.size());
            default:
                return null;
        }
    }

    private static JSONObject envelope(String status, Object data) {
        JSONObject json = new JSONObject(true);
        json.put("status", status);
        json.put("data", data);
        return json;
    }

    // ---- users and sessions ----

    private String newSession(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    private JSONObject newUser() {
        JSONObject user = new JSONObject(true);
        user.putAll(catalogue.getJSONObject("userDefaults"));
        String id = String.valueOf(nextUserId++);
        user.put("id", id);
        user.put("packageuserid", id);
        user.put("nickname", "用户" + id);
        user.put("tel", "");
        user.put("bindmobile", "0");
        user.put("alwaysvip", "0");
        user.put("expirestime", "");
        users.put(id, user);
        return user;
    }

    /** A user as the app sees it: with the session token and the VIP time left in seconds. */
    private JSONObject view(JSONObject user, String token) {
        JSONObject view = new JSONObject(true);
        view.putAll(user);
        view.remove("id");
        view.put("token", token);
        String expires = user.getString("expirestime");
        long left = expires.isEmpty() ? 0 : (Long.parseLong(expires) - System.currentTimeMillis()) / 1000;
        view.put("difference", String.valueOf(Math.max(0, left)));
        return view;
    }

    /** A known device gets "006" with a new session for its user, a new one a new user. */
    private Object regist(Map<String, String> p) {
        String device = p.getOrDefault("androidid", "") + "/" + p.getOrDefault("uuid", "");
        if (devices.containsKey(device) && users.containsKey(devices.get(device))) {
            JSONObject data = new JSONObject();
            data.put("token", newSession(devices.get(device)));
            return envelope("006", data);
        }
        JSONObject user = newUser();
        devices.put(device, user.getString("id"));
        return envelope(OK, view(user, newSession(user.getString("id"))));
    }

    private Object saveExtra(JSONObject user, Map<String, String> p) {
        if (user == null) return envelope("0", null);
        for (String key : new String[]{"tel", "icon", "nickname"}) {
            if (p.get(key) != null && !p.get(key).isEmpty()) user.put(key, p.get(key));
        }
        return envelope(OK, view(user, p.get("token")));
    }

    /** Sign-out: the session goes back to an anonymous user of its own. */
    private Object signOut(JSONObject user, String token) {
        if (user == null) return envelope("0", null);
        sessions.put(token, newUser().getString("id"));
        return envelope(OK, null);
    }

    /** Deletes the account, its devices and feedback; its sessions move to one fresh account, as on sign-out. */
    private Object deleteAccount(JSONObject user) {
        if (user == null) return envelope("0", null);
        String id = user.getString("id");
        users.remove(id);
        String fresh = newUser().getString("id");
        sessions.replaceAll((token, owner) -> id.equals(owner) ? fresh : owner);
        devices.values().removeIf(id::equals);
        feedback.remove(id);
        return envelope(OK, null);
    }

    private Object sendCode(String tel) {
        if (tel == null || !tel.matches("1\\d{10}")) return envelope("0", "手机号格式错误");
        // The code is only stored for issuedCode to read, and no SMS is sent, unlike a real
        // sign-in service that texts it to the phone.
        codes.put(tel, String.format("%06d", random.nextInt(1000000)));
        return envelope(OK, null);
    }

    private boolean checkCode(String tel, String code) {
        return code != null && tel != null && code.equals(codes.get(tel)) && codes.remove(tel) != null;
    }

    /** Signs the session in with a phone number: the account that holds it, else this user gets it. */
    private Object bind(JSONObject user, String token, String tel) {
        if (user == null) return envelope("0", null);
        for (JSONObject other : users.values()) {
            if (tel.equals(other.getString("tel"))) {
                sessions.put(token, other.getString("id"));
                return envelope(OK, view(other, token));
            }
        }
        user.put("tel", tel);
        user.put("bindmobile", "1");
        return envelope(OK, view(user, token));
    }

    // ---- feedback and notices ----

    private Object addFeedback(JSONObject user, Map<String, String> p) {
        if (user == null || p.getOrDefault("content", "").trim().isEmpty()) return envelope("0", null);
        JSONObject thread = new JSONObject(true);
        thread.put("createtime", String.valueOf(System.currentTimeMillis()));
        thread.put("content", p.get("content"));
        thread.put("contact", p.get("contact"));
        thread.put("type", p.get("type"));
        thread.put("reply", "");
        thread.put("read", true);
        feedback.computeIfAbsent(user.getString("id"), k -> new ArrayList<>()).add(0, thread);
        return envelope(OK, null);
    }

    private Object readFeedback(JSONObject user) {
        if (user == null) return envelope("0", null);
        for (JSONObject thread : feedback.getOrDefault(user.getString("id"), new ArrayList<>())) {
            thread.put("read", true);
        }
        return envelope(OK, null);
    }

    /** The first valid notice this user has not clicked yet. */
    private Object notice(JSONObject user) {
        Set<String> seen = user == null ? new HashSet<>() : noticesSeen.getOrDefault(user.getString("id"), new HashSet<>());
        for (Object o : catalogue.getJSONArray("notices")) {
            JSONObject notice = (JSONObject) o;
            if ("1".equals(notice.getString("valid")) && !seen.contains(notice.getString("id"))) {
                return envelope(OK, notice);
            }
        }
        return envelope("0", null);
    }

    private Object clickNotice(JSONObject user, String noticeId) {
        if (user == null) return envelope("0", null);
        noticesSeen.computeIfAbsent(user.getString("id"), k -> new HashSet<>()).add(noticeId);
        return envelope(OK, null);
    }

    // ---- location ----

    /** Averages the known places of the Wi-Fi and cell ids the app reports. */
    private Object locate(String key) {
        JSONObject places = catalogue.getJSONObject("places");
        JSONObject asked = key == null ? new JSONObject() : JSON.parseObject(key);
        double lat = 0, lon = 0;
        int found = 0;
        for (String list : new String[]{"wifiList", "cellList"}) {
            JSONArray items = asked.getJSONArray(list);
            for (int i = 0; items != null && i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject place = places.getJSONObject(item.containsKey("mac") ? item.getString("mac") : item.getString("cid"));
                if (place != null) {
                    lat += place.getDoubleValue("lat");
                    lon += place.getDoubleValue("lon");
                    found++;
                }
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("statusCode", found > 0 ? OK : "0");
        data.put("lat", found > 0 ? String.valueOf(lat / found) : "");
        data.put("lon", found > 0 ? String.valueOf(lon / found) : "");
        return envelope(found > 0 ? OK : "0", data);
    }

    // ---- orders (never paid here) ----

    private Object newOrder(JSONObject user, String channel, String amount, String bizcode) {
        if (user == null) return envelope("0", null);
        boolean known = false;
        for (Object o : catalogue.getJSONArray("bizlist")) {
            known |= ((JSONObject) o).getString("bizcode").equals(bizcode);
        }
        if (!known) return envelope("0", "商品不存在");
        JSONObject order = new JSONObject(true);
        order.put("orderno", "O" + System.currentTimeMillis() + orders.size());
        order.put("channel", channel);
        order.put("amount", amount);
        order.put("bizcode", bizcode);
        order.put("user", user.getString("id"));
        order.put("state", "UNPAID");
        orders.put(order.getString("orderno"), order);
        JSONObject data = new JSONObject(true);
        data.put("orderno", order.getString("orderno"));
        if (channel.equals("wx")) {
            data.put("appid", catalogue.getJSONObject("wechat").getString("appid"));
            data.put("partnerid", catalogue.getJSONObject("wechat").getString("partnerid"));
            // The prepayid is made from the order number instead of coming from WeChat Pay's
            // unified order, so WeChat holds no such prepayment.
            data.put("prepayid", "wx" + order.getString("orderno"));
            data.put("package", "Sign=WXPay");
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay signs the sorted parameters with the merchant key, using MD5 or
            // HMAC-SHA256. Here the sign is only the hex hashCode of the JSON built so far, so it
            // matches neither scheme.
            data.put("sign", Integer.toHexString(data.toJSONString().hashCode()));
        } else {
            // An Alipay order string carries fields such as app_id, method, biz_content and an RSA
            // sign. This one holds only the order number, amount and bizcode.
            data.put("orderInfo", "out_trade_no=" + order.getString("orderno") + "&total_amount=" + amount
                    + "&subject=" + bizcode);
        }
        return envelope(OK, data);
    }

    private Object refund(JSONObject user, String orderNo) {
        JSONObject order = orders.get(orderNo);
        if (user == null || order == null || !order.getString("user").equals(user.getString("id"))) {
            return envelope("0", "订单不存在");
        }
        if (!"PAID".equals(order.getString("state"))) return envelope("0", "订单未支付");
        order.put("state", "REFUNDED");
        return envelope(OK, null);
    }

    // ---- plumbing ----

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** The text fields of a multipart form (file parts are kept whole by the caller). */
    private static Map<String, String> multipartFields(byte[] raw, String type) {
        Map<String, String> map = new HashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || part.substring(0, head).contains("filename=")) continue;
            map.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    new String(part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

/*
 * Stand-in for the app's own server and for the two outside services the app calls by fixed
 * address (the sign-in service's user-info call and the image-enhancement service), none of which
 * can be had here. One small HTTP server on loopback; RetrofitManager sends every call to the
 * address in the system property "photorecover.server", so the outside addresses land here too.
 * Accounts, sign-in tokens and orders live in memory. It takes no payment: orders stay unpaid,
 * and only a test's own setVip call marks an account VIP. The enhancement call returns the image
 * it was sent. Run alone with: java photorecover.stub.StubServer [port]  (default 8089).
 */
package photorecover.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The price list: product_id, product_name, price, old_price, tip, tag, remark. */
    private static final String[][] PACKAGES = {
            {"vip_month", "月度会员", "¥18", "¥38", "每月仅需18元", "", "月度会员"},
            {"vip_year", "年度会员", "¥68", "¥198", "低至0.19元/天", "推荐", "年度会员"},
            {"vip_forever", "永久会员", "¥98", "¥298", "一次开通永久使用", "", "永久会员"},
    };

    private static final class Account {
        String openid;
        String nickname;
        String headimgurl;
        String unionid;
        int sex;
        String city;
        String province;
        boolean vip;
    }

    private static final class Order {
        String outTradeNo;
        String productId;
        String channel;
        String amount;
        boolean paid;
    }

    private final HttpServer server;
    /** app token -> account */
    private final Map<String, Account> accounts = new HashMap<>();
    /** sign-in service token -> openid */
    private final Map<String, String> wxTokens = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, Order> orders = new HashMap<>();
    private int sequence;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free loopback port. */
    public static StubServer start() {
        try {
            return new StubServer(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] a) throws IOException {
        StubServer stub = new StubServer(a.length > 0 ? Integer.parseInt(a[0]) : 8089);
        System.out.println("StubServer listening on " + stub.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** For tests only: marks the account signed in with this token VIP or not. */
    public synchronized void setVip(String accessToken, boolean vip) {
        Account account = accounts.get(accessToken);
        if (account == null) {
            throw new IllegalArgumentException("no account for token " + accessToken);
        }
        account.vip = vip;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parse(body));
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        Object answer;
        synchronized (this) {
            answer = route(path, params, body, token);
        }
        int status = answer == null ? 404 : 200;
        byte[] out = GSON.toJson(answer == null ? result(404, "not found", null) : answer)
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String path, Map<String, String> p, String body, String token) {
        switch (path) {
            case "/api/vip/price":
                return priceList();
            case "/api/order/wx":
                return order("wx", p, token);
            case "/api/order/alipay":
                return order("alipay", p, token);
            case "/api/order/result":
                return payResult(p.get("out_trade_no"));
            case "/api/vip/info":
                return vipInfo(token);
            case "/api/user/cancel":
                return cancelAccount(token);
            case "/api/wx/access_token":
                return wxAccessToken(p.get("code"));
            case "/api/wx/login":
                return wxLogin(body);
            case "/sns/userinfo":
                return wxUserInfo(p.get("access_token"), p.get("openid"));
            case "/oauth/2.0/token":
                return enhanceToken(p.get("client_id"));
            default:
                return path.startsWith("/rest/2.0/image-process/v1/") ? enhance(p) : null;
        }
    }

    private Map<String, Object> priceList() {
        List<Map<String, Object>> menu = new ArrayList<>();
        for (String[] pkg : PACKAGES) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("product_id", pkg[0]);
            item.put("product_name", pkg[1]);
            item.put("price", pkg[2]);
            item.put("old_price", pkg[3]);
            item.put("tip", pkg[4]);
            item.put("tag", pkg[5]);
            item.put("remark", pkg[6]);
            menu.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("menu", menu);
        return result(200, "success", data);
    }

    private Map<String, Object> order(String channel, Map<String, String> p, String token) {
        if (accounts.get(token) == null) {
            return result(401, "请先登录", null);
        }
        String[] pkg = null;
        for (String[] candidate : PACKAGES) {
            if (candidate[0].equals(p.get("product_id"))) {
                pkg = candidate;
            }
        }
        if (pkg == null) {
            return result(400, "商品不存在", null);
        }
        Order order = new Order();
        order.outTradeNo = "PR" + System.currentTimeMillis() + (++sequence);
        order.productId = pkg[0];
        order.channel = channel;
        order.amount = pkg[2].replace("¥", "");
        orders.put(order.outTradeNo, order);

        Map<String, Object> data = new LinkedHashMap<>();
        if (channel.equals("wx")) {
            String appId = "wxstubapp";
            String partnerId = "stubpartner";
            String prepayId = "wx" + order.outTradeNo;
            String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            String nonceStr = UUID.randomUUID().toString().replace("-", "");
            data.put("appId", appId);
            data.put("partnerId", partnerId);
            data.put("prepay_id", prepayId);
            data.put("timeStamp", timeStamp);
            data.put("nonceStr", nonceStr);
            data.put("packageNam", "Sign=WXPay");
            data.put("paySign", sha256(appId + partnerId + prepayId + timeStamp + nonceStr));
        } else {
            data.put("content", "app_id=stubapp&out_trade_no=" + order.outTradeNo
                    + "&total_amount=" + order.amount + "&subject=" + pkg[6] + "&device_id=" + p.get("device_id"));
        }
        data.put("out_trade_no", order.outTradeNo);
        return result(200, "success", data);
    }

    private Map<String, Object> payResult(String outTradeNo) {
        Order order = orders.get(outTradeNo);
        if (order == null) {
            return result(404, "订单不存在", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("out_trade_no", order.outTradeNo);
        data.put("product_id", order.productId);
        data.put("channel", order.channel);
        data.put("paid", order.paid);
        data.put("trade_state", order.paid ? "SUCCESS" : "NOTPAY");
        return result(200, "success", data);
    }

    private Map<String, Object> vipInfo(String token) {
        Account account = accounts.get(token);
        if (account == null) {
            return result(401, "请先登录", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userVip", account.vip);
        data.put("btnName", account.vip ? "续费会员" : "开通会员");
        data.put("vip_name", account.vip ? "VIP会员" : "");
        return result(200, "success", data);
    }

    private Map<String, Object> cancelAccount(String token) {
        if (accounts.remove(token) == null) {
            return result(401, "请先登录", null);
        }
        return result(200, "success", true);
    }

    /** Trades a sign-in code (once) for a sign-in service token and the user's openid. */
    private Map<String, Object> wxAccessToken(String code) {
        if (code == null || code.isEmpty() || !usedCodes.add(code)) {
            return result(400, "授权码无效", null);
        }
        String openid = "o" + sha256(code).substring(0, 27);
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        wxTokens.put(accessToken, openid);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accessToken", accessToken);
        data.put("openid", openid);
        return result(200, "success", data);
    }

    /** The sign-in service's user-info answer (not wrapped in code/message/data). */
    private Map<String, Object> wxUserInfo(String accessToken, String openid) {
        Map<String, Object> info = new LinkedHashMap<>();
        if (openid == null || !openid.equals(wxTokens.get(accessToken))) {
            info.put("errcode", 40001);
            info.put("errmsg", "invalid credential");
            return info;
        }
        // Every user gets the same sex, province, city and country and an empty headimgurl. The
        // nickname ends in the openid's last four characters, upper-cased. The sign-in service's
        // own user-info call returns each user's real profile.
        info.put("openid", openid);
        info.put("nickname", "微信用户" + openid.substring(openid.length() - 4).toUpperCase());
        info.put("sex", 1);
        info.put("province", "广东");
        info.put("city", "深圳");
        info.put("country", "中国");
        info.put("headimgurl", "");
        info.put("unionid", "u" + openid.substring(1));
        return info;
    }

    /** Registers the account of a signed-in user and hands out its app token. */
    private Map<String, Object> wxLogin(String body) {
        JsonObject entity = GSON.fromJson(body, JsonObject.class);
        String openid = entity == null || !entity.has("openid") ? null : entity.get("openid").getAsString();
        String wxToken = entity == null || !entity.has("accessToken") ? null : entity.get("accessToken").getAsString();
        if (openid == null || !openid.equals(wxTokens.get(wxToken))) {
            return result(400, "登录凭证无效", null);
        }
        Account account = new Account();
        account.openid = openid;
        account.nickname = text(entity, "nickName");
        account.headimgurl = text(entity, "avatarUrl");
        account.unionid = text(entity, "unionid");
        account.sex = text(entity, "sex").matches("\\d+") ? Integer.parseInt(text(entity, "sex")) : 0;
        account.city = text(entity, "city");
        account.province = text(entity, "province");
        String token = UUID.randomUUID().toString().replace("-", "");
        accounts.put(token, account);

        Map<String, Object> info = new LinkedHashMap<>();
        info.put("openid", account.openid);
        info.put("nickname", account.nickname);
        info.put("headimgurl", account.headimgurl);
        info.put("unionid", account.unionid);
        info.put("sex", account.sex);
        info.put("city", account.city);
        info.put("province", account.province);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", token);
        data.put("info", info);
        return result(200, "success", data);
    }

    /** The enhancement service's token call. */
    private Map<String, Object> enhanceToken(String clientId) {
        Map<String, Object> answer = new LinkedHashMap<>();
        // Only client_id is checked, and any non-empty value passes; grant_type and client_secret
        // are ignored. The enhancement service's own token call requires both of those and rejects
        // unknown clients.
        if (clientId == null || clientId.isEmpty()) {
            answer.put("error", "invalid_client");
            answer.put("error_description", "unknown client id");
            return answer;
        }
        answer.put("access_token", "24." + UUID.randomUUID().toString().replace("-", ""));
        answer.put("expires_in", 2592000);
        return answer;
    }

    /** The enhancement call: answers with the image it was sent. */
    private Map<String, Object> enhance(Map<String, String> p) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String accessToken = p.get("access_token");
        // Any non-empty access_token passes here, even one that enhanceToken never issued. The
        // enhancement service itself answers 110 for tokens it did not issue or that have expired.
        if (accessToken == null || accessToken.isEmpty()) {
            answer.put("error_code", 110);
            answer.put("error_msg", "Access token invalid or no longer valid");
        } else if (p.get("image") == null) {
            answer.put("error_code", 216101);
            answer.put("error_msg", "param image not exist");
        } else {
            answer.put("log_id", ++sequence);
            answer.put("image", p.get("image"));
        }
        return answer;
    }

    private static Map<String, Object> result(int code, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    private static String text(JsonObject entity, String name) {
        return entity.has(name) && !entity.get(name).isJsonNull() ? entity.get(name).getAsString() : "";
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        try {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for the game's server (not to be had): a small HTTP server on this machine that answers
// every path of the app's ApiService from what it is sent and what it holds: users made at login,
// tokens with an expiry and a refresh token, WeChat codes, SMS codes, coins, withdrawals, lists,
// sign-in (a table of seven-day rounds), dots and feedback, and a plain image of its own for the
// invitation's poster. Every call is a POST with a JSON body; every reply is {code, msg, data}.
// A request with an unknown user or a bad token gets code 1008 (log in again).
// Run: java ... com.evrenix.szllx.server.GameServer [port]
package com.evrenix.szllx.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class GameServer {
    /** Coins that one unit of withdrawn money costs. */
    public static final int PROPORTION = 100;
    /** Days in one round of the sign-in table. */
    public static final int SIGN_ROUND = 7;
    /** The colour of the image the server serves for the invitation. */
    public static final int IMAGE_COLOUR = 0x1E3A8A;
    /** Token lifetime, in seconds. */
    public static final long TOKEN_LIFE = 7200;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> goldKeys = new HashMap<>();
    private final List<Map<String, Object>> dots = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private int nextUid = 10000;
    /** The newest app version, its APK and whether the update is forced (mstup 1) or not (2). */
    private String latestVersion = "2.1.4";
    private int mstup = 2;
    private byte[] apk = new byte[0];
    /** Days the server's calendar is ahead of the machine's. */
    private int daysPassed;

    static class User {
        int uid;
        String token;
        String reftoken;
        long expire;
        /** The token a refresh replaced; it holds until its own expiry. */
        String oldToken = "";
        long oldExpire;
        String openid = "";
        String nickname = "";
        String headimgurl = "";
        String phone = "";
        int bindphone;
        int bindwx;
        long firstlogin;
        int coin;
        int alldays;
        String lastSign = "";
        boolean realname;
        final List<Map<String, Object>> coinList = new ArrayList<>();
        final List<Map<String, Object>> tixianList = new ArrayList<>();
    }

    public GameServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        server.start();
        System.out.println("game server stand-in on " + server.url());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The address the app takes as its server, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last SMS code sent to a phone, as the phone's owner reads it. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Moves the server's calendar on by that many days. */
    public synchronized void passDays(int days) {
        daysPassed += days;
    }

    private String today() {
        return LocalDate.now().plusDays(daysPassed).toString();
    }

    /** Offers a new app version and its APK, served at /apk/szllx.apk (none yet: 404). */
    public synchronized void release(String version, boolean forced, byte[] apk) {
        this.latestVersion = version;
        this.mstup = forced ? 1 : 2;
        this.apk = apk;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            if (path.equals("apk/szllx.apk")) {
                synchronized (this) {
                    body = apk;
                }
                type = "application/vnd.android.package-archive";
                if (body == null) {
                    status = 404;
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                }
            } else if (path.equals("img/solid.png")) {
                body = image();
                type = "image/png";
            } else if (path.startsWith("game/")) {
                body = ("<!DOCTYPE html><html><head><title>szllx</title></head><body><h1>szllx</h1>"
                        + "<p>game page stand-in</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                JsonObject request = read(exchange.getRequestBody());
                System.out.println("server: POST /" + path);
                Object reply;
                synchronized (this) {
                    log.add(path);
                    reply = answer(path, request);
                }
                body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            body = gson.toJson(reply(500, "server error: " + e, null)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        String text = bytes.toString(StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement json = JsonParser.parseString(text);
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        if (data != null) reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> ok(Object data) {
        return reply(0, "成功", data);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String secret() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The user of a request's uid and token, or null when either is unknown or the token expired. */
    private User session(JsonObject request, String tokenKey) {
        User user = users.get(num(request, "uid"));
        if (user == null) return null;
        String token = str(request, tokenKey);
        if (user.token.equals(token) && user.expire >= now()) return user;
        return user.oldToken.equals(token) && user.oldExpire >= now() ? user : null;
    }

    private Object answer(String path, JsonObject r) {
        switch (path) {
            case "api/game/channel/config": {
                Map<String, Object> reply = ok(config());
                reply.put("datasign", signTable());
                return reply;
            }
            case "api/v2/app/update": return update();
            case "api/v2/dot/appstart": return ok(Map.of("isfuli", 0));
            case "api/wxtoken": return wxToken(r);
            case "api/login": return login(r);
            case "api/reftoken": return refresh(r);
            case "api/sendmsg": return sendmsg(r);
            case "api/member/dot": {
                // dots are taken before a login too
                User user = session(r, "token");
                Map<String, Object> dot = new LinkedHashMap<>();
                dot.put("uid", user == null ? 0 : user.uid);
                dot.put("dottype", str(r, "dottype"));
                dot.put("times", str(r, "times"));
                dots.add(dot);
                return ok(null);
            }
            default: break;
        }
        User user = session(r, path.equals("api/bind/wx") && !str(r, "token_uid").isEmpty() ? "token_uid" : "token");
        if (user == null) return reply(1008, "登录已失效，请重新登录", null);
        switch (path) {
            case "api/bind/phone": return bindPhone(user, r);
            case "api/bind/phonesy": return bindPhoneOneKey(user, r);
            case "api/bind/wx": return bindWx(user, r);
            case "api/coin/getgoldkey": {
                String key = secret();
                goldKeys.put(key, user.uid);
                return ok(Map.of("goldkey", key));
            }
            case "api/coin/get": return addGold(user, r);
            case "api/coin/mycoin": return ok(Map.of("coin", String.valueOf(user.coin), "gameShut", 0));
            case "api/coin/wallet": return ok(wallet(user));
            case "api/coin/tixian": return tixian(user, r);
            case "api/coin/coinlist": return ok(page(user.coinList, r));
            case "api/coin/tixianlst": return ok(page(user.tixianList, r));
            case "api/v2/member/sign": return sign(user);
            case "api/v2/member/authid": return authid(user, r);
            case "api/v2/member/opengame": return ok(null);
            case "api/v2/member/invitacode": return ok(invitation(user));
            case "api/addfeedback": {
                if (str(r, "content").trim().isEmpty()) return reply(1, "请输入反馈内容", null);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("uid", user.uid);
                item.put("content", str(r, "content"));
                item.put("qq", str(r, "qq"));
                item.put("phone", str(r, "phone"));
                feedback.add(item);
                return ok(null);
            }
            default: return reply(404, "no such path: " + path, null);
        }
    }

    /** The paths asked for so far, in order. */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /** The dots the app has sent, each with uid, dottype and times. */
    public synchronized List<Map<String, Object>> dots() {
        return new ArrayList<>(dots);
    }

    /** The feedback the app has sent. */
    public synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    private Map<String, Object> config() {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("app_name", "szllx");
        c.put("pangolin", "5100001");
        c.put("adnet", "1100001");
        c.put("gameUrl", url() + "game/index.html");
        c.put("h5BaseUrl", url() + "game/h5.html");
        Map<String, Object> h5url = new LinkedHashMap<>();
        h5url.put("withDrawal", url() + "game/withdrawal.html");
        h5url.put("personal", url() + "game/personal.html");
        h5url.put("singin", url() + "game/signin.html");
        h5url.put("invitation", url() + "game/invitation.html");
        c.put("h5url", h5url);
        c.put("gameConfig", Map.of("version", latestVersion, "server", "stand-in"));
        List<Map<String, Object>> ads = new ArrayList<>();
        String[][] slots = {{"excitation", "pangolin"}, {"excitation", "adnet"}, {"fullScreen", "pangolin"},
                {"news", "adnet"}, {"banner", "adnet"}, {"interstitial", "adnet"}, {"loadNative", "adnet"}, {"splash", "adnet"}};
        for (int i = 0; i < slots.length; i++) {
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("id", String.valueOf(i + 1));
            ad.put("type_name", slots[i][0]);
            ad.put("adName", slots[i][1]);
            ad.put("ad_id", (slots[i][1].equals("pangolin") ? "9450" : "9050") + (i + 1));
            ad.put("cnt", 30);
            ad.put("gailv", 50);
            ad.put("priority", String.valueOf(slots.length - i));
            ads.add(ad);
        }
        c.put("ad", ads);
        return c;
    }

    /** The coins of a day's sign-in: ten a day into the round, the round's last day's after it. */
    private static int signCoin(int day) {
        return 10 * Math.min(day, SIGN_ROUND);
    }

    /** The sign-in table: the rewards of the first round's days, then of each day after it. */
    private Map<String, Object> signTable() {
        List<List<Map<String, Object>>> reward = new ArrayList<>();
        for (int round = 0; round < 2; round++) {
            List<Map<String, Object>> row = new ArrayList<>();
            for (int day = 1; day <= SIGN_ROUND; day++) {
                row.add(Map.of("id", day, "num", signCoin(round * SIGN_ROUND + day)));
            }
            reward.add(row);
        }
        Map<String, Object> table = new LinkedHashMap<>();
        table.put("level", 1);
        table.put("round", SIGN_ROUND);
        table.put("rule", 1);
        table.put("reward", reward);
        return table;
    }

    /** A PNG of one solid colour. */
    private static byte[] image() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, IMAGE_COLOUR);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private Object update() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mstup", mstup);
        data.put("ver", latestVersion);
        data.put("url", url() + "apk/szllx.apk");
        data.put("des", "新版本 " + latestVersion);
        return ok(data);
    }

    private Object wxToken(JsonObject r) {
        String code = str(r, "code");
        if (code.isEmpty()) return reply(1, "code 不能为空", null);
        String openid = "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        String token = secret();
        wxTokens.put(token, openid);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", token);
        data.put("expires_in", TOKEN_LIFE);
        data.put("refresh_token", secret());
        data.put("openid", openid);
        data.put("scope", "snsapi_userinfo");
        data.put("unionid", openid);
        return ok(data);
    }

    private Map<String, Object> loginData(User u, boolean isnew) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uid", u.uid);
        d.put("token", u.token);
        d.put("reftoken", u.reftoken);
        d.put("expire", u.expire);
        d.put("isnew", isnew ? 1 : 0);
        d.put("firstlogin", u.firstlogin);
        d.put("bindphone", u.bindphone);
        d.put("bindwx", u.bindwx);
        d.put("usename", u.uid);
        d.put("wx", Map.of("openid", u.openid, "access_token", "", "nickname", u.nickname, "headimgurl", u.headimgurl));
        d.put("signin", Map.of("issignin", today().equals(u.lastSign) ? 1 : 0, "alldays", u.alldays));
        d.put("adconfig", Map.of("ad", new ArrayList<>()));
        return d;
    }

    private void newToken(User u) {
        if (u.token != null) {
            u.oldToken = u.token;
            u.oldExpire = u.expire;
        }
        u.token = secret();
        u.reftoken = secret();
        u.expire = now() + TOKEN_LIFE;
    }

    private Object login(JsonObject r) {
        int typ = num(r, "typ");
        JsonElement ld = r.get("logindata");
        JsonObject data = ld != null && ld.isJsonObject() ? ld.getAsJsonObject()
                : ld != null && ld.isJsonPrimitive() ? JsonParser.parseString(ld.getAsString()).getAsJsonObject() : new JsonObject();
        if (typ == 6 || typ == 3) {
            String openid = str(data, "openid");
            if (openid.isEmpty() || !openid.equals(wxTokens.get(str(data, "access_token")))) {
                return reply(1, "微信授权已失效", null);
            }
            for (User u : users.values()) {
                if (u.openid.equals(openid)) {
                    newToken(u);
                    return ok(loginData(u, false));
                }
            }
            User u = new User();
            u.uid = nextUid++;
            u.openid = openid;
            u.nickname = "玩家" + u.uid;
            u.bindwx = 1;
            u.firstlogin = now();
            newToken(u);
            users.put(u.uid, u);
            return ok(loginData(u, true));
        }
        if (typ == 7) {
            User u = users.get(num(data, "uid"));
            if (u == null || !u.token.equals(str(data, "token")) || u.expire < now()) {
                return reply(1008, "登录已失效，请重新登录", null);
            }
            return ok(loginData(u, false));
        }
        return reply(1, "不支持的登录方式", null);
    }

    private Object refresh(JsonObject r) {
        User u = users.get(num(r, "uid"));
        if (u == null || !u.reftoken.equals(str(r, "reftoken"))) return reply(1, "刷新令牌无效", null);
        newToken(u);
        return ok(loginData(u, false));
    }

    private Object sendmsg(JsonObject r) {
        String phone = str(r, "phone");
        if (!phone.matches("1\\d{10}")) return reply(1, "手机号格式错误", null);
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return ok(null);
    }

    private Object bindPhone(User u, JsonObject r) {
        String phone = str(r, "phone");
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(str(r, "code"))) return reply(1, "验证码错误", null);
        smsCodes.remove(phone);
        u.phone = phone;
        u.bindphone = 1;
        return ok(Map.of("phonetoken", secret(), "usename", u.uid));
    }

    private Object bindPhoneOneKey(User u, JsonObject r) {
        if (str(r, "phonetoken").isEmpty()) return reply(1, "一键登录失败", null);
        u.bindphone = 1;
        return ok(Map.of("sdkid", 0, "sdkdata", ""));
    }

    private Object bindWx(User u, JsonObject r) {
        String wxToken = str(r, "access_token").isEmpty() ? str(r, "token") : str(r, "access_token");
        String openid = str(r, "openid");
        if (openid.isEmpty() || !openid.equals(wxTokens.get(wxToken))) return reply(1, "微信授权已失效", null);
        for (User other : users.values()) {
            if (other != u && other.openid.equals(openid)) return reply(2, "该微信已绑定其他账号", null);
        }
        u.openid = openid;
        u.bindwx = 1;
        if (!str(r, "nickname").isEmpty()) u.nickname = str(r, "nickname");
        if (!str(r, "headimgurl").isEmpty()) u.headimgurl = str(r, "headimgurl");
        Map<String, Object> d = loginData(u, false);
        d.put("nickname", u.nickname);
        d.put("headimgurl", u.headimgurl);
        return ok(d);
    }

    private void record(List<Map<String, Object>> list, int coin, int money, int typ, String name, String status) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("coin", coin);
        item.put("money", money);
        item.put("create_time", now());
        item.put("status", 1);
        item.put("no", String.valueOf(list.size() + 1));
        item.put("statusmsg", status);
        item.put("typName", name);
        item.put("typ", typ);
        list.add(0, item);
    }

    private Object addGold(User u, JsonObject r) {
        Integer owner = goldKeys.remove(str(r, "goldkey"));
        if (owner == null || owner != u.uid) return reply(1, "金币秘钥无效", null);
        int typ = Math.max(1, num(r, "typ"));
        int coin = 10 * typ;
        u.coin += coin;
        record(u.coinList, coin, 0, typ, "游戏奖励", "已到账");
        return ok(Map.of("coin", String.valueOf(coin), "mycoin", String.valueOf(u.coin), "realted", 0));
    }

    private Map<String, Object> wallet(User u) {
        List<Map<String, Object>> gear = new ArrayList<>();
        int[] moneys = {1, 5, 10, 50};
        for (int i = 0; i < moneys.length; i++) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("id", i + 1);
            g.put("money", moneys[i]);
            g.put("usetime", 0);
            g.put("times", 1);
            g.put("onmenty", u.coin >= moneys[i] * PROPORTION);
            g.put("itemType", false);
            gear.add(g);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("coin", u.coin);
        d.put("tixian", Map.of("proportion", PROPORTION, "gear", gear));
        d.put("weixin", Map.of("headurl", u.headimgurl, "openid", u.openid, "nickname", u.nickname));
        return d;
    }

    private Object tixian(User u, JsonObject r) {
        int money = num(r, "money");
        if (money <= 0) return reply(1, "提现金额错误", null);
        if (u.bindphone != 1) return reply(3, "请先绑定手机号", null);
        int cost = money * PROPORTION;
        if (u.coin < cost) return reply(2, "金币不足", null);
        u.coin -= cost;
        record(u.tixianList, cost, money, num(r, "typ"), "提现", "审核中");
        record(u.coinList, -cost, money, num(r, "typ"), "提现", "已扣除");
        return ok(null);
    }

    private List<Map<String, Object>> page(List<Map<String, Object>> list, JsonObject r) {
        int start = Math.max(0, num(r, "start"));
        int number = num(r, "number") > 0 ? num(r, "number") : 10;
        if (start >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(start, Math.min(list.size(), start + number)));
    }

    private Object sign(User u) {
        String today = today();
        if (today.equals(u.lastSign)) return reply(1, "今天已签到", null);
        u.lastSign = today;
        u.alldays++;
        int coin = signCoin(u.alldays);
        u.coin += coin;
        record(u.coinList, coin, 0, 9, "签到", "已到账");
        return ok(Map.of("coin", String.valueOf(coin), "days", String.valueOf(u.alldays), "mycoin", String.valueOf(u.coin)));
    }

    private Object authid(User u, JsonObject r) {
        String name = str(r, "realname").trim();
        String card = str(r, "cardno").trim().toUpperCase();
        if (name.isEmpty() || !card.matches("\\d{17}[\\dX]")) return reply(1, "身份信息错误", null);
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (card.charAt(i) - '0') * weights[i];
        if ("10X98765432".charAt(sum % 11) != card.charAt(17)) return reply(1, "身份证号校验失败", null);
        u.realname = true;
        return ok(null);
    }

    private Map<String, Object> invitation(User u) {
        String code = Integer.toString(u.uid, 36).toUpperCase();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("coin", u.coin);
        d.put("bcoin", 0);
        d.put("title", "一起来玩");
        d.put("url", url() + "game/invite.html");
        d.put("des", "邀请好友一起玩");
        d.put("img", url() + "img/solid.png");
        d.put("bgimg", url() + "img/solid.png");
        d.put("invitcode", code);
        d.put("name", u.nickname);
        d.put("image", u.headimgurl);
        d.put("content", "邀请码 " + code);
        d.put("query", "code=" + code);
        d.put("invinums", "0");
        d.put("reward", new ArrayList<>());
        return d;
    }
}

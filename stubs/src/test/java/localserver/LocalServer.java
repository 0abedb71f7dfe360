/*
 * LOCAL REPLACEMENT SERVER - a stand-in for the app's server, run on this machine for the start and
 * the tests. It is not the real service and holds no real accounts, money or messages. It answers
 * every call the app makes, routed by path whatever the host, with its state in memory:
 *   user/loginvcode, user/login (4 phone + code, 6 WeChat openid), user/getuserinfo, user/edit,
 *   user/addfriend (the invite code is the other user's uid), user/feedback, task/tasklist, task/dotask,
 *   task/cashtask, ad/getad, ad/getallad, ad/adresult, user/golddetail, user/exchangerate,
 *   user/exchange, user/withdraw, user/cashwithdraw, order/list, user/updateversion (+ the file it
 *   names, GET download/...), and the record lists user/moneydetail (all changes of the user's money),
 *   user/cashdetail (red-packet cash received) and user/withdrawlist (withdrawals), each in the
 *   GoldDetailRspBean form {status, goldDetailBeans:[{name,time,gold}]} with amounts in cents.
 *   The calendar-data API and location/getCityId are in CalendarData.
 * Replies are the JSON of the com.qoqogames.calendar.bean beans: status 0 is success, otherwise
 * error carries the message. Sign-in is a plain stand-in: loginvcode prints the code (see vcode()),
 * and withdrawals move no money anywhere; balances and records change.
 *
 * Tests: LocalServer.install() starts it once on a free loopback port and hands OkHttpUtils a client
 * whose interceptor sends every request there. Alone: see "Local replacement server" in README.md.
 */
package localserver;

import com.bd.okhttp.OkHttpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class LocalServer {
    static final String LATEST_VERSION = "1.0.1";
    static final int RATE = 100;              // gold for one cent
    static final int CASH_PERIOD_DAYS = 7;    // a red-packet cash period
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int[] SIGN_AWARDS = {10, 20, 30, 40, 50, 60, 100};
    private static final int[] LADDER_AWARDS = {20, 30, 50, 100};
    private static final int[] SLOT_CASH = {30, 30, 50, 50, 100};
    // tid, type, list (0 novice, 1 daily, 2 cash), times (novice: ever, others: a day), ptype (1 gold, 2 cash), amount
    private static final Object[][] TASKS = {
            {1, 1002, 0, 1, 1, 200, "分享邀请码给微信好友", "去分享"},
            {2, 1003, 0, 1, 1, 200, "分享邀请码到朋友圈", "去分享"},
            {3, 1004, 0, 1, 1, 300, "填写好友邀请码", "去填写"},
            {4, 1007, 0, 1, 1, 500, "绑定手机号", "去绑定"},
            {5, 1008, 0, 1, 1, 100, "开启定位看天气", "去开启"},
            {6, 1009, 0, 1, 1, 300, "登录账号", "去登录"},
            {31, 2, 1, 1, 1, 0, "每日签到", "签到"},
            {19, 2001, 1, 3, 1, 80, "看精彩视频", "去观看"},
            {20, 2001, 1, 5, 1, 50, "看视频领金币", "去观看"},
            {11, 2003, 1, 1, 1, 100, "分享日历给微信好友", "去分享"},
            {12, 2005, 1, 1, 1, 100, "分享日历到朋友圈", "去分享"},
            {21, 2002, 1, 4, 1, 0, "视频礼包", "去观看"},
            {22, 3001, 1, 10, 1, 30, "额外奖励视频", "去观看"},
            {23, 2010, 1, 1, 2, 88, "每日红包", "去领取"},
            {41, 4001, 2, 5, 2, 0, "拆红包", "拆红包"},
            {42, 4002, 2, 3, 2, 20, "看小视频领现金", "去观看"},
            {43, 4003, 2, 3, 2, 20, "看短视频领现金", "去观看"},
            {44, 4004, 2, 1, 2, 100, "今日一元红包", "去领取"}};
    // id, provider (1 Pangle, 2 GDT, 3 Baidu), type (3 full-screen video, 4 reward video), code
    private static final Object[][] ADS = {
            {1, 1, 3, "YOUR_CSJ_FULLSCREEN_CODE_ID"}, {2, 1, 4, "YOUR_CSJ_VIDEO_CODE_ID"},
            {3, 2, 4, "YOUR_GDT_REWARD_CODE_ID"}, {4, 3, 4, "YOUR_BD_REWARD_CODE_ID"}};

    private static LocalServer installed;
    private static OkHttpClient client;

    private final Gson gson = new Gson();
    private final CalendarData calendar = new CalendarData();
    private final Random random = new Random();
    private final HttpServer http;
    private final String base;
    private final byte[] apk = new byte[256 * 1024];
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Long, User> sessions = new HashMap<>();
    private final Map<String, String> vcodes = new HashMap<>();
    private int nextUid = 10001, nextOrder = 1;

    /** The fields Gson writes are those of UserBean; the transient ones stay on the server. */
    static final class User {
        int uid, type, gender, gold, todayGold, yesterdayGold, money;
        String name, nickname, avatarUrl, mobile, birthday = "";
        transient String openid, signDay, cashStart;
        transient int signDays, invitedBy;
        transient final Map<String, Integer> done = new HashMap<>();      // "tid" or "date:tid" -> times
        transient final Map<Integer, Integer> adPlays = new HashMap<>();
        transient final List<Record> golds = new ArrayList<>(), moneys = new ArrayList<>(), cashes = new ArrayList<>(),
                withdraws = new ArrayList<>();
        transient final List<Order> orders = new ArrayList<>();
        transient final List<String> feedbacks = new ArrayList<>();
    }

    /** GoldDetailBean. */
    static final class Record {
        String name, time;
        int gold;

        Record(String name, int gold) {
            this.name = name;
            this.gold = gold;
            this.time = LocalDateTime.now().format(TIME);
        }
    }

    /** OrderBean. */
    static final class Order {
        String orderId, name, createTime;
        int status = 1;
    }

    /** TaskBean. */
    static final class Task {
        int tid, type, ptype, amount, curAmount, count, status, signInDays, signInCycles, interval;
        String name, linkName, config;
        boolean done;
    }

    private LocalServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        base = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort();
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31 + 7);
    }

    /** Starts the server once and points OkHttpUtils at it. Returns the running server. */
    public static synchronized LocalServer install() {
        if (installed == null) {
            try {
                installed = new LocalServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            HttpUrl target = HttpUrl.get(installed.base);
            client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme("http").host(target.host()).port(target.port()).build())
                    .build())).readTimeout(60, java.util.concurrent.TimeUnit.SECONDS).build();
        }
        OkHttpUtils.initClient(client);
        return installed;
    }

    public static void main(String[] args) throws Exception {
        LocalServer s = new LocalServer(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("localserver.port", 8080));
        System.out.println("Local replacement server (not the real one) listening on " + s.base
                + " - every path of the app's hosts is answered here; codes are printed below.");
        Thread.currentThread().join();
    }

    /** "http://127.0.0.1:port" of this server. */
    public String base() {
        return base;
    }

    /** The code user/loginvcode made for this phone number (what a text message would carry), or null. */
    public synchronized String vcode(String mobile) {
        return vcodes.get(mobile);
    }

    /** The feedback texts this user has sent. */
    public synchronized List<String> feedbacks(int uid) {
        return users.get(uid).feedbacks;
    }

    /** Orders come from the shop pages, which this stand-in does not serve: they are placed here. */
    public synchronized String placeOrder(int uid, String name) {
        Order o = new Order();
        o.orderId = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", nextOrder++);
        o.name = name;
        o.createTime = LocalDateTime.now().format(TIME);
        users.get(uid).orders.add(0, o);
        return o.orderId;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        String text = new String(body, StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        JsonObject json = new JsonObject();
        if (text.trim().startsWith("{")) json = JsonParser.parseString(text).getAsJsonObject();
        else parseForm(text, params);
        String[] parts = path.split("/");
        String route = parts.length >= 2 ? parts[parts.length - 2] + "/" + parts[parts.length - 1] : path;
        Object reply;
        try {
            synchronized (this) {
                reply = route(route, json, params);
            }
        } catch (RuntimeException e) {
            reply = error(1, "bad request: " + e);
        }
        byte[] out;
        if (reply == null) {
            out = "not found".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(404, out.length);
        } else {
            String type = reply instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8";
            out = reply instanceof byte[] ? (byte[]) reply : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
        }
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String route, JsonObject req, Map<String, String> params) {
        if (route.startsWith("calendar/")) return calendar.handle(route, params);
        if (route.equals("location/getCityId")) return CalendarData.cityId(req);
        if (route.equals("download/calendar-" + LATEST_VERSION + ".apk")) return apk;
        switch (route) {
            case "user/loginvcode": return loginVcode(req);
            case "user/login": return login(req);
            case "user/updateversion": {
                JsonObject o = ok();
                o.addProperty("version", LATEST_VERSION);
                o.addProperty("url", base + "/download/calendar-" + LATEST_VERSION + ".apk");
                return o;
            }
            default:
        }
        User u = sessions.get(req.has("sid") ? req.get("sid").getAsLong() : 0L);
        if (u == null) return route.contains("/") && known(route) ? error(2, "请先登录") : null;
        JsonObject o = ok();
        switch (route) {
            case "user/getuserinfo": {
                JsonArray list = new JsonArray();
                if (req.has("uids")) {
                    for (JsonElement id : req.getAsJsonArray("uids")) {
                        User other = users.get(id.getAsInt());
                        if (other != null) list.add(userJson(other));
                    }
                } else list.add(userJson(u));
                o.add("userBeans", list);
                return o;
            }
            case "user/edit":
                if (str(req, "name") != null) u.name = str(req, "name");
                if (str(req, "birthday") != null) u.birthday = str(req, "birthday");
                if (req.has("gender")) u.gender = req.get("gender").getAsInt();
                return o;
            case "user/feedback":
                u.feedbacks.add(str(req, "content"));
                return o;
            case "user/addfriend": {
                User friend = null;
                try {
                    friend = users.get(Integer.parseInt(str(req, "shardCode").trim()));
                } catch (RuntimeException ignored) {
                }
                if (friend == null || friend == u) return error(1, "邀请码错误");
                if (u.invitedBy != 0) return error(1, "你已填写过邀请码");
                u.invitedBy = friend.uid;
                o.add("friendBean", userJson(friend));
                return o;
            }
            case "task/tasklist": {
                JsonArray novice = new JsonArray(), daily = new JsonArray();
                for (Object[] def : TASKS) {
                    Task t = task(u, def);
                    if ((int) def[2] == 2 || t.tid == 31 || (t.count == 0 && t.tid != 21)) continue;
                    ((int) def[2] == 0 ? novice : daily).add(gson.toJsonTree(t));
                }
                o.add("noviceTaskBeans", novice);
                o.add("dailyTaskBeans", daily);
                o.add("signInTaskBean", gson.toJsonTree(task(u, def(31))));
                return o;
            }
            case "task/cashtask": {
                if (u.cashStart == null || !LocalDateTime.parse(u.cashStart, TIME).plusDays(CASH_PERIOD_DAYS).isAfter(LocalDateTime.now()))
                    u.cashStart = LocalDateTime.now().format(TIME);
                JsonArray list = new JsonArray();
                for (Object[] def : TASKS) if ((int) def[2] == 2) list.add(gson.toJsonTree(task(u, def)));
                o.addProperty("cash", u.money);
                o.addProperty("interval", (int) ChronoUnit.SECONDS.between(LocalDateTime.now(),
                        LocalDateTime.parse(u.cashStart, TIME).plusDays(CASH_PERIOD_DAYS)));
                o.add("taskBeans", list);
                return o;
            }
            case "task/dotask": return doTask(u, req.get("tid").getAsInt(), req.has("advanced") && req.get("advanced").getAsBoolean());
            case "ad/getad":
            case "ad/getallad": {
                int type = req.get("type").getAsInt();
                List<Object[]> ads = new ArrayList<>();
                for (Object[] ad : ADS) if ((int) ad[2] == type) ads.add(ad);
                if (ads.isEmpty()) return error(1, "没有广告");
                if (route.equals("ad/getad")) {   // the slot this user has watched least
                    ads.sort((a, b) -> u.adPlays.getOrDefault((int) a[0], 0) - u.adPlays.getOrDefault((int) b[0], 0));
                    ads = ads.subList(0, 1);
                }
                JsonArray list = new JsonArray();
                for (Object[] ad : ads) {
                    JsonObject a = new JsonObject();
                    a.addProperty("id", (int) ad[0]);
                    a.addProperty("provider", (int) ad[1]);
                    a.addProperty("type", (int) ad[2]);
                    a.addProperty("code", (String) ad[3]);
                    list.add(a);
                }
                o.add("adBeans", list);
                return o;
            }
            case "ad/adresult":   // 0 watched to the end, 3 closed early, 2 failed to load
                if (req.get("status").getAsInt() == 0) u.adPlays.merge(req.get("id").getAsInt(), 1, Integer::sum);
                return o;
            case "user/golddetail": return records(u.golds);
            case "user/moneydetail": return records(u.moneys);
            case "user/cashdetail": return records(u.cashes);
            case "user/withdrawlist": return records(u.withdraws);
            case "user/exchangerate":
                o.addProperty("rate", RATE);
                return o;
            case "user/exchange": {
                int gold = req.get("gold").getAsInt();
                if (gold <= 0 || gold % RATE != 0) return error(1, "兑换数量须为" + RATE + "的整数倍");
                if (gold > u.gold) return error(1, "金币不足");
                addGold(u, "兑换零钱", -gold);
                addMoney(u, "金币兑换", gold / RATE);
                o.addProperty("money", u.money);
                o.addProperty("gold", u.gold);
                o.addProperty("curGold", u.gold);
                return o;
            }
            case "user/withdraw":
            case "user/cashwithdraw": {
                boolean cash = route.equals("user/cashwithdraw");
                int amount = req.get(cash ? "cash" : "money").getAsInt(), type = req.get("type").getAsInt();
                String err = amount <= 0 ? "提现金额错误" : amount > u.money ? "零钱不足"
                        : type == 1 && (u.type & 0x01) == 0 ? "请绑定手机号" : type == 2 && (u.type & 0x10) == 0 ? "请绑定微信"
                        : type == 3 && (str(req, "name") == null || str(req, "account") == null) ? "请填写支付宝账号信息"
                        : type < 1 || type > 3 ? "提现方式错误" : null;
                if (err == null) {
                    String channel = type == 1 ? "手机号" : type == 2 ? "微信" : "支付宝";
                    addMoney(u, (cash ? "红包提现到" : "提现到") + channel, -amount);
                    u.withdraws.add(0, new Record((cash ? "红包提现到" : "提现到") + channel, -amount));
                }
                o = err == null ? o : error(1, err);
                o.addProperty(cash ? "cash" : "money", err == null ? amount : u.money);
                o.addProperty(cash ? "curCash" : "curMoney", u.money);
                return o;
            }
            case "order/list": {
                int size = req.get("pageSize").getAsInt(), from = Math.max(0, (req.get("pageNum").getAsInt() - 1) * size);
                o.add("orderBeans", gson.toJsonTree(u.orders.subList(Math.min(from, u.orders.size()),
                        Math.min(from + size, u.orders.size()))));
                return o;
            }
            default:
                return null;
        }
    }

    private static boolean known(String route) {
        return route.startsWith("user/") || route.startsWith("task/") || route.startsWith("ad/") || route.startsWith("order/");
    }

    private Object loginVcode(JsonObject req) {
        String mobile = str(req, "mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) return error(1, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        vcodes.put(mobile, code);
        System.out.println("[local server] verification code for " + mobile + ": " + code);
        return ok();
    }

    private Object login(JsonObject req) {
        int loginType = req.has("loginType") ? req.get("loginType").getAsInt() : 0;
        String account = str(req, "account");
        User current = sessions.get(req.has("sid") ? req.get("sid").getAsLong() : 0L), u = null;
        if (account == null || account.isEmpty()) return error(1, "账号为空");
        if (loginType == 4) {
            String code = vcodes.get(account);
            if (code == null || !code.equals(str(req, "vcode"))) return error(1, "验证码错误");
            vcodes.remove(account);
            for (User x : users.values()) if (account.equals(x.mobile)) u = x;
            if (current != null && current.mobile == null) {   // binding the phone to the signed-in user
                if (u != null && u != current) return error(1, "该手机号已绑定其他账号");
                u = current;
            }
            if (u == null) u = newUser();
            u.mobile = account;
            u.type |= 0x01;
        } else if (loginType == 6) {
            for (User x : users.values()) if (account.equals(x.openid)) u = x;
            if (current != null && current.openid == null) {   // binding WeChat to the signed-in user
                if (u != null && u != current) return error(1, "该微信已绑定其他账号");
                u = current;
            }
            if (u == null) u = newUser();
            u.openid = account;
            u.type |= 0x10;
            if (str(req, "nickname") != null) u.nickname = str(req, "nickname");
            if (str(req, "avatarUrl") != null) u.avatarUrl = str(req, "avatarUrl");
            if (u.gender == 0 && req.has("gender")) u.gender = req.get("gender").getAsInt();
        } else {
            return error(1, "不支持的登录方式");
        }
        long sid;
        do sid = random.nextLong() & Long.MAX_VALUE; while (sid == 0 || sessions.containsKey(sid));
        sessions.put(sid, u);
        JsonObject user = userJson(u);
        user.addProperty("sid", sid);
        JsonObject o = ok();
        o.add("userBean", user);
        return o;
    }

    private User newUser() {
        User u = new User();
        u.uid = nextUid++;
        u.nickname = u.name = "用户" + u.uid;
        users.put(u.uid, u);
        return u;
    }

    private static Object[] def(int tid) {
        for (Object[] def : TASKS) if ((int) def[0] == tid) return def;
        return null;
    }

    private static String key(Object[] def) {
        return (int) def[2] == 0 ? "" + def[0] : LocalDate.now() + ":" + def[0];
    }

    /** The task as it stands for this user now. */
    private Task task(User u, Object[] def) {
        Task t = new Task();
        t.tid = (int) def[0];
        t.type = (int) def[1];
        t.ptype = (int) def[4];
        t.amount = (int) def[5];
        t.name = (String) def[6];
        t.linkName = (String) def[7];
        int used = u.done.getOrDefault(key(def), 0);
        t.count = (int) def[3] - used;
        if (t.tid == 31) {   // sign-in: days in a row, starting again after a gap or a full cycle
            boolean today = LocalDate.now().toString().equals(u.signDay);
            boolean yesterday = LocalDate.now().minusDays(1).toString().equals(u.signDay);
            t.signInDays = today ? u.signDays : yesterday && u.signDays < SIGN_AWARDS.length ? u.signDays : 0;
            t.signInCycles = SIGN_AWARDS.length;
            t.config = awards(SIGN_AWARDS, false);
            t.amount = t.signInDays < SIGN_AWARDS.length ? SIGN_AWARDS[t.signInDays] : 0;
        } else if (t.tid == 21) {   // video ladder: the next step of today's four
            t.signInDays = used;
            t.signInCycles = LADDER_AWARDS.length;
            t.config = awards(LADDER_AWARDS, true);
            t.amount = used < LADDER_AWARDS.length ? LADDER_AWARDS[used] : 0;
        } else if (t.tid == 41) {   // red-packet slots: five a day, the next wave tomorrow
            t.amount = used < SLOT_CASH.length ? SLOT_CASH[used] : 0;
            t.interval = t.count > 0 ? 0 : (int) ChronoUnit.SECONDS.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay());
        } else if (t.tid == 23) {
            t.curAmount = 50 + (u.uid + LocalDate.now().getDayOfYear()) % 39;   // today's red packet, at most 0.88
        }
        return t;
    }

    private static String awards(int[] awards, boolean ladder) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < awards.length; i++) {
            if (!ladder) {
                list.add(awards[i]);
                continue;
            }
            JsonObject a = new JsonObject();
            a.addProperty("award", awards[i]);
            a.addProperty("type", 1);
            a.addProperty("detail", "第" + (i + 1) + "个视频");
            list.add(a);
        }
        JsonObject o = new JsonObject();
        o.add("awards", list);
        return o.toString();
    }

    /** Marks the task once, pays its award (sign-in with the video: five times), replies the task after it. */
    private Object doTask(User u, int tid, boolean advanced) {
        Object[] def = def(tid);
        if (def == null) return error(1, "任务不存在");
        Task t = task(u, def);
        if (t.count <= 0) return error(1, tid == 31 ? "今日已签到" : "任务已完成");
        if (t.type == 1007 && (u.type & 0x01) == 0) return error(1, "请先绑定手机号");
        if (t.type == 1004 && u.invitedBy == 0) return error(1, "请先填写好友邀请码");
        int award = t.type == 2010 ? t.curAmount : tid == 31 && advanced ? t.amount * 5 : t.amount;
        if (tid == 31) {
            u.signDays = t.signInDays + 1;
            u.signDay = LocalDate.now().toString();
        }
        u.done.merge(key(def), 1, Integer::sum);
        if (t.ptype == 1) addGold(u, t.name, award);
        else {
            addMoney(u, t.name, award);
            u.cashes.add(0, new Record(t.name, award));
        }
        Task after = task(u, def);
        after.amount = award;
        after.curAmount = award;
        JsonObject o = ok();
        o.add("taskBean", gson.toJsonTree(after));
        return o;
    }

    private static void addGold(User u, String name, int gold) {
        u.gold += gold;
        u.golds.add(0, new Record(name, gold));
    }

    private static void addMoney(User u, String name, int cents) {
        u.money += cents;
        u.moneys.add(0, new Record(name, cents));
    }

    private JsonObject userJson(User u) {
        String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
        u.todayGold = u.yesterdayGold = 0;
        for (Record r : u.golds) {
            if (r.gold > 0 && r.time.startsWith(today)) u.todayGold += r.gold;
            if (r.gold > 0 && r.time.startsWith(yesterday)) u.yesterdayGold += r.gold;
        }
        return gson.toJsonTree(u).getAsJsonObject();
    }

    private JsonObject records(List<Record> list) {
        JsonObject o = ok();
        o.add("goldDetailBeans", gson.toJsonTree(list));
        return o;
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        return o;
    }

    static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("error", message);
        return o;
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        try {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

// Backend stand-in for the app's servers: a loopback HTTP server, a CONNECT/TLS tunnel in front of it, in-memory state seeded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

/**
 * 后台替身：{@link #start()} 每个 JVM 只启动一次（各 Robolectric 沙箱各有一份本类，靠系统属性 backend.httpPort 判断），
 * 然后把 JVM 的 http/https 代理指向自己。输入属性：backend.port / backend.tlsPort（默认 0）、backend.seed（默认 stubs/backend/seed.json）、
 * backend.patch（提供的补丁文件）、backend.update / backend.notice（弹出升级（类型 1/2）或公告，缺省按 seed）；javax.net.ssl.trustStore / trustStorePassword（TLS 端的 PKCS12 密钥库）。
 * 测试读取图形验证码和短信验证码：{@link #lastCaptcha()}、{@link #lastSmsCode(String)}（系统属性 backend.captcha、backend.sms.&lt;phone&gt;），
 * 以及某路径上次请求走的 http 还是 https：{@link #lastScheme(String)}（backend.scheme.&lt;path&gt;）。
 */
public class BackendServer {
    static final int PAGE_SIZE = 10;
    static final String APP = "http://api.app.example", H5 = "http://h5.example";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    // 需要登录的接口：没有有效 token/uid 时回 99999
    static final Set<String> USER_PATHS = new HashSet<>(Arrays.asList("/user/setpassword", "/article/usercategory",
            "/user/personalcenter", "/getmoney/isreadygetmoney", "/user/newuserreward", "/user/changeguide",
            "/pupil/getshareinfo", "/pupil/index", "/pupil/pupil", "/pupil/pupil2", "/user/incomeinfo",
            "/article/getcheckarticlelist", "/article/getsharearticlelist", "/getmoney/gatheringcenter",
            "/getmoney/getmoney", "/getmoney/getmoneylist", "/user/personalinfo", "/getmoney/bindwechat"));
    static volatile SSLContext sslContext;

    final JsonObject seed;
    final List<JsonObject> articles = new ArrayList<>();
    final List<User> users = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>(); // phone + "/" + type -> code
    final Random random = new Random();
    int nextId = 1001;

    /** UserInfo 的字段原样输出；transient 字段是服务端状态 */
    static class User {
        String id, show_id, token, headimg = "", nickname = "", realname = "", sex = "", birthday = "", qq = "", phone = "";
        transient String password, master = "", registerTime;
        transient long money, frozen; // 分
        transient boolean rewardClaimed, isGuide = true;
        transient List<Integer> categoryOrder;
        transient final List<Income> records = new ArrayList<>();
        transient final List<Object> withdrawals = new ArrayList<>(), history = new ArrayList<>(), shares = new ArrayList<>();
        transient final Set<Integer> read = new HashSet<>(), shared = new HashSet<>();
    }

    static class Income {
        transient int type;
        transient long cents;
        String title, time, money;
    }

    interface Task {
        void run() throws Exception;
    }

    /** Starts the stand-in once per JVM and points the JVM's proxies at it; returns the http port. */
    public static int start() throws IOException {
        synchronized (System.getProperties()) {
            String started = System.getProperty("backend.httpPort");
            if (started != null) {
                return Integer.parseInt(started);
            }
            System.setProperty("java.awt.headless", "true");
            String seedPath = System.getProperty("backend.seed", "stubs/backend/seed.json");
            BackendServer backend = new BackendServer(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
            HttpServer http = HttpServer.create(new InetSocketAddress(LOOPBACK, Integer.getInteger("backend.port", 0)), 50);
            http.createContext("/", backend::handle);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-http");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            int httpPort = http.getAddress().getPort();
            ServerSocket tls = new ServerSocket(Integer.getInteger("backend.tlsPort", 0), 50, LOOPBACK);
            daemon(() -> {
                while (true) {
                    Socket s = tls.accept();
                    daemon(() -> tunnel(s, httpPort));
                }
            });
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(httpPort));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(tls.getLocalPort()));
            System.setProperty("http.nonProxyHosts", "");
            System.setProperty("backend.tlsPort", String.valueOf(tls.getLocalPort()));
            System.setProperty("backend.httpPort", String.valueOf(httpPort));
            return httpPort;
        }
    }

    /** The last SMS code sent to this phone (any type), or null. */
    public static String lastSmsCode(String phone) {
        return System.getProperty("backend.sms." + phone);
    }

    /** "http" or "https": how the last request for this path (lower case) came. */
    public static String lastScheme(String path) {
        return System.getProperty("backend.scheme." + path);
    }

    /** The code drawn on the last captcha image served, or null. */
    public static String lastCaptcha() {
        return System.getProperty("backend.captcha");
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend http port " + System.getProperty("backend.httpPort") + ", tls port " + System.getProperty("backend.tlsPort"));
    }

    BackendServer(String json) {
        seed = GSON.fromJson(json, JsonObject.class);
        seed.getAsJsonObject("init").add("share_app", seed.get("shareApps"));
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            articles.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = GSON.fromJson(o, User.class);
            u.token = token();
            u.password = o.get("password").getAsString();
            u.master = o.get("master").getAsString();
            u.registerTime = o.get("register_time").getAsString();
            u.money = cents(o.get("money").getAsString());
            for (JsonElement r : o.getAsJsonArray("records")) {
                JsonObject ro = r.getAsJsonObject();
                Income in = GSON.fromJson(ro, Income.class);
                in.type = ro.get("type").getAsInt();
                in.cents = cents(in.money);
                u.records.add(in);
            }
            users.add(u);
            nextId = Math.max(nextId, Integer.parseInt(u.id) + 1);
        }
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            copy(ex.getRequestBody(), body);
            if (type == null || type.contains("urlencoded")) {
                parse(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
            }
            String path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT);
            // 经 CONNECT 隧道来的请求是 origin-form（无 scheme），即 https
            System.setProperty("backend.scheme." + path, ex.getRequestURI().getScheme() == null ? "https" : "http");
            synchronized (this) {
                serve(ex, path, p);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    void serve(HttpExchange ex, String path, Map<String, String> p) throws Exception {
        User u = who(p.get("token"), p.get("uid"));
        if (path.equals("/login/getimageverify")) {
            png(ex, captcha());
        } else if (path.equals("/pupil/getqrcode")) {
            png(ex, qr(invite(u)));
        } else if (path.equals("/static/info")) {
            html(ex, infoPage(p.get("type")));
        } else if (path.equals("/common/sharetocircle")) {
            html(ex, page(p.getOrDefault("title", ""), "<img src=\"" + esc(p.getOrDefault("icon", "")) + "\" width=\"80\"><h2>" + esc(p.getOrDefault("title", ""))
                    + "</h2><p>" + esc(p.getOrDefault("content", "")) + "</p><a href=\"" + esc(p.getOrDefault("url", "")) + "\">查看详情</a>"));
        } else if (path.equals("/invite")) {
            JsonObject s = seed.getAsJsonObject("share");
            html(ex, page(str(s, "title"), "<h2>" + esc(str(s, "title")) + "</h2><p>" + esc(str(s, "describe")) + "</p><p>邀请码："
                    + esc(p.getOrDefault("u", "")) + "</p><a href=\"" + APP + "/download/app.apk\">立即下载</a>"));
        } else if (path.matches("/article/\\d+")) {
            Map<String, String> c = cookies(ex);
            String html = articlePage(Integer.parseInt(path.substring(9)), u != null ? u : who(c.get("token"), c.get("uid")), p.get("from"));
            if (html == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                html(ex, html);
            }
        } else if (path.matches(".*\\.(png|jpg|jpeg|gif|webp)")) {
            png(ex, solid(path));
        } else if (path.endsWith(".apk") || path.startsWith("/patch/")) {
            String patch = System.getProperty("backend.patch");
            send(ex, 200, "application/vnd.android.package-archive",
                    patch != null && path.startsWith("/patch/") ? Files.readAllBytes(Paths.get(patch)) : smallApk());
        } else {
            Object reply = api(path, p, u);
            if (reply == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- JSON API

    Object api(String path, Map<String, String> p, User u) {
        switch (path) {
            case "/version/getpatch":
                String patch = System.getProperty("backend.patch");
                return ok(row("version_code", "", "hash", "", "patch_url", patch == null ? "" : APP + "/patch/" + Paths.get(patch).getFileName()));
            case "/user/direct":
                return ok(u != null ? u : newUser(p.getOrDefault("master", "")));
            case "/version/init":
                return ok(seed.get("init"));
            case "/login/login":
                User byPhone = byPhone(p.get("phone"));
                if (byPhone == null || byPhone.password == null || !byPhone.password.equals(p.get("password"))) {
                    return bare(1, "手机号或密码错误");
                }
                byPhone.token = token();
                return reply(0, "登录成功", byPhone);
            case "/login/register":
                return register(p, u);
            case "/login/sendverify":
                return sendVerify(p);
            case "/login/forgetpassword":
                User forgot = byPhone(p.get("phone"));
                if (forgot == null) {
                    return bare(1, "该手机号未注册");
                }
                if (!checkSms(p.get("phone"), "forgetPassword", p.get("verify"))) {
                    return bare(1, "短信验证码错误");
                }
                String bad = badPassword(p);
                if (bad != null) {
                    return bare(1, bad);
                }
                forgot.password = p.get("password");
                forgot.token = token();
                smsCodes.remove(p.get("phone") + "/forgetPassword");
                return bare(0, "密码已重置");
            case "/article/category":
                List<JsonElement> channels = new ArrayList<>();
                for (JsonElement c : seed.getAsJsonArray("channels")) {
                    channels.add(c);
                }
                if (u != null && u.categoryOrder != null) {
                    List<Integer> order = u.categoryOrder;
                    channels.sort((a, b) -> Integer.compare(rank(order, a), rank(order, b)));
                }
                return ok(channels);
            case "/article/articlelist":
                List<Object> rows = new ArrayList<>();
                for (JsonObject a : articles) {
                    String category = p.getOrDefault("category_id", "");
                    if (category.equals(str(seed, "recommend")) || category.equals(str(a, "category"))) {
                        rows.add(row("type", str(a, "type"), "title", str(a, "title"), "readnum", str(a, "readnum"),
                                "reward", str(a, "reward"), "img", a.get("img"), "url", APP + "/article/" + str(a, "id")));
                    }
                }
                return ok(page(rows, p));
            case "/version/getbanner":
            case "/version/getpopup":
                return ok(popup(u));
            case "/user/analytics":
                return bare(0, "");
        }
        if (!USER_PATHS.contains(path)) {
            return null;
        }
        if (u == null) {
            return bare(99999, "登录已失效，请重新登录");
        }
        switch (path) {
            case "/user/setpassword":
                if (u.password == null || !u.password.equals(p.get("oldPassword"))) {
                    return bare(1, "原密码错误");
                }
                String bad = badPassword(p);
                if (bad != null) {
                    return bare(1, bad);
                }
                u.password = p.get("password");
                u.token = token();
                return bare(0, "密码修改成功，请重新登录");
            case "/article/usercategory":
                List<Integer> order = new ArrayList<>();
                try {
                    for (String id : p.getOrDefault("category_order", "").split(",")) {
                        order.add(Integer.valueOf(id.trim()));
                    }
                } catch (NumberFormatException e) {
                    return bare(1, "栏目参数错误");
                }
                u.categoryOrder = order;
                return bare(0, "保存成功");
            case "/user/personalcenter":
                return ok(row("user", u, "tip", str(seed, "withdrawTip"), "money", yuan(u.money), "studentNum", String.valueOf(pupils(u.id).size()),
                        "currency", "元", "share_app", seed.get("shareApps"), "shareType", str(seed, "shareType")));
            case "/getmoney/isreadygetmoney":
                if (u.realname.isEmpty() || u.sex.isEmpty() || u.birthday.isEmpty() || u.qq.isEmpty()) {
                    return bare(40001, "请先完善个人资料");
                }
                if (u.nickname.isEmpty()) {
                    return bare(40002, "请先绑定微信");
                }
                return bare(0, "");
            case "/user/newuserreward":
                if (u.rewardClaimed) {
                    return bare(1, "新人红包已领取");
                }
                JsonObject reward = seed.getAsJsonObject("newUserReward");
                u.rewardClaimed = true;
                income(u, 3, str(reward, "sysname"), cents(str(reward, "money")));
                return ok(reward);
            case "/user/changeguide":
                u.isGuide = !"0".equals(p.get("is_guide"));
                return bare(0, "");
            case "/pupil/getshareinfo":
                JsonObject share = seed.getAsJsonObject("share"), poster = seed.getAsJsonObject("poster");
                String link = invite(u);
                return ok(row("shareData", row("url", link, "title", str(share, "title"), "describe", str(share, "describe"), "img", str(share, "img"), "pyq", link + "&f=pyq"),
                        "is_guide", u.isGuide, "share_app", seed.get("shareApps"), "banner", seed.get("banners"),
                        "studentReward", seed.get("studentReward"), "studentTip", seed.get("studentTip"),
                        "pyqData", row("register_money", str(poster, "register_money"), "haibao_wenan", str(poster, "haibao_wenan"), "haibao_link", link, "haibao_qr_link", link)));
            case "/pupil/index":
                long all = 0, today = 0;
                String day = date();
                for (Income r : u.records) {
                    if (r.type == 2) {
                        all += r.cents;
                        today += r.time.startsWith(day) ? r.cents : 0;
                    }
                }
                List<User> ranked = new ArrayList<>(users);
                ranked.sort((a, b) -> Long.compare(earned(b), earned(a)));
                List<Object> incomeRank = new ArrayList<>();
                for (User x : ranked.subList(0, Math.min(PAGE_SIZE, ranked.size()))) {
                    if (earned(x) > 0) {
                        incomeRank.add(row("nickname", x.nickname, "phone", masked(x.phone),
                                "show_id", x.show_id, "income", yuan(earned(x)), "headimg", x.headimg));
                    }
                }
                return ok(row("income", yuan(all), "todayIncome", yuan(today), "broadcast", broadcast(), "incomeRank", incomeRank));
            case "/pupil/pupil":
            case "/pupil/pupil2":
                String master = path.endsWith("2") || p.getOrDefault("userid", "").isEmpty() ? u.id : p.get("userid");
                List<Object> pupils = new ArrayList<>();
                for (User x : pupils(master)) {
                    int num = pupils(x.id).size();
                    if (path.endsWith("pupil") || num > 0) {
                        pupils.add(row("id", x.id, "show_id", x.show_id, "headimg", x.headimg, "realname", x.realname,
                                "user_status", x.phone.isEmpty() ? "未激活" : "已激活", "register_time", x.registerTime.substring(0, 10), "num", String.valueOf(num)));
                    }
                }
                return ok(page(pupils, p));
            case "/user/incomeinfo":
                List<Income> records = new ArrayList<>();
                for (Income r : u.records) {
                    if ("0".equals(p.getOrDefault("type", "0")) || String.valueOf(r.type).equals(p.get("type"))) {
                        records.add(r);
                    }
                }
                return ok(page(records, p));
            case "/article/getcheckarticlelist":
                return ok(page(u.history, p));
            case "/article/getsharearticlelist":
                return ok(page(u.shares, p));
            case "/getmoney/gatheringcenter":
                List<Object> moneyData = new ArrayList<>();
                moneyData.add(row("money", yuan(u.money), "remark", "可提现", "redRemark", "", "currencyMoney", yuan(u.money)));
                if (u.frozen > 0) {
                    moneyData.add(row("money", yuan(u.frozen), "remark", "审核中", "redRemark", "", "currencyMoney", yuan(u.frozen)));
                }
                return ok(row("currency", "元", "tip", str(seed, "withdrawTip"), "gatheringList", seed.get("gatheringList"), "moneyData", moneyData,
                        "money", yuan(u.money), "frozenMoney", yuan(u.frozen), "currencyMoney", yuan(u.money), "currencyFrozenMoney", yuan(u.frozen)));
            case "/getmoney/getmoney":
                long amount;
                try {
                    amount = cents(p.get("money"));
                } catch (RuntimeException e) {
                    amount = 0;
                }
                if (amount <= 0) {
                    return bare(1, "请输入提现金额");
                }
                if (amount > u.money) {
                    return bare(1, "余额不足");
                }
                u.money -= amount;
                u.frozen += amount;
                u.withdrawals.add(0, row("title", "<font color='#ff0000'>审核中</font>", "date", now(), "money", "-" + yuan(amount), "remark", ""));
                return bare(0, "提现申请已提交");
            case "/getmoney/getmoneylist":
                return ok(page(u.withdrawals, p));
            case "/user/personalinfo":
                u.realname = keep(p.get("realname"), u.realname);
                u.sex = "1".equals(p.get("sex")) ? "男" : "2".equals(p.get("sex")) ? "女" : u.sex; // 资料页原样显示 sex，存显示文字
                u.birthday = keep(p.get("birthday"), u.birthday).replace('/', '-');
                u.qq = keep(p.get("qq"), u.qq);
                return bare(0, "保存成功");
            case "/getmoney/bindwechat":
                if (p.getOrDefault("code", "").isEmpty()) {
                    return bare(40002, "微信授权失败，请重试");
                }
                u.nickname = "微信用户" + p.get("code"); // 没有微信：授权码代表授权的微信号
                u.headimg = APP + "/avatar/" + u.id + ".png";
                return reply(0, "绑定成功", u);
        }
        return null;
    }

    Object register(Map<String, String> p, User u) {
        String phone = p.get("phone");
        if (byPhone(phone) != null) {
            return bare(1, "该手机号已注册");
        }
        if (!checkSms(phone, "register", p.get("verify"))) {
            return bare(1, "短信验证码错误");
        }
        String bad = badPassword(p);
        if (bad != null) {
            return bare(1, bad);
        }
        if (u == null || !u.phone.isEmpty()) { // 设备账号没有手机号时直接绑定到它上面
            u = newUser("");
        }
        u.phone = phone;
        u.password = p.get("password");
        u.token = token();
        smsCodes.remove(phone + "/register");
        return reply(0, "注册成功", u);
    }

    Object sendVerify(Map<String, String> p) {
        String phone = p.getOrDefault("phone", ""), type = p.get("type"), captcha = lastCaptcha();
        if (captcha == null || !captcha.equalsIgnoreCase(p.get("verify"))) {
            return bare(40008, "图形验证码错误");
        }
        if (!phone.matches("1\\d{10}")) {
            return bare(1, "手机号格式错误");
        }
        if ("register".equals(type) && byPhone(phone) != null) {
            return bare(1, "该手机号已注册");
        }
        if ("forgetPassword".equals(type) && byPhone(phone) == null) {
            return bare(1, "该手机号未注册");
        }
        if (!"register".equals(type) && !"forgetPassword".equals(type)) {
            return bare(1, "验证码类型错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "/" + type, code);
        // No SMS is sent: the code exists only in smsCodes and in this system property, which
        // lastSmsCode reads so tests can type it in.
        System.setProperty("backend.sms." + phone, code);
        return bare(0, "验证码已发送");
    }

    Object popup(User u) {
        JsonObject banner = seed.getAsJsonObject("smallBanner"), update = seed.getAsJsonObject("update"), reward = seed.getAsJsonObject("newUserReward");
        int updateType = Integer.getInteger("backend.update", update.get("type").getAsInt());
        boolean offerReward = u != null && !u.rewardClaimed, offerUpdate = !offerReward && updateType != 0;
        boolean notice = Boolean.getBoolean("backend.notice") || seed.getAsJsonObject("init").get("is_popup").getAsInt() == 1;
        return row("popup_type", offerReward ? 2 : offerUpdate ? 1 : notice ? 3 : 0, "type", offerUpdate ? updateType : 0,
                "is_start", offerReward ? 2 : 0, "name", offerReward ? str(reward, "sysname") : "", "apk_url", APP + "/download/app.apk",
                "title", offerUpdate ? str(update, "title") : "", "upgrade_point", offerUpdate ? str(update, "upgrade_point") : "",
                "is_banner", banner.get("is_banner").getAsInt(), "icon", str(banner, "icon"), "url", str(banner, "url"));
    }

    // ---------------------------------------------------------------- state helpers

    User newUser(String master) {
        User u = new User();
        u.id = String.valueOf(nextId++);
        u.show_id = String.valueOf(799000 + Integer.parseInt(u.id));
        u.token = token();
        u.registerTime = now();
        User inviter = find(master);
        if (inviter != null) {
            u.master = inviter.id;
            income(inviter, 2, "邀请好友奖励", cents(str(seed, "inviteReward")));
        }
        users.add(u);
        return u;
    }

    User who(String token, String uid) {
        for (User u : users) {
            if (token != null && token.equals(u.token) && (uid == null || uid.equals(u.id))) {
                return u;
            }
        }
        return null;
    }

    User byPhone(String phone) {
        for (User u : users) {
            if (phone != null && !phone.isEmpty() && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    /** 收徒页跑马灯：所有用户最近的收入和提现记录（谁、做了什么、多少钱），新的在前 */
    List<String> broadcast() {
        List<String[]> lines = new ArrayList<>(); // {时间, 文字}
        for (int i = users.size() - 1; i >= 0; i--) { // 同一分钟里后注册的用户在前
            User x = users.get(i);
            String phone = masked(x.phone), who = "用户" + (phone.isEmpty() ? x.show_id : phone);
            for (Income r : x.records) {
                lines.add(new String[]{r.time, who + (r.type == 2 ? "刚刚收了1个徒弟" : "刚刚获得" + r.title + plain(r.money) + "元")});
            }
            for (Object w : x.withdrawals) {
                Map<?, ?> m = (Map<?, ?>) w;
                lines.add(new String[]{(String) m.get("date"), who + "刚刚提现" + plain((String) m.get("money")) + "元"});
            }
        }
        lines.sort((a, b) -> b[0].compareTo(a[0]));
        List<String> texts = new ArrayList<>();
        for (String[] line : lines.subList(0, Math.min(PAGE_SIZE, lines.size()))) {
            texts.add(line[1]);
        }
        return texts;
    }

    /** "13800000001" -> "138****0001"; no phone -> "" */
    static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : "";
    }

    /** "+1.00" / "-5.00" -> "1" / "5" */
    static String plain(String money) {
        return new BigDecimal(money.substring(1)).stripTrailingZeros().toPlainString();
    }

    /** master 是邀请人的 show_id 或 id */
    User find(String master) {
        for (User u : users) {
            if (master != null && !master.isEmpty() && (master.equals(u.show_id) || master.equals(u.id))) {
                return u;
            }
        }
        return null;
    }

    List<User> pupils(String masterId) {
        List<User> list = new ArrayList<>();
        for (User u : users) {
            if (u.master.equals(masterId)) {
                list.add(0, u);
            }
        }
        return list;
    }

    static long earned(User u) {
        long sum = 0;
        for (Income r : u.records) {
            sum += r.cents;
        }
        return sum;
    }

    static void income(User u, int type, String title, long cents) {
        Income in = new Income();
        in.type = type;
        in.cents = cents;
        in.title = title;
        in.time = now();
        in.money = "+" + yuan(cents);
        u.money += cents;
        u.records.add(0, in);
    }

    boolean checkSms(String phone, String type, String code) {
        return code != null && code.equals(smsCodes.get(phone + "/" + type));
    }

    static String badPassword(Map<String, String> p) {
        String password = p.get("password");
        if (password == null || password.length() < 6) {
            return "密码至少6位";
        }
        return p.containsKey("rePassword") && !password.equals(p.get("rePassword")) ? "两次密码不一致" : null;
    }

    static int rank(List<Integer> order, JsonElement channel) {
        int i = order.indexOf(channel.getAsJsonObject().get("id").getAsInt());
        return i < 0 ? Integer.MAX_VALUE : i;
    }

    static <T> List<T> page(List<T> list, Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    static String invite(User u) {
        return H5 + "/invite?u=" + (u == null ? "" : u.show_id);
    }

    static String keep(String value, String old) {
        return value == null || value.isEmpty() ? old : value;
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static long cents(String yuan) {
        return Math.round(Double.parseDouble(yuan) * 100);
    }

    static String yuan(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    static String date() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static Object reply(int code, String msg, Object data) {
        return row("code", code, "msg", msg, "data", data);
    }

    static Object ok(Object data) {
        return reply(0, "", data);
    }

    static Object bare(int code, String msg) {
        return row("code", code, "msg", msg);
    }

    // ---------------------------------------------------------------- pages, images and articles

    String articlePage(int id, User reader, String from) {
        JsonObject a = null;
        for (JsonObject x : articles) {
            a = x.get("id").getAsInt() == id ? x : a;
        }
        if (a == null) {
            return null;
        }
        a.addProperty("readnum", a.get("readnum").getAsInt() + 1);
        String url = APP + "/article/" + id, img = a.getAsJsonArray("img").get(0).getAsString();
        if (reader != null && reader.read.add(id)) { // 阅读记录 + 阅读奖励，每篇一次
            reader.history.add(0, row("title", str(a, "title"), "time", now(), "income", str(a, "reward"), "img", img, "url", url));
            income(reader, 1, "阅读奖励", cents(str(a, "reward")));
        }
        User sharer = find(from);
        if (sharer != null && sharer != reader && sharer.shared.add(id)) { // 通过分享链接打开：记入分享者的分享列表
            sharer.shares.add(0, row("title", str(a, "title"), "time", now(), "income", "0.00", "img", img, "url", url));
        }
        StringBuilder body = new StringBuilder("<h2>" + esc(str(a, "title")) + "</h2><p style=\"color:#999\">阅读 " + str(a, "readnum") + "</p>");
        for (JsonElement i : a.getAsJsonArray("img")) {
            body.append("<img src=\"").append(esc(i.getAsString())).append("\" style=\"width:100%\">");
        }
        for (JsonElement t : a.getAsJsonArray("text")) {
            body.append("<p>").append(esc(t.getAsString())).append("</p>");
        }
        Gson js = new Gson();
        String link = reader == null ? url : url + "?from=" + reader.show_id;
        body.append("<button onclick=\"share(1)\">分享给好友</button> <button onclick=\"share(2)\">分享到朋友圈</button>")
                .append("<script>function share(t){if(window.webViewBridge)window.webViewBridge.share(").append(js.toJson(link)).append(",")
                .append(js.toJson(str(a, "title"))).append(",").append(js.toJson(a.getAsJsonArray("text").get(0).getAsString())).append(",")
                .append(js.toJson(img)).append(",t);}</script>");
        return page(str(a, "title"), body.toString());
    }

    String infoPage(String type) {
        JsonObject info = seed.getAsJsonObject("info");
        JsonObject o = type != null && info.has(type) ? info.getAsJsonObject(type) : null;
        String title = o == null ? "说明" : str(o, "title");
        return page(title, "<h2>" + esc(title) + "</h2>" + (o == null ? "<p>暂无内容</p>" : str(o, "body"))
                + "<script>var num=0;function addNum(){num++;return num;}</script>");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>"
                + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    BufferedImage captcha() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(chars.charAt(random.nextInt(chars.length())));
        }
        System.setProperty("backend.captcha", code.toString());
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(0xFFFFFF)));
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(random.nextInt(0x808080)));
            g.drawString(code.substring(i, i + 1), 8 + i * 23, 30);
        }
        g.dispose();
        return img;
    }

    static BufferedImage qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, Collections.singletonMap(EncodeHintType.MARGIN, 1));
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        return img;
    }

    static BufferedImage solid(String path) {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xFFFF) / 65536f, 0.45f, 0.9f));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        return img;
    }

    /**
     * The served package is only a zip holding a one-line manifest, not an installable APK; a real
     * file is sent only for /patch/ paths, and only when backend.patch names one.
     */
    static byte[] smallApk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write("Manifest-Version: 1.0\r\n".getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    static void png(HttpExchange ex, BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.setUseCache(false);
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    static void html(HttpExchange ex, String html) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    static void parse(String s, Map<String, String> p) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.putIfAbsent(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    static String decode(String s) throws UnsupportedEncodingException {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) { // 分享页的 title/content 未编码
            return s;
        }
    }

    static Map<String, String> cookies(HttpExchange ex) {
        Map<String, String> c = new HashMap<>();
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        for (String h : headers == null ? Collections.<String>emptyList() : headers) {
            for (String kv : h.split(";")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    c.putIfAbsent(kv.substring(0, i).trim(), kv.substring(i + 1).trim());
                }
            }
        }
        return c;
    }

    // ---------------------------------------------------------------- TLS: CONNECT tunnel to the http port

    static void tunnel(Socket s, int httpPort) throws Exception {
        InputStream in = s.getInputStream();
        int last = 0;
        while (last != 0x0D0A0D0A) { // CONNECT host:port 请求头读到空行
            int b = in.read();
            if (b < 0) {
                s.close();
                return;
            }
            last = (last << 8) | b;
        }
        s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        SSLSocket ssl = (SSLSocket) sslContext().getSocketFactory().createSocket(s, "127.0.0.1", s.getPort(), true);
        ssl.setUseClientMode(false);
        Socket plain = new Socket(Proxy.NO_PROXY);
        plain.connect(new InetSocketAddress(LOOPBACK, httpPort));
        daemon(() -> pipe(plain.getInputStream(), ssl.getOutputStream(), ssl, plain));
        pipe(ssl.getInputStream(), plain.getOutputStream(), ssl, plain);
    }

    /**
     * Built on the first CONNECT with the JDK's own provider. Robolectric puts Conscrypt first at each test's setup, and the JDK's TLS
     * classes fail their static init (EC groups) behind it, for good: Conscrypt steps aside while they initialize. Behind Conscrypt the
     * handshake can't make X25519 keys either, so the server offers the NIST curves only.
     */
    static SSLContext sslContext() throws Exception {
        synchronized (BackendServer.class) {
            if (sslContext == null) {
                System.setProperty("jdk.tls.namedGroups", "secp256r1,secp384r1");
                Provider conscrypt = Security.getProvider("Conscrypt");
                int position = Arrays.asList(Security.getProviders()).indexOf(conscrypt) + 1;
                Security.removeProvider("Conscrypt");
                try {
                    sslContext = newSslContext();
                } finally {
                    if (conscrypt != null) {
                        Security.insertProviderAt(conscrypt, position);
                    }
                }
            }
            return sslContext;
        }
    }

    static SSLContext newSslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(kmf.getKeyManagers(), new TrustManager[0], SecureRandom.getInstance("DRBG", "SUN"));
        context.createSSLEngine(); // runs the static init
        return context;
    }

    static void pipe(InputStream in, OutputStream out, Socket a, Socket b) throws IOException {
        try {
            copy(in, out);
        } finally {
            a.close();
            b.close();
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            out.flush();
        }
    }

    static void daemon(Task task) {
        Thread t = new Thread(() -> {
            try {
                task.run();
            } catch (Exception e) {
                if (!(e instanceof SocketException)) {
                    System.err.println("backend: " + e);
                }
            }
        }, "backend-tls");
        t.setDaemon(true);
        t.start();
    }
}

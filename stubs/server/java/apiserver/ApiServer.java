/*
 * Stand-in for the app's own API server (not available here): a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers QMethod's JSON POSTs at /api/<path> and multipart uploads at
 * /api/interface/imgs-uploads, in the envelope that QCallback reads. What the app sends (users,
 * tokens, SMS codes, follows ...) is kept in memory; content comes from the data file
 * /apiserver/data.json on the class path, filtered and paginated per request. Any GET under
 * /files/ answers an uploaded file or a generated solid-colour PNG; GETs of the app's own image paths
 * under /api/ (QR code, posters) are answered by Ambassador.image. Data strings that begin with
 * "/files/" are turned into this server's absolute URLs; paths written without the leading slash
 * are the ones the app joins to a fixed image host itself.
 *
 * Codes: "0" success, "204" token missing or unknown where a login is needed, "2" a refusal (the
 * app reads "1" as "go to the login screen" on most screens, so refusals do not use it).
 * To add an endpoint: one ROUTES line and one handler method taking a Req.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ApiServer {

    /** A refused request, answered as {"code": code, "msg": msg}. */
    static class Refusal extends Exception {
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        JsonObject handle(Req req) throws Refusal;
    }

    /** The endpoints of one part of the app, in their own class and data file /apiserver/NAME.json. */
    interface Area {
        void routes(Map<String, Handler> routes);

        /** Clears what the area keeps, at each start. */
        default void reset() {
        }
    }

    private static final Area[] AREAS = {new Account(), new Home(), new Courses(), new News(), new Buying(), new Live(),
            new Shop(), new Points(), new Friends(), new Tools(), new Ambassador(), new Sales()};

    /** Path under /api/ → handler; the comment gives the request id the app uses. */
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();

    static {
        ROUTES.put("user/sendSMSCode", ApiServer::sendSmsCode);      // 1006 getCode
        ROUTES.put("user/loginBySms", ApiServer::loginBySms);        // 1007 loginCode
        ROUTES.put("user/login", ApiServer::login);                  // 1001 login
        ROUTES.put("user/register", ApiServer::register);            // 1003 register
        ROUTES.put("user/checkPhoneIsExist", ApiServer::checkPhone); // 1002 checkPhone
        ROUTES.put("user/getSpreadInfoByUid", ApiServer::spreaderById); // 1161 userInfoById
        ROUTES.put("user/getUserInfo", ApiServer::userInfo);         // 1128 userInfo
        ROUTES.put("user/checkAppVersion", ApiServer::checkVersion); // 1149 setCheckVersion
        ROUTES.put("user/heart", ApiServer::heart);                  // 1139 setUserHeart
        ROUTES.put("push/index/statis", ApiServer::newsNum);         // 1511 getNewsNum
        ROUTES.put("user/getContent", ApiServer::rules);             // 1613 getLevel
        ROUTES.put("index/getBanner", ApiServer::banners);           // 1114 getBanner
        ROUTES.put("index/icon", ApiServer::icons);                  // 1116 getIcon
        ROUTES.put("index/getAdvert", ApiServer::advert);            // 1121 getAdvert
        ROUTES.put("index/openAd", ApiServer::openAd);               // 1411 getOpenAd
        ROUTES.put("angel/angelUpUp", ApiServer::levelUp);          // 1616 getUpLv
        ROUTES.put("seedinggroup/today/live", ApiServer::todayLive); // 1938 getEveryDayStudyList
        ROUTES.put("index/isFree/list", ApiServer::courses);         // 1115/1167 getPublicList(More)
        ROUTES.put("medi/list", ApiServer::news);                    // 1125/1174 getMedicine(More)
        ROUTES.put("tree/isIndex/list", ApiServer::treeByName);      // 1117 getIndex
        ROUTES.put("tree/types", ApiServer::courseTypes);            // 1937 getTreeType
        ROUTES.put("xingyou/momentshead", ApiServer::userHead);      // 1708 getFriendsTopMsg
        ROUTES.put("interface/imgs-uploads", ApiServer::upload);     // QMethod.POST_FILES
        ROUTES.put("oss/getImgUploadToken", ApiServer::ossToken);    // 1158 upLoad
        ROUTES.put("oss/getVideoUploadToken", ApiServer::ossToken);  // 1690 upLoadVideo
        ROUTES.put("everydaystudy/everydaystudyList", ApiServer::lessons);        // 1722 getEveryDayStudyLists
        ROUTES.put("everydaystudy/everydaystudybrowse", ApiServer::lessonPlayed); // 1725 getEveryDayRecord
        ROUTES.put("index/search/keyword", ApiServer::hotWords);     // 1227 searchHot
        ROUTES.put("index/search", ApiServer::search);               // 1226 search
        ROUTES.put("businessDizong/dizongJiesuanDetailList", ApiServer::settlements); // 1685 diZongAccountCash
        ROUTES.put("user/sign/list", ApiServer::signList);          // 1122 getSignList
        ROUTES.put("user/sign/add", ApiServer::signIn);             // 1123 sign
        ROUTES.put("clazz/hbviporangel", ApiServer::posterInfo);    // 1611 getShareHBInfo (goodsId 1/2/3)
        ROUTES.put("businessDizong/businessDizongIndex", ApiServer::landIndex); // 1676 landManagerIndex
        ROUTES.put("xingyou/momentsList", ApiServer::moments);      // 1692 getFriendsList
        for (Area area : AREAS) {
            area.routes(ROUTES);
        }
    }

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    private static String base;
    private static JsonObject data;
    private static int nextUserId;
    private static int nextUpload;
    private static final Map<String, JsonObject> users = new LinkedHashMap<>();     // id → user (User fields + password)
    private static final Map<String, String> tokens = new HashMap<>();              // token → user id
    static final Map<String, String> smsCodes = new HashMap<>();            // phone → code not yet used
    static final Map<String, Set<String>> follows = new HashMap<>();        // user id → ids followed
    static final Map<String, Set<String>> readNotices = new HashMap<>();    // user id → notice ids read
    private static final Map<String, Long> onlineSeconds = new HashMap<>();         // user id → seconds reported
    private static final Map<String, byte[]> uploads = new HashMap<>();             // /files/up/... and /files/oss/... → bytes
    private static final Map<String, Set<String>> signs = new HashMap<>();          // user id → days signed (yyyy-MM-dd)
    private static final Map<String, String> shownLevels = new HashMap<>();         // user id → ambassador level last announced
    private static final Map<String, List<JsonObject>> kept = new HashMap<>();      // table name → rows the app added

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in: http://127.0.0.1:" + port + "/api/  (-Djuxiangyuan.api=http://127.0.0.1:" + port + "/api/)");
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) with fresh state; returns the port. */
    public static int start(int port) throws IOException {
        stop();
        synchronized (ApiServer.class) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            reset();
            server.createContext("/", ApiServer::exchange);
            server.start();
            return server.getAddress().getPort();
        }
    }

    /** Stops the server; not under the class's lock, which a request still being answered may wait for. */
    public static void stop() {
        HttpServer running;
        synchronized (ApiServer.class) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /** A new token of the data file's user with this phone (a test signing in without the screens). */
    public static synchronized String session(String phone) {
        return str(session(userByPhone(phone)).getAsJsonObject("data"), "token");
    }

    /** The SMS code last issued to this phone and not yet used, or null. */
    public static synchronized String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Sets a field of the data file's user with this phone (a test's own call: VIP, ambassador, balance ...). */
    public static synchronized void setUserField(String phone, String key, String value) {
        userByPhone(phone).addProperty(key, value);
    }

    /** Marks something bought for the user with this phone (a test's own call; payments here answer unpaid). */
    public static synchronized void markBought(String phone, String kind, String id) {
        buy(str(userByPhone(phone), "id"), kind, id);
    }

    /**
     * Rows that the app's requests added to a table shared by several areas, kept until the next start:
     * "purchases" {userId, kind ("course", "package", "live", "offline", "goods" ...), objectId, time},
     * "scores" {userId, points (+/-), action, time}; an area may keep its own tables here too.
     */
    static List<JsonObject> kept(String table) {
        return kept.computeIfAbsent(table, k -> new ArrayList<>());
    }

    static void buy(String userId, String kind, String id) {
        if (!bought(userId, kind, id)) {
            kept("purchases").add(obj("userId", userId, "kind", kind, "objectId", id, "time", now()));
        }
    }

    static boolean bought(String userId, String kind, String id) {
        return kept("purchases").stream().anyMatch(p -> str(p, "userId").equals(userId) && str(p, "kind").equals(kind)
                && str(p, "objectId").equals(id));
    }

    /** Adds points (negative to take them) for an action of the user. */
    static void addScore(String userId, int points, String action) {
        kept("scores").add(obj("userId", userId, "points", String.valueOf(points), "action", action, "time", now()));
    }

    /**
     * The user did a points task ("sign", "share", "video", "publish" ...): adds the points of the data
     * file's "tasks" row of that action, at most its "times" (default 1) a day.
     */
    static void didTask(String userId, String action) {
        if (!data.has("tasks")) {
            return;
        }
        String today = LocalDate.now().toString();
        for (JsonObject task : table("tasks")) {
            long done = kept("scores").stream().filter(s -> str(s, "userId").equals(userId) && str(s, "action").equals(action)
                    && str(s, "time").startsWith(today)).count();
            if (str(task, "action").equals(action) && done < number(str(task, "times"), 1)) {
                addScore(userId, number(str(task, "points"), 0), action);
            }
        }
    }

    /** The user's points: the data file's "score" plus what the kept changes add. */
    static int score(String userId) {
        JsonObject user = users.getOrDefault(userId, new JsonObject());
        return number(str(user, "score"), 0) + kept("scores").stream().filter(s -> str(s, "userId").equals(userId))
                .mapToInt(s -> number(str(s, "points"), 0)).sum();
    }

    /** The ids the user follows (kept by getFollow). */
    static Set<String> followed(String userId) {
        return follows.getOrDefault(userId, new HashSet<>());
    }

    /** The ids of the users that this user follows (the data file's "follows" rows and the app's follows). */
    static Set<String> follows(String userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    /** Every user: the data file's and the registered ones. */
    static List<JsonObject> users() {
        return new ArrayList<>(users.values());
    }

    /** The user of this id (a data file or a registered user), or null. */
    static JsonObject userById(String id) {
        return users.get(id);
    }

    static JsonObject data() {
        return data;
    }

    /** This server's absolute URL of a path beginning with "/". */
    static String url(String path) {
        return base + path;
    }

    private static void reset() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/data.json")) {
            if (in == null) {
                throw new IOException("/apiserver/data.json not on the class path");
            }
            data = expand(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
        }
        for (Area area : AREAS) {
            String name = "/apiserver/" + area.getClass().getSimpleName().toLowerCase() + ".json";
            try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
                if (in == null) {
                    continue;
                }
                // A table that data.json also has gets the area's rows appended.
                JsonObject more = expand(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
                for (String key : more.keySet()) {
                    if (data.has(key) && data.get(key).isJsonArray() && more.get(key).isJsonArray()) {
                        data.getAsJsonArray(key).addAll(more.getAsJsonArray(key));
                    } else {
                        data.add(key, more.get(key));
                    }
                }
            }
        }
        for (Area area : AREAS) {
            area.reset();
        }
        kept.clear();
        users.clear();
        tokens.clear();
        smsCodes.clear();
        follows.clear();
        readNotices.clear();
        onlineSeconds.clear();
        uploads.clear();
        signs.clear();
        shownLevels.clear();
        for (JsonObject s : table("signs")) {
            signs.computeIfAbsent(str(s, "userId"), k -> new HashSet<>()).add(str(s, "date"));
        }
        if (data.has("follows")) {
            table("follows").forEach(f -> follows(str(f, "userId")).add(str(f, "followId")));
        }
        nextUserId = 10001;
        nextUpload = 1;
        for (JsonObject u : table("users")) {
            users.put(str(u, "id"), u);
            nextUserId = Math.max(nextUserId, Integer.parseInt(str(u, "id")) + 1);
        }
    }

    // ============================== HTTP ==============================

    private static void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                byte[] file;
                synchronized (ApiServer.class) {
                    file = uploads.get(path);
                }
                String type = URLConnection.guessContentTypeFromName(path);
                if (file == null && type != null && type.startsWith("image/")) {
                    file = png(path);
                    type = "image/png";
                }
                send(ex, file == null ? 404 : 200, type, file == null ? new byte[0] : file);
                return;
            }
            // Any PUT under the bucket is stored without checking the request's signature, and the
            // ossCallback URL is never called, whereas OSS refuses a wrongly signed upload and
            // calls the callback after one.
            if ("PUT".equals(ex.getRequestMethod()) && path.startsWith("/" + BUCKET + "/")) {
                // An OSS upload (path-style, as the OSS SDK sends it to an IP endpoint): kept under /files/<objectKey>.
                byte[] file = ex.getRequestBody().readAllBytes();
                synchronized (ApiServer.class) {
                    uploads.put("/files/" + path.substring(BUCKET.length() + 2), file);
                }
                // The ETag here is the hex of Arrays.hashCode of the bytes, while OSS answers a
                // simple upload with the object's MD5.
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(file)) + "\"");
                send(ex, 200, null, new byte[0]);
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/api/")) {
                byte[] image;
                synchronized (ApiServer.class) {
                    image = Ambassador.image(path.substring(5), ex.getRequestURI().getRawQuery());
                }
                if (image != null) {
                    send(ex, image.length == 0 ? 403 : 200, "image/png", image);
                    return;
                }
            }
            Handler handler = path.startsWith("/api/") ? ROUTES.get(path.substring(5)) : null;
            if (!"POST".equals(ex.getRequestMethod()) || handler == null) {
                System.out.println("[apiserver] no such endpoint: " + path);
                send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(ex);
            JsonObject answer;
            synchronized (ApiServer.class) {
                try {
                    answer = handler.handle(req);
                } catch (Refusal r) {
                    answer = new JsonObject();
                    answer.addProperty("code", r.code);
                    answer.addProperty("msg", r.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A solid-colour PNG whose colour follows from the path. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** One request: the JSON body's values (or the raw multipart body) and the header token. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final String contentType;
        final byte[] body;
        final String headerToken;

        Req(HttpExchange ex) throws IOException {
            body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
            String token = ex.getRequestHeaders().getFirst("token");
            headerToken = token == null ? "" : token;
            if (contentType.startsWith("application/json") && body.length > 0) {
                JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (String key : json.keySet()) {
                    JsonElement v = json.get(key);
                    params.put(key, v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        /** The user of the body's token (or the header's); null when there is none. */
        JsonObject userOrNull() {
            String token = p("token").isEmpty() ? headerToken : p("token");
            String id = tokens.get(token);
            return id == null ? null : users.get(id);
        }

        JsonObject user() throws Refusal {
            JsonObject user = userOrNull();
            if (user == null) {
                throw new Refusal("204", "登录已失效，请重新登录");
            }
            return user;
        }
    }

    // ============================== answers ==============================

    static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        answer.addProperty("msg", "成功");
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    /** One page of the list as {"list", "totalCount", ...}; page numbers start at 1. */
    static JsonObject page(List<JsonObject> all, String pageIndex, String pageSize) {
        int index = Math.max(1, number(pageIndex, 1));
        int size = Math.max(1, number(pageSize, 10));
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            list.add(all.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("pageIndex", index);
        pagination.addProperty("pageSize", size);
        pagination.addProperty("totalCount", all.size());
        pagination.addProperty("totalPage", (all.size() + size - 1) / size);
        JsonObject data = pagination.deepCopy();
        data.add("list", list);
        JsonObject answer = ok(data);
        answer.add("pagenation", pagination);
        return answer;
    }

    static JsonObject obj(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /** Copies of the objects of a data file table. */
    static List<JsonObject> table(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) {
            rows.add(e.getAsJsonObject().deepCopy());
        }
        return rows;
    }

    /** True when the row has the request's value for every given key that the request sets. */
    static boolean matches(JsonObject row, Req req, String... keys) {
        for (String key : keys) {
            if (!req.p(key).isEmpty() && !req.p(key).equals(str(row, key))) {
                return false;
            }
        }
        return true;
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Strings beginning with "/files/" become this server's URLs. */
    private static JsonElement expand(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String key : new ArrayList<>(o.keySet())) {
                o.add(key, expand(o.get(key)));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, expand(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    // ============================== account ==============================

    static JsonObject sendSmsCode(Req req) throws Refusal {
        String phone = req.p("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("2", "请输入正确的手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, code);
        // The code is only printed to the console and kept in smsCodes for the login, register and
        // phone-change checks, whereas a real SMS endpoint sends it to the phone.
        System.out.println("[apiserver] 短信验证码 " + phone + " (type " + req.p("type") + "): " + code);
        return ok(null);
    }

    /** Logs in by phone and SMS code; an unknown phone is registered as a new user. */
    static JsonObject loginBySms(Req req) throws Refusal {
        String phone = req.p("phone");
        if (req.p("code").isEmpty() || !req.p("code").equals(smsCodes.get(phone))) {
            throw new Refusal("2", "验证码错误");
        }
        smsCodes.remove(phone);
        JsonObject user = userByPhone(phone);
        return session(user == null ? newUser(phone) : user);
    }

    static JsonObject newUser(String phone) {
        JsonObject user = data.getAsJsonObject("newUser").deepCopy();
        user.addProperty("id", String.valueOf(nextUserId++));
        user.addProperty("phone", phone);
        user.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
        users.put(str(user, "id"), user);
        return user;
    }

    /** Registers an unknown phone with its SMS code and a password; uid is the referrer's id. */
    static JsonObject register(Req req) throws Refusal {
        String phone = req.p("phone");
        checkPhone(req);
        if (req.p("code").isEmpty() || !req.p("code").equals(smsCodes.get(phone))) {
            throw new Refusal("2", "验证码错误");
        }
        smsCodes.remove(phone);
        JsonObject user = newUser(phone);
        user.addProperty("password", req.params.get("password"));
        user.addProperty("spreadUserId", req.p("uid"));
        return session(user);
    }

    static JsonObject checkPhone(Req req) throws Refusal {
        if (userByPhone(req.p("phone")) != null) {
            throw new Refusal("2", "该手机号已注册");
        }
        return ok(null);
    }

    /** The referrer of a scanned uid (a user id). */
    static JsonObject spreaderById(Req req) throws Refusal {
        JsonObject user = users.get(req.p("uid"));
        if (user == null) {
            throw new Refusal("2", "推荐人不存在");
        }
        JsonObject answer = obj("isExist", "1");
        answer.add("spreadInfo", obj("id", str(user, "id"), "phone", str(user, "phone"), "nickName", str(user, "nickName")));
        return ok(answer);
    }

    static JsonObject login(Req req) throws Refusal {
        JsonObject user = userByPhone(req.p("phone"));
        if (user == null || str(user, "password").isEmpty() || !str(user, "password").equals(req.params.get("password"))) {
            throw new Refusal("2", "手机号或密码错误");
        }
        return session(user);
    }

    static JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "id"));
        return ok(obj("token", token, "userId", str(user, "id")));
    }

    /** The user of this token, or null. */
    static JsonObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    static JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (str(u, "phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    static JsonObject userInfo(Req req) throws Refusal {
        JsonObject user = req.user().deepCopy();
        user.remove("password");
        return ok(user);
    }

    static JsonObject heart(Req req) throws Refusal {
        String id = str(req.user(), "id");
        onlineSeconds.merge(id, (long) Math.max(0, number(req.p("time"), 0)), Long::sum);
        return ok(null);
    }

    /** Unread notices of the user. */
    static JsonObject newsNum(Req req) throws Refusal {
        Set<String> read = readNotices.getOrDefault(str(req.user(), "id"), new HashSet<>());
        long unread = table("notices").stream().filter(n -> !read.contains(str(n, "id"))).count();
        return ok(obj("sum", String.valueOf(unread)));
    }

    /**
     * currentVersion.android: "2" up to date, "0" a newer release is forced, "1" an update is
     * offered; newestAndroidVersion is the last release of the data file.
     */
    static JsonObject checkVersion(Req req) {
        List<JsonObject> releases = table("versions");
        JsonObject newest = releases.get(releases.size() - 1);
        boolean newer = false;
        boolean forced = false;
        for (JsonObject r : releases) {
            if (compareVersions(str(r, "appVersions"), req.p("version")) > 0) {
                newer = true;
                forced |= "0".equals(str(r, "android"));
            }
        }
        String mode = !newer ? "2" : forced ? "0" : "1";
        JsonObject current = obj("android", mode, "appVersions", req.p("version"), "iosYk", str(newest, "iosYk"));
        JsonObject answer = new JsonObject();
        answer.add("newestAndroidVersion", newest);
        answer.add("currentVersion", current);
        return ok(answer);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = number(i < x.length ? x[i] : "0", 0) - number(i < y.length ? y[i] : "0", 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /** The rules (home icons, levels, VIP and ambassador rules) as JSON text under "appversion". */
    static JsonObject rules(Req req) {
        return ok(obj("appversion", GSON.toJson(data.get("rules"))));
    }

    /** 我 tab header: the user of userId (or of the token), with follow counts. */
    static JsonObject userHead(Req req) throws Refusal {
        JsonObject viewer = req.userOrNull();
        JsonObject user = req.p("userId").isEmpty() ? req.user() : users.get(req.p("userId"));
        if (user == null) {
            throw new Refusal("2", "用户不存在");
        }
        String id = str(user, "id");
        long fans = follows.values().stream().filter(s -> s.contains(id)).count();
        boolean following = viewer != null && follows.getOrDefault(str(viewer, "id"), new HashSet<>()).contains(id);
        JsonObject head = obj("userId", id, "fensiNum", String.valueOf(fans),
                "guanzhuNum", String.valueOf(follows.getOrDefault(id, new HashSet<>()).size()),
                "isGuanzhu", following ? "1" : "0", "userName", str(user, "realName"));
        for (String key : new String[]{"nickName", "headImg", "beijingUrl", "clinicName", "address", "introduce", "province", "sex"}) {
            head.addProperty(key, str(user, key));
        }
        return ok(head);
    }

    static JsonObject upload(Req req) throws Refusal {
        req.user();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(req.contentType);
        if (!req.contentType.startsWith("multipart/") || !boundary.find()) {
            throw new Refusal("2", "请选择要上传的图片");
        }
        JsonArray urls = new JsonArray();
        byte[] body = req.body;
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, delimiter, headerStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (filename.find()) {
                String name = filename.group(1);
                String path = "/files/up/" + nextUpload++ + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                byte[] content = new byte[next - 2 - (headerEnd + 4)];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                uploads.put(path, content);
                urls.add(base + path);
            }
            start = next;
        }
        if (urls.size() == 0) {
            throw new Refusal("2", "请选择要上传的图片");
        }
        return ok(urls);
    }

    /** The bucket of the OSS credentials that ossToken hands out. */
    private static final String BUCKET = "juxiangyuan";

    /**
     * Upload credentials for one file ("fileName", the app's local path): this server as the OSS
     * endpoint, the bucket and a new object key under oss/. The file PUT there is served at
     * ossUrl(objectKey).
     */
    static JsonObject ossToken(Req req) throws Refusal {
        req.user();
        String name = req.p("fileName");
        String key = "oss/" + nextUpload++ + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        JsonObject sts = obj("endpoint", base, "accessKeyId", "STS.standin", "accessKeySecret", "standin",
                "securityToken", UUID.randomUUID().toString(), "expiration", LocalDateTime.now().plusHours(1) + "Z");
        JsonObject answer = obj("bucketName", BUCKET, "objectKey", key);
        answer.add("stsResponse", sts);
        answer.add("ossCallback", obj("callbackUrl", base + "/api/oss/callback", "callbackBody", "filename=${object}"));
        return ok(answer);
    }

    /**
     * The URL of an object key that the app submits after an OSS upload (the app joins bare keys to
     * a fixed image host, so answers that show it use this); anything else is returned unchanged.
     */
    static String ossUrl(String objectKey) {
        return objectKey.startsWith("oss/") ? base + "/files/" + objectKey : objectKey;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ============================== content ==============================

    /** Banners of the given type (and zone, when given). */
    static JsonObject banners(Req req) {
        JsonArray list = new JsonArray();
        table("banners").stream().filter(b -> matches(b, req, "type", "zhuanquId")).forEach(list::add);
        return ok(list);
    }

    /** The home icons of the rules, with the image path the app joins to its image host. */
    static JsonObject icons(Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonObject("rules").getAsJsonArray("mainIcon")) {
            JsonObject icon = e.getAsJsonObject();
            String path = str(icon, "path");
            list.add(obj("name", str(icon, "title"), "img", path.startsWith(base + "/") ? path.substring(base.length() + 1) : path,
                    "goToType", str(icon, "goToType")));
        }
        return ok(list);
    }

    /**
     * Courses on sale, filtered by type, free and hot flags, with their teacher joined in; a page of the
     * 免费 category (a tree node that carries isFree, and isHot) lists the courses of its flags, of every type.
     */
    static JsonObject courses(Req req) {
        Map<String, JsonObject> teachers = table("teachers").stream().collect(Collectors.toMap(t -> str(t, "id"), t -> t));
        JsonObject flags = table("tree").stream().filter(n -> n.has("isFree") && str(n, "id").equals(req.p("secType"))).findFirst().orElse(null);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : table("courses")) {
            boolean shown = flags == null ? matches(c, req, "firstType", "secType", "isFree", "isHot")
                    : flags.keySet().stream().filter(k -> k.startsWith("is")).allMatch(k -> str(flags, k).equals(str(c, k)));
            if ("1".equals(str(c, "online")) && shown) {
                JsonElement teacherId = c.remove("teacherId");
                JsonObject t = teachers.getOrDefault(teacherId == null ? "" : teacherId.getAsString(), new JsonObject());
                c.add("teacher", obj("id", str(t, "id"), "name", str(t, "name"), "label", str(t, "label")));
                list.add(Courses.listed(c));
            }
        }
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }

    /** News articles, newest first, filtered by category and hot flag. */
    static JsonObject news(Req req) {
        List<JsonObject> list = table("news").stream()
                .filter(n -> "1".equals(str(n, "online")) && matches(n, req, "firstType", "secType", "isHot"))
                .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")))
                .collect(Collectors.toList());
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }

    /** The category named "name" with its sub-categories, as regionId/regionName/childrenList. */
    static JsonObject treeByName(Req req) throws Refusal {
        for (JsonObject node : table("tree")) {
            if (str(node, "name").equals(req.p("name"))) {
                return ok(region(node, table("tree")));
            }
        }
        throw new Refusal("2", "分类不存在");
    }

    private static JsonObject region(JsonObject node, List<JsonObject> tree) {
        JsonObject region = obj("regionId", str(node, "id"), "regionName", str(node, "name"), "parentId", str(node, "parentId"));
        JsonArray children = new JsonArray();
        for (JsonObject child : tree) {
            if (str(child, "parentId").equals(str(node, "id"))) {
                children.add(region(child, tree));
            }
        }
        region.add("childrenList", children);
        return region;
    }

    /** 每日一学 lessons on the shelf, newest first. */
    static JsonObject lessons(Req req) {
        List<JsonObject> list = table("everydaystudy").stream().filter(l -> "1".equals(str(l, "online")))
                .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime"))).collect(Collectors.toList());
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }

    /** Counts a play of a lesson (kept "lessonPlays"); an unknown lesson is refused. */
    static JsonObject lessonPlayed(Req req) throws Refusal {
        if (table("everydaystudy").stream().noneMatch(l -> str(l, "id").equals(req.p("id")))) {
            throw new Refusal("2", "内容不存在");
        }
        kept("lessonPlays").add(obj("userId", str(req.user(), "id"), "id", req.p("id"), "time", now()));
        return ok(null);
    }

    /**
     * 今日直播: today's lives (beginTime/endTime "HH:mm") with their teacher; seedingStatus "3"
     * before the start, "1" while on air, "2" (replay) after the end.
     */
    static JsonObject todayLive(Req req) {
        Map<String, JsonObject> teachers = table("teachers").stream().collect(Collectors.toMap(t -> str(t, "id"), t -> t));
        String now = String.format("%tR", LocalDateTime.now());
        JsonArray list = new JsonArray();
        for (JsonObject live : table("todayLive")) {
            JsonObject t = teachers.getOrDefault(str(live, "teacherId"), new JsonObject());
            live.addProperty("teacherName", str(t, "name"));
            live.addProperty("teacherLable", str(t, "label"));
            live.addProperty("seedingStatus", now.compareTo(str(live, "beginTime")) < 0 ? "3"
                    : now.compareTo(str(live, "endTime")) < 0 ? "1" : "2");
            list.add(live);
        }
        return ok(list);
    }

    /** The advert of a place (type "1" 资讯热点, "5" 首页) with show "1", or show "0" when none is set. */
    static JsonObject advert(Req req) {
        for (JsonObject ad : table("adverts")) {
            if (matches(ad, req, "type")) {
                ad.addProperty("show", "1");
                return ok(ad);
            }
        }
        return ok(obj("show", "0"));
    }

    /** The opening advert (VipAdvertBean); with none set, data is the text "null", as the app reads it. */
    static JsonObject openAd(Req req) {
        List<JsonObject> ads = table("openAds");
        return ok(ads.isEmpty() ? new JsonPrimitive("null") : ads.get(0));
    }

    /** Announces a rise of the user's ambassador level once: isNotOpen "1" with the level's picture, else "0". */
    static JsonObject levelUp(Req req) throws Refusal {
        JsonObject user = req.user();
        String level = str(user, "angelLv");
        String before = shownLevels.put(str(user, "id"), level);
        boolean up = before != null && number(level, 0) > number(before, 0);
        return ok(obj("isNotOpen", up ? "1" : "0", "url", up ? "files/angel/lv" + level + ".png" : ""));
    }

    /**
     * Search results of type "0" teachers, "1" courses on sale, "2" articles, as rows of SearchBean
     * whose texts containing the keyword mark it in HTML (the app shows them as rich text).
     */
    static JsonObject search(Req req) {
        String word = req.p("keyword");
        List<JsonObject> rows = new ArrayList<>();
        if ("0".equals(req.p("type"))) {
            JsonObject viewer = req.userOrNull();
            Set<String> followed = viewer == null ? new HashSet<>() : follows.getOrDefault(str(viewer, "id"), new HashSet<>());
            table("teachers").forEach(t -> rows.add(obj("id", str(t, "id"), "author", str(t, "name"),
                    "content", str(t, "introduce"), "img", str(t, "headImg"), "isFan", followed.contains(str(t, "id")) ? "1" : "0")));
        } else if ("1".equals(req.p("type"))) {
            Map<String, JsonObject> teachers = table("teachers").stream().collect(Collectors.toMap(t -> str(t, "id"), t -> t));
            table("courses").stream().filter(c -> "1".equals(str(c, "online"))).forEach(c -> rows.add(obj("id", str(c, "id"),
                    "materTitle", str(c, "title"), "content", str(c, "subTitle"), "img", str(c, "img"), "showPlayCount", str(c, "showPlayCount"),
                    "author", str(teachers.getOrDefault(str(c, "teacherId"), new JsonObject()), "name"))));
        } else {
            table("news").stream().filter(n -> "1".equals(str(n, "online"))).forEach(rows::add);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean hit = false;
            for (String key : new String[]{"author", "materTitle", "content"}) {
                if (!word.isEmpty() && str(row, key).contains(word)) {
                    row.addProperty(key, str(row, key).replace(word, "<font color='#1880DE'>" + word + "</font>"));
                    hit = true;
                }
            }
            if (hit) {
                found.add(row);
            }
        }
        return page(found, req.p("pageIndex"), req.p("pageSize"));
    }

    /** The hot search words of a search screen (type "0" shop, "1" courses, "2" friends circle). */
    static JsonObject hotWords(Req req) {
        JsonArray list = new JsonArray();
        table("hotWords").stream().filter(w -> matches(w, req, "type")).forEach(list::add);
        return ok(list);
    }

    /** The user's settlements of the year that "time" starts with ("2024" or "2024年"), newest first. */
    static JsonObject settlements(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        String year = req.p("time").replaceAll("\\D.*", "");
        List<JsonObject> list = table("settlements").stream()
                .filter(s -> str(s, "userId").equals(userId) && str(s, "time").startsWith(year + "-"))
                .sorted((a, b) -> str(b, "time").compareTo(str(a, "time")))
                .collect(Collectors.toList());
        return page(list, req.p("page"), "20");
    }

    /**
     * The user's sign records for the month of "date" ("2024-05-06" or "2024-5-6"): one per day,
     * signType "1" for a signed day and "0" otherwise.
     */
    static JsonObject signList(Req req) throws Refusal {
        Set<String> signed = signs.getOrDefault(str(req.user(), "id"), new HashSet<>());
        String[] ymd = req.p("date").split("-");
        YearMonth month;
        try {
            month = YearMonth.of(number(ymd[0], 0), ymd.length > 1 ? number(ymd[1], 0) : 0);
        } catch (DateTimeException e) {
            throw new Refusal("2", "日期格式不正确");
        }
        JsonArray list = new JsonArray();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            String day = month.atDay(d).toString();
            list.add(obj("date", day, "signType", signed.contains(day) ? "1" : "0"));
        }
        return ok(list);
    }

    /** Signs the user in for today; isSign is "1" on the day's first sign and "" after it. */
    static JsonObject signIn(Req req) throws Refusal {
        boolean first = signs.computeIfAbsent(str(req.user(), "id"), k -> new HashSet<>()).add(LocalDate.now().toString());
        if (first) {
            didTask(str(req.user(), "id"), "sign");
        }
        return ok(obj("isSign", first ? "1" : ""));
    }

    /** Poster info (backgrounds, spread words, QR code) of the VIP "1", ambassador "2" or invitation "3" poster. */
    static JsonObject posterInfo(Req req) throws Refusal {
        req.user();
        for (JsonObject poster : table("posters")) {
            if (str(poster, "type").equals(req.p("type"))) {
                return ok(poster);
            }
        }
        throw new Refusal("2", "海报不存在");
    }

    /** 地区总裁首页: the figures of the user's region, with the user's name and head image path. */
    static JsonObject landIndex(Req req) throws Refusal {
        JsonObject user = req.user();
        for (JsonObject row : table("dizongIndex")) {
            if (str(row, "userId").equals(str(user, "id"))) {
                String head = str(user, "headImg");
                row.addProperty("nickName", str(user, "nickName"));
                row.addProperty("headImg", head.startsWith(base + "/") ? head.substring(base.length() + 1) : head);
                row.addProperty("keTixianMoney", Ambassador.lessWithdrawn(str(row, "keTixianMoney"), str(user, "id"), "2"));
                return ok(row);
            }
        }
        throw new Refusal("2", "您还不是地区总裁");
    }

    /**
     * 朋友圈 moments whose title or content contains "title", newest first, ten a page ("page"),
     * with the author's name, clinic and head joined in and timeStr the seconds since posting.
     */
    static JsonObject moments(Req req) {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : table("moments")) {
            if ((str(m, "title") + str(m, "content")).contains(req.p("title"))) {
                JsonObject author = users.getOrDefault(str(m, "userId"), new JsonObject());
                String head = str(author, "headImg");
                m.addProperty("userName", str(author, "nickName"));
                m.addProperty("clinicName", str(author, "clinicName"));
                m.addProperty("headImg", head.startsWith(base + "/") ? head.substring(base.length() + 1) : head);
                long posted = LocalDateTime.parse(str(m, "createTime").replace(' ', 'T')).atZone(ZoneId.systemDefault()).toEpochSecond();
                m.addProperty("timeStr", String.valueOf(Math.max(0, now - posted)));
                list.add(m);
            }
        }
        list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return page(list, req.p("page"), "10");
    }

    /** The two levels of course types under the root "课程分类", as name/children. */
    static JsonObject courseTypes(Req req) {
        List<JsonObject> tree = table("tree");
        String root = tree.stream().filter(n -> "课程分类".equals(str(n, "name"))).map(n -> str(n, "id")).findFirst().orElse("");
        JsonArray types = new JsonArray();
        for (JsonObject first : tree) {
            if (str(first, "parentId").equals(root)) {
                JsonArray children = new JsonArray();
                for (JsonObject second : tree) {
                    if (str(second, "parentId").equals(str(first, "id"))) {
                        children.add(obj("id", str(second, "id"), "name", str(second, "name"), "parentId", str(first, "id")));
                    }
                }
                JsonObject type = obj("id", str(first, "id"), "name", str(first, "name"));
                type.add("children", children);
                types.add(type);
            }
        }
        return ok(types);
    }
}

/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of friends circle: posts, likes and comments, follows and fans, certification, discussions.
 * Content comes from the data file /apiserver/friends.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

class Friends implements ApiServer.Area {

    private static List<JsonObject> posts;                                        // the data file's "moments", then the app's posts
    private static final Map<String, Set<String>> praises = new HashMap<>();      // post id → user ids who liked it
    private static final Map<String, List<JsonObject>> comments = new HashMap<>(); // post id → comments
    private static List<JsonObject> talks;                                        // the data file's "talks" (discussions), then the app's
    private static final Map<String, Set<String>> talkLikes = new HashMap<>();    // discussion id → user ids who liked it
    private static int nextId;

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
        r.put("xingyou/momentsListgroup", Friends::mine);       // 1706 getMineList
        r.put("xingyou/momentsListmy", Friends::userPosts);     // 1707 getMineListNon
        r.put("xingyou/momentsInfo", Friends::detail);          // 1703 getFriendsDetail
        r.put("xingyou/fabumoments", Friends::publish);         // 1691 friendsPublish
        r.put("xingyou/deletemoments", Friends::delete);        // 1704 delFriends
        r.put("xingyou/dianzan", Friends::like);                // 1693 clickZan
        r.put("xingyou/quxiaodianzan", Friends::unlike);        // 1696 cancleClickZan
        r.put("xingyoucomment/comment", Friends::comment);      // 1695 clickDiscuss
        r.put("xingyoucomment/deletecomment", Friends::deleteComment); // 1702 delDiscuss
        r.put("xingyou/guanzhu", Friends::follow);              // 1710 guanzhuFriends
        r.put("xingyou/quxiaoguanzhu", Friends::unfollow);      // 1711 cancelGZFriends
        r.put("xingyou/myfensilist", Friends::fans);            // 1697 getFans
        r.put("xingyou/shefensi", Friends::fans);               // 1697 getSheFans
        r.put("xingyou/myguanzhu", Friends::followed);          // 1712 getMineGz
        r.put("xingyou/sheguanzhu", Friends::followed);         // 1712 getSheGz
        r.put("xingyou/chengeBeijing", Friends::background);    // 1709 uploadBcg
        r.put("xingyou/setUserAttestation", Friends::certify);  // 1688 friendsCer
        r.put("xingyou/userAttestationInfo", Friends::certification); // 1689 getFriendsAttestation
        r.put("xingyouchange/talkList", Friends::talks);        // 1913 talkList
        r.put("xingyouchange/talkInfo", Friends::talk);         // 1916 talkInfo
        r.put("xingyouchange/fabutalk", Friends::publishTalk);  // 1912 sendFabutalk
        r.put("xingyouchange/dianzan", Friends::likeTalk);      // 1918 dianzan, 1928 dianzanDetail
        r.put("xingyouchange/deletetalk", Friends::deleteTalk); // 1936 deleteTalk
        r.put("xingyouchange/momentsList", Friends::zonePosts); // 1917 momentsList
        r.put("xingyou/doctorfengcaiInfo", Friends::doctor);    // 1780 getDoctorInfo
    }

    @Override
    public void reset() {
        posts = null;
        praises.clear();
        comments.clear();
        talks = null;
        talkLikes.clear();
        nextId = 1;
    }

    private static List<JsonObject> posts() {
        if (posts == null) {
            posts = table("moments");
        }
        return posts;
    }

    private static JsonObject post(String id) throws Refusal {
        return posts().stream().filter(p -> str(p, "id").equals(id)).findFirst()
                .orElseThrow(() -> new Refusal("2", "当前动态已删除"));
    }

    /** An image path as the app joins it to its image host (this server's URLs lose their base). */
    static String rel(String path) {
        String base = url("/");
        return path.startsWith(base) ? path.substring(base.length()) : path;
    }

    /** The name the circle shows for a user: the certified name, else the nickname. */
    static String circleName(JsonObject user) {
        return str(user, "attestationName").isEmpty() ? str(user, "nickName") : str(user, "attestationName");
    }

    /** A post as the viewer sees it: author, seconds since posting, likes and comments joined in. */
    private static JsonObject view(JsonObject p, String viewerId) {
        JsonObject v = p.deepCopy();
        JsonObject author = userById(str(p, "userId"));
        author = author == null ? new JsonObject() : author;
        v.addProperty("userName", str(author, "nickName"));
        v.addProperty("clinicName", str(author, "clinicName"));
        v.addProperty("headImg", rel(str(author, "headImg")));
        long posted = LocalDateTime.parse(str(p, "createTime").replace(' ', 'T')).atZone(ZoneId.systemDefault()).toEpochSecond();
        v.addProperty("timeStr", String.valueOf(Math.max(0, System.currentTimeMillis() / 1000 - posted)));
        Set<String> liked = praises.getOrDefault(str(p, "id"), new LinkedHashSet<>());
        v.addProperty("isPraise", liked.contains(viewerId) ? "1" : "0");
        v.addProperty("praiseCount", String.valueOf(liked.size()));
        JsonArray likes = new JsonArray();
        for (String id : liked) {
            JsonObject u = userById(id);
            likes.add(obj("userId", id, "momentsId", str(p, "id"), "nickName", u == null ? "" : circleName(u)));
        }
        v.add("momentsPraiseList", likes);
        JsonArray list = new JsonArray();
        comments.getOrDefault(str(p, "id"), new ArrayList<>()).forEach(list::add);
        v.add("commentList", list);
        return v;
    }

    private static String userIdOr(Req req, String key) throws Refusal {
        return req.p(key).isEmpty() ? str(req.user(), "id") : req.p(key);
    }

    /** The user's posts (userId, or the token's user), newest first, grouped by day, ten days a page. */
    static JsonObject mine(Req req) throws Refusal {
        String viewer = str(req.user(), "id");
        String userId = userIdOr(req, "userId");
        Map<String, JsonArray> days = new LinkedHashMap<>();
        posts().stream().filter(p -> str(p, "userId").equals(userId))
                .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")))
                .forEach(p -> days.computeIfAbsent(str(p, "createTime").substring(0, 10), k -> new JsonArray()).add(view(p, viewer)));
        List<JsonObject> groups = new ArrayList<>();
        days.forEach((day, list) -> {
            JsonObject g = obj("createTime", day);
            g.add("userXingyouMomentsDtoList", list);
            groups.add(g);
        });
        return page(groups, req.p("page"), "10");
    }

    /** The user's posts (userId, or the token's user), newest first. */
    static JsonObject userPosts(Req req) throws Refusal {
        String viewer = str(req.user(), "id");
        String userId = userIdOr(req, "userId");
        List<JsonObject> list = posts().stream().filter(p -> str(p, "userId").equals(userId))
                .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")))
                .map(p -> view(p, viewer)).collect(Collectors.toList());
        return page(list, "1", "20");
    }

    static JsonObject detail(Req req) throws Refusal {
        return ok(view(post(req.p("id")), str(req.user(), "id")));
    }

    /** A new post of the user (text, comma-separated images or one video, place); the publish task counts it. */
    static JsonObject publish(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        if (req.p("content").isEmpty() && req.p("images").isEmpty() && req.p("videoUrl").isEmpty()) {
            throw new Refusal("2", "请输入发布内容");
        }
        JsonObject p = obj("id", "p" + nextId++, "userId", userId, "title", req.p("title"), "content", req.p("content"),
                "imgs", req.p("images"), "video", req.p("videoUrl"), "location", req.p("address"), "zhuanquId", req.p("zhuanquId"),
                "contentType", req.p("videoUrl").isEmpty() ? "0" : "1", "isTuijian", "0", "isOpen", "0", "goodNum", "0",
                "createTime", now(), "updateTime", now());
        posts().add(p);
        didTask(userId, "publish");
        return ok(null);
    }

    static JsonObject delete(Req req) throws Refusal {
        JsonObject p = post(req.p("id"));
        if (!str(p, "userId").equals(str(req.user(), "id"))) {
            throw new Refusal("2", "只能删除自己的动态");
        }
        posts().remove(p);
        return ok(null);
    }

    static JsonObject like(Req req) throws Refusal {
        String id = str(post(req.p("id")), "id");
        praises.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(str(req.user(), "id"));
        return ok(null);
    }

    static JsonObject unlike(Req req) throws Refusal {
        String id = str(post(req.p("id")), "id");
        praises.getOrDefault(id, new LinkedHashSet<>()).remove(str(req.user(), "id"));
        return ok(null);
    }

    /** A comment on a post, or a reply to the commenter replyUserId; answers the new comment. */
    static JsonObject comment(Req req) throws Refusal {
        JsonObject user = req.user();
        String postId = str(post(req.p("id")), "id");
        if (req.p("content").isEmpty()) {
            throw new Refusal("2", "请填写评论内容");
        }
        JsonObject parent = req.p("replyUserId").isEmpty() ? null : userById(req.p("replyUserId"));
        String commentId = "c" + nextId++;
        JsonObject c = obj("id", commentId, "commentId", commentId, "commentObjectId", postId, "commentUserId", str(user, "id"),
                "nickName", circleName(user), "commentContext", req.p("content"),
                "parentNickName", parent == null ? "" : circleName(parent), "createTime", now());
        comments.computeIfAbsent(postId, k -> new ArrayList<>()).add(c);
        return ok(c);
    }

    static JsonObject deleteComment(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        List<JsonObject> list = comments.getOrDefault(req.p("id"), new ArrayList<>());
        JsonObject c = list.stream().filter(x -> str(x, "commentId").equals(req.p("discussId"))).findFirst()
                .orElseThrow(() -> new Refusal("2", "评论不存在"));
        if (!str(c, "commentUserId").equals(userId)) {
            throw new Refusal("2", "只能删除自己的评论");
        }
        list.remove(c);
        return ok(null);
    }

    static JsonObject follow(Req req) throws Refusal {
        String me = str(req.user(), "id");
        if (userById(req.p("userId")) == null || req.p("userId").equals(me)) {
            throw new Refusal("2", "用户不存在");
        }
        follows(me).add(req.p("userId"));
        return ok(null);
    }

    static JsonObject unfollow(Req req) throws Refusal {
        follows(str(req.user(), "id")).remove(req.p("userId"));
        return ok(null);
    }

    /** The user of userId, or the token's user when there is none. */
    private static String whose(Req req) throws Refusal {
        if (req.p("userId").isEmpty()) {
            return str(req.user(), "id");
        }
        if (userById(req.p("userId")) == null) {
            throw new Refusal("2", "用户不存在");
        }
        return req.p("userId");
    }

    /** The users who follow the token's user or the user of userId; isGuanzhu "1" where the token's user follows them. */
    static JsonObject fans(Req req) throws Refusal {
        String me = str(req.user(), "id");
        String whose = whose(req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject fan : users()) {
            String id = str(fan, "id");
            if (follows(id).contains(whose)) {
                list.add(obj("id", id, "userId", id, "friendUserId", id, "userName", str(fan, "nickName"),
                        "headImg", rel(str(fan, "headImg")), "clinicName", str(fan, "clinicName"), "createTime", "",
                        "isGuanzhu", follows(me).contains(id) ? "1" : "0"));
            }
        }
        return page(list, req.p("page"), "10");
    }

    /** The users whom the token's user or the user of userId follows; isGuanzhu "1" where the token's user follows them. */
    static JsonObject followed(Req req) throws Refusal {
        String me = str(req.user(), "id");
        String whose = whose(req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject user : users()) {
            String id = str(user, "id");
            if (follows(whose).contains(id)) {
                list.add(obj("id", id, "userId", id, "friendUserId", id, "userName", str(user, "nickName"),
                        "headImg", rel(str(user, "headImg")), "clinicName", str(user, "clinicName"), "createTime", "",
                        "isGuanzhu", follows(me).contains(id) ? "1" : "0"));
            }
        }
        return page(list, req.p("page"), "10");
    }

    /** The new background of the user's circle page: the key of the uploaded object. */
    static JsonObject background(Req req) throws Refusal {
        if (req.p("objectKey").isEmpty()) {
            throw new Refusal("2", "请选择图片");
        }
        req.user().addProperty("beijingUrl", req.p("objectKey"));
        return ok(null);
    }

    // ============================== discussions ==============================

    private static List<JsonObject> talks() {
        if (talks == null) {
            talks = table("talks");
        }
        return talks;
    }

    private static JsonObject talkRow(String id) throws Refusal {
        return talks().stream().filter(t -> str(t, "id").equals(id)).findFirst()
                .orElseThrow(() -> new Refusal("2", "当前讨论已删除"));
    }

    /** A discussion as DiscussionBean: author, likes (goodNum, isPrise) and seconds since posting. */
    private static JsonObject talkView(JsonObject t, String viewerId) {
        JsonObject v = t.deepCopy();
        JsonObject author = userById(str(t, "userId"));
        author = author == null ? new JsonObject() : author;
        v.addProperty("nickName", circleName(author));
        v.addProperty("headImg", rel(str(author, "headImg")));
        Set<String> liked = talkLikes.getOrDefault(str(t, "id"), new LinkedHashSet<>());
        v.addProperty("goodNum", String.valueOf(number(str(t, "goodNum"), 0) + liked.size()));
        v.addProperty("isPrise", liked.contains(viewerId) ? "1" : "0");
        long posted = LocalDateTime.parse(str(t, "createTime").replace(' ', 'T')).atZone(ZoneId.systemDefault()).toEpochSecond();
        v.addProperty("timeStr", String.valueOf(Math.max(0, System.currentTimeMillis() / 1000 - posted)));
        return v;
    }

    /** The discussions of a zone (zhuanquId), or without one the token user's own, newest first. */
    static JsonObject talks(Req req) throws Refusal {
        String me = str(req.user(), "id");
        List<JsonObject> list = talks().stream()
                .filter(t -> req.p("zhuanquId").isEmpty() ? str(t, "userId").equals(me) : str(t, "zhuanquId").equals(req.p("zhuanquId")))
                .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")))
                .map(t -> talkView(t, me)).collect(Collectors.toList());
        return page(list, req.p("page"), req.p("pageSize"));
    }

    static JsonObject talk(Req req) throws Refusal {
        return ok(talkView(talkRow(req.p("id")), str(req.user(), "id")));
    }

    /** A new discussion in a zone; the publish task counts it. */
    static JsonObject publishTalk(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        if (req.p("content").isEmpty() && req.p("images").isEmpty() && req.p("videoUrl").isEmpty()) {
            throw new Refusal("2", "请输入发布内容");
        }
        talks().add(obj("id", "t" + nextId++, "userId", userId, "zhuanquId", req.p("zhuanquId"), "title", req.p("title"),
                "content", req.p("content"), "imgs", req.p("images"), "video", req.p("videoUrl"), "goodNum", "0", "createTime", now()));
        didTask(userId, "publish");
        return ok(null);
    }

    /** Likes the discussion, or takes the like back when the user has liked it. */
    static JsonObject likeTalk(Req req) throws Refusal {
        String me = str(req.user(), "id");
        Set<String> liked = talkLikes.computeIfAbsent(str(talkRow(req.p("id")), "id"), k -> new LinkedHashSet<>());
        if (!liked.remove(me)) {
            liked.add(me);
        }
        return ok(null);
    }

    static JsonObject deleteTalk(Req req) throws Refusal {
        JsonObject t = talkRow(req.p("id"));
        if (!str(t, "userId").equals(str(req.user(), "id"))) {
            throw new Refusal("2", "只能删除自己的讨论");
        }
        talks().remove(t);
        return ok(null);
    }

    /** The posts of a zone, newest first, ten a page; gzInt "1" keeps those of the users the token user follows. */
    static JsonObject zonePosts(Req req) throws Refusal {
        String me = str(req.user(), "id");
        List<JsonObject> list = posts().stream()
                .filter(p -> str(p, "zhuanquId").equals(req.p("zhuanquId")))
                .filter(p -> !"1".equals(req.p("gzInt")) || follows(me).contains(str(p, "userId")))
                .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")))
                .map(p -> view(p, me)).collect(Collectors.toList());
        return page(list, req.p("page"), "10");
    }

    // ============================== doctor showcase ==============================

    /** A doctor of the showcase (the data file's "doctors") by id. */
    static JsonObject doctor(Req req) throws Refusal {
        req.user();
        return ok(table("doctors").stream().filter(d -> str(d, "id").equals(req.p("id"))).findFirst()
                .orElseThrow(() -> new Refusal("2", "医者风采不存在")));
    }

    // ============================== certification ==============================

    private static String regionName(String code) {
        return table("friendRegions").stream().filter(r -> str(r, "code").equals(code)).map(r -> str(r, "name")).findFirst().orElse(code);
    }

    /**
     * The user's certification (real name, clinic, region codes, licence picture): kept, and the user's
     * xingyouAttestation becomes "3" (under review) until a reviewer (a test's own call) decides.
     */
    static JsonObject certify(Req req) throws Refusal {
        JsonObject user = req.user();
        for (String[] check : new String[][]{{"userName", "请输入真实姓名"}, {"clinicName", "请输入诊所或者医院名称"},
                {"province", "请选择注册地区"}, {"yszgzUrl", "请选择图片"}}) {
            if (req.p(check[0]).isEmpty()) {
                throw new Refusal("2", check[1]);
            }
        }
        String userId = str(user, "id");
        kept("friendsCer").removeIf(c -> str(c, "userId").equals(userId));
        JsonObject c = obj("id", "cer" + userId, "userId", userId, "createTime", now(), "auditStatus", "0");
        for (String key : new String[]{"userName", "clinicName", "province", "city", "area", "yszgzUrl"}) {
            c.addProperty(key, req.p(key));
        }
        kept("friendsCer").add(c);
        user.addProperty("xingyouAttestation", "3");
        return ok(null);
    }

    /** The user's certification as RenZhengBean, with the region names. */
    static JsonObject certification(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        JsonObject c = kept("friendsCer").stream().filter(x -> str(x, "userId").equals(userId)).findFirst()
                .orElseThrow(() -> new Refusal("2", "还没有认证信息")).deepCopy();
        c.addProperty("provinceName", regionName(str(c, "province")));
        c.addProperty("cityName", regionName(str(c, "city")));
        c.addProperty("areaName", regionName(str(c, "area")));
        return ok(c);
    }
}

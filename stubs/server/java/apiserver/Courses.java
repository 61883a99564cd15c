/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of courses, course detail, comments and likes, experts, collections and history, offers.
 * Content comes from the data file /apiserver/courses.json (merged into data.json's tables): "courseInfo" (a course's
 * introduction, trial seconds ...), "lessons" (the videos of each course).
 *
 * Shared with other areas:
 * - comments and likes of any object, keyed by the app's comment type ("0" article, "1" video, "2" daily lesson,
 *   "3" discussion, "6" polite article ...) and objectId;
 * - collections of any type ("0" article, "1" course, "2" tool with its toolType), keyed by type and objectId;
 * - history: kept("history") rows {userId, modelType ("1" video, "2".."25" the tool pages), objectId, title1, title2,
 *   videoName, videoPic, videoPlayTime, videoPlayFinish, createTime, updateTime}; another area records a view of its
 *   own page with Courses.viewed(...).
 */
package apiserver;

import static apiserver.ApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

class Courses implements ApiServer.Area {

    private static final List<JsonObject> comments = new ArrayList<>();        // first-level comments
    private static final List<JsonObject> appends = new ArrayList<>();         // replies, with commentId of their first-level comment
    private static final Map<String, Set<String>> praises = new HashMap<>();   // comment or reply id → user ids who like it
    private static final List<JsonObject> collections = new ArrayList<>();     // {id, userId, type, objectId, name, toolType, createTime}
    private static int nextId;

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
        r.put("comment/comment", Courses::comment);                 // 1132 setComment
        r.put("comment/commentList", Courses::commentList);         // 1131/1176 setCommentList(More)
        r.put("comment/commentAppend", Courses::commentAppend);     // 1170 setCommentAppend
        r.put("comment/commentAppendList", Courses::appendList);    // 1169 setCommentAppendList
        r.put("like/add", Courses::praise);                         // 1171 setPraise
        r.put("user/collect", Courses::collect);                    // 1130 collection
        r.put("user/collect/info", Courses::collectInfo);           // 1213 setCollectInfo
        r.put("user/collect/list", Courses::collectList);           // 1136 setGetCollection
        r.put("Collec/delete", Courses::deleteCollections);         // 1175 deleteCollection
        r.put("clazz/info", Courses::classDetail);                  // 1204 classDetail
        r.put("clazz/view", Courses::classView);                    // 1211 setClassView
        r.put("clazz/upload", Courses::classUp);                    // 1173 setClassUp
        r.put("browsehitory/list", Courses::historyList);           // 1172 setHistoryList
        r.put("clazz/playTop", Courses::students);                  // 1412 getStudentList
        r.put("index/teacher/info", Courses::teacher);              // 1207 setTeacherInfo
        r.put("index/isRebate/rebateList", Courses::rebates);       // 1520 getRebateList
        r.put("clazz/infoRebate", Courses::rebateClass);            // 1521 getRebateClass
    }

    @Override
    public void reset() {
        comments.clear();
        appends.clear();
        praises.clear();
        collections.clear();
        nextId = 1;
        // comments that the data files give (the message centre's likes and replies are on them)
        comments.addAll(table("comments"));
        appends.addAll(table("commentAppends"));
    }

    /** True when the user likes this comment or reply. */
    static boolean liked(String commentId, String userId) {
        return praises.getOrDefault(commentId, new HashSet<>()).contains(userId);
    }

    /** A path the app joins to its image host: this server's URL without the host part. */
    static String rel(String path) {
        String base = url("/");
        return path.startsWith(base) ? path.substring(base.length()) : path;
    }

    private static JsonObject commentor(String userId) {
        JsonObject user = userById(userId);
        return obj("id", userId, "nickName", user == null ? "" : str(user, "nickName"), "headImg", user == null ? "" : rel(str(user, "headImg")));
    }

    // ============================== comments and likes ==============================

    static JsonObject comment(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        if (req.p("comment").isEmpty()) {
            throw new Refusal("2", "请填写评论内容");
        }
        JsonObject c = obj("id", "cm" + nextId++, "commentType", req.p("type"), "commentObjectId", req.p("objectId"),
                "commentUserId", userId, "commentContext", req.p("comment"), "createTime", now(), "checkState", "1");
        comments.add(c);
        return ok(null);
    }

    /** A comment or reply as the app reads it: its author, like count and whether the viewer likes it. */
    private static JsonObject shown(JsonObject c, String viewerId) {
        JsonObject row = c.deepCopy();
        Set<String> likers = praises.getOrDefault(str(c, "id"), new HashSet<>());
        row.add("commentor", commentor(str(c, "commentUserId")));
        row.addProperty("praiseCount", String.valueOf(likers.size()));
        row.addProperty("praiseUser", likers.contains(viewerId) ? "1" : "0");
        row.addProperty("updateTime", str(c, "createTime"));
        return row;
    }

    /** The first-level comments on the object of this type, newest first, with their reply counts and replies (parentAppend.commentAppends, as the discussion screen reads them). */
    static JsonObject commentList(Req req) {
        JsonObject viewer = req.userOrNull();
        String viewerId = viewer == null ? "" : str(viewer, "id");
        List<JsonObject> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i);
            if (str(c, "commentType").equals(req.p("type")) && str(c, "commentObjectId").equals(req.p("objectId"))) {
                JsonObject row = shown(c, viewerId);
                row.addProperty("commentCount", String.valueOf(appends.stream().filter(a -> str(a, "commentId").equals(str(c, "id"))).count()));
                JsonObject replies = new JsonObject();
                replies.add("commentAppends", replies(c, viewerId));
                row.add("parentAppend", replies);
                list.add(row);
            }
        }
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }

    private static JsonObject find(List<JsonObject> rows, String id) {
        return rows.stream().filter(r -> str(r, "id").equals(id)).findFirst().orElse(null);
    }

    /** A reply to a first-level comment, or to a reply (then it goes under that reply's first-level comment). */
    static JsonObject commentAppend(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        if (req.p("comment").isEmpty()) {
            throw new Refusal("2", "请填写评论内容");
        }
        JsonObject first = find(comments, req.p("commentId"));
        JsonObject to = find(appends, req.p("commentId"));
        if (first == null && to == null) {
            throw new Refusal("2", "评论不存在");
        }
        appends.add(obj("id", "ca" + nextId++, "commentId", first != null ? str(first, "id") : str(to, "commentId"),
                "parentAppendId", to == null ? "" : str(to, "id"), "commentUserId", userId, "commentContext", req.p("comment"),
                "createTime", now(), "checkState", "1"));
        return ok(null);
    }

    /** A first-level comment (the one given, or the one above the reply given) with its replies, oldest first. */
    static JsonObject appendList(Req req) throws Refusal {
        JsonObject viewer = req.userOrNull();
        String viewerId = viewer == null ? "" : str(viewer, "id");
        JsonObject first = find(comments, req.p("commentId"));
        if (first == null) {
            JsonObject to = find(appends, req.p("commentId"));
            first = to == null ? null : find(comments, str(to, "commentId"));
        }
        if (first == null) {
            throw new Refusal("2", "评论不存在");
        }
        JsonObject answer = shown(first, viewerId);
        answer.add("commentAppends", replies(first, viewerId));
        return ok(answer);
    }

    /** The replies under a first-level comment, oldest first, each with the reply it answers (parentAppend: id, commentor). */
    private static JsonArray replies(JsonObject first, String viewerId) {
        JsonArray list = new JsonArray();
        for (JsonObject a : appends) {
            if (str(a, "commentId").equals(str(first, "id"))) {
                JsonObject row = shown(a, viewerId);
                row.addProperty("parentCommentId", str(first, "id"));
                JsonObject to = find(appends, str(a, "parentAppendId"));
                JsonObject parent = new JsonObject();
                if (to != null) {
                    parent.addProperty("id", str(to, "id"));
                    parent.add("commentor", commentor(str(to, "commentUserId")));
                }
                row.add("parentAppend", parent);
                list.add(row);
            }
        }
        return list;
    }

    /** Likes a comment or reply, or takes the user's like back: one like per user. */
    static JsonObject praise(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        String id = req.p("commentId");
        if (find(comments, id) == null && find(appends, id) == null) {
            throw new Refusal("2", "评论不存在");
        }
        Set<String> likers = praises.computeIfAbsent(id, k -> new HashSet<>());
        if (!likers.remove(userId)) {
            likers.add(userId);
        }
        return ok(obj("praiseCount", String.valueOf(likers.size())));
    }

    // ============================== collections ==============================

    private static JsonObject collected(String userId, String type, String objectId, String toolType) {
        for (JsonObject c : collections) {
            if (str(c, "userId").equals(userId) && str(c, "type").equals(type) && str(c, "objectId").equals(objectId)
                    && str(c, "toolType").equals(toolType)) {
                return c;
            }
        }
        return null;
    }

    private static boolean collectedAny(String userId, String objectId) {
        return collections.stream().anyMatch(c -> str(c, "userId").equals(userId) && str(c, "objectId").equals(objectId));
    }

    /** Collects the object, or takes it out of the collection when it is in; collenc "0" collected, "1" not. */
    static JsonObject collect(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        if (req.p("objectId").isEmpty()) {
            throw new Refusal("2", "收藏对象不存在");
        }
        JsonObject c = collected(userId, req.p("type"), req.p("objectId"), req.p("toolType"));
        if (c != null) {
            collections.remove(c);
        } else {
            collections.add(obj("id", "co" + nextId++, "userId", userId, "type", req.p("type"), "objectId", req.p("objectId"),
                    "name", req.p("name"), "toolType", req.p("toolType"), "createTime", now()));
        }
        return ok(obj("collenc", c == null ? "0" : "1"));
    }

    static JsonObject collectInfo(Req req) throws Refusal {
        return ok(obj("collenc", collectedAny(str(req.user(), "id"), req.p("objectId")) ? "0" : "1"));
    }

    private static JsonObject row(String table, String id) {
        return table(table).stream().filter(r -> str(r, "id").equals(id)).findFirst().orElse(null);
    }

    /** The user's collections of a type, newest first, with the fields of their article, course or tool. */
    static JsonObject collectList(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        JsonArray list = new JsonArray();
        for (int i = collections.size() - 1; i >= 0; i--) {
            JsonObject c = collections.get(i);
            if (!str(c, "userId").equals(userId) || !str(c, "type").equals(req.p("type"))) {
                continue;
            }
            JsonObject out = obj("id", str(c, "id"), "collectObjectId", str(c, "objectId"), "collecType", str(c, "type"),
                    "userid", userId, "createTime", str(c, "createTime"), "updateTime", str(c, "createTime"),
                    "title", str(c, "name"), "secondType", str(c, "toolType"), "online", "1");
            if ("0".equals(str(c, "type"))) {
                JsonObject n = row("news", str(c, "objectId"));
                out.addProperty("online", n == null ? "0" : str(n, "online"));
                if (n != null) {
                    out.addProperty("medMaterTitle", str(n, "materTitle"));
                    out.addProperty("medSecTitle", str(n, "secTitle"));
                    out.addProperty("medShowPlay", str(n, "showPlayCount"));
                    out.addProperty("medImg", str(n, "img"));
                    out.addProperty("jumpUrl", str(n, "jumpUrl"));
                    out.add("imgs", n.has("imgs") ? n.get("imgs") : new JsonArray());
                } else {
                    out.add("imgs", new JsonArray());
                }
            } else if ("1".equals(str(c, "type"))) {
                JsonObject course = row("courses", str(c, "objectId"));
                out.addProperty("online", course == null ? "0" : str(course, "online"));
                if (course != null) {
                    JsonObject t = row("teachers", str(course, "teacherId"));
                    out.addProperty("clazzTitle", str(course, "title"));
                    out.addProperty("clazzSubTitle", str(course, "subTitle"));
                    out.addProperty("clazzImg", str(course, "img"));
                    out.addProperty("clazzSquare", str(course, "square"));
                    out.addProperty("clazzShowPlay", str(course, "showPlayCount"));
                    out.addProperty("isFree", str(course, "isFree"));
                    out.addProperty("isHot", str(course, "isHot"));
                    out.addProperty("teacherName", t == null ? "" : str(t, "name"));
                    out.addProperty("teacherLabel", t == null ? "" : str(t, "label"));
                }
            }
            list.add(out);
        }
        return ok(list);
    }

    /** Deletes the user's collections of the comma-separated ids. */
    static JsonObject deleteCollections(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        Set<String> ids = new HashSet<>(List.of(req.p("ids").split(",")));
        if (!collections.removeIf(c -> str(c, "userId").equals(userId) && ids.contains(str(c, "id")))) {
            throw new Refusal("2", "请选择要删除的收藏");
        }
        return ok(null);
    }

    // ============================== course detail, play and history ==============================

    static JsonObject course(String id) throws Refusal {
        JsonObject course = row("courses", id);
        if (course == null) {
            throw new Refusal("2", "课程不存在");
        }
        return course;
    }

    static List<JsonObject> lessons(String clazzId) {
        return table("lessons").stream().filter(l -> str(l, "clazzId").equals(clazzId))
                .sorted((a, b) -> number(str(a, "sort"), 0) - number(str(b, "sort"), 0)).collect(Collectors.toList());
    }

    private static JsonObject history(String userId, String modelType, String objectId) {
        for (JsonObject h : kept("history")) {
            if (str(h, "userId").equals(userId) && str(h, "modelType").equals(modelType) && str(h, "objectId").equals(objectId)) {
                return h;
            }
        }
        return null;
    }

    /** Records (or renews) a view of the user: the row of modelType and objectId in the history. */
    static JsonObject viewed(String userId, String modelType, String objectId, String title1, String title2) {
        JsonObject h = history(userId, modelType, objectId);
        if (h == null) {
            h = obj("id", "h" + nextId++, "userId", userId, "modelType", modelType, "objectId", objectId, "createTime", now(),
                    "videoPlayTime", "0", "videoPlayFinish", "1");
            kept("history").add(h);
        }
        h.addProperty("title1", title1);
        h.addProperty("title2", title2);
        h.addProperty("updateTime", now());
        return h;
    }

    /** Whether the user may watch all of the course: a free course, one the user bought, or any while a member. */
    static boolean canWatch(JsonObject user, JsonObject course) {
        return "1".equals(str(course, "isFree")) || user != null && (bought(str(user, "id"), "course", str(course, "id")) || member(user));
    }

    /** A member: isVip "0" (as the app reads it) with a vipEndTime not yet past. */
    static boolean member(JsonObject user) {
        String end = str(user, "vipEndTime");
        return "0".equals(str(user, "isVip")) && end.matches("\\d{4}-\\d{2}-\\d{2}") && !LocalDate.parse(end).isBefore(LocalDate.now());
    }

    /** The course as CourseBean (priced at its open offer's price), with its lessons and the user's progress in each. */
    static JsonObject courseBean(JsonObject course, JsonObject user) {
        String userId = user == null ? "" : str(user, "id");
        JsonObject info = table("courseInfo").stream().filter(i -> str(i, "id").equals(str(course, "id"))).findFirst().orElse(new JsonObject());
        JsonObject t = row("teachers", str(course, "teacherId"));
        JsonObject bean = obj("id", str(course, "id"), "title", str(course, "title"), "simpleContent", str(course, "subTitle"),
                "des", str(info, "des"), "img", str(course, "img"), "square", str(course, "square"), "price", salePrice(course),
                "markPrice", course.has("goodsEntity") ? str(course.getAsJsonObject("goodsEntity"), "goodsPrice") : str(course, "price"),
                "isFree", str(course, "isFree"), "isBuy", bought(userId, "course", str(course, "id")) ? "1" : "0",
                "collecUser", collectedAny(userId, str(course, "id")) ? "0" : "1", "shareClazz", str(course, "title"),
                "showPlayCount", str(course, "showPlayCount"), "teacherId", str(course, "teacherId"), "sort", "1",
                "teacherName", t == null ? "" : str(t, "name"), "teacherAvatar", t == null ? "" : rel(str(t, "headImg")),
                "clazzAngelFee", course.has("goodsEntity") ? str(course.getAsJsonObject("goodsEntity"), "goodsAngelFee") : "0");
        JsonArray videos = new JsonArray();
        JsonObject next = null;
        String latest = "";
        for (JsonObject l : lessons(str(course, "id"))) {
            JsonObject h = history(userId, "1", str(l, "id"));
            JsonObject video = obj("id", str(l, "id"), "clazzId", str(l, "clazzId"), "name", str(l, "name"), "sort", str(l, "sort"),
                    "duration", str(l, "duration"), "isFree", str(course, "isFree"), "onnew", str(l, "onnew"));
            video.add("playHistoryEntity", obj("playSec", h == null ? "0" : str(h, "videoPlayTime"),
                    "isFinish", h == null ? "" : str(h, "videoPlayFinish")));
            videos.add(video);
            if (next == null || h != null && str(h, "updateTime").compareTo(latest) > 0) {
                next = l;
                latest = h == null ? "" : str(h, "updateTime");
            }
        }
        bean.addProperty("videoCount", String.valueOf(videos.size()));
        bean.addProperty("videoId", next == null ? "" : str(next, "id"));
        bean.addProperty("videoName", next == null ? "" : str(next, "name"));
        bean.add("videoList", videos);
        return bean;
    }

    /** The course (CourseBean under "data") and typeRole "1" when the user may watch all of it, beside data. */
    static JsonObject classDetail(Req req) throws Refusal {
        JsonObject user = req.userOrNull();
        JsonObject course = course(req.p("classId"));
        JsonObject answer = ok(courseBean(course, user));
        answer.addProperty("typeRole", canWatch(user, course) ? "1" : "0");
        return answer;
    }

    /**
     * Opens a lesson: records the view in the history and answers the lesson (VideoBean under "data") with
     * typeRole beside it; a course the user may not watch in full plays trySee seconds.
     */
    static JsonObject classView(Req req) throws Refusal {
        JsonObject user = req.user();
        String userId = str(user, "id");
        JsonObject lesson = row("lessons", req.p("videoId"));
        if (lesson == null) {
            throw new Refusal("2", "课时不存在");
        }
        JsonObject course = course(str(lesson, "clazzId"));
        JsonObject info = table("courseInfo").stream().filter(i -> str(i, "id").equals(str(course, "id"))).findFirst().orElse(new JsonObject());
        JsonObject t = row("teachers", str(course, "teacherId"));
        JsonObject before = history(userId, "1", str(lesson, "id"));
        JsonObject video = obj("clazzId", str(course, "id"), "name", str(lesson, "name"), "content", str(lesson, "content"),
                "playUrl", str(lesson, "playUrl"), "squareImg", str(course, "square"), "isFree", str(course, "isFree"),
                "isBuy", bought(userId, "course", str(course, "id")) ? "1" : "0", "vip", str(user, "isVip"),
                "trySee", str(info, "trySee").isEmpty() ? "0" : str(info, "trySee"), "fastForward", str(info, "fastForward"),
                "fanUser", Courses.following(userId, str(course, "teacherId")) ? "0" : "1", "teacherId", str(course, "teacherId"),
                "teacherName", t == null ? "" : str(t, "name"));
        video.add("playHistoryEntity", obj("playSec", before == null ? "" : str(before, "videoPlayTime"),
                "isFinish", before == null ? "" : str(before, "videoPlayFinish")));
        video.add("clazzEntity", obj("shareClazz", str(course, "title")));
        JsonObject h = viewed(userId, "1", str(lesson, "id"), str(course, "title"), str(lesson, "name"));
        h.addProperty("videoName", str(lesson, "name"));
        h.addProperty("videoPic", str(course, "square"));
        if ("1".equals(str(course, "isFree"))) {
            didTask(userId, "video");   // 观看免费视频
        }
        JsonObject answer = ok(video);
        answer.addProperty("typeRole", canWatch(user, course) ? "1" : "0");
        return answer;
    }

    /** The player's progress report: seconds reached in the lesson, isEnd "0" played to the end, "1" not. */
    static JsonObject classUp(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        JsonObject h = history(userId, "1", req.p("videoId"));
        if (h == null) {
            throw new Refusal("2", "课时不存在");
        }
        h.addProperty("videoPlayTime", String.valueOf(Math.max(0, number(req.p("duration"), 0))));
        h.addProperty("videoPlayFinish", "0".equals(req.p("isEnd")) ? "0" : "1");
        h.addProperty("updateTime", now());
        return ok(null);
    }

    /** The user's history grouped by day (newest first), as year / monthAndDay / historys. */
    static JsonObject historyList(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        Map<String, JsonArray> days = new LinkedHashMap<>();
        kept("history").stream().filter(h -> str(h, "userId").equals(userId))
                .sorted((a, b) -> str(b, "updateTime").compareTo(str(a, "updateTime")))
                .forEach(h -> days.computeIfAbsent(str(h, "updateTime").substring(0, 10), k -> new JsonArray()).add(h.deepCopy()));
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            String[] ymd = day.getKey().split("-");
            JsonObject g = obj("viewdate", day.getKey(), "year", ymd[0] + "年", "monthAndDay", ymd[1] + "月" + ymd[2] + "日");
            g.add("historys", day.getValue());
            groups.add(g);
        }
        return page(groups, req.p("pageIndex"), req.p("pageSize"));
    }

    /** The share of the course's lessons that the user played to the end, in percent. */
    private static int percent(String userId, List<JsonObject> lessons) {
        long done = lessons.stream().map(l -> history(userId, "1", str(l, "id")))
                .filter(h -> h != null && "0".equals(str(h, "videoPlayFinish"))).count();
        return lessons.isEmpty() ? 0 : (int) (done * 100 / lessons.size());
    }

    /** 学员: the user first (with the rank as indexString), then everyone who watched the course, best first. */
    static JsonObject students(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        List<JsonObject> lessons = lessons(str(course(req.p("classId")), "id"));
        Set<String> lessonIds = lessons.stream().map(l -> str(l, "id")).collect(Collectors.toSet());
        List<String> watchers = kept("history").stream().filter(h -> "1".equals(str(h, "modelType")) && lessonIds.contains(str(h, "objectId")))
                .map(h -> str(h, "userId")).distinct().sorted((a, b) -> percent(b, lessons) - percent(a, lessons)).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        int rank = watchers.indexOf(userId) + 1;
        JsonObject me = userById(userId);
        JsonObject first = obj("nickName", str(me, "nickName"), "headImg", rel(str(me, "headImg")), "indexString", rank == 0 ? "暂无排名" : "第" + rank + "名");
        first.addProperty("playIndex", rank);
        first.addProperty("percent", percent(userId, lessons));
        list.add(first);
        for (int i = 0; i < watchers.size(); i++) {
            JsonObject u = userById(watchers.get(i));
            JsonObject row = obj("nickName", u == null ? "" : str(u, "nickName"), "headImg", u == null ? "" : rel(str(u, "headImg")), "indexString", "");
            row.addProperty("playIndex", i + 1);
            row.addProperty("percent", percent(watchers.get(i), lessons));
            list.add(row);
        }
        return ok(list);
    }

    /** An expert (ExpertBean): profile, whether the user follows them (isFan "1") and their courses on sale. */
    static JsonObject teacher(Req req) throws Refusal {
        JsonObject viewer = req.userOrNull();
        JsonObject t = row("teachers", req.p("id"));
        if (t == null) {
            throw new Refusal("2", "专家不存在");
        }
        JsonArray clazzs = new JsonArray();
        long views = 0;
        for (JsonObject c : table("courses")) {
            if (str(c, "teacherId").equals(str(t, "id")) && "1".equals(str(c, "online"))) {
                clazzs.add(obj("id", str(c, "id"), "title", str(c, "title"), "subTitle", str(c, "subTitle"), "img", str(c, "img"),
                        "showPlayCount", str(c, "showPlayCount")));
                views += number(str(c, "showPlayCount"), 0);
            }
        }
        JsonObject bean = obj("name", str(t, "name"), "img", rel(str(t, "headImg")), "label", str(t, "label"), "school", "",
                "content", "<p>" + str(t, "introduce") + "</p>", "delFlag", "0",
                "isFan", viewer != null && following(str(viewer, "id"), str(t, "id")) ? "1" : "0",
                "clazzNum", String.valueOf(clazzs.size()), "clazzShowNum", String.valueOf(views));
        bean.add("clazzs", clazzs);
        return ok(bean);
    }

    /** Seconds left until the offer's end (yyyy-MM-dd HH:mm:ss), 0 once it is over. */
    private static long secondsLeft(JsonObject rebate) {
        LocalDateTime end = LocalDateTime.parse(str(rebate, "endTime").replace(' ', 'T'));
        return Math.max(0, Duration.between(LocalDateTime.now(), end).getSeconds());
    }

    private static List<JsonObject> openRebates() {
        return table("rebates").stream().filter(r -> secondsLeft(r) > 0).collect(Collectors.toList());
    }

    /** The price of the course's open offer, or its list price when none is open. */
    static String price(String clazzId, String listPrice) {
        return openRebates().stream().filter(r -> str(r, "clazzId").equals(clazzId)).map(r -> str(r, "rebateMoney")).findFirst().orElse(listPrice);
    }

    /** The price the course sells at: its open offer's, else its goods' special price (its own price when it has no goods). */
    static String salePrice(JsonObject course) {
        return price(str(course, "id"), course.has("goodsEntity") ? str(course.getAsJsonObject("goodsEntity"), "goodsSpecialPrice") : str(course, "price"));
    }

    /** The course row as the lists show it: its goods' special price is the price it sells at. */
    static JsonObject listed(JsonObject course) {
        if (course.has("goodsEntity")) {
            course.getAsJsonObject("goodsEntity").addProperty("goodsSpecialPrice", new BigDecimal(salePrice(course)).setScale(2).toPlainString());
        }
        return course;
    }

    /** 特惠课程: the courses on offer until their endTime, with the offer price. */
    static JsonObject rebates(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject r : openRebates()) {
            JsonObject c = row("courses", str(r, "clazzId"));
            JsonObject t = row("teachers", str(c, "teacherId"));
            JsonObject bean = obj("id", str(c, "id"), "title", str(c, "title"), "subTitle", str(c, "subTitle"), "img", str(c, "img"),
                    "square", str(c, "square"), "clazzCount", str(c, "clazzCount"), "videoCount", String.valueOf(lessons(str(c, "id")).size()),
                    "showPlayCount", str(c, "showPlayCount"), "wantBynum", str(r, "wantBynum"), "rebateMoney", str(r, "rebateMoney"));
            bean.add("teacher", obj("name", str(t, "name"), "label", str(t, "label")));
            bean.add("goodsEntity", obj("goodsPrice", str(c, "price")));
            list.add(bean);
        }
        return ok(list);
    }

    /**
     * An offer's course (CourseBean) with the offer price and the seconds left (rebateTimeStr);
     * isFree in the offer screen's sense: "0" a free course, "1" one to buy.
     */
    static JsonObject rebateClass(Req req) throws Refusal {
        JsonObject r = openRebates().stream().filter(x -> str(x, "clazzId").equals(req.p("classId"))).findFirst().orElse(null);
        if (r == null) {
            throw new Refusal("2", "特惠已结束");
        }
        JsonObject bean = courseBean(course(str(r, "clazzId")), req.userOrNull());
        bean.addProperty("isFree", "1".equals(str(bean, "isFree")) ? "0" : "1");
        bean.addProperty("rebateMoney", str(r, "rebateMoney"));
        bean.addProperty("rebateTimeStr", String.valueOf(secondsLeft(r)));
        bean.addProperty("clazzAngleBackFee", str(r, "backFee"));
        return ok(bean);
    }

    /** Whether the user follows this teacher or user (the account area's getFollow keeps the follows). */
    static boolean following(String userId, String id) {
        return followed(userId).contains(id);
    }
}

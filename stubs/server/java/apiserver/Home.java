/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of home, search and the message centre.
 * Content comes from the data file /apiserver/home.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

class Home implements ApiServer.Area {

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
        r.put("user/fan", Home::follow);                      // 1157 getFollow
        r.put("user/fan/list", Home::followList);             // 1156 getFollowList
        r.put("index/search/teacher", Home::recommended);     // 1228 searchRecommend
        r.put("push/syslist", Home::systemNotices);           // 1503/1504 setSystemList(More)
        r.put("push/actlist", Home::activityNotices);         // 1517/1518 setNoticeList(More)
        r.put("push/report/click", Home::noticeRead);         // 1506 setPushClick
        r.put("push/praiseList", Home::praises);              // 1515 setPushPraise
        r.put("push/commentList", Home::replies);             // 1505 setPushComment
    }

    /** A data path as the app joins it to its image host (without this server's address). */
    private static String rel(String path) {
        return path.startsWith(url("/")) ? path.substring(url("/").length()) : path;
    }

    private static Set<String> followed(JsonObject user) {
        return user == null ? new HashSet<>() : follows.getOrDefault(str(user, "id"), new HashSet<>());
    }

    /** An expert as FollowBean / RecommendBean read it; isFan for the viewer. */
    private static JsonObject expert(JsonObject t, JsonObject viewer) {
        return obj("id", str(t, "id"), "name", str(t, "name"), "img", rel(str(t, "headImg")), "label", str(t, "label"),
                "school", str(t, "introduce"), "isFan", followed(viewer).contains(str(t, "id")) ? "1" : "0");
    }

    /** Follows the expert teacherId, or unfollows one already followed. */
    static JsonObject follow(Req req) throws Refusal {
        JsonObject user = req.user();
        if (table("teachers").stream().noneMatch(t -> str(t, "id").equals(req.p("teacherId")))) {
            throw new Refusal("2", "专家不存在");
        }
        Set<String> ids = follows.computeIfAbsent(str(user, "id"), k -> new HashSet<>());
        if (!ids.remove(req.p("teacherId"))) {
            ids.add(req.p("teacherId"));
        }
        return ok(null);
    }

    /** The experts the user follows. */
    static JsonObject followList(Req req) throws Refusal {
        JsonObject user = req.user();
        return ok(array(table("teachers").stream().filter(t -> followed(user).contains(str(t, "id")))
                .map(t -> expert(t, user)).collect(Collectors.toList())));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    /** Experts recommended on the search screen: all experts, paged. */
    static JsonObject recommended(Req req) {
        JsonObject viewer = req.userOrNull();
        return page(table("teachers").stream().map(t -> expert(t, viewer)).collect(Collectors.toList()),
                req.p("pageIndex"), req.p("pageSize"));
    }

    static JsonObject systemNotices(Req req) throws Refusal {
        return notices(req, "system");
    }

    static JsonObject activityNotices(Req req) throws Refusal {
        return notices(req, "activity");
    }

    /**
     * The user's notices of one list ("system" for rows without a list), newest first, as SystemBean:
     * pushId, tag (row form), type (what a tap opens), parameter (its id) and the entity of that id,
     * whose online / delFlag is "0" when it is no longer served. A course, article or goods that is
     * no longer in its table is shown as the notice kept it ("item": its name, picture, stock).
     */
    private static JsonObject notices(Req req, String list) throws Refusal {
        req.user();
        List<JsonObject> rows = table("notices").stream()
                .filter(n -> list.equals(str(n, "list").isEmpty() ? "system" : str(n, "list")))
                .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")))
                .map(Home::notice).collect(Collectors.toList());
        return page(rows, req.p("pageIndex"), req.p("pageSize"));
    }

    private static JsonObject notice(JsonObject n) {
        JsonObject row = obj("pushId", str(n, "id"), "tag", str(n, "tag"), "type", str(n, "type"),
                "parameter", str(n, "parameter"), "tagName", str(n, "tagName").isEmpty() ? str(n, "title") : str(n, "tagName"),
                "message", str(n, "message").isEmpty() ? str(n, "content") : str(n, "message"),
                "createTime", str(n, "createTime"), "icon", str(n, "icon"), "online", "1");
        String id = str(n, "parameter");
        JsonObject course = orKept(find("courses", id), n);
        JsonObject teacherOfCourse = orEmpty(find("teachers", str(course, "teacherId")));
        JsonObject clazz = obj("id", id, "title", str(course, "title"), "subTitle", str(course, "subTitle"),
                "img", str(course, "img"), "online", online(course));
        clazz.add("teacher", obj("name", str(teacherOfCourse, "name"), "label", str(teacherOfCourse, "label")));
        row.add("clazzEntity", clazz);
        JsonObject news = orKept(find("news", id), n);
        JsonObject article = obj("id", id, "materTitle", str(news, "materTitle"), "secTitle", str(news, "secTitle"),
                "img", str(news, "img"), "online", online(news));
        article.add("imgs", news.has("imgs") ? news.get("imgs") : imgs(str(news, "img")));
        row.add("medicineArticleEntity", article);
        JsonObject teacher = find("teachers", id);
        row.add("teacherEntity", obj("id", id, "name", str(orEmpty(teacher), "name"), "label", str(orEmpty(teacher), "label"),
                "school", str(orEmpty(teacher), "introduce"), "img", rel(str(orEmpty(teacher), "headImg")), "delFlag", teacher == null ? "1" : "0"));
        JsonObject goods = orKept(find("goods", id), n);
        row.add("goodsEntity", obj("online", online(goods), "goodsName", str(goods, "goodsName"), "goodsTitle", str(goods, "goodsTitle"),
                "goodsStock", goods.has("goodsStock") ? str(goods, "goodsStock") : "0"));
        JsonObject pack = orEmpty(find("packages", id));
        row.add("clazzPackageEntity", obj("online", online(pack), "name", str(pack, "name")));
        row.add("versionsTwoEntity", obj("des", row.get("message").getAsString()));
        return row;
    }

    private static JsonObject orEmpty(JsonObject row) {
        return row == null ? new JsonObject() : row;
    }

    /** The row, or else what the notice kept of the item it names (empty when it kept nothing). */
    private static JsonObject orKept(JsonObject row, JsonObject notice) {
        return row != null ? row : notice.has("item") ? notice.getAsJsonObject("item") : new JsonObject();
    }

    /** "0" for a row that is missing or taken off the shelf. */
    private static String online(JsonObject row) {
        return "1".equals(str(row, "online")) ? "1" : "0";
    }

    private static JsonArray imgs(String img) {
        JsonArray list = new JsonArray();
        list.add(img);
        return list;
    }

    /** The row of a data table with this id, or null (also when the table is not in the data). */
    private static JsonObject find(String table, String id) {
        if (id.isEmpty() || !data().has(table)) {
            return null;
        }
        return table(table).stream().filter(r -> str(r, "id").equals(id)).findFirst().orElse(null);
    }

    /** Marks the user's notice read (the unread count of getNewsNum drops). */
    static JsonObject noticeRead(Req req) throws Refusal {
        JsonObject user = req.user();
        if (find("notices", req.p("pushId")) == null) {
            throw new Refusal("2", "消息不存在");
        }
        readNotices.computeIfAbsent(str(user, "id"), k -> new HashSet<>()).add(req.p("pushId"));
        return ok(null);
    }
    /** The article ("news") or course ("course") a comment of the row was written on, as the two entities of a comment. */
    private static void commentedOn(JsonObject comment, JsonObject row) {
        JsonObject news = find("news", str(row, "news"));
        comment.add("medicineArticleEntity", news == null ? new JsonObject() : obj("id", str(news, "id"),
                "img", str(news, "img"), "materTitle", str(news, "materTitle"), "secTitle", str(news, "secTitle")));
        JsonObject course = find("courses", str(row, "course"));
        JsonObject video = obj("id", course == null ? "" : str(course, "id"));
        if (course != null) {
            video.add("clazzEntity", obj("id", str(course, "id"), "img", str(course, "img"), "title", str(course, "title"),
                    "subTitle", str(course, "subTitle")));
        }
        comment.add("videoEntity", video);
    }

    /** The rows of a table addressed to the user, newest first. */
    private static List<JsonObject> toUser(String table, JsonObject user) {
        return table(table).stream().filter(r -> str(r, "userId").equals(str(user, "id")))
                .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime"))).collect(Collectors.toList());
    }

    /** Likes that others gave the user's comments (NewsBean.commentPraiseEntity). */
    static JsonObject praises(Req req) throws Refusal {
        JsonObject user = req.user();
        List<JsonObject> list = toUser("pushPraises", user).stream().map(r -> {
            JsonObject mine = obj("id", str(r, "commentId"), "commentContext", str(r, "comment"));
            mine.add("commentor", obj("nickName", str(user, "nickName"), "headImg", rel(str(user, "headImg"))));
            commentedOn(mine, r);
            JsonObject praise = obj("praisePushStr", "赞了你的评论");
            praise.add("userEntity", obj("nickName", str(r, "fromName"), "headImg", str(r, "fromHead")));
            praise.add("commentEntity", mine);
            JsonObject row = obj("createTime", str(r, "createTime"));
            row.add("commentPraiseEntity", praise);
            return row;
        }).collect(Collectors.toList());
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }

    /** Replies that others wrote to the user's comments (NewsBean.commentEntity with its parentAppend). */
    static JsonObject replies(Req req) throws Refusal {
        JsonObject user = req.user();
        List<JsonObject> list = toUser("pushReplies", user).stream().map(r -> {
            JsonObject mine = obj("id", str(r, "commentId"), "commentContext", str(r, "comment"));
            mine.add("commentor", obj("nickName", str(user, "nickName"), "headImg", rel(str(user, "headImg"))));
            commentedOn(mine, r);
            JsonObject reply = obj("id", str(r, "id"), "commentContext", str(r, "reply"),
                    "praiseUser", Courses.liked(str(r, "id"), str(user, "id")) ? "1" : "0");
            reply.add("commentor", obj("nickName", str(r, "fromName"), "headImg", str(r, "fromHead")));
            reply.add("parentAppend", mine);
            JsonObject row = obj("createTime", str(r, "createTime"));
            row.add("commentEntity", reply);
            return row;
        }).collect(Collectors.toList());
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }
}

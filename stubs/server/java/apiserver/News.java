/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of news articles, help centre, daily audio lesson.
 * Content comes from the data file /apiserver/news.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class News implements ApiServer.Area {

    /** share 1166 "type" → the table of the shared object and its title and text fields. */
    private static final String[][] SHARED = {
            {"1", "news", "materTitle", "secTitle"},
            {"13", "everydaystudy", "title", "title"},
            {"2", "teachers", "name", "label"},
            {"4", "medicines", "mingcheng", "gongnengzz"},
            {"4", "prescriptions", "mingcheng", "gongnengzz"},
            {"4", "books", "cellBiaoti", "cellJianjie"},
    };

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
        r.put("medi/info", News::article);                          // 1129 setInformationDetail
        r.put("user/share", News::share);                           // 1166 share
        r.put("medi/listXinshou", News::beginnersHelp);             // 1180/1181 getNewMedicine(More)
        r.put("businessDizong/helpcenter", News::landHelp);         // 1186/1187 getLandNewMedicine(More)
        r.put("medi/infoXinshou", News::helpArticle);               // 1182 getNewInfoDetail
        r.put("businessDizong/helpcenterInfo", News::helpArticle);  // 1188 getLandInfoDetail
        r.put("everydaystudy/everydaystudyInfo", News::lesson);     // 1723 getEveryDayStudyDetail
    }

    /** An article on the shelf: type "0" shows its HTML content, "1" opens its jumpUrl. */
    static JsonObject article(Req req) throws Refusal {
        for (JsonObject n : table("news")) {
            if (str(n, "id").equals(req.p("objectId")) && "1".equals(str(n, "online"))) {
                n.addProperty("type", str(n, "jumpUrl").isEmpty() ? "0" : "1");
                return ok(n);
            }
        }
        throw new Refusal("2", "文章不存在");
    }

    /**
     * Records a share of an object (type as the app sends it) as a points task and answers the
     * title and text that the share sheet sends on.
     */
    static JsonObject share(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        kept("shares").add(obj("userId", userId, "type", req.p("type"), "objectId", req.p("objectId"), "time", now()));
        didTask(userId, "share");
        for (String[] kind : SHARED) {
            if (kind[0].equals(req.p("type")) && data().has(kind[1])) {
                for (JsonObject row : table(kind[1])) {
                    if (str(row, "id").equals(req.p("objectId"))) {
                        return ok(obj("title", str(row, kind[2]), "content", str(row, kind[3])));
                    }
                }
            }
        }
        return ok(obj("title", "医学学习，邀您同行", "content", "名医课程、医学资讯和每日一学"));
    }

    static JsonObject beginnersHelp(Req req) {
        return help("1", req);
    }

    static JsonObject landHelp(Req req) {
        return help("2", req);
    }

    /** The help centre's articles of one kind ("1" beginners, "2" regional presidents), newest first. */
    private static JsonObject help(String kind, Req req) {
        List<JsonObject> list = table("helpCentre").stream().filter(h -> str(h, "kind").equals(kind))
                .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime"))).collect(Collectors.toList());
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }

    static JsonObject helpArticle(Req req) throws Refusal {
        for (JsonObject h : table("helpCentre")) {
            if (str(h, "id").equals(req.p("id"))) {
                return ok(h);
            }
        }
        throw new Refusal("2", "文章不存在");
    }

    static JsonObject lesson(Req req) throws Refusal {
        for (JsonObject l : table("everydaystudy")) {
            if (str(l, "id").equals(req.p("id"))) {
                return ok(l);
            }
        }
        throw new Refusal("2", "内容不存在");
    }
}

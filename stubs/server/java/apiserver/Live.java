/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of live classes and offline training.
 * Content comes from the data file /apiserver/live.json (merged into data.json's tables).
 *
 * A live course (liveGroups) has sessions (seedings) whose state follows from their times; enrolling in
 * a free course, or buying a paid one (Buying), keeps a purchase of kind "live". An offline training
 * (offlines) takes enrolments (name, phone, region, clinic) from those who may: free ones while places
 * are left, paid ones once bought; a free enrolment keeps a purchase of kind "offline".
 */
package apiserver;

import static apiserver.ApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class Live implements ApiServer.Area {

    private static final Map<String, Integer> views = new HashMap<>(); // session id → views through the app

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
        r.put("seedinggroup/seedingGroupList", Live::groups);           // 1617/1618 getSeedingList(More)
        r.put("seedinggroup/seedingGroupInfo", Live::group);            // 1619 getSeedingGInfo
        r.put("seedinggroup/seedingInfo", Live::session);               // 1620 getSeedingInfo
        r.put("seedinggroup/getZhiboUrl", Live::sessionLink);           // 1624 getSeedingZhibo
        r.put("seedinggroup/getFreeSeeding", Live::enrolFree);          // 1625 getFreeSeeding
        r.put("weihou/register", Live::register);                       // 1637 registerLive
        r.put("offlineTrain/offlineTrainlist", Live::offlines);         // 1626/1627 getOfflineList(More)
        r.put("offlineTrain/offlineTrainInfo", Live::offline);          // 1628 getOfflineInfo
        r.put("offlineTrain/offlineTrainbaominggundong", Live::enrolled); // 1721 getOfflineMove
        r.put("offlineTrain/offlinebaoming", Live::enrol);              // 1629 getOfflineBaoming
        r.put("offlineTrain/baomingQueryById", Live::enrolment);        // 1632 getBaomingQuery
        r.put("offlineTrain/offlinebaomingUpdate", Live::changeEnrolment); // 1633 getOfflineBaomingUpdate
    }

    @Override
    public void reset() {
        views.clear();
    }

    // ============================== live ==============================

    /** A time of the data file: "HH:mm" is today's, else "yyyy-MM-dd HH:mm:ss". */
    private static LocalDateTime time(String s) {
        return s.length() == 5 ? LocalDate.now().atTime(Integer.parseInt(s.substring(0, 2)), Integer.parseInt(s.substring(3)))
                : LocalDateTime.parse(s.replace(' ', 'T'));
    }

    private static String text(LocalDateTime t) {
        return t.withNano(0).toString().replace('T', ' ') + (t.getSecond() == 0 ? ":00" : "");
    }

    /** A session with its full beginTime and seedingStatus ("3" coming, with kaikeTime seconds to go; "1" on air; "2" replay). */
    private static JsonObject withState(JsonObject s) {
        LocalDateTime now = LocalDateTime.now(), begin = time(str(s, "beginTime")), end = time(str(s, "endTime"));
        s.addProperty("beginTime", text(begin));
        s.addProperty("seedingStatus", now.isBefore(begin) ? "3" : now.isBefore(end) ? "1" : "2");
        s.addProperty("kaikeTime", now.isBefore(begin) ? String.valueOf(Duration.between(now, begin).getSeconds()) : "");
        s.addProperty("seedingCount", String.valueOf(number(str(s, "seedingCount"), 0) + views.getOrDefault(str(s, "id"), 0)));
        return s;
    }

    private static List<JsonObject> sessionsOf(String groupId) {
        return table("seedings").stream().filter(s -> str(s, "groupId").equals(groupId)).map(Live::withState)
                .sorted((a, b) -> str(a, "beginTime").compareTo(str(b, "beginTime"))).collect(Collectors.toList());
    }

    private static JsonObject groupRow(String id) throws Refusal {
        return table("liveGroups").stream().filter(g -> str(g, "id").equals(id)).findFirst()
                .orElseThrow(() -> new Refusal("2", "直播课不存在"));
    }

    private static int buyers(String kind, String id) {
        return (int) kept("purchases").stream().filter(p -> str(p, "kind").equals(kind) && str(p, "objectId").equals(id)).count();
    }

    private static JsonObject teacherOf(JsonObject row) {
        JsonObject t = table("teachers").stream().filter(x -> str(x, "id").equals(str(row, "teacherId"))).findFirst().orElse(new JsonObject());
        return obj("name", str(t, "name"), "label", str(t, "label"));
    }

    /** Live courses on sale, with the state and begin time of their next session. */
    static JsonObject groups(Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : table("liveGroups")) {
            if (!"1".equals(str(g, "online"))) {
                continue;
            }
            List<JsonObject> sessions = sessionsOf(str(g, "id"));
            JsonObject next = sessions.stream().filter(s -> !"2".equals(str(s, "seedingStatus"))).findFirst()
                    .orElse(sessions.isEmpty() ? new JsonObject() : sessions.get(sessions.size() - 1));
            g.addProperty("beginTime", str(next, "beginTime"));
            g.addProperty("seedingStatus", str(next, "seedingStatus"));
            g.add("teacher", teacherOf(g));
            g.add("goodsEntity", obj("goodsPrice", str(g, "markPrice"), "goodsAngelFee", str(g, "clazzAngelFee")));
            list.add(g);
        }
        return page(list, req.p("pageIndex"), "10");
    }

    /** A live course for the user: isBuy, buynum, isOverflow (full) and its sessions. */
    static JsonObject group(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        JsonObject g = groupRow(req.p("classId"));
        int buynum = number(str(g, "enrolled"), 0) + buyers("live", str(g, "id"));
        g.addProperty("isBuy", bought(userId, "live", str(g, "id")) ? "1" : "0");
        g.addProperty("buynum", String.valueOf(buynum));
        g.addProperty("isOverflow", buynum >= number(str(g, "capacity"), 0) ? "1" : "0");
        JsonArray sessions = new JsonArray();
        sessionsOf(str(g, "id")).forEach(sessions::add);
        g.add("seedingList", sessions);
        return ok(g);
    }

    /** One session (counted as viewed), with its course's id and free flag. */
    static JsonObject session(Req req) throws Refusal {
        req.user();
        for (JsonObject s : table("seedings")) {
            if (str(s, "id").equals(req.p("classId"))) {
                views.merge(str(s, "id"), 1, Integer::sum);
                JsonObject g = groupRow(str(s, "groupId"));
                s = withState(s);
                s.addProperty("clazzId", str(g, "id"));
                s.addProperty("isFree", str(g, "isFree"));
                return ok(s);
            }
        }
        throw new Refusal("2", "直播不存在");
    }

    /** The outside link of a session, for those who may watch it (free course or bought), else "". */
    static JsonObject sessionLink(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        JsonObject g = groupRow(req.p("classId"));
        boolean may = "1".equals(str(g, "isFree")) || bought(userId, "live", str(g, "id"));
        String link = table("seedings").stream().filter(s -> str(s, "id").equals(req.p("seedingId")) && str(s, "groupId").equals(str(g, "id")))
                .map(s -> str(s, "kuozhanSeedingUrl")).findFirst().orElse("");
        return ok(obj("kuozhanSeedingUrl", may ? link : ""));
    }

    /** Enrols the user in a free live course while places are left. */
    static JsonObject enrolFree(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        JsonObject g = groupRow(req.p("classId"));
        if (!"1".equals(str(g, "isFree"))) {
            throw new Refusal("2", "该直播课需购买后观看");
        }
        if (bought(userId, "live", str(g, "id"))) {
            throw new Refusal("2", "您已报名");
        }
        if (number(str(g, "enrolled"), 0) + buyers("live", str(g, "id")) >= number(str(g, "capacity"), 0)) {
            throw new Refusal("2", "报名已满");
        }
        buy(userId, "live", str(g, "id"));
        return ok(null);
    }

    /** Keeps the registration form (name, phone) for a live course the user enrolled in; a new form replaces the earlier one. */
    static JsonObject register(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        JsonObject g = groupRow(req.p("seedinggroupId"));
        if (!bought(userId, "live", str(g, "id"))) {
            throw new Refusal("2", "请先报名");
        }
        if (req.p("name").isEmpty() || !req.p("phone").matches("1\\d{10}")) {
            throw new Refusal("2", "请输入正确的姓名和手机号");
        }
        kept("liveRegistrations").removeIf(r -> str(r, "userId").equals(userId) && str(r, "groupId").equals(str(g, "id")));
        kept("liveRegistrations").add(obj("userId", userId, "groupId", str(g, "id"), "name", req.p("name"), "phone", req.p("phone"), "time", now()));
        return ok(null);
    }

    // ============================== offline ==============================

    private static JsonObject offlineRow(String id) throws Refusal {
        return table("offlines").stream().filter(o -> str(o, "id").equals(id)).findFirst()
                .orElseThrow(() -> new Refusal("2", "培训不存在"));
    }

    private static List<JsonObject> enrolments(String offlineId) {
        List<JsonObject> all = table("offlineEnrolments");
        all.addAll(kept("offlineEnrolments"));
        return all.stream().filter(e -> str(e, "offlineId").equals(offlineId)).collect(Collectors.toList());
    }

    private static JsonObject enrolmentOf(String userId, String offlineId) {
        return kept("offlineEnrolments").stream().filter(e -> str(e, "userId").equals(userId) && str(e, "offlineId").equals(offlineId))
                .findFirst().orElse(null);
    }

    private static boolean full(JsonObject o) {
        return enrolments(str(o, "id")).size() >= number(str(o, "capacity"), 0);
    }

    /** Offline trainings on sale; baomingStatus "1" enrolling, "2" full. */
    static JsonObject offlines(Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : table("offlines")) {
            if ("1".equals(str(o, "online"))) {
                o.addProperty("baomingStatus", full(o) ? "2" : "1");
                o.add("goodsEntity", obj("goodsPrice", str(o, "markPrice"), "goodsAngelFee", str(o, "clazzAngelFee")));
                list.add(o);
            }
        }
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }

    /** A training for the user: isBuy (bought or enrolled free), userIsBaoming, places and enrolled count. */
    static JsonObject offline(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        JsonObject o = offlineRow(req.p("id"));
        o.addProperty("isBuy", bought(userId, "offline", str(o, "id")) ? "1" : "0");
        o.addProperty("userIsBaoming", enrolmentOf(userId, str(o, "id")) != null ? "1" : "0");
        o.addProperty("isOverflow", full(o) ? "1" : "0");
        o.addProperty("baomingnum", str(o, "capacity"));
        o.addProperty("yiBaomingnum", String.valueOf(enrolments(str(o, "id")).size()));
        return ok(o);
    }

    /** Those enrolled in a training (nickName, headImg). */
    static JsonObject enrolled(Req req) throws Refusal {
        req.user();
        JsonArray list = new JsonArray();
        enrolments(offlineRow(req.p("id")).get("id").getAsString())
                .forEach(e -> list.add(obj("nickName", str(e, "nickName"), "headImg", str(e, "headImg"))));
        return ok(list);
    }

    private static void checkForm(Req req) throws Refusal {
        for (String[] f : new String[][]{{"name", "请填写姓名"}, {"phone", "请输入手机号"}, {"address", "请选择所在地区"}, {"clinicName", "请输入诊所名称"}}) {
            if (req.p(f[0]).isEmpty()) {
                throw new Refusal("2", f[1]);
            }
        }
    }

    /** Enrols the user: a free training while places are left (kept as bought), a paid one once bought. */
    static JsonObject enrol(Req req) throws Refusal {
        JsonObject user = req.user();
        String userId = str(user, "id");
        JsonObject o = offlineRow(req.p("id"));
        checkForm(req);
        if (enrolmentOf(userId, str(o, "id")) != null) {
            throw new Refusal("2", "您已报名，可修改报名资料");
        }
        boolean paid = bought(userId, "offline", str(o, "id"));
        if (!paid && !"1".equals(str(o, "isFree"))) {
            throw new Refusal("2", "请先购买该培训");
        }
        if (!paid && full(o)) {
            throw new Refusal("2", "报名已满");
        }
        JsonObject e = obj("offlineId", str(o, "id"), "userId", userId, "nickName", str(user, "nickName"), "headImg", str(user, "headImg"),
                "time", now());
        for (String key : new String[]{"name", "phone", "address", "clinicName"}) {
            e.addProperty(key, req.p(key));
        }
        kept("offlineEnrolments").add(e);
        buy(userId, "offline", str(o, "id"));
        return ok(null);
    }

    /** The user's enrolment form of a training. */
    static JsonObject enrolment(Req req) throws Refusal {
        JsonObject e = enrolmentOf(str(req.user(), "id"), req.p("id"));
        if (e == null) {
            throw new Refusal("2", "您还未报名");
        }
        return ok(e);
    }

    /** Changes the user's enrolment form. */
    static JsonObject changeEnrolment(Req req) throws Refusal {
        JsonObject e = enrolmentOf(str(req.user(), "id"), req.p("id"));
        if (e == null) {
            throw new Refusal("2", "您还未报名");
        }
        checkForm(req);
        for (String key : new String[]{"name", "phone", "address", "clinicName"}) {
            e.addProperty(key, req.p(key));
        }
        return ok(null);
    }
}

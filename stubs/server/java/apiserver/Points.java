/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of points, points mall and lucky draw.
 * Content comes from the data file /apiserver/points.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Points implements ApiServer.Area {

    /** The record type (turnoverType) that the points detail shows for an action; others show as 其他. */
    private static final Map<String, String> TURNOVER_TYPES = Map.of("share", "2", "video", "3", "course", "5", "goods", "6");

    /** The points one draw takes. */
    private static final int DRAW_POINTS = 100;
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
        r.put("user/task/info", Points::taskInfo);                 // 1154 getTaskInfo
        r.put("user/score/info", Points::scoreInfo);               // 1155 getScoreInfo
        r.put("scoregoods/index/type", Points::mallTypes);         // 1205 setIntegralIndex
        r.put("scoregoods/index/list", Points::mallGoods);         // 1206 setIntegralGoods
        r.put("scoregoods/clazzGoodsInfo", Points::mallItem);      // 1202 setCourseDetail
        r.put("scoregoods/entityGoodsInfo", Points::mallItem);     // 1201 setGoodsDetail
        r.put("scoregoods/buy", Points::exchange);                 // 1210 setIntegralChange
        r.put("awardpool/awardPoolList", Points::prizes);          // 1728 getAwardpoollist
        r.put("awardpool/myjifen", Points::myPoints);              // 1731 getMyJifen
        r.put("awardpool/getAwardUserList", Points::winners);      // 1726 getAwardpoolUserlist
        r.put("awardpool/activitydes", Points::drawRules);         // 1727 getAwardPoolActivityDes
        r.put("awardpool/getaward", Points::draw);                 // 1729 getAward
        r.put("awardpool/mygetawardList", Points::myPrizes);       // 1730 getMyAwardList
    }

    private static List<JsonObject> scoresOf(String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : kept("scores")) {
            if (str(s, "userId").equals(userId)) {
                rows.add(s);
            }
        }
        return rows;
    }

    /** The user's points and the tasks, each with today's count (theTask) of its daily times (taskSum). */
    static JsonObject taskInfo(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        String today = LocalDate.now().toString();
        JsonArray tasks = new JsonArray();
        for (JsonObject task : table("tasks")) {
            long done = scoresOf(userId).stream().filter(s -> str(s, "action").equals(str(task, "action"))
                    && str(s, "time").startsWith(today)).count();
            JsonObject row = obj("id", str(task, "id"), "taskName", str(task, "taskName"), "score", str(task, "points"));
            row.add("userScoreTaskEntity", obj("theTask", String.valueOf(done), "taskSum", String.valueOf(number(str(task, "times"), 1))));
            tasks.add(row);
        }
        JsonObject answer = obj("score", String.valueOf(score(userId)));
        answer.add("scoreTaskList", tasks);
        return ok(answer);
    }

    /** The user's recorded point changes, newest first, with the sums of today, this month and this year. */
    static JsonObject scoreInfo(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        String today = LocalDate.now().toString();
        int[] sums = new int[3];
        JsonArray list = new JsonArray();
        List<JsonObject> rows = scoresOf(userId);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject s = rows.get(i);
            int points = number(str(s, "points"), 0);
            String time = str(s, "time");
            for (int k = 0; k < 3; k++) {
                if (time.startsWith(today.substring(0, new int[]{10, 7, 4}[k]))) {
                    sums[k] += points;
                }
            }
            list.add(obj("id", String.valueOf(i + 1), "userId", userId, "createTime", time, "score", String.valueOf(Math.abs(points)),
                    "incomeType", points >= 0 ? "0" : "1", "turnoverType", TURNOVER_TYPES.getOrDefault(str(s, "action"), "")));
        }
        JsonObject records = new JsonObject();
        records.add("list", list);
        JsonObject answer = obj("daySum", String.valueOf(sums[0]), "monthSum", String.valueOf(sums[1]), "yearSum", String.valueOf(sums[2]));
        answer.add("list", records);
        return ok(answer);
    }

    /** The points mall's categories; scoreGoodsType "24" holds courses. */
    static JsonObject mallTypes(Req req) {
        JsonArray list = new JsonArray();
        table("scoreGoodsTypes").forEach(list::add);
        return ok(list);
    }

    /** A mall item with its stock left after the exchanges kept. */
    private static JsonObject mallItem(String id) throws Refusal {
        for (JsonObject g : table("scoreGoods")) {
            if (str(g, "id").equals(id)) {
                long taken = kept("scoreOrders").stream().filter(o -> str(o, "goodsId").equals(id)).mapToInt(o -> number(str(o, "num"), 0)).sum();
                g.addProperty("goodsStock", String.valueOf(number(str(g, "goodsStock"), 0) - taken));
                return g;
            }
        }
        throw new Refusal("2", "商品不存在");
    }

    /** One page of the mall items of a category. */
    static JsonObject mallGoods(Req req) throws Refusal {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : table("scoreGoods")) {
            if (matches(g, req, "scoreGoodsType")) {
                list.add(mallItem(str(g, "id")));
            }
        }
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }

    /** A course's or goods' detail; isExchange "0" once the user has the course. */
    static JsonObject mallItem(Req req) throws Refusal {
        JsonObject user = req.user();
        JsonObject g = mallItem(req.p("goodsId"));
        boolean course = "24".equals(str(g, "scoreGoodsType"));
        g.addProperty("isExchange", course && bought(str(user, "id"), "course", str(g, "goodsObjectId")) ? "0" : "1");
        return ok(g);
    }

    /**
     * Exchanges num of a mall item for its points: a course becomes the user's (bought), goods are
     * kept as an order to the user's address.
     */
    static JsonObject exchange(Req req) throws Refusal {
        JsonObject user = req.user();
        String userId = str(user, "id");
        JsonObject g = mallItem(req.p("goodsId"));
        boolean course = "24".equals(str(g, "scoreGoodsType"));
        int num = number(req.p("num"), 0);
        if (num < 1) {
            throw new Refusal("2", "商品数必须大于1");
        }
        if (num > number(str(g, "goodsStock"), 0)) {
            throw new Refusal("2", "数量超过了库存量！");
        }
        if (course && bought(userId, "course", str(g, "goodsObjectId"))) {
            throw new Refusal("2", "您已拥有该课程");
        }
        JsonObject address = course ? null : Shop.addressOf(user, req.p("addressId"));
        if (!course && address == null) {
            throw new Refusal("2", "请添加收货地址");
        }
        int cost = number(str(g, "goodsScorePrice"), 0) * num;
        if (score(userId) < cost) {
            throw new Refusal("2", "积分不足，兑换需要" + cost + "积分");
        }
        addScore(userId, -cost, course ? "course" : "goods");
        String orderId = String.valueOf(kept("scoreOrders").size() + 1);
        JsonObject order = obj("id", orderId, "userId", userId, "goodsId", str(g, "id"), "num", String.valueOf(num),
                "score", String.valueOf(cost), "time", now());
        if (course) {
            buy(userId, "course", str(g, "goodsObjectId"));
        } else {
            order.addProperty("address", str(address, "fullAddress") + str(address, "address"));
        }
        kept("scoreOrders").add(order);
        return ok(obj("orderId", orderId));
    }

    /** The eight cells of the draw panel. */
    static JsonObject prizes(Req req) {
        JsonArray list = new JsonArray();
        table("awardPool").forEach(list::add);
        return ok(list);
    }

    static JsonObject myPoints(Req req) throws Refusal {
        return ok(obj("msg", String.valueOf(score(str(req.user(), "id")))));
    }

    /** The winners, newest first: the app's draws (phone masked) after the data file's. */
    static JsonObject winners(Req req) {
        JsonArray list = new JsonArray();
        List<JsonObject> won = kept("awards");
        for (int i = won.size() - 1; i >= 0; i--) {
            String phone = str(userById(str(won.get(i), "userId")), "phone");
            list.add(obj("phone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone,
                    "awardName", str(won.get(i), "awardName"), "createTime", str(won.get(i), "createTime")));
        }
        table("awardWinners").forEach(list::add);
        return ok(list);
    }

    static JsonObject drawRules(Req req) {
        return ok(data().getAsJsonObject("awardDes").deepCopy());
    }

    /**
     * Takes DRAW_POINTS and draws a cell by the weights of its "probability"; a prize (any cell but
     * 谢谢参与) is kept with an awardNo as one of the user's prizes.
     */
    static JsonObject draw(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        if (score(userId) < DRAW_POINTS) {
            throw new Refusal("2", "积分不足，每次抽奖需" + DRAW_POINTS + "积分");
        }
        List<JsonObject> pool = table("awardPool");
        int total = pool.stream().mapToInt(p -> number(str(p, "probability"), 0)).sum();
        int pick = RANDOM.nextInt(total);
        JsonObject prize = pool.get(pool.size() - 1);
        for (JsonObject p : pool) {
            pick -= number(str(p, "probability"), 0);
            if (pick < 0) {
                prize = p;
                break;
            }
        }
        addScore(userId, -DRAW_POINTS, "draw");
        prize.addProperty("createTime", now());
        if (!"谢谢参与".equals(str(prize, "awardName"))) {
            prize.addProperty("awardNo", "JX" + String.format("%08d", RANDOM.nextInt(100000000)));
            prize.addProperty("isUse", "0");
            prize.addProperty("userId", userId);
            kept("awards").add(prize.deepCopy());
        }
        return ok(prize);
    }

    /** The user's prizes, newest first. */
    static JsonObject myPrizes(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        List<JsonObject> list = new ArrayList<>();
        kept("awards").stream().filter(a -> str(a, "userId").equals(userId)).forEach(a -> list.add(0, a));
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }
}

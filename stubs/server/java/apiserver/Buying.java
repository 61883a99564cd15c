/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of pay screen, card codes, coins, VIP, degree and purchased content.
 * Content comes from the data file /apiserver/buying.json (merged into data.json's tables).
 *
 * Goods are named by the app's "index" and "goodsId": 0 a VIP card (vipGoods), 1 a course (courses),
 * 2 a package (packages), 4 a live course (liveGroups), 5 an offline training (offlines). Alipay and
 * WeChat orders are created and stay unpaid; coins pay when the user's balance (yiXueBi) suffices and
 * are taken from it; a card code buys what the data file names, once. What is bought is kept with
 * ApiServer.buy under the kinds "vip", "course", "package", "live", "offline".
 */
package apiserver;

import static apiserver.ApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

class Buying implements ApiServer.Area {

    private static final String[] KINDS = {"vip", "course", "package", "ambassador", "live", "offline"};
    /** CoinStateActivity's order types: 11 VIP, 12 course or package, 102 live, 103 offline. */
    private static final String[] ORDER_TYPES = {"11", "12", "12", "10", "102", "103"};

    private static final Set<String> usedCards = new HashSet<>();
    private static int nextOrder;

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
        r.put("vip/buy", Buying::order);                          // 1120 aliPay (payType 1 Alipay, 0 WeChat)
        r.put("coin/coinBuy", Buying::coinBuy);                   // 1640 getCoinBuy
        r.put("order/info", Buying::orderInfo);                   // 1146 getOrderInfo
        r.put("spreadCard/use", Buying::card);                    // 1119 spreadcard
        r.put("businessManager/cardnoDuihuan", Buying::card);     // 1720 spreadcard2
        r.put("spreadCard/package/car", Buying::packageCard);     // 1127 setPackageCard
        r.put("package/info", Buying::packageInfo);               // 1508 setPackageInfo
        r.put("vip/des", Buying::vip);                            // 1126 vip
        r.put("clazz/classTenVip", Buying::vipCourses);           // 1610 getClassTenVip
        r.put("coin/mycoinlist", Buying::coinList);               // 1686 coinList
        r.put("degree/info", Buying::degreeInfo);                 // 1133 setDegreeInfo
        r.put("degree/receiveDegreeList", Buying::degreeList);    // 1134 setDegreeList
        r.put("degree/receiveDegree", Buying::receiveDegree);     // 1104 getDegree
        r.put("order/clazz/list", Buying::boughtCourses);         // 1124/1177 getClazzList(More)
        r.put("order/seeding/list", Buying::boughtLives);         // 1622/1623 getOrderSeedingList(More)
        r.put("order/offline/list", Buying::boughtOfflines);      // 1635/1636 getOffLineList(More)
        r.put("region/allProvinceList", Buying::provinces);       // 1102 area
        r.put("region/getSonCityList", Buying::childRegions);     // 1165 areaCity
    }

    @Override
    public void reset() {
        usedCards.clear();
        nextOrder = 1;
    }

    // ============================== goods and orders ==============================

    /** The goods of an index and id as {kind, name, price (a course's open offer's), img}; refused when there is none on sale. */
    static JsonObject goods(String index, String goodsId) throws Refusal {
        int i = number(index, -1);
        String table = i == 0 ? "vipGoods" : i == 3 ? "angelGoods" : i == 1 ? "courses" : i == 2 ? "packages" : i == 4 ? "liveGroups" : i == 5 ? "offlines" : null;
        if (table != null) {
            for (JsonObject row : table(table)) {
                if (str(row, "id").equals(goodsId) && !"0".equals(str(row, "online"))) {
                    String name = i == 0 || i == 3 ? str(row, "goodsName") : i == 2 ? str(row, "name") : str(row, "title");
                    String price = i == 0 || i == 3 ? str(row, "goodsSpecialPrice") : i == 1 ? Courses.salePrice(row) : str(row, "price");
                    return obj("kind", KINDS[i], "orderType", ORDER_TYPES[i], "name", name, "price", price, "img", str(row, "img"),
                            "days", str(row, "days"));
                }
            }
        }
        throw new Refusal("2", "商品不存在或已下架");
    }

    /** The goods of a purchase (its kind and id) as goods() answers them. */
    static JsonObject goodsOf(String kind, String goodsId) throws Refusal {
        return goods(String.valueOf(Arrays.asList(KINDS).indexOf(kind)), goodsId);
    }

    /** A new order of the user (state "0" unpaid), kept in "orders". */
    static JsonObject newOrder(JsonObject user, JsonObject goods, String goodsId, String payType) {
        String id = "YZ" + LocalDate.now().toString().replace("-", "") + String.format("%04d", nextOrder++);
        JsonObject order = obj("id", id, "orderNo", id, "userId", str(user, "id"), "kind", str(goods, "kind"), "objectId", goodsId,
                "orderName", str(goods, "name"), "orderImg", str(goods, "img"), "orderType", str(goods, "orderType"),
                "orderState", "0", "orderPrice", str(goods, "price"), "useCoin", "", "payType", payType, "payTime", "",
                "createTime", now(), "updateTime", now());
        kept("orders").add(order);
        return order;
    }

    /**
     * Marks an order paid and keeps the purchase; a VIP card extends the user's membership by its
     * days, the ambassador offer makes the user an ambassador (angelTime: since when).
     */
    static void paid(JsonObject user, JsonObject order, JsonObject goods) {
        order.addProperty("orderState", "1");
        order.addProperty("payTime", now());
        order.addProperty("updateTime", now());
        buy(str(user, "id"), str(order, "kind"), str(order, "objectId"));
        if ("vip".equals(str(order, "kind"))) {
            LocalDate from = LocalDate.now();
            if ("0".equals(str(user, "isVip")) && str(user, "vipEndTime").matches("\\d{4}-\\d{2}-\\d{2}")
                    && LocalDate.parse(str(user, "vipEndTime")).isAfter(from)) {
                from = LocalDate.parse(str(user, "vipEndTime"));
            }
            user.addProperty("isVip", "0");
            user.addProperty("vipEndTime", from.plusDays(number(str(goods, "days"), 365)).toString());
        } else if ("ambassador".equals(str(order, "kind"))) {
            if (!"1".equals(str(user, "isAngel"))) {
                // 开通大使即为初级大使 (angelLv "1"), from now
                user.addProperty("angelLv", "1");
                user.addProperty("angelTime", now());
            }
            user.addProperty("isAngel", "1");
            user.addProperty("angelEndTime", LocalDate.now().plusDays(number(str(goods, "days"), 365)).toString());
        }
    }

    /** An Alipay (payType "1") or WeChat (payType "0") order; it stays unpaid, as nothing here can pay it. */
    static JsonObject order(Req req) throws Refusal {
        JsonObject user = req.user();
        JsonObject goods = goods(req.p("index"), req.p("goodsId"));
        if (bought(str(user, "id"), str(goods, "kind"), req.p("goodsId")) && !"vip".equals(str(goods, "kind"))) {
            throw new Refusal("2", "您已购买过该商品");
        }
        String payType = "1".equals(req.p("payType")) ? "1" : "0";
        String id = str(newOrder(user, goods, req.p("goodsId"), payType), "id");
        if ("1".equals(payType)) {
            // The Alipay order string has a fixed app_id and carries no sign parameter, unlike the
            // signed order string that alipay.trade.app.pay needs. So the app cannot start a real
            // payment with it, and the order made above stays at orderState "0", since nothing in
            // this file ever marks an Alipay order paid.
            return ok(obj("orderId", id, "alises", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + id
                    + "&total_amount=" + str(goods, "price") + "&subject=" + str(goods, "name")));
        }
        // appid, partnerid and sign are fixed values, and prepayid is only the order id with "wx"
        // in front rather than an id issued by WeChat Pay. So, unlike a real WeChat app-pay
        // answer, these parameters cannot complete a payment, and the order stays unpaid.
        return ok(obj("orderId", id, "appid", "YOUR_WECHAT_APP_ID", "partnerid", "stand-in", "prepayid", "wx" + id,
                "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", "stand-in"));
    }

    /** Pays with coins: refused with 医学币不足 when the balance is short, else takes the price; answers the order id. */
    static JsonObject coinBuy(Req req) throws Refusal {
        JsonObject user = req.user();
        JsonObject goods = goods(req.p("index"), req.p("goodsId"));
        if (bought(str(user, "id"), str(goods, "kind"), req.p("goodsId")) && !"vip".equals(str(goods, "kind"))) {
            throw new Refusal("2", "您已购买过该商品");
        }
        BigDecimal price = new BigDecimal(str(goods, "price"));
        BigDecimal balance = new BigDecimal(str(user, "yiXueBi").isEmpty() ? "0" : str(user, "yiXueBi"));
        if (balance.compareTo(price) < 0) {
            throw new Refusal("2", "医学币不足");
        }
        user.addProperty("yiXueBi", balance.subtract(price).stripTrailingZeros().toPlainString());
        JsonObject order = newOrder(user, goods, req.p("goodsId"), "6");
        order.addProperty("useCoin", price.toPlainString());
        paid(user, order, goods);
        kept("coinSpent").add(obj("id", "cs" + str(order, "id"), "userId", str(user, "id"), "orderId", str(order, "id"),
                "orderName", str(order, "orderName"), "coin", price.toPlainString(), "createTime", now()));
        return ok(new JsonPrimitive(str(order, "id")));
    }

    /** One order of the user, or a paid one credited to the user as a sales manager (营销中心 → 收益 → 收益详情). */
    static JsonObject orderInfo(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        for (JsonObject order : kept("orders")) {
            if (str(order, "id").equals(req.p("orderId")) && str(order, "userId").equals(userId)) {
                return ok(order);
            }
        }
        for (JsonObject o : Sales.ordersOf(userId)) {
            if (str(o, "orderId").equals(req.p("orderId")) && !"0".equals(str(o, "orderState"))) {
                return ok(obj("id", str(o, "orderId"), "orderNo", str(o, "orderId"), "userId", str(o, "userId"),
                        "orderName", str(o, "payGoodsName"), "orderImg", str(o, "payGoodsImg"), "orderType", str(o, "orderType"),
                        "orderState", str(o, "orderState"), "orderPrice", str(o, "orderPrice"), "payType", str(o, "payType"),
                        "payTime", str(o, "createTime"), "createTime", str(o, "createTime"), "updateTime", str(o, "createTime")));
            }
        }
        throw new Refusal("2", "订单不存在");
    }

    // ============================== card codes ==============================

    /** The card row of a code not yet used, or a refusal with the reason. */
    private static JsonObject cardOf(String code) throws Refusal {
        for (JsonObject card : table("cards")) {
            if (str(card, "card").equalsIgnoreCase(code)) {
                if (usedCards.contains(str(card, "card"))) {
                    throw new Refusal("2", "该卡号已被使用");
                }
                return card;
            }
        }
        throw new Refusal("2", "卡号不存在，请核对后重新输入");
    }

    /** Redeems a card code (the app sends 12-character codes to spreadCard/use, 13-character ones to cardnoDuihuan). */
    static JsonObject card(Req req) throws Refusal {
        JsonObject user = req.user();
        return ok(obj("id", redeem(user, cardOf(req.p("card")))));
    }

    /** Redeems a package card for the package goodsId; answers the order id. */
    static JsonObject packageCard(Req req) throws Refusal {
        JsonObject user = req.user();
        JsonObject card = cardOf(req.p("card"));
        if (!"package".equals(str(card, "kind")) || !str(card, "objectId").equals(req.p("goodsId"))) {
            throw new Refusal("2", "该卡不能兑换此课包");
        }
        return ok(obj("id", redeem(user, card)));
    }

    private static String redeem(JsonObject user, JsonObject card) throws Refusal {
        int index = Arrays.asList(KINDS).indexOf(str(card, "kind"));
        JsonObject goods = goods(String.valueOf(index), str(card, "objectId"));
        if (bought(str(user, "id"), str(goods, "kind"), str(card, "objectId"))) {
            throw new Refusal("2", "您已拥有该课程，无需兑换");
        }
        usedCards.add(str(card, "card"));
        JsonObject order = newOrder(user, goods, str(card, "objectId"), "2");
        paid(user, order, goods);
        return str(order, "id");
    }

    // ============================== package, VIP ==============================

    /** A package with its courses; isFree/isBuy "0" when the user has it (as the app reads them), with its end date. */
    static JsonObject packageInfo(Req req) throws Refusal {
        JsonObject user = req.user();
        for (JsonObject p : table("packages")) {
            if (str(p, "id").equals(req.p("classId"))) {
                List<String> ids = List.of(str(p, "clazzIds").split(","));
                JsonArray courses = new JsonArray();
                courseRows(ids).forEach(courses::add);
                p.remove("clazzIds");
                p.add("clazzList", courses);
                p.addProperty("clazzCount", String.valueOf(courses.size()));
                JsonObject purchase = purchase(str(user, "id"), "package", str(p, "id"));
                p.addProperty("isFree", purchase != null ? "0" : "1");
                p.addProperty("isBuy", purchase != null ? "0" : "1");
                p.addProperty("endTime", purchase == null ? "" : endOf(purchase, str(p, "aging")));
                return ok(p);
            }
        }
        throw new Refusal("2", "该课包已下架");
    }

    private static String endOf(JsonObject purchase, String days) {
        return LocalDate.parse(str(purchase, "time").substring(0, 10)).plusDays(number(days, 365)).toString();
    }

    static JsonObject purchase(String userId, String kind, String id) {
        return kept("purchases").stream().filter(p -> str(p, "userId").equals(userId) && str(p, "kind").equals(kind)
                && str(p, "objectId").equals(id)).findFirst().orElse(null);
    }

    /** Course rows (NewRecommendBean) of these ids, with their teacher. */
    private static List<JsonObject> courseRows(List<String> ids) {
        Map<String, JsonObject> teachers = table("teachers").stream().collect(Collectors.toMap(t -> str(t, "id"), t -> t));
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            for (JsonObject c : table("courses")) {
                if (str(c, "id").equals(id)) {
                    JsonObject t = teachers.getOrDefault(str(c, "teacherId"), new JsonObject());
                    c.add("teacher", obj("id", str(t, "id"), "name", str(t, "name"), "label", str(t, "label")));
                    c.addProperty("objectId", id);
                    rows.add(Courses.listed(c));
                }
            }
        }
        return rows;
    }

    /** The VIP page: the cards on sale and the user's membership end. */
    static JsonObject vip(Req req) throws Refusal {
        JsonObject user = req.user();
        JsonObject info = data().getAsJsonObject("vipInfo").deepCopy();
        info.addProperty("userName", str(user, "nickName"));
        info.addProperty("vipEndTime", "0".equals(str(user, "isVip")) ? str(user, "vipEndTime") : "");
        JsonArray goods = new JsonArray();
        table("vipGoods").forEach(goods::add);
        info.add("iosVipgoodsList", goods);
        info.add("goodsEntityList", goods);
        info.add("advertEntityList", new JsonArray());
        return ok(info);
    }

    /** Up to ten paid courses on sale, which members watch free. */
    static JsonObject vipCourses(Req req) {
        List<String> ids = table("courses").stream().filter(c -> "1".equals(str(c, "online")) && "0".equals(str(c, "isFree")))
                .limit(10).map(c -> str(c, "id")).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        courseRows(ids).forEach(list::add);
        return ok(list);
    }

    // ============================== coins ==============================

    /** The user's coin records of a tab: index 1 on the way, 2 credited (shop orders), 3 spent (coin payments). */
    static JsonObject coinList(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        String index = req.p("index");
        List<JsonObject> rows = "3".equals(index) ? new ArrayList<>(kept("coinSpent"))
                : table("coinRecords").stream().filter(c -> str(c, "state").equals("1".equals(index) ? "1" : "2")).collect(Collectors.toList());
        List<JsonObject> list = rows.stream().filter(c -> str(c, "userId").equals(userId))
                .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime"))).collect(Collectors.toList());
        return page(list, req.p("page"), "10");
    }

    // ============================== degrees ==============================

    /** The user's study hours: the data file's, plus the seconds of video the app reported watching (kept history). */
    private static JsonObject studyTime(String userId) {
        JsonObject time = table("studyTime").stream().filter(s -> str(s, "userId").equals(userId)).findFirst()
                .orElse(obj("todayDuration", "0", "continueDays", "0", "totalDuration", "0"));
        String today = LocalDate.now().toString();
        double total = 0, todays = 0;
        for (JsonObject h : kept("history")) {
            if (str(h, "userId").equals(userId) && "1".equals(str(h, "modelType"))) {
                double hours = number(str(h, "videoPlayTime"), 0) / 3600.0;
                total += hours;
                todays += str(h, "updateTime").startsWith(today) ? hours : 0;
            }
        }
        time.addProperty("totalDuration", hours(Double.parseDouble(str(time, "totalDuration")) + total));
        time.addProperty("todayDuration", hours(Double.parseDouble(str(time, "todayDuration")) + todays));
        return time;
    }

    private static String hours(double h) {
        return BigDecimal.valueOf(h).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static List<String> received(String userId) {
        return kept("degrees").stream().filter(d -> str(d, "userId").equals(userId)).map(d -> str(d, "degreeId"))
                .collect(Collectors.toList());
    }

    /** The user's study figures, the degrees received (lv) and the rule. */
    static JsonObject degreeInfo(Req req) throws Refusal {
        JsonObject user = req.user();
        JsonObject info = studyTime(str(user, "id"));
        List<String> got = received(str(user, "id"));
        info.addProperty("userId", str(user, "id"));
        info.addProperty("name", str(user, "nickName"));
        info.addProperty("headImg", str(user, "headImg"));
        info.addProperty("lv", got.size());
        info.addProperty("degreeId", got.isEmpty() ? "" : got.get(got.size() - 1));
        info.addProperty("levelImg", "files/degree/lv" + got.size() + ".png");
        info.addProperty("degreeRule", data().get("degreeRule").getAsString());
        return ok(info);
    }

    /** The degrees with receiveState "1" received, "0" to receive (study hours reached its begin), "2" not yet. */
    static JsonObject degreeList(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        double hours = Double.parseDouble(str(studyTime(userId), "totalDuration"));
        List<String> got = received(userId);
        JsonArray list = new JsonArray();
        for (JsonObject d : table("degrees")) {
            d.addProperty("receiveState", got.contains(str(d, "id")) ? "1" : hours >= number(str(d, "begin"), 0) ? "0" : "2");
            list.add(d);
        }
        return ok(list);
    }

    /** Receives a degree whose rule the user has met, once; adds its points. */
    static JsonObject receiveDegree(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        double hours = Double.parseDouble(str(studyTime(userId), "totalDuration"));
        for (JsonObject d : table("degrees")) {
            if (str(d, "id").equals(req.p("id"))) {
                if (received(userId).contains(str(d, "id"))) {
                    throw new Refusal("2", "该学位已领取");
                }
                if (hours < number(str(d, "begin"), 0)) {
                    throw new Refusal("2", "学习时长未达标，暂不能领取");
                }
                kept("degrees").add(obj("userId", userId, "degreeId", str(d, "id"), "time", now()));
                addScore(userId, number(str(d, "levelScore"), 0), "degree");
                return ok(null);
            }
        }
        throw new Refusal("2", "学位不存在");
    }

    // ============================== purchased ==============================

    private static List<JsonObject> purchases(String userId, String... kinds) {
        List<String> wanted = List.of(kinds);
        List<JsonObject> list = kept("purchases").stream().filter(p -> str(p, "userId").equals(userId) && wanted.contains(str(p, "kind")))
                .collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    /** Courses and packages the user has, newest first (a package row has an empty title and its packageName). */
    static JsonObject boughtCourses(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : purchases(userId, "course", "package")) {
            if ("course".equals(str(p, "kind"))) {
                rows.addAll(courseRows(List.of(str(p, "objectId"))));
                continue;
            }
            for (JsonObject pk : table("packages")) {
                if (str(pk, "id").equals(str(p, "objectId"))) {
                    rows.add(obj("id", str(pk, "id"), "objectId", str(pk, "id"), "title", "", "packageName", str(pk, "name"),
                            "packageOnline", str(pk, "online"), "clazzCount", String.valueOf(str(pk, "clazzIds").split(",").length),
                            "endTime", "到期时间：" + endOf(p, str(pk, "aging")), "img", str(pk, "img")));
                }
            }
        }
        return page(rows, req.p("pageIndex"), req.p("pageSize"));
    }

    /** Live courses the user enrolled in or bought, newest first. */
    static JsonObject boughtLives(Req req) throws Refusal {
        return page(rowsOf(str(req.user(), "id"), "live", "liveGroups"), req.p("pageIndex"), req.p("pageSize"));
    }

    /** Offline trainings the user enrolled in or bought, newest first. */
    static JsonObject boughtOfflines(Req req) throws Refusal {
        return page(rowsOf(str(req.user(), "id"), "offline", "offlines"), req.p("pageIndex"), req.p("pageSize"));
    }

    /** Rows (NewRecommendBean) of the user's purchases of a kind from a table, with their teacher. */
    private static List<JsonObject> rowsOf(String userId, String kind, String table) {
        Map<String, JsonObject> teachers = table("teachers").stream().collect(Collectors.toMap(t -> str(t, "id"), t -> t));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : purchases(userId, kind)) {
            for (JsonObject row : table(table)) {
                if (str(row, "id").equals(str(p, "objectId"))) {
                    JsonObject t = teachers.getOrDefault(str(row, "teacherId"), new JsonObject());
                    JsonObject r = obj("id", str(row, "id"), "objectId", str(row, "id"), "title", str(row, "title"),
                            "subTitle", str(row, "subTitle"), "img", str(row, "img"), "square", str(row, "square"),
                            "isFree", str(row, "isFree"), "online", str(row, "online"), "packageName", "");
                    r.add("teacher", obj("name", str(t, "name"), "label", str(t, "label")));
                    rows.add(r);
                }
            }
        }
        return rows;
    }

    // ============================== regions ==============================

    static JsonObject provinces(Req req) {
        return childrenOf("0");
    }

    static JsonObject childRegions(Req req) throws Refusal {
        JsonObject answer = childrenOf(req.p("regionId"));
        if (answer.getAsJsonArray("data").size() == 0) {
            throw new Refusal("2", "地区不存在");
        }
        return answer;
    }

    private static JsonObject childrenOf(String parentId) {
        JsonArray list = new JsonArray();
        table("areas").stream().filter(r -> str(r, "parentId").equals(parentId)).forEach(list::add);
        return ok(list);
    }
}

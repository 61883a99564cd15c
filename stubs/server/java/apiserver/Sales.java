/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of sales roles: manager centre, customers, visit sign-in, team attendance, regional president.
 * Content comes from the data file /apiserver/sales.json (merged into data.json's tables): staff accounts
 * ("users" rows with the manager / idDizong flags), "managers" (a manager's region, level, monthly task
 * and regional president), the managers' "customers", the "managerOrders" credited to them and their
 * visit sign-ins "managerSigns". A row's "daysAgo" dates it back from today. Customers the app adds,
 * edits and deletes, and its sign-ins, are kept here until the next start.
 */
package apiserver;

import static apiserver.ApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class Sales implements ApiServer.Area {

    private static final List<JsonObject> customers = new ArrayList<>();
    private static int nextCustomer;

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
        r.put("businessManager/businessManagerIndex", Sales::managerIndex);  // 1664 businessManagerIndex
        r.put("businessManager/managerBelongOrderList", Sales::orders);      // 1675 getPartnerOrderList
        r.put("businessManager/managerIncomeList", Sales::income);           // 1670 managerIncomeList
        r.put("managersign/customerlist", Sales::customerList);              // 1800/1801 getCustomerList(More)
        r.put("managersign/customerinfo", Sales::customerInfo);              // 1803 getCustomerInfo
        r.put("managersign/addWrzCustomer", Sales::addCustomer);             // 1802 getCustomerAdd
        r.put("managersign/updateWrzCustomer", Sales::updateCustomer);       // 1805 getCustomerUpdate
        r.put("managersign/deleteWrzCustomer", Sales::deleteCustomer);       // 1804 getCustomerDelete
        r.put("managersign/sign", Sales::sign);                              // 1901 getSign
        r.put("managersign/mysignlist", Sales::signList);                    // 1900/2005 getOtherSignList(More)
        r.put("managersign/dzmanagerlist", Sales::team);                     // 2000 getDzManageList
        r.put("managersign/dzmanagertuanduiqdlist", Sales::teamSigns);       // 2000/2001 getTeamCountList(More)
        r.put("managersign/dzmanagertuanduiqdnum", Sales::teamSignCount);    // 2002 getTeamCountSignNum
        r.put("managersign/dzmanagerweiqdlist", Sales::teamUnsigned);        // 2003 getDzManageWqdList
    }

    @Override
    public void reset() {
        customers.clear();
        nextCustomer = 1;
        for (JsonObject c : table("customers")) {
            dated(c);
            customers.add(c);
            nextCustomer = Math.max(nextCustomer, number(str(c, "id"), 0) + 1);
        }
    }

    /** Sets createTime from the row's daysAgo (kept rows already have one). */
    private static JsonObject dated(JsonObject row) {
        if (row.has("daysAgo")) {
            LocalDateTime time = LocalDate.now().minusDays(number(str(row, "daysAgo"), 0)).atTime(10, 0);
            row.addProperty("createTime", time.toString().replace('T', ' ') + ":00");
            row.remove("daysAgo");
        }
        return row;
    }

    private static boolean thisMonth(JsonObject row) {
        return str(row, "createTime").startsWith(LocalDate.now().toString().substring(0, 7));
    }

    private static String money(double sum) {
        return String.format("%.2f", sum);
    }

    private static double sum(List<JsonObject> rows, String key) {
        return rows.stream().mapToDouble(o -> Double.parseDouble(str(o, key).isEmpty() ? "0" : str(o, key))).sum();
    }

    /** The "managers" row of a user, or null when the user is not a manager. */
    static JsonObject manager(JsonObject user) {
        if (!"1".equals(str(user, "manager"))) {
            return null;
        }
        return table("managers").stream().filter(m -> str(m, "userId").equals(str(user, "id"))).findFirst().orElse(null);
    }

    private static JsonObject managerOf(Req req) throws Refusal {
        JsonObject m = manager(req.user());
        if (m == null) {
            throw new Refusal("2", "您还不是客户经理");
        }
        return m;
    }

    static List<JsonObject> customersOf(String managerId) {
        return customers.stream().filter(c -> str(c, "managerId").equals(managerId)).collect(Collectors.toList());
    }

    static List<JsonObject> ordersOf(String managerId) {
        return table("managerOrders").stream().filter(o -> str(o, "managerId").equals(managerId)).map(Sales::dated)
                .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime"))).collect(Collectors.toList());
    }

    static List<JsonObject> signsOf(String managerId) {
        List<JsonObject> list = new ArrayList<>();
        table("managerSigns").stream().map(Sales::dated).forEach(list::add);
        list.addAll(kept("managerSigns"));
        return list.stream().filter(s -> str(s, "userId").equals(managerId))
                .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime"))).collect(Collectors.toList());
    }

    /**
     * 营销中心 summary of a manager, computed from the manager's customers, orders (paid ones: orderState
     * not 0; arrived: orderConfirm "4") and sign-ins. A user who is not a manager gets the name and head
     * of the manager whose phone the user's managerPhone holds (我的客户经理).
     */
    static JsonObject managerIndex(Req req) throws Refusal {
        JsonObject user = req.user();
        JsonObject m = manager(user);
        if (m == null) {
            JsonObject mine = userByPhone(str(user, "managerPhone"));
            if (mine == null) {
                throw new Refusal("2", "你还没有客户经理哦!");
            }
            return ok(obj("nickName", str(mine, "nickName"), "headImg", relative(str(mine, "headImg"))));
        }
        String id = str(user, "id");
        List<JsonObject> mine = customersOf(id);
        List<JsonObject> paid = ordersOf(id).stream().filter(o -> !"0".equals(str(o, "orderState"))).collect(Collectors.toList());
        List<JsonObject> arrived = paid.stream().filter(o -> "4".equals(str(o, "orderConfirm"))).collect(Collectors.toList());
        List<JsonObject> pending = paid.stream().filter(o -> !"4".equals(str(o, "orderConfirm"))).collect(Collectors.toList());
        long attested = mine.stream().filter(c -> "0".equals(str(c, "type"))).count();
        return ok(obj("diqu", str(m, "diqu"), "level", str(m, "level"), "nickName", str(user, "nickName"),
                "headImg", relative(str(user, "headImg")),
                "benyueXinzeng", String.valueOf(mine.stream().filter(Sales::thisMonth).count()),
                "benyueRenwu", str(m, "benyueRenwu"),
                "benyueYiWancheng", money(sum(paid.stream().filter(Sales::thisMonth).collect(Collectors.toList()), "orderPrice")),
                "yirenzheng", String.valueOf(attested), "weirenzheng", String.valueOf(mine.size() - attested),
                "signdaynum", String.valueOf(signsOf(id).size()), "leijiKehu", String.valueOf(mine.size()),
                "keTixianMoney", money(sum(arrived, "incomePrice")), "weiDaozhangMoney", money(sum(pending, "incomePrice"))));
    }

    /** A path of this server's URL without the host, as the screens join it to their image host. */
    static String relative(String url) {
        String base = ApiServer.url("/");
        return url.startsWith(base) ? url.substring(base.length()) : url;
    }

    /**
     * The manager's shop orders, ten a page: type "0" all, "1" unpaid, "2" to ship (orderConfirm "1"),
     * "3" shipped or signed for ("2"/"3"), "4" done ("4").
     */
    static JsonObject orders(Req req) throws Refusal {
        String id = str(managerOf(req), "userId");
        String type = req.p("type");
        List<JsonObject> list = ordersOf(id).stream().filter(o -> number(str(o, "orderType"), 0) == 105).filter(o -> {
            String state = str(o, "orderState"), confirm = str(o, "orderConfirm");
            switch (type) {
                case "1": return "0".equals(state);
                case "2": return !"0".equals(state) && "1".equals(confirm);
                case "3": return "2".equals(confirm) || "3".equals(confirm);
                case "4": return "4".equals(confirm);
                default: return true;
            }
        }).collect(Collectors.toList());
        return page(list, req.p("page"), "10");
    }

    /** The manager's income from paid orders, ten a page: index "1" still to arrive, "2" arrived (orderConfirm "4"). */
    static JsonObject income(Req req) throws Refusal {
        String id = str(managerOf(req), "userId");
        boolean arrived = "2".equals(req.p("index"));
        List<JsonObject> list = ordersOf(id).stream().filter(o -> !"0".equals(str(o, "orderState")))
                .filter(o -> "4".equals(str(o, "orderConfirm")) == arrived).collect(Collectors.toList());
        return page(list, req.p("page"), "10");
    }

    /**
     * The manager's customers, newest first, a page of pageSize: "tags" (type, level and status codes,
     * e.g. "031123") picks those tagged so, "search" those whose name, clinic or phone contains it.
     */
    static JsonObject customerList(Req req) throws Refusal {
        String id = str(managerOf(req), "userId");
        String word = req.p("search");
        List<JsonObject> list = customersOf(id).stream()
                .filter(c -> req.p("tags").isEmpty() || str(c, "tag").equals(req.p("tags")))
                .filter(c -> (str(c, "customerName") + str(c, "organName") + str(c, "phone")).contains(word))
                .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")))
                .map(JsonObject::deepCopy).collect(Collectors.toList());
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }

    /** One of the manager's customers; refused when it is not the manager's. */
    private static JsonObject customer(Req req) throws Refusal {
        String id = str(managerOf(req), "userId");
        for (JsonObject c : customersOf(id)) {
            if (str(c, "id").equals(req.p("id"))) {
                return c;
            }
        }
        throw new Refusal("2", "客户不存在");
    }

    static JsonObject customerInfo(Req req) throws Refusal {
        return ok(customer(req).deepCopy());
    }

    /** Sets the fields that the add and edit screens send; the place is the text they show. */
    private static void fill(JsonObject c, Req req) {
        c.addProperty("customerName", req.p("name"));
        c.addProperty("phone", req.p("phone"));
        c.addProperty("organName", req.p("shopName"));
        c.addProperty("tag", req.p("tags"));
        c.addProperty("remarks", req.p("remarks"));
        for (String key : new String[]{"provinceName", "cityName", "areaName", "detailAddress"}) {
            c.addProperty(key, "");
        }
        c.addProperty("address", req.p("location"));
        c.addProperty("longitude", req.p("lon"));
        c.addProperty("latitude", req.p("lat"));
        c.addProperty("mentouUrl", req.p("images"));
    }

    /** Adds a customer of type "2" (one the manager entered, not a registered user) with its shop-front photo key. */
    static JsonObject addCustomer(Req req) throws Refusal {
        String id = str(managerOf(req), "userId");
        if (req.p("name").isEmpty() || req.p("phone").isEmpty() || req.p("images").isEmpty()) {
            throw new Refusal("2", "客户资料不全");
        }
        JsonObject c = obj("id", String.valueOf(nextCustomer++), "managerId", id, "type", "2", "headImg", "", "createTime", now());
        fill(c, req);
        customers.add(c);
        return ok(null);
    }

    static JsonObject updateCustomer(Req req) throws Refusal {
        fill(customer(req), req);
        return ok(null);
    }

    /** Deletes a customer that the manager entered (type "2"). */
    static JsonObject deleteCustomer(Req req) throws Refusal {
        JsonObject c = customer(req);
        if (!"2".equals(str(c, "type"))) {
            throw new Refusal("2", "注册用户不能删除");
        }
        customers.remove(c);
        return ok(null);
    }

    /**
     * A visit sign-in of the manager at one of the manager's customers, kept with the place, the
     * remark and the shop-front photo key that the sign screen sends.
     */
    static JsonObject sign(Req req) throws Refusal {
        JsonObject user = req.user();
        String id = str(managerOf(req), "userId");
        JsonObject visited = customersOf(id).stream().filter(c -> str(c, "id").equals(req.p("bfUserId"))).findFirst()
                .orElseThrow(() -> new Refusal("2", "请选择拜访对象"));
        if (req.p("signUrl").isEmpty()) {
            throw new Refusal("2", "请上传门头照");
        }
        JsonObject s = obj("userId", id, "managerName", str(user, "nickName"), "nickName", str(user, "nickName"),
                "headImg", relative(str(user, "headImg")), "bfUserName", str(visited, "customerName"), "bfUserId", str(visited, "id"),
                "signContent", req.p("signContent"), "signAddress", req.p("signAddress"), "signXxAddress", req.p("signXxAddress"),
                "latitude", req.p("latitude"), "longitude", req.p("longitude"), "signUrl", req.p("signUrl"), "createTime", now());
        kept("managerSigns").add(s);
        return ok(null);
    }

    /**
     * The sign-ins of a manager ("userId") on a day ("time", yyyy-MM-dd), newest first; the manager
     * sees their own, a regional president those of the team's managers.
     */
    static JsonObject signList(Req req) throws Refusal {
        JsonObject user = req.user();
        String managerId = req.p("userId").isEmpty() ? str(user, "id") : req.p("userId");
        JsonObject m = table("managers").stream().filter(r -> str(r, "userId").equals(managerId)).findFirst().orElse(null);
        if (m == null || !(managerId.equals(str(user, "id")) || str(m, "dizongId").equals(str(user, "id")))) {
            throw new Refusal("2", "无权查看该成员的签到");
        }
        List<JsonObject> list = signsOf(managerId).stream().filter(s -> str(s, "createTime").startsWith(req.p("time")))
                .collect(Collectors.toList());
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }

    /** The "managers" rows of the regional president's team; refused for a user who is not one. */
    static List<JsonObject> teamOf(Req req) throws Refusal {
        JsonObject user = req.user();
        if (!"1".equals(str(user, "idDizong"))) {
            throw new Refusal("2", "您还不是地区总裁");
        }
        return table("managers").stream().filter(m -> str(m, "dizongId").equals(str(user, "id"))).collect(Collectors.toList());
    }

    /** A team member as the team screens show one: id, name, head, where the member last signed and today's count. */
    private static JsonObject member(JsonObject m) {
        JsonObject user = userById(str(m, "userId"));
        List<JsonObject> signs = signsOf(str(m, "userId"));
        JsonObject at = signs.isEmpty() ? m : signs.get(0);
        return obj("userId", str(m, "userId"), "managerName", str(user, "nickName"), "headImg", relative(str(user, "headImg")),
                "latitude", str(at, "latitude"), "longitude", str(at, "longitude"),
                "signdaynum", String.valueOf(signsOn(m, LocalDate.now().toString()).size()));
    }

    static JsonObject team(Req req) throws Refusal {
        List<JsonObject> list = teamOf(req).stream().map(Sales::member).collect(Collectors.toList());
        return page(list, "1", String.valueOf(Math.max(1, list.size())));
    }

    private static List<JsonObject> signsOn(JsonObject m, String day) {
        return signsOf(str(m, "userId")).stream().filter(s -> str(s, "createTime").startsWith(day)).collect(Collectors.toList());
    }

    /** The team's sign-ins on the day "time", newest first, each with signdaynum, the member's count that day. */
    static JsonObject teamSigns(Req req) throws Refusal {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : teamOf(req)) {
            List<JsonObject> day = signsOn(m, req.p("time"));
            for (JsonObject s : day) {
                JsonObject row = s.deepCopy();
                row.addProperty("signdaynum", String.valueOf(day.size()));
                list.add(row);
            }
        }
        list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }

    /** How many of the team signed on the day "time" (zjqdNum) and how many did not (weiqdNum). */
    static JsonObject teamSignCount(Req req) throws Refusal {
        List<JsonObject> team = teamOf(req);
        long signed = team.stream().filter(m -> !signsOn(m, req.p("time")).isEmpty()).count();
        return ok(obj("zjqdNum", String.valueOf(signed), "weiqdNum", String.valueOf(team.size() - signed)));
    }

    /** The members (or the one of "userId") who did not sign on the day "time". */
    static JsonObject teamUnsigned(Req req) throws Refusal {
        JsonArray list = new JsonArray();
        teamOf(req).stream().filter(m -> req.p("userId").isEmpty() || str(m, "userId").equals(req.p("userId")))
                .filter(m -> signsOn(m, req.p("time")).isEmpty()).map(Sales::member).forEach(list::add);
        return ok(list);
    }
}

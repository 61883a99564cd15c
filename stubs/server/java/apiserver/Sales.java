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
        r.put("businessDizong/dzXiaoshoucensusList", Sales::regionSales);    // 1682 landShouYi
        r.put("businessDizong/kehuList", Sales::regionCustomers);            // 1678 landQueryList
        r.put("businessDizong/xianyoudqList", Sales::regionBook);            // 1677 landBook
        r.put("businessDizong/everyOneYejiInfo", Sales::memberMonth);        // 1679 landOneInfo
        r.put("businessDizong/everyOneXiaoshouList", Sales::memberDays);     // 1680 landMonthList
        r.put("businessDizong/everyOneXiaoshouFenxiList", Sales::memberMonths); // 1681 landYearList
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
            if (time.isAfter(LocalDateTime.now())) {
                // today's row before 10 o'clock: it may not be newer than what the app adds now
                time = LocalDate.now().atStartOfDay();
            }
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
     * not 0; arrived: orderConfirm "4") and sign-ins; the balance is the arrived income less the withdrawals. A user
     * who is not a manager gets the name and head of the manager whose phone the user's managerPhone holds (我的客户经理).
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
                "keTixianMoney", Ambassador.lessWithdrawn(money(sum(arrived, "incomePrice")), id, "1"), "weiDaozhangMoney", money(sum(pending, "incomePrice"))));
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
     * remark, the shop-front photo key and the time (timeStr, milliseconds) that the sign screen sends.
     */
    static JsonObject sign(Req req) throws Refusal {
        JsonObject user = req.user();
        String id = str(managerOf(req), "userId");
        JsonObject visited = customersOf(id).stream().filter(c -> str(c, "id").equals(req.p("bfUserId"))).findFirst()
                .orElseThrow(() -> new Refusal("2", "请选择拜访对象"));
        if (req.p("signUrl").isEmpty()) {
            throw new Refusal("2", "请上传门头照");
        }
        if (!req.p("timeStr").matches("\\d+")) {
            throw new Refusal("2", "签到时间有误");
        }
        String time = String.format("%tF %<tT", Long.parseLong(req.p("timeStr")));
        JsonObject s = obj("userId", id, "managerName", str(user, "nickName"), "nickName", str(user, "nickName"),
                "headImg", relative(str(user, "headImg")), "bfUserName", str(visited, "customerName"), "bfUserId", str(visited, "id"),
                "signContent", req.p("signContent"), "signAddress", req.p("signAddress"), "signXxAddress", req.p("signXxAddress"),
                "latitude", req.p("latitude"), "longitude", req.p("longitude"), "signUrl", req.p("signUrl"), "createTime", time);
        kept("managerSigns").add(s);
        return ok(null);
    }

    /**
     * The sign-ins of a manager ("userId") on the day of "time" (yyyy-MM-dd, or a time of that day as
     * the team attendance sends it), newest first, each with signdaynum, the count that day; the
     * manager sees their own, a regional president those of the team's managers.
     */
    static JsonObject signList(Req req) throws Refusal {
        JsonObject user = req.user();
        String managerId = req.p("userId").isEmpty() ? str(user, "id") : req.p("userId");
        JsonObject m = table("managers").stream().filter(r -> str(r, "userId").equals(managerId)).findFirst().orElse(null);
        if (m == null || !(managerId.equals(str(user, "id")) || str(m, "dizongId").equals(str(user, "id")))) {
            throw new Refusal("2", "无权查看该成员的签到");
        }
        String day = req.p("time").split(" ")[0];
        List<JsonObject> list = signsOf(managerId).stream().filter(s -> str(s, "createTime").startsWith(day))
                .map(JsonObject::deepCopy).collect(Collectors.toList());
        list.forEach(s -> s.addProperty("signdaynum", String.valueOf(list.size())));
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

    /** Paid orders of the manager that began with "prefix" (yyyy, yyyy-MM or yyyy-MM-dd), arrived or not (null: both). */
    private static List<JsonObject> paid(String managerId, String prefix, Boolean arrived) {
        return ordersOf(managerId).stream().filter(o -> !"0".equals(str(o, "orderState")) && str(o, "createTime").startsWith(prefix))
                .filter(o -> arrived == null || "4".equals(str(o, "orderConfirm")) == arrived).collect(Collectors.toList());
    }

    /** The sales figures of a period: count, order sum and income sum. */
    private static JsonObject figures(List<JsonObject> orders) {
        return obj("orderNumCount", String.valueOf(orders.size()), "orderPriceSum", money(sum(orders, "orderPrice")),
                "incomeSum", money(sum(orders, "orderPrice")));
    }

    /** A team member with the name, head, phone and region the regional president's screens show. */
    private static JsonObject staff(JsonObject m) {
        JsonObject user = userById(str(m, "userId"));
        return obj("userId", str(m, "userId"), "nickName", str(user, "nickName"), "headImg", relative(str(user, "headImg")),
                "phone", str(user, "phone"), "area", str(m, "diqu"), "areaName", str(m, "diqu"), "isMe", "0");
    }

    /**
     * 地区业绩 of the year that "date" begins with: the team's paid order sums per month (tuList, up to
     * this month in the current year) and per member (list); index "1" orders still to arrive, "2" arrived.
     */
    static JsonObject regionSales(Req req) throws Refusal {
        List<JsonObject> team = teamOf(req);
        String year = req.p("date").replaceAll("\\D.*", "");
        Boolean arrived = "2".equals(req.p("index"));
        LocalDate today = LocalDate.now();
        int months = year.equals(String.valueOf(today.getYear())) ? today.getMonthValue() : 12;
        JsonArray tu = new JsonArray();
        for (int month = 1; month <= months; month++) {
            String prefix = String.format("%s-%02d", year, month);
            List<JsonObject> orders = new ArrayList<>();
            team.forEach(m -> orders.addAll(paid(str(m, "userId"), prefix, arrived)));
            JsonObject row = figures(orders);
            row.addProperty("year", year);
            row.addProperty("month", String.valueOf(month));
            tu.add(row);
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : team) {
            JsonObject row = staff(m);
            row.addProperty("sumMoney", money(sum(paid(str(m, "userId"), year, arrived), "orderPrice")));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("tuList", tu);
        answer.add("list", list);
        return ok(answer);
    }

    /**
     * The team members ranked (sort) by the number of their customers added today (index "1"), this
     * month ("2") or in all ("3").
     */
    static JsonObject regionCustomers(Req req) throws Refusal {
        String prefix = "1".equals(req.p("index")) ? LocalDate.now().toString()
                : "2".equals(req.p("index")) ? LocalDate.now().toString().substring(0, 7) : "";
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : teamOf(req)) {
            JsonObject row = staff(m);
            row.addProperty("number", String.valueOf(customersOf(str(m, "userId")).stream()
                    .filter(c -> str(c, "createTime").startsWith(prefix)).count()));
            list.add(row);
        }
        list.sort((a, b) -> number(str(b, "number"), 0) - number(str(a, "number"), 0));
        for (int i = 0; i < list.size(); i++) {
            list.get(i).addProperty("sort", String.valueOf(i + 1));
        }
        return page(list, req.p("page"), "20");
    }

    /** 通讯录: the team members with their customers' counts (attested or not). */
    static JsonObject regionBook(Req req) throws Refusal {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : teamOf(req)) {
            JsonObject row = staff(m);
            JsonObject user = userById(str(m, "userId"));
            List<JsonObject> mine = customersOf(str(m, "userId"));
            long attested = mine.stream().filter(c -> "0".equals(str(c, "type"))).count();
            row.addProperty("yirenzheng", String.valueOf(attested));
            row.addProperty("weirenzheng", String.valueOf(mine.size() - attested));
            for (String key : new String[]{"isVip", "isAngel", "angelLv"}) {
                row.addProperty(key, str(user, key));
            }
            list.add(row);
        }
        return page(list, req.p("page"), "20");
    }

    /** The "managers" row whose performance is asked for: "userId" of the president's team, else the user's own. */
    private static JsonObject performer(Req req) throws Refusal {
        if (req.p("userId").isEmpty()) {
            return managerOf(req);
        }
        for (JsonObject m : teamOf(req)) {
            if (str(m, "userId").equals(req.p("userId"))) {
                return m;
            }
        }
        throw new Refusal("2", "该成员不在您的团队");
    }

    /** One member's month ("month", yyyy-MM): income arrived and still to arrive. */
    static JsonObject memberMonth(Req req) throws Refusal {
        JsonObject m = performer(req);
        String id = str(m, "userId");
        JsonObject row = staff(m);
        row.addProperty("diqu", str(m, "diqu"));
        row.addProperty("time", req.p("month"));
        row.addProperty("benyueyidaozhang", money(sum(paid(id, req.p("month"), true), "incomePrice")));
        row.addProperty("benyueweidaozhang", money(sum(paid(id, req.p("month"), false), "incomePrice")));
        return ok(row);
    }

    /** One member's sales of each day of the month "date" (yyyy-MM) that had any, newest first. */
    static JsonObject memberDays(Req req) throws Refusal {
        String id = str(performer(req), "userId");
        List<JsonObject> list = new ArrayList<>();
        paid(id, req.p("date"), null).stream().map(o -> str(o, "createTime").substring(0, 10)).distinct().sorted((a, b) -> b.compareTo(a))
                .forEach(day -> {
                    JsonObject row = figures(paid(id, day, null));
                    row.addProperty("year", day.substring(0, 4));
                    row.addProperty("month", String.valueOf(number(day.substring(5, 7), 0)));
                    row.addProperty("day", String.valueOf(number(day.substring(8), 0)));
                    list.add(row);
                });
        return page(list, req.p("page"), "31");
    }

    /** One member's sales of each month of the year of "date" (yyyy-MM) up to that month. */
    static JsonObject memberMonths(Req req) throws Refusal {
        String id = str(performer(req), "userId");
        String[] ym = req.p("date").split("-");
        if (ym.length < 2) {
            throw new Refusal("2", "日期格式不正确");
        }
        List<JsonObject> list = new ArrayList<>();
        for (int month = 1; month <= number(ym[1], 12); month++) {
            JsonObject row = figures(paid(id, String.format("%s-%02d", ym[0], month), null));
            row.addProperty("year", ym[0]);
            row.addProperty("month", String.valueOf(month));
            list.add(row);
        }
        return page(list, req.p("page"), "12");
    }
}

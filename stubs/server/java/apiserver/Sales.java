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
}

/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of shop goods, cart, orders, logistics, favourites, addresses, purchaser certification.
 * Content comes from the data file /apiserver/shop.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class Shop implements ApiServer.Area {

    private static int nextId;

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
        r.put("shopgoods/goodsInfo", Shop::goodsInfo);             // 1644 getSgoppInfoData
        r.put("shopgoods/collect", Shop::collect);                 // 1649 getCollectData
        r.put("shopgoods/collectIist", Shop::collectList);         // 1654 getCollectList
        r.put("shopgoods/addCard", Shop::addCart);                 // 1645 AddCartData
        r.put("shopgoods/cardListNum", Shop::cartNum);             // 1653 getCartNum
        r.put("shopgoods/cardList", Shop::cartList);               // 1650 getCartList
        r.put("shopgoods/updateCardChange", Shop::cartChange);     // 1651 getUpdataCart
        r.put("shopgoods/deleteCardChange", Shop::cartDelete);     // 1652 getDelShopData
        r.put("shopgoods/goodsCardOrder", Shop::order);            // 1655 goodsCardOrder
        r.put("shopgoods/userCoin", Shop::userCoin);               // 1671 userCoin
        r.put("shopgoods/orderList", Shop::orderList);             // 1658 getOrderlist
        r.put("shopgoods/orderInfo", Shop::orderInfo);             // 1659 getShopOrderInfo
        r.put("shopgoods/goOnPayOrder", Shop::payOrder);           // 1660 goOnPayOrder
        r.put("shopgoods/deleteGoodsOrder", Shop::cancelOrder);    // 1661 deleteGoodsOrder
        r.put("shopgoods/goodsOrderOk", Shop::receiveOrder);       // 1662 goodsOrderOk
        r.put("courier/queryList", Shop::logistics);              // 1672 queryList
        r.put("useraddress/getUserAddress", Shop::address);        // 1143 getAddress
        r.put("userAttestation/setUserAttestation", Shop::certify); // 1657 setUserAttestation
        r.put("userAttestation/getUserAttestation", Shop::certification); // 1656 getUserAttestation
        r.put("useraddress/setUserAddress", Shop::saveAddress);    // 1168 setAddAddress
        r.put("useraddress/userAddressList", Shop::addressList);   // 1144 getAddressList
        r.put("useraddress/delUserAddress", Shop::deleteAddress);  // 1145 deleteAddress
        r.put("useraddress/setDefaultAddress", Shop::setDefaultAddress); // 1142 setDefaultAddress
    }

    @Override
    public void reset() {
        nextId = 1;
    }

    private static String newId() {
        return String.valueOf(nextId++);
    }

    static JsonObject goods(String id) throws Refusal {
        for (JsonObject g : table("goods")) {
            if (str(g, "id").equals(id)) {
                return g;
            }
        }
        throw new Refusal("2", "商品不存在");
    }

    private static List<JsonObject> mine(String table, JsonObject user) {
        return kept(table).stream().filter(row -> str(row, "userId").equals(str(user, "id"))).collect(Collectors.toList());
    }

    /**
     * A goods' detail: collecUser "0" when the user collected it, tehuiYiGouMai "1" when the user
     * already bought this discounted goods.
     */
    static JsonObject goodsInfo(Req req) throws Refusal {
        JsonObject user = req.user();
        JsonObject g = goods(req.p("goodsId"));
        boolean collected = mine("goodsCollects", user).stream().anyMatch(c -> str(c, "goodsId").equals(str(g, "id")));
        g.addProperty("collecUser", collected ? "0" : "1");
        g.addProperty("tehuiYiGouMai", bought(str(user, "id"), "goods", str(g, "id")) ? "1" : "0");
        return ok(g);
    }

    /** Collects the goods of the comma-separated goodsId (type "0" from the detail, "1" from the cart). */
    static JsonObject collect(Req req) throws Refusal {
        JsonObject user = req.user();
        for (String id : req.p("goodsId").split(",")) {
            goods(id);
            if (mine("goodsCollects", user).stream().noneMatch(c -> str(c, "goodsId").equals(id))) {
                kept("goodsCollects").add(obj("userId", str(user, "id"), "goodsId", id, "time", now()));
            }
        }
        return ok(null);
    }

    /** The user's collected goods, newest first (ShopCollectBean rows). */
    static JsonObject collectList(Req req) throws Refusal {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : mine("goodsCollects", req.user())) {
            JsonObject g = goods(str(c, "goodsId"));
            g.addProperty("collectObjectId", str(g, "id"));
            g.addProperty("title", str(g, "goodsName"));
            g.addProperty("goodsSquare", str(g, "square"));
            rows.add(0, g);
        }
        return page(rows, req.p("page"), "20");
    }

    /** Adds one of the goods to the user's cart. */
    static JsonObject addCart(Req req) throws Refusal {
        JsonObject user = req.user();
        JsonObject g = goods(req.p("goodsId"));
        if ("0".equals(str(g, "isSellOut"))) {
            throw new Refusal("2", "该商品已售罄");
        }
        for (JsonObject row : mine("cart", user)) {
            if (str(row, "goodsId").equals(str(g, "id"))) {
                row.addProperty("goodsNum", String.valueOf(number(str(row, "goodsNum"), 0) + 1));
                return ok(null);
            }
        }
        kept("cart").add(obj("cardId", newId(), "userId", str(user, "id"), "goodsId", str(g, "id"), "goodsNum", "1"));
        return ok(null);
    }

    /** The number of rows in the user's cart, as text. */
    static JsonObject cartNum(Req req) throws Refusal {
        return ok(new JsonPrimitive(String.valueOf(mine("cart", req.user()).size())));
    }

    /** The user's cart rows with their goods joined in (CartListBean), priced as the goods' detail shows them. */
    static JsonObject cartList(Req req) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject row : mine("cart", req.user())) {
            JsonObject g = goods(str(row, "goodsId"));
            JsonObject item = obj("cardId", str(row, "cardId"), "goodsId", str(g, "id"), "goodsNum", str(row, "goodsNum"));
            for (String key : new String[]{"goodsName", "goodsPrice", "goodsSpecialPrice", "goodsSpecs", "square", "isSellOut", "isDiscount", "online"}) {
                item.addProperty(key, str(g, key));
            }
            if ("0".equals(str(g, "isDiscount"))) {
                item.addProperty("goodsSpecialPrice", str(g, "discountPrice"));
            }
            list.add(item);
        }
        return ok(list);
    }

    /** One more (type "0") or one less (type "1") of a cart row, within the goods' stock. */
    static JsonObject cartChange(Req req) throws Refusal {
        for (JsonObject row : mine("cart", req.user())) {
            if (str(row, "cardId").equals(req.p("cardId"))) {
                int num = number(str(row, "goodsNum"), 0) + ("0".equals(req.p("type")) ? 1 : -1);
                if (num < 1) {
                    throw new Refusal("2", "商品数量不能少于1件");
                }
                if (num > number(str(goods(str(row, "goodsId")), "goodsStock"), 0)) {
                    throw new Refusal("2", "库存不足");
                }
                row.addProperty("goodsNum", String.valueOf(num));
                return ok(null);
            }
        }
        throw new Refusal("2", "购物车中没有该商品");
    }

    /** Removes the goods of the comma-separated goodsId from the user's cart. */
    static JsonObject cartDelete(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        List<String> ids = Arrays.asList(req.p("goodsId").split(","));
        kept("cart").removeIf(row -> str(row, "userId").equals(userId) && ids.contains(str(row, "goodsId")));
        return ok(null);
    }

    /** The user's default address (isDefault "0", as ManagerAddressAdapter reads it), or isExist "1" when there is none. */
    static JsonObject address(Req req) throws Refusal {
        JsonObject a = mine("addresses", req.user()).stream().filter(x -> "0".equals(str(x, "isDefault"))).findFirst().orElse(null);
        return ok(a == null ? obj("isExist", "1") : a.deepCopy());
    }

    /** The user's addresses, isDefault "0" on the default one. */
    static JsonObject addressList(Req req) throws Refusal {
        JsonArray list = new JsonArray();
        mine("addresses", req.user()).forEach(list::add);
        return ok(list);
    }

    /** Deletes the user's address; when it was the default, the last remaining one becomes the default. */
    static JsonObject deleteAddress(Req req) throws Refusal {
        JsonObject user = req.user();
        JsonObject a = ownAddress(user, req.p("addressId"));
        kept("addresses").remove(a);
        List<JsonObject> rest = mine("addresses", user);
        if ("0".equals(str(a, "isDefault")) && !rest.isEmpty()) {
            makeDefault(user, rest.get(rest.size() - 1));
        }
        return ok(null);
    }

    static JsonObject setDefaultAddress(Req req) throws Refusal {
        JsonObject user = req.user();
        JsonObject a = ownAddress(user, req.p("addressId"));
        makeDefault(user, a);
        return ok(null);
    }

    private static void makeDefault(JsonObject user, JsonObject a) {
        mine("addresses", user).forEach(x -> x.addProperty("isDefault", x == a ? "0" : "1"));
    }

    /** The user's address of that id; another id is refused. */
    private static JsonObject ownAddress(JsonObject user, String id) throws Refusal {
        JsonObject a = addressOf(user, id);
        if (a == null) {
            throw new Refusal("2", "地址不存在");
        }
        return a;
    }

    static JsonObject addressOf(JsonObject user, String id) {
        return mine("addresses", user).stream().filter(a -> str(a, "id").equals(id)).findFirst().orElse(null);
    }

    /**
     * Saves a new address (empty addressId) or changes the user's address of that id; it becomes
     * the default when isDefault is "0" or the user has no default yet. The region names come from
     * the data file's "addressRegions" codes.
     */
    static JsonObject saveAddress(Req req) throws Refusal {
        JsonObject user = req.user();
        if (!req.p("phone").matches("1\\d{10}")) {
            throw new Refusal("2", "请输入正确的手机号");
        }
        StringBuilder full = new StringBuilder();
        for (String key : new String[]{"provinceId", "cityId", "countyId"}) {
            JsonObject region = table("addressRegions").stream().filter(r -> str(r, "code").equals(req.p(key))).findFirst()
                    .orElseThrow(() -> new Refusal("2", "请选择城市"));
            full.append(str(region, "name"));
        }
        JsonObject a = req.p("addressId").isEmpty() ? null : ownAddress(user, req.p("addressId"));
        if (a == null) {
            a = obj("id", newId(), "userId", str(user, "id"));
        } else {
            kept("addresses").remove(a);
        }
        kept("addresses").add(a);
        for (String key : new String[]{"provinceId", "cityId", "countyId", "address", "name", "phone"}) {
            a.addProperty(key, req.p(key));
        }
        a.addProperty("fullAddress", full.toString());
        a.addProperty("isDefault", "1");
        a.addProperty("isExist", "0");
        if ("0".equals(req.p("isDefault")) || mine("addresses", user).stream().noneMatch(x -> "0".equals(str(x, "isDefault")))) {
            makeDefault(user, a);
        }
        return ok(null);
    }

    /**
     * Orders the goods of goodsNums ("id+num,...") to the user's address, unpaid, and takes them out
     * of the cart. Under 99.00 the user's freight is added (isFreefast "0").
     */
    static JsonObject order(Req req) throws Refusal {
        JsonObject user = req.user();
        JsonObject address = addressOf(user, req.p("addressId"));
        if (address == null) {
            throw new Refusal("2", "请添加收货地址");
        }
        JsonArray items = new JsonArray();
        double total = 0;
        int count = 0;
        for (String part : req.p("goodsNums").split(",")) {
            String[] idNum = part.split("\\+");
            JsonObject g = goods(idNum[0]);
            int num = number(idNum.length > 1 ? idNum[1] : "", 0);
            if (num < 1 || num > number(str(g, "goodsStock"), 0)) {
                throw new Refusal("2", str(g, "goodsName") + "库存不足");
            }
            String price = "0".equals(str(g, "isDiscount")) ? str(g, "discountPrice") : str(g, "goodsSpecialPrice");
            total += Double.parseDouble(price) * num;
            count += num;
            JsonObject item = obj("id", newId(), "shopgoodsObjectId", str(g, "id"), "goodsNum", String.valueOf(num), "goodsPrice", price);
            for (String key : new String[]{"goodsName", "goodsSpecs", "square", "isDiscount", "isSellOut", "discountPrice", "goodsSpecialPrice"}) {
                item.addProperty(key, str(g, key));
            }
            items.add(item);
        }
        boolean free = total >= 99;
        if (!free) {
            total += Double.parseDouble(str(user, "yunfeiPeice").isEmpty() ? "0" : str(user, "yunfeiPeice"));
        }
        String id = newId();
        JsonObject order = obj("id", id, "userId", str(user, "id"), "orderNo", "SO" + now().replaceAll("\\D", "") + id,
                "orderPrice", String.format("%.2f", total), "goodsAllNum", String.valueOf(count), "isFreefast", free ? "1" : "0",
                "payType", req.p("payType"), "orderConcatName", str(address, "name"), "orderConcatPhone", str(address, "phone"),
                "orderAddress", str(address, "fullAddress") + str(address, "address"), "orderSongCoin", "0", "createTime", now());
        order.add("orderShopGoodsList", items);
        kept("goodsOrders").add(order);
        for (JsonElement item : items) {
            String goodsId = str(item.getAsJsonObject(), "shopgoodsObjectId");
            kept("cart").removeIf(row -> str(row, "userId").equals(str(user, "id")) && str(row, "goodsId").equals(goodsId));
        }
        return ok(obj("orderId", id));
    }

    /**
     * The order with its state: orderState 1 once a test's own call marked it bought (kind
     * "goodsOrder"); orderConfirm "1" paid, "2" shipped (kind "goodsShipped"), "4" received; months
     * the seconds left until an unpaid order closes (30 minutes after it was placed) or a shipped
     * one is confirmed (7 days after the shipping).
     */
    private static JsonObject withState(JsonObject order) {
        String userId = str(order, "userId");
        boolean paid = bought(userId, "goodsOrder", str(order, "id"));
        order.addProperty("orderState", paid ? 1 : 0);
        if (!"4".equals(str(order, "orderConfirm"))) {
            order.addProperty("orderConfirm", !paid ? "0" : bought(userId, "goodsShipped", str(order, "id")) ? "2" : "1");
        }
        String from = !paid ? str(order, "createTime") : "2".equals(str(order, "orderConfirm")) ? shipped(order) : null;
        long left = from == null ? 0 : (paid ? 7 * 86400 : 1800) - Duration.between(LocalDateTime.parse(from.replace(' ', 'T')), LocalDateTime.now()).getSeconds();
        order.addProperty("months", String.valueOf(Math.max(0, left)));
        return order;
    }

    /** When a test's own call marked the order shipped, or null. */
    private static String shipped(JsonObject order) {
        return kept("purchases").stream().filter(p -> str(p, "kind").equals("goodsShipped") && str(p, "objectId").equals(str(order, "id")))
                .map(p -> str(p, "time")).findFirst().orElse(null);
    }

    static JsonObject orderOf(Req req) throws Refusal {
        JsonObject user = req.user();
        for (JsonObject o : kept("goodsOrders")) {
            if (str(o, "id").equals(req.p("orderId")) && str(o, "userId").equals(str(user, "id"))) {
                return withState(o);
            }
        }
        throw new Refusal("2", "订单不存在");
    }

    /** The user's coins (yiXueBi) and those still to come with unreceived paid orders. */
    static JsonObject userCoin(Req req) throws Refusal {
        JsonObject user = req.user();
        return ok(obj("ydzCoin", str(user, "yiXueBi"), "wdzCoin", "0"));
    }

    /** The user's orders, newest first, of type "0" all, "1" unpaid, "2" to ship, "3" shipped, "4" done. */
    static JsonObject orderList(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        String type = req.p("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : mine("goodsOrders", req.user())) {
            String confirm = str(withState(o), "orderConfirm");
            if ("0".equals(type) || type.isEmpty() || new String[]{"", "0", "1", "2", "4"}[Math.min(4, number(type, 0))].equals(confirm)) {
                list.add(0, o.deepCopy());
            }
        }
        return page(list, req.p("page"), "10");
    }

    /**
     * The user's order, or one credited to the user as a customer manager (营销中心 → 订单), whose
     * goods the detail reads under orderShopGoodsList.
     */
    static JsonObject orderInfo(Req req) throws Refusal {
        JsonObject credited = credited(req);
        if (credited != null) {
            credited.addProperty("id", str(credited, "orderId"));
            credited.add("orderShopGoodsList", credited.get("orderShopgoodsList"));
            return ok(credited);
        }
        return ok(orderOf(req).deepCopy());
    }

    /** The order "orderId" credited to the user as a customer manager (营销中心 → 订单 and 收益), or null. */
    private static JsonObject credited(Req req) throws Refusal {
        for (JsonObject credited : Sales.ordersOf(str(req.user(), "id"))) {
            if (str(credited, "orderId").equals(req.p("orderId"))) {
                return credited;
            }
        }
        return null;
    }

    /**
     * The pay request of an unpaid order in the chosen way (payType "0" WeChat, "1" Alipay); no
     * payment completes here, so the order stays unpaid.
     */
    static JsonObject payOrder(Req req) throws Refusal {
        JsonObject order = orderOf(req);
        if (number(str(order, "orderState"), 0) != 0) {
            throw new Refusal("2", "订单已支付");
        }
        order.addProperty("payType", req.p("payType"));
        if ("0".equals(req.p("payType"))) {
            return ok(obj("orderId", str(order, "id"), "appid", "", "partnerid", "", "prepayid", "", "noncestr", "", "timestamp", "", "sign", ""));
        }
        return ok(obj("orderId", str(order, "id"), "alises", ""));
    }

    /** Cancels an unpaid order. */
    static JsonObject cancelOrder(Req req) throws Refusal {
        JsonObject order = orderOf(req);
        if (number(str(order, "orderState"), 0) != 0) {
            throw new Refusal("2", "已支付的订单不能取消");
        }
        kept("goodsOrders").remove(order);
        return ok(null);
    }

    /** Confirms the receipt of a shipped order. */
    static JsonObject receiveOrder(Req req) throws Refusal {
        JsonObject order = orderOf(req);
        if (!"2".equals(str(order, "orderConfirm"))) {
            throw new Refusal("2", "订单还未发货");
        }
        order.addProperty("orderConfirm", "4");
        order.addProperty("receiveTime", now());
        return ok(null);
    }

    /**
     * The logistics of a shipped order, the user's own or one credited to the user (shipped from
     * orderConfirm "2" on, when it was placed): the data file's "logistics" steps, timed from the shipping,
     * that were reached by now. A received or completed order (orderConfirm "3" or "4") is signed for
     * (state "3"): its steps end with the "signed" one at the receipt (for a credited order, its first look).
     */
    static JsonObject logistics(Req req) throws Refusal {
        JsonObject credited = credited(req);
        JsonObject order = credited == null ? orderOf(req) : credited;
        String shipped = credited == null ? shipped(order) : number(str(credited, "orderConfirm"), 0) >= 2 ? str(credited, "createTime") : null;
        if (shipped == null) {
            throw new Refusal("2", "订单还未发货");
        }
        JsonObject record = data().getAsJsonObject("logistics").deepCopy();
        boolean signed = number(str(credited == null ? order : credited, "orderConfirm"), 0) >= 3;
        String end = signed && credited != null ? receipt(str(credited, "orderId"))
                : signed && order.has("receiveTime") ? str(order, "receiveTime") : now();
        List<JsonObject> steps = new ArrayList<>();
        LocalDateTime start = LocalDateTime.parse(shipped.replace(' ', 'T'));
        for (JsonElement e : record.getAsJsonArray("steps")) {
            JsonObject step = e.getAsJsonObject();
            String time = start.plusHours(number(str(step, "hours"), 0)).toString().replace('T', ' ');
            if (time.compareTo(end) <= 0) {
                steps.add(0, obj("context", str(step, "context"), "ftime", time, "time", time));
            }
        }
        if (signed) {
            steps.add(0, obj("context", str(record, "signed"), "ftime", end, "time", end));
            record.addProperty("state", "3");
        }
        JsonArray list = new JsonArray();
        steps.forEach(list::add);
        record.remove("steps");
        record.remove("signed");
        record.addProperty("nu", "YT" + (credited == null ? str(order, "orderNo") : str(credited, "orderId")));
        record.add("list", list);
        return ok(record);
    }

    /** When a signed credited order, which has no receipt on record, was first looked at; kept from then on. */
    private static String receipt(String orderId) {
        for (JsonObject row : kept("creditedReceipts")) {
            if (str(row, "orderId").equals(orderId)) {
                return str(row, "time");
            }
        }
        JsonObject row = obj("orderId", orderId, "time", now());
        kept("creditedReceipts").add(row);
        return str(row, "time");
    }

    /**
     * Keeps the user's purchaser certification (shop, contact, type, area, address and the uploaded
     * images' object keys) with status "0" (under review), replacing an earlier one.
     */
    static JsonObject certify(Req req) throws Refusal {
        JsonObject user = req.user();
        for (String key : new String[]{"shopName", "userName", "shopType", "area", "address"}) {
            if (req.p(key).isEmpty()) {
                throw new Refusal("2", "请填写完整的门店信息");
            }
        }
        String[] images = req.p("images").split(",");
        if (images.length < 2 || Arrays.stream(images).anyMatch(i -> i.isEmpty() || "imgUrl".equals(i))) {
            throw new Refusal("2", "请上传营业执照和门头照");
        }
        kept("attestations").removeIf(a -> str(a, "userId").equals(str(user, "id")));
        JsonObject row = obj("userId", str(user, "id"), "status", "0", "time", now());
        for (String key : new String[]{"shopName", "userName", "shopType", "area", "address", "images"}) {
            row.addProperty(key, req.p(key));
        }
        kept("attestations").add(row);
        return ok(null);
    }

    /**
     * The user's purchaser certification as handed in (shop, contact, type, area, address, images) with its status,
     * or an empty status when none was handed in yet.
     */
    static JsonObject certification(Req req) throws Refusal {
        JsonObject user = req.user();
        return ok(kept("attestations").stream().filter(a -> str(a, "userId").equals(str(user, "id"))).findFirst()
                .orElse(obj("status", "")));
    }
}

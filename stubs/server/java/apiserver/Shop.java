/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of shop goods, cart, orders, logistics, favourites, addresses, purchaser certification.
 * Content comes from the data file /apiserver/shop.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
        r.put("useraddress/getUserAddress", Shop::address);        // 1143 getAddress
        r.put("useraddress/setUserAddress", Shop::saveAddress);    // 1168 setAddAddress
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

    /** The user's cart rows with their goods joined in (CartListBean). */
    static JsonObject cartList(Req req) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject row : mine("cart", req.user())) {
            JsonObject g = goods(str(row, "goodsId"));
            JsonObject item = obj("cardId", str(row, "cardId"), "goodsId", str(g, "id"), "goodsNum", str(row, "goodsNum"));
            for (String key : new String[]{"goodsName", "goodsPrice", "goodsSpecialPrice", "goodsSpecs", "square", "isSellOut", "isDiscount", "online"}) {
                item.addProperty(key, str(g, key));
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

    /** The user's default address (the one saved last), or isExist "1" when there is none. */
    static JsonObject address(Req req) throws Refusal {
        List<JsonObject> all = mine("addresses", req.user());
        return ok(all.isEmpty() ? obj("isExist", "1") : all.get(all.size() - 1).deepCopy());
    }

    static JsonObject addressOf(JsonObject user, String id) {
        return mine("addresses", user).stream().filter(a -> str(a, "id").equals(id)).findFirst().orElse(null);
    }

    /**
     * Saves a new address (empty addressId) or changes the user's address of that id; it becomes
     * the default. The region names come from the data file's "regions" codes.
     */
    static JsonObject saveAddress(Req req) throws Refusal {
        JsonObject user = req.user();
        if (!req.p("phone").matches("1\\d{10}")) {
            throw new Refusal("2", "请输入正确的手机号");
        }
        StringBuilder full = new StringBuilder();
        for (String key : new String[]{"provinceId", "cityId", "countyId"}) {
            JsonObject region = table("regions").stream().filter(r -> str(r, "code").equals(req.p(key))).findFirst()
                    .orElseThrow(() -> new Refusal("2", "请选择城市"));
            full.append(str(region, "name"));
        }
        JsonObject a = req.p("addressId").isEmpty() ? null : addressOf(user, req.p("addressId"));
        if (a == null && !req.p("addressId").isEmpty()) {
            throw new Refusal("2", "地址不存在");
        }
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
        return ok(null);
    }
}

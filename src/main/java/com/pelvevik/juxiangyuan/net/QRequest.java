/*
 * Every endpoint method returns nothing, and its outcome reaches the screen only through the
 * QCallback, matched by the request id alone. Several methods reuse one id for different paths or
 * bodies, so a screen that starts two of them at once cannot tell the replies apart by id.
 * Parameter order varies, token first in most methods but after an id or userId in others, and
 * since nearly every parameter is a String, a swapped argument still compiles. Paging keys also
 * vary: pageIndex with pageSize, page with pageSize, page with limit, or a page with no size at
 * all.
 */
package com.pelvevik.juxiangyuan.net;

import com.pelvevik.juxiangyuan.app.YiApplication;

import java.util.Map;

/**
 * 网络请求接口：one static method per server endpoint, called with the request's values and the
 * screen's QCallback.
 *
 * Convention of every method:
 * - QMethod.getHeadersMap refreshes the shared header map (token, appkey, timestamp, sign) and
 *   returns a new, empty body map;
 * - the body map gets what the caller passes, under the key the endpoint reads ("token" for the
 *   user token, int values sent as text);
 * - QMethod.POST sends the map as JSON to the QUrlName path with the request id that the
 *   caller's onSuccess/onFailure switch on (QCallback hands the id back unchanged).
 * Methods ending in "More" ask for the next page of the same endpoint under their own id, so the
 * screen appends instead of replacing. getIndexListsData takes its id from the caller.
 */
public class QRequest {

    /**
     * Capitalised unlike every other method here; only token and goodsId are sent, with no
     * quantity key, whereas getUpdataCart also carries cardId and type.
     */
    public static void AddCartData(String token, String goodsId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("goodsId", goodsId);
        QMethod.POST(QUrlName.ADDCART, map, 1645, callback);
    }

    /**
     * Shares ALI_PAY and id 1120 with the overload below; this form puts no angelUserId key in the
     * body at all rather than an empty one.
     */
    public static void aliPay(String token, String goodsId, String payType, String index, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("goodsId", goodsId);
        map.put("payType", payType);
        map.put("index", index);
        QMethod.POST(QUrlName.ALI_PAY, map, 1120, callback);
    }

    /**
     * Same as the overload above plus angelUserId; because both answer as 1120, a handler of 1120
     * cannot tell from the id which form was sent.
     */
    public static void aliPay(String token, String goodsId, String payType, String index, String angelUserId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("goodsId", goodsId);
        map.put("payType", payType);
        map.put("index", index);
        map.put("angelUserId", angelUserId);
        QMethod.POST(QUrlName.ALI_PAY, map, 1120, callback);
    }

    /**
     * Sends the token alone to AREA as 1102; areaCity adds a regionId and answers as 1165, so the
     * two replies route apart.
     */
    public static void area(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.AREA, map, 1102, callback);
    }

    /**
     * regionId is passed through without any check, so an empty string reaches the server as an
     * empty value.
     */
    public static void areaCity(String token, String regionId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("regionId", regionId);
        QMethod.POST(QUrlName.AREA_CITY, map, 1165, callback);
    }

    /**
     * Token-only read answered as 1664; the other manager calls, managerCash (1663),
     * managerAddbook (1666) and managerIncomeList (1670), each use their own id.
     */
    public static void businessManagerIndex(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.BUSINESSMANAGERINDEX, map, 1664, callback);
    }

    /**
     * Token only, with no goods id or pay type in the body, answered as 1674.
     */
    public static void buyHeYuan(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.BUYHEYUAN, map, 1674, callback);
    }

    /**
     * userId comes before token, the reverse of most methods; guanzhuFriends sends the same two
     * keys to GUANZHUID as 1710, this one to CANCELGUANZHUID as 1711.
     */
    public static void cancelGZFriends(String userId, String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("userId", userId);
        map.put("token", token);
        QMethod.POST(QUrlName.CANCELGUANZHUID, map, 1711, callback);
    }

    /**
     * Spelled cancle as it stands; sends the same two keys as clickZan, but to FRIENDSCANCELZAN
     * and as 1696 rather than 1693.
     */
    public static void cancleClickZan(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.FRIENDSCANCELZAN, map, 1696, callback);
    }

    /**
     * Sends no token, only the phone, which is not validated or normalised here and goes out
     * exactly as passed.
     */
    public static void checkPhone(String phone, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("phone", phone);
        QMethod.POST(QUrlName.CHECK_PHONE, map, 1002, callback);
    }

    /**
     * classDetail, getRebateClass (1521) and getSeedingZhibo (1624) send the same three keys,
     * token, classId and seedingId, to three different paths.
     */
    public static void classDetail(String token, String classId, String seedingId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("classId", classId);
        map.put("seedingId", seedingId);
        QMethod.POST(QUrlName.CLASS_DETAIL, map, 1204, callback);
    }

    /**
     * Four text keys; content is sent as passed with no length or empty check, and the reply
     * answers as 1695.
     */
    public static void clickDiscuss(String token, String id, String replyUserId, String content, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        map.put("replyUserId", replyUserId);
        map.put("content", content);
        QMethod.POST(QUrlName.FRIENDSDISCUSS, map, 1695, callback);
    }

    /**
     * Sends a type with the token to MESSAGE_CLICK_NUM as 1701, whereas getMsgNum posts the token
     * alone to MESSAGE_MAIN_NUM as 1700.
     */
    public static void clickMsgNum(String token, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("type", type);
        QMethod.POST(QUrlName.MESSAGE_CLICK_NUM, map, 1701, callback);
    }

    /**
     * Paired by keys with cancleClickZan; dianzan and yugaodianzan send the same token-and-id pair
     * to their own paths as 1918 and 1933.
     */
    public static void clickZan(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.FRIENDSCLICKZAN, map, 1693, callback);
    }

    /**
     * The only method taking index before token; page is an int and is not range-checked, so page
     * 0 or -1 reaches the server as "0" or "-1".
     */
    public static void coinList(String index, String token, int page, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("index", index);
        map.put("token", token);
        map.put("page", page + "");
        QMethod.POST(QUrlName.COINLIST, map, 1686, callback);
    }

    /**
     * Five keys, every one put unconditionally, so toolType goes out even when the caller passes
     * an empty value; answered as 1130.
     */
    public static void collection(String token, String objectId, String type, String name, String toolType, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("objectId", objectId);
        map.put("type", type);
        map.put("name", name);
        map.put("toolType", toolType);
        QMethod.POST(QUrlName.COLLECTION, map, 1130, callback);
    }

    /**
     * Order is id, discussId, token; both ids are plain text, so mixing up the post id and the
     * comment id still compiles.
     */
    public static void delDiscuss(String id, String discussId, String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("id", id);
        map.put("discussId", discussId);
        map.put("token", token);
        QMethod.POST(QUrlName.DELDISCUSS, map, 1702, callback);
    }

    /**
     * The key is ids, plural, holding whatever joined string the caller builds; no separator or
     * trimming is applied here.
     */
    public static void deleteCollection(String token, String ids, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("ids", ids);
        QMethod.POST(QUrlName.DELETE_COLLECTION, map, 1175, callback);
    }

    /**
     * The orderId calls on shop orders take consecutive ids: getShopOrderInfo 1659, goOnPayOrder
     * 1660, this one 1661 and goodsOrderOk 1662, so their handlers can sit together in one switch
     * block.
     */
    public static void deleteGoodsOrder(String token, String orderId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("orderId", orderId);
        QMethod.POST(QUrlName.DELETEGOODSORDER, map, 1661, callback);
    }

    /**
     * Sends token and id to DELETETALK as 1936, not adjacent to talkInfo's 1916 or talkList's
     * 1913, so match handlers by the exact value.
     */
    public static void deleteTalk(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.DELETETALK, map, 1936, callback);
    }

    /**
     * Takes id before token; FRIENDSDEL answers as 1704, one above getFriendsDetail's 1703, which
     * sends the same two keys in the same order.
     */
    public static void delFriends(String id, String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("id", id);
        map.put("token", token);
        QMethod.POST(QUrlName.FRIENDSDEL, map, 1704, callback);
    }

    /**
     * dianzanDetail posts the identical body to the same DIANZAN path, but as 1928; only the id
     * separates the two replies.
     */
    public static void dianzan(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.DIANZAN, map, 1918, callback);
    }

    /**
     * Same path and keys as dianzan; the different id, 1928, is the only thing that lets a screen
     * route this reply elsewhere.
     */
    public static void dianzanDetail(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.DIANZAN, map, 1928, callback);
    }

    /**
     * Combines a time filter with an int page, unconverted beyond text; landCash answers as 1684
     * and this read follows as 1685.
     */
    public static void diZongAccountCash(String token, String time, int page, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("time", time);
        map.put("page", page + "");
        QMethod.POST(QUrlName.LANDJIESUANCASRECORD, map, 1685, callback);
    }

    /**
     * Sends contact and images but no separate text key, so only what the caller places in those
     * two values reaches the server.
     */
    public static void feedBack(String token, String contact, String images, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("contact", contact);
        map.put("images", images);
        QMethod.POST(QUrlName.FEED_BACK, map, 1135, callback);
    }

    /**
     * zhuanquId is the only value sent besides the token; answered as 1935.
     */
    public static void fenxiangyouli(String token, String zhuanquId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("zhuanquId", zhuanquId);
        QMethod.POST(QUrlName.FENXAINGYOULI, map, 1935, callback);
    }

    /**
     * No token: phone and code only, answered as 1105; modifyPassword (1106) likewise sends no
     * token, taking phone and password instead.
     */
    public static void forgotPassword(String phone, String code, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("phone", phone);
        map.put("code", code);
        QMethod.POST(QUrlName.FORGOT_PASSWORD, map, 1105, callback);
    }

    /**
     * token is put before params, so a "token" key inside params replaces it through putAll; every
     * other key the caller supplies is sent unchanged.
     */
    public static void friendsCer(String token, Map<String, String> params, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.putAll(params);
        QMethod.POST(QUrlName.FRIENDS_CERTIFICATION, map, 1688, callback);
    }

    /**
     * Same keys as sendFabutalk plus address, but to FRIENDS_PUBLISH as 1691, while sendFabutalk
     * goes to SEND_FABU_TALK as 1912.
     */
    public static void friendsPublish(String token, String title, String content, String images, String videoUrl, String address, String zhuanquId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("title", title);
        map.put("content", content);
        map.put("images", images);
        map.put("videoUrl", videoUrl);
        map.put("address", address);
        map.put("zhuanquId", zhuanquId);
        QMethod.POST(QUrlName.FRIENDS_PUBLISH, map, 1691, callback);
    }

    /**
     * Token only, answered as 1603, inside the 1601 to 1609 block shared by getAngelBeforeInfo,
     * angelCash, getAngelList and getOrderAngel.
     */
    public static void getAccountChange(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.ACCOUNT_CHANGE, map, 1603, callback);
    }

    /**
     * Token alone, answered as 1235, an id used by no other method here.
     */
    public static void getAcupoint(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.ACUPOINT, map, 1235, callback);
    }

    /**
     * Token only, answered as 1143; getAddressList (1144) also sends just the token, so the two
     * differ by path and id alone.
     */
    public static void getAddress(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.GET_ADDRESS, map, 1143, callback);
    }

    /**
     * Sends another user's phone with the caller's token; the number is not normalised, so spaces
     * or a country prefix go out as typed.
     */
    public static void addSpread(String token, String phone, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("phone", phone);
        QMethod.POST(QUrlName.ADD_SPREAD, map, 1404, callback);
    }

    /**
     * Four keys to REGISTER_URl, with a lower-case l in the constant's name, answered as 1637;
     * name and phone are sent as entered.
     */
    public static void registerLive(String token, String seedinggroupId, String name, String phone, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("seedinggroupId", seedinggroupId);
        map.put("name", name);
        map.put("phone", phone);
        QMethod.POST(QUrlName.REGISTER_URl, map, 1637, callback);
    }

    /**
     * Token only; see getAddress for the nearly identical single-token call one id below.
     */
    public static void getAddressList(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.GET_ADDRESS_LIST, map, 1144, callback);
    }

    /**
     * Same body shape as setDefaultAddress; ids 1145 and 1142 are what tell the two replies apart.
     */
    public static void deleteAddress(String token, String addressId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("addressId", addressId);
        QMethod.POST(QUrlName.DELETE_ADDRESS, map, 1145, callback);
    }

    /**
     * Body identical in shape to deleteAddress, so only SAVE_ISDEFAULT and 1142 distinguish it; a
     * call to the wrong one of the two still compiles.
     */
    public static void setDefaultAddress(String token, String addressId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("addressId", addressId);
        QMethod.POST(QUrlName.SAVE_ISDEFAULT, map, 1142, callback);
    }

    /**
     * Same token-and-type body as getBanner's short form, but to GET_ADVERT as 1121 instead of
     * GET_BANNER as 1114.
     */
    public static void getAdvert(String token, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("type", type);
        QMethod.POST(QUrlName.GET_ADVERT, map, 1121, callback);
    }

    /**
     * Token only to ALLGOODSTYPELIST, answered as 1641; getShopHomeData (1642) adds an id.
     */
    public static void getAllShopData(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.ALLGOODSTYPELIST, map, 1641, callback);
    }

    /**
     * money is a String, so the amount goes out in whatever format the caller produced, with no
     * rounding or range check; managerCash and landCash send the identical body to their own
     * paths.
     */
    public static void angelCash(String token, String money, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("money", money);
        QMethod.POST(QUrlName.ANGEL_CASH, map, 1602, callback);
    }

    /**
     * Same body as angelCash and landCash; only MANAGERCASH and id 1663 differ.
     */
    public static void managerCash(String token, String money, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("money", money);
        QMethod.POST(QUrlName.MANAGERCASH, map, 1663, callback);
    }

    /**
     * Same body as angelCash; LANDCASH answers as 1684 and diZongAccountCash follows as 1685.
     */
    public static void landCash(String token, String money, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("money", money);
        QMethod.POST(QUrlName.LANDCASH, map, 1684, callback);
    }

    /**
     * Method name and path differ: it posts to BECOME_AMB with the token only, answered as 1601.
     */
    public static void getAngelBeforeInfo(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.BECOME_AMB, map, 1601, callback);
    }

    /**
     * isFromShop is a string flag passed straight through; the first page answers as 1608 and
     * getAngelCashDetailMore as 1609.
     */
    public static void getAngelCashDetail(String token, String isFromShop, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("isFromShop", isFromShop);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.ANGEL_CASH_DETAIL, map, 1608, callback);
    }

    /**
     * Identical body to getAngelCashDetail; only the id 1609 differs, so pageIndex alone decides
     * which page comes back.
     */
    public static void getAngelCashDetailMore(String token, String isFromShop, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("isFromShop", isFromShop);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.ANGEL_CASH_DETAIL, map, 1609, callback);
    }

    /**
     * Only token and pageIndex, with no pageSize, so the page length is left to the server; first
     * page 1614.
     */
    public static void getAngelIncome(String token, String pageIndex, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        QMethod.POST(QUrlName.ANGEL_INCOME, map, 1614, callback);
    }

    /**
     * Same body as getAngelIncome, answered as 1615.
     */
    public static void getAngelIncomeMore(String token, String pageIndex, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        QMethod.POST(QUrlName.ANGEL_INCOME, map, 1615, callback);
    }

    /**
     * Parameter order is search, pageSize, pageIndex, sort, putting pageSize before pageIndex
     * unlike most paged calls; all are String, so swapping them compiles. First page 1604.
     */
    public static void getAngelList(String token, String search, String pageSize, String pageIndex, String sort, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("search", search);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        map.put("sort", sort);
        QMethod.POST(QUrlName.ANGEL_LIST, map, 1604, callback);
    }

    /**
     * Same body and order as getAngelList, answered as 1605.
     */
    public static void getAngelListMore(String token, String search, String pageSize, String pageIndex, String sort, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("search", search);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        map.put("sort", sort);
        QMethod.POST(QUrlName.ANGEL_LIST, map, 1605, callback);
    }

    /**
     * Token only to GETAWARD, answered as 1729; the AWARDPOOL calls nearby use 1726 to 1728 and
     * getMyAwardList 1730.
     */
    public static void getAward(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.GETAWARD, map, 1729, callback);
    }

    /**
     * Token only; ids 1726, 1727 and 1728 go to three different AWARDPOOL paths and are not in
     * method order, this one being 1727.
     */
    public static void getAwardPoolActivityDes(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.AWARDPOOL_ACTIVITYDES, map, 1727, callback);
    }

    /**
     * Token only to AWARDPOOL_LIST as 1728; note the lower-case pool in the method name.
     */
    public static void getAwardpoollist(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.AWARDPOOL_LIST, map, 1728, callback);
    }

    /**
     * Token only to AWARDPOOL_USERLIST as 1726, the lowest of the three AWARDPOOL ids.
     */
    public static void getAwardpoolUserlist(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.AWARDPOOL_USERLIST, map, 1726, callback);
    }

    /**
     * Two-argument form; it sends no zhuanquId key at all, whereas the overload below adds one,
     * and both answer as 1114.
     */
    public static void getBanner(String token, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("type", type);
        QMethod.POST(QUrlName.GET_BANNER, map, 1114, callback);
    }

    /**
     * Adds zhuanquId to the banner body; since the id is still 1114, a screen that needs both
     * forms at once must track which one it sent.
     */
    public static void getBanner(String token, String type, String zhuanquId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("type", type);
        map.put("zhuanquId", zhuanquId);
        QMethod.POST(QUrlName.GET_BANNER, map, 1114, callback);
    }

    /**
     * Sends token and id to BAOMING_QUERY as 1632; id is the same key getOfflineBaoming and
     * getOfflineMove use.
     */
    public static void getBaomingQuery(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.BAOMING_QUERY, map, 1632, callback);
    }

    /**
     * Token only, answered as 1650; getCartNum (1653) sends the same body to CARTNUM.
     */
    public static void getCartList(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.CARDLIST, map, 1650, callback);
    }

    /**
     * Same single-token body as getCartList, separated only by path and id 1653.
     */
    public static void getCartNum(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.CARTNUM, map, 1653, callback);
    }

    /**
     * Token alone to CLASS_TEN_VIP, answered as 1610.
     */
    public static void getClassTenVip(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.CLASS_TEN_VIP, map, 1610, callback);
    }

    /**
     * First page answers as 1124 and the next-page call as 1177, far apart, so search by value
     * rather than expecting adjacent ids.
     */
    public static void getClazzList(String token, String type, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("type", type);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.CLAZZ_LIST, map, 1124, callback);
    }

    /**
     * Same body as getClazzList, answered as 1177.
     */
    public static void getClazzListMore(String token, String type, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("type", type);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.CLAZZ_LIST, map, 1177, callback);
    }

    /**
     * No token: phone and a type, both passed straight through, answered as 1006.
     */
    public static void getCode(String phone, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("phone", phone);
        map.put("type", type);
        QMethod.POST(QUrlName.GET_CODE, map, 1006, callback);
    }

    /**
     * Same goodsId, index and angelUserId keys as the six-argument aliPay but without payType, to
     * COINBUY as 1640.
     */
    public static void getCoinBuy(String token, String goodsId, String index, String angelUserId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("goodsId", goodsId);
        map.put("index", index);
        map.put("angelUserId", angelUserId);
        QMethod.POST(QUrlName.COINBUY, map, 1640, callback);
    }

    /**
     * page is a String here, so the caller converts it; coinList and getMineGz instead take an int
     * and convert inside.
     */
    public static void getCollectList(String token, String page, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("page", page);
        QMethod.POST(QUrlName.COLLECTIIST, map, 1654, callback);
    }

    /**
     * Uses goodsId and type, whereas collection sends objectId, type, name and toolType; the paths
     * differ too, COLLECT as 1649 and COLLECTION as 1130.
     */
    public static void getCollectData(String token, String goodsId, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("goodsId", goodsId);
        map.put("type", type);
        QMethod.POST(QUrlName.COLLECT, map, 1649, callback);
    }

    /**
     * Eleven String parameters in a fixed order; lon and lat are text sent as the caller formatted
     * them, and images is one caller-built string.
     */
    public static void getCustomerAdd(String token, String type, String shopName, String location, String name, String phone, String tags, String remarks, String lon, String lat, String images, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("type", type);
        map.put("shopName", shopName);
        map.put("location", location);
        map.put("name", name);
        map.put("phone", phone);
        map.put("tags", tags);
        map.put("remarks", remarks);
        map.put("lon", lon);
        map.put("lat", lat);
        map.put("images", images);
        QMethod.POST(QUrlName.CUSTOMER_ADD, map, 1802, callback);
    }

    /**
     * Token and id, answered as 1804; getCustomerInfo (1803) adds a type to the same id.
     */
    public static void getCustomerDelete(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.CUSTOMER_DELETE, map, 1804, callback);
    }

    /**
     * id plus type to CUSTOMER_INFO, answered as 1803.
     */
    public static void getCustomerInfo(String token, String id, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        map.put("type", type);
        QMethod.POST(QUrlName.CUSTOMER_INFO, map, 1803, callback);
    }

    /**
     * tags and search are put unconditionally, so they go out even when empty; first page 1800,
     * next page 1801.
     */
    public static void getCustomerList(String token, String pageIndex, String pageSize, String tags, String search, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("tags", tags);
        map.put("search", search);
        QMethod.POST(QUrlName.CUSTOMER_LIST, map, 1800, callback);
    }

    /**
     * Same body as getCustomerList, answered as 1801.
     */
    public static void getCustomerListMore(String token, String pageIndex, String pageSize, String tags, String search, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("tags", tags);
        map.put("search", search);
        QMethod.POST(QUrlName.CUSTOMER_LIST, map, 1801, callback);
    }

    /**
     * The same eleven fields as getCustomerAdd in the same order, with id inserted right after the
     * token; answered as 1805.
     */
    public static void getCustomerUpdate(String token, String id, String type, String shopName, String location, String name, String phone, String tags, String remarks, String lon, String lat, String images, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        map.put("type", type);
        map.put("shopName", shopName);
        map.put("location", location);
        map.put("name", name);
        map.put("phone", phone);
        map.put("tags", tags);
        map.put("remarks", remarks);
        map.put("lon", lon);
        map.put("lat", lat);
        map.put("images", images);
        QMethod.POST(QUrlName.CUSTOMER_UPDATE, map, 1805, callback);
    }

    /**
     * Token and id to GET_DEGREE as 1104, whereas setDegreeInfo (1133) and setDegreeList (1134)
     * send only the token.
     */
    public static void getDegree(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.GET_DEGREE, map, 1104, callback);
    }

    /**
     * Sends goodsId, not a cart row id, to DELETECARD as 1652, whereas getUpdataCart sends both
     * goodsId and cardId.
     */
    public static void getDelShopData(String token, String goodsId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("goodsId", goodsId);
        QMethod.POST(QUrlName.DELETECARD, map, 1652, callback);
    }

    /**
     * page as a String, answered as 1699 with no next-page variant, so every page arrives under
     * the same id and the screen decides how to merge them.
     */
    public static void getDiscussList(String token, String page, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("page", page);
        QMethod.POST(QUrlName.MESSAGE_DISSCUSS_LIST, map, 1699, callback);
    }

    /**
     * Spelled Douctor as it stands; pages with pageIndex and pageSize, answered as 1705, and
     * getDoctorInfo fetches one entry by id.
     */
    public static void getDouctorList(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.FRIENDSDOCTOR, map, 1705, callback);
    }

    /**
     * Answered as 1780, outside the 1700 to 1712 run of the nearby FRIENDS calls.
     */
    public static void getDoctorInfo(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.DOCTORID, map, 1780, callback);
    }

    /**
     * Token only to TEAMCOUNT_DZMANAGE_LIST but answered as 2000, the same id getTeamCountList
     * uses for TEAMCOUNT_LIST.
     */
    public static void getDzManageList(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.TEAMCOUNT_DZMANAGE_LIST, map, 2000, callback);
    }

    /**
     * time and userId are both plain text put as given; answered as 2003.
     */
    public static void getDzManageWqdList(String token, String time, String userId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("time", time);
        map.put("userId", userId);
        QMethod.POST(QUrlName.TEAMCOUNT_DZMANAGEWQD_LIST, map, 2003, callback);
    }

    /**
     * Token and id to EVERYRECORD as 1725.
     */
    public static void getEveryDayRecord(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.EVERYRECORD, map, 1725, callback);
    }

    /**
     * Token and id to EVERYDAYSTUDYINFO as 1723.
     */
    public static void getEveryDayStudyDetail(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.EVERYDAYSTUDYINFO, map, 1723, callback);
    }

    /**
     * Despite its name it posts to TODAY_LIVE as 1938, while getEveryDayStudyLists, plural, posts
     * to EVERYDAYSTUDYLIST as 1722.
     */
    public static void getEveryDayStudyList(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.TODAY_LIVE, map, 1938, callback);
    }

    /**
     * Paged with pageIndex and pageSize; differs from getEveryDayStudyList by one letter but uses
     * another path and id.
     */
    public static void getEveryDayStudyLists(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.EVERYDAYSTUDYLIST, map, 1722, callback);
    }

    /**
     * Answered as 1712, the same id as getSheGz, which reads FRIENDS_SHE_GZ with an extra userId.
     */
    public static void getMineGz(String token, int page, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("page", page + "");
        QMethod.POST(QUrlName.FRIENDS_MINE_GZ, map, 1712, callback);
    }

    /**
     * userId first, then token; shares 1712 with getMineGz, so a screen showing both lists at once
     * cannot tell the replies apart by id.
     */
    public static void getSheGz(String userId, String token, int page, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("userId", userId);
        map.put("token", token);
        map.put("page", page + "");
        QMethod.POST(QUrlName.FRIENDS_SHE_GZ, map, 1712, callback);
    }

    /**
     * Shares 1697 with getFans; this one adds userId and posts to MESSAGE_SHE_FANS_LIST.
     */
    public static void getSheFans(String userId, String token, int page, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("userId", userId);
        map.put("token", token);
        map.put("page", page + "");
        QMethod.POST(QUrlName.MESSAGE_SHE_FANS_LIST, map, 1697, callback);
    }

    /**
     * Token and int page to MESSAGE_FANS; see getSheFans for the shared id 1697.
     */
    public static void getFans(String token, int page, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("page", page + "");
        QMethod.POST(QUrlName.MESSAGE_FANS, map, 1697, callback);
    }

    /**
     * Sends teacherId rather than a generic id; FOLLOW answers as 1157 and getFollowList as 1156.
     */
    public static void getFollow(String token, String teacherId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("teacherId", teacherId);
        QMethod.POST(QUrlName.FOLLOW, map, 1157, callback);
    }

    /**
     * Token alone to FOLLOW_LIST, one id below getFollow.
     */
    public static void getFollowList(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.FOLLOW_LIST, map, 1156, callback);
    }

    /**
     * Token and classId to SEEDING_FREE_SEEDING as 1625.
     */
    public static void getFreeSeeding(String token, String classId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("classId", classId);
        QMethod.POST(QUrlName.SEEDING_FREE_SEEDING, map, 1625, callback);
    }

    /**
     * Reads GETFRIENDSCER with the token only as 1689, while friendsCer posts to
     * FRIENDS_CERTIFICATION as 1688.
     */
    public static void getFriendsAttestation(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.GETFRIENDSCER, map, 1689, callback);
    }

    /**
     * id before token, the same order delFriends uses; answered as 1703.
     */
    public static void getFriendsDetail(String id, String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("id", id);
        map.put("token", token);
        QMethod.POST(QUrlName.FRIENDSId, map, 1703, callback);
    }

    /**
     * int page first, then token and title; shares FRIENDSLIST and 1692 with getFriendsListGz.
     */
    public static void getFriendsList(int page, String token, String title, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("page", page + "");
        map.put("token", token);
        map.put("title", title);
        QMethod.POST(QUrlName.FRIENDSLIST, map, 1692, callback);
    }

    /**
     * Same path and id as getFriendsList, but sends gzInt instead of title, so each body lacks the
     * other's key.
     */
    public static void getFriendsListGz(int page, String gzInt, String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("page", page + "");
        map.put("gzInt", gzInt);
        map.put("token", token);
        QMethod.POST(QUrlName.FRIENDSLIST, map, 1692, callback);
    }

    /**
     * userId before token; answered as 1708.
     */
    public static void getFriendsTopMsg(String userId, String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("userId", userId);
        map.put("token", token);
        QMethod.POST(QUrlName.FRIENDSTOPMSG, map, 1708, callback);
    }

    /**
     * page is a String; answered as 1612 with no separate next-page id.
     */
    public static void getHomeHotClass(String token, String page, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("page", page);
        QMethod.POST(QUrlName.SEEDING_ISHOTLIST, map, 1612, callback);
    }

    /**
     * Token alone to ICON as 1116.
     */
    public static void getIcon(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.ICON, map, 1116, callback);
    }

    /**
     * Token and name to IS_INDEX as 1117.
     */
    public static void getIndex(String token, String name, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("name", name);
        QMethod.POST(QUrlName.IS_INDEX, map, 1117, callback);
    }

    /**
     * Because the id is a parameter, two lists on one screen can each pass their own value and
     * route their replies apart; passing the same value for both merges them in the callback.
     */
    public static void getIndexListsData(String token, String indexType, int requestId, String page, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("indexType", indexType);
        map.put("page", page);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.GOODINDEXLIST, map, requestId, callback);
    }

    /**
     * No token: phone only to GET_SPREAD_INFO as 1160, while userInfoById posts a uid to
     * GET_SPREAD_INFO_BY_ID as 1161.
     */
    public static void getInfo(String phone, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("phone", phone);
        QMethod.POST(QUrlName.GET_SPREAD_INFO, map, 1160, callback);
    }

    /**
     * Ten String parameters and no token; the caller must fill all ten in exactly this order,
     * since a swapped pair still compiles; answered as 1103.
     */
    public static void getInfoByWechat(String phone, String spreadUserId, String code, String wxOpenId, String nickName, String headImg, String uuid, String pushId, String deviceType, String deviceName, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("phone", phone);
        map.put("spreadUserId", spreadUserId);
        map.put("code", code);
        map.put("wxOpenId", wxOpenId);
        map.put("nickName", nickName);
        map.put("headImg", headImg);
        map.put("uuid", uuid);
        map.put("pushId", pushId);
        map.put("deviceType", deviceType);
        map.put("deviceName", deviceName);
        QMethod.POST(QUrlName.GET_INFO_BY_WECHAT, map, 1103, callback);
    }

    /**
     * Token and id to NEW_LAND_INFO_DETAIL as 1188; getNewInfoDetail sends the same keys to
     * NEW_INFO_DETAIL as 1182.
     */
    public static void getLandInfoDetail(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.NEW_LAND_INFO_DETAIL, map, 1188, callback);
    }

    /**
     * First page 1186, next page 1187; getNewMedicine uses the same keys on NEW_MEDICINE with 1180
     * and 1181.
     */
    public static void getLandNewMedicine(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.NEW_LAND_MEDICINE, map, 1186, callback);
    }

    /**
     * Same body as getLandNewMedicine, answered as 1187.
     */
    public static void getLandNewMedicineMore(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.NEW_LAND_MEDICINE, map, 1187, callback);
    }

    /**
     * Takes no token and puts nothing in the body, so the request carries only what getHeadersMap
     * set up; posts to GET_CONTENT as 1613.
     */
    public static void getLevel(QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        QMethod.POST(QUrlName.GET_CONTENT, map, 1613, callback);
    }

    /**
     * Token only to CASE_CLASS_LIST as 1178; getUserList sends the same to USER_CLASS_LIST as
     * 1179.
     */
    public static void getList(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.CASE_CLASS_LIST, map, 1178, callback);
    }

    /**
     * isHot, firstType and secType are put as given, even when empty; first page 1125, next page
     * 1174.
     */
    public static void getMedicine(String token, String pageIndex, String pageSize, String isHot, String firstType, String secType, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("isHot", isHot);
        map.put("firstType", firstType);
        map.put("secType", secType);
        QMethod.POST(QUrlName.MEDICINE_ARTICLE, map, 1125, callback);
    }

    /**
     * Same body as getMedicine, answered as 1174.
     */
    public static void getMedicineMore(String token, String pageIndex, String pageSize, String isHot, String firstType, String secType, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("isHot", isHot);
        map.put("firstType", firstType);
        map.put("secType", secType);
        QMethod.POST(QUrlName.MEDICINE_ARTICLE, map, 1174, callback);
    }

    /**
     * int page first, then userId and token; answered as 1706, while getMineListNon (1707) drops
     * the page and posts to FRIENDSIDLIST.
     */
    public static void getMineList(int page, String userId, String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("page", page + "");
        map.put("userId", userId);
        map.put("token", token);
        QMethod.POST(QUrlName.FRIENDSMAINLIST, map, 1706, callback);
    }

    /**
     * userId and token only, to FRIENDSIDLIST.
     */
    public static void getMineListNon(String userId, String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("userId", userId);
        map.put("token", token);
        QMethod.POST(QUrlName.FRIENDSIDLIST, map, 1707, callback);
    }

    /**
     * Token only to MESSAGE_MAIN_NUM as 1700; clickMsgNum adds a type as 1701.
     */
    public static void getMsgNum(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.MESSAGE_MAIN_NUM, map, 1700, callback);
    }

    /**
     * Paged with pageIndex and pageSize but has no next-page variant, so every page answers as
     * 1730.
     */
    public static void getMyAwardList(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.MYGETAWARD_LIST, map, 1730, callback);
    }

    /**
     * Token alone to MYJIFEN as 1731.
     */
    public static void getMyJifen(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.MYJIFEN, map, 1731, callback);
    }

    /**
     * Same keys as getLandInfoDetail, but to NEW_INFO_DETAIL as 1182.
     */
    public static void getNewInfoDetail(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.NEW_INFO_DETAIL, map, 1182, callback);
    }

    /**
     * First page 1180, next page 1181; see getLandNewMedicine for the parallel pair.
     */
    public static void getNewMedicine(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.NEW_MEDICINE, map, 1180, callback);
    }

    /**
     * Same body as getNewMedicine, answered as 1181.
     */
    public static void getNewMedicineMore(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.NEW_MEDICINE, map, 1181, callback);
    }

    /**
     * Answers as 1115, the same id as getPublicList and getPublicList2, though it posts to
     * NEW_PUBLIC_LIST; a screen starting more than one of them cannot tell the replies apart.
     */
    public static void getNewPublicList(String token, String pageIndex, String pageSize, String firstType, String secType, String isFree, String isHot, String sort, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("firstType", firstType);
        map.put("secType", secType);
        map.put("isFree", isFree);
        map.put("isHot", isHot);
        map.put("sort", sort);
        QMethod.POST(QUrlName.NEW_PUBLIC_LIST, map, 1115, callback);
    }

    /**
     * Shares 1167 with getPublicListMore while posting to NEW_PUBLIC_LIST instead of PUBLIC_LIST.
     */
    public static void getNewPublicListMore(String token, String pageIndex, String pageSize, String firstType, String secType, String isFree, String isHot, String sort, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("firstType", firstType);
        map.put("secType", secType);
        map.put("isFree", isFree);
        map.put("isHot", isHot);
        map.put("sort", sort);
        QMethod.POST(QUrlName.NEW_PUBLIC_LIST, map, 1167, callback);
    }

    /**
     * Token alone to NEWS_NUM as 1511.
     */
    public static void getNewsNum(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.NEWS_NUM, map, 1511, callback);
    }

    /**
     * toolId and typeId to NEW_TOOL as 1224; getToolType sends the same three keys to TOOL_TYPE as
     * 1225.
     */
    public static void getNewTool(String token, String toolId, String typeId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("toolId", toolId);
        map.put("typeId", typeId);
        QMethod.POST(QUrlName.NEW_TOOL, map, 1224, callback);
    }

    /**
     * Same keys as getToolTypeList but to NEW_TOOL_LIST; first page 1510, next page 1516.
     */
    public static void getNewToolList(String token, String pageIndex, String pageSize, String toolId, String listId, String search, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("toolId", toolId);
        map.put("listId", listId);
        map.put("search", search);
        QMethod.POST(QUrlName.NEW_TOOL_LIST, map, 1510, callback);
    }

    /**
     * Same body as getNewToolList, answered as 1516.
     */
    public static void getNewToolListMore(String token, String pageIndex, String pageSize, String toolId, String listId, String search, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("toolId", toolId);
        map.put("listId", listId);
        map.put("search", search);
        QMethod.POST(QUrlName.NEW_TOOL_LIST, map, 1516, callback);
    }

    /**
     * Six keys with id last; getOfflineBaomingUpdate sends exactly the same keys to
     * OFFLINE_BAOMING_UPDATE as 1633, so only path and id differ.
     */
    public static void getOfflineBaoming(String token, String phone, String name, String address, String clinicName, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("phone", phone);
        map.put("name", name);
        map.put("address", address);
        map.put("clinicName", clinicName);
        map.put("id", id);
        QMethod.POST(QUrlName.OFFLINE_BAOMING, map, 1629, callback);
    }

    /**
     * Body identical to getOfflineBaoming; answered as 1633.
     */
    public static void getOfflineBaomingUpdate(String token, String phone, String name, String address, String clinicName, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("phone", phone);
        map.put("name", name);
        map.put("address", address);
        map.put("clinicName", clinicName);
        map.put("id", id);
        QMethod.POST(QUrlName.OFFLINE_BAOMING_UPDATE, map, 1633, callback);
    }

    /**
     * Uses offlineTrainId rather than id, to GET_OFFLINE_HBINFO as 1634.
     */
    public static void getOfflineHBInfo(String token, String offlineTrainId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("offlineTrainId", offlineTrainId);
        QMethod.POST(QUrlName.GET_OFFLINE_HBINFO, map, 1634, callback);
    }

    /**
     * id plus type to OFFLINE_INFO as 1628.
     */
    public static void getOfflineInfo(String token, String id, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        map.put("type", type);
        QMethod.POST(QUrlName.OFFLINE_INFO, map, 1628, callback);
    }

    /**
     * Lower-case l in Offline: posts to OFFLINE_LIST with 1626 and 1627, while getOffLineList with
     * a capital L posts to CLAZZ_OFFLINELIST with 1635 and 1636; the names differ only in case.
     */
    public static void getOfflineList(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.OFFLINE_LIST, map, 1626, callback);
    }

    /**
     * Capital L; same parameters as getOfflineList but another path, CLAZZ_OFFLINELIST, answered
     * as 1635.
     */
    public static void getOffLineList(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.CLAZZ_OFFLINELIST, map, 1635, callback);
    }

    /**
     * Next page of OFFLINE_LIST, answered as 1627.
     */
    public static void getOfflineListMore(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.OFFLINE_LIST, map, 1627, callback);
    }

    /**
     * Next page of CLAZZ_OFFLINELIST, answered as 1636.
     */
    public static void getOffLineListMore(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.CLAZZ_OFFLINELIST, map, 1636, callback);
    }

    /**
     * Token and id to BAOMING_OFFLINEMOVE as 1721.
     */
    public static void getOfflineMove(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.BAOMING_OFFLINEMOVE, map, 1721, callback);
    }

    /**
     * Token alone to OPEN_AD as 1411.
     */
    public static void getOpenAd(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.OPEN_AD, map, 1411, callback);
    }

    /**
     * Same parameter order as getAngelList plus angelLv at the end; first page 1606, next page
     * 1607.
     */
    public static void getOrderAngel(String token, String search, String pageSize, String pageIndex, String sort, String angelLv, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("search", search);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        map.put("sort", sort);
        map.put("angelLv", angelLv);
        QMethod.POST(QUrlName.ORDER_ANGEL, map, 1606, callback);
    }

    /**
     * Same body as getOrderAngel, answered as 1607.
     */
    public static void getOrderAngelMore(String token, String search, String pageSize, String pageIndex, String sort, String angelLv, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("search", search);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        map.put("sort", sort);
        map.put("angelLv", angelLv);
        QMethod.POST(QUrlName.ORDER_ANGEL, map, 1607, callback);
    }

    /**
     * orderId to GET_ORDER_INFO as 1146, whereas getShopOrderInfo sends the same keys to
     * SHOPORDERINFO as 1659.
     */
    public static void getOrderInfo(String token, String orderId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("orderId", orderId);
        QMethod.POST(QUrlName.GET_ORDER_INFO, map, 1146, callback);
    }

    /**
     * type and a String page to SHOPORDERLIST as 1658; getPartnerOrderList sends the same keys to
     * PARTNERORDERLIST as 1675.
     */
    public static void getOrderlist(String token, String type, String page, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("type", type);
        map.put("page", page);
        QMethod.POST(QUrlName.SHOPORDERLIST, map, 1658, callback);
    }

    /**
     * First page 1622, next page 1623.
     */
    public static void getOrderSeedingList(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.ORDER_SEEDING_LIST, map, 1622, callback);
    }

    /**
     * Same body as getOrderSeedingList, answered as 1623.
     */
    public static void getOrderSeedingListMore(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.ORDER_SEEDING_LIST, map, 1623, callback);
    }

    /**
     * Posts to MY_SIGN_LIST with an explicit userId and time; first page 1900, next page 2005, not
     * adjacent.
     */
    public static void getOtherSignList(String token, String pageIndex, String pageSize, String time, String userId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("time", time);
        map.put("userId", userId);
        QMethod.POST(QUrlName.MY_SIGN_LIST, map, 1900, callback);
    }

    /**
     * Same body as getOtherSignList, answered as 2005.
     */
    public static void getOtherSignListMore(String token, String pageIndex, String pageSize, String time, String userId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("time", time);
        map.put("userId", userId);
        QMethod.POST(QUrlName.MY_SIGN_LIST, map, 2005, callback);
    }

    /**
     * Same keys as getOrderlist, to PARTNERORDERLIST as 1675.
     */
    public static void getPartnerOrderList(String token, String type, String page, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("type", type);
        map.put("page", page);
        QMethod.POST(QUrlName.PARTNERORDERLIST, map, 1675, callback);
    }

    /**
     * Shares PUBLIC_LIST and 1115 with getPublicList2, whose body is identical, and shares 1115
     * with getNewPublicList as well.
     */
    public static void getPublicList(String token, String pageIndex, String pageSize, String firstType, String secType, String isFree, String isHot, String sort, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("firstType", firstType);
        map.put("secType", secType);
        map.put("isFree", isFree);
        map.put("isHot", isHot);
        map.put("sort", sort);
        QMethod.POST(QUrlName.PUBLIC_LIST, map, 1115, callback);
    }

    /**
     * Identical to getPublicList in path, keys and id, so the two are interchangeable for a
     * caller.
     */
    public static void getPublicList2(String token, String pageIndex, String pageSize, String firstType, String secType, String isFree, String isHot, String sort, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("firstType", firstType);
        map.put("secType", secType);
        map.put("isFree", isFree);
        map.put("isHot", isHot);
        map.put("sort", sort);
        QMethod.POST(QUrlName.PUBLIC_LIST, map, 1115, callback);
    }

    /**
     * Next page of PUBLIC_LIST as 1167, an id shared with getNewPublicListMore.
     */
    public static void getPublicListMore(String token, String pageIndex, String pageSize, String firstType, String secType, String isFree, String isHot, String sort, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("firstType", firstType);
        map.put("secType", secType);
        map.put("isFree", isFree);
        map.put("isHot", isHot);
        map.put("sort", sort);
        QMethod.POST(QUrlName.PUBLIC_LIST, map, 1167, callback);
    }

    /**
     * classId and seedingId to REBATE_CLAZZ as 1521; getRebateList (1520) sends the token alone.
     */
    public static void getRebateClass(String token, String classId, String seedingId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("classId", classId);
        map.put("seedingId", seedingId);
        QMethod.POST(QUrlName.REBATE_CLAZZ, map, 1521, callback);
    }

    /**
     * Token alone to REBATE_LIST, one id below getRebateClass.
     */
    public static void getRebateList(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.REBATE_LIST, map, 1520, callback);
    }

    /**
     * Token alone to SCORE_INFO as 1155.
     */
    public static void getScoreInfo(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.SCORE_INFO, map, 1155, callback);
    }

    /**
     * classId plus sort to SEEDING_G_INFO as 1619, whereas getSeedingInfo (1620) sends classId
     * without sort.
     */
    public static void getSeedingGInfo(String token, String classId, String sort, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("classId", classId);
        map.put("sort", sort);
        QMethod.POST(QUrlName.SEEDING_G_INFO, map, 1619, callback);
    }

    /**
     * seedinggroupId is lower-case g here while spreadcard sends seedingGroupId with a capital G;
     * the two spellings are different keys in the body.
     */
    public static void getSeedingHBInfo(String token, String seedinggroupId, String seedingId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("seedinggroupId", seedinggroupId);
        map.put("seedingId", seedingId);
        QMethod.POST(QUrlName.GET_SEEDING_HBINFO, map, 1621, callback);
    }

    /**
     * classId only besides the token, answered as 1620.
     */
    public static void getSeedingInfo(String token, String classId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("classId", classId);
        QMethod.POST(QUrlName.SEEDING_INFO, map, 1620, callback);
    }

    /**
     * Only pageIndex, no pageSize; first page 1617, next page 1618.
     */
    public static void getSeedingList(String token, String pageIndex, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        QMethod.POST(QUrlName.SEEDING_LIST, map, 1617, callback);
    }

    /**
     * Same body as getSeedingList, answered as 1618.
     */
    public static void getSeedingListMore(String token, String pageIndex, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        QMethod.POST(QUrlName.SEEDING_LIST, map, 1618, callback);
    }

    /**
     * type and id to SEEDING_LOGINOUT as 1630; getSeedingOneRequest sends the same three keys to
     * SEEDING_ONEREQUEST as 1631.
     */
    public static void getSeedingLoginOut(String token, String type, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("type", type);
        map.put("id", id);
        QMethod.POST(QUrlName.SEEDING_LOGINOUT, map, 1630, callback);
    }

    /**
     * Same body as getSeedingLoginOut, answered as 1631.
     */
    public static void getSeedingOneRequest(String token, String type, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("type", type);
        map.put("id", id);
        QMethod.POST(QUrlName.SEEDING_ONEREQUEST, map, 1631, callback);
    }

    /**
     * Same three keys as classDetail, to SEEDING_ZHIBO as 1624.
     */
    public static void getSeedingZhibo(String token, String classId, String seedingId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("classId", classId);
        map.put("seedingId", seedingId);
        QMethod.POST(QUrlName.SEEDING_ZHIBO, map, 1624, callback);
    }

    /**
     * tag is an int sent without a range check, so any value, negative included, reaches
     * GOODSINFO; answered as 1644.
     */
    public static void getSgoppInfoData(String token, String goodsId, int tag, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("goodsId", goodsId);
        map.put("tag", tag + "");
        QMethod.POST(QUrlName.GOODSINFO, map, 1644, callback);
    }

    /**
     * Matching uses String.equals, so only the exact texts "1", "2" and "3" take the first branch;
     * "01", " 1" or null fall through to the class branch.
     */
    public static void getShareHBInfo(String token, String goodsId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        // goodsId "1", "2" and "3" are the VIP/angel posters, asked for by type; any other id is a
        // class poster, asked for by clazzid. Both answer as 1611.
        if ("1".equals(goodsId) || "2".equals(goodsId) || "3".equals(goodsId)) {
            map.put("type", goodsId);
            QMethod.POST(QUrlName.GET_WORDS_HBINFO, map, 1611, callback);
        } else {
            // The key is clazzid, all lower case, unlike the classId and clazzId spellings other
            // methods send.
            map.put("clazzid", goodsId);
            QMethod.POST(QUrlName.GET_SHARE_HBINFO, map, 1611, callback);
        }
    }

    /**
     * Always sends goodsId under its own name to GET_SHOP_SHARE_HBINFO as 1719, with no branching
     * on its value.
     */
    public static void getShareHBInfo2(String token, String goodsId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("goodsId", goodsId);
        QMethod.POST(QUrlName.GET_SHOP_SHARE_HBINFO, map, 1719, callback);
    }

    /**
     * Answers as 1643, the same id as getShopSearchData, though paths and keys differ; rtype and
     * search are put as given.
     */
    public static void getShopByTypeListData(String token, String typeId, String search, String rtype, String page, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("typeId", typeId);
        map.put("search", search);
        map.put("rtype", rtype);
        map.put("page", page);
        QMethod.POST(QUrlName.GOODSLISTBYTYPE, map, 1643, callback);
    }

    /**
     * Token and id to ONEGOODSTYPELIST as 1642.
     */
    public static void getShopHomeData(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.ONEGOODSTYPELIST, map, 1642, callback);
    }

    /**
     * One of the consecutive orderId calls listed at deleteGoodsOrder, answered as 1659.
     */
    public static void getShopOrderInfo(String token, String orderId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("orderId", orderId);
        QMethod.POST(QUrlName.SHOPORDERINFO, map, 1659, callback);
    }

    /**
     * Searches by goodsName with a String page; shares 1643 with getShopByTypeListData, so a
     * screen running both must track which it started.
     */
    public static void getShopSearchData(String token, String goodsName, String page, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("goodsName", goodsName);
        map.put("page", page);
        QMethod.POST(QUrlName.SHOPSEARCH, map, 1643, callback);
    }

    /**
     * Takes no token parameter: the body holds only what params carries, so a token must be inside
     * params to be sent at all; answered as 1901.
     */
    public static void getSign(Map<String, String> params, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.putAll(params);
        QMethod.POST(QUrlName.MY_SIGN, map, 1901, callback);
    }

    /**
     * The key is date, not time as in the team and task calls; to SIGN_LIST as 1122.
     */
    public static void getSignList(String token, String date, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("date", date);
        QMethod.POST(QUrlName.SIGN_LIST, map, 1122, callback);
    }

    /**
     * Token alone to SPECIA_LIST as 1113.
     */
    public static void getSpeciaList(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.SPECIA_LIST, map, 1113, callback);
    }

    /**
     * No token; phone only, to GET_SPREADER as 1159.
     */
    public static void getSpreader(String phone, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("phone", phone);
        QMethod.POST(QUrlName.GET_SPREADER, map, 1159, callback);
    }

    /**
     * classId to STUDENT_LIST as 1412.
     */
    public static void getStudentList(String token, String classId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("classId", classId);
        QMethod.POST(QUrlName.STUDENT_LIST, map, 1412, callback);
    }

    /**
     * time to TASK_INFO as 1154, sent in whatever format the caller uses.
     */
    public static void getTaskInfo(String token, String time, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("time", time);
        QMethod.POST(QUrlName.TASK_INFO, map, 1154, callback);
    }

    /**
     * First page answers as 2000, shared with getDzManageList, and the next page as 2001.
     */
    public static void getTeamCountList(String token, String pageIndex, String pageSize, String time, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("time", time);
        QMethod.POST(QUrlName.TEAMCOUNT_LIST, map, 2000, callback);
    }

    /**
     * Same body as getTeamCountList, answered as 2001.
     */
    public static void getTeamCountListMore(String token, String pageIndex, String pageSize, String time, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("time", time);
        QMethod.POST(QUrlName.TEAMCOUNT_LIST, map, 2001, callback);
    }

    /**
     * time only besides the token, answered as 2002.
     */
    public static void getTeamCountSignNum(String token, String time, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("time", time);
        QMethod.POST(QUrlName.TEAMCOUNT_SIGNNUM, map, 2002, callback);
    }

    /**
     * id to TOOL_INFO as 1108; getToolTypeInfo sends the same keys to TOOL_TYPE_INFO as 1110.
     */
    public static void getToolInfo(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.TOOL_INFO, map, 1108, callback);
    }

    /**
     * Same three keys as getNewTool, to TOOL_TYPE as 1225.
     */
    public static void getToolType(String token, String toolId, String typeId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("toolId", toolId);
        map.put("typeId", typeId);
        QMethod.POST(QUrlName.TOOL_TYPE, map, 1225, callback);
    }

    /**
     * Same keys as getToolInfo, to TOOL_TYPE_INFO as 1110.
     */
    public static void getToolTypeInfo(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.TOOL_TYPE_INFO, map, 1110, callback);
    }

    /**
     * First page 1222, next page 1218, lower than the first-page id, so a next-page id is not
     * always one more.
     */
    public static void getToolTypeList(String token, String pageIndex, String pageSize, String toolId, String listId, String search, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("toolId", toolId);
        map.put("listId", listId);
        map.put("search", search);
        QMethod.POST(QUrlName.TOOL_TYPE_LIST, map, 1222, callback);
    }

    /**
     * Same body as getToolTypeList, answered as 1218.
     */
    public static void getToolTypeListMore(String token, String pageIndex, String pageSize, String toolId, String listId, String search, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("toolId", toolId);
        map.put("listId", listId);
        map.put("search", search);
        QMethod.POST(QUrlName.TOOL_TYPE_LIST, map, 1218, callback);
    }

    /**
     * Token alone to TREE_TYPES as 1937.
     */
    public static void getTreeType(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.TREE_TYPES, map, 1937, callback);
    }

    /**
     * cardId is spelled with card, not cart, in the key and in the path constant; type is passed
     * through as given; answered as 1651.
     */
    public static void getUpdataCart(String token, String goodsId, String cardId, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("goodsId", goodsId);
        map.put("cardId", cardId);
        map.put("type", type);
        QMethod.POST(QUrlName.UPDATECARDCHANGE, map, 1651, callback);
    }

    /**
     * Token alone to ANGEL_UP as 1616.
     */
    public static void getUpLv(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.ANGEL_UP, map, 1616, callback);
    }

    /**
     * Token alone to USER_CLASS_LIST as 1179, one above getList.
     */
    public static void getUserList(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.USER_CLASS_LIST, map, 1179, callback);
    }

    /**
     * goodsNums is one caller-built string for all items; no separator or format is applied here;
     * answered as 1655.
     */
    public static void goodsCardOrder(String token, String goodsNums, String addressId, String payType, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("goodsNums", goodsNums);
        map.put("addressId", addressId);
        map.put("payType", payType);
        QMethod.POST(QUrlName.GOODSCARDORDER, map, 1655, callback);
    }

    /**
     * One of the consecutive orderId calls listed at deleteGoodsOrder, answered as 1662.
     */
    public static void goodsOrderOk(String token, String orderId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("orderId", orderId);
        QMethod.POST(QUrlName.GOODSORDEROK, map, 1662, callback);
    }

    /**
     * orderId plus payType; unlike goodsCardOrder it sends no address, only the existing order id.
     */
    public static void goOnPayOrder(String token, String orderId, String payType, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("orderId", orderId);
        map.put("payType", payType);
        QMethod.POST(QUrlName.GOONPAYORDER, map, 1660, callback);
    }

    /**
     * userId before token; paired by keys with cancelGZFriends.
     */
    public static void guanzhuFriends(String userId, String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("userId", userId);
        map.put("token", token);
        QMethod.POST(QUrlName.GUANZHUID, map, 1710, callback);
    }

    /**
     * Pages with page and limit instead of pageIndex and pageSize; first page 1921, next page
     * 1922.
     */
    public static void huoDongBaoMing(String token, String page, String limit, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("page", page);
        map.put("limit", limit);
        QMethod.POST(QUrlName.HUODONGBAOMING, map, 1921, callback);
    }

    /**
     * Same body as huoDongBaoMing, answered as 1922.
     */
    public static void huoDongBaoMingMore(String token, String page, String limit, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("page", page);
        map.put("limit", limit);
        QMethod.POST(QUrlName.HUODONGBAOMING, map, 1922, callback);
    }

    /**
     * Token alone to JIAONANG as 1920.
     */
    public static void jiaonang(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.JIAONANG, map, 1920, callback);
    }

    /**
     * Sends the zhuanqu id under the plain key id, not zhuanquId; answered as 1915.
     */
    public static void joinZhuanQu(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.JOINZHUANQU, map, 1915, callback);
    }

    /**
     * String page first, then token; answered as 1677.
     */
    public static void landBook(String page, String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("page", page);
        map.put("token", token);
        QMethod.POST(QUrlName.LANDBOOK, map, 1677, callback);
    }

    /**
     * Token alone to LANDMANAGERINDEX as 1676.
     */
    public static void landManagerIndex(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.LANDMANAGERINDEX, map, 1676, callback);
    }

    /**
     * Order is area, userId, int page, token, date; landYearList takes the same parameters in the
     * same order and sends them to LANDYEARLIST as 1681.
     */
    public static void landMonthList(String area, String userId, int page, String token, String date, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("area", area);
        map.put("userId", userId);
        map.put("page", page + "");
        map.put("token", token);
        map.put("date", date);
        QMethod.POST(QUrlName.LANDMONTHLIST, map, 1680, callback);
    }

    /**
     * Sends month rather than date, unlike the month and year lists; answered as 1679.
     */
    public static void landOneInfo(String area, String userId, String token, String month, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("area", area);
        map.put("userId", userId);
        map.put("token", token);
        map.put("month", month);
        QMethod.POST(QUrlName.LANDONEINFO, map, 1679, callback);
    }

    /**
     * index and a String page come before token; answered as 1678.
     */
    public static void landQueryList(String index, String page, String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("index", index);
        map.put("page", page);
        map.put("token", token);
        QMethod.POST(QUrlName.LANDKEHULIST, map, 1678, callback);
    }

    /**
     * index, token and date with no page key; answered as 1682.
     */
    public static void landShouYi(String index, String token, String date, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("index", index);
        map.put("token", token);
        map.put("date", date);
        QMethod.POST(QUrlName.LANDSHOUYILIST, map, 1682, callback);
    }

    /**
     * Same parameters and order as landMonthList, to LANDYEARLIST as 1681.
     */
    public static void landYearList(String area, String userId, int page, String token, String date, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("area", area);
        map.put("userId", userId);
        map.put("page", page + "");
        map.put("token", token);
        map.put("date", date);
        QMethod.POST(QUrlName.LANDYEARLIST, map, 1681, callback);
    }

    /**
     * Pages with page and pageSize under a zhuanquId; first page 1925, next page 1926.
     */
    public static void lijiepeixun(String token, String zhuanquId, String page, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("zhuanquId", zhuanquId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.LIJIEPEIXUN, map, 1925, callback);
    }

    /**
     * Same body as lijiepeixun, answered as 1926.
     */
    public static void lijiepeixunMore(String token, String zhuanquId, String page, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("zhuanquId", zhuanquId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.LIJIEPEIXUN, map, 1926, callback);
    }

    /**
     * No token; the password is put into the body as passed, along with uuid, pushId, deviceType
     * and deviceName; answered as 1001.
     */
    public static void login(String phone, String password, String uuid, String pushId, String deviceType, String deviceName, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("phone", phone);
        map.put("password", password);
        map.put("uuid", uuid);
        map.put("pushId", pushId);
        map.put("deviceType", deviceType);
        map.put("deviceName", deviceName);
        QMethod.POST(QUrlName.LOGIN, map, 1001, callback);
    }

    /**
     * Same device keys as login but with code in place of password; answered as 1007.
     */
    public static void loginCode(String phone, String code, String uuid, String pushId, String deviceType, String deviceName, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("phone", phone);
        map.put("code", code);
        map.put("uuid", uuid);
        map.put("pushId", pushId);
        map.put("deviceType", deviceType);
        map.put("deviceName", deviceName);
        QMethod.POST(QUrlName.LOGIN_CODE, map, 1007, callback);
    }

    /**
     * Sends no password, code or uuid, only phone, name, pushId and the two device keys; answered
     * as 1902.
     */
    public static void loginOrRegisterByPhone(String phone, String name, String pushId, String deviceType, String deviceName, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("phone", phone);
        map.put("name", name);
        map.put("pushId", pushId);
        map.put("deviceType", deviceType);
        map.put("deviceName", deviceName);
        QMethod.POST(QUrlName.LOGIN_CODE_NEW_REGISTER, map, 1902, callback);
    }

    /**
     * The key is keyWord with a capital W; answered as 1666.
     */
    public static void managerAddbook(String token, String index, String keyWord, String page, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("index", index);
        map.put("keyWord", keyWord);
        map.put("page", page);
        QMethod.POST(QUrlName.MANAGERADDBOOK, map, 1666, callback);
    }

    /**
     * index and a String page, answered as 1670.
     */
    public static void managerIncomeList(String token, String index, String page, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("index", index);
        map.put("page", page);
        QMethod.POST(QUrlName.MANAGERINCOMELIST, map, 1670, callback);
    }

    /**
     * Token and userId to MANNGERATTEATATION as 1665.
     */
    public static void manngerAtteatation(String token, String userId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("userId", userId);
        QMethod.POST(QUrlName.MANNGERATTEATATION, map, 1665, callback);
    }

    /**
     * No token, only phone and password; modifyPasswordOne and modifyPasswordTwo add the token and
     * go to their own paths.
     */
    public static void modifyPassword(String phone, String password, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("phone", phone);
        map.put("password", password);
        QMethod.POST(QUrlName.MODIFY_PASSWORD, map, 1106, callback);
    }

    /**
     * Same keys as modifyPasswordTwo, answered as 1162 against 1163.
     */
    public static void modifyPasswordOne(String token, String phone, String password, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("phone", phone);
        map.put("password", password);
        QMethod.POST(QUrlName.MODIFY_PASSWORD_ONE, map, 1162, callback);
    }

    /**
     * Identical body to modifyPasswordOne; only MODIFY_PASSWORD_TWO and 1163 differ.
     */
    public static void modifyPasswordTwo(String token, String phone, String password, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("phone", phone);
        map.put("password", password);
        QMethod.POST(QUrlName.MODIFY_PASSWORD_TWO, map, 1163, callback);
    }

    /**
     * token, phone and code, answered as 1101, while modifyPhoneOne (1164) sends the password with
     * the token.
     */
    public static void modifyPhone(String token, String phone, String code, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("phone", phone);
        map.put("code", code);
        QMethod.POST(QUrlName.MODIFY_PHONE, map, 1101, callback);
    }

    /**
     * token and password only, to MODIFY_PHONE_ONE.
     */
    public static void modifyPhoneOne(String token, String password, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("password", password);
        QMethod.POST(QUrlName.MODIFY_PHONE_ONE, map, 1164, callback);
    }

    /**
     * int page plus gzInt and zhuanquId to MOMENTSLIST as 1917; gzInt is also the key
     * getFriendsListGz sends.
     */
    public static void momentsList(String token, int page, String gzInt, String zhuanquId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("page", page + "");
        map.put("gzInt", gzInt);
        map.put("zhuanquId", zhuanquId);
        QMethod.POST(QUrlName.MOMENTSLIST, map, 1917, callback);
    }

    /**
     * Token alone to NEW_RECOMMEND_LIST as 1112.
     */
    public static void newRecommendList(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.NEW_RECOMMEND_LIST, map, 1112, callback);
    }

    /**
     * Thirteen positional String fields; shares PERFECT_INFO and 1004 with the overload below,
     * which differs only by a leading introduce.
     */
    public static void perfectInfo(String token, String province, String city, String area, String headImg, String nickName, String realName, String clinicName, String address, String job, String birthday, String sex, String email, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("headImg", headImg);
        map.put("nickName", nickName);
        map.put("realName", realName);
        map.put("clinicName", clinicName);
        map.put("address", address);
        map.put("job", job);
        map.put("birthday", birthday);
        map.put("sex", sex);
        map.put("email", email);
        QMethod.POST(QUrlName.PERFECT_INFO, map, 1004, callback);
    }

    /**
     * introduce comes first, before the token, so a caller switching overloads must shift every
     * other argument by one; the reply id is still 1004.
     */
    public static void perfectInfo(String introduce, String token, String province, String city, String area, String headImg, String nickName, String realName, String clinicName, String address, String job, String birthday, String sex, String email, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("introduce", introduce);
        map.put("token", token);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("headImg", headImg);
        map.put("nickName", nickName);
        map.put("realName", realName);
        map.put("clinicName", clinicName);
        map.put("address", address);
        map.put("job", job);
        map.put("birthday", birthday);
        map.put("sex", sex);
        map.put("email", email);
        QMethod.POST(QUrlName.PERFECT_INFO, map, 1004, callback);
    }

    /**
     * orderId to QUERYLIST as 1672.
     */
    public static void queryList(String token, String orderId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("orderId", orderId);
        QMethod.POST(QUrlName.QUERYLIST, map, 1672, callback);
    }

    /**
     * No token; uid and code sit between password and the device keys; answered as 1003.
     */
    public static void register(String phone, String password, String uid, String code, String uuid, String pushId, String deviceType, String deviceName, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("phone", phone);
        map.put("password", password);
        map.put("uid", uid);
        map.put("code", code);
        map.put("uuid", uuid);
        map.put("pushId", pushId);
        map.put("deviceType", deviceType);
        map.put("deviceName", deviceName);
        QMethod.POST(QUrlName.REGISTER, map, 1003, callback);
    }

    /**
     * availableTime is text in whatever format the caller chose; to SAVE_CHAT_ROOMS as 1907.
     */
    public static void saveUserChatrooms(String token, String roomId, String availableTime, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("roomId", roomId);
        map.put("availableTime", availableTime);
        map.put("type", type);
        QMethod.POST(QUrlName.SAVE_CHAT_ROOMS, map, 1907, callback);
    }

    /**
     * keyword and type with pageSize before pageIndex; first page 1226, next page 1229, with
     * searchHot 1227 and searchRecommend 1228 in between.
     */
    public static void search(String token, String keyword, String type, String pageSize, String pageIndex, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("keyword", keyword);
        map.put("type", type);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        QMethod.POST(QUrlName.SEARCH, map, 1226, callback);
    }

    /**
     * type without keyword, answered as 1227.
     */
    public static void searchHot(String token, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("type", type);
        QMethod.POST(QUrlName.SEARCH_HOT, map, 1227, callback);
    }

    /**
     * Same body as search, answered as 1229.
     */
    public static void searchMore(String token, String keyword, String type, String pageSize, String pageIndex, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("keyword", keyword);
        map.put("type", type);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        QMethod.POST(QUrlName.SEARCH, map, 1229, callback);
    }

    /**
     * pageIndex then pageSize, the reverse of search's parameter order; answered as 1228.
     */
    public static void searchRecommend(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.SEARCH_RECOMMEND, map, 1228, callback);
    }

    /**
     * Same keys as friendsPublish minus address, to SEND_FABU_TALK as 1912.
     */
    public static void sendFabutalk(String token, String title, String content, String images, String videoUrl, String zhuanquId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("title", title);
        map.put("content", content);
        map.put("images", images);
        map.put("videoUrl", videoUrl);
        map.put("zhuanquId", zhuanquId);
        QMethod.POST(QUrlName.SEND_FABU_TALK, map, 1912, callback);
    }

    /**
     * Token alone to GETUSERATTESTATION as 1656; setUserAttestation posts as 1657.
     */
    public static void getUserAttestation(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.GETUSERATTESTATION, map, 1656, callback);
    }

    /**
     * images is one caller-built string, and area and address are separate keys; answered as 1657.
     */
    public static void setUserAttestation(String token, String shopName, String userName, String shopType, String area, String address, String images, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("shopName", shopName);
        map.put("userName", userName);
        map.put("shopType", shopType);
        map.put("area", area);
        map.put("address", address);
        map.put("images", images);
        QMethod.POST(QUrlName.SETUSERATTESTATION, map, 1657, callback);
    }

    /**
     * Nine positional fields; addressId and isDefault are always put, whatever the caller passes;
     * answered as 1168.
     */
    public static void setAddAddress(String token, String addressId, String provinceId, String cityId, String countyId, String address, String isDefault, String name, String phone, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("addressId", addressId);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("countyId", countyId);
        map.put("address", address);
        map.put("isDefault", isDefault);
        map.put("name", name);
        map.put("phone", phone);
        QMethod.POST(QUrlName.ADD_ADDRESS, map, 1168, callback);
    }

    /**
     * cell, type and search follow the paging keys; first page 1220, next page 1232.
     */
    public static void setBookList(String token, String pageIndex, String pageSize, String cell, String type, String search, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("cell", cell);
        map.put("type", type);
        map.put("search", search);
        QMethod.POST(QUrlName.BOOK_LIST, map, 1220, callback);
    }

    /**
     * Same body as setBookList, answered as 1232.
     */
    public static void setBookListMore(String token, String pageIndex, String pageSize, String cell, String type, String search, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("cell", cell);
        map.put("type", type);
        map.put("search", search);
        QMethod.POST(QUrlName.BOOK_LIST, map, 1232, callback);
    }

    /**
     * id to CASE_INFO as 1407; setDeleteCase sends the same keys to DELETE_CASE as 1409.
     */
    public static void setCaseInfo(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.CASE_INFO, map, 1407, callback);
    }

    /**
     * search and classId after paging, answered as 1406 with no next-page variant.
     */
    public static void setCaseList(String token, String pageIndex, String pageSize, String search, String classId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("search", search);
        map.put("classId", classId);
        QMethod.POST(QUrlName.CASE_LIST, map, 1406, callback);
    }

    /**
     * Same body and path as setChapterList; only the id, 1514 against 1513, separates the replies.
     */
    public static void setChapter(String token, String typeId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("typeId", typeId);
        QMethod.POST(QUrlName.CHAPTER_LIST, map, 1514, callback);
    }

    /**
     * Same body and path as setChapter, answered as 1513.
     */
    public static void setChapterList(String token, String typeId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("typeId", typeId);
        QMethod.POST(QUrlName.CHAPTER_LIST, map, 1513, callback);
    }

    /**
     * version, type and uuid are passed as given; answered as 1149.
     */
    public static void setCheckVersion(String token, String version, String type, String uuid, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("version", version);
        map.put("type", type);
        map.put("uuid", uuid);
        QMethod.POST(QUrlName.CHECK_VERSION, map, 1149, callback);
    }

    /**
     * isEnd and duration are text, so the caller formats both; the key clazzId is spelled with z,
     * unlike classId elsewhere.
     */
    public static void setClassUp(String token, String isEnd, String duration, String videoId, String clazzId, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("isEnd", isEnd);
        map.put("duration", duration);
        map.put("videoId", videoId);
        map.put("clazzId", clazzId);
        map.put("type", type);
        QMethod.POST(QUrlName.CLASS_UP, map, 1173, callback);
    }

    /**
     * videoId only besides the token, answered as 1211.
     */
    public static void setClassView(String token, String videoId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("videoId", videoId);
        QMethod.POST(QUrlName.CLASS_VIEW, map, 1211, callback);
    }

    /**
     * objectId to COLLECT_INFO as 1213.
     */
    public static void setCollectInfo(String token, String objectId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("objectId", objectId);
        QMethod.POST(QUrlName.COLLECT_INFO, map, 1213, callback);
    }

    /**
     * objectId, type and comment, answered as 1132; the comment text is sent with no length check.
     */
    public static void setComment(String token, String objectId, String type, String comment, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("objectId", objectId);
        map.put("type", type);
        map.put("comment", comment);
        QMethod.POST(QUrlName.COMMENT, map, 1132, callback);
    }

    /**
     * Sends commentId and comment as 1170, whereas setCommentAppendList sends commentId alone as
     * 1169.
     */
    public static void setCommentAppend(String token, String commentId, String comment, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("commentId", commentId);
        map.put("comment", comment);
        QMethod.POST(QUrlName.COMMENT_APPEND, map, 1170, callback);
    }

    /**
     * commentId alone, to COMMENT_APPEND_LIST as 1169.
     */
    public static void setCommentAppendList(String token, String commentId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("commentId", commentId);
        QMethod.POST(QUrlName.COMMENT_APPEND_LIST, map, 1169, callback);
    }

    /**
     * First page 1131, next page 1176.
     */
    public static void setCommentList(String token, String objectId, String type, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("objectId", objectId);
        map.put("type", type);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.COMMENT_LIST, map, 1131, callback);
    }

    /**
     * Same body as setCommentList, answered as 1176.
     */
    public static void setCommentListMore(String token, String objectId, String type, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("objectId", objectId);
        map.put("type", type);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.COMMENT_LIST, map, 1176, callback);
    }

    /**
     * goodsId to COURSE_DETAIL as 1202; setGoodsDetail sends the same keys to GOODS_DETAIL as
     * 1201.
     */
    public static void setCourseDetail(String token, String goodsId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("goodsId", goodsId);
        QMethod.POST(QUrlName.COURSE_DETAIL, map, 1202, callback);
    }

    /**
     * Token alone to DEGREE_INFO as 1133.
     */
    public static void setDegreeInfo(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.DEGREE_INFO, map, 1133, callback);
    }

    /**
     * Token alone to DEGREE_LIST as 1134.
     */
    public static void setDegreeList(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.DEGREE_LIST, map, 1134, callback);
    }

    /**
     * Same keys as setCaseInfo, to DELETE_CASE as 1409.
     */
    public static void setDeleteCase(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.DELETE_CASE, map, 1409, callback);
    }

    /**
     * type and search after paging; first page 1214, next page 1230.
     */
    public static void setDietSearch(String token, String pageIndex, String pageSize, String type, String search, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("type", type);
        map.put("search", search);
        QMethod.POST(QUrlName.DIET_SEARCH, map, 1214, callback);
    }

    /**
     * Same body as setDietSearch, answered as 1230.
     */
    public static void setDietSearchMore(String token, String pageIndex, String pageSize, String type, String search, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("type", type);
        map.put("search", search);
        QMethod.POST(QUrlName.DIET_SEARCH, map, 1230, callback);
    }

    /**
     * Token alone to DRUG_FIRST as 1215.
     */
    public static void setDrugFirst(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.DRUG_FIRST, map, 1215, callback);
    }

    /**
     * search only besides the token, answered as 1148.
     */
    public static void setDrugSearch(String token, String search, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("search", search);
        QMethod.POST(QUrlName.DRUG_SEARCH, map, 1148, callback);
    }

    /**
     * type only besides the token, answered as 1136.
     */
    public static void setGetCollection(String token, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("type", type);
        QMethod.POST(QUrlName.GET_COLLECTION, map, 1136, callback);
    }

    /**
     * Token alone to GET_NIGHT as 1147.
     */
    public static void setGetNight(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.GET_NIGHT, map, 1147, callback);
    }

    /**
     * Same keys as setCourseDetail, to GOODS_DETAIL as 1201.
     */
    public static void setGoodsDetail(String token, String goodsId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("goodsId", goodsId);
        QMethod.POST(QUrlName.GOODS_DETAIL, map, 1201, callback);
    }

    /**
     * type after paging, answered as 1172 with no next-page variant.
     */
    public static void setHistoryList(String token, String pageIndex, String pageSize, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("type", type);
        QMethod.POST(QUrlName.HISTORY_LIST, map, 1172, callback);
    }

    /**
     * objectId to INFORMATION_DETAIL as 1129.
     */
    public static void setInformationDetail(String token, String objectId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("objectId", objectId);
        QMethod.POST(QUrlName.INFORMATION_DETAIL, map, 1129, callback);
    }

    /**
     * num is text, so the quantity is whatever string the caller builds; sent with goodsId and
     * addressId to INTEGRAL_CHANGE as 1210.
     */
    public static void setIntegralChange(String token, String goodsId, String num, String addressId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("goodsId", goodsId);
        map.put("num", num);
        map.put("addressId", addressId);
        QMethod.POST(QUrlName.INTEGRAL_CHANGE, map, 1210, callback);
    }

    /**
     * scoreGoodsType comes before paging; answered as 1206.
     */
    public static void setIntegralGoods(String token, String scoreGoodsType, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("scoreGoodsType", scoreGoodsType);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.INTEGRAL_GOODS, map, 1206, callback);
    }

    /**
     * Token alone to INTEGRAL_INDEX as 1205.
     */
    public static void setIntegralIndex(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.INTEGRAL_INDEX, map, 1205, callback);
    }

    /**
     * typeId to MEDICINE as 1234.
     */
    public static void setMedicine(String token, String typeId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("typeId", typeId);
        QMethod.POST(QUrlName.MEDICINE, map, 1234, callback);
    }

    /**
     * search and name; setPrescriptionSearch sends the same keys to PRESCRIPTION_SEARCH as 1212,
     * this one as 1209.
     */
    public static void setMedicineSearch(String token, String search, String name, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("search", search);
        map.put("name", name);
        QMethod.POST(QUrlName.MEDICINE_SEARCH, map, 1209, callback);
    }

    /**
     * Same keys as setSystemList but to NOTICE_LIST; first page 1517, next page 1518.
     */
    public static void setNoticeList(String token, String pageIndex, String pageSize, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("type", type);
        QMethod.POST(QUrlName.NOTICE_LIST, map, 1517, callback);
    }

    /**
     * Same body as setNoticeList, answered as 1518.
     */
    public static void setNoticeListMore(String token, String pageIndex, String pageSize, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("type", type);
        QMethod.POST(QUrlName.NOTICE_LIST, map, 1518, callback);
    }

    /**
     * Paging keys only, answered as 1507.
     */
    public static void setPackage(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.PACKAGE, map, 1507, callback);
    }

    /**
     * card and goodsId, answered as 1127, while spreadcard and spreadcard2 send a card to their
     * own paths.
     */
    public static void setPackageCard(String token, String card, String goodsId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("card", card);
        map.put("goodsId", goodsId);
        QMethod.POST(QUrlName.PACKAGE_CARD, map, 1127, callback);
    }

    /**
     * classId to PACKAGE_INFO as 1508.
     */
    public static void setPackageInfo(String token, String classId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("classId", classId);
        QMethod.POST(QUrlName.PACKAGE_INFO, map, 1508, callback);
    }

    /**
     * commentId to PRAISE as 1171.
     */
    public static void setPraise(String token, String commentId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("commentId", commentId);
        QMethod.POST(QUrlName.PRAISE, map, 1171, callback);
    }

    /**
     * Same keys as setMedicineSearch, to PRESCRIPTION_SEARCH as 1212.
     */
    public static void setPrescriptionSearch(String token, String search, String name, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("search", search);
        map.put("name", name);
        QMethod.POST(QUrlName.PRESCRIPTION_SEARCH, map, 1212, callback);
    }

    /**
     * The key pushId matches the one the login calls send; answered as 1506.
     */
    public static void setPushClick(String token, String pushId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pushId", pushId);
        QMethod.POST(QUrlName.PUSH_CLICK, map, 1506, callback);
    }

    /**
     * Paging keys only, answered as 1505; setPushPraise sends the same to PUSH_PRAISE as 1515.
     */
    public static void setPushComment(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.PUSH_COMMENT, map, 1505, callback);
    }

    /**
     * Paging keys only, to PUSH_PRAISE as 1515.
     */
    public static void setPushPraise(String token, String pageIndex, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.PUSH_PRAISE, map, 1515, callback);
    }

    /**
     * images and imagesString are two separate keys, both filled by the caller; setUpdateCase
     * sends the same fields plus id as 1138.
     */
    public static void setSaveCase(String token, String age, String contact, String images, String name, String phone, String sex, String classId, String imagesString, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("age", age);
        map.put("contact", contact);
        map.put("images", images);
        map.put("name", name);
        map.put("phone", phone);
        map.put("sex", sex);
        map.put("classId", classId);
        map.put("imagesString", imagesString);
        QMethod.POST(QUrlName.SAVE_CASE, map, 1219, callback);
    }

    /**
     * Token only; setSecondBook adds cell and answers as 1509, this one as 1512.
     */
    public static void setFirstBook(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.FIRST_BOOK, map, 1512, callback);
    }

    /**
     * cell besides the token, answered as 1509.
     */
    public static void setSecondBook(String token, String cell, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("cell", cell);
        QMethod.POST(QUrlName.SECOND_BOOK, map, 1509, callback);
    }

    /**
     * Token alone to SPREAD_INFO as 1402.
     */
    public static void setSpreadInfo(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.SPREAD_INFO, map, 1402, callback);
    }

    /**
     * Same parameter order as getAngelList; first page 1403, next page 1410.
     */
    public static void setSpreadList(String token, String search, String pageSize, String pageIndex, String sort, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("search", search);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        map.put("sort", sort);
        QMethod.POST(QUrlName.SPREAD_LIST, map, 1403, callback);
    }

    /**
     * Same body as setSpreadList, answered as 1410.
     */
    public static void setSpreadListMore(String token, String search, String pageSize, String pageIndex, String sort, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("search", search);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        map.put("sort", sort);
        QMethod.POST(QUrlName.SPREAD_LIST, map, 1410, callback);
    }

    /**
     * First page 1503, next page 1504.
     */
    public static void setSystemList(String token, String pageIndex, String pageSize, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("type", type);
        QMethod.POST(QUrlName.SYSTEM_LIST, map, 1503, callback);
    }

    /**
     * Same body as setSystemList, answered as 1504.
     */
    public static void setSystemListMore(String token, String pageIndex, String pageSize, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("type", type);
        QMethod.POST(QUrlName.SYSTEM_LIST, map, 1504, callback);
    }

    /**
     * id to TEACHER_INFO as 1207.
     */
    public static void setTeacherInfo(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.TEACHER_INFO, map, 1207, callback);
    }

    /**
     * id and type to TOOL_VIEW as 1151.
     */
    public static void setToolView(String token, String id, String type, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        map.put("type", type);
        QMethod.POST(QUrlName.TOOL_VIEW, map, 1151, callback);
    }

    /**
     * id comes right after token, then the same fields in the same order as setSaveCase.
     */
    public static void setUpdateCase(String token, String id, String age, String contact, String images, String name, String phone, String sex, String classId, String imagesString, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        map.put("age", age);
        map.put("contact", contact);
        map.put("images", images);
        map.put("name", name);
        map.put("phone", phone);
        map.put("sex", sex);
        map.put("classId", classId);
        map.put("imagesString", imagesString);
        QMethod.POST(QUrlName.UPDATE_CASE, map, 1138, callback);
    }

    /**
     * time is text in the caller's format; answered as 1139.
     */
    public static void setUserHeart(String token, String time, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("time", time);
        QMethod.POST(QUrlName.USER_HEART, map, 1139, callback);
    }

    /**
     * type comes before objectId; answered as 1166.
     */
    public static void share(String token, String type, String objectId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("type", type);
        map.put("objectId", objectId);
        QMethod.POST(QUrlName.SHARE, map, 1166, callback);
    }

    /**
     * Same key set as lijiepeixun, to SHIYOUSHUO; first page 1931, next page 1932.
     */
    public static void shiyoushuo(String token, String zhuanquId, String page, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("zhuanquId", zhuanquId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.SHIYOUSHUO, map, 1931, callback);
    }

    /**
     * Same body as shiyoushuo, answered as 1932.
     */
    public static void shiyoushuoMore(String token, String zhuanquId, String page, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("zhuanquId", zhuanquId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.SHIYOUSHUO, map, 1932, callback);
    }

    /**
     * Token only to SIGN as 1123, whereas getSign posts caller-supplied params to MY_SIGN.
     */
    public static void sign(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.SIGN, map, 1123, callback);
    }

    /**
     * seedingGroupId with a capital G, unlike getSeedingHBInfo's seedinggroupId; answered as 1119.
     */
    public static void spreadcard(String token, String card, String seedingGroupId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("card", card);
        map.put("seedingGroupId", seedingGroupId);
        QMethod.POST(QUrlName.SPREADCARD_USE, map, 1119, callback);
    }

    /**
     * card only besides the token, to SPREADCARD_DZXZ_USE as 1720.
     */
    public static void spreadcard2(String token, String card, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("card", card);
        QMethod.POST(QUrlName.SPREADCARD_DZXZ_USE, map, 1720, callback);
    }

    /**
     * id to TALKINFO as 1916.
     */
    public static void talkInfo(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.TALKINFO, map, 1916, callback);
    }

    /**
     * page, pageSize and zhuanquId; first page 1913, next page 1914.
     */
    public static void talkList(String token, String page, String pageSize, String zhuanquId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("zhuanquId", zhuanquId);
        QMethod.POST(QUrlName.TALKLIST, map, 1913, callback);
    }

    /**
     * Same body as talkList, answered as 1914.
     */
    public static void talkListMore(String token, String page, String pageSize, String zhuanquId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("zhuanquId", zhuanquId);
        QMethod.POST(QUrlName.TALKLIST, map, 1914, callback);
    }

    /**
     * zhuanquId to TEACHER_LIST as 1909.
     */
    public static void teacherList(String token, String zhuanquId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("zhuanquId", zhuanquId);
        QMethod.POST(QUrlName.TEACHER_LIST, map, 1909, callback);
    }

    /**
     * Sends only the fileName string, not the file itself; upLoadVideo sends the same keys to
     * UPLOADVIDEO as 1690.
     */
    public static void upLoad(String token, String fileName, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("fileName", fileName);
        QMethod.POST(QUrlName.UPLOAD, map, 1158, callback);
    }

    /**
     * objectKey comes before token; answered as 1709.
     */
    public static void uploadBcg(String objectKey, String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("objectKey", objectKey);
        map.put("token", token);
        QMethod.POST(QUrlName.UPLOADBCG, map, 1709, callback);
    }

    /**
     * Same keys as upLoad, to UPLOADVIDEO as 1690.
     */
    public static void upLoadVideo(String token, String fileName, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("fileName", fileName);
        QMethod.POST(QUrlName.UPLOADVIDEO, map, 1690, callback);
    }

    /**
     * Token alone to USERCOIN as 1671.
     */
    public static void userCoin(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.USERCOIN, map, 1671, callback);
    }

    /**
     * Token alone to USER_INFO as 1128.
     */
    public static void userInfo(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.USER_INFO, map, 1128, callback);
    }

    /**
     * No token; uid only, answered as 1161.
     */
    public static void userInfoById(String uid, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("uid", uid);
        QMethod.POST(QUrlName.GET_SPREAD_INFO_BY_ID, map, 1161, callback);
    }

    /**
     * Three region codes as text, answered as 1667.
     */
    public static void userLoginAddress(String token, String cityCode, String provinceCode, String areaCode, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("cityCode", cityCode);
        map.put("provinceCode", provinceCode);
        map.put("areaCode", areaCode);
        QMethod.POST(QUrlName.USERLOGINADDRESS, map, 1667, callback);
    }

    /**
     * Token alone to VIP as 1126.
     */
    public static void vip(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.VIP, map, 1126, callback);
    }

    /**
     * Same token-and-id body as dianzan, to YUGAODIANZAN as 1933.
     */
    public static void yugaodianzan(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.YUGAODIANZAN, map, 1933, callback);
    }

    /**
     * page and pageSize without zhuanquId; first page 1923, next page 1924.
     */
    public static void zhengjiling(String token, String page, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("page", page);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.ZHENGJILING, map, 1923, callback);
    }

    /**
     * Same body as zhengjiling, answered as 1924.
     */
    public static void zhengjilingMore(String token, String page, String pageSize, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("page", page);
        map.put("pageSize", pageSize);
        QMethod.POST(QUrlName.ZHENGJILING, map, 1924, callback);
    }

    /**
     * page, pageSize and zhuanquId; first page 1929, next page 1930.
     */
    public static void zhuanquClazzlist(String token, String page, String pageSize, String zhuanquId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("zhuanquId", zhuanquId);
        QMethod.POST(QUrlName.ZHUANQUCLAZZLIST, map, 1929, callback);
    }

    /**
     * Same body as zhuanquClazzlist, answered as 1930.
     */
    public static void zhuanquClazzlistMore(String token, String page, String pageSize, String zhuanquId, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("zhuanquId", zhuanquId);
        QMethod.POST(QUrlName.ZHUANQUCLAZZLIST, map, 1930, callback);
    }

    /**
     * Token alone to ZHUAN_QU_LIST as 1908.
     */
    public static void zhuanqulist(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.ZHUAN_QU_LIST, map, 1908, callback);
    }

    /**
     * Token only, answered as 1919; zuixinyugaoInfo adds an id and answers as 1934.
     */
    public static void zuixinyugao(String token, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        QMethod.POST(QUrlName.ZUIXINYUGAO, map, 1919, callback);
    }

    /**
     * id to ZUIXINYUGAOINFO as 1934.
     */
    public static void zuixinyugaoInfo(String token, String id, QCallback callback) {
        Map<String, String> map = QMethod.getHeadersMap(YiApplication.getContext());
        map.put("token", token);
        map.put("id", id);
        QMethod.POST(QUrlName.ZUIXINYUGAOINFO, map, 1934, callback);
    }
}

/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of ambassador, share posters and QR code, my team, withdrawals.
 * Content comes from the data file /apiserver/ambassador.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

class Ambassador implements ApiServer.Area {

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
        r.put("angel/getAngelBeforeInfo", Ambassador::offer);         // 1601 getAngelBeforeInfo
        r.put("angel/accountChange", Ambassador::account);            // 1603 getAccountChange
        r.put("user/spread/angelIncomeList", Ambassador::incomes);    // 1614/1615 getAngelIncome(More)
        r.put("angel/spreadAngelCash", req -> withdraw(req, "0"));    // 1602 angelCash
        r.put("businessManager/managerCash", req -> withdraw(req, "1")); // 1663 managerCash
        r.put("businessDizong/dizongCash", req -> withdraw(req, "2")); // 1684 landCash
        r.put("angel/spreadAngelCashDetail", Ambassador::withdrawals); // 1608/1609 getAngelCashDetail(More)
        r.put("user/spread/info", Ambassador::spreadInfo);            // 1402 setSpreadInfo
        r.put("user/getSpreadInfo", Ambassador::referrerByPhone);     // 1160 getInfo
        r.put("user/spread/update", Ambassador::bindReferrer);        // 1404 addSpread
        r.put("user/spread/list", Ambassador::team);                  // 1403/1410 setSpreadList(More)
        r.put("angel/spreadAngelUserList", Ambassador::angels);       // 1604/1605 getAngelList(More)
        r.put("user/spread/orderAngel", Ambassador::buyers);          // 1606/1607 getOrderAngel(More)
        r.put("clazz/hbinfo", req -> poster(req, "courses", req.p("clazzid")));               // 1611 getShareHBInfo (a class)
        r.put("clazz/shopgoodshbinfo", req -> poster(req, "goods", req.p("goodsId")));        // 1719 getShareHBInfo2
        r.put("clazz/seedinghbinfo", req -> poster(req, "liveGroups", req.p("seedinggroupId"))); // 1621 getSeedingHBInfo
        r.put("clazz/offlinehbinfo", req -> poster(req, "offlines", req.p("offlineTrainId")));  // 1634 getOfflineHBInfo
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The users who registered with this user as referrer. */
    static List<JsonObject> members(String userId) {
        return users().stream().filter(u -> str(u, "spreadUserId").equals(userId)).collect(Collectors.toList());
    }

    /** The 推广奖励 of an ambassador level (the angleMsg rules): 初级 "1" 10%, 中级 "2" 15%, 高级 "3" 20%. */
    private static final Map<String, String> SHARES = Map.of("1", "0.10", "2", "0.15", "3", "0.20");

    /**
     * What a team purchase earns an ambassador of the level (the angleRule and angleMsg rules): an invited
     * ambassador 100 元, other goods the level's share of their price; nothing to one who is no ambassador.
     */
    private static String earned(JsonObject purchase, JsonObject goods, String level) {
        if (!SHARES.containsKey(level)) {
            return "0.00";
        }
        BigDecimal earned = "ambassador".equals(str(purchase, "kind")) ? new BigDecimal(100)
                : money(str(goods, "price")).multiply(new BigDecimal(SHARES.get(level)));
        return earned.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The user's income: the data file's "angelIncomes" and the team's purchases, each earning what its buyer row shows at the user's level. */
    private static List<JsonObject> incomesOf(JsonObject user) throws Refusal {
        String userId = str(user, "id");
        List<JsonObject> list = table("angelIncomes").stream().filter(i -> str(i, "userId").equals(userId)).collect(Collectors.toList());
        for (JsonObject p : teamOrders(userId)) {
            JsonObject goods = Buying.goodsOf(str(p, "kind"), str(p, "objectId"));
            list.add(obj("userId", userId, "nickName", str(userById(str(p, "userId")), "nickName"), "goodsName", str(goods, "name"), "orderType", str(goods, "orderType"),
                    "payGoodsName", str(goods, "name"), "payGoodsImg", str(goods, "img"), "incomePrice", earned(p, goods, str(user, "angelLv")),
                    "square", "1", "createTime", str(p, "time")));
        }
        list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return list;
    }

    /** The user's purchases whose buyer registered with this user as referrer (data file's and kept ones). */
    private static List<JsonObject> teamOrders(String userId) {
        List<String> ids = members(userId).stream().map(u -> str(u, "id")).collect(Collectors.toList());
        return kept("purchases").stream().filter(p -> ids.contains(str(p, "userId"))).collect(Collectors.toList());
    }

    /** The ambassador offer that 成为大使 orders (CoinPayActivity index 3; paying makes the user an ambassador). */
    static JsonObject offer(Req req) throws Refusal {
        req.user();
        return ok(table("angelGoods").get(0));
    }

    /**
     * 传承大使 figures: this month's and all income (incomesOf), the balance
     * (the user's jiangXueJin, which withdrawals lower), team, invited ambassadors and buyers.
     */
    static JsonObject account(Req req) throws Refusal {
        JsonObject user = req.user();
        String id = str(user, "id");
        String month = LocalDate.now().toString().substring(0, 7);
        List<JsonObject> incomes = incomesOf(user);
        BigDecimal all = incomes.stream().map(i -> money(str(i, "incomePrice"))).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal thisMonth = incomes.stream().filter(i -> str(i, "createTime").startsWith(month))
                .map(i -> money(str(i, "incomePrice"))).reduce(BigDecimal.ZERO, BigDecimal::add);
        List<JsonObject> team = members(id);
        return ok(obj("monthIncome", thisMonth.toPlainString(), "allIncome", all.toPlainString(),
                "accountBalances", str(user, "jiangXueJin"), "myTeamCount", String.valueOf(team.size()),
                "inviteAngelCount", String.valueOf(team.stream().filter(u -> "1".equals(str(u, "isAngel"))).count()),
                "buyerCount", String.valueOf(teamOrders(id).stream().map(p -> str(p, "userId")).distinct().count()),
                "twoCount", "0", "isNotFalg", "0", "des", ""));
    }

    /** The user's ambassador income, newest first, ten a page. */
    static JsonObject incomes(Req req) throws Refusal {
        return page(incomesOf(req.user()), req.p("pageIndex"), "10");
    }

    /**
     * A withdrawal of "money" from the balance of a type ("0" ambassador, "1" sales manager, "2"
     * regional president): within the balance it is kept (table "withdrawals", auditStatus "0" under
     * review); an ambassador's lowers the user's jiangXueJin.
     */
    static JsonObject withdraw(Req req, String type) throws Refusal {
        JsonObject user = req.user();
        BigDecimal amount = money(req.p("money"));
        if (amount.signum() <= 0) {
            throw new Refusal("2", "请输入提现金额");
        }
        BigDecimal balance = "0".equals(type) ? money(str(user, "jiangXueJin")) : money(balanceOf(req, type));
        if (amount.compareTo(balance) > 0) {
            throw new Refusal("2", "提现金额不能大于可提现金额");
        }
        kept("withdrawals").add(obj("userId", str(user, "id"), "type", type, "money", amount.setScale(2).toPlainString(),
                "auditStatus", "0", "createTime", now(), "updateTime", now()));
        if ("0".equals(type)) {
            user.addProperty("jiangXueJin", balance.subtract(amount).setScale(2).toPlainString());
        }
        return ok(null);
    }

    /** The balance that a sales role's home reports (keTixianMoney, what the withdrawals left of it). */
    private static String balanceOf(Req req, String type) throws Refusal {
        JsonObject home = "2".equals(type) ? landIndex(req) : Sales.managerIndex(req);
        return str(home.getAsJsonObject("data"), "keTixianMoney");
    }

    /** A balance of a type ("1" sales manager, "2" regional president) less what the user has withdrawn of it. */
    static String lessWithdrawn(String balance, String userId, String type) {
        return kept("withdrawals").stream().filter(w -> str(w, "userId").equals(userId) && str(w, "type").equals(type))
                .map(w -> money(str(w, "money"))).reduce(money(balance), BigDecimal::subtract).toPlainString();
    }

    /** The user's withdrawals of a type ("isFromShop" as WithdrawalRecordActivity sends it), newest first. */
    static JsonObject withdrawals(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        String type = req.p("isFromShop").isEmpty() ? "0" : req.p("isFromShop");
        List<JsonObject> list = new ArrayList<>(kept("withdrawals")).stream()
                .filter(w -> str(w, "userId").equals(userId) && str(w, "type").equals(type))
                .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime"))).collect(Collectors.toList());
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }

    /** A team member as SpreadBean, with the count of those who registered with him as referrer. */
    private static JsonObject spread(JsonObject u) {
        return obj("nickName", str(u, "nickName"), "headImg", Friends.rel(str(u, "headImg")), "phone", str(u, "phone"),
                "isVip", str(u, "isVip"), "angelLv", "1".equals(str(u, "isAngel")) ? str(u, "angelLv") : "",
                "subordinateSum", String.valueOf(members(str(u, "id")).size()),
                "createTime", str(u, "angelTime"), "updateTime", str(u, "spreadTime"));
    }

    /** My team's header: the recommender, direct members (subordinateSum) and members of two levels (threeSum). */
    static JsonObject spreadInfo(Req req) throws Refusal {
        JsonObject user = req.user();
        JsonObject referrer = userById(str(user, "spreadUserId"));
        List<JsonObject> direct = members(str(user, "id"));
        int all = direct.size() + direct.stream().mapToInt(u -> members(str(u, "id")).size()).sum();
        return ok(obj("nickName", referrer == null ? "" : str(referrer, "nickName"),
                "headImg", referrer == null ? "" : Friends.rel(str(referrer, "headImg")),
                "subordinateSum", String.valueOf(direct.size()), "threeSum", String.valueOf(all)));
    }

    /** A would-be referrer looked up by phone: isExist "1" with id, phone and nickname, or isExist "0". */
    static JsonObject referrerByPhone(Req req) {
        JsonObject user = userByPhone(req.p("phone"));
        if (user == null) {
            return ok(obj("isExist", "0"));
        }
        JsonObject answer = obj("isExist", "1");
        answer.add("spreadInfo", obj("id", str(user, "id"), "phone", str(user, "phone"), "nickName", str(user, "nickName")));
        return ok(answer);
    }

    /** Binds the user's referrer, looked up by phone: once, and not the user himself. */
    static JsonObject bindReferrer(Req req) throws Refusal {
        JsonObject user = req.user();
        JsonObject referrer = userByPhone(req.p("phone"));
        if (referrer == null) {
            throw new Refusal("2", "推荐人不存在");
        }
        if (!str(user, "spreadUserId").isEmpty()) {
            throw new Refusal("2", "您已有推荐人");
        }
        if (str(referrer, "id").equals(str(user, "id"))) {
            throw new Refusal("2", "不能添加自己为推荐人");
        }
        user.addProperty("spreadUserId", str(referrer, "id"));
        user.addProperty("spreadTime", now());
        return ok(null);
    }

    /** Members by a time (joining, or becoming an ambassador): sort "0" newest first, "1" oldest first; "search" matches name or phone. */
    private static List<JsonObject> sorted(List<JsonObject> users, Req req, String time) {
        Comparator<JsonObject> byTime = Comparator.comparing(u -> str(u, time));
        return users.stream().filter(u -> (str(u, "nickName") + str(u, "phone")).contains(req.p("search")))
                .sorted("1".equals(req.p("sort")) ? byTime : byTime.reversed())
                .map(Ambassador::spread).collect(Collectors.toList());
    }

    static JsonObject team(Req req) throws Refusal {
        return page(sorted(members(str(req.user(), "id")), req, "spreadTime"), req.p("pageIndex"), req.p("pageSize"));
    }

    static JsonObject angels(Req req) throws Refusal {
        List<JsonObject> angels = members(str(req.user(), "id")).stream().filter(u -> "1".equals(str(u, "isAngel")))
                .collect(Collectors.toList());
        return page(sorted(angels, req, "angelTime"), req.p("pageIndex"), req.p("pageSize"));
    }

    /** The team's purchases: buyer, goods name, what it earns at the level sent (the user's when none is) and time. */
    static JsonObject buyers(Req req) throws Refusal {
        JsonObject user = req.user();
        String level = req.p("angelLv").isEmpty() ? str(user, "angelLv") : req.p("angelLv");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : teamOrders(str(user, "id"))) {
            JsonObject row = spread(userById(str(p, "userId")));
            JsonObject goods = Buying.goodsOf(str(p, "kind"), str(p, "objectId"));
            row.addProperty("orderName", str(goods, "name"));
            row.addProperty("orderPrice", earned(p, goods, level));
            row.addProperty("buyTime", str(p, "time"));
            list.add(row);
        }
        list.sort((a, b) -> ("1".equals(req.p("sort")) ? 1 : -1) * str(a, "buyTime").compareTo(str(b, "buyTime")));
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }

    /**
     * The poster info (HBBean) of a class, goods, live group or offline training of the table: its
     * price, whether it is free, the ambassador's share of it (angelFee, for an ambassador viewer),
     * the data file's poster backgrounds and words, and the viewer's invitation QR code.
     */
    static JsonObject poster(Req req, String table, String id) throws Refusal {
        JsonObject user = req.user();
        JsonObject row = table(table).stream().filter(r -> str(r, "id").equals(id)).findFirst()
                .orElseThrow(() -> new Refusal("2", "内容不存在"));
        String price = str(row, "price").isEmpty() ? str(row, "goodsPrice") : str(row, "price");
        boolean free = "1".equals(str(row, "isFree")) || money(price).signum() == 0;
        BigDecimal fee = money(price).multiply(new BigDecimal("0.2")).setScale(2, java.math.RoundingMode.HALF_UP);
        JsonObject hb = obj("clazzId", id, "isFree", free ? "1" : "0", "isAngel", str(user, "isAngel"),
                "clazzPrice", price, "angelFee", fee.toPlainString(), "angleBackFee", "0",
                "qrCodeUrl", url("/files/qr/" + str(user, "id") + ".png"));
        JsonObject words = table("posterWords").get(0);
        hb.add("hbImgs", words.get("hbImgs"));
        hb.add("spreadWords", words.get("spreadWords"));
        return ok(hb);
    }

    /**
     * The images that the app loads by GET from its own API paths, null for any other path:
     * user/getMyQrCode is the QR code of the user's invite code (the phone that 我的邀请码 shows); a
     * poster clazz/NAME.png is the QR code of its link (this path and query without the cache-busting
     * t, the token replaced by the user's invite code). Empty for a token that no user has.
     */
    static byte[] image(String path, String query) {
        if (!path.equals("user/getMyQrCode") && !path.matches("clazz/\\w+\\.png")) {
            return null;
        }
        Matcher token = Pattern.compile("(?:^|&)userToken=([^&]*)").matcher(query == null ? "" : query);
        JsonObject user = token.find() ? userByToken(token.group(1)) : null;
        if (user == null) {
            return new byte[0];
        }
        String phone = str(user, "phone");
        return qr(path.equals("user/getMyQrCode") ? phone : url("/api/" + path) + "?"
                + query.replace("userToken=" + token.group(1), "inviteCode=" + phone).replaceAll("&t=\\d*", ""));
    }

    private static byte[] qr(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                    Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

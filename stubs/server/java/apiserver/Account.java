/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of the account: login checks, settings, profile, password, phone, feedback.
 * Content comes from the data file /apiserver/account.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class Account implements ApiServer.Area {

    /** The profile fields that perfectInfo may set; an empty value leaves the field as it is. */
    private static final String[] PROFILE = {"province", "city", "area", "headImg", "nickName", "realName", "clinicName",
            "address", "job", "birthday", "sex", "email", "introduce"};

    /** Users whose old password passed step one, for the password ("pass") or the phone ("phone") change. */
    private static final Set<String> verified = new HashSet<>();

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
        r.put("user/updateUserInfo", Account::perfectInfo);          // 1004 perfectInfo
        r.put("user/modifyPassStepOne", Account::checkOldPassword);  // 1162 modifyPasswordOne
        r.put("user/modifyPassStepTwo", Account::newPassword);       // 1163 modifyPasswordTwo
        r.put("user/changePhoneStepOne", Account::checkForPhone);    // 1164 modifyPhoneOne
        r.put("user/changePhoneStepTwo", Account::newPhone);         // 1101 modifyPhone
        r.put("user/feedback", Account::feedback);                   // 1135 feedBack
    }

    @Override
    public void reset() {
        verified.clear();
    }

    /** Sets the profile fields the request gives; headImg is the key of an OSS upload. */
    static JsonObject perfectInfo(Req req) throws Refusal {
        JsonObject user = req.user();
        for (String key : PROFILE) {
            if (!req.p(key).isEmpty()) {
                String value = req.p(key);
                user.addProperty(key, "headImg".equals(key) ? ossUrl(value) : value);
            }
        }
        return ok(null);
    }

    private static void checkPassword(JsonObject user, String password) throws Refusal {
        if (str(user, "password").isEmpty() || !str(user, "password").equals(password)) {
            throw new Refusal("2", "旧密码不正确，请重新输入");
        }
    }

    static JsonObject checkOldPassword(Req req) throws Refusal {
        JsonObject user = req.user();
        checkPassword(user, req.params.get("password"));
        verified.add("pass" + str(user, "id"));
        return ok(null);
    }

    /** Sets the new password once the old one was checked. */
    static JsonObject newPassword(Req req) throws Refusal {
        JsonObject user = req.user();
        if (!verified.remove("pass" + str(user, "id"))) {
            throw new Refusal("2", "请先验证旧密码");
        }
        if (req.p("password").isEmpty()) {
            throw new Refusal("2", "请输入密码");
        }
        user.addProperty("password", req.params.get("password"));
        return ok(null);
    }

    static JsonObject checkForPhone(Req req) throws Refusal {
        JsonObject user = req.user();
        checkPassword(user, req.params.get("password"));
        verified.add("phone" + str(user, "id"));
        return ok(null);
    }

    /** Moves the account to a new phone that an SMS code was sent to, once the password was checked. */
    static JsonObject newPhone(Req req) throws Refusal {
        JsonObject user = req.user();
        String phone = req.p("phone");
        if (!verified.contains("phone" + str(user, "id"))) {
            throw new Refusal("2", "请先验证旧密码");
        }
        if (req.p("code").isEmpty() || !req.p("code").equals(smsCodes.get(phone))) {
            throw new Refusal("2", "验证码错误");
        }
        if (userByPhone(phone) != null) {
            throw new Refusal("2", "该手机号已注册");
        }
        smsCodes.remove(phone);
        verified.remove("phone" + str(user, "id"));
        user.addProperty("phone", phone);
        return ok(null);
    }

    /** Keeps the feedback text and its image URLs (comma-separated). */
    static JsonObject feedback(Req req) throws Refusal {
        if (req.p("contact").isEmpty()) {
            throw new Refusal("2", "意见或者问题不能为空");
        }
        kept("feedback").add(obj("userId", str(req.user(), "id"), "contact", req.p("contact"), "images", req.p("images"),
                "time", now()));
        return ok(null);
    }
}

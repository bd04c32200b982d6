// Stands in for the backend's account service: SMS codes, logins, tokens, registration with invite codes, passwords, first profile.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import server.StubServer.Fail;
import server.StubServer.Req;
import server.State.User;

import static server.StubServer.o;

/**
 * Serves the account routes over the shared State. A code from sendCode is checked by checkCode
 * during SMS login, password reset and phone binding, and both login and guest entry end in token,
 * which records device fields and issues the access token. completeUserInfo then sets the first
 * profile. In this stub, SMS codes are only written to the server log.
 */
final class Accounts {
    private Accounts() {
    }

    static void routes(StubServer s) {
        s.post("/oauth/sendCode", r -> sendCode(r.st, r.need("phone")));
        s.post("/oauth/after-login-send-code", r -> {
            User u = r.user();
            if (u.phone == null) throw new Fail(4006, "请先绑定手机号");
            return sendCode(r.st, u.phone);
        });
        s.post("/oauth/token", Accounts::login);
        s.post("/oauth/guest", r -> {
            String device = r.s("identification") != null && !r.s("identification").isEmpty() ? r.s("identification") : r.need("uid");
            User u = null;
            for (User x : r.st.users.values()) if (x.guest && device.equals(x.deviceId)) u = x;
            if (u == null) {
                u = r.st.newUser();
                u.guest = true;
                u.deviceId = device;
                u.nickName = "游客" + u.userId;
                u.sex = "2".equals(r.s("sex")) ? 2 : 1;
                u.messageFlag = 1;
            }
            return token(r, u);
        });
        s.get("/user/getLoginUser", r -> loginUser(r.st, r.user()));
        s.post("/user/completeUserInfo", r -> {
            User u = r.user();
            String nick = r.need("nickname");
            checkNickname(r.st, u, nick);
            String g = r.need("gender").replace("female", "2").replace("male", "1");   // both login sets send male/female
            if (!g.equals("1") && !g.equals("2")) throw new Fail(4001, "请选择性别");
            String code = r.s("inviteCode");
            if (code != null && !code.isEmpty() && u.invitedBy == 0) invite(r.st, u, code);
            u.nickName = nick;
            u.sex = Integer.parseInt(g);
            if (r.s("avatar") != null && !r.s("avatar").isEmpty()) u.avatar = u.avatarThumbnail = r.s("avatar");
            if (r.s("birthday") != null && !r.s("birthday").isEmpty()) u.bron = r.s("birthday");
            if (r.s("displayTag") != null && !r.s("displayTag").isEmpty()) u.displayTag = r.s("displayTag");
            if (r.s("city") != null && !r.s("city").isEmpty()) u.lastCity = r.s("city");
            if (r.s("longitude") != null && !r.s("longitude").isEmpty()) {
                u.lng = Double.parseDouble(r.s("longitude"));
                u.lat = Double.parseDouble(r.need("latitude"));
            }
            u.messageFlag = 1;
            Money.task(r.st, u, "profile");
            return null;
        });
        s.get("/user/randomNickname", r -> {
            List<JsonElement> first = r.st.list("nicknameFirst").asList();
            List<JsonElement> second = r.st.list("2".equals(r.s("gender")) || "female".equals(r.s("gender")) ? "nicknameFemale" : "nicknameMale").asList();
            for (int i = 0; ; i++) {
                String n = first.get(r.st.random.nextInt(first.size())).getAsString() + second.get(r.st.random.nextInt(second.size())).getAsString();
                if (i > 20) n += r.st.random.nextInt(1000);
                if (taken(r.st, null, n) == null) return o("nickname", n);
            }
        });
        s.post("/user/verifyNickname", r -> {
            checkNickname(r.st, r.user(), r.s("nickname"));
            return null;
        });
        s.post("/oauth/updatePassword", r -> {
            State.Sms m = r.st.sms.get(r.need("msg_id"));
            checkCode(r.st, m, m == null ? null : m.phone, r.need("code"));
            User u = r.st.byPhone(m.phone);
            if (u == null) throw new Fail(4004, "该手机号未注册");
            u.password = password(r.need("password"));
            m.used = true;
            return null;
        });
        s.post("/user/bindPhone", r -> {
            User u = r.user();
            JsonObject b = r.obj();
            State.Sms m = r.st.sms.get(ImOss.str(b, "msgId"));
            checkCode(r.st, m, m == null ? null : m.phone, ImOss.str(b, "code"));
            User other = r.st.byPhone(m.phone);
            if (other != null && other != u) throw new Fail(4007, "该手机号已绑定其他账号");
            u.phone = m.phone;
            u.guest = false;
            String pwd = ImOss.str(b, "password");
            if (pwd != null && !pwd.isEmpty()) u.password = password(pwd);
            m.used = true;
            return null;
        });
        s.post("/oauth/loginout", r -> {
            r.user();
            r.st.tokens.remove(r.s("access_token"));
            return null;
        });
        s.post("/my/unsubscribe", r -> {
            User u = r.user();
            u.userFlag = 3;
            r.st.tokens.values().removeIf(id -> id == u.userId);
            return null;
        });
    }

    private static JsonObject sendCode(State st, String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail(4002, "请输入正确的手机号");
        long now = System.currentTimeMillis();
        for (State.Sms m : st.sms.values()) {
            if (m.phone.equals(phone) && now - m.sent < 60_000L) throw new Fail(4002, "验证码发送太频繁，请稍后再试");
        }
        State.Sms m = new State.Sms();
        m.msgId = java.util.UUID.randomUUID().toString();
        m.phone = phone;
        m.code = String.format("%06d", st.random.nextInt(1_000_000));
        m.sent = now;
        st.sms.put(m.msgId, m);
        // No text message goes out here. The code reaches the tester only through this log line,
        // together with its msg_id.
        StubServer.log("SMS to " + phone + ": code " + m.code + " (msg_id " + m.msgId + ")");
        return o("msg_id", m.msgId);
    }

    /** Checks a code against its message (or, with no msg_id, the phone's newest unused code). */
    private static void checkCode(State st, State.Sms m, String phone, String code) {
        if (m == null && phone != null) {
            for (State.Sms x : st.sms.values()) if (x.phone.equals(phone) && !x.used) m = x;
        }
        if (m == null) throw new Fail(4008, "请先获取验证码");
        if (m.used || System.currentTimeMillis() - m.sent > 5 * 60_000L) throw new Fail(4008, "验证码已失效，请重新获取");
        if (code == null || !code.equals(m.code)) throw new Fail(4009, "验证码错误");
    }

    private static Object login(Req r) {
        State st = r.st;
        String type = r.s("login_type");
        // This stub refuses one-click login by carrier token outright, so clients must use the SMS
        // code or password path.
        if ("phone_token".equals(type) || r.s("loginToken") != null) throw new Fail(5001, "一键登录不可用，请使用验证码登录");
        String phone = r.need("username");
        String code = r.s("code");
        User u = st.byPhone(phone);
        for (User x : st.users.values()) if (u == null && phone.equals(x.phone)) u = x;   // a closed account keeps its phone
        if ("password".equals(type) || (code == null || code.isEmpty()) && r.s("password") != null) {
            if (u == null || u.password == null || !u.password.equals(hash(r.need("password")))) throw new Fail(4011, "账号或密码错误");
        } else {
            String msgId = r.s("msg_id");
            State.Sms m = msgId == null || msgId.isEmpty() ? null : st.sms.get(msgId);
            if (m != null && !m.phone.equals(phone)) throw new Fail(4009, "验证码错误");
            checkCode(st, m, phone, code);
            String invite = r.s("inviteCode");
            if (u == null && invite != null && !invite.isEmpty()) inviter(st, null, invite);   // a wrong code leaves the SMS code usable
            for (State.Sms x : st.sms.values()) if (x.phone.equals(phone)) x.used = true;
            if (u == null) {
                u = st.newUser();
                u.phone = phone;
                u.channel = r.s("channel");
                String pwd = r.s("password");
                if (pwd != null && !pwd.isEmpty()) u.password = password(pwd);
                if (invite != null && !invite.isEmpty()) invite(st, u, invite);
                st.note(u, 1, "注册成功", "欢迎加入！请文明交友，谨防诈骗。", null);
                StubServer.log("registered user " + u.userId + " for " + phone);
            }
        }
        if (u.userFlag == 2) throw new Fail(4012, "您的账号因违规已被封禁，如有疑问请联系客服");
        return token(r, u);
    }

    private static JsonObject token(Req r, User u) {
        if (u.userFlag == 3) throw new Fail(403, "您的账号已注销，如有疑问请联系客服");
        for (String k : new String[]{"identification", "platform", "version", "build", "channel", "deviceModel", "deviceBrand", "systemVersion", "appVersion"}) {
            if (r.s(k) != null) u.device.put(k, r.s(k));
        }
        u.lastOnline = System.currentTimeMillis();
        return o("access_token", r.st.token(u), "token_type", "bearer", "expires_in", 30 * 86400, "userId", u.userId, "hxId", u.hxId);
    }

    private static void invite(State st, User u, String code) {
        User x = inviter(st, u, code);
        u.invitedBy = x.userId;
        st.note(x, 1, "邀请成功", u.userId + " 通过你的邀请码注册", null);
    }

    private static User inviter(State st, User u, String code) {
        for (User x : st.users.values()) if (code.equalsIgnoreCase(x.inviteCode) && x != u) return x;
        throw new Fail(4010, "邀请码不存在");
    }

    static void checkNickname(State st, User u, String nick) {
        if (nick == null || nick.trim().isEmpty()) throw new Fail(4005, "昵称不能为空");
        if (nick.length() > 12) throw new Fail(4005, "昵称不能超过12个字");
        for (JsonElement w : st.list("bannedWords")) if (nick.contains(w.getAsString())) throw new Fail(4005, "昵称含有敏感词");
        if (taken(st, u, nick) != null) throw new Fail(4005, "昵称已被使用");
    }

    private static User taken(State st, User self, String nick) {
        for (User x : st.users.values()) if (x != self && nick.equals(x.nickName) && x.userFlag != 3) return x;
        return null;
    }

    private static String password(String p) {
        if (p.length() < 6 || p.length() > 20) throw new Fail(4013, "密码长度为6-20位");
        return hash(p);
    }

    private static String hash(String p) {
        return ImOss.hex(("bwsc:" + p).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Seed passwords are plain in data.json. */
    static void seedPasswords(State st) {
        for (User u : st.users.values()) if (u.password != null && u.password.length() != 32) u.password = hash(u.password);
    }

    /** LoginUserInfoBean.data: the own account. */
    static JsonObject loginUser(State st, User u) {
        JsonObject m = Social.card(st, u, u);
        // no phone (a guest): the account name, which the app tells from a number by its length (over 11)
        m.addProperty("phoneNumber", u.phone != null ? u.phone : "guest_" + u.deviceId);
        m.addProperty("gold", u.gold);
        m.addProperty("score", u.score);
        m.addProperty("money", (int) u.gold);
        m.addProperty("wxNum", u.wxNum);
        m.addProperty("backgroundPhoto", u.backgroundPhoto);
        m.addProperty("guest", u.guest);
        m.addProperty("channel", u.channel);
        m.addProperty("issueCount", (int) st.posts.stream().filter(p -> p.userId == u.userId).count());
        // a change held for review: its flag reads false ("under review") and the owner sees the new value meanwhile
        State.Review avatar = u.review.get("avatar"), sign = u.review.get("palText"), voice = u.review.get("voiceSignatures");
        if (avatar != null) m.addProperty("avatar", avatar.value);
        if (avatar != null) m.addProperty("avatarThumbnail", avatar.value);
        if (sign != null) m.addProperty("signature", sign.value);
        if (voice != null) m.addProperty("voiceSignatures", voice.value);
        if (voice != null) m.addProperty("voiceTime", voice.voiceTime);
        m.addProperty("voiceSignaturesFlag", voice == null);
        m.addProperty("signatureFlag", sign == null);
        m.addProperty("realNameAuthStatus", u.realNameAuthStatus);
        return o("userMessage", m, "username", u.phone, "hxId", u.hxId, "inviteCode", u.invitedBy == 0 ? "" : st.users.get(u.invitedBy).inviteCode,
                "updatePalTextFlag", true, "updateState", avatar == null, "teenage", u.teenage,
                "wealth", o("value", Social.num(u.wealth), "level", st.level("wealthGroups", u.wealth)),
                "charm", o("value", Social.num(u.charm), "level", st.level("charmGroups", u.charm)));
    }
}

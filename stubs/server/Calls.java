// Stands in for the backend's call and paid-chat service: call previews, RTC channel tokens, call states, per-minute charging, message and gift charges.
package server;

import com.google.gson.JsonObject;

import java.util.UUID;

import server.StubServer.Fail;
import server.StubServer.Req;
import server.State.Call;
import server.State.User;

import static server.Social.num;
import static server.StubServer.o;

/**
 * Keeps calls in the State list and moves each one through the calling, ringing, connected and
 * ended statuses. charge bills the payer for each started minute when the call connects and on
 * every token refresh. expire ends any call whose newest token ran out. The RTC tokens handed out
 * are plain strings built here and are not signed with an app certificate the way Agora tokens
 * are.
 */
final class Calls {
    private Calls() {
    }

    static void routes(StubServer s) {
        s.get("/call/preview", r -> {
            User me = r.user();
            return o("duration", (int) (me.gold / price(r.st, type(r.need("type")))), "gold", num(me.gold));
        });
        s.post("/call", r -> {
            User me = r.user();
            JsonObject b = r.obj();
            User to = r.st.user((int) Social.dbl(b, "userId", "id"));
            String type = type(Social.str(b, "type"));
            if (to == me) throw new Fail(4016, "不能和自己通话");
            if (to.blocked.contains(me.userId)) throw new Fail(4014, "对方已将你拉黑");
            expire(r.st);
            for (Call c : r.st.calls) {
                if (("calling".equals(c.status) || "ringing".equals(c.status) || "connected".equals(c.status)) && (c.callee == to.userId || c.caller == to.userId)) {
                    throw new Fail(4029, "对方正在通话中，请稍后再试");
                }
            }
            Call c = new Call();
            c.id = r.st.nextId++;
            c.caller = me.userId;
            c.callee = to.userId;
            c.type = type;
            c.pricePerMinute = price(r.st, type);
            c.channel = "call" + c.id;
            c.created = State.now();
            if (payer(r.st, c).gold < c.pricePerMinute) throw new Fail(4003, "金币不足，请先充值");
            r.st.calls.add(c);
            return o("call", c.id, "channel", c.channel, "token", rtcToken(c), "uid", me.userId);
        });
        s.post("/call/{id}/pre-connected", r -> {
            Call c = call(r);
            if ("calling".equals(c.status)) c.status = "ringing";
            return null;
        });
        s.post("/call/{id}/on-incoming-call", r -> {
            User me = r.user();
            Call c = call(r);
            if (c.callee != me.userId) throw new Fail(4031, "不是这通电话的接听方");
            return o("app", r.st.data.get("rtcAppId").getAsString(), "channel", c.channel, "token", rtcToken(c), "uid", me.userId);
        });
        s.post("/call/{id}/on-refused", r -> end(r, "refused"));
        s.post("/call/{id}/on-canceled", r -> end(r, "canceled"));
        s.post("/call/{id}/on-timeout", r -> end(r, "timeout"));
        s.post("/call/{id}/on-connected", r -> {
            Call c = call(r);
            if (!"connected".equals(c.status)) {
                c.status = "connected";
                c.connectedAt = System.currentTimeMillis();
                charge(r.st, c);
            }
            return null;
        });
        s.post("/call/{id}/refresh-token", r -> {
            Call c = callAny(r);
            if (!"connected".equals(c.status)) throw new Fail(409, "通话已结束");
            User p = charge(r.st, c);
            int remain = (int) (p.gold / c.pricePerMinute);
            return o("token", rtcToken(c), "remainGold", num(p.gold), "remainMinutes", remain,
                    "endAt", State.time(c.connectedAt + (c.paidMinutes + remain) * 60_000L));
        });
        s.post("/call/{id}/on-end", r -> {
            Call c = callAny(r);
            if (!c.status.startsWith("ended")) {
                boolean talked = "connected".equals(c.status);
                c.status = "ended";
                c.endedAt = System.currentTimeMillis();
                if (talked) Money.task(r.st, r.st.users.get(c.caller), "video".equals(c.type) ? "videoCall" : "voiceCall");
            }
            return null;
        });

        // ---- the charge before a chat message or a gift ----
        s.post("/chat-messages/purchase-before-send-message", r -> {
            User me = r.user();
            JsonObject b = r.obj();
            User to = r.st.byHx(Social.str(b, "receiverHxId"));
            if (to.blocked.contains(me.userId)) throw new Fail(4014, "对方已将你拉黑");
            String gift = Social.str(b, "giftId");
            if (gift != null) {
                JsonObject g = Money.gift(r.st, Integer.parseInt(gift));
                int cost = g.get("giftPrice").getAsInt();
                if (cost > me.gold) return o("cost", cost, "gold", num(me.gold));
                r.st.book(me, "gold", 2, -cost, "赠送" + to.nickName + "礼物：" + g.get("giftName").getAsString());
                r.st.earn(to, cost, "收到" + me.nickName + "的礼物：" + g.get("giftName").getAsString(), "gift");
                State.GiftSent s1 = new State.GiftSent();
                s1.id = r.st.nextId++;
                s1.from = me.userId;
                s1.to = to.userId;
                s1.giftId = g.get("id").getAsInt();
                s1.time = System.currentTimeMillis();
                r.st.giftsSent.add(s1);
                Money.task(r.st, me, "gift");
                return o("cost", null, "gold", num(me.gold));
            }
            int cost = me.sex == 1 && !me.vip() ? r.st.rule("chatCost") : 0;
            if (cost > me.gold) return o("cost", cost, "gold", num(me.gold));
            if (cost > 0) {
                r.st.book(me, "gold", 2, -cost, "给" + to.nickName + "发消息");
                r.st.earn(to, cost, "收到" + me.nickName + "的消息", "chat");
            }
            Money.task(r.st, me, "chat");
            return o("cost", null, "gold", num(me.gold));
        });
    }

    private static String type(String t) {
        if ("voice".equals(t) || "video".equals(t)) return t;
        throw new Fail(4001, "通话类型错误");
    }

    private static int price(State st, String type) {
        return st.rule("video".equals(type) ? "videoCallPrice" : "voiceCallPrice");
    }

    /** The man pays when exactly one side is a man; otherwise the caller. */
    private static User payer(State st, Call c) {
        User a = st.users.get(c.caller), b = st.users.get(c.callee);
        return b.sex == 1 && a.sex != 1 ? b : a;
    }

    /** Charges every started minute not yet paid; the other side earns it. */
    private static User charge(State st, Call c) {
        User p = payer(st, c);
        User other = st.users.get(p.userId == c.caller ? c.callee : c.caller);
        long due = (System.currentTimeMillis() - c.connectedAt) / 60_000L + 1;
        String what = "video".equals(c.type) ? "视频通话" : "语音通话";
        while (c.paidMinutes < due) {
            if (p.gold < c.pricePerMinute) throw new Fail(400, "金币不足，通话即将结束");
            st.book(p, "gold", 2, -c.pricePerMinute, what + "（" + other.nickName + "）");
            st.earn(other, c.pricePerMinute, what + "（" + p.nickName + "）", "call");
            c.paidMinutes++;
        }
        return p;
    }

    private static Object end(Req r, String how) {
        Call c = callAny(r);
        if (!"connected".equals(c.status) && !c.status.startsWith("ended")) {
            c.status = "ended:" + how;
            c.endedAt = System.currentTimeMillis();
        }
        return null;
    }

    private static Call call(Req r) {
        Call c = callAny(r);
        if (c.status.startsWith("ended")) throw new Fail(4030, "通话已结束");
        return c;
    }

    /** The call named in the path; only its two sides may touch it. */
    private static Call callAny(Req r) {
        User me = r.user();
        int id = r.needInt("id");
        expire(r.st);
        for (Call c : r.st.calls) {
            if (c.id == id) {
                if (c.caller != me.userId && c.callee != me.userId) throw new Fail(4031, "无权操作该通话");
                return c;
            }
        }
        throw new Fail(4004, "通话不存在");
    }

    /** Valid 90 s (ringing and the first minute); the client refreshes it before then. Its second field is when it expires. */
    private static String rtcToken(Call c) {
        c.tokenExpiry = System.currentTimeMillis() / 1000 + 90;
        // The token carries only its expiry in seconds and a random UUID. No channel or uid is
        // signed into it.
        return "rtc-" + c.tokenExpiry + "-" + UUID.randomUUID().toString().replace("-", "");
    }

    /** A call whose newest token expired unrefreshed (a ringing call no one answered, a call whose sides left) is over. */
    private static void expire(State st) {
        for (Call c : st.calls) {
            if (!c.status.startsWith("ended") && c.tokenExpiry * 1000 < System.currentTimeMillis()) {
                c.status = "ended:expired";
                c.endedAt = c.tokenExpiry * 1000;
            }
        }
    }
}

// Stands in for the backend's money service: gold and score balances and statements, shops and unpaid orders, conversions, withdrawals, gifts, VIP, tasks, invites, levels, income analysis.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import server.StubServer.Fail;
import server.StubServer.Req;
import server.State.Entry;
import server.State.User;

import static server.Social.num;
import static server.StubServer.o;
import static server.StubServer.page;

final class Money {
    private Money() {
    }

    static void routes(StubServer s) {
        // ---- balances and statements ----
        s.get("/user/getUserGold", r -> o("gold", num(r.user().gold)));
        s.get("/score/getScoreNum", r -> balance(r, r.user().score));
        s.get("/gold/orders", r -> statement(r, "gold"));
        s.get("/score/orders", r -> statement(r, "score"));

        // ---- conversions ----
        s.get("/gold/mall/exchange/score/rate", r -> rate(r, "goldToScoreRate"));
        s.get("/score/mall/exchange/gold/rate", r -> rate(r, "scoreToGoldRate"));
        s.post("/gold/mall/exchange/score/orders", r -> {
            User me = r.user();
            int gold = positive(r.i("amount", 0));
            double score = convert(r.st, "goldToScoreRate", gold);
            // exchanges as the wallet tabs read them: gold type 33, score type 5 (gold type 5 are recharges)
            r.st.book(me, "gold", 33, -gold, "金币兑换积分");
            r.st.book(me, "score", 5, score, "金币兑换积分");
            return null;
        });
        s.post("/score/mall/exchange/gold/orders", r -> {
            User me = r.user();
            double cost, gold;
            if (r.s("commodityId") != null) {
                JsonObject c = commodity(r.st, "scoreToGoldGoods", r.s("commodityId"));
                limited(r.st, me, c, "score->gold");
                cost = c.get("cost").getAsDouble();
                gold = c.get("receive").getAsDouble();
            } else {
                cost = positive(r.i("amount", 0));
                gold = convert(r.st, "scoreToGoldRate", cost);
            }
            r.st.book(me, "score", 5, -cost, "积分兑换金币");
            r.st.book(me, "gold", 33, gold, "积分兑换金币");
            return null;
        });
        s.get("/score/mall/exchange/gold/commodities", r -> goods(r, "scoreToGoldGoods", "score->gold"));

        // ---- withdrawals ----
        s.get("/score/mall/withdraw-commodities", r -> goods(r, "withdrawGoods", "withdraw"));
        s.get("/score/mall/withdraw-orders/available-payment-channels", r -> {
            r.user();
            return r.st.list("withdrawChannels");
        });
        s.get("/score/mall/withdraw-receiver", r -> {
            User me = r.user();
            return o("alipayAccount", me.device.get("alipayAccount"), "alipayRealName", me.device.get("alipayRealName"),
                    "wechatOpenId", me.device.get("wechatOpenId"), "wechatNickname", me.device.get("wechatNickname"));
        });
        s.post("/score/mall/withdraw-orders", r -> {
            User me = r.user();
            JsonObject b = r.obj();
            String channel = r.has("wechat-pay") ? "wechat" : "alipay";
            if ("wechat".equals(channel)) {
                String openId = Social.str(b, "openId"), code = Social.str(b, "code");
                if ((openId == null || openId.isEmpty()) && code != null && !code.isEmpty()) me.device.put("wechatOpenId", "wx-" + code);
                else if (openId == null || !openId.equals(me.device.get("wechatOpenId"))) throw new Fail(4025, "请先绑定微信");
            } else {
                receiver(me, Social.str(b, "account", "number"), Social.str(b, "name"));
            }
            if (b.has("cashId")) {
                // a fixed amount picked from the withdraw goods
                JsonObject c = commodity(r.st, "withdrawGoods", Social.str(b, "cashId"));
                withdraw(r.st, me, c.get("cost").getAsDouble(), c.get("receive").getAsDouble(), channel, c);
            } else {
                // an amount of score typed in, paid out at the withdraw ratio less the fee
                double amount = Social.dbl(b, "amount", "commodityId");
                withdraw(r.st, me, amount, payout(r.st, amount), channel, null);
            }
            return null;
        });
        // ---- shops and orders (payment is never completed here) ----
        s.get("/vip/mall/commodities", r -> {
            r.user();
            return r.st.list("vipGoods");
        });
        s.get("/gold/mall/commodities", r -> goods(r, "goldGoods", "gold"));
        s.get("/charge-standard", r -> {
            r.user();
            return r.st.rules;
        });
        for (String kind : new String[]{"vip", "gold"}) {
            s.post("/" + kind + "/mall/alipay-web-orders-2", r -> {
                State.Order o = order(r, kind, "alipay");
                // Alipay's app-pay order strings carry sign and sign_type parameters. This stub
                // returns the order fields without either.
                return o("body", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.id + "&total_amount=" + o.price);
            });
            s.post("/" + kind + "/mall/wechat-pay-web-orders-2", r -> {
                State.Order o = order(r, kind, "wechat");
                // A WeChat Pay APP request also carries package=Sign=WXPay, and its sign is
                // computed over all these parameters with the merchant key. This stub leaves out
                // package, and its sign is only the MD5 hex of "order" followed by the order ID.
                return o("appId", r.s("appId"), "partnerId", "stub", "prepayId", "wx" + o.id, "nonce", UUID.randomUUID().toString().substring(0, 16),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ImOss.hex(("order" + o.id).getBytes()));
            });
        }

        // ---- gifts ----
        s.get("/gift/list", r -> {
            r.user();
            return page(r.st.list("gifts").asList(), r.page(), r.size(300));
        });
        s.get("/gift/received", r -> {
            User me = r.user();
            int id = r.i("userId", me.userId);
            Map<Integer, Integer> n = new LinkedHashMap<>();
            for (State.GiftSent g : r.st.giftsSent) if (g.to == id) n.merge(g.giftId, 1, Integer::sum);
            List<JsonObject> out = new ArrayList<>();
            n.forEach((g, c) -> {
                JsonObject gift = gift(r.st, g);
                out.add(o("giftId", g, "giftName", gift.get("giftName"), "giftPhoto", gift.get("giftPhoto"), "giftNum", c));
            });
            return out;
        });

        // ---- WeChat number of another user ----
        s.get("/user/free-connection", r -> {
            User me = r.user();
            return o("userGold", num(me.gold), "freeConnection", me.freeConnection, "loseGold", r.st.rule("wxUnlockPrice"),
                    "authenticationType", me.authenticationType, "commodityPrice", r.st.rule("wxUnlockPrice"), "isVip", me.vip());
        });
        s.post("/user/buy-wx", r -> {
            User me = r.user();
            User u = r.st.user(r.needInt("userId"));
            if (u.wxNum == null || u.wxNum.isEmpty()) throw new Fail(4026, "对方还没有填写微信号");
            if (!me.unlockedWx.contains(u.userId)) {
                if (me.vip() && me.freeConnection > 0) {
                    me.freeConnection--;
                } else {
                    int price = r.st.rule("wxUnlockPrice");
                    r.st.book(me, "gold", 2, -price, "解锁" + u.nickName + "的微信");
                    r.st.earn(u, price, me.nickName + "解锁了你的微信", "wx");
                }
                me.unlockedWx.add(u.userId);
            }
            return o("wxNum", u.wxNum);
        });

        // ---- levels ----
        s.get("/wealth/grouped-level", r -> {
            r.user();
            return r.st.list("wealthGroups");
        });
        s.get("/charm/grouped-level", r -> {
            r.user();
            return r.st.list("charmGroups");
        });

        // ---- tasks ----
        s.get("/newcomer-task/summary", r -> tasks(r.st, r.user(), "newcomerTasks", false));
        s.get("/daily-task/summary", r -> {
            User me = r.user();
            task(r.st, me, "checkin");
            return tasks(r.st, me, "dailyTasks", true);
        });

        // ---- invites ----
        s.get("/invite/code-and-rules", r -> o("code", r.user().inviteCode, "rules", r.st.list("inviteRules")));

        // ---- income analysis ----
        s.get("/revenue-analysis/overview", r -> overview(r.st, List.of(r.user())));
        s.get("/revenue-analysis", r -> days(r, List.of(r.user())));
        s.get("/guild-revenue-analysis/overview", r -> overview(r.st, guild(r.st, r.user())));
        s.get("/guild-revenue-analysis", r -> days(r, guild(r.st, r.user())));

        Calls.routes(s);
    }

    // ---- helpers ----

    private static JsonObject balance(Req r, double amount) {
        User me = r.user();
        return o("scoreNum", num(amount), "withdrawCost", r.st.rules.get("withdrawCost").getAsDouble(), "withdrawRatio", r.st.rule("withdrawRatio"),
                "nameAuthentication", "pass".equals(me.realNameAuthStatus), "personAuthentication", me.authenticationType == 2);
    }

    private static List<JsonObject> statement(Req r, String currency) {
        User me = r.user();
        String t = r.s("type") != null ? r.s("type") : r.s("types");
        List<Entry> all = r.st.ledger.stream().filter(e -> e.userId == me.userId && e.currency.equals(currency)
                && (t == null || t.isEmpty() || List.of(t.split(",")).contains(String.valueOf(e.type)))).collect(Collectors.toList());
        return page(all, r.page(), r.size(20)).stream().map(Money::line).collect(Collectors.toList());
    }

    static JsonObject line(Entry e) {
        return o("id", e.id, "amount", num(e.amount), "description", e.description, "createdTime", e.created, "orientation", e.orientation, "type", e.type);
    }

    private static JsonObject rate(Req r, String name) {
        User me = r.user();
        return o("gold", num(me.gold), "score", num(me.score), "rate", r.st.rules.get(name).getAsString());
    }

    /** amount × b ÷ a for a rate "a:b", to two places. */
    private static double convert(State st, String name, double amount) {
        String[] p = st.rules.get(name).getAsString().split(":");
        return Math.floor(amount * Double.parseDouble(p[1]) / Double.parseDouble(p[0]) * 100) / 100;
    }

    private static int positive(int n) {
        if (n <= 0) throw new Fail(4001, "请输入兑换数量");
        return n;
    }

    static JsonObject commodity(State st, String list, String id) {
        for (JsonElement e : st.list(list)) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new Fail(4004, "商品不存在");
    }

    /** Goods marked purchaseLimited may be taken once per user. */
    private static void limited(State st, User me, JsonObject c, String kind) {
        if (c.has("purchaseLimited") && c.get("purchaseLimited").getAsBoolean()) {
            String k = "limited:" + kind + ":" + c.get("id").getAsString();
            if (me.taskDone.containsKey(k)) throw new Fail(4024, "该档位仅限首次兑换");
            me.taskDone.put(k, 1);
        }
    }

    private static List<JsonObject> goods(Req r, String list, String kind) {
        User me = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.st.list(list)) {
            JsonObject c = e.getAsJsonObject();
            boolean limited = c.has("purchaseLimited") && c.get("purchaseLimited").getAsBoolean();
            if (!limited || !me.taskDone.containsKey("limited:" + kind + ":" + c.get("id").getAsString())) out.add(c);
        }
        return out;
    }

    private static void receiver(User me, String account, String name) {
        if (account == null || account.isEmpty() || name == null || name.isEmpty()) throw new Fail(4025, "请填写支付宝账号和姓名");
        if (me.realName != null && !me.realName.equals(name)) throw new Fail(4025, "收款人姓名与实名认证不一致");
        me.device.put("alipayAccount", account);
        me.device.put("alipayRealName", name);
    }

    private static double payout(State st, double amount) {
        if (amount < st.rule("withdrawRatio")) throw new Fail(4028, "提现金额需要大于" + st.rule("withdrawRatio"));
        return Math.floor(amount / st.rule("withdrawRatio") * (1 - st.rules.get("withdrawCost").getAsDouble()) * 100) / 100;
    }

    /** A withdrawal: real-person and real-name checks, balance, once-only goods; the payout itself waits for review. */
    private static void withdraw(State st, User me, double cost, double yuan, String channel, JsonObject goods) {
        if (me.authenticationType != 2) throw new Fail(4023, "未完成真人认证无法提现");
        if (!"pass".equals(me.realNameAuthStatus)) throw new Fail(4023, "未完成实名认证无法提现");
        if (me.score < cost) throw new Fail(4003, "积分不足");
        if (goods != null) limited(st, me, goods, "withdraw");
        st.book(me, "score", 6, -cost, "提现" + num(yuan) + "元到" + ("wechat".equals(channel) ? "微信" : "支付宝") + "（审核中）");
        State.Order o = new State.Order();
        o.id = st.nextId++;
        o.userId = me.userId;
        o.kind = "withdraw";
        o.channel = channel;
        o.price = yuan;
        o.status = "reviewing";
        o.created = State.now();
        st.orders.add(o);
    }

    private static State.Order order(Req r, String kind, String channel) {
        User me = r.user();
        JsonObject c = commodity(r.st, "vip".equals(kind) ? "vipGoods" : "goldGoods", r.need("commodityId"));
        State.Order o = new State.Order();
        o.id = r.st.nextId++;
        o.userId = me.userId;
        o.kind = kind;
        o.commodityId = c.get("id").getAsString();
        o.channel = channel;
        o.price = c.get("price").getAsDouble();
        o.created = State.now();
        r.st.orders.add(o);
        StubServer.log("order " + o.id + " (" + kind + ", " + channel + ", " + o.price + ") made for user " + me.userId + "; it stays unpaid");
        return o;
    }

    static JsonObject gift(State st, int id) {
        for (JsonElement e : st.list("gifts")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new Fail(4004, "礼物不存在");
    }

    /** Moves a task on; a finished task pays its reward once (daily tasks once a day). */
    static void task(State st, User u, String action) {
        for (String list : new String[]{"newcomerTasks", "dailyTasks"}) {
            for (JsonElement e : st.list(list)) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("action").getAsString().equals(action)) continue;
                String k = "task:" + t.get("id").getAsString() + ("dailyTasks".equals(list) ? ":" + State.today() : "");
                int need = t.get("requiredSteps").getAsInt(), done = u.taskDone.getOrDefault(k, 0);
                if (done >= need) continue;
                u.taskDone.put(k, done + 1);
                if (done + 1 == need) st.book(u, "gold", 4, t.get("reward").getAsInt(), "完成任务：" + t.get("title").getAsString());
            }
        }
    }

    private static List<JsonObject> tasks(State st, User u, String list, boolean daily) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(list)) {
            JsonObject t = e.getAsJsonObject();
            String id = (u.sex == 2 ? "female-" : "male-") + t.get("id").getAsString();
            int need = t.get("requiredSteps").getAsInt();
            int done = u.taskDone.getOrDefault("task:" + t.get("id").getAsString() + (daily ? ":" + State.today() : ""), 0);
            out.add(o("id", id, "title", t.get("title"), "remark", "+" + t.get("reward").getAsInt() + "金币", "requiredSteps", need, "doneSteps", done, "done", done >= need));
        }
        return out;
    }

    private static List<User> guild(State st, User me) {
        List<User> out = new ArrayList<>();
        out.add(me);
        for (User u : st.users.values()) if (u.invitedBy == me.userId) out.add(u);
        return out;
    }

    private static JsonObject overview(State st, List<User> who) {
        JsonObject today = day(st, who, State.today());
        double total = 0;
        for (User u : who) total += st.ledger.stream().filter(e -> e.userId == u.userId && "score".equals(e.currency) && e.orientation == 2 && e.type == 1).mapToDouble(e -> e.amount).sum();
        today.addProperty("dailyIncome", today.get("totalIncome").getAsDouble());
        today.addProperty("totalIncome", num(total));
        today.addProperty("gold", num(who.get(0).score));
        today.addProperty("date", Integer.parseInt(State.today().replace("-", "")));
        return today;
    }

    private static List<JsonObject> days(Req r, List<User> who) {
        LocalDate from = LocalDate.parse(r.s("from") == null ? State.today() : r.s("from").substring(0, 10));
        LocalDate to = LocalDate.parse(r.s("to") == null ? State.today() : r.s("to").substring(0, 10));
        if (to.isBefore(from) || from.plusDays(92).isBefore(to)) throw new Fail(4027, "日期范围不正确");
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) out.add(day(r.st, who, d.toString()));
        return out;
    }

    /** One day of income: chat, gifts, call minutes. */
    private static JsonObject day(State st, List<User> who, String date) {
        double gifts = 0, total = 0;
        int giftNum = 0, chatNum = 0, voice = 0, video = 0;
        for (User u : who) {
            for (Entry e : st.ledger) {
                if (e.userId != u.userId || !"score".equals(e.currency) || e.type != 1 || !e.created.startsWith(date)) continue;
                total += e.amount;
                if ("gift".equals(e.kind)) {
                    gifts += e.amount;
                    giftNum++;
                } else if ("chat".equals(e.kind)) chatNum++;
            }
            for (State.Call c : st.calls) {
                if (c.callee != u.userId && c.caller != u.userId || c.connectedAt == 0 || !State.time(c.connectedAt).startsWith(date)) continue;
                if ("video".equals(c.type)) video += c.paidMinutes;
                else voice += c.paidMinutes;
            }
        }
        return o("date", date, "chatNum", chatNum, "giftNum", giftNum, "giftIncome", num(gifts), "totalIncome", num(total),
                "voiceCallMinutes", voice, "videoCallMinutes", video);
    }

}

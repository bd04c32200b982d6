// Stands in for the backend's social service: profiles, home lists, greetings, media, posts, likes, blocks, visits, notices, reports, settings.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import server.StubServer.Fail;
import server.StubServer.Req;
import server.State.Photo;
import server.State.User;

import static server.StubServer.o;
import static server.StubServer.page;
import static server.StubServer.raw;

final class Social {
    private Social() {
    }

    static void routes(StubServer s) {
        // ---- home lists ----
        s.get("/home/recommend", r -> users(r, x -> true, Comparator.comparing((User x) -> !x.online())
                .thenComparing(x -> x.authenticationType != 2).thenComparing(x -> -x.lastOnline)));
        s.get("/home/nearby", r -> {
            User me = r.user();
            return users(r, x -> x.lat != 0 || x.lng != 0, Comparator.comparingDouble(x -> distance(me, x)));
        });
        s.get("/home/weimi", r -> users(r, x -> x.weimi, Comparator.comparing((User x) -> !x.online())));
        s.get("/home/search", r -> {
            String q = r.need("nickName");
            return users(r, x -> x.nickName != null && x.nickName.contains(q) || String.valueOf(x.userId).equals(q), Comparator.comparing((User x) -> x.nickName == null ? 0 : x.nickName.length()));
        });
        s.get("/home/heart-beat-match", r -> {
            User me = r.user();
            List<User> all = visible(r.st, me, x -> x.online() && !me.greeted.contains(x.userId));
            if (all.isEmpty()) return null;
            User u = all.get(r.st.random.nextInt(all.size()));
            return o("user", card(r.st, u, me), "photos", r.st.photos.stream().filter(p -> p.userId == u.userId && p.photoFlag == 1).map(Social::photo).collect(Collectors.toList()));
        });
        s.post("/greetings", r -> greet(r.st, r.user(), r.st.user(r.needInt("toUserId"))));
        s.get("/user/unverified-astrict", r -> {
            User me = r.user();
            int to = r.needInt("receiverId");
            r.st.user(to);
            return o("sendFlag", mayContact(r.st, me, to));
        });
        s.post("/user/location", r -> {
            User me = r.user();
            JsonObject b = r.obj();
            me.lng = dbl(b, "longitude", "lng", "lon");
            me.lat = dbl(b, "latitude", "lat");
            String a = str(b, "address", "city");
            if (a != null && !a.isEmpty()) me.lastCity = a;
            return null;
        });
        s.get("/iplocation/", r -> ipPlace(r, null));
        s.get("/iplocation/{ip}", r -> ipPlace(r, r.need("ip")));
        s.post("/user/version-info", r -> {
            User me = r.user();
            for (String k : new String[]{"build", "version", "os", "channel"}) if (r.s(k) != null) me.device.put(k, r.s(k));
            return null;
        });
        s.get("/notice/popup", r -> {
            User me = r.user();
            for (JsonElement e : r.st.list("notices")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("popupFlag", !me.noticesSeen.contains(n.get("noticeId").getAsString()));
                return n;
            }
            return null;
        });
        s.post("/notice/popup/read", r -> {
            r.user().noticesSeen.add(r.need("noticeId"));
            return null;
        });
        s.get("/home/barrage", r -> {
            User me = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (State.GiftSent g : r.st.giftsSent) {
                if (me.barragesSeen.contains(g.id)) continue;
                User a = r.st.users.get(g.from), b = r.st.users.get(g.to);
                JsonObject gift = Money.gift(r.st, g.giftId);
                out.add(o("barrageMessageId", g.id, "barrageType", 3, "createTime", State.time(g.time), "giftPhoto", gift.get("giftPhoto"),
                        "receiverGiftNickname", b.nickName, "receiverGiftUserId", b.userId, "sendGiftNickname", a.nickName, "sendGiftUserId", a.userId,
                        "skipType", 1, "userId", a.userId, "avatar", a.avatarThumbnail,
                        "barrageContent", gift.get("giftName").getAsString()));
            }
            return out.size() > 20 ? out.subList(out.size() - 20, out.size()) : out;
        });
        s.post("/home/barrage/record", r -> {
            r.user().barragesSeen.add(r.needInt("barrageMessageId"));
            return null;
        });

        // ---- profiles ----
        s.get("/user/getUserMessage", r -> {
            User me = r.user();
            User u = r.st.user(r.needInt("userId"));
            if (u.blocked.contains(me.userId)) throw new Fail(4014, "对方已将你拉黑");
            if (u != me) {
                // one line per visitor, at their latest visit
                r.st.visits.removeIf(v -> v.visitor == me.userId && v.owner == u.userId);
                State.Visit v = new State.Visit();
                v.visitor = me.userId;
                v.owner = u.userId;
                v.time = System.currentTimeMillis();
                r.st.visits.add(0, v);
            }
            JsonObject c = card(r.st, u, me);
            return o("userMessage", c, "hxId", u.hxId, "distance", c.get("distance"), "greetings", me.greeted.contains(u.userId),
                    "connected", me.unlockedWx.contains(u.userId) || u == me,
                    "charm", o("value", num(u.charm), "income", num(u.charm), "level", r.st.level("charmGroups", u.charm)),
                    "wealth", o("value", num(u.wealth), "outcome", num(u.wealth), "level", r.st.level("wealthGroups", u.wealth)));
        });
        s.get("/user/getUserMessageByHxId", r -> {
            User me = r.user();
            User u = r.st.byHx(r.need("hxId"));
            JsonObject c = card(r.st, u, me);
            c.addProperty("connected", me.unlockedWx.contains(u.userId));
            return c;
        });
        s.post("/user/is-online", r -> {
            r.user();
            Map<String, Boolean> out = new LinkedHashMap<>();
            for (JsonElement e : r.json().getAsJsonArray()) {
                for (User u : r.st.users.values()) if (u.hxId.equals(e.getAsString())) out.put(u.hxId, u.online());
            }
            return out;
        });
        s.post("/user/update-userinfo", r -> {
            User me = r.user();
            String type = r.need("type"), v = r.s("value");
            switch (type) {
                case "nickname":
                    Accounts.checkNickname(r.st, me, v);
                    me.nickName = v;
                    break;
                case "height": me.height = v; break;
                case "weight": me.weight = v; break;
                case "birthday": me.bron = v; break;
                case "job": me.job = v; break;
                case "education": me.education = v; break;
                case "income": me.income = v; break;
                case "emotionState": me.emotionState = v; break;
                case "city": me.lastCity = v; break;
                case "wxNum": me.wxNum = v; break;
                case "tag": me.displayTag = v; break;
                case "palText":
                case "avatar":
                case "voiceSignatures":   // held for review (State.passReviews)
                    me.review.put(type, new State.Review(v, r.i("voiceTime", 0)));
                    break;
                default:
                    throw new Fail(4001, "未知的资料类型 " + type);
            }
            Money.task(r.st, me, type.equals("tag") ? "tag" : type.equals("palText") ? "signature" : type.equals("avatar") ? "avatar"
                    : type.equals("voiceSignatures") ? "voice" : "profile");
            return null;
        });
        s.get("/user/voice-signatures-text", r -> {
            JsonArray t = r.st.list("voiceSignText");
            return raw(o("voiceSignaturesText", t.get(r.st.random.nextInt(t.size())).getAsString()));
        });
        s.post("/dict/tag-dictionaries", r -> {
            r.user();
            return r.st.list("tags");
        });
        s.get("/my/greeting-text", r -> {
            User me = r.user();
            return o("content", me.greetingText, "image", me.greetingImage, "audio", me.greetingAudio, "audioDuration", me.greetingAudioDuration);
        });
        s.on("PUT", "/my/greeting-text", r -> {
            User me = r.user();
            JsonObject b = r.obj();
            if (b.has("content")) me.greetingText = str(b, "content");
            if (b.has("image")) me.greetingImage = str(b, "image");
            if (b.has("audio")) {
                me.greetingAudio = str(b, "audio");
                me.greetingAudioDuration = b.get("audioDuration") == null || b.get("audioDuration").isJsonNull() ? null : b.get("audioDuration").getAsInt();
            }
            return null;
        });

        // ---- album ----
        s.post("/approve/userMapDepot", r -> {
            User me = r.user();
            int id = r.i("userId", me.userId);
            String type = r.s("type");
            List<Photo> list = r.st.photos.stream().filter(p -> p.userId == id && (id == me.userId || p.photoFlag == 1)
                    && (type == null || type.isEmpty() || type.equals("0") || type.equals(String.valueOf(p.photoType)))).collect(Collectors.toList());
            return page(list, r.page(), r.size(20)).stream().map(Social::photo).collect(Collectors.toList());
        });
        s.post("/approve/addPhoto", r -> {
            User me = r.user();
            JsonArray urls = r.json().getAsJsonArray();
            long n = r.st.photos.stream().filter(p -> p.userId == me.userId && p.photoType == 1).count();
            if (n + urls.size() > r.st.rule("albumMax")) throw new Fail(4015, "相册最多上传" + r.st.rule("albumMax") + "张");
            for (JsonElement e : urls) {
                Photo p = r.st.addPhoto(me, e.getAsString(), 1, null, 0, me.authenticationType == 2 ? 1 : 0);
                r.st.note(me, 2, "照片已提交", p.photoFlag == 1 ? "照片已通过审核" : "照片正在审核中", null).file = p.photo;
            }
            for (int i = 0; i < urls.size(); i++) Money.task(r.st, me, "photo");
            return null;
        });
        s.post("/approve/addVideo", r -> {
            User me = r.user();
            String url = str(r.obj(), "video", "url", "videoUrl", "photo");
            if (url == null) throw new Fail(4001, "缺少参数 video");
            r.st.addPhoto(me, url, 2, url, r.i("videoTime", 0), me.authenticationType == 2 ? 1 : 0);
            return null;
        });
        s.post("/approve/delete-album-file", r -> {
            User me = r.user();
            List<String> ids = r.multi.getOrDefault("photoId", List.of());
            if (ids.isEmpty()) throw new Fail(4001, "缺少参数 photoId");
            for (String id : ids) {
                for (String one : id.split(",")) {
                    if (!r.st.photos.removeIf(p -> p.userId == me.userId && String.valueOf(p.photoId).equals(one.trim()))) throw new Fail(4004, "照片不存在");
                }
            }
            return null;
        });
        s.on("PUT", "/user/updateBackgroundPhoto", r -> {
            r.user().backgroundPhoto = r.need("photo");
            return null;
        });

        // ---- blocks ----
        s.post("/dislike", r -> {
            User me = r.user();
            int id = r.needInt("userId");
            r.st.user(id);
            if (id == me.userId) throw new Fail(4016, "不能拉黑自己");
            me.blocked.add(id);
            return null;
        });
        s.get("/dislike", r -> {
            User me = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (int id : me.blocked) {
                User u = r.st.users.get(id);
                out.add(o("userId", u.userId, "nickName", u.nickName, "avatar", u.avatarThumbnail, "hxId", u.hxId));
            }
            return page(out, r.page(), r.size(10));
        });
        s.on("DELETE", "/dislike/{userId}", r -> {
            if (!r.user().blocked.remove(r.needInt("userId"))) throw new Fail(4004, "该用户不在黑名单中");
            return null;
        });

        // ---- visits and notices ----
        s.get("/bbs/selectReadMy", r -> {
            User me = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (State.Visit v : r.st.visits) {
                if (v.owner != me.userId) continue;
                User u = r.st.users.get(v.visitor);
                out.add(o("userId", u.userId, "nickName", u.nickName, "avatar", u.avatarThumbnail, "hxId", u.hxId, "createdTime", State.time(v.time)));
            }
            me.device.put("visitsRead", String.valueOf(System.currentTimeMillis()));
            return page(out, r.page(), r.size(20));
        });
        s.get("/bbs/read-my-user-avatars", r -> {
            User me = r.user();
            long seen = Long.parseLong(me.device.getOrDefault("visitsRead", "0"));
            List<String> avatars = new ArrayList<>();
            for (State.Visit v : r.st.visits) {
                String a = r.st.users.get(v.visitor).avatarThumbnail;
                if (v.owner == me.userId && v.time > seen && !avatars.contains(a) && avatars.size() < 3) avatars.add(a);
            }
            return o("avatar", avatars);
        });
        s.get("/notification/system/count", r -> {
            User me = r.user();
            return (int) r.st.notes.stream().filter(n -> n.userId == me.userId && !n.read).count();
        });
        s.get("/notification/system", r -> {
            User me = r.user();
            List<State.Note> mine = r.st.notes.stream().filter(n -> n.userId == me.userId).collect(Collectors.toList());
            List<JsonObject> out = new ArrayList<>();
            for (State.Note n : page(mine, r.page(), r.size(20))) {
                n.read = true;
                out.add(o("id", n.id, "type", TYPES[n.type], "title", n.title, "notificationContent", n.content, "notificationFile", n.file,
                        "notificationFileThumbnail", n.thumbnail == null ? n.file : n.thumbnail, "visitorId", n.visitorId,
                        "createdTime", n.created, "createTime", n.created));
            }
            return out;
        });

        // ---- settings ----
        s.get("/preference/findPreference", r -> {
            User me = r.user();
            JsonObject p = new JsonObject();
            for (String k : PREFS) p.addProperty(k, me.prefs.getOrDefault(k, true));
            return p;
        });
        s.post("/preference/updatePushPreference", r -> {
            String k = r.need("buttonType");
            if (!List.of(PREFS).contains(k)) throw new Fail(4001, "未知的设置 " + k);
            r.user().prefs.put(k, Boolean.parseBoolean(r.need("buttonState")));
            return null;
        });
        s.post("/teenage", r -> {
            User me = r.user();
            String pwd = str(r.obj(), "password");
            if (pwd == null || pwd.isEmpty()) throw new Fail(4001, "请输入密码");
            if (me.teenage) throw new Fail(4040, "青少年模式已开启");
            me.teenage = true;
            me.teenagePassword = pwd;
            return null;
        });
        s.on("DELETE", "/teenage", r -> {
            User me = r.user();
            if (!me.teenage) throw new Fail(4040, "青少年模式未开启");
            if (!String.valueOf(str(r.obj(), "password")).equals(me.teenagePassword)) throw new Fail(4041, "密码错误");
            me.teenage = false;
            return null;
        });
        s.post("/package/versionDetection", r -> {
            JsonObject v = r.st.data.getAsJsonObject("version");
            long code = Long.parseLong(r.need("versionCode"));
            boolean update = code < v.get("versionCode").getAsLong();
            return o("updateFlag", update, "isMust", update && code < v.get("minVersionCode").getAsLong() ? "1" : "0",
                    "packageUrl", r.st.base + v.get("packagePath").getAsString(), "updateText", v.get("updateText").getAsString(),
                    "versionName", v.get("versionName").getAsString(), "versionCode", v.get("versionCode").getAsLong());
        });

        // ---- authentication ----
        s.post("/approve/id-card-ocr", r -> {
            r.user();
            String url = str(r.obj(), "idCardPhoto");
            // No OCR engine runs here: the stand-in reads the name and number from a QR code on the stored picture.
            String[] card = idCardQr(url == null ? null : r.st.objects.get(key(r.st, url)));
            return o("url", url, "isIdCard", card != null, "name", card == null ? null : card[0], "id", card == null ? null : card[1]);
        });
        s.post("/approve/update-real-name-verify", r -> {
            User me = r.user();
            JsonObject b = r.obj();
            String name = str(b, "name"), id = str(b, "idCardNumber");
            if (name == null || name.trim().isEmpty()) throw new Fail(4017, "请输入真实姓名");
            if (id == null || !idCard(id)) throw new Fail(4017, "身份证号码有误");
            if (Integer.parseInt(id.substring(6, 10)) > java.time.LocalDate.now().getYear() - 18) throw new Fail(4017, "未满18周岁不能认证");
            me.realName = name;
            me.idCardNumber = id;
            me.idCardPhoto = str(b, "idCardPhoto");
            me.realNameAuthStatus = "pass";
            r.st.note(me, 1, "实名认证", "实名认证已通过", null);
            return null;
        });
        s.post("/approve/update-immortal-approve-2", r -> {
            User me = r.user();
            String img = str(r.obj(), "uploadImage");
            if (img == null || !r.st.objects.containsKey(key(r.st, img))) throw new Fail(4018, "请先上传认证照片");
            me.personPhoto = img;
            me.authenticationType = 1;
            r.st.note(me, 1, "真人认证", "真人认证已提交，正在审核中", null).file = img;
            return null;
        });
        s.on("PUT", "/user/wechat", r -> {
            User me = r.user();
            String code = str(r.obj(), "code");
            if (code == null || code.isEmpty()) throw new Fail(4001, "缺少参数 code");
            // the WeChat sign-in stand-in: the authorisation code names the account
            me.device.put("wechatOpenId", "wx-" + code);
            me.device.put("wechatNickname", me.nickName);
            return null;
        });

        // ---- reports ----
        s.post("/inform/report", r -> {
            User me = r.user();
            JsonObject b = r.obj();
            b.addProperty("reporter", me.userId);
            b.addProperty("createdTime", State.now());
            if (!b.has("informedId")) throw new Fail(4001, "缺少参数 informedId");
            r.st.reports.add(b);
            r.st.note(me, 1, "举报已受理", "我们会尽快核实处理", null);
            return null;
        });
        Posts.routes(s);
    }

    static final String[] TYPES = {"check", "register", "picture", "video", "voice"};
    static final String[] PREFS = {"pushInform", "praiseWarn", "officialMessage", "chatMessage", "wxMessage", "note", "sound", "vibration"};

    // ---- rules ----

    /** A greeting: free for women, VIPs and the first few a day; otherwise it costs gold; too little gold answers the cost. */
    static Object greet(State st, User me, User to) {
        if (to == me) throw new Fail(4016, "不能和自己打招呼");
        if (to.blocked.contains(me.userId)) throw new Fail(4014, "对方已将你拉黑");
        if (!mayContact(st, me, to.userId)) throw new Fail(4019, "完成真人认证后才能继续打招呼");
        if (me.greeted.contains(to.userId)) return null;
        String day = "greet:" + State.today();
        int done = me.taskDone.getOrDefault(day, 0);
        int cost = me.sex == 2 || me.vip() || done < st.rule("freeGreetsPerDay") ? 0 : st.rule("greetCost");
        if (cost > me.gold) return o("cost", cost, "fromGold", num(me.gold));
        if (cost > 0) {
            st.book(me, "gold", 2, -cost, "打招呼");
            st.earn(to, cost, "收到" + me.nickName + "的招呼", "chat");
        }
        me.taskDone.put(day, done + 1);
        me.greeted.add(to.userId);
        String text = me.greetingText != null && !me.greetingText.isEmpty() ? me.greetingText : st.data.get("defaultGreeting").getAsString();
        st.imText(me, to, text);
        Money.task(st, me, "greet");
        return null;
    }

    /** Unverified women may contact a few different people a day; everyone else anyone. */
    static boolean mayContact(State st, User me, int to) {
        if (me.sex != 2 || me.authenticationType == 2) return true;
        String day = "contact:" + State.today() + ":";
        if (me.taskDone.containsKey(day + to)) return true;
        long n = me.taskDone.keySet().stream().filter(k -> k.startsWith(day)).count();
        if (n >= st.rule("unverifiedDailyLimit")) return false;
        me.taskDone.put(day + to, 1);
        return true;
    }

    // ---- views ----

    private static List<JsonObject> users(Req r, Predicate<User> p, Comparator<User> order) {
        User me = r.user();
        List<User> all = visible(r.st, me, p);
        all.sort(order);
        return page(all, r.page(), r.size(20)).stream().map(u -> card(r.st, u, me)).collect(Collectors.toList());
    }

    /** Other active users of the other sex that neither side has blocked. */
    static List<User> visible(State st, User me, Predicate<User> p) {
        return st.users.values().stream().filter(u -> u != me && u.userFlag == 1 && !u.guest && u.messageFlag != 0
                && (me.sex == 0 || u.sex != me.sex) && !me.blocked.contains(u.userId) && !u.blocked.contains(me.userId) && p.test(u))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /** A user as other screens show them (names as the beans read them). */
    static JsonObject card(State st, User u, User viewer) {
        JsonObject c = o("userId", u.userId, "hxId", u.hxId, "nickName", u.nickName, "nickname", u.nickName, "avatar", u.avatar,
                "avatarThumbnail", u.avatarThumbnail, "sex", u.sex, "bron", u.bron, "birthday", u.bron, "age", u.age(),
                "height", u.height, "weight", u.weight, "job", u.job, "income", u.income, "education", u.education,
                "emotionState", u.emotionState, "signature", u.signature, "displayTag", u.displayTag, "lastCity", u.lastCity,
                "voiceSignatures", u.voiceSignatures, "voiceTime", u.voiceTime, "vipTime", u.vipTime, "vip", u.vip(),
                "authentication", u.authenticationType == 2, "authenticationType", u.authenticationType, "benren", u.benren,
                "online", u.online(), "weimi", u.weimi, "userFlag", u.userFlag, "messageFlag", u.messageFlag,
                "creatTime", State.time(u.created), "lastOnline", State.time(u.lastOnline), "lastAdressX", u.lng, "lastAdressY", u.lat);
        if (viewer == u || viewer != null && viewer.unlockedWx.contains(u.userId)) c.addProperty("wxNum", u.wxNum);
        if (viewer != null && viewer != u) {
            c.addProperty("greetings", viewer.greeted.contains(u.userId));
            if (u.lat != 0 || u.lng != 0) c.addProperty("distance", Math.round(distance(viewer, u)));
        }
        return c;
    }

    static JsonObject photo(Photo p) {
        return o("photoId", p.photoId, "userId", p.userId, "photo", p.photo, "photoThumbnail", p.photo, "photoType", p.photoType,
                "photoFlag", p.photoFlag, "cover", p.cover, "videoTime", p.videoTime, "check", false, "createdTime", p.created);
    }

    /** Metres between two users; from the caller's IP's place while a has reported none. */
    static double distance(User a, User b) {
        double[] p = a.lat != 0 || a.lng != 0 ? new double[]{a.lat, a.lng} : ipLatLng();
        double r = Math.PI / 180, dLat = (b.lat - p[0]) * r, dLng = (b.lng - p[1]) * r;
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(p[0] * r) * Math.cos(b.lat * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Whole numbers without a fraction, so int fields read them too. */
    static Number num(double d) {
        return d == Math.rint(d) ? (Number) (long) d : (Number) (Math.round(d * 100) / 100.0);
    }

    static String key(State st, String url) {
        String prefix = st.base + st.bucket + "/";
        return url.startsWith(prefix) ? url.substring(prefix.length()) : url.startsWith(st.base) ? url.substring(st.base.length()) : url;
    }

    static boolean idCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** Name and number from a QR code on the picture (two lines: name, then number); null when it shows none. */
    static String[] idCardQr(byte[] picture) {
        try {
            java.awt.image.BufferedImage img = picture == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(picture));
            if (img == null) return null;
            int w = img.getWidth(), h = img.getHeight();
            String text = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w)))),
                    Map.of(com.google.zxing.DecodeHintType.CHARACTER_SET, "UTF-8")).getText();
            String[] card = text.trim().split("\\s*\\n\\s*");
            return card.length == 2 ? card : null;
        } catch (java.io.IOException | com.google.zxing.ReaderException e) {
            return null;
        }
    }

    static String str(JsonObject o, String... names) {
        for (String n : names) {
            JsonElement e = o.get(n);
            if (e != null && !e.isJsonNull()) return e.getAsString();
        }
        return null;
    }

    static double dbl(JsonObject o, String... names) {
        String s = str(o, names);
        if (s == null) throw new Fail(4001, "缺少参数 " + names[0]);
        return Double.parseDouble(s);
    }

    /**
     * IP geolocation (fields query, lat, lon, city): the public IP is the setting bwsc.ip (else the caller's address), and
     * that IP's place is bwsc.ip.lat / .lng / .city (defaults as the location stand-in's); other IPs are unknown.
     */
    private static Object ipPlace(Req r, String ip) {
        String mine = System.getProperty("bwsc.ip", r.ex.getRemoteAddress().getAddress().getHostAddress());
        // Any address other than the server's own public IP gets a fail answer in this stub,
        // whereas a real IP geolocation service would place any public address it is asked about.
        if (ip != null && !ip.equals(mine)) return raw(o("status", "fail", "message", "unknown address", "query", ip));
        double[] p = ipLatLng();
        return raw(o("status", "success", "query", mine, "city", System.getProperty("bwsc.ip.city", "杭州市"), "lat", p[0], "lon", p[1]));
    }

    private static double[] ipLatLng() {
        return new double[]{Double.parseDouble(System.getProperty("bwsc.ip.lat", "30.2741")), Double.parseDouble(System.getProperty("bwsc.ip.lng", "120.1551"))};
    }
}

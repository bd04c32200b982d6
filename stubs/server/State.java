// Stands in for the backend's database: accounts, profiles, media, posts, money, calls, notices, IM messages and stored objects.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static server.StubServer.o;

/** Everything the server knows; first filled from server/data.json. Callers hold its monitor. */
public final class State {
    final String base;
    final JsonObject data;
    final JsonObject rules;
    final String bucket;
    final Random random = new Random();

    /**
     * Everything here lives only in memory and is filled afresh from data.json at each start, so
     * accounts, uploads, balances and messages made while the server runs are lost when the
     * process ends, unlike the database this stands in for, which keeps them.
     */
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Sms> sms = new LinkedHashMap<>();
    final List<Photo> photos = new ArrayList<>();
    final List<Post> posts = new ArrayList<>();
    final List<Entry> ledger = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Call> calls = new ArrayList<>();
    final List<Note> notes = new ArrayList<>();
    final List<Visit> visits = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<GiftSent> giftsSent = new ArrayList<>();
    final List<JsonObject> im = new ArrayList<>();
    final Map<String, byte[]> objects = new HashMap<>();
    final Map<String, String> objectMd5 = new HashMap<>();
    /** Access key ids handed out by pre-upload; an object PUT must be signed with one of them. */
    final Set<String> ossKeys = new java.util.HashSet<>();
    int nextId = 1000;
    long imSeq;

    State(String base) {
        this.base = base;
        try (InputStream in = State.class.getResourceAsStream("/server/data.json")) {
            if (in == null) throw new IllegalStateException("server/data.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        rules = data.getAsJsonObject("rules");
        bucket = data.get("bucket").getAsString();
        // the update package that version detection offers: an archive of that version, unsigned
        String pkg = data.getAsJsonObject("version").get("packagePath").getAsString();
        putObject(pkg.substring(bucket.length() + 1), zip("META-INF/MANIFEST.MF",
                "Manifest-Version: 1.0\r\nVersion-Name: " + data.getAsJsonObject("version").get("versionName").getAsString() + "\r\n"));
        for (JsonElement e : data.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            g.addProperty("giftPhoto", seedImage(g.get("giftPhoto").getAsString()));
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject j = e.getAsJsonObject();
            User u = StubServer.GSON.fromJson(j, User.class);
            u.avatar = seedImage(u.avatar);
            u.avatarThumbnail = u.avatar;
            u.voiceSignatures = seedMedia(u, u.voiceSignatures);
            u.hxId = "hx" + u.userId;
            u.inviteCode = inviteCode(u.userId);
            u.created = u.lastOnline = System.currentTimeMillis();
            users.put(u.userId, u);
            nextId = Math.max(nextId, u.userId + 1);
            if (j.has("photos")) for (JsonElement p : j.getAsJsonArray("photos")) addPhoto(u, seedMedia(u, p.getAsString()), 1, null, 0, 1);
            if (j.has("posts")) for (JsonElement p : j.getAsJsonArray("posts")) {
                JsonObject pj = p.getAsJsonObject();
                Post post = new Post();
                post.bbsId = nextId++;
                post.userId = u.userId;
                post.text = pj.get("text").getAsString();
                post.city = u.lastCity;
                post.created = System.currentTimeMillis() - 3600_000L * posts.size();
                if (pj.has("photos")) for (JsonElement ph : pj.getAsJsonArray("photos")) {
                    String url = seedMedia(u, ph.getAsString());
                    post.media.add(o("photo", url, "photoThumbnail", url, "cover", url, "accessoryType", 1));
                }
                if (pj.has("video")) post.media.add(o("photo", seedMedia(u, pj.get("video").getAsString()), "cover", seedImage("cover-" + post.bbsId + ".png"), "accessoryType", 2));
                posts.add(post);
            }
        }
    }

    int rule(String name) {
        return rules.get(name).getAsInt();
    }

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    // ---- entities ----

    static final class User {
        int userId, sex, voiceTime, authenticationType, benren, messageFlag, userFlag = 1, invitedBy, freeConnection;
        String hxId, phone, password, nickName, avatar, avatarThumbnail, bron, height, weight, job, income, education,
                emotionState, signature, displayTag, lastCity, voiceSignatures, wxNum, backgroundPhoto, vipTime,
                realNameAuthStatus = "none", realName, idCardNumber, idCardPhoto, personPhoto, channel, inviteCode,
                deviceId, greetingText, greetingImage, greetingAudio;
        Integer greetingAudioDuration;
        String teenagePassword, imSession;
        double gold, score, charm, wealth, lng, lat;
        boolean guest, weimi, teenage, alwaysOnline;
        long lastOnline, created;
        Set<Integer> blocked = new LinkedHashSet<>();
        Set<Integer> unlockedWx = new LinkedHashSet<>();
        Set<Integer> greeted = new LinkedHashSet<>();
        Set<String> noticesSeen = new LinkedHashSet<>();
        Map<String, Boolean> prefs = new LinkedHashMap<>();
        Map<String, String> device = new LinkedHashMap<>();
        Map<String, Integer> taskDone = new HashMap<>();
        Set<Integer> barragesSeen = new LinkedHashSet<>();
        /** Avatar, signature and voice changes held for review, by update type (see passReviews). */
        Map<String, Review> review = new HashMap<>();

        boolean vip() {
            return vipTime != null && vipTime.compareTo(now()) > 0;
        }

        boolean online() {
            return alwaysOnline || System.currentTimeMillis() - lastOnline < 10 * 60_000L;
        }

        Integer age() {
            try {
                return Period.between(LocalDate.parse(bron.substring(0, 10)), LocalDate.now()).getYears();
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    /** A profile change held for review: the new value (a voice's length too) and when it came. */
    static final class Review {
        final String value;
        final int voiceTime;
        final long since = System.currentTimeMillis();

        Review(String value, int voiceTime) {
            this.value = value;
            this.voiceTime = voiceTime;
        }
    }

    /** Passes the held changes once the setting bwsc.review.seconds (default 60, read now) has gone by: the new value takes effect. */
    void passReviews() {
        long hold = Long.getLong("bwsc.review.seconds", 60) * 1000;
        for (User u : users.values()) u.review.entrySet().removeIf(e -> {
            Review v = e.getValue();
            if (System.currentTimeMillis() - v.since < hold) return false;
            if (e.getKey().equals("palText")) u.signature = v.value;
            else if (e.getKey().equals("avatar")) u.avatar = u.avatarThumbnail = v.value;
            else {
                u.voiceSignatures = v.value;
                u.voiceTime = v.voiceTime;
            }
            return true;
        });
    }

    static final class Sms {
        String msgId, phone, code;
        long sent;
        boolean used;
    }

    static final class Photo {
        int photoId, userId, photoType, videoTime, photoFlag;
        String photo, cover, created;
    }

    static final class Post {
        int bbsId, userId;
        String text, city;
        long created;
        double lng, lat;
        List<JsonObject> media = new ArrayList<>();
        Map<Integer, Long> praises = new LinkedHashMap<>();
    }

    /** One line of a gold or score statement. */
    static final class Entry {
        int id, userId, type, orientation;
        String currency, description, created, kind;
        double amount;
    }

    static final class Order {
        int id, userId;
        String kind, commodityId, channel, status = "unpaid", created;
        double price;
    }

    static final class Call {
        int id, caller, callee;
        String type, status = "calling", channel, created;
        long connectedAt, endedAt, tokenExpiry;
        int pricePerMinute, paidMinutes;
    }

    static final class Note {
        int id, userId, type, visitorId;
        String title, content, file, thumbnail, created;
        boolean read;
    }

    static final class Visit {
        int visitor, owner;
        long time;
    }

    static final class GiftSent {
        int id, from, to, giftId;
        long time;
    }

    // ---- lookups ----

    User byToken(String t) {
        Integer id = tokens.get(t);
        return id == null ? null : users.get(id);
    }

    User user(int id) {
        User u = users.get(id);
        if (u == null || u.userFlag == 3) throw new StubServer.Fail(4004, "用户不存在");
        return u;
    }

    User byHx(String hx) {
        for (User u : users.values()) if (u.hxId.equals(hx)) return u;
        throw new StubServer.Fail(4004, "用户不存在");
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone) && u.userFlag != 3) return u;
        return null;
    }

    static String inviteCode(int userId) {
        return Integer.toString(userId * 7 + 100000, 36).toUpperCase();
    }

    String token(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.userId);
        return t;
    }

    User newUser() {
        User u = new User();
        u.userId = nextId++;
        u.hxId = "hx" + u.userId;
        u.created = u.lastOnline = System.currentTimeMillis();
        u.inviteCode = inviteCode(u.userId);
        u.lastCity = data.get("defaultCity").getAsString();
        users.put(u.userId, u);
        return u;
    }

    Photo addPhoto(User u, String url, int type, String cover, int videoTime, int flag) {
        Photo p = new Photo();
        p.photoId = nextId++;
        p.userId = u.userId;
        p.photo = url;
        p.photoType = type;
        p.cover = cover;
        p.videoTime = videoTime;
        p.photoFlag = flag;
        p.created = now();
        photos.add(p);
        return p;
    }

    // ---- money ----

    /** Writes a statement line and moves the balance; spending more than the balance answers 4003. */
    Entry book(User u, String currency, int type, double amount, String description) {
        double bal = "gold".equals(currency) ? u.gold : u.score;
        if (bal + amount < 0) throw new StubServer.Fail(4003, "gold".equals(currency) ? "金币不足" : "积分不足");
        if ("gold".equals(currency)) u.gold = bal + amount;
        else u.score = bal + amount;
        if (amount < 0 && "gold".equals(currency)) u.wealth += -amount;
        Entry e = new Entry();
        e.id = nextId++;
        e.userId = u.userId;
        e.currency = currency;
        e.type = type;
        e.amount = Math.abs(amount);
        e.orientation = amount >= 0 ? 2 : 1;
        e.description = description;
        e.created = now();
        ledger.add(0, e);
        return e;
    }

    /** Income for the receiving side (charm and score, at the score-per-gold rate); its inviter gets a share. */
    void earn(User to, double gold, String description, String kind) {
        to.charm += gold;
        double score = gold * rule("scorePerGold") / 100.0;
        book(to, "score", 1, score, description).kind = kind;
        User inviter = users.get(to.invitedBy);
        if (inviter != null && inviter.userFlag == 1) {
            book(inviter, "score", 2, Math.round(score * rule("inviteSharePercent")) / 100.0, "好友" + to.nickName + "的收益分成").kind = "invite";
        }
    }

    // ---- levels ----

    /** The level for a charm or wealth value: its number, value range and group (table: charmGroups or wealthGroups). */
    JsonObject level(String groups, double value) {
        JsonArray v = list("levelValues");
        int n = 1;
        while (n < v.size() && value >= v.get(n).getAsDouble()) n++;
        int group = 0;
        for (JsonElement e : list(groups)) {
            JsonObject g = e.getAsJsonObject();
            if (n >= g.get("min").getAsInt() && n <= g.get("max").getAsInt()) group = g.get("id").getAsInt();
        }
        return o("id", n, "min", v.get(n - 1).getAsInt(), "max", n < v.size() ? v.get(n).getAsInt() : v.get(n - 1).getAsInt(), "groupId", group);
    }

    // ---- notices and IM ----

    Note note(User u, int type, String title, String content, Integer visitor) {
        Note n = new Note();
        n.id = nextId++;
        n.userId = u.userId;
        n.type = type;
        n.title = title;
        n.content = content;
        n.visitorId = visitor == null ? 0 : visitor;
        n.created = now();
        notes.add(0, n);
        return n;
    }

    /** Stores one IM message and gives it its sequence number. */
    JsonObject imPut(JsonObject m) {
        m.addProperty("seq", ++imSeq);
        if (!m.has("time") || m.get("time").isJsonNull()) m.addProperty("time", System.currentTimeMillis());
        if (!m.has("msgId") || m.get("msgId").isJsonNull()) m.addProperty("msgId", "srv" + imSeq);
        im.add(m);
        return m;
    }

    /** A text message from one user to another, as the IM server carries it, with both users' cards as the app attaches them. */
    void imText(User from, User to, String text) {
        imPut(o("from", from.hxId, "to", to.hxId, "chatType", "Chat", "type", "TXT", "body", o("text", text),
                "attributes", o("sendUser", o("avatarThumbnail", from.avatarThumbnail, "nickName", from.nickName, "city", from.lastCity),
                        "receiveUser", o("avatarThumbnail", to.avatarThumbnail, "nickName", to.nickName, "city", to.lastCity))));
    }

    // ---- objects ----

    /** Objects are read at the bucket's own host, as OSS object URLs are: the key is the path. */
    String objectUrl(String key) {
        return base + key;
    }

    void putObject(String key, byte[] bytes) {
        objects.put(key, bytes);
        objectMd5.put(md5(bytes), key);
    }

    static String md5(byte[] b) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A seed picture: a small PNG of one colour, stored under seed/NAME. */
    private String seedImage(String name) {
        if (name == null) return null;
        String key = "seed/" + name;
        if (!objects.containsKey(key)) putObject(key, png(64, name.hashCode()));
        return objectUrl(key);
    }

    /**
     * Seed media of a user: NAME.encrypted is stored under USERID/NAME, encrypted the way com.kk.io reads it (its
     * SwapEncrypt form) with the owner folder USERID as the key, as the app keys it; other names are seed pictures.
     */
    private String seedMedia(User u, String name) {
        if (name == null || !name.endsWith(".encrypted")) return seedImage(name);
        String plain = name.substring(0, name.length() - ".encrypted".length());
        byte[] b = plain.endsWith(".png") ? png(64, plain.hashCode())
                : ByteBuffer.allocate(16).putInt(16).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0).array();
        String key = u.userId + "/" + name;
        putObject(key, encrypt(String.valueOf(u.userId), b));
        return objectUrl(key);
    }

    /** com.kk.io's SwapEncrypt file: head "CS01", block size, plain size (big-endian), then each byte plus the key's byte at its position. */
    static byte[] encrypt(String key, byte[] plain) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        ByteBuffer out = ByteBuffer.allocate(16 + plain.length).put("CS01".getBytes(StandardCharsets.US_ASCII)).putInt(100000).putLong(plain.length);
        for (int i = 0; i < plain.length; i++) out.put((byte) (plain[i] + k[i % k.length]));
        return out.array();
    }

    /** A zip archive holding one text entry. */
    static byte[] zip(String name, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry(name));
            z.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A w×w PNG filled with one RGB colour. */
    static byte[] png(int w, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < w; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) raw.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                raw.writeTo(d);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- time ----

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String today() {
        return now().substring(0, 10);
    }
}

// Stands in for the Hyphenate IM server the chat replacement talks to, for Aliyun OSS object storage with its STS pre-upload
// and for the backend's web pages (privacy policy, user agreement, FAQ, customer service).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import server.StubServer.Fail;
import server.StubServer.Raw;
import server.StubServer.Req;

import static server.StubServer.o;
import static server.StubServer.raw;

final class ImOss {
    private ImOss() {
    }

    /** The web pages the app shows (h5/NAME): title and text. */
    private static final Map<String, String[]> PAGES = Map.of(
            "privacy_policy.html", new String[]{"隐私政策", "我们只收集提供服务所需的信息：手机号、资料、照片和聊天记录，不会出售给第三方。你可以在设置中修改资料或注销账号。"},
            "user_agreement.html", new String[]{"用户协议", "注册即表示你同意遵守本协议：不得发布违法、色情或骚扰内容；金币和积分仅限本应用内使用。"},
            "common_problem-mobile.html", new String[]{"常见问题", "如何提现？在我的-钱包-积分中完成真人认证和实名认证后申请提现。如何充值？在我的-充值中心选择金币或会员。"},
            "customer-service.html", new String[]{"在线客服", "客服在线时间 9:00-21:00，请留言描述你的问题，我们会尽快回复。"});

    static void routes(StubServer s) {
        // ---- web pages ----
        s.get("/h5/{page}", r -> {
            String[] page = PAGES.get(r.s("page"));
            if (page == null) return new Raw(404, "text/html;charset=UTF-8", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8));
            return new Raw(200, "text/html;charset=UTF-8", ("<html><head><meta charset=\"utf-8\"><title>" + page[0] + "</title></head><body><h1>"
                    + page[0] + "</h1><p>" + page[1] + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });

        // ---- IM ----
        s.post("/im/login", r -> {
            String name = r.s("username");
            State.User u = null;
            for (State.User x : r.st.users.values()) if (x.hxId.equals(name) && x.userFlag == 1) u = x;
            // the app's IM password is one app-wide value that each login screen names differently: any non-empty one
            if (u == null || r.s("password") == null || r.s("password").isEmpty()) {
                return new Raw(401, o("ok", false, "error", "invalid username or password"));
            }
            u.lastOnline = System.currentTimeMillis();
            u.imSession = UUID.randomUUID().toString();   // a newer login of the account ends the older session
            return raw(o("ok", true, "session", u.imSession));
        });
        s.post("/im/send", r -> {
            JsonObject m = r.obj();
            State.User from = r.st.byHx(str(m, "from"));
            if ("Chat".equals(str(m, "chatType")) || !m.has("chatType")) {
                State.User to = r.st.byHx(str(m, "to"));
                if (to.blocked.contains(from.userId)) return raw(o("ok", false, "error", "blocked"));
            }
            from.lastOnline = System.currentTimeMillis();
            r.st.imPut(m);
            return raw(o("ok", true, "seq", m.get("seq").getAsLong(), "time", m.get("time").getAsLong()));
        });
        s.get("/im/poll", r -> {
            String user = r.need("user");
            long after = Long.parseLong(r.s("after") == null ? "0" : r.s("after"));
            String session = r.s("session");
            for (State.User u : r.st.users.values()) if (u.hxId.equals(user)) {
                if (session != null && !session.equals(u.imSession)) return new Raw(409, o("ok", false, "error", "logged in on another device"));
                u.lastOnline = System.currentTimeMillis();
            }
            JsonArray out = new JsonArray();
            for (JsonObject m : r.st.im) if (m.get("seq").getAsLong() > after && user.equals(str(m, "to"))) out.add(m);
            return raw(out);
        });

        // ---- OSS: credentials and object keys before an upload; the upload callback ----
        s.post("/aliyun/oss/pre-upload", r -> {
            State.User u = r.user();
            String usage = r.need("usage");
            JsonArray files = r.json().getAsJsonArray();
            Map<String, String> keysOut = new LinkedHashMap<>();
            Map<String, String> urls = new LinkedHashMap<>();
            for (JsonElement e : files) {
                JsonObject f = e.getAsJsonObject();
                String name = str(f, "fileName");
                if (name == null) throw new Fail(4001, "缺少参数 fileName");
                String known = r.st.objectMd5.get(str(f, "md5"));
                if (known != null) {
                    urls.put(name, r.st.objectUrl(known));
                } else {
                    int dot = name.lastIndexOf('.');
                    String ext = dot > name.lastIndexOf('/') && dot >= 0 ? name.substring(dot) : "";
                    keysOut.put(name, u.userId + "/" + usage + "_" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().replace("-", "") + ext);
                }
            }
            String ak = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            r.st.ossKeys.add(ak);
            return raw(o("accessKeyId", ak,
                    "accessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                    "securityToken", UUID.randomUUID().toString(),
                    "expiration", State.time(System.currentTimeMillis() + 3600_000L),
                    "bucket", r.st.bucket,
                    "endpoint", r.st.base.substring(0, r.st.base.length() - 1),
                    "callbackUrl", r.st.base + "aliyun/oss/callback",
                    "callbackBody", "bucket=${bucket}&object=${object}&size=${size}&md5=${x:content-md5}",
                    "keys", keysOut, "urls", urls));
        });
        s.post("/aliyun/oss/callback", r -> {
            String key = r.need("object");
            byte[] b = r.st.objects.get(key);
            if (b == null) return raw(o("error", "no such object", "message", key));
            return raw(o("url", r.st.objectUrl(key), "size", b.length));
        });
    }

    /** A GET or HEAD of /KEY (the bucket's host, as object URLs are) for a stored object. */
    static boolean stored(Req r) {
        synchronized (r.st) {
            return (r.method.equals("GET") || r.method.equals("HEAD")) && r.st.objects.containsKey(StubServer.decode(r.rawPath.substring(1)));
        }
    }

    /** PUT, GET, HEAD and DELETE of /BUCKET/KEY, as the OSS SDK sends them to an IP endpoint (path style), and stored()'s reads. */
    static Object object(Req r) throws Exception {
        State st = r.st;
        String key = StubServer.decode(r.rawPath.startsWith("/" + st.bucket + "/") ? r.rawPath.substring(st.bucket.length() + 2) : r.rawPath.substring(1));
        switch (r.method) {
            case "PUT": {
                // Real OSS verifies the request signature in the Authorization header against the
                // key's secret, and with STS keys it also checks the x-oss-security-token header.
                // This stub checks neither: it only takes the key ID between "OSS " and the colon
                // and checks that a pre-upload issued it. The secret and security token returned
                // by pre-upload are never read again.
                String auth = r.header("Authorization");
                String ak = auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 0 ? auth.substring(4, auth.indexOf(':')) : null;
                synchronized (st) {
                    if (ak == null || !st.ossKeys.contains(ak)) return error(403, "AccessDenied", "The OSS Access Key Id you provided does not exist.");
                }
                String md5 = r.header("Content-MD5");
                if (md5 != null && !md5.isEmpty() && !md5.equals(State.md5(r.body))) return error(400, "InvalidDigest", "The Content-MD5 you specified was invalid.");
                synchronized (st) {
                    st.putObject(key, r.body);
                    st.objectMd5.put(hex(r.body), key);
                }
                String etag = "\"" + hex(r.body).toUpperCase() + "\"";
                String cb = r.header("x-oss-callback");
                byte[] body = new byte[0];
                if (cb != null) {
                    JsonObject c = JsonParser.parseString(new String(Base64.getDecoder().decode(cb), StandardCharsets.UTF_8)).getAsJsonObject();
                    String text = str(c, "callbackBody");
                    String vars = r.header("x-oss-callback-var");
                    JsonObject v = vars == null ? new JsonObject() : JsonParser.parseString(new String(Base64.getDecoder().decode(vars), StandardCharsets.UTF_8)).getAsJsonObject();
                    text = text.replace("${bucket}", st.bucket).replace("${object}", enc(key))
                            .replace("${size}", String.valueOf(r.body.length)).replace("${etag}", enc(etag));
                    for (Map.Entry<String, JsonElement> e : v.entrySet()) {
                        text = text.replace("${" + e.getKey() + "}", e.getValue().isJsonNull() ? "" : enc(e.getValue().getAsString()));
                    }
                    body = callback(str(c, "callbackUrl"), text);
                    if (body == null) return error(203, "CallbackFailed", "Error status : -1. can not connect to your callbackUrl, please check it.");
                }
                return new Raw(200, cb != null ? "application/json" : null, body).header("ETag", etag).header("x-oss-request-id", UUID.randomUUID().toString());
            }
            case "GET":
            case "HEAD": {
                byte[] b;
                synchronized (st) {
                    b = st.objects.get(key);
                }
                if (b == null) return error(404, "NoSuchKey", "The specified key does not exist.");
                String range = r.header("Range");   // bytes=FROM- or bytes=FROM-TO, as streaming readers ask for a part
                if (range != null && range.matches("bytes=\\d+-\\d*")) {
                    String[] ft = range.substring(6).split("-", -1);
                    int from = Math.min(Integer.parseInt(ft[0]), b.length), to = ft[1].isEmpty() ? b.length - 1 : (int) Math.min(Long.parseLong(ft[1]), b.length - 1);
                    return new Raw(206, type(key), java.util.Arrays.copyOfRange(b, from, Math.max(from, to + 1)))
                            .header("Content-Range", "bytes " + from + "-" + to + "/" + b.length).header("ETag", "\"" + hex(b).toUpperCase() + "\"");
                }
                return new Raw(200, type(key), b).header("ETag", "\"" + hex(b).toUpperCase() + "\"");
            }
            case "DELETE":
                synchronized (st) {
                    st.objects.remove(key);
                }
                return new Raw(204, null, new byte[0]);
            default:
                return error(405, "MethodNotAllowed", r.method);
        }
    }

    private static byte[] callback(String url, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                in.transferTo(bo);
                return bo.toByteArray();
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static Raw error(int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        return new Raw(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String type(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".webp")) return "image/webp";
        if (k.endsWith(".mp4")) return "video/mp4";
        if (k.endsWith(".mp3")) return "audio/mpeg";
        if (k.endsWith(".aac") || k.endsWith(".m4a")) return "audio/aac";
        return "application/octet-stream";
    }

    static String hex(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}

// Stands in for the backend's post ("bbs") service: publish, feeds, details, likes, deletes, previews.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.StubServer.Fail;
import server.StubServer.Req;
import server.State.Post;
import server.State.User;

import static server.StubServer.o;
import static server.StubServer.page;

/**
 * Serves the post routes from the post list in State. issue puts new posts at the head of that
 * list. feed filters by author flag and both users' block lists, sorts newest first and pages the
 * result. view shapes each post for the feed and detail beans. In this stub, media is stored as
 * given: thumbnails and covers reuse the uploaded URL, with no resizing.
 */
final class Posts {
    private Posts() {
    }

    static void routes(StubServer s) {
        s.get("/bbs/newest", r -> feed(r, null));
        s.get("/bbs/user", r -> feed(r, r.needInt("userId")));
        s.get("/bbs/details", r -> {
            User me = r.user();
            Post p = post(r.st, r.needInt("bbsId"));
            User u = r.st.users.get(p.userId);
            if (u.blocked.contains(me.userId)) throw new Fail(4014, "对方已将你拉黑");
            JsonObject v = view(r.st, p, me);
            List<JsonObject> praisers = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : p.praises.entrySet()) {
                User x = r.st.users.get(e.getKey());
                praisers.add(o("userId", x.userId, "nickname", x.nickName, "praiseAvatarThumbnail", x.avatarThumbnail, "createTime", State.time(e.getValue())));
            }
            v.add("praiseUser", StubServer.GSON.toJsonTree(praisers));
            v.addProperty("benren", u.benren);
            return v;
        });
        s.post("/bbs/praise", r -> {
            User me = r.user();
            Post p = post(r.st, r.needInt("bbsId"));
            if (p.userId == me.userId) throw new Fail(4020, "不能给自己的动态点赞");
            if (p.praises.remove(me.userId) == null) {
                p.praises.put(me.userId, System.currentTimeMillis());
                Money.task(r.st, me, "praise");
            }
            return null;
        });
        s.post("/bbs/delete", r -> {
            User me = r.user();
            Post p = post(r.st, r.needInt("bbsId"));
            if (p.userId != me.userId) throw new Fail(4021, "只能删除自己的动态");
            r.st.posts.remove(p);
            return null;
        });
        s.post("/bbs/issue", r -> {
            User me = r.user();
            JsonObject b = r.obj();
            Post p = new Post();
            p.text = Social.str(b, "text", "content");
            JsonArray media = b.has("photos") && b.get("photos").isJsonArray() ? b.getAsJsonArray("photos")
                    : b.has("photoList") && b.get("photoList").isJsonArray() ? b.getAsJsonArray("photoList") : new JsonArray();
            if ((p.text == null || p.text.trim().isEmpty()) && media.size() == 0) throw new Fail(4022, "请输入内容或添加图片");
            if (media.size() > 9) throw new Fail(4022, "最多9张图片");
            for (JsonElement e : media) {
                String url = e.getAsString();
                boolean video = url.toLowerCase().matches(".*\\.(mp4|mov|3gp)(\\?.*)?$");
                if (video && media.size() > 1) throw new Fail(4022, "只能发布一个视频");
                p.media.add(o("photo", url, "photoThumbnail", url, "cover", video ? null : url, "accessoryType", video ? 2 : 1));
            }
            p.bbsId = r.st.nextId++;
            p.userId = me.userId;
            p.city = Social.str(b, "city", "location", "address");
            String lng = Social.str(b, "longitude", "lng"), lat = Social.str(b, "latitude", "lat");
            if (lng != null && lat != null) {
                p.lng = Double.parseDouble(lng);
                p.lat = Double.parseDouble(lat);
            }
            String size = Social.str(b, "firstPhotoSize");
            if (size != null) p.media.stream().findFirst().ifPresent(m -> m.addProperty("size", Double.parseDouble(size)));
            p.created = System.currentTimeMillis();
            r.st.posts.add(0, p);
            Money.task(r.st, me, "post");
            return null;
        });
        s.get("/bbs/preview", r -> {
            r.user();
            int id = r.needInt("userId");
            List<Post> mine = r.st.posts.stream().filter(p -> p.userId == id).collect(Collectors.toList());
            List<JsonObject> media = new ArrayList<>();
            for (Post p : mine) media.addAll(p.media);
            return o("bbsNum", mine.size(), "bbsPhotoList", page(media, r.page(), r.size(4)), "userId", id);
        });
    }

    private static List<JsonObject> feed(Req r, Integer userId) {
        User me = r.user();
        List<Post> list = r.st.posts.stream().filter(p -> {
            User u = r.st.users.get(p.userId);
            if (userId != null) return p.userId == userId && !u.blocked.contains(me.userId);
            return u.userFlag == 1 && !me.blocked.contains(u.userId) && !u.blocked.contains(me.userId);
        }).sorted((a, b) -> Long.compare(b.created, a.created)).collect(Collectors.toList());
        return page(list, r.page(), r.size(20)).stream().map(p -> view(r.st, p, me)).collect(Collectors.toList());
    }

    private static Post post(State st, int id) {
        for (Post p : st.posts) if (p.bbsId == id) return p;
        throw new Fail(4004, "动态不存在或已删除");
    }

    /** A post with its author, as the feed and detail beans read it. */
    private static JsonObject view(State st, Post p, User me) {
        User u = st.users.get(p.userId);
        Double size = p.media.isEmpty() || !p.media.get(0).has("size") ? null : p.media.get(0).get("size").getAsDouble();
        JsonObject bbs = o("bbsId", p.bbsId, "userId", u.userId, "sex", u.sex, "text", p.text, "city", p.city,
                "creatTime", State.time(p.created), "voteCount", p.praises.size(), "cardFlag", 0, "firstPhotoSize", size,
                "authenticationType", u.authenticationType, "vipTime", u.vipTime);
        return o("bbs", bbs, "photo", p.media.isEmpty() ? null : p.media, "hxId", u.hxId, "nickname", u.nickName,
                "avatar", u.avatar, "avatarThumbnail", u.avatarThumbnail, "birthday", u.bron, "authentication", u.authenticationType == 2,
                "weimi", u.weimi, "greetings", me.greeted.contains(u.userId), "praiseFlag", p.praises.containsKey(me.userId));
    }
}

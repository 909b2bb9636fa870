package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts of the video and content screens. Global lists: "works" (published videos {id, userid,
 * content, pic, video, proid, kejian, riqi, likes:[uid]}; seeded once from catalogue/works.json,
 * whose authors become users), "comments" ({id, fxid (work), root (top comment, "0" for a top
 * comment), uid, touid, content, likes:[uid]}). Per-user lists: "guanzhu" ({id} the users followed)
 * and "zpfankui" ({id, kind}: reports and "not interested" feedback on works).
 */
public class ContentActs {
    static final String XUZHI = "<p><b>发布须知</b></p><p>1. 请发布原创内容，勿侵犯他人权益。</p>"
            + "<p>2. 关联商品须与视频内容相符。</p>";

    static void register(Router r) {
        r.on(Router.AJAX2, "findlist", q -> {
            String keyword = q.param("keyword") == null ? "" : q.param("keyword").trim();
            JsonArray a = new JsonArray();
            for (JsonObject w : works(q.state())) {
                if (s(w, "content").contains(keyword) && Integer.parseInt(s(w, "kejian")) <= 0) {
                    JsonObject o = work(q.state(), w, null);
                    o.addProperty("nums", String.valueOf(w.getAsJsonArray("likes").size()));
                    a.add(o);
                }
            }
            return Json.ok(Json.obj("list", a));
        });
        for (final String kind : new String[] {"jubaozp", "buxhzp1", "buxhzp2"}) {
            r.on(Router.AJAX2, kind, q -> {
                State.User u = q.user();
                if (u == null) {
                    return Json.notLoggedIn();
                }
                if (find(works(q.state()), q.param("id")) == null) {
                    return Json.fail("作品不存在");
                }
                u.list("zpfankui").add(Json.obj("id", q.param("id"), "kind", kind));
                return Json.ok();
            });
        }
        r.on(Router.AJAX2, "userhomepage", q -> {
            State.User owner = q.state().userById(q.param("id"));
            if (owner == null) {
                return Json.fail("用户不存在");
            }
            State.User viewer = q.user();
            JsonArray zplist = new JsonArray();
            int huozan = 0;
            for (JsonObject w : works(q.state())) {
                if (owner.uid.equals(s(w, "userid"))) {
                    zplist.add(work(q.state(), w, viewer));
                    huozan += w.getAsJsonArray("likes").size();
                }
            }
            return Json.ok(Json.obj("userid", owner.uid, "usernicheng", owner.nickname, "userhead", owner.avatar,
                    "huozan", huozan, "guanzhu", owner.list("guanzhu").size(), "fensi", fans(q.state(), owner.uid).size(),
                    "isguanzhu", viewer != null && follows(viewer, owner.uid) ? 1 : 0, "zplist", zplist));
        });
        r.on(Router.AJAX2, "userhomepage_xh", q -> {
            String id = q.param("id");
            if (q.state().userById(id) == null) {
                return Json.fail("用户不存在");
            }
            JsonArray a = new JsonArray();
            for (JsonObject w : works(q.state())) {
                if (w.getAsJsonArray("likes").contains(Json.tree(id))) {
                    JsonObject o = work(q.state(), w, q.state().userById(id));
                    o.addProperty("nums", String.valueOf(o.get("nums").getAsInt()));
                    JsonArray pic = o.getAsJsonArray("pic");
                    o.addProperty("pic", pic.size() == 0 ? "" : pic.get(0).getAsString());
                    a.add(o);
                }
            }
            return Json.ok(Json.obj("list", a));
        });
        r.on(Router.AJAX2, "userhomepage_gz", q -> people(q, true));
        r.on(Router.AJAX2, "userhomepage_fensi", q -> people(q, false));
        r.onUser(Router.AJAX2, "concern", (q, u) -> {
            String id = q.param("id");
            if (u.uid.equals(id)) {
                return Json.fail("不可关注自己");
            }
            if (q.state().userById(id) == null) {
                return Json.fail("用户不存在");
            }
            JsonObject f = find(u.list("guanzhu"), id);
            if (f == null) {
                u.list("guanzhu").add(Json.obj("id", id));
            } else {
                u.list("guanzhu").remove(f);
            }
            return Json.ok(Json.obj("isguanzhu", f == null ? 1 : 0));
        });
        r.on(Router.AJAX2, "glprolist", q -> {
            if (q.user() == null) {
                return Json.notLoggedIn();
            }
            String keyword = q.param("keyword") == null ? "" : q.param("keyword").trim();
            JsonArray a = new JsonArray();
            for (JsonElement e : q.state().catalogue("mall_products")) {
                JsonObject p = e.getAsJsonObject();
                if (s(p, "title").contains(keyword)) {
                    JsonObject o = new JsonObject();
                    for (String k : "proid title biaoshi bk kucun lirun oldprice pic price rq tj xiaoliang yicontent".split(" ")) {
                        o.addProperty(k, s(p, k));
                    }
                    a.add(o);
                }
            }
            return Json.ok(Json.obj("list", a));
        });
        r.on(Router.AJAX2, "findread", q -> q.user() == null ? Json.notLoggedIn() : Json.ok(Json.obj("content", XUZHI)));
        r.onUser(Router.AJAX2, "findadd", (q, u) -> {
            String video = q.param("video");
            if (video == null || video.isEmpty()) {
                return Json.fail("请上传视频");
            }
            String proid = q.param("proid") == null ? "" : q.param("proid");
            if (!proid.isEmpty() && find(q.state().catalogue("mall_products"), "proid", proid) == null) {
                return Json.fail("商品不存在");
            }
            JsonArray pic = new JsonArray();
            if (q.param("pic") != null && !q.param("pic").isEmpty()) {
                pic.add(q.param("pic"));
            }
            works(q.state()).add(0, Json.obj("id", String.valueOf(q.state().nextId("work")), "userid", u.uid,
                    "content", q.param("content") == null ? "" : q.param("content"), "pic", pic, "video", video,
                    "proid", proid, "kejian", String.valueOf(q.intParam("kejian", -1)), "riqi", now(), "likes", new JsonArray()));
            return Json.ok();
        });
        r.onUser(Router.AJAX2, "findplaylike", (q, u) -> {
            JsonObject target = find(works(q.state()), q.param("id"));
            String plid = q.param("plid");
            if (target != null && plid != null && !plid.isEmpty()) {
                target = find(q.state().global("comments"), plid);
                if (target != null && !s(target, "fxid").equals(q.param("id"))) {
                    target = null;
                }
            }
            if (target == null) {
                return Json.fail("作品不存在");
            }
            JsonArray likes = target.getAsJsonArray("likes");
            if (!likes.remove(Json.tree(u.uid))) {
                likes.add(u.uid);
            }
            return Json.ok(Json.obj("nums", likes.size()));
        });
        r.onUser(Router.AJAX2, "findplaysay", (q, u) -> {
            String id = q.param("id");
            String content = q.param("content") == null ? "" : q.param("content").trim();
            String plid = q.param("plid") == null || q.param("plid").isEmpty() ? "0" : q.param("plid");
            JsonObject to = "0".equals(plid) ? null : find(q.state().global("comments"), plid);
            if (find(works(q.state()), id) == null || (!"0".equals(plid) && (to == null || !s(to, "fxid").equals(id)))) {
                return Json.fail("作品不存在");
            }
            if (content.isEmpty()) {
                return Json.fail("请输入您的评论");
            }
            String root = to == null ? "0" : "0".equals(s(to, "root")) ? s(to, "id") : s(to, "root");
            q.state().global("comments").add(Json.obj("id", String.valueOf(q.state().nextId("comment")), "fxid", id,
                    "root", root, "uid", u.uid, "touid", to == null ? "" : s(to, "uid"), "content", content, "likes", new JsonArray()));
            return Json.ok();
        });
        r.on(Router.AJAX2, "findplaylist", q -> {
            String id = q.param("id");
            if (find(works(q.state()), id) == null) {
                return Json.fail("作品不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : q.state().global("comments")) {
                if (id.equals(s(c, "fxid")) && "0".equals(s(c, "root"))) {
                    JsonObject o = comment(q.state(), c);
                    JsonArray replies = new JsonArray();
                    for (JsonObject rc : q.state().global("comments")) {
                        if (s(c, "id").equals(s(rc, "root"))) {
                            JsonObject ro = comment(q.state(), rc);
                            State.User to = q.state().userById(s(rc, "touid"));
                            ro.addProperty("tonicheng", to == null ? "" : to.nickname);
                            replies.add(ro);
                        }
                    }
                    o.add("xiajipinglun", replies);
                    list.add(o);
                }
            }
            return Json.ok(Json.obj("list", list));
        });
        r.on(Router.AJAX, "findlist", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : q.state().catalogue("articles")) {
                a.add(e);
            }
            return Json.ok(Json.obj("list", a));
        });
    }

    /** The works, newest first; seeded on first use from catalogue/works.json. */
    public static List<JsonObject> works(State state) {
        // The state's lock, which the server holds while a handler runs: a test thread may call this too.
        synchronized (state) {
            return seededWorks(state);
        }
    }

    private static List<JsonObject> seededWorks(State state) {
        List<JsonObject> works = state.global("works");
        if (state.global("works_seeded").isEmpty()) {
            state.global("works_seeded").add(new JsonObject());
            for (JsonElement e : state.catalogue("works")) {
                JsonObject seed = e.getAsJsonObject();
                State.User author = state.userByPhone(s(seed, "phone"));
                if (author == null) {
                    author = state.createUser(s(seed, "phone"));
                    author.nickname = s(seed, "nickname");
                    author.avatar = s(seed, "avatar");
                }
                works.add(0, Json.obj("id", String.valueOf(state.nextId("work")), "userid", author.uid,
                        "content", s(seed, "content"), "pic", seed.get("pic").deepCopy(), "video", s(seed, "video"),
                        "proid", s(seed, "proid"), "kejian", "0", "riqi", now(), "likes", new JsonArray()));
            }
        }
        return works;
    }

    /** A work as the lists show it: author, like count, comment count, cover and linked product. */
    private static JsonObject work(State state, JsonObject w, State.User viewer) {
        State.User author = state.userById(s(w, "userid"));
        JsonArray glprolist = new JsonArray();
        JsonObject p = find(state.catalogue("mall_products"), "proid", s(w, "proid"));
        if (p != null) {
            glprolist.add(Json.obj("proid", s(p, "proid"), "pic", s(p, "pic"), "price", s(p, "price"), "title", s(p, "title")));
        }
        int comments = 0;
        for (JsonObject c : state.global("comments")) {
            if (s(w, "id").equals(s(c, "fxid"))) {
                comments++;
            }
        }
        JsonArray likes = w.getAsJsonArray("likes");
        return Json.obj("id", s(w, "id"), "userid", s(w, "userid"), "userhead", author == null ? "" : author.avatar,
                "video", s(w, "video"), "nums", likes.size(), "nums2", String.valueOf(comments),
                "isdianzan", viewer != null && likes.contains(Json.tree(viewer.uid)) ? 1 : 0,
                "pic", w.get("pic").deepCopy(), "glprolist", glprolist);
    }

    private static JsonObject comment(State state, JsonObject c) {
        State.User u = state.userById(s(c, "uid"));
        return Json.obj("id", s(c, "id"), "fxid", s(c, "fxid"), "content", s(c, "content"),
                "userhead", u == null ? "" : u.avatar, "usernicheng", u == null ? "" : u.nickname,
                "nums", c.getAsJsonArray("likes").size());
    }

    /** userhomepage_gz (follows of id) and userhomepage_fensi (fans of id), with suggested users. */
    private static String people(Request q, boolean follows) {
        State.User viewer = q.user();
        if (viewer == null) {
            return Json.notLoggedIn();
        }
        State.User owner = q.state().userById(q.param("id"));
        if (owner == null) {
            return Json.fail("用户不存在");
        }
        List<State.User> list = new ArrayList<>();
        if (follows) {
            for (JsonObject f : owner.list("guanzhu")) {
                list.add(q.state().userById(s(f, "id")));
            }
        } else {
            list = fans(q.state(), owner.uid);
        }
        JsonArray a = new JsonArray();
        for (State.User u : list) {
            a.add(person(viewer, u));
        }
        JsonArray cai = new JsonArray();
        for (State.User u : q.state().users()) {
            if (!u.uid.equals(viewer.uid) && !u.uid.equals(owner.uid) && !follows(viewer, u.uid)) {
                cai.add(person(viewer, u));
            }
        }
        return Json.ok(Json.obj("list", a, "cailist", cai));
    }

    private static JsonObject person(State.User viewer, State.User u) {
        return Json.obj("id", u.uid, "userhead", u.avatar, "userid", u.uid, "usernicheng", u.nickname,
                "isguanzhu", follows(viewer, u.uid) ? 1 : 0);
    }

    private static List<State.User> fans(State state, String uid) {
        List<State.User> fans = new ArrayList<>();
        for (State.User u : state.users()) {
            if (follows(u, uid)) {
                fans.add(u);
            }
        }
        return fans;
    }

    private static boolean follows(State.User u, String uid) {
        return find(u.list("guanzhu"), uid) != null;
    }

    private static JsonObject find(Iterable<? extends JsonElement> list, String id) {
        return find(list, "id", id);
    }

    private static JsonObject find(Iterable<? extends JsonElement> list, String key, String value) {
        for (JsonElement e : list) {
            if (value != null && value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

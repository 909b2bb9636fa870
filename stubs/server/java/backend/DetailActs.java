package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Acts of the product details of the shopping platforms (Taobao, PDD, Kaola, VIP shop): the item
 * with the user's commission shares, level, favourite flag and invite code, recommendations, the
 * user's promotion link, a PDD shop's goods; the favourites toggle, the notice strip of a product
 * (global list "pronotices" {proid, pt, uid, types}); the upgrade centre (quanyi1/2/3) and the gift
 * pack (libao, catalogue/libao.json: upgrade packages {proid of a mall product, jibie}). The goods
 * are those of catalogue/taobao|pdd|kaola|wph.json, found by id. Per user it keeps "favorites"
 * {id, goodsid, pt, pic, title, zhekou, price, quan, yongjin, salesnum, mallname}.
 */
class DetailActs {
    static final int LIKE = 6;
    static final String[] LEVELS = {"普通会员", "赞粉", "赞客", "赞商"};
    /** The notice text of pronoticeadd types 1 share, 2 buy, 3 open the app, 4 favourite. */
    static final String[] NOTICES = {"", "分享了这件商品", "购买了这件商品", "正在查看这件商品", "收藏了这件商品"};

    static void register(Router r) {
        r.on(Router.TBAPI, "Getgoodsdetail", q -> {
            String id = q.param("num_iids");
            JsonObject item = find(q, "taobao", "item_id", id);
            JsonArray items = new JsonArray();
            if (item != null) {
                items.add(Json.obj("title", item.get("title"), "zk_final_price", s(item, "zk_final_price"),
                        "nick", s(item, "nick"), "volume", item.get("volume"), "pict_url", url(s(item, "pict_url")),
                        "presale_start_time", 0, "presale_end_time", 0,
                        "small_images", Json.obj("string", images(item, "small_images", "pict_url"))));
            }
            return reply(q, "2", id, item, Json.obj("results", Json.obj("n_tbk_item", items)));
        });
        r.on(Router.TBAPI, "Getyourlike", q -> {
            if (find(q, "taobao", "item_id", q.param("item_id")) == null) {
                return Json.fail("内部服务出错");
            }
            JsonObject o = rates(q);
            o.addProperty("userjibie", level(user(q)));
            o.add("data", Json.obj("result_list", Json.obj("map_data", others(q, "taobao", "item_id", q.param("item_id")))));
            return Json.str(o);
        });
        r.on(Router.TBAPI, "Getgoodspromurl", q -> {
            String id = q.param("num_iids");
            String url = q.param("url");
            if (find(q, "taobao", "item_id", id) == null || url == null || url.isEmpty()) {
                return Json.fail("参数错误");
            }
            String code = code(q, id);
            return Json.ok(Json.obj("data", Json.obj("model", url + (url.contains("?") ? "&" : "?") + "relation_id=" + code,
                    "password_simple", "￥" + code + "￥")));
        });

        r.on(Router.PDDAPI, "Getgoodsdetail", q -> {
            String id = q.param("pid");
            JsonObject item = find(q, "pdd", "goods_id", id);
            JsonArray items = new JsonArray();
            if (item != null) {
                JsonObject d = Json.obj("goods_name", item.get("goods_name"), "mall_id", item.get("mall_id"), "mall_name", s(item, "mall_name"),
                        "sales_tip", s(item, "sales_tip"), "lgst_txt", s(item, "lgst_txt"), "desc_txt", s(item, "desc_txt"),
                        "serv_txt", s(item, "serv_txt"), "goods_gallery_urls", images(item, "goods_gallery_urls", "goods_thumbnail_url"));
                for (String k : new String[] {"min_group_price", "min_normal_price", "coupon_discount", "coupon_start_time", "coupon_end_time", "promotion_rate"}) {
                    d.addProperty(k, item.has(k) ? item.get(k).getAsLong() : 0);
                }
                items.add(d);
            }
            return reply(q, "1", id, item, Json.obj("goods_detail_response", Json.obj("goods_details", items)));
        });
        r.on(Router.PDDAPI, "Getpdgoods", q -> {
            JsonArray list = others(q, "pdd", "goods_id", q.param("goods_ids"));
            JsonObject o = rates(q);
            o.addProperty("state", !list.isEmpty());
            o.add("data", Json.obj("goods_basic_detail_response", Json.obj("list", list)));
            return Json.str(o);
        });
        r.on(Router.PDDAPI, "Getgoodspromurl", q -> {
            String id = q.param("gid");
            JsonArray list = new JsonArray();
            if (find(q, "pdd", "goods_id", id) != null) {
                String query = "goods_id=" + id + "&pid=" + code(q, id);
                String web = "https://mobile.pinduoduo.example/duo_coupon_landing.html?" + query;
                list.add(Json.obj("mobile_url", web, "mobile_short_url", web, "we_app_web_view_url", web, "url", web,
                        "short_url", web, "schema_url", "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?" + query,
                        "we_app_web_view_short_url", web));
            }
            return Json.str(Json.obj("state", !list.isEmpty(), "data",
                    Json.obj("goods_promotion_url_generate_response", Json.obj("goods_promotion_url_list", list))));
        });
        r.on(Router.PDDAPI, "Getshopgoods", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : q.state().catalogue("pdd")) {
                if (s(e.getAsJsonObject(), "mall_id").equals(q.param("cid"))) {
                    list.add(e);
                }
            }
            return Json.str(Json.obj("state", !list.isEmpty(), "data", Json.obj("goods_info_list_response", Json.obj("goods_list", list))));
        });

        r.on(Router.KAOLAAPI, "Getgoodsdetail", q -> {
            String id = q.param("goodsIds");
            JsonObject item = find(q, "kaola", "goodsId", id);
            JsonArray items = new JsonArray();
            String link = "";
            if (item != null) {
                JsonObject d = item.deepCopy();
                JsonObject base = d.getAsJsonObject("baseInfo");
                base.add("detailImgList", images(base, "detailImgList", null));
                if (!d.has("commissionInfo")) {
                    d.add("commissionInfo", Json.obj("commissionRate", 0));
                }
                link = (item.has("linkInfo") ? s(item.getAsJsonObject("linkInfo"), "goodsDetailUrl") : "https://goods.kaola.example/product/" + id + ".html")
                        + "?zkTargetId=" + code(q, id);
                d.add("linkInfo", Json.obj("goodsDetailUrl", link, "goodsPCUrl", link, "miniShareUrl", link, "shareUrl", link, "shortShareUrl", link));
                items.add(d);
            }
            JsonObject o = reply(q, "4", id, item);
            o.addProperty("laqikaolaurl", item == null ? "" : "kaola://product/" + id + "?zkTargetId=" + code(q, id));
            o.add("data", items);
            return Json.str(o);
        });
        r.on(Router.KAOLAAPI, "Getyourlike", q -> {
            JsonArray list = new JsonArray();
            String title = q.param("item_title");
            for (JsonElement e : q.state().catalogue("kaola")) {
                if (list.size() < LIKE && title != null && !title.isEmpty()
                        && !title.equals(s(e.getAsJsonObject().getAsJsonObject("baseInfo"), "goodsTitle"))) {
                    list.add(e);
                }
            }
            JsonObject o = rates(q);
            o.addProperty("state", !list.isEmpty());
            o.add("data", Json.obj("dataList", list));
            return Json.str(o);
        });

        r.on(Router.WPHAPI, "Getgoodsdetail", q -> {
            String id = q.param("goodsIds");
            JsonObject item = find(q, "wph", "goodsId", id);
            JsonArray items = new JsonArray();
            if (item != null) {
                JsonObject d = item.deepCopy();
                d.add("goodsCarouselPictures", images(item, "goodsCarouselPictures", "goodsThumbUrl"));
                d.add("goodsDetailPictures", images(item, "goodsDetailPictures", "goodsThumbUrl"));
                if (!d.has("storeInfo")) {
                    d.add("storeInfo", Json.obj("storeId", "", "storeName", s(item, "brandName")));
                }
                items.add(d);
            }
            JsonObject o = reply(q, "5", id, item);
            o.add("data", items);
            return Json.str(o);
        });
        r.on(Router.WPHAPI, "Getyourlike", q -> {
            JsonArray list = others(q, "wph", "goodsId", q.param("goodsIds"));
            JsonObject o = rates(q);
            o.addProperty("state", !list.isEmpty());
            o.add("data", Json.obj("goodsInfoList", list));
            return Json.str(o);
        });
        r.on(Router.WPHAPI, "Getgoodspromurl", q -> {
            String id = q.param("goodsIds");
            JsonArray list = new JsonArray();
            if (find(q, "wph", "goodsId", id) != null) {
                String url = "https://t.vip.example/" + id + "?chl=" + code(q, id);
                list.add(Json.obj("deeplinkUrl", "vipshop://showGoodsDetail?goodsId=" + id + "&chl=" + code(q, id), "url", url, "longUrl", url));
            }
            return Json.str(Json.obj("state", !list.isEmpty(), "data", Json.obj("urlInfoList", list)));
        });

        r.onUser(Router.AJAX2, "favoriteproduct", (q, u) -> {
            String goodsid = q.param("goodsid");
            String pt = q.param("pt");
            if (goodsid == null || goodsid.isEmpty() || pt == null || pt.isEmpty()) {
                return Json.fail("参数错误");
            }
            JsonObject f = favorite(u, pt, goodsid);
            if (f != null) {
                u.list("favorites").remove(f);
                return Json.str(Json.obj("state", true, "msg", "取消收藏成功"));
            }
            f = Json.obj("id", String.valueOf(q.state().nextId("favorite")), "goodsid", goodsid, "pt", pt);
            for (String k : new String[] {"pic", "title", "zhekou", "price", "quan", "yongjin", "salesnum", "mallname"}) {
                f.addProperty(k, q.param(k) == null ? "" : q.param(k));
            }
            u.list("favorites").add(f);
            return Json.str(Json.obj("state", true, "msg", "收藏成功"));
        });
        r.onUser(Router.AJAX2, "pronoticeadd", (q, u) -> {
            int types = q.intParam("types", 0);
            if (q.param("proid") == null || q.param("pt") == null || types < 1 || types >= NOTICES.length) {
                return Json.fail("参数错误");
            }
            q.state().global("pronotices").add(Json.obj("proid", q.param("proid"), "pt", q.param("pt"), "uid", u.uid, "types", types));
            return Json.ok();
        });
        r.on(Router.AJAX, "pronoticelist", q -> {
            JsonArray list = new JsonArray();
            List<JsonObject> all = q.state().global("pronotices");
            for (int i = all.size() - 1; i >= 0 && list.size() < 20; i--) {
                JsonObject n = all.get(i);
                State.User who = q.state().userById(s(n, "uid"));
                if (who != null && s(n, "proid").equals(q.param("proid")) && s(n, "pt").equals(q.param("pt"))) {
                    list.add(Json.obj("content", NOTICES[n.get("types").getAsInt()], "nicheng", who.nickname, "userhead", who.avatar));
                }
            }
            boolean ok = q.param("proid") != null && q.param("pt") != null;
            return Json.str(Json.obj("state", ok, "msg", ok ? "" : "参数错误", "data", Json.obj("list", list)));
        });

        r.on(Router.AJAX2, "libao", q -> {
            if (q.user() == null) {
                return Json.notLoggedIn();
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : q.state().catalogue("libao")) {
                JsonObject p = mall(q, s(e.getAsJsonObject(), "proid"));
                JsonObject o = new JsonObject();
                for (String k : MallActs.SUMMARY) {
                    o.add(k, p.get(k));
                }
                list.add(o);
            }
            return Json.ok(Json.obj("list", list));
        });
        for (int t = 1; t <= 3; t++) {
            final int type = t;
            r.on(Router.AJAX2, "quanyi" + t, q -> {
                State.User u = q.user();
                if (u == null) {
                    return Json.notLoggedIn();
                }
                return Json.ok(Json.obj("nicheng", u.nickname, "jibie", LEVELS[level(u) + 1], "userhead", u.avatar,
                        "array1", benefits(type), "array2", tasks(q, u, type)));
            });
        }
    }

    /** The benefits of level type (1 赞粉, 2 赞客, 3 赞商), from its commission rate. */
    private static JsonArray benefits(int type) {
        String pct = Math.round(Double.parseDouble(MallActs.RATES[type]) * 100) + "%";
        JsonArray a = new JsonArray();
        a.add(Json.obj("txt1", "自购省钱", "txt2", "自购返佣" + pct, "pic", ""));
        a.add(Json.obj("txt1", "分享赚钱", "txt2", "分享佣金" + pct, "pic", ""));
        a.add(Json.obj("txt1", LEVELS[type] + "标识", "txt2", "专属身份", "pic", ""));
        return a;
    }

    /** The upgrade tasks of level type with the user's progress, one list per way to upgrade. */
    private static JsonArray tasks(Request q, State.User u, int type) {
        JsonArray ways = new JsonArray();
        int received = 0;
        for (JsonObject o : u.list("orders")) {
            if (!s(o, "shouhuotime").isEmpty()) {
                received++;
            }
        }
        if (type == 1) {
            ways.add(way("升级赞粉", task("完成微信授权", u.openid == null || u.openid.isEmpty() ? 0 : 1, 1),
                    task("完善个人资料", u.avatar.isEmpty() ? 0 : 1, 1), task("导购商城自购收货订单一笔", received, 1)));
        } else if (type == 2) {
            ways.add(way("方式一", task("邀请一级赞粉10人", team(q, u, 0, false), 10), task("导购商城自购收货订单10笔", received, 10)));
            ways.add(way("方式二", task("购买1单赞客升级产品", bought(q, u, 1), 1)));
        } else {
            ways.add(way("方式一", task("邀请一级赞客10人", team(q, u, 1, false), 10), task("团队赞客10人", team(q, u, 1, true), 10)));
            ways.add(way("方式二", task("购买1单赞商升级产品", bought(q, u, 2), 1)));
        }
        return ways;
    }

    private static JsonArray way(String name, JsonObject... tasks) {
        JsonArray content = new JsonArray();
        for (JsonObject t : tasks) {
            content.add(t);
        }
        JsonArray a = new JsonArray();
        a.add(Json.obj("name", name, "content", content));
        return a;
    }

    private static JsonObject task(String txt, int complete, int need) {
        return Json.obj("txt", txt, "complete", complete, "need", need, "baifenbi", Math.min(100, complete * 100 / need));
    }

    /** Users invited by u (and, for the whole team, by them in turn) of at least that level. */
    private static int team(Request q, State.User u, int level, boolean whole) {
        int n = 0;
        for (State.User m : q.state().users()) {
            if (u.uid.equals(m.inviterUid)) {
                n += (m.level >= level ? 1 : 0) + (whole ? team(q, m, level, true) : 0);
            }
        }
        return n;
    }

    /** Paid mall orders of u holding an upgrade package of that level. */
    private static int bought(Request q, State.User u, int level) {
        int n = 0;
        for (JsonObject o : u.list("orders")) {
            if (o.has("prolist") && !"待付款".equals(s(o, "ztname"))) {
                for (JsonElement p : o.getAsJsonArray("prolist")) {
                    JsonObject pack = find(q, "libao", "proid", s(p.getAsJsonObject(), "proid"));
                    if (pack != null && s(pack, "jibie").equals(String.valueOf(level))) {
                        n++;
                    }
                }
            }
        }
        return n;
    }

    private static State.User user(Request q) {
        return q.state().userById(q.param("uid"));
    }

    private static int level(State.User u) {
        return u == null ? -1 : Math.max(-1, Math.min(2, u.level));
    }

    /** {state, yongjinbili, shengjihouyongjinbili}: the user's commission share now and after the next level. */
    private static JsonObject rates(Request q) {
        int level = level(user(q));
        return Json.obj("state", true, "yongjinbili", MallActs.RATES[level + 1], "shengjihouyongjinbili", MallActs.RATES[Math.min(level + 2, 3)]);
    }

    /** A detail reply: the rates, level, favourite flag and invite code (lma) of the user. */
    private static JsonObject reply(Request q, String pt, String id, JsonObject item) {
        State.User u = user(q);
        JsonObject o = rates(q);
        if (item == null) {
            o.addProperty("state", false);
            o.addProperty("msg", "商品不存在");
        }
        o.addProperty("userjibie", String.valueOf(level(u)));
        o.addProperty("is_favorite", u != null && favorite(u, pt, id) != null ? "1" : "0");
        o.addProperty("lma", u == null ? 0 : Long.parseLong(u.inviteCode));
        return o;
    }

    private static String reply(Request q, String pt, String id, JsonObject item, JsonObject data) {
        JsonObject o = reply(q, pt, id, item);
        o.add("data", data);
        return Json.str(o);
    }

    private static JsonObject favorite(State.User u, String pt, String goodsid) {
        for (JsonObject f : u.list("favorites")) {
            if (s(f, "pt").equals(pt) && s(f, "goodsid").equals(goodsid)) {
                return f;
            }
        }
        return null;
    }

    /** The user's promotion code for a product: a stable text from the invite code and the id. */
    private static String code(Request q, String id) {
        State.User u = user(q);
        return Long.toString(Math.abs(((u == null ? "" : u.inviteCode) + ":" + id).hashCode()), 36).toUpperCase();
    }

    private static JsonObject find(Request q, String catalogue, String key, String value) {
        for (JsonElement e : q.state().catalogue(catalogue)) {
            if (value != null && s(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject mall(Request q, String proid) {
        return find(q, "mall_products", "proid", proid);
    }

    /** Up to LIKE goods of the catalogue other than the one of that id; none for an unknown id. */
    private static JsonArray others(Request q, String catalogue, String key, String id) {
        JsonArray a = new JsonArray();
        for (JsonElement e : q.state().catalogue(catalogue)) {
            if (a.size() < LIKE && !s(e.getAsJsonObject(), key).equals(id) && find(q, catalogue, key, id) != null) {
                a.add(e);
            }
        }
        return a;
    }

    /** The item's image list of that key, or else its one picture of key single; never null. */
    private static JsonArray images(JsonObject item, String key, String single) {
        JsonArray a = new JsonArray();
        if (item.has(key)) {
            for (JsonElement e : item.getAsJsonArray(key)) {
                a.add(url(e.getAsString()));
            }
        } else if (single != null && item.has(single)) {
            a.add(url(s(item, single)));
        }
        return a;
    }

    /** "//host/x.jpg" as "https://host/x.jpg". */
    private static String url(String s) {
        return s.startsWith("//") ? "https:" + s : s;
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Home tab acts: the category tabs, goods lists and searches of the shopping platforms (Taobao
 * tbapi, PDD pddapi, Kaola kaolaapi, VIP shop wphapi), the home banners, icon grid and search
 * tabs, and the search history. The goods are catalogue/taobao|pdd|kaola|wph.json, each good
 * tagged with its category (PDD: opt_id, and theme_id for a banner theme); tabs, banners, the
 * grid, Taobao activities and hot keywords are catalogue/home.json (by "kind"). Per user it keeps
 * "searches" {id, title, pt} (pt 1 PDD, 2 Taobao, 4 Kaola, 5 VIP shop), newest first.
 */
class HomeActs {
    static final int PAGE = 20;

    static void register(Router r) {
        r.on(Router.TBAPI, "Getfenlei", q -> tabs(q, 2));
        r.on(Router.PDDAPI, "Getfenlei", q -> tabs(q, 1));
        r.on(Router.KAOLAAPI, "Getfenlei", q -> tabs(q, 4));
        r.on(Router.WPHAPI, "Getfenlei", q -> tabs(q, 5));

        r.on(Router.TBAPI, "Getgoods", q -> {
            String id = q.param("material_id");
            if (empty(id)) {
                return Json.fail("缺少类目");
            }
            List<JsonObject> goods = of(q, "taobao", "category", id);
            return taobao(q, page(goods, q.intParam("page_no", 1), q.intParam("page_size", PAGE)));
        });
        r.on(Router.TBAPI, "Getsearch", q -> {
            String kw = q.param("q");
            if (empty(kw)) {
                return Json.fail("请输入搜索内容");
            }
            remember(q, kw, 2);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : page(matching(q, "taobao", kw, "title", "short_title"), q.intParam("page_no", 1), q.intParam("page_size", PAGE))) {
                // The search reply's rate is in hundredths of a percent and its pictures are full URLs.
                JsonObject o = g.deepCopy();
                o.addProperty("commission_rate", String.valueOf(Math.round(g.get("commission_rate").getAsDouble() * 100)));
                o.addProperty("pict_url", "https:" + s(g, "pict_url"));
                found.add(o);
            }
            return taobao(q, found);
        });
        r.on(Router.TBAPI, "Getactivity", q -> {
            JsonObject a = home(q, "activity", "id", q.param("activity_material_id"));
            if (a == null) {
                return Json.fail("活动不存在");
            }
            return Json.ok(Json.obj("data", Json.obj("click_url", a.get("click_url"))));
        });

        r.on(Router.PDDAPI, "Getgoods", q -> {
            String id = q.param("opt_id");
            if (empty(id)) {
                return Json.fail("缺少类目");
            }
            List<JsonObject> goods = of(q, "pdd", "opt_id", id);
            sortPdd(goods, q.intParam("sort_type", 0));
            return pdd(q, "goods_search_response", page(goods, q.intParam("page", 1), q.intParam("page_size", PAGE)));
        });
        r.on(Router.PDDAPI, "Getthemegoods", q -> {
            String id = q.param("theme_id");
            if (empty(id)) {
                return Json.fail("缺少主题");
            }
            return pdd(q, "theme_list_get_response", of(q, "pdd", "theme_id", id));
        });
        r.on(Router.PDDAPI, "Getsearch", q -> {
            String kw = q.param("keyword");
            if (empty(kw)) {
                return Json.fail("请输入搜索内容");
            }
            State.User u = remember(q, kw, 1);
            JsonObject o = rates(q);
            // A known user has authorised the app on PDD (beian 1); others get the authorisation link.
            o.addProperty("beian", u == null ? 0 : 1);
            String auth = "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?__page=auth&pid=zanbala&uid=" + (u == null ? "" : u.uid);
            JsonArray goods = array(page(matching(q, "pdd", kw, "goods_name", "goods_desc"), q.intParam("page", 1), q.intParam("page_size", PAGE)));
            o.add("data", Json.obj("goods_search_response", Json.obj("goods_list", goods),
                    "rp_promotion_url_generate_response", Json.obj("url_list", u == null ? array(Json.obj("schema_url", auth)) : new JsonArray())));
            return Json.str(o);
        });

        r.on(Router.KAOLAAPI, "Getgoods", q -> {
            String id = q.param("opt_id");
            if (empty(id)) {
                return Json.fail("缺少类目");
            }
            JsonObject o = rates(q);
            o.addProperty("userjibie", level(user(q)));
            o.add("data", array(page(of(q, "kaola", "category", id), q.intParam("pageIndex", 1), q.intParam("pageSize", PAGE))));
            return Json.str(o);
        });
        r.on(Router.KAOLAAPI, "Getsearch", q -> {
            String kw = q.param("keyword");
            if (empty(kw)) {
                return Json.fail("请输入搜索内容");
            }
            remember(q, kw, 4);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : q.state().catalogue("kaola")) {
                JsonObject base = e.getAsJsonObject().getAsJsonObject("baseInfo");
                if (s(base, "goodsTitle").contains(kw) || s(base, "goodsSubTitle").contains(kw)) {
                    found.add(e.getAsJsonObject());
                }
            }
            JsonObject o = rates(q);
            o.add("data", Json.obj("dataList", array(page(found, q.intParam("pageIndex", 1), q.intParam("pageSize", PAGE)))));
            return Json.str(o);
        });

        r.on(Router.WPHAPI, "Getgoods", q -> {
            String id = q.param("opt_id");
            if (empty(id)) {
                return Json.fail("缺少类目");
            }
            return wph(q, page(of(q, "wph", "category", id), q.intParam("pageIndex", 1), q.intParam("pageSize", PAGE)));
        });
        r.on(Router.WPHAPI, "Getsearch", q -> {
            String kw = q.param("keyword");
            if (empty(kw)) {
                return Json.fail("请输入搜索内容");
            }
            remember(q, kw, 5);
            return wph(q, page(matching(q, "wph", kw, "goodsName", "brandName"), q.intParam("page", 1), q.intParam("page_size", PAGE)));
        });

        r.on(Router.AJAX2, "index_lead", q -> Json.ok(Json.obj("list", kind(q, "banner"))));
        r.on(Router.AJAX2, "index_set2", q -> Json.ok(Json.obj("list", kind(q, "grid"))));
        r.on(Router.AJAX2, "index_set1", q -> Json.ok(Json.obj("list", kind(q, "searchtab"))));

        r.on(Router.AJAX2, "mysearchlist", q -> {
            String pt = q.param("pt");
            if (empty(pt)) {
                return Json.fail("缺少平台");
            }
            JsonArray list = new JsonArray();
            State.User u = q.user();
            if (u != null) {
                for (JsonObject o : u.list("searches")) {
                    if (s(o, "pt").equals(pt)) {
                        list.add(Json.obj("id", o.get("id"), "title", o.get("title")));
                    }
                }
            }
            JsonArray hot = new JsonArray();
            for (JsonObject o : kind(q, "hot")) {
                if (s(o, "pt").equals(pt)) {
                    hot.add(Json.obj("title", o.get("title")));
                }
            }
            return Json.ok(Json.obj("list", list, "list2", hot));
        });
        r.onUser(Router.AJAX2, "mysearchdelall", (q, u) -> {
            String pt = q.param("pt");
            for (JsonObject o : u.list("searches")) {
                if (empty(pt) || s(o, "pt").equals(pt)) {
                    u.list("searches").remove(o);
                }
            }
            return Json.ok();
        });
        r.onUser(Router.AJAX2, "mysearchdelone", (q, u) -> {
            for (JsonObject o : u.list("searches")) {
                if (s(o, "id").equals(q.param("id"))) {
                    u.list("searches").remove(o);
                    return Json.ok();
                }
            }
            return Json.fail("记录不存在");
        });
    }

    /** The category tabs of platform pt: {data:{list:[{name, apiurl}]}}. */
    private static String tabs(Request q, int pt) {
        JsonArray list = new JsonArray();
        for (JsonObject o : kind(q, "category")) {
            if (o.get("pt").getAsInt() == pt) {
                list.add(Json.obj("name", o.get("name"), "apiurl", o.get("apiurl")));
            }
        }
        return Json.ok(Json.obj("list", list));
    }

    private static String taobao(Request q, List<JsonObject> goods) {
        JsonObject o = rates(q);
        o.addProperty("userjibie", level(user(q)));
        o.add("data", Json.obj("result_list", Json.obj("map_data", array(goods))));
        return Json.str(o);
    }

    private static String pdd(Request q, String response, List<JsonObject> goods) {
        JsonObject o = rates(q);
        o.add("data", Json.obj(response, Json.obj("goods_list", array(goods), "total_count", goods.size())));
        return Json.str(o);
    }

    private static String wph(Request q, List<JsonObject> goods) {
        JsonObject o = rates(q);
        o.add("data", Json.obj("goodsInfoList", array(goods)));
        return Json.str(o);
    }

    /** PDD sort_type: 6 sales, 8 coupon (both high first), 9 / 10 price after coupon up / down; else as listed. */
    private static void sortPdd(List<JsonObject> goods, int sort) {
        Comparator<JsonObject> c = null;
        if (sort == 6) {
            c = Comparator.comparingDouble(g -> -sales(s(g, "sales_tip")));
        } else if (sort == 8) {
            c = Comparator.comparingInt(g -> -g.get("coupon_discount").getAsInt());
        } else if (sort == 9 || sort == 10) {
            c = Comparator.comparingInt(g -> (sort == 9 ? 1 : -1) * (g.get("min_group_price").getAsInt() - g.get("coupon_discount").getAsInt()));
        }
        if (c != null) {
            goods.sort(c);
        }
    }

    /** "3200", "1.2万", "10万+" as a number. */
    private static double sales(String tip) {
        String t = tip.replace("+", "");
        double f = t.endsWith("万") ? 10000 : 1;
        try {
            return Double.parseDouble(t.replace("万", "")) * f;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Keeps the keyword at the top of the user's (by uid) history of platform pt; returns the user. */
    private static State.User remember(Request q, String kw, int pt) {
        State.User u = user(q);
        if (u != null) {
            for (JsonObject o : u.list("searches")) {
                if (s(o, "pt").equals(String.valueOf(pt)) && s(o, "title").equals(kw)) {
                    u.list("searches").remove(o);
                }
            }
            u.list("searches").add(0, Json.obj("id", String.valueOf(q.state().nextId("search")), "title", kw, "pt", String.valueOf(pt)));
        }
        return u;
    }

    /** Page no (from 1) of size n. */
    private static List<JsonObject> page(List<JsonObject> all, int no, int n) {
        int from = Math.max(0, (no - 1) * n);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + Math.max(n, 0), all.size())));
    }

    private static List<JsonObject> of(Request q, String catalogue, String key, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : q.state().catalogue(catalogue)) {
            if (s(e.getAsJsonObject(), key).equals(value)) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    /** The goods whose text under one of the keys contains the keyword. */
    private static List<JsonObject> matching(Request q, String catalogue, String kw, String... keys) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : q.state().catalogue(catalogue)) {
            for (String k : keys) {
                if (s(e.getAsJsonObject(), k).contains(kw)) {
                    l.add(e.getAsJsonObject());
                    break;
                }
            }
        }
        return l;
    }

    /** The home.json entries of that kind, without the kind. */
    private static List<JsonObject> kind(Request q, String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : q.state().catalogue("home")) {
            if (s(e.getAsJsonObject(), "kind").equals(kind)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.remove("kind");
                l.add(o);
            }
        }
        return l;
    }

    private static JsonObject home(Request q, String kind, String key, String value) {
        for (JsonObject o : kind(q, kind)) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static State.User user(Request q) {
        return q.state().userById(q.param("uid"));
    }

    private static int level(State.User u) {
        return u == null ? -1 : Math.max(-1, Math.min(2, u.level));
    }

    /** {state, yongjinbili, shengjihouyongjinbili}: the user's (by uid) commission share now and after the next level. */
    private static JsonObject rates(Request q) {
        int level = level(user(q));
        return Json.obj("state", true, "yongjinbili", MallActs.RATES[level + 1], "shengjihouyongjinbili", MallActs.RATES[Math.min(level + 2, 3)]);
    }

    private static JsonArray array(Iterable<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) {
            a.add(e);
        }
        return a;
    }

    private static JsonArray array(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }
}

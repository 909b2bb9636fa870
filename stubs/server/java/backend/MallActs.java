/*
 * Registers mall actions on the Router. Each handler reads the product catalogue through products,
 * product and find, and keeps the user's cart, orders, searches and notice reads as mutable JSON
 * lists. addcart merges a row with a matching product and specs by adding to its num, and cartlist
 * joins each row with its catalogue product. comorderone turns either one product or a comma-led
 * list of cart row ids into an unpaid order, totalled with BigDecimal, and then drops those rows
 * from the cart. wxpay accepts only an order whose zt is "1" and whose total equals allprice. It
 * stores the prepay on the order once and re-signs it on each call with a fresh nonce and
 * timestamp.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Mall acts: categories, banners, flash-sale slots and product lists of the own mall, search,
 * product detail and reviews, the cart, the order confirmation (default address, order, WeChat
 * prepay) and the notices. The catalogue is catalogue/mall_*.json. Per user it keeps:
 * "cart" rows {id, proid, guige1, guige2, num}; "orders" {orderid, orderbianhao, ordername,
 * ordertime, allprice, zt, ztname, realname, tel, address, remark, prolist[{proid, title, pic,
 * price, num, guige1, guige2}], kuaidibianma, kuaididanhao, kuaidiname, prepay}; "searches"
 * {id, title, pt} (the keywords of prolist, pt 100); "noticeread" {id}. It reads "addresses"
 * {id, realname, tel, area, address, moren ("0" = default)} and "favorites" {goodsid, pt} (pt 100 = own mall).
 */
class MallActs {
    static final String SHOP = "自营";
    /** The empty cart as the cart tab compares it, character for character. */
    static final String EMPTY_CART = "{\"state\":true,\"data\":{\"list\":[{\"shopname\":\"\\u81ea\\u8425\",\"shoplist\":\"\"}],\"cnxhlist\":[]}}";
    static final String WX_APPID = "wx5a7e1c3b9d2f4e60";
    static final String WX_PARTNER = "1900000109";
    static final String WX_KEY = "zanbalawxpaystandinkey0000000001";
    /** Commission rates by user level -1, 0, 1, 2. */
    static final String[] RATES = {"0.1", "0.2", "0.3", "0.4"};
    static final String[] SUMMARY = {"proid", "title", "oldprice", "pic", "price", "biaoshi", "yicontent", "kucun", "xiaoliang"};
    static final int NOTICE_PAGE = 20;
    static final int REVIEW_PAGE = 10;
    static final int GUESS = 6;

    static void register(Router r) {
        r.on(Router.AJAX, "proclass", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : q.state().catalogue("mall_classes")) {
                JsonObject c = e.getAsJsonObject();
                JsonArray prolist = new JsonArray();
                for (JsonObject p : products(q)) {
                    if (s(p, "procid").equals(s(c, "procid"))) {
                        prolist.add(summary(p));
                    }
                }
                list.add(Json.obj("procid", c.get("procid"), "procname", c.get("procname"), "prolist", prolist, "ziclass", c.get("ziclass")));
            }
            return Json.ok(Json.obj("list", list));
        });
        r.on(Router.AJAX, "shop_lead", q -> Json.ok(Json.obj("list", q.state().catalogue("mall_banners"))));
        r.on(Router.AJAX, "shop_pic", q -> {
            JsonArray pics = q.state().catalogue("mall_pics");
            JsonObject data = new JsonObject();
            for (int i = 0; i < pics.size(); i++) {
                data.add("pic" + (i + 1), pics.get(i));
            }
            return Json.ok(data);
        });
        r.on(Router.AJAX, "prolist", MallActs::prolist);
        r.on(Router.AJAX, "yiclass", q -> Json.ok(Json.obj("list", q.state().catalogue("mall_slots"))));
        r.on(Router.AJAX, "yiyuan", q -> {
            JsonObject slot = find(q.state().catalogue("mall_slots"), "classid", q.param("classid"));
            if (slot == null) {
                return Json.fail("场次不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject p : products(q)) {
                if (s(p, "classid").equals(s(slot, "classid"))) {
                    JsonObject o = summary(p);
                    o.add("sj1", slot.get("sj1"));
                    o.add("sj2", slot.get("sj2"));
                    list.add(o);
                }
            }
            return Json.ok(Json.obj("list", list));
        });
        r.on(Router.AJAX, "prodetail", MallActs::prodetail);
        r.on(Router.AJAX, "propllist", q -> {
            JsonObject p = product(q, q.param("proid"));
            if (p == null) {
                return Json.fail("商品不存在");
            }
            JsonArray pl = p.getAsJsonArray("pl");
            JsonArray list = new JsonArray();
            int page = Math.max(0, q.intParam("s1", 0));
            for (int i = page * REVIEW_PAGE; i < pl.size() && i < (page + 1) * REVIEW_PAGE; i++) {
                JsonObject o = pl.get(i).getAsJsonObject().deepCopy();
                o.add("username", o.get("nicheng"));
                list.add(o);
            }
            return Json.ok(Json.obj("list", list));
        });

        r.onUser(Router.AJAX2, "addcart", (q, u) -> {
            JsonObject p = product(q, q.param("id"));
            int num = q.intParam("pnum", 0);
            if (p == null) {
                return Json.fail("商品不存在");
            }
            if (num < 1) {
                return Json.fail("请选择购买数量");
            }
            String g1 = nz(q.param("guige1"));
            String g2 = nz(q.param("guige2"));
            if (!validSpec(p, g1, g2)) {
                return Json.fail("请你选择商品规格");
            }
            for (JsonObject row : u.list("cart")) {
                if (s(row, "proid").equals(s(p, "proid")) && s(row, "guige1").equals(g1) && s(row, "guige2").equals(g2)) {
                    row.addProperty("num", String.valueOf(Integer.parseInt(s(row, "num")) + num));
                    return Json.ok();
                }
            }
            u.list("cart").add(Json.obj("id", String.valueOf(q.state().nextId("cart")), "proid", s(p, "proid"),
                    "guige1", g1, "guige2", g2, "num", String.valueOf(num)));
            return Json.ok();
        });
        r.onUser(Router.AJAX2, "cartlist", (q, u) -> {
            if (u.list("cart").isEmpty()) {
                return EMPTY_CART;
            }
            JsonArray shoplist = new JsonArray();
            List<String> inCart = new ArrayList<>();
            for (JsonObject row : u.list("cart")) {
                JsonObject p = product(q, s(row, "proid"));
                inCart.add(s(p, "proid"));
                shoplist.add(Json.obj("id", row.get("id"), "proid", p.get("proid"), "price", p.get("price"), "pic", p.get("pic"),
                        "num", row.get("num"), "title", p.get("title"), "types", p.get("types"), "guige1", row.get("guige1"),
                        "kucun", p.get("kucun"), "guige2", row.get("guige2")));
            }
            JsonArray cnxh = new JsonArray();
            for (JsonObject p : products(q)) {
                if (!inCart.contains(s(p, "proid")) && cnxh.size() < GUESS) {
                    cnxh.add(summary(p));
                }
            }
            JsonArray list = new JsonArray();
            list.add(Json.obj("shopname", SHOP, "shoplist", shoplist));
            return Json.ok(Json.obj("list", list, "cnxhlist", cnxh));
        });
        r.on(Router.AJAX2, "cartjia", q -> cartRow(q, 1));
        r.on(Router.AJAX2, "cartjian", q -> cartRow(q, -1));
        r.on(Router.AJAX2, "cartdel", q -> cartRow(q, 0));

        r.onUser(Router.AJAX2, "o_address", (q, u) -> {
            JsonObject a = find(u.list("addresses"), "moren", "0");
            if (a == null && !u.list("addresses").isEmpty()) {
                a = u.list("addresses").get(0);
            }
            if (a == null) {
                return Json.ok(new JsonArray());
            }
            return Json.ok(Json.obj("id", a.get("id"), "realname", a.get("realname"), "tel", a.get("tel"),
                    "area", a.get("area"), "address", a.get("address")));
        });
        r.on(Router.AJAX2, "comorderone", MallActs::comorderone);
        r.on(Router.WXPAY, "", MallActs::wxpay);

        r.onUser(Router.AJAX2, "notice", (q, u) -> {
            JsonArray notices = q.state().catalogue("mall_notices");
            JsonArray list = new JsonArray();
            int from = Math.max(0, q.intParam("s1", 0));
            for (int i = from; i < notices.size() && i < from + NOTICE_PAGE; i++) {
                JsonObject o = notices.get(i).getAsJsonObject().deepCopy();
                o.addProperty("read", find(u.list("noticeread"), "id", s(o, "id")) == null ? 0 : 1);
                list.add(o);
            }
            return Json.ok(Json.obj("list", list));
        });
        r.onUser(Router.AJAX, "newsview", (q, u) -> {
            String id = q.param("id");
            if (find(q.state().catalogue("mall_notices"), "id", id) == null) {
                return Json.fail("消息不存在");
            }
            if (find(u.list("noticeread"), "id", id) == null) {
                u.list("noticeread").add(Json.obj("id", id));
            }
            return Json.ok();
        });
        r.onUser(Router.AJAX2, "noticeorder", (q, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : u.list("orders")) {
                if (s(o, "kuaididanhao").isEmpty()) {
                    continue;
                }
                JsonArray piclist = new JsonArray();
                for (JsonElement p : o.getAsJsonArray("prolist")) {
                    piclist.add(Json.obj("pic", p.getAsJsonObject().get("pic")));
                }
                list.add(Json.obj("id", o.get("orderid"), "kuaidibianma", o.get("kuaidibianma"), "kuaididanhao", o.get("kuaididanhao"),
                        "orderid", o.get("orderbianhao"), "ordername", o.get("ordername"), "read", "0", "riqi", o.get("ordertime"),
                        "ztname", o.get("ztname"), "kuaidisongsi", o.get("kuaidiname"), "piclist", piclist));
            }
            return Json.ok(Json.obj("list", list));
        });
    }

    /** act=prolist: by recommendation (tuijian), by subcategory (procid2, with procid), or by keyword. */
    private static String prolist(Request q) {
        String tuijian = q.param("tuijian");
        String procid = q.param("procid");
        String procid2 = q.param("procid2");
        String keyword = q.param("keyword");
        if (tuijian == null && procid2 == null && keyword == null) {
            return Json.fail("参数错误");
        }
        if (keyword != null) {
            keyword = keyword.trim();
            if (keyword.isEmpty()) {
                return Json.fail("请输入您要搜索的商品");
            }
            State.User u = q.state().userById(q.param("uid"));
            if (u != null) {
                JsonObject old = null;
                for (JsonObject o : u.list("searches")) {
                    if ("100".equals(s(o, "pt")) && keyword.equals(s(o, "title"))) {
                        old = o;
                    }
                }
                u.list("searches").remove(old);
                u.list("searches").add(0, Json.obj("id", String.valueOf(q.state().nextId("search")), "title", keyword, "pt", "100"));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : products(q)) {
            boolean match = tuijian == null || p.getAsJsonArray("tuijian").contains(Json.tree(tuijian));
            match &= procid2 == null || s(p, "procid2").equals(procid2);
            match &= procid == null || procid2 == null || s(p, "procid").equals(procid);
            match &= keyword == null || s(p, "title").contains(keyword);
            if (match) {
                JsonObject o = summary(p);
                o.addProperty("sj1", "");
                o.addProperty("sj2", "");
                list.add(o);
            }
        }
        return Json.ok(Json.obj("list", list));
    }

    /** act=prodetail: the product, its spec combinations, reviews, the favourite flag and the user's rates. */
    private static String prodetail(Request q) {
        JsonObject p = product(q, q.param("proid"));
        if (p == null) {
            return Json.fail("商品不存在");
        }
        State.User u = q.user();
        int level = u == null ? -1 : Math.max(-1, Math.min(2, u.level));
        boolean favorite = false;
        for (JsonObject f : u == null ? new ArrayList<JsonObject>() : u.list("favorites")) {
            favorite |= s(f, "goodsid").equals(s(p, "proid")) && "100".equals(s(f, "pt"));
        }
        JsonArray guigearray = new JsonArray();
        for (String[] combo : combos(p.getAsJsonArray("guige"))) {
            guigearray.add(Json.obj("profile", p.get("lirun"), "count", p.get("kucun"), "price", p.get("oldprice"),
                    "sellPrice", p.get("price"), "chaxunziduan", String.join(",", combo), "pic", p.get("pic"),
                    "guige1", combo[0], "guige2", combo.length > 1 ? combo[1] : ""));
        }
        JsonObject data = Json.obj("title", p.get("title"), "guige", p.get("guige"), "guigearray", guigearray,
                "content", p.get("content"), "xiaoliang", p.get("xiaoliang"), "is_favorite", favorite ? 1 : 0,
                "xiangqingtu", p.get("xiangqingtu"), "goumaixuzhi", p.get("goumaixuzhi"), "pl", p.get("pl"),
                "video", p.get("video"), "zhutu", p.get("zhutu"));
        return Json.str(Json.obj("state", true, "shengjihouyongjinbili", RATES[Math.min(level + 2, 3)],
                "yongjinbili", RATES[level + 1], "fenxiangzhuanbili", RATES[level + 1], "userjibie", String.valueOf(level), "data", data));
    }

    /** cartjia (+1), cartjian (-1, never below 1) and cartdel (0) on one row of the user's cart. */
    private static String cartRow(Request q, int step) {
        State.User u = q.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        JsonObject row = find(u.list("cart"), "id", q.param("id"));
        if (row == null) {
            return Json.fail("购物车商品不存在");
        }
        if (step == 0) {
            u.list("cart").remove(row);
        } else {
            row.addProperty("num", String.valueOf(Math.max(1, Integer.parseInt(s(row, "num")) + step)));
        }
        return Json.ok();
    }

    /**
     * act=comorderone: an unpaid order at the catalogue's prices, either of one product (id = proid,
     * pnum, guige1, guige2) or of cart rows (id = ",rowid,rowid", which leave the cart).
     */
    private static String comorderone(Request q) {
        State.User u = q.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        JsonObject address = find(u.list("addresses"), "id", q.param("addressid"));
        if (address == null) {
            return Json.fail("请您先确认收货地址");
        }
        String id = nz(q.param("id"));
        JsonArray prolist = new JsonArray();
        List<JsonObject> rows = new ArrayList<>();
        if (id.startsWith(",")) {
            for (String rowId : id.substring(1).split(",")) {
                JsonObject row = find(u.list("cart"), "id", rowId);
                if (row == null) {
                    return Json.fail("购物车商品不存在");
                }
                rows.add(row);
                prolist.add(item(product(q, s(row, "proid")), Integer.parseInt(s(row, "num")), s(row, "guige1"), s(row, "guige2")));
            }
        } else {
            JsonObject p = product(q, id);
            int num = q.intParam("pnum", 0);
            if (p == null) {
                return Json.fail("商品不存在");
            }
            if (num < 1) {
                return Json.fail("请选择购买数量");
            }
            if (!validSpec(p, nz(q.param("guige1")), nz(q.param("guige2")))) {
                return Json.fail("请你选择商品规格");
            }
            prolist.add(item(p, num, nz(q.param("guige1")), nz(q.param("guige2"))));
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : prolist) {
            JsonObject it = e.getAsJsonObject();
            total = total.add(new BigDecimal(s(it, "price")).multiply(new BigDecimal(s(it, "num"))));
        }
        String orderId = String.valueOf(q.state().nextId("order"));
        String orderbh = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + orderId;
        String title = s(prolist.get(0).getAsJsonObject(), "title");
        String ordername = prolist.size() > 1 ? title + "等" + prolist.size() + "件商品" : title;
        u.list("orders").add(Json.obj("orderid", orderId, "orderbianhao", orderbh, "ordername", ordername,
                "ordertime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()),
                "allprice", total.setScale(2).toPlainString(), "zt", "1", "ztname", "待付款",
                "realname", address.get("realname"), "tel", address.get("tel"),
                "address", s(address, "area") + s(address, "address"), "remark", nz(q.param("remark")),
                "prolist", prolist, "kuaidibianma", "", "kuaididanhao", "", "kuaidiname", "", "kdxinxi", "", "shouhuotime", ""));
        u.list("cart").removeAll(rows);
        return Json.str(Json.obj("state", true, "orderbh", orderbh, "ordername", ordername, "price", total.doubleValue()));
    }

    /**
     * wxpay/index.php: the prepay of an unpaid order, signed as WeChat's app payment wants. WeChat
     * confirms a payment to the merchant's server, which this stand-in has no part of: the order
     * stays unpaid.
     */
    private static String wxpay(Request q) throws Exception {
        State.User u = q.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        JsonObject order = find(u.list("orders"), "orderbianhao", q.param("orderbh"));
        if (order == null) {
            return Json.fail("订单不存在");
        }
        if (!"1".equals(s(order, "zt"))) {
            return Json.fail("订单已支付");
        }
        BigDecimal total;
        try {
            total = new BigDecimal(nz(q.param("total")));
        } catch (NumberFormatException e) {
            return Json.fail("支付金额不正确");
        }
        if (total.compareTo(new BigDecimal(s(order, "allprice"))) != 0) {
            return Json.fail("支付金额不正确");
        }
        if (!order.has("prepay")) {
            // The prepayid is made here from a random UUID rather than obtained from WeChat Pay.
            // In WeChat Pay, the prepay_id for an app payment is issued by WeChat's unified order
            // call to the merchant server.
            String prepayid = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 26);
            order.add("prepay", Json.obj("prepayid", prepayid,
                    "oldsign", md5("appid=" + WX_APPID + "&body=" + s(order, "ordername") + "&mch_id=" + WX_PARTNER
                            + "&out_trade_no=" + s(order, "orderbianhao") + "&total_fee=" + total.movePointRight(2).intValue()
                            + "&key=" + WX_KEY)));
        }
        JsonObject prepay = order.getAsJsonObject("prepay");
        String noncestr = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = md5("appid=" + WX_APPID + "&noncestr=" + noncestr + "&package=Sign=WXPay&partnerid=" + WX_PARTNER
                + "&prepayid=" + s(prepay, "prepayid") + "&timestamp=" + timestamp + "&key=" + WX_KEY);
        return Json.str(Json.obj("state", true, "appid", WX_APPID, "partnerid", WX_PARTNER, "prepayid", prepay.get("prepayid"),
                "package", "Sign=WXPay", "noncestr", noncestr, "timestamp", timestamp, "sign", sign, "oldsign", prepay.get("oldsign")));
    }

    private static List<JsonObject> products(Request q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : q.state().catalogue("mall_products")) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private static JsonObject product(Request q, String proid) {
        return find(q.state().catalogue("mall_products"), "proid", proid);
    }

    private static JsonObject summary(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : SUMMARY) {
            o.add(k, p.get(k));
        }
        return o;
    }

    private static JsonObject item(JsonObject p, int num, String guige1, String guige2) {
        return Json.obj("proid", p.get("proid"), "title", p.get("title"), "pic", p.get("pic"), "price", p.get("price"),
                "num", String.valueOf(num), "guige1", guige1, "guige2", guige2);
    }

    /** Every choice of one value per spec group, in group order. */
    private static List<String[]> combos(JsonArray groups) {
        List<String[]> out = new ArrayList<>();
        out.add(new String[0]);
        for (JsonElement g : groups) {
            List<String[]> next = new ArrayList<>();
            for (String[] c : out) {
                for (JsonElement v : g.getAsJsonObject().getAsJsonArray("guigezhi")) {
                    String[] d = Arrays.copyOf(c, c.length + 1);
                    d[c.length] = v.getAsString();
                    next.add(d);
                }
            }
            out = next;
        }
        return out;
    }

    private static boolean validSpec(JsonObject p, String guige1, String guige2) {
        for (String[] c : combos(p.getAsJsonArray("guige"))) {
            if (c[0].equals(guige1) && (c.length > 1 ? c[1] : "").equals(guige2)) {
                return true;
            }
        }
        return false;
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
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}

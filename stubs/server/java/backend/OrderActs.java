package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts of the me tab's own part: the profile figures, the mall orders (made by MallActs'
 * comorderone) with receipt, return, review and logistics, the rebate orders and the addresses.
 * Per user: "orders" (see MallActs; "zt"/"ztname" hold the status, see STATUS), "returns"
 * {id, orderid, proid, guige1, guige2, remark, thnum, pic, addtime}, "qtorders" (rebate orders
 * {goods_name, goods_thumbnail_url, order_amount (fen), order_create_time (s), order_sn,
 * order_status_desc, yongjin, goods_quantity, pingtai, flag}) and "addresses" {id, realname, tel,
 * address, area, sheng, shi, qu, moren ("0" = default)}. Global: "parcels" {com, nu, traces
 * [{context, time}] newest first} and "reviews" {proid, orderid, nicheng, addtime, star, content,
 * pic [...]}.
 */
public class OrderActs {
    /** The app's status code (myorder types), the order's zt (MallActs: "1" unpaid) and its name. */
    static final String[][] STATUS = {{"0", "1", "待付款"}, {"1", "2", "待发货"}, {"2", "3", "待收货"},
            {"3", "4", "待评价"}, {"4", "5", "退货"}, {"8", "8", "已完成"}};
    /** Rebate order flags (the rebate tabs) and their names. */
    static final String[][] FLAGS = {{"1", "已付款"}, {"2", "已结算"}, {"3", "已失效"}};
    static final String RETURN_ADDRESS = "浙江省宁波市鄞州区天童南路588号 售后部 收 0574-88880000";
    static final String[] ADDRESS_FIELDS = {"realname", "tel", "area", "sheng", "shi", "qu", "address"};

    static void register(Router r) {
        r.onUser(Router.AJAX2, "usermain", (q, u) -> {
            Calendar c = Calendar.getInstance();
            String today = day(c, "yyyy-MM-dd");
            String month = day(c, "yyyy-MM");
            c.add(Calendar.DAY_OF_MONTH, -1);
            String yesterday = day(c, "yyyy-MM-dd");
            c = Calendar.getInstance();
            c.add(Calendar.MONTH, -1);
            String lastMonth = day(c, "yyyy-MM");
            return Json.ok(Json.obj("nicheng", u.nickname, "yqm", u.inviteCode, "p1", income(u, today), "p2", income(u, yesterday),
                    "p3", income(u, month), "p4", income(u, lastMonth), "userhead", u.avatar, "types", String.valueOf(u.level)));
        });

        r.onUser(Router.AJAX2, "myorder", (q, u) -> {
            String types = q.param("types") == null ? "" : q.param("types");
            JsonArray list = new JsonArray();
            for (JsonObject o : u.list("orders")) {
                if (types.isEmpty() || types.equals(status(o)[0])) {
                    list.add(Json.obj("orderid", o.get("orderid"), "orderbianhao", o.get("orderbianhao"), "ordername", o.get("ordername"),
                            "allprice", o.get("allprice"), "ordertime", o.get("ordertime"), "shouhuotime", o.get("shouhuotime"),
                            "ztname", o.get("ztname"), "kdxinxi", o.get("kdxinxi"), "kuaidibianma", o.get("kuaidibianma"),
                            "kuaidiname", o.get("kuaidiname"), "prolist", o.get("prolist")));
                }
            }
            return Json.ok(Json.obj("orderlist", reversed(list)));
        });
        r.onUser(Router.AJAX2, "orderdetail2", (q, u) -> {
            JsonObject o = find(u.list("orders"), "orderid", q.param("id"));
            if (o == null) {
                return Json.fail("订单不存在");
            }
            // The detail shows orderid as the order number and pays with it, so it is orderbianhao.
            JsonArray inner = new JsonArray();
            inner.add(Json.obj("orderid", o.get("orderbianhao"), "allprice", o.get("allprice"), "ordername", o.get("ordername"),
                    "realname", o.get("realname"), "tel", o.get("tel"), "address", o.get("address"),
                    "ordertime", o.get("ordertime"), "prolist", o.get("prolist")));
            JsonArray outer = new JsonArray();
            outer.add(inner);
            return Json.ok(Json.obj("orderlist", outer));
        });
        r.onUser(Router.AJAX2, "shouhuo", (q, u) -> {
            JsonObject o = find(u.list("orders"), "orderid", q.param("id"));
            if (o == null) {
                return Json.fail("订单不存在");
            }
            if (!"2".equals(status(o)[0])) {
                return Json.fail("该订单不能确认收货");
            }
            setStatus(o, "3");
            o.addProperty("shouhuotime", now());
            return Json.ok();
        });
        r.onUser(Router.AJAX2, "tuihuoget", (q, u) -> {
            JsonObject o = find(u.list("orders"), "orderid", q.param("id"));
            if (o == null || item(o, q) == null) {
                return Json.fail("订单不存在");
            }
            return Json.ok(Json.obj("tuihuodizhi", RETURN_ADDRESS));
        });
        r.onUser(Router.AJAX2, "tuihuo", (q, u) -> {
            JsonObject o = find(u.list("orders"), "orderid", q.param("id"));
            JsonObject item = o == null ? null : item(o, q);
            if (item == null) {
                return Json.fail("订单不存在");
            }
            String code = status(o)[0];
            if (!"2".equals(code) && !"3".equals(code)) {
                return Json.fail("4".equals(code) ? "该订单已申请退货" : "该订单不能退货");
            }
            String remark = p(q, "remark").trim();
            if (remark.isEmpty()) {
                return Json.fail("请填写退货原因");
            }
            int thnum = q.intParam("thnum", 0);
            if (thnum < 1 || thnum > Integer.parseInt(s(item, "num"))) {
                return Json.fail("退货数量不正确");
            }
            u.list("returns").add(Json.obj("id", String.valueOf(q.state().nextId("return")), "orderid", s(o, "orderid"),
                    "proid", s(item, "proid"), "guige1", s(item, "guige1"), "guige2", s(item, "guige2"), "remark", remark,
                    "thnum", String.valueOf(thnum), "pic", p(q, "pic"), "addtime", now()));
            setStatus(o, "4");
            return Json.ok();
        });
        r.onUser(Router.AJAX2, "addpl", (q, u) -> {
            JsonObject o = find(u.list("orders"), "orderid", q.param("orderid"));
            if (o == null || find(o.getAsJsonArray("prolist"), "proid", q.param("proid")) == null) {
                return Json.fail("订单不存在");
            }
            if (!"3".equals(status(o)[0])) {
                return Json.fail("该订单不能评价");
            }
            String content = p(q, "content").trim();
            if (content.isEmpty()) {
                return Json.fail("请填写评价内容");
            }
            JsonArray pics = new JsonArray();
            for (String pic : p(q, "pic").split("\\|")) {
                if (!pic.isEmpty()) {
                    pics.add(pic);
                }
            }
            double star = 0;
            try {
                star = Double.parseDouble(p(q, "star"));
            } catch (NumberFormatException e) {
                // stays 0, refused below
            }
            if (star < 1 || star > 5) {
                return Json.fail("请为商品评分");
            }
            q.state().global("reviews").add(Json.obj("proid", q.param("proid"), "orderid", s(o, "orderid"), "nicheng", u.nickname,
                    "addtime", now(), "star", String.valueOf((int) star), "content", content, "pic", pics));
            setStatus(o, "8");
            return Json.ok();
        });
        r.on(Router.AJAX2, "wuliu", q -> {
            if (q.user() == null) {
                return Json.notLoggedIn();
            }
            if (p(q, "nu").isEmpty()) {
                return Json.fail("暂无物流信息");
            }
            JsonObject parcel = null;
            for (JsonObject pc : q.state().global("parcels")) {
                if (p(q, "nu").equals(s(pc, "nu")) && (p(q, "com").isEmpty() || p(q, "com").equals(s(pc, "com")))) {
                    parcel = pc;
                }
            }
            return Json.ok(Json.obj("list", parcel == null ? new JsonArray() : parcel.get("traces")));
        });
        r.onUser(Router.PDDAPI, "Getmyqtorder", (q, u) -> {
            String flag = p(q, "flag");
            JsonArray list = new JsonArray();
            for (JsonObject o : u.list("qtorders")) {
                if (flag.isEmpty() || flag.equals(s(o, "flag"))) {
                    list.add(o);
                }
            }
            return Json.ok(Json.obj("orderlist", reversed(list)));
        });

        r.onUser(Router.AJAX2, "addresslist", (q, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : u.list("addresses")) {
                list.add(a);
            }
            return Json.ok(Json.obj("list", list));
        });
        r.onUser(Router.AJAX2, "addressadd", (q, u) -> {
            String bad = checkAddress(q);
            if (bad != null) {
                return Json.fail(bad);
            }
            JsonObject a = Json.obj("id", String.valueOf(q.state().nextId("address")), "moren", "1");
            fill(u, a, q);
            u.list("addresses").add(a);
            return Json.ok();
        });
        r.onUser(Router.AJAX2, "addressmod", (q, u) -> {
            JsonObject a = find(u.list("addresses"), "id", q.param("id"));
            if (a == null) {
                return Json.fail("地址不存在");
            }
            String bad = checkAddress(q);
            if (bad != null) {
                return Json.fail(bad);
            }
            fill(u, a, q);
            return Json.ok();
        });
        r.onUser(Router.AJAX2, "addressmoren", (q, u) -> {
            JsonObject a = find(u.list("addresses"), "id", q.param("id"));
            if (a == null) {
                return Json.fail("地址不存在");
            }
            makeDefault(u, a);
            return Json.ok();
        });
        r.onUser(Router.AJAX2, "addressdel", (q, u) -> {
            JsonObject a = find(u.list("addresses"), "id", q.param("id"));
            if (a == null) {
                return Json.fail("地址不存在");
            }
            u.list("addresses").remove(a);
            return Json.ok();
        });
    }

    /**
     * The shop ships the order by this courier under this tracking number: the parcel gets its
     * first trace steps and the order waits for receipt.
     */
    public static void ship(State state, State.User u, String orderid, String kuaidiname, String kuaidibianma, String nu) {
        JsonObject o = find(u.list("orders"), "orderid", orderid);
        o.addProperty("kuaidiname", kuaidiname);
        o.addProperty("kuaidibianma", kuaidibianma);
        o.addProperty("kuaididanhao", nu);
        o.addProperty("kdxinxi", nu);
        setStatus(o, "2");
        JsonArray traces = new JsonArray();
        traces.add(Json.obj("context", "快件已从宁波转运中心发出，正在发往目的地", "time", now()));
        traces.add(Json.obj("context", "【" + kuaidiname + "】已揽收", "time", now()));
        state.global("parcels").add(Json.obj("com", kuaidibianma, "nu", nu, "traces", traces));
    }

    /** A rebate order the platform reported for the user; flag 1 paid, 2 settled, 3 void. */
    public static JsonObject addRebateOrder(State state, State.User u, String pingtai, String goodsName, String pic,
                                            int amountFen, int quantity, String yongjin, String flag) {
        String desc = "";
        for (String[] f : FLAGS) {
            desc = f[0].equals(flag) ? f[1] : desc;
        }
        JsonObject o = Json.obj("goods_name", goodsName, "goods_thumbnail_url", pic, "order_amount", String.valueOf(amountFen),
                "order_create_time", String.valueOf(System.currentTimeMillis() / 1000),
                "order_sn", "QT" + state.nextId("qtorder"), "order_status_desc", desc, "yongjin", yongjin,
                "goods_quantity", String.valueOf(quantity), "pingtai", pingtai, "flag", flag);
        u.list("qtorders").add(o);
        return o;
    }

    /** The order's row of STATUS, found by its ztname. */
    static String[] status(JsonObject o) {
        for (String[] st : STATUS) {
            if (st[2].equals(s(o, "ztname"))) {
                return st;
            }
        }
        return new String[]{"", "", ""};
    }

    private static void setStatus(JsonObject o, String code) {
        for (String[] st : STATUS) {
            if (st[0].equals(code)) {
                o.addProperty("zt", st[1]);
                o.addProperty("ztname", st[2]);
            }
        }
    }

    /** The order's product named by proid, guige1 and guige2. */
    private static JsonObject item(JsonObject o, Request q) {
        for (JsonElement e : o.getAsJsonArray("prolist")) {
            JsonObject it = e.getAsJsonObject();
            if (p(q, "proid").equals(s(it, "proid")) && p(q, "guige1").equals(s(it, "guige1"))
                    && p(q, "guige2").equals(s(it, "guige2"))) {
                return it;
            }
        }
        return null;
    }

    private static String checkAddress(Request q) {
        if (p(q, "realname").trim().isEmpty()) {
            return "姓名不能为空";
        }
        if (!p(q, "tel").matches("1\\d{10}")) {
            return "手机号格式不正确";
        }
        if (p(q, "sheng").isEmpty() || p(q, "shi").isEmpty()) {
            return "请选择所在地区";
        }
        if (p(q, "address").trim().isEmpty()) {
            return "详细地址不能为空";
        }
        return null;
    }

    private static void fill(State.User u, JsonObject a, Request q) {
        for (String k : ADDRESS_FIELDS) {
            a.addProperty(k, p(q, k));
        }
        if ("0".equals(q.param("moren"))) {
            makeDefault(u, a);
        } else {
            a.addProperty("moren", "1");
        }
    }

    private static void makeDefault(State.User u, JsonObject a) {
        for (JsonObject other : u.list("addresses")) {
            other.addProperty("moren", "1");
        }
        a.addProperty("moren", "0");
    }

    /** The settled and unsettled income of the ledger (MeActs) whose date starts with prefix. */
    private static String income(State.User u, String prefix) {
        double sum = 0;
        for (JsonObject e : u.list("ledger")) {
            if (MeActs.INCOME.contains(s(e, "types")) && s(e, "riqi").startsWith(prefix)) {
                sum += Double.parseDouble(s(e, "money"));
            }
        }
        return String.format("%.2f", sum);
    }

    /** Newest first, in the one inner list that the order screens read. */
    private static JsonArray reversed(JsonArray list) {
        JsonArray inner = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            inner.add(list.get(i));
        }
        JsonArray outer = new JsonArray();
        outer.add(inner);
        return outer;
    }

    private static JsonObject find(Iterable<? extends JsonElement> list, String key, String value) {
        for (JsonElement e : list) {
            if (value != null && value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String day(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String p(Request q, String name) {
        return q.param(name) == null ? "" : q.param(name);
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

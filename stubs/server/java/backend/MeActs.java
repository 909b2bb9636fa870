/*
 * Registers the me-tab actions on the Router; each works on the requesting user's lists and
 * balance. addLedger is the shared write path for the ledger and the balance: tixian subtracts the
 * amount itself, then records a settled type-4 entry. mysy and monthFigures sum income entries by
 * type, settlement flag and month prefix of riqi into p1 to p8. team finds direct members by
 * inviterUid, or first collects those members' uids to find indirect ones. sharePic renders
 * single-colour posters and a ZXing QR code of the invitation link, saves them as PNG files
 * through the state, and returns their paths.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * Acts of the me tab: earnings and the ledger, withdrawals, the team, the invitation poster,
 * customer service, favourites, bound orders and coupons. Per-user lists: "ledger" (entries
 * {id,money,orderbianhao,pic,riqi,title,types,zt}; types 1 order commission, 22 invite reward, 5
 * top-up are income, 6 deduction and 4 withdrawal are spending; zt "0" marks a commission not yet
 * settled), "withdrawals", "messages", "favorites" (stored by the detail screens' favoriteproduct),
 * "tbk6" (bound orders) and "coupons" ({id,money,name,yxq,zt}).
 */
public class MeActs {
    static final List<String> INCOME = Arrays.asList("1", "22", "5");
    static final String RULES = "<p><b>邀请规则</b></p><p>1. 好友通过您的邀请码注册，即成为您的直推成员；"
            + "直推成员邀请的好友是您的间推成员。</p><p>2. 成员购物产生返利时，您可获得相应的团队奖励。</p>";

    static void register(Router r) {
        r.onUser(Router.AJAX2, "mysy", (q, u) -> {
            Calendar c = Calendar.getInstance();
            String month = new SimpleDateFormat("yyyy-MM").format(c.getTime());
            c.add(Calendar.MONTH, -1);
            String last = new SimpleDateFormat("yyyy-MM").format(c.getTime());
            double total = 0;
            for (JsonObject e : u.list("ledger")) {
                if (INCOME.contains(s(e, "types")) && !"0".equals(s(e, "zt"))) {
                    total += d(e, "money");
                }
            }
            JsonObject o = Json.obj("state", true, "p1", money(total), "p2", money(u.balance));
            monthFigures(u, month, o, 3);
            monthFigures(u, last, o, 6);
            return Json.str(o);
        });
        r.on(Router.AJAX2, "symx1", q -> ledger(q, true));
        r.on(Router.AJAX2, "symx2", q -> ledger(q, false));
        r.onUser(Router.AJAX2, "tixian", (q, u) -> {
            double m;
            try {
                m = Double.parseDouble(q.param("money"));
            } catch (RuntimeException e) {
                m = 0;
            }
            if (!(m > 0)) {
                return Json.fail("请选择提现金额");
            }
            if (m > u.balance + 1e-9) {
                return Json.fail("余额不足");
            }
            u.balance -= m;
            String id = String.valueOf(q.state().nextId("withdrawal"));
            u.list("withdrawals").add(0, Json.obj("id", id, "money", money(m), "zt", "0", "riqi", now()));
            addLedger(q.state(), u, "4", m, "提现", "", "", true);
            return Json.ok();
        });
        r.on(Router.AJAX2, "tixianlist", q -> {
            State.User u = q.user();
            return u == null ? Json.notLoggedIn() : Json.ok(Json.obj("list", array(u.list("withdrawals"))));
        });
        r.on(Router.AJAX2, "ttdd1", q -> team(q, false));
        r.on(Router.AJAX2, "ttdd2", q -> team(q, true));
        r.on(Router.AJAX2, "share_pic", MeActs::sharePic);
        r.onUser(Router.AJAX2, "kefulist", (q, u) -> {
            return Json.ok(Json.obj("list", q.state().catalogue("kefu"), "list2", array(u.list("messages"))));
        });
        r.onUser(Router.AJAX2, "messageadd", (q, u) -> {
            String content = p(q, "content");
            String pic = p(q, "pic");
            if (content.trim().isEmpty() && pic.isEmpty()) {
                return Json.fail("请输入留言内容");
            }
            u.list("messages").add(Json.obj("id", String.valueOf(q.state().nextId("message")), "title", p(q, "title"),
                    "content", content, "pic", pic, "tel", p(q, "tel"), "addtime", now(), "huifu", "", "huifutime", ""));
            return Json.ok();
        });
        r.onUser(Router.AJAX2, "myfavoriteproductlist", (q, u) -> {
            JsonArray a = new JsonArray();
            for (JsonObject f : u.list("favorites")) {
                JsonObject o = new JsonObject();
                for (String k : new String[] {"id", "goodsid", "mallname", "pic", "price", "pt", "quan", "salesnum", "title", "zhekou"}) {
                    o.addProperty(k, s(f, k));
                }
                o.addProperty("yongjin", d(f, "yongjin"));
                a.add(o);
            }
            return Json.ok(a);
        });
        r.onUser(Router.AJAX2, "myfavoriteproductdelall", (q, u) -> {
            u.list("favorites").clear();
            return Json.ok();
        });
        r.onUser(Router.AJAX2, "myfavoriteproductdelone", (q, u) -> {
            List<String> ids = Arrays.asList(p(q, "id").split(","));
            List<JsonObject> gone = new ArrayList<>();
            for (JsonObject f : u.list("favorites")) {
                if (ids.contains(s(f, "id"))) {
                    gone.add(f);
                }
            }
            if (gone.isEmpty()) {
                return Json.fail("记录不存在");
            }
            u.list("favorites").removeAll(gone);
            return Json.ok();
        });
        r.onUser(Router.AJAX2, "savetbk6", (q, u) -> {
            String no = p(q, "p1").trim();
            if (no.isEmpty()) {
                return Json.fail("请输入订单编号");
            }
            if (!no.matches("\\d{6,}")) {
                return Json.fail("订单编号格式不正确");
            }
            String title6 = no.substring(no.length() - 6);
            List<JsonObject> bound = u.list("tbk6");
            for (JsonObject b : bound) {
                if (title6.equals(s(b, "title6"))) {
                    return Json.fail("该订单已绑定");
                }
            }
            bound.add(Json.obj("id", String.valueOf(q.state().nextId("tbk6")), "title6", title6, "addtime", now(),
                    "zhu", bound.isEmpty() ? "1" : "0"));
            return Json.ok();
        });
        r.onUser(Router.AJAX2, "gettbk6", (q, u) -> {
            JsonArray zhu = new JsonArray();
            JsonArray qt = new JsonArray();
            for (JsonObject b : u.list("tbk6")) {
                ("1".equals(s(b, "zhu")) ? zhu : qt).add(Json.obj("id", s(b, "id"), "title6", s(b, "title6"), "addtime", s(b, "addtime")));
            }
            return Json.ok(Json.obj("zhulist", zhu, "qtlist", qt));
        });
        r.onUser(Router.AJAX2, "zdtbk6", (q, u) -> {
            JsonObject found = null;
            for (JsonObject b : u.list("tbk6")) {
                if (s(b, "id").equals(q.param("id"))) {
                    found = b;
                }
            }
            if (found == null) {
                return Json.fail("记录不存在");
            }
            for (JsonObject b : u.list("tbk6")) {
                b.addProperty("zhu", b == found ? "1" : "0");
            }
            return Json.ok();
        });
        r.onUser(Router.AJAX2, "yhq", (q, u) -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            JsonArray a = new JsonArray();
            for (JsonObject c : u.list("coupons")) {
                JsonObject o = c.deepCopy();
                if ("0".equals(s(c, "zt")) && s(c, "yxq").compareTo(today) < 0) {
                    o.addProperty("zt", "2");
                }
                a.add(o);
            }
            return Json.ok(Json.obj("list", a));
        });
    }

    /**
     * Adds a ledger entry for the user and moves the balance: settled income adds to it, a
     * deduction takes from it (a withdrawal has already taken its amount). Returns the entry.
     */
    public static JsonObject addLedger(State state, State.User u, String types, double amount, String title,
                                       String pic, String orderbianhao, boolean settled) {
        JsonObject e = Json.obj("id", String.valueOf(state.nextId("ledger")), "money", money(amount),
                "orderbianhao", orderbianhao, "pic", pic, "riqi", now(), "title", title, "types", types,
                "zt", settled ? "1" : "0");
        if (settled && INCOME.contains(types)) {
            u.balance += amount;
        } else if ("6".equals(types)) {
            u.balance -= amount;
        }
        u.list("ledger").add(0, e);
        return e;
    }

    /** The month's settled income, its income with unsettled commissions, and its entry count. */
    private static void monthFigures(State.User u, String month, JsonObject o, int first) {
        double settled = 0;
        double all = 0;
        int count = 0;
        for (JsonObject e : u.list("ledger")) {
            if (INCOME.contains(s(e, "types")) && s(e, "riqi").startsWith(month)) {
                all += d(e, "money");
                settled += "0".equals(s(e, "zt")) ? 0 : d(e, "money");
                count++;
            }
        }
        o.addProperty("p" + first, money(settled));
        o.addProperty("p" + (first + 1), money(all));
        o.addProperty("p" + (first + 2), String.valueOf(count));
    }

    private static String ledger(Request q, boolean income) {
        State.User u = q.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        JsonArray a = new JsonArray();
        for (JsonObject e : u.list("ledger")) {
            if (INCOME.contains(s(e, "types")) == income) {
                a.add(e);
            }
        }
        return Json.ok(Json.obj("list", a));
    }

    /** Direct members (invited by the user) or indirect ones (invited by a direct member). */
    private static String team(Request q, boolean indirect) {
        State.User u = q.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        List<String> uplines = new ArrayList<>();
        uplines.add(u.uid);
        if (indirect) {
            uplines.clear();
            for (State.User m : q.state().users()) {
                if (u.uid.equals(m.inviterUid)) {
                    uplines.add(m.uid);
                }
            }
        }
        JsonArray a = new JsonArray();
        for (State.User m : q.state().users()) {
            if (m.inviterUid != null && uplines.contains(m.inviterUid)) {
                String phone = m.phone == null || m.phone.length() < 11 ? "" : m.phone.substring(0, 3) + "****" + m.phone.substring(7);
                a.add(Json.obj("id", m.uid, "jibie", String.valueOf(m.level), "nicheng", m.nickname,
                        "riqi", m.profile.has("riqi") ? m.profile.get("riqi").getAsString() : "",
                        "userhead", m.avatar, "username", phone, "xingming", m.nickname));
            }
        }
        return Json.ok(Json.obj("list", a));
    }

    /** The posters, drawn once, and the user's QR picture, which encodes the invitation link. */
    private static String sharePic(Request q) throws IOException, WriterException {
        State.User u = q.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (JsonElement el : q.state().catalogue("posters")) {
            JsonObject p = el.getAsJsonObject();
            byte[] poster = picture(270, 480, Color.decode(s(p, "color")));
            list.add(Json.obj("id", s(p, "id"), "pic", q.state().saveFile("poster" + s(p, "id") + ".png", poster)));
        }
        String link = q.baseUrl() + "/reg?yqm=" + u.inviteCode;
        BitMatrix m = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage qr = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                qr.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        String saoma = q.state().saveFile("qr" + u.uid + ".png", png(qr));
        return Json.ok(Json.obj("list", list, "link", link, "saomaurl", saoma, "usernicheng", u.nickname,
                "userhead", u.avatar, "content", "<p>" + u.nickname + "邀请您一起来省钱购物</p>",
                "guizeshuoming", RULES, "yqm", Integer.parseInt(u.inviteCode)));
    }

    /** A plain picture of one colour, as PNG: a poster, or a catalogue picture (BackendServer). */
    static byte[] picture(int width, int height, Color color) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) {
            a.add(o);
        }
        return a;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String money(double m) {
        return String.format("%.2f", m);
    }

    /** The request's parameter, "" when it is missing. */
    private static String p(Request q, String name) {
        return q.param(name) == null ? "" : q.param(name);
    }

    /** The member as text, "" when it is missing or null. */
    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

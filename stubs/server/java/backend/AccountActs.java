package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Account acts: SMS codes, login and registration (with an inviter's code), binding a WeChat
 * login to a phone, the policy texts, nickname, phone change, the version check, the settings
 * summary and picture uploads.
 */
class AccountActs {
    static final String PRIVACY = "<p><b>隐私政策</b></p>"
            + "<p>我们只收集为您提供服务所必需的信息：手机号用于登录和找回账号，"
            + "设备信息用于保障账号安全，订单信息用于计算返利。</p>"
            + "<p>未经您的同意，我们不会向第三方提供您的个人信息。</p>";
    static final String AGREEMENT = "<p><b>用户协议</b></p>"
            + "<p>注册即表示您同意遵守本协议。请妥善保管您的账号和验证码，"
            + "不得利用本平台从事违法活动。</p>"
            + "<p>返利以平台结算为准，如有疑问请联系客服。</p>";
    static final String[] DEVICE = {"area", "system", "version", "IMEI", "fenbianlv", "jixing", "systembb"};

    static void register(Router r) {
        r.on(Router.AJAX, "yinsixieyi", q -> Json.ok(Json.obj("content", PRIVACY)));
        r.on(Router.AJAX, "regxieyi", q -> Json.ok(Json.obj("content", AGREEMENT)));
        r.on(Router.AJAX, "sms", q -> {
            String mobile = q.param("mobile");
            if (!isMobile(mobile)) {
                return Json.fail("手机号格式不正确");
            }
            String t = q.state().sendSms(mobile);
            return Json.ok(Json.obj("loginsms", t, "regsms", t));
        });
        r.on(Router.AJAX, "bdsms", q -> {
            String mobile = q.param("mobile");
            if (!isMobile(mobile)) {
                return Json.fail("手机号格式不正确");
            }
            return Json.ok(Json.obj("bdsms", q.state().sendSms(mobile)));
        });
        r.on(Router.AJAX, "login", q -> {
            String mobile = q.param("mobile");
            if (!q.state().checkSms(mobile, q.param("mcode"), q.param("loginsms"))) {
                return Json.fail("验证码错误");
            }
            State.User u = q.state().userByPhone(mobile);
            if (u == null) {
                return notRegistered();
            }
            return session(q, u);
        });
        r.on(Router.AJAX, "login2", q -> register(q, "loginsms"));
        r.on(Router.AJAX, "reg3", q -> register(q, "regsms"));
        r.on(Router.AJAX, "bd2", q -> register(q, "bdsms"));
        r.on(Router.AJAX, "bd", q -> {
            String mobile = q.param("mobile");
            if (!q.state().checkSms(mobile, q.param("mcode"), q.param("bdsms"))) {
                return Json.fail("验证码错误");
            }
            State.User u = q.state().userByPhone(mobile);
            if (u == null) {
                return notRegistered();
            }
            bindWechat(q, u);
            return session(q, u);
        });

        r.on(Router.AJAX2, "banbenview", q -> {
            JsonObject latest = q.state().latestVersion();
            return latest == null ? Json.ok() : Json.ok(latest);
        });
        r.onUser(Router.AJAX2, "saveniname", (q, u) -> {
            String name = q.param("p1") == null ? "" : q.param("p1").trim();
            if (name.isEmpty()) {
                return Json.fail("昵称不能为空");
            }
            u.nickname = name;
            return Json.ok();
        });
        r.onUser(Router.AJAX2, "sms2", (q, u) -> {
            return Json.ok(Json.obj("modsms", q.state().sendSms(u.phone)));
        });
        r.onUser(Router.AJAX2, "modtel", (q, u) -> {
            String newPhone = q.param("p3");
            if (!u.phone.equals(q.param("p2"))) {
                return Json.fail("原手机号不正确");
            }
            if (!q.state().checkSms(u.phone, q.param("mcode"), q.param("modsms"))) {
                return Json.fail("验证码错误");
            }
            if (!isMobile(newPhone)) {
                return Json.fail("手机号格式不正确");
            }
            if (q.state().userByPhone(newPhone) != null) {
                return Json.fail("该手机号已被注册");
            }
            u.phone = newPhone;
            return Json.ok();
        });
        r.onUser(Router.AJAX2, "userset", (q, u) -> {
            return Json.ok(Json.obj("nicheng", u.nickname, "phone", u.phone, "userhead", u.avatar,
                    "orderyinsi", profile(u, "orderyinsi", "0"),
                    "tborderbd", u.list("tbk6").isEmpty() ? 0 : 1,
                    "wxshouquan", u.openid == null || u.openid.isEmpty() ? 0 : 1,
                    "zhifubao", Integer.parseInt(profile(u, "zhifubao", "0"))));
        });
        r.on(Router.AJAX2, "uppic", q -> {
            if (q.user() == null) {
                return Json.notLoggedIn();
            }
            // No file gives pic "": the review screen uploads before every review, photos or not.
            List<String> urls = new ArrayList<>();
            for (Request.Upload f : q.files()) {
                int dot = f.fileName.lastIndexOf('.');
                String ext = dot < 0 ? ".jpg" : f.fileName.substring(dot);
                urls.add(q.state().saveFile("up" + q.state().nextId("upload") + ext, f.bytes));
            }
            return Json.ok(Json.obj("pic", String.join("|", urls)));
        });
    }

    /** login2, reg3, bd2: a new user for the mobile, invited by the user whose code is lma. */
    private static String register(Request q, String tokenParam) {
        String mobile = q.param("mobile");
        String lma = q.param("lma") == null ? "" : q.param("lma").trim();
        if (!q.state().checkSms(mobile, q.param("mcode"), q.param(tokenParam))) {
            return Json.fail("验证码错误");
        }
        if (q.state().userByPhone(mobile) != null) {
            return Json.fail("该手机号已注册");
        }
        if (lma.isEmpty()) {
            return Json.fail("邀请码不能为空");
        }
        State.User inviter = q.state().userByInvite(lma);
        if (inviter == null) {
            return Json.fail("邀请码不存在");
        }
        State.User u = q.state().createUser(mobile);
        u.inviterUid = inviter.uid;
        u.profile.addProperty("riqi", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        bindWechat(q, u);
        return session(q, u);
    }

    private static void bindWechat(Request q, State.User u) {
        if (!isEmpty(q.param("openid"))) {
            u.openid = q.param("openid");
        }
        if (!isEmpty(q.param("nicheng"))) {
            u.nickname = q.param("nicheng");
        }
        if (!isEmpty(q.param("userhead"))) {
            u.avatar = q.param("userhead");
        }
    }

    /** Keeps the device details the login screens send and answers {"uid","token"}. */
    private static String session(Request q, State.User u) {
        for (String k : DEVICE) {
            if (q.param(k) != null) {
                u.profile.addProperty(k, q.param(k));
            }
        }
        String token = q.state().issueToken(u);
        return Json.ok(Json.obj("uid", u.uid, "token", token));
    }

    private static String notRegistered() {
        return Json.str(Json.obj("state", false, "msg", "手机号未注册", "goto", "reg"));
    }

    private static String profile(State.User u, String key, String dflt) {
        return u.profile.has(key) ? u.profile.get(key).getAsString() : dflt;
    }

    private static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}

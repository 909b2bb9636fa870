/*
 * Drives the account screens (log-in, registration, WeChat binding, settings, phone change, about
 * and update check) against the backend replacement and checks both the screens and the server's
 * State. Codes are read back from the server with lastSms, and a logged-in session is whatever
 * "uid" and "utoken" hold in DefaultShared, so an empty "uid" means logged out. Most steps are
 * asynchronous, so results are awaited with idleUntil rather than checked right after a click.
 */
package com.nb.level.zanbala.five_activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.nb.level.zanbala.AppTest;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.jpush.PushService;
import com.nb.level.zanbala.ui.MainActivity;
import com.nb.level.zanbala.util.DefaultShared;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.State;

public class AccountTest extends AppTest {

    /**
     * A null intent starts the screen with no extras.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click runs whatever the click posted to the main looper before the test
     * reads the screen.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * A missing key reads as "", which the tests take as logged out.
     */
    private static String pref(String key) {
        return DefaultShared.getStringValue(RuntimeEnvironment.getApplication(), key, "");
    }

    /** Types the phone, asks for the code and types the code that the server sent. */
    private void enterPhoneAndCode(Activity a, String phone) {
        type(a, R.id.long_relative_text2, phone);
        click(a, R.id.long_relative2_text3);
        // The code is read only after the send-success toast, so lastSms returns the code of this
        // request.
        idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.long_relative2_text2, server.lastSms(phone));
    }

    @Test
    public void logInWithTheRightCodeStoresTheSessionAndOpensMain() {
        State.User u = server.state().createUser("13800138001");
        LongActivity2 login = start(LongActivity2.class, null);
        enterPhoneAndCode(login, "13800138001");
        // After a code is sent the request button shows a countdown instead of its label.
        assertTrue(text(login, R.id.long_relative2_text3).endsWith("秒）后重新获取"));
        click(login, R.id.long_text);

        // Log-in answers asynchronously, so the test waits for the screen to finish before
        // checking the stored session.
        idleUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(u.uid, pref("uid"));
        assertEquals(u.token, pref("utoken"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aMalformedNumberOrAWrongCodeIsRefused() {
        server.state().createUser("13800138002");
        LongActivity2 login = start(LongActivity2.class, null);
        // A number starting with 12 is refused on the device: the toast is there right after the
        // click, and the log-in button refuses it the same way.
        type(login, R.id.long_relative_text2, "12800138002");
        click(login, R.id.long_relative2_text3);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.long_relative2_text2, "123456");
        click(login, R.id.long_text);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        enterPhoneAndCode(login, "13800138002");
        // The wrong code is picked to differ from the one the server sent, whatever that was.
        String wrong = server.lastSms("13800138002").equals("111111") ? "222222" : "111111";
        type(login, R.id.long_relative2_text2, wrong);
        click(login, R.id.long_text);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused code leaves no session stored.
        assertEquals("", pref("uid"));
    }

    @Test
    public void anUnknownNumberLogsInWithAnInvitationCode() {
        State.User inviter = server.state().createUser("13800138003");
        LongActivity2 login = start(LongActivity2.class, null);
        // An unknown number is not refused: log-in goes on to BindingPhoneActivity, where an
        // invitation code links the new user to an inviter.
        enterPhoneAndCode(login, "13900139003");
        click(login, R.id.long_text);
        idleUntil(login::isFinishing);
        Intent next = nextStarted();
        assertEquals(BindingPhoneActivity.class.getName(), next.getComponent().getClassName());

        BindingPhoneActivity binding = start(BindingPhoneActivity.class, next);
        // "000000" matches no user's invitation code, so the server refuses it and no session is
        // stored yet.
        type(binding, R.id.login_et_phone, "000000");
        click(binding, R.id.login_btn_login);
        idleUntil(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        type(binding, R.id.login_et_phone, inviter.inviteCode);
        click(binding, R.id.login_btn_login);
        idleUntil(() -> !pref("uid").isEmpty());

        State.User u = server.state().userByPhone("13900139003");
        assertEquals(u.uid, pref("uid"));
        // The new user's inviterUid is set from the invitation code that was typed.
        assertEquals(inviter.uid, u.inviterUid);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void registrationTakesTheCodeAndAnInvitationCodeThenLeadsToLogIn() {
        State.User inviter = server.state().createUser("13800138004");
        ZCActivity reg = start(ZCActivity.class, null);
        // Registration stores the new session and sends the user to the log-in screen.
        enterPhoneAndCode(reg, "13900139004");
        type(reg, R.id.long_relative3_text2, inviter.inviteCode);
        click(reg, R.id.long_text);

        idleUntil(reg::isFinishing);
        State.User u = server.state().userByPhone("13900139004");
        assertEquals(inviter.uid, u.inviterUid);
        assertEquals(u.uid, pref("uid"));
        assertEquals("注册成功 开始体验吧！", ShadowToast.getTextOfLatestToast());
        assertEquals(LongActivity2.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aWeChatLogInBindsANewPhoneWithAnInvitationCode() {
        State.User inviter = server.state().createUser("13800138005");
        // The extras stand for what the WeChat log-in hands over: the openid, a nickname and a
        // head image.
        Intent wx = new Intent(RuntimeEnvironment.getApplication(), LongActivity3.class)
                .putExtra("openid", "wx-openid-5").putExtra("nicheng", "微信用户").putExtra("userhead", "http://img.example/5.png");
        LongActivity3 bind = start(LongActivity3.class, wx);
        enterPhoneAndCode(bind, "13900139005");
        click(bind, R.id.long_text);
        // This screen is not awaited to finish; the test waits until something has been started.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(BindingPhoneActivity2.class.getName(), next.getComponent().getClassName());

        BindingPhoneActivity2 binding = start(BindingPhoneActivity2.class, next);
        type(binding, R.id.login_et_phone, inviter.inviteCode);
        click(binding, R.id.login_btn_login);
        idleUntil(() -> !pref("uid").isEmpty());
        State.User u = server.state().userByPhone("13900139005");
        // The server stores the WeChat openid and nickname on the user found by the bound phone.
        assertEquals("wx-openid-5", u.openid);
        assertEquals("微信用户", u.nickname);
        assertEquals(u.uid, pref("uid"));
    }

    @Test
    public void settingsShowTheProfileChangeTheNicknameAndLogOut() {
        State.User u = login("13800138006");
        SetActivity set = start(SetActivity.class, null);
        // The profile arrives asynchronously, so the test waits for the nickname before reading
        // the other labels.
        idleUntil(() -> u.nickname.equals(text(set, R.id.set_name_text)));
        assertEquals("13800138006", text(set, R.id.set_phone_text));
        assertEquals("未授权", text(set, R.id.set_wx_text));
        assertEquals("未绑定", text(set, R.id.set_ddbd_text));

        DdzhActivity bind = start(DdzhActivity.class, null);
        type(bind, R.id.ddzh_editText, "1234567890");
        click(bind, R.id.ddzh_Text);
        idleUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // A new settings screen is started because the first one read the binding state before it
        // was bound.
        SetActivity again = start(SetActivity.class, null);
        idleUntil(() -> "已绑定".equals(text(again, R.id.set_ddbd_text)));

        click(set, R.id.set_name);
        // The intent that the tap started is passed on, so SetNameActivity gets whatever the
        // settings screen put in it.
        SetNameActivity setName = start(SetNameActivity.class, nextStarted());
        type(setName, R.id.tixian_relative_text, "小赞");
        click(setName, R.id.tixian_relative3);
        idleUntil(setName::isFinishing);
        // u is the server's own user object, so the new nickname is seen on it directly; the first
        // settings screen then shows it too.
        assertEquals("小赞", u.nickname);
        idleUntil(() -> "小赞".equals(text(set, R.id.set_name_text)));

        // Logging out clears the session at once, with no wait, and opens MainActivity.
        click(set, R.id.set_exit);
        assertEquals("", pref("uid"));
        assertEquals("", pref("utoken"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void changingThePhoneTakesTheOldNumberAndTheCodeSentToIt() {
        State.User u = login("13800138007");
        SetPhotoActivity a = start(SetPhotoActivity.class, null);
        type(a, R.id.tixian_relative_text2, "13800138007");
        click(a, R.id.tixian_relative2_text3);
        // The screen keeps no toast here; the test waits until the activity's modsms field is set,
        // which marks the code request as answered.
        idleUntil(() -> ReflectionHelpers.getField(a, "modsms") != null);
        type(a, R.id.tixian_relative2_text2, server.lastSms("13800138007"));
        type(a, R.id.tixian_relative3_text2, "13900139007");
        click(a, R.id.tixian_relative4);
        idleUntil(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The phone on the server's user changes to the new number after the old number and its
        // code are given.
        assertEquals("13900139007", u.phone);
    }

    @Test
    public void aboutShowsTheVersionTheAgreementAndThePolicy() {
        GywmActivity about = start(GywmActivity.class, null);
        // The version label is read from the screen as shown at start, with no server call.
        assertEquals("V1.0.0", text(about, R.id.gywm_relative_text2));
        click(about, R.id.gywm_relative3);
        YonghuActivity agreement = start(YonghuActivity.class, nextStarted());
        idleUntil(() -> text(agreement, R.id.yinsi_text).startsWith("用户协议"));
        click(about, R.id.gywm_relative4);
        YingsiActivity policy = start(YingsiActivity.class, nextStarted());
        idleUntil(() -> text(policy, R.id.yinsi_text).startsWith("隐私政策"));
    }

    @Test
    public void theUpdateCheckOffersOnlyANewerVersionAndDownloadsIt() throws Exception {
        // The download writes to external storage, so it must be reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GywmActivity about = start(GywmActivity.class, null);
        click(about, R.id.gywm_relative2);
        // The server answers over a real connection, so half a second of real time passes before
        // the looper runs what came back; no dialog means the current version was not offered.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With a newer version on the server the dialog shows the version and its notes with the
        // HTML tags removed.
        server.state().setLatestVersion("1.0.1", "0", "<p>修复<b>已知问题</b></p>");
        click(about, R.id.gywm_relative2);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本1.0.1来啦", ((TextView) dialog.findViewById(R.id.tv_context2)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_context)).getText().toString().trim());

        dialog.findViewById(R.id.dialog_negativebutton).performClick();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file is the server's body for 1.0.1, saved under Download with the
        // version as its name, and the install intent views it as an APK.
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/1.0.1");
        assertEquals("zanbala 1.0.1", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void thePushServiceIsDeclaredAndStarts() {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PushService.class);
        // resolveService finds the service only when the manifest declares it; it is then created
        // to check that it starts.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveService(push, 0));
        assertTrue(Robolectric.buildService(PushService.class, push).create().get() instanceof PushService);
    }
}

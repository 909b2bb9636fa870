/*
 * Drives the me tab and the address screens under Robolectric, checking what the views show and
 * what ends up in the logged-in user's stored lists on the backend reached through server. meTab
 * hosts the tab in a bare activity. The address tests start AddressActivity, capture the intent it
 * launches and build XingZengDizhiActivity from it with start, so the list and the form run side
 * by side and the list refreshes after the form saves. Backend state is set directly on State.User
 * objects before an activity is built and read back after the UI acts. The last test posts
 * straight to the server to check what it refuses.
 */
package com.nb.level.zanbala.five_activity;

import static com.nb.level.zanbala.five_activity.OrderTest.rowText;
import static com.nb.level.zanbala.five_activity.OrderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.nb.level.zanbala.AppTest;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.ui.FragmentFive;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Json;
import backend.MeActs;
import backend.State;

/** The me tab, logged out and in, and the address book with its form. */
public class MeAddressTest extends AppTest {

    /**
     * commitNow attaches FragmentFive synchronously into the activity's content frame, so its
     * views can be looked up as soon as this returns.
     */
    private static AppCompatActivity meTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentFive()).commitNow();
        return host;
    }

    @Test
    public void meTabLoggedOutSendsEveryRowToTheLogIn() {
        AppCompatActivity a = meTab();
        a.findViewById(R.id.home_relative6).performClick();
        // The toast is read only after the main looper has run the work the click posted.
        shadowOf(a.getMainLooper()).idle();
        assertEquals("请您先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LongActivity2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.home_line2).performClick();
        assertEquals(LongActivity2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Logged out, the name field shows the log-in/register prompt instead of a nickname.
        assertEquals("登录/注册", text(a, R.id.name_denglu2));
    }

    @Test
    public void meTabLoggedInShowsTheProfileAndOpensItsRows() {
        State.User u = login("13600000001");
        // Level 1 is set before the tab loads, so its level label reads 赞客.
        u.level = 1;
        // One unsettled entry of 12.5 (last argument false) shows as +12.50 in me_linear_text,
        // while me_linear2_text stays +0.00.
        MeActs.addLedger(server.state(), u, "1", 12.5, "测试商品", "", "T1", false);
        AppCompatActivity a = meTab();
        // The profile loads asynchronously, so the test waits for the nickname before reading the
        // other fields.
        idleUntil(() -> u.nickname.equals(text(a, R.id.name_denglu2)));
        assertEquals(u.inviteCode, text(a, R.id.fragment_me_yaoqingma2));
        assertEquals("+12.50", text(a, R.id.me_linear_text));
        assertEquals("+0.00", text(a, R.id.me_linear2_text));
        assertEquals("赞客", text(a, R.id.name_denglu3));

        // Logged in, the same rows that led to the log-in screen now open their own screens.
        a.findViewById(R.id.home_relative6).performClick();
        shadowOf(a.getMainLooper()).idle();
        assertEquals(GywmActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.home_line2).performClick();
        shadowOf(a.getMainLooper()).idle();
        assertEquals(DingdanActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // This row puts the invite code on the clipboard as the first item of the primary clip.
        a.findViewById(R.id.four_fragment_line2).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(u.inviteCode, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Only the stored nickname changes; the new name appears once the tab has fetched the
        // profile again after the 提现成功 string is posted on the default EventBus.
        u.nickname = "新昵称";
        EventBus.getDefault().post("提现成功");
        idleUntil(() -> "新昵称".equals(text(a, R.id.name_denglu2)));
    }

    @Test
    public void addAnAddressWithARegionThenEditIt() {
        State.User u = login("13600000002");
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // An empty address book shows the no-data text before the add button is used.
        idleUntil(() -> MeMoneyTest.emptyShown(list.findViewById(R.id.out_loadinglayout)));
        list.findViewById(R.id.address_add).performClick();
        // The intent the list launched is replayed into a real form activity, and the list stays
        // alive to refresh later.
        XingZengDizhiActivity form = start(shadowOf(list).getNextStartedActivity());
        type(form, R.id.xingzeng_dizhi_name, "张三");
        type(form, R.id.xingzeng_dizhi_xiangxi, "长安街1号");
        // With a name and street filled in but no phone, saving is refused with the phone message
        // and nothing is stored; the phone check comes before the region check.
        form.findViewById(R.id.xingzeng_dizhi_add).performClick();
        shadowOf(form.getMainLooper()).idle();
        assertEquals("电话不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(u.list("addresses").isEmpty());

        type(form, R.id.xingzeng_dizhi_photo, "13600000002");
        form.findViewById(R.id.xingzeng_dizhi_add).performClick();
        shadowOf(form.getMainLooper()).idle();
        // With the phone filled in, the missing region is the next refusal, and the book is still
        // empty.
        assertEquals("省/区/市不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(u.list("addresses").isEmpty());
        form.findViewById(R.id.xingzeng_dizhi_sheng).performClick();
        // The picker dialog's content holds a LinearLayout whose first child is the province
        // column; its third entry is 北京市 here.
        LinearLayout picker = (LinearLayout) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("北京市", text(form, R.id.xingzeng_dizhi_adress));
        // Tapping the district field after the province is enough for the save to store 市辖区 and
        // 东城区, as the stored area shows.
        form.findViewById(R.id.xingzeng_dizhi_qu).performClick();
        form.findViewById(R.id.xingzeng_dizhi_add).performClick();
        // A successful save finishes the form.
        idleUntil(form::isFinishing);
        JsonObject saved = u.list("addresses").get(0);
        // area is sheng, shi and qu joined with no separator: 北京市 + 市辖区 + 东城区.
        assertEquals("北京市市辖区东城区", saved.get("area").getAsString());
        // A new address is stored with moren 0, the value the next test treats as the default.
        assertEquals("0", saved.get("moren").getAsString());
        RecyclerView rows = list.findViewById(R.id.address_recycle);
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The row's second text is the area followed directly by the street.
        assertEquals("北京市市辖区东城区长安街1号", rowText(rows, 0, R.id.address_item_text2));

        // address_item_relative2 opens the form in edit mode, prefilled with the stored province
        // and district.
        OrderTest.layout(rows).getChildAt(0).findViewById(R.id.address_item_relative2).performClick();
        XingZengDizhiActivity edit = start(shadowOf(list).getNextStartedActivity());
        assertEquals("北京市", text(edit, R.id.xingzeng_dizhi_adress));
        assertEquals("东城区", text(edit, R.id.xingzeng_dizhi_adress3));
        type(edit, R.id.xingzeng_dizhi_name, "张");
        edit.findViewById(R.id.xingzeng_dizhi_add).performClick();
        // Saving the edit changes the name in the list while region and moren keep their values.
        idleUntil(() -> "张".equals(rowText(rows, 0, R.id.address_item_name)));
        assertEquals("北京市", saved.get("sheng").getAsString());
        assertEquals("东城区", saved.get("qu").getAsString());
        assertEquals("0", saved.get("moren").getAsString());
    }

    @Test
    public void makeDefaultDeleteAndPickForAnOrder() {
        State.User u = login("13600000003");
        List<JsonObject> book = u.list("addresses");
        // moren 0 marks the default address and 1 the others; the row for id 2 has its
        // address_item_text marker hidden.
        book.add(Json.obj("id", "1", "realname", "张三", "tel", "13600000003", "area", "北京市市辖区东城区", "sheng", "北京市",
                "shi", "市辖区", "qu", "东城区", "address", "长安街1号", "moren", "0"));
        book.add(Json.obj("id", "2", "realname", "李四", "tel", "13600000004", "area", "天津市市辖区和平区", "sheng", "天津市",
                "shi", "市辖区", "qu", "和平区", "address", "南京路2号", "moren", "1"));
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.address_recycle);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(View.INVISIBLE, OrderTest.layout(rows).getChildAt(1).findViewById(R.id.address_item_text).getVisibility());

        // rows was already laid out by the call above, so getChildAt(1) is the second row.
        rows.getChildAt(1).findViewById(R.id.address_item_relative2).performClick();
        // Saving the second address unchanged makes it the default: the two moren values swap.
        start(shadowOf(list).getNextStartedActivity()).findViewById(R.id.xingzeng_dizhi_add).performClick();
        idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", book.get(1).get("moren").getAsString());
        assertEquals("1", book.get(0).get("moren").getAsString());

        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        OrderTest.layout(rows).getChildAt(0).findViewById(R.id.address_item_relative2).performClick();
        // xingzeng_dizhi_add2 on the edit form deletes the address from both the book and the
        // list.
        start(shadowOf(list).getNextStartedActivity()).findViewById(R.id.xingzeng_dizhi_add2).performClick();
        idleUntil(() -> book.size() == 1 && rows.getAdapter().getItemCount() == 1);

        // type 100 turns the list into a chooser: tapping a row's address_item_relative sets
        // result code 100 with that address's name and id as Realname and Id extras.
        AddressActivity chooser = Robolectric.buildActivity(AddressActivity.class, new Intent().putExtra("type", 100)).setup().get();
        RecyclerView choices = chooser.findViewById(R.id.address_recycle);
        idleUntil(() -> choices.getAdapter().getItemCount() == 1);
        OrderTest.layout(choices).getChildAt(0).findViewById(R.id.address_item_relative).performClick();
        assertEquals(100, shadowOf(chooser).getResultCode());
        assertEquals("李四", shadowOf(chooser).getResultIntent().getStringExtra("Realname"));
        assertEquals("2", shadowOf(chooser).getResultIntent().getStringExtra("Id"));
    }

    @Test
    public void serverRefusesAddressesWithoutRegionOrMobileAndUnknownIds() {
        State.User u = login("13600000004");
        // An area of nullnullnull with no sheng, shi or qu is refused as a missing region.
        assertEquals("请选择所在地区", OrderTest.post(server, u, "addressadd", "realname", "王五", "tel", "13600000004",
                "area", "nullnullnull", "address", "1号").get("msg").getAsString());
        // A region is present here, so the four-digit tel reaches the mobile format check.
        assertEquals("手机号格式不正确", OrderTest.post(server, u, "addressadd", "realname", "王五", "tel", "1234",
                "sheng", "北京市", "shi", "市辖区", "qu", "东城区", "address", "1号").get("msg").getAsString());
        // Deleting or defaulting an id the user doesn't have is refused with the same message, and
        // none of these calls stores an address.
        assertEquals("地址不存在", OrderTest.post(server, u, "addressdel", "id", "9").get("msg").getAsString());
        assertEquals("地址不存在", OrderTest.post(server, u, "addressmoren", "id", "9").get("msg").getAsString());
        assertTrue(u.list("addresses").isEmpty());
    }

    /**
     * Builds the form from a captured intent, so whatever extras the list put in it reach the
     * form.
     */
    private static XingZengDizhiActivity start(Intent intent) {
        return Robolectric.buildActivity(XingZengDizhiActivity.class, intent).setup().get();
    }

    /**
     * Sets the text directly without key events; text-change listeners still see the change.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}

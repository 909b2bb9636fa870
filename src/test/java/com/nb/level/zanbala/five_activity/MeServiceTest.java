/*
 * Exercises the customer service chat, order binding, invitation poster and favourites screens
 * under Robolectric, seeding the logged-in user's stored lists and checking both the views and
 * what the backend stored. Screens are built directly and driven through click, which taps and
 * then runs the main looper so listeners and posted work complete. Lists are read with the layout
 * and rowText helpers of MeMoneyTest. Activity results and dialogs go through Robolectric shadows,
 * and the poster's QR image is fetched from the server and decoded with ZXing to check the link it
 * carries.
 */
package com.nb.level.zanbala.five_activity;

import static com.nb.level.zanbala.five_activity.MeMoneyTest.layout;
import static com.nb.level.zanbala.five_activity.MeMoneyTest.rowText;
import static com.nb.level.zanbala.five_activity.MeMoneyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nb.level.zanbala.AppTest;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.one_activity.TbSpxqActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import backend.Json;
import backend.State;

/** Customer service, order binding, the invitation poster and favourites, through the me tab's screens. */
public class MeServiceTest extends AppTest {
    @Test
    public void messageWithAPhotoIsSentAndTheReplyShows() throws Exception {
        State.User u = login("13800000011");
        KefuActivity k = Robolectric.buildActivity(KefuActivity.class).setup().get();
        RecyclerView faq = k.findViewById(R.id.lliuyan_item_recycle);
        // The FAQ list loads three entries before the chat is used.
        idleUntil(() -> faq.getAdapter().getItemCount() == 3);

        // kefu_touku opens the photo panel; its first image slot starts the photo picker for a
        // result.
        click(k.findViewById(R.id.kefu_touku));
        ((ViewGroup) k.findViewById(R.id.kefu_line_image)).getChildAt(0).performClick();
        File photo = File.createTempFile("kefu", ".png");
        // The temp file begins with the first four bytes of the PNG signature; its path is handed
        // back as the picker's SELECTED_PHOTOS list.
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The result is delivered for the very intent the activity started for a result, so the
        // request code matches.
        shadowOf(k).receiveResult(shadowOf(k).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        ((EditText) k.findViewById(R.id.kefu_shuru)).setText("退款什么时候到账？");
        click(k.findViewById(R.id.kefu_fasong));

        RecyclerView history = k.findViewById(R.id.shouyi_viewpager);
        idleUntil(() -> history.getAdapter().getItemCount() == 1);
        List<JsonObject> messages = u.list("messages");
        assertEquals("退款什么时候到账？", messages.get(0).get("content").getAsString());
        // The photo is uploaded, and the stored pic is a URL under the server's /files/ path.
        assertTrue(messages.get(0).get("pic").getAsString().startsWith(server.url() + "/files/"));
        assertEquals("退款什么时候到账？", rowText(history, 0, R.id.liuyan_recycle_item_content2));
        // Each history row holds its own picture list, with one item here.
        RecyclerView pics = layout(history).getChildAt(0).findViewById(R.id.liuyan_recycle_item_image2);
        assertEquals(1, pics.getAdapter().getItemCount());
        ((EditText) k.findViewById(R.id.kefu_shuru)).setText("谢谢");
        click(k.findViewById(R.id.kefu_fasong));
        idleUntil(() -> messages.size() == 2);
        // A message sent without picking a new photo stores an empty pic, so the earlier photo
        // isn't attached again.
        assertEquals("", messages.get(1).get("pic").getAsString());

        // A reply is added to the stored first message; a freshly built activity loads it and
        // shows it as content3 of row 0.
        messages.get(0).addProperty("huifu", "您好，退款将在3个工作日内到账。");
        KefuActivity again = Robolectric.buildActivity(KefuActivity.class).setup().get();
        RecyclerView history2 = again.findViewById(R.id.shouyi_viewpager);
        idleUntil(() -> history2.getAdapter().getItemCount() == 2);
        assertEquals("您好，退款将在3个工作日内到账。", rowText(history2, 0, R.id.liuyan_recycle_item_content3));
    }

    @Test
    public void textOnlyMessageIsSentAfterThePhotoPanelWasOpenedAndTheHistoryIsNotRepeated() {
        State.User u = login("13800000012");
        // One message with a reply already exists, so the history starts with one row.
        u.list("messages").add(Json.obj("id", "1", "title", "", "content", "在吗", "pic", "", "tel", "",
                "addtime", "2026-01-01 10:00:00", "huifu", "在的", "huifutime", "2026-01-01 10:05:00"));
        KefuActivity k = Robolectric.buildActivity(KefuActivity.class).setup().get();
        RecyclerView history = k.findViewById(R.id.shouyi_viewpager);
        idleUntil(() -> history.getAdapter().getItemCount() == 1);
        // The photo panel is opened, but no photo is picked.
        click(k.findViewById(R.id.kefu_touku));
        ((EditText) k.findViewById(R.id.kefu_shuru)).setText("你好");
        click(k.findViewById(R.id.kefu_fasong));
        // Waiting for both the toast and exactly two rows checks that the reload after sending
        // doesn't add the old message again.
        idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()) && history.getAdapter().getItemCount() == 2);
        assertEquals("", u.list("messages").get(1).get("pic").getAsString());
        assertEquals("你好", rowText(history, 1, R.id.liuyan_recycle_item_content2));
    }

    @Test
    public void ordersAreBoundAnEmptyNumberRefusedAndTheMainOrderChanged() {
        State.User u = login("13800000013");
        DdzhActivity d = Robolectric.buildActivity(DdzhActivity.class).setup().get();
        // An empty order number is refused with a prompt, and nothing is bound.
        click(d.findViewById(R.id.ddzh_Text));
        assertEquals("请输入或粘贴订单编号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, u.list("tbk6").size());
        for (String no : new String[] {"1234567890111111", "1234567890222222"}) {
            ((EditText) d.findViewById(R.id.ddzh_editText)).setText(no);
            // The expected count is taken before the click, so each wait sees exactly one new
            // binding.
            int n = u.list("tbk6").size() + 1;
            click(d.findViewById(R.id.ddzh_Text));
            idleUntil(() -> u.list("tbk6").size() == n && "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        }

        BdjlActivity b = Robolectric.buildActivity(BdjlActivity.class).setup().get();
        RecyclerView others = b.findViewById(R.id.ddbdjl2_recycle);
        idleUntil(() -> others.getAdapter().getItemCount() == 1);
        // The first bound order is the main one, shown in the header by its last six digits; the
        // second appears in the other list.
        assertEquals("111111", text(b, R.id.ddbdjl_text2));
        assertEquals("222222", rowText(others, 0, R.id.ddbdjl_text2));
        // A long press opens a dialog whose xieyi_title5 makes that order the main one; the header
        // and the list then swap numbers.
        layout(others).getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xieyi_title5).performClick();
        idleUntil(() -> "222222".equals(text(b, R.id.ddbdjl_text2)));
        assertEquals("111111", rowText(others, 0, R.id.ddbdjl_text2));
        assertEquals("设置主订单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void posterShowsTheCodeAndAServedQrPictureAndCanBeCopiedSharedAndSaved() throws Exception {
        State.User u = login("13800000014");
        // External storage is marked mounted so the save at the end can write its image.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HaoyouActivity h = Robolectric.buildActivity(HaoyouActivity.class).setup().get();
        idleUntil(() -> text(h, R.id.haoyou_text).equals(u.inviteCode));
        ViewPager carousel = h.findViewById(R.id.dialog_recommend_vp);
        idleUntil(() -> carousel.getAdapter() != null && carousel.getAdapter().getCount() == 3);
        assertTrue(text(h, R.id.haoyou_text2).contains("邀请规则"));

        // The QR picture is fetched from the server's /files/qr<uid>.png and decoded with ZXing
        // from its ARGB pixels; the link must end in yqm= followed by the invite code.
        String qrUrl = server.state().baseUrl() + "/files/qr" + u.uid + ".png";
        BufferedImage qr;
        try (InputStream in = new URL(qrUrl).openStream()) {
            qr = ImageIO.read(in);
        }
        int[] rgb = qr.getRGB(0, 0, qr.getWidth(), qr.getHeight(), null, 0, qr.getWidth());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), rgb)))).getText();
        assertTrue(link.endsWith("yqm=" + u.inviteCode));

        // haoyou_text20 copies the invite code to the clipboard.
        click(h.findViewById(R.id.haoyou_text20));
        ClipboardManager clip = (ClipboardManager) h.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(u.inviteCode, clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(h.findViewById(R.id.bottom_text));
        Dialog share = ShadowDialog.getLatestDialog();
        // Picking share_dialog_hy closes the share dialog.
        share.findViewById(R.id.share_dialog_hy).performClick();
        assertFalse(share.isShowing());

        click(h.findViewById(R.id.bottom_text2));
        assertEquals("保存成功,快去图库查看吧！", ShadowToast.getTextOfLatestToast());
        // Saving writes exactly one file ending in .JPEG at the external storage root.
        assertEquals(1, Environment.getExternalStorageDirectory().listFiles((d, n) -> n.endsWith(".JPEG")).length);
    }

    @Test
    public void favouritesAreDeletedOneBySwipeTickedAndAllAndATapOpensTheDetail() {
        State.User u = login("13800000015");
        for (int i = 1; i <= 4; i++) {
            // goodsid is 60000 followed by i, so item 1 has 600001, the long pid the detail screen
            // receives.
            u.list("favorites").add(Json.obj("id", String.valueOf(i), "goodsid", "60000" + i, "pt", "2", "pic", "",
                    "title", "商品" + i, "zhekou", "", "price", "9.9", "quan", "3", "yongjin", "0.2", "salesnum", "100", "mallname", "店铺"));
        }
        WdscActivity w = Robolectric.buildActivity(WdscActivity.class).setup().get();
        RecyclerView list = w.findViewById(R.id.shopping_recycle);
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("商品1", rowText(list, 0, R.id.cancel_action_text));

        // Tapping a row's sclist_relative opens the product detail screen.
        click(layout(list).getChildAt(0).findViewById(R.id.sclist_relative));
        Intent detail = shadowOf(w).getNextStartedActivity();
        assertEquals(TbSpxqActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(600001L, detail.getLongExtra("pid", 0));

        // The row's delete button removes 商品1 from both the list and the stored favourites.
        layout(list).getChildAt(0).findViewById(R.id.delete).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, u.list("favorites").size());

        ((CheckBox) layout(list).getChildAt(1).findViewById(R.id.fg_class_out_item_img)).setChecked(true);
        ((CheckBox) layout(list).getChildAt(2).findViewById(R.id.fg_class_out_item_img)).setChecked(true);
        // Rows 1 and 2 are now 商品3 and 商品4; with both ticked, fragment_three_jiesuan deletes them
        // and leaves 商品2.
        click(w.findViewById(R.id.fragment_three_jiesuan));
        idleUntil(() -> u.list("favorites").size() == 1 && list.getAdapter().getItemCount() == 1);
        assertEquals("商品2", rowText(list, 0, R.id.cancel_action_text));

        // Tapping three_fragment_line before the same button deletes the remaining item, leaving
        // the empty state.
        click(w.findViewById(R.id.three_fragment_line));
        click(w.findViewById(R.id.fragment_three_jiesuan));
        idleUntil(() -> u.list("favorites").isEmpty() && MeMoneyTest.emptyShown(w.findViewById(R.id.out_loadinglayout)));
    }

    /** A tap, then the main looper runs (the bound click listeners take one tap a frame). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shopManagementOpens() {
        // Only checks that building the activity through setup leaves its decor view shown.
        assertTrue(Robolectric.buildActivity(DpglActivity.class).setup().get().getWindow().getDecorView().isShown());
    }
}

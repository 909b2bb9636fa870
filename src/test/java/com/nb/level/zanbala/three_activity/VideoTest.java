/*
 * Drives the video screens under Robolectric against the test server from AppTest, checking both
 * what the screens show and what lands in server.state(). Each test logs in with its own phone
 * number, seeds state directly where needed, starts a screen with the extras a caller would pass,
 * taps views, and waits with idleUntil until the app's replies show up. The private helpers read
 * the seeded works and their authors from the server state, and player builds the extras the
 * player screen is opened with. List rows, clicks and started intents come from helpers shared
 * with LiveAndGoodsTest.
 */
package com.nb.level.zanbala.three_activity;

import static com.nb.level.zanbala.three_activity.LiveAndGoodsTest.click;
import static com.nb.level.zanbala.three_activity.LiveAndGoodsTest.count;
import static com.nb.level.zanbala.three_activity.LiveAndGoodsTest.nextStarted;
import static com.nb.level.zanbala.three_activity.LiveAndGoodsTest.row;
import static com.nb.level.zanbala.three_activity.LiveAndGoodsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nb.level.zanbala.AppTest;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.two_activity.SPXQActivity;
import com.nb.level.zanbala.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import backend.ContentActs;
import backend.Json;
import backend.State;

/** Videos: search, the player with likes and comments, user pages, follows and fans, publishing. */
public class VideoTest extends AppTest {

    /**
     * Reads the works straight from the server state. Tests both change these objects (adding
     * likes) and assert on them after app actions, so they expect the app's changes to show up in
     * the objects they already hold.
     */
    private List<JsonObject> works() {
        return ContentActs.works(server.state());
    }

    /**
     * The lookup runs only after works() has been called on the state. The phone number is the
     * prefix plus n, so author(1) looks up 13900009001 and author(2) looks up 13900009002.
     */
    private State.User author(int n) {
        works();
        return server.state().userByPhone("1390000900" + n);
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if no view
     * under root has the id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Fragments are taken in the order the fragment manager lists them. A page's view is null
     * until that fragment has been created, which is why callers check for null after switching
     * tabs.
     */
    private static View page(AppCompatActivity a, int i) {
        return a.getSupportFragmentManager().getFragments().get(i).getView();
    }

    /** The extras a feed passes for the work (ClassOutCoustomFragment8's tap). */
    private Intent player(JsonObject w) {
        // The product extras are fixed, so every player built here shows the same product at
        // 59.90, and its comment and like counts start from "0". Only id, url and userid come from
        // the work; the avatar is always author(2)'s.
        return new Intent().putExtra("id", w.get("id").getAsString()).putExtra("url", w.get("video").getAsString())
                .putExtra("photo", author(2).avatar).putExtra("comment", "0").putExtra("give_a_like", "0")
                .putExtra("Proid", "1").putExtra("Pic", "http://shop.example/uploads/p1.jpg").putExtra("Price", "59.90")
                .putExtra("Title", "纯棉印花T恤").putExtra("userid", w.get("userid").getAsString());
    }

    @Test
    public void searchVideosAndReportOne() {
        State.User me = login("13800000081");
        // Seeds one comment on the second work; the search result tapped below is expected to pass
        // a comment count of "1" to the player.
        server.state().global("comments").add(Json.obj("fxid", works().get(1).get("id").getAsString()));
        SearchVideoActivity a = Robolectric.buildActivity(SearchVideoActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        EditText box = a.findViewById(R.id.jd_search);
        // The first keyword is expected to match two works and the second one work; each wait
        // polls the row count until the reply has been bound.
        box.setText("海边");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> count(root, R.id.dingdan_fragment4) == 2);
        box.setText("登山");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> count(root, R.id.dingdan_fragment4) == 1);
        // An empty keyword: after one settle the empty-keyword toast must be shown, and the list
        // must still hold the one row of the previous search.
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("请输入您要搜索的关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(root, R.id.dingdan_fragment4));

        // A long press opens a popup window, read from the application shadow as the latest one.
        // Its item sends a report that is stored in the user's zpfankui list with kind jubaozp.
        row(root, R.id.dingdan_fragment4, 0).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.fabu_xuzhi_content));
        idleUntil(() -> me.list("zpfankui").size() == 1);
        assertEquals("jubaozp", me.list("zpfankui").get(0).get("kind").getAsString());

        // A plain tap on the same row starts VideoPayActivity with the work's video url, its
        // comment count and its author's id.
        click(row(root, R.id.dingdan_fragment4, 0));
        Intent play = nextStarted();
        assertEquals(VideoPayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://video.example/v3.mp4", play.getStringExtra("url"));
        assertEquals("1", play.getStringExtra("comment"));
        assertEquals(author(2).uid, play.getStringExtra("userid"));
    }

    @Test
    public void likeAndCommentAVideo() {
        State.User me = login("13800000082");
        // The nickname is set on the server-side user before the player opens, so both the top
        // comment and the reply are expected to carry it as their author name.
        me.nickname = "看客";
        JsonObject w = works().get(0);
        VideoPayActivity a = Robolectric.buildActivity(VideoPayActivity.class, player(w)).setup().get();
        // Row 0 of rv_page2 is the page for the work passed in; the product name and price shown
        // there come from the fixed extras built by player.
        View video = row(a.getWindow().getDecorView(), R.id.rv_page2, 0);
        assertEquals("纯棉印花T恤", text(video, R.id.zhibo_pay_dialog_recycle_name));
        assertEquals("￥59.90", text(video, R.id.zhibo_pay_dialog_recycle_number));

        // Tapping the like line moves the shown count from the extra's "0" to "1", and the same
        // tap adds the user's uid to the work's likes array.
        click(video.findViewById(R.id.video_pay_recycle_line));
        idleUntil(() -> "1".equals(text(video, R.id.video_pay_recycle_text)));
        assertTrue(w.getAsJsonArray("likes").contains(Json.tree(me.uid)));

        // The comment line opens a dialog. Typing and tapping send posts a top-level comment,
        // which becomes row 0 of the dialog's list.
        click(video.findViewById(R.id.video_pay_recycle_line2));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View sv = sheet.getWindow().getDecorView();
        ((EditText) sv.findViewById(R.id.video_pay_pinglun_edit)).setText("好看");
        click(sv.findViewById(R.id.video_pay_pinglun_text));
        idleUntil(() -> count(sv, R.id.video_pay_pinglun_recycle) == 1);
        View first = row(sv, R.id.video_pay_pinglun_recycle, 0);
        assertEquals("看客", text(first, R.id.video_pay_dialog_recycle_name));

        // Tapping a comment's content turns the next send into a reply. The reply shows in that
        // row's nested list, and on the server the second comment's root is the first comment's
        // id.
        click(first.findViewById(R.id.video_pay_dialog_recycle_content));
        ((EditText) sv.findViewById(R.id.video_pay_pinglun_edit)).setText("谢谢");
        click(sv.findViewById(R.id.video_pay_pinglun_text));
        idleUntil(() -> count(row(sv, R.id.video_pay_pinglun_recycle, 0), R.id.video_pay_dialog_recycle_recycle) == 1);
        assertEquals("看客", text(row(row(sv, R.id.video_pay_pinglun_recycle, 0), R.id.video_pay_dialog_recycle_recycle, 0),
                R.id.video_pay_dialog_recycle_name2));
        List<JsonObject> comments = server.state().global("comments");
        assertEquals(comments.get(0).get("id"), comments.get(1).get("root"));

        // Tapping the row's relative area likes the comment, so its like count becomes "1".
        click(row(sv, R.id.video_pay_pinglun_recycle, 0).findViewById(R.id.video_pay_dialog_recycle_relative));
        idleUntil(() -> "1".equals(text(row(sv, R.id.video_pay_pinglun_recycle, 0), R.id.video_pay_dialog_recycle_dz)));

        // The product area opens the product page with the Proid extra as its id. The avatar opens
        // the author's page with the userid extra, which here is author(2)'s uid.
        click(video.findViewById(R.id.zhibo_pay_dialog_relative));
        Intent product = nextStarted();
        assertEquals(SPXQActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("id"));
        click(video.findViewById(R.id.video_pay_recycle_photo));
        assertEquals(author(2).uid, nextStarted().getStringExtra("userid"));
    }

    @Test
    public void userPageShowsWorksAndLikesAndFollows() {
        State.User me = login("13800000083");
        // author(1) is the user whose page is shown. Putting their uid into the first work's likes
        // makes that work the one item of the liked tab.
        State.User fish = author(1);
        works().get(0).getAsJsonArray("likes").add(fish.uid);
        GerenZhuyeActivity a = Robolectric.buildActivity(GerenZhuyeActivity.class,
                new Intent().putExtra("userid", fish.uid)).setup().get();
        idleUntil(() -> "海边的鱼".equals(text(a.getWindow().getDecorView(), R.id.four_fragment_title)));
        // Page 0 is expected to list two works by this user.
        idleUntil(() -> count(page(a, 0), R.id.dingdan_fragment) == 2);

        ((TabLayout) a.findViewById(R.id.three_fragment_tab)).getTabAt(1).select();
        // The second tab's fragment may not exist yet right after the select, so the condition
        // first checks that its view is there.
        idleUntil(() -> page(a, 1) != null && count(page(a, 1), R.id.dingdan_fragment) == 1);
        click(row(page(a, 1), R.id.dingdan_fragment, 0));
        Intent play = nextStarted();
        assertEquals("http://video.example/v4.mp4", play.getStringExtra("url"));
        // A work reached from the liked tab is opened with give_a_like "1".
        assertEquals("1", play.getStringExtra("give_a_like"));

        // The follow button changes its label after the reply, and the new entry in me's guanzhu
        // list holds the page owner's uid.
        click(a.findViewById(R.id.image_video_pay_text22));
        idleUntil(() -> "已关注".equals(text(a.getWindow().getDecorView(), R.id.image_video_pay_text22)));
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.image_video_pay_text9));
        assertEquals(fish.uid, me.list("guanzhu").get(0).get("id").getAsString());

        // This control shows a list of suggested users. Following the first of them adds a second
        // guanzhu entry and relabels that row's button.
        click(a.findViewById(R.id.image_video_pay_text23));
        idleUntil(() -> count(a.getWindow().getDecorView(), R.id.relative3_recycle) > 0);
        View suggested = row(a.getWindow().getDecorView(), R.id.relative3_recycle, 0);
        click(suggested.findViewById(R.id.like_recycle_text3));
        idleUntil(() -> me.list("guanzhu").size() == 2);
        idleUntil(() -> "已关注".equals(text(suggested, R.id.like_recycle_text3)));
    }

    @Test
    public void followsAndFans() {
        State.User me = login("13800000084");
        // Seeds one follow from me to author(1) and one from author(2) to me, so the follows tab
        // and the fans tab each show exactly one row.
        me.list("guanzhu").add(Json.obj("id", author(1).uid));
        author(2).list("guanzhu").add(Json.obj("id", me.uid));
        DianzanGuanzhuActivity a = Robolectric.buildActivity(DianzanGuanzhuActivity.class,
                new Intent().putExtra("dianzan", 1).putExtra("id", me.uid)).setup().get();
        idleUntil(() -> count(page(a, 0), R.id.guanzhu_fragment_recycle) == 1);
        View fish = row(page(a, 0), R.id.guanzhu_fragment_recycle, 0);
        assertEquals("海边的鱼", text(fish, R.id.dianzan_item_name));
        assertEquals("已关注", text(fish, R.id.dianzan_item_guanzhu));
        // No toast exists before the tap, so the toast awaited next can only come from
        // unfollowing.
        assertNull(ShadowToast.getLatestToast());
        click(fish.findViewById(R.id.dianzan_item_guanzhu));
        idleUntil(() -> "您已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView follows = page(a, 0).findViewById(R.id.guanzhu_fragment_recycle);
        // Both the adapter count and the child count must reach zero, so the removed row must be
        // gone from the layout as well as from the data.
        idleUntil(() -> follows.getAdapter().getItemCount() == 0 && follows.getChildCount() == 0);
        assertTrue(me.list("guanzhu").isEmpty());

        ((TabLayout) a.findViewById(R.id.dianzan_guanzhu_tab)).getTabAt(1).select();
        idleUntil(() -> page(a, 1) != null && count(page(a, 1), R.id.fensi_fragment_recycle) == 1);
        assertEquals("山里的风", text(row(page(a, 1), R.id.fensi_fragment_recycle, 0), R.id.dianzan_item_name));
    }

    @Test
    public void publishAVideoWithALinkedProduct() throws IOException {
        State.User me = login("13800000085");
        // External storage is set to unmounted before the screen starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // A four-byte file serves as the clip. The frame registered for its path is what a
        // MediaMetadataRetriever reading that path returns, an 8 by 8 bitmap.
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[] {0, 0, 0, 24});
        }
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), -1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        FabuContentActivity a = Robolectric.buildActivity(FabuContentActivity.class, new Intent()
                .putExtra("image_url", clip.getPath()).putExtra("url", "http://video.example/mine.mp4")).setup().get();

        // The product picker is started for a result. The test starts the picker itself with that
        // intent, taps its second row, and hands the result code 100 and its intent back to the
        // publishing screen; the new work is then expected to carry proid "2".
        click(a.findViewById(R.id.fabu_content_relative2));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        GuanlianShoppingActivity shop = Robolectric.buildActivity(GuanlianShoppingActivity.class, pick).setup().get();
        idleUntil(() -> count(page(shop, 0), R.id.dingdan_fragment) > 1);
        click(row(page(shop, 0), R.id.dingdan_fragment, 1));
        assertTrue(shop.isFinishing());
        assertEquals(100, shadowOf(shop).getResultCode());
        shadowOf(a).receiveResult(pick, 100, shadowOf(shop).getResultIntent());

        ((EditText) a.findViewById(R.id.fabu_content_edit)).setText("我的穿搭");
        click(a.findViewById(R.id.fabu_content_relative3_text));
        // This opens the publishing notice dialog, and its confirm button sends the work. After
        // the upload toast the new work is expected first in works(), with its pic on the test
        // server's files path, and MainActivity is started.
        click(a.findViewById(R.id.fabu_content_text2));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) notice.findViewById(R.id.fabu_xuzhi_content)).getText().toString().contains("发布须知"));
        click(notice.findViewById(R.id.fabu_xuzhi_text));
        idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject mine = works().get(0);
        assertEquals(me.uid, mine.get("userid").getAsString());
        assertEquals("我的穿搭", mine.get("content").getAsString());
        assertEquals("2", mine.get("proid").getAsString());
        assertEquals("0", mine.get("kejian").getAsString());
        assertEquals("http://video.example/mine.mp4", mine.get("video").getAsString());
        assertTrue(mine.getAsJsonArray("pic").get(0).getAsString().startsWith(server.url() + "/files/"));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rulesOfFollowingAndCommenting() {
        State.User me = login("13800000086");
        // following yourself is refused with the server's message, which the page turns into a toast
        Activity own = Robolectric.buildActivity(GerenZhuyeActivity.class, new Intent().putExtra("userid", me.uid)).setup().get();
        click(own.findViewById(R.id.image_video_pay_text22));
        idleUntil(() -> "自己不可关注自己".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(me.list("guanzhu").isEmpty());

        // an empty comment is not sent; a reply to a reply joins the top comment's thread
        JsonObject w = works().get(1);
        VideoPayActivity a = Robolectric.buildActivity(VideoPayActivity.class, player(w)).setup().get();
        click(row(a.getWindow().getDecorView(), R.id.rv_page2, 0).findViewById(R.id.video_pay_recycle_line2));
        View sv = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The send button is tapped while the box is empty: a toast is shown at once and no
        // comment reaches the server.
        click(sv.findViewById(R.id.video_pay_pinglun_text));
        assertEquals("请输入您的评论", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().global("comments").isEmpty());
        ((EditText) sv.findViewById(R.id.video_pay_pinglun_edit)).setText("第一");
        click(sv.findViewById(R.id.video_pay_pinglun_text));
        idleUntil(() -> count(sv, R.id.video_pay_pinglun_recycle) == 1);
        click(row(sv, R.id.video_pay_pinglun_recycle, 0).findViewById(R.id.video_pay_dialog_recycle_content));
        ((EditText) sv.findViewById(R.id.video_pay_pinglun_edit)).setText("第二");
        click(sv.findViewById(R.id.video_pay_pinglun_text));
        idleUntil(() -> count(row(sv, R.id.video_pay_pinglun_recycle, 0), R.id.video_pay_dialog_recycle_recycle) == 1);
        View reply = row(row(sv, R.id.video_pay_pinglun_recycle, 0), R.id.video_pay_dialog_recycle_recycle, 0);
        // Tapping a reply row opens a separate popup with its own text box and send button. The
        // reply sent from there is stored with the top comment's id as root and appears as a
        // second row in the same nested list.
        click(reply);
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) box.getContentView().findViewById(R.id.video_pay_dialog_edit)).setText("第三");
        click(box.getContentView().findViewById(R.id.video_pay_dialog_text2));
        idleUntil(() -> server.state().global("comments").size() == 3);
        List<JsonObject> comments = server.state().global("comments");
        assertEquals(comments.get(0).get("id"), comments.get(2).get("root"));
        idleUntil(() -> count(row(sv, R.id.video_pay_pinglun_recycle, 0), R.id.video_pay_dialog_recycle_recycle) == 2);
    }
}

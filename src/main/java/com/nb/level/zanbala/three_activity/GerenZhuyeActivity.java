/*
 * Shows another user's profile page. onCreate reads the signed-in uid and utoken from
 * DefaultShared and the viewed userid from the intent, builds the two tab pages and the horizontal
 * suggestion row, then sends two independent posts. The header post fills the avatar, names,
 * counters and follow label, and the suggestion post refills the shared datas list before
 * notifying the adapter. A follow tap posts once more and, on success, repeats the header post so
 * the label and counters match the server. The remaining taps close the page, show or hide the
 * suggestion panel, or open the likes and follows lists.
 */
package com.nb.level.zanbala.three_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.GerenLikeRecycleAdapter;
import com.nb.level.zanbala.adapter.ViewPagerAdapter;
import com.nb.level.zanbala.data.GerenData;
import com.nb.level.zanbala.data.GuanZhuData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.three_fragment.ClassOutCoustomFragment11;
import com.nb.level.zanbala.three_fragment.ClassOutCoustomFragment13;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 个人主页: a user's header (nickname, likes, follows, fans), follow, suggested users, and the
 * pages 作品 (works) and 喜欢 (liked works). Opened with the extra "userid".
 */
public class GerenZhuyeActivity extends AppCompatActivity {
    @BindView(R.id.three_fragment_tab)
    TabLayout threeFragmentTab;
    @BindView(R.id.image_video_pay_recycle)
    ViewPager imageVideoPayRecycle;
    @BindView(R.id.four_fragment_photo)
    ImageView fourFragmentPhoto;
    @BindView(R.id.relative3_photo2)
    ImageView relative3Photo2;
    @BindView(R.id.four_fragment_image)
    ImageView fourFragmentImage;
    @BindView(R.id.image_video_pay_text4)
    TextView imageVideoPayText4;
    @BindView(R.id.image_video_pay_text6)
    TextView imageVideoPayText6;
    @BindView(R.id.image_video_pay_text8)
    TextView imageVideoPayText8;
    @BindView(R.id.image_video_pay_text9)
    TextView imageVideoPayText9;
    @BindView(R.id.image_video_pay_text10)
    TextView imageVideoPayText10;
    @BindView(R.id.image_video_pay_text11)
    TextView imageVideoPayText11;
    @BindView(R.id.image_video_pay_text12)
    TextView imageVideoPayText12;
    @BindView(R.id.image_video_pay_text22)
    TextView imageVideoPayText22;
    @BindView(R.id.image_video_pay_text13)
    TextView imageVideoPayText13;
    @BindView(R.id.four_fragment_title)
    TextView fourFragmentTitle;
    @BindView(R.id.image_video_pay_text23)
    TextView imageVideoPayText23;
    @BindView(R.id.relative3_text22)
    TextView relative3Text22;
    @BindView(R.id.relative3_text23)
    TextView relative3Text23;
    @BindView(R.id.image_video_pay_relative4)
    RelativeLayout imageVideoPayRelative4;
    @BindView(R.id.relative3_relative2)
    RelativeLayout relative3Relative2;
    @BindView(R.id.relative3)
    RelativeLayout relative3;
    @BindView(R.id.relative2)
    RelativeLayout relative2;
    @BindView(R.id.relative3_relative4)
    RelativeLayout relative3Relative4;
    @BindView(R.id.relative3_recycle)
    RecyclerView relative3Recycle;
    /**
     * userid is the profile being shown; uid and utoken identify the signed-in user, are empty
     * strings when nothing is stored, and go into every post made here.
     */
    String userid, uid, utoken;
    /**
     * The two tab pages in tab order: index 0 becomes 作品 and index 1 becomes 喜欢.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Rows of the suggestion list. initData2 clears and refills this same list object in place,
     * and the adapter was built on it, so the reference must not be replaced.
     */
    private List<JavaBean> datas = new ArrayList<>();
    GerenLikeRecycleAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.geren_zhuye_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        // This is null when the extra is missing, and it is passed on unchanged to both fragments
        // and all three posts.
        userid = getIntent().getStringExtra("userid");
        // initView must run before initData2, because the suggestion callback calls
        // notifyDataSetChanged on the adapter that initView creates.
        initView();
        initData();
        initData2();
    }

    private void initView() {
        // Each page gets the viewed userid, so it loads that user's content rather than the
        // signed-in user's.
        fragments.add(ClassOutCoustomFragment11.newInstance(userid));
        fragments.add(ClassOutCoustomFragment13.newInstance(userid));
        imageVideoPayRecycle.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // setupWithViewPager builds the tabs from the pager's adapter, so titles can only be set
        // after this call. The getTabAt(0) and getTabAt(1) calls rely on exactly two fragments
        // having been added above.
        threeFragmentTab.setupWithViewPager(imageVideoPayRecycle);
        threeFragmentTab.getTabAt(0).setText("作品");
        threeFragmentTab.getTabAt(1).setText("喜欢");
        // A horizontal layout makes the suggested users scroll sideways.
        relative3Recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new GerenLikeRecycleAdapter(datas, this);
        relative3Recycle.setAdapter(adapter);
    }

    //主页信息
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // This asks for the header of userid and is sent as the signed-in user. The reply's
        // isguanzhu is read below to choose the follow label.
        map.put("act", "userhomepage");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", userid);
        new OkHttpUtil(this).post("https://www.videoshop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                GerenData.DataBean bean = new Gson().fromJson(data, GerenData.class).getData();
                GlidLoad.CircleImage(GerenZhuyeActivity.this, bean.getUserhead(), fourFragmentPhoto);
                // The nickname is shown twice, in the top title and in the header body.
                fourFragmentTitle.setText(bean.getUsernicheng());
                imageVideoPayText13.setText(bean.getUsernicheng());
                imageVideoPayText4.setText("ID:" + bean.getUserid());
                // Prefixing an empty string makes setText receive a String whatever type the
                // getter returns. An int would otherwise be taken as a resource id.
                imageVideoPayText6.setText("" + bean.getHuozan());
                imageVideoPayText8.setText("" + bean.getGuanzhu());
                imageVideoPayText9.setText("" + bean.getFensi());
                // The works count is the length of zplist, and a missing list shows 0. For
                // example, three entries show "3".
                imageVideoPayText11.setText("" + (bean.getZplist() == null ? 0 : bean.getZplist().size()));
                // Only the value 1 counts as followed; any other value, including 0, shows the
                // "+关注" prompt.
                imageVideoPayText22.setText(bean.getIsguanzhu() == 1 ? "已关注" : "+关注");
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    //推荐用户
    private void initData2() {
        Map<String, Object> map = new HashMap<>();
        // This asks for the users suggested next to userid, using the same uid, utoken and id as
        // the header post.
        map.put("act", "userhomepage_gz");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", userid);
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                GuanZhuData guanZhuData = new Gson().fromJson(data, GuanZhuData.class);
                // Clearing first makes a repeat call replace the rows rather than append to them.
                // When cailist is null the row ends up empty.
                datas.clear();
                if (guanZhuData.getData().getCailist() != null) {
                    for (GuanZhuData.DataBean.ListBean bean : guanZhuData.getData().getCailist()) {
                        JavaBean javaBean = new JavaBean();
                        // Slot 1 holds the entry id, 2 the avatar, 3 the user id and 4 the
                        // nickname.
                        javaBean.setJavabean1(bean.getId());
                        javaBean.setJavabean2(bean.getUserhead());
                        javaBean.setJavabean3(bean.getUserid());
                        javaBean.setJavabean4(bean.getUsernicheng());
                        datas.add(javaBean);
                    }
                }
                // This is called even when cailist was null, so an empty reply also clears the row
                // on screen.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    //关注
    private void initData3() {
        Map<String, Object> map = new HashMap<>();
        // Posts the follow action for userid. The same act is sent whatever the button currently
        // says.
        map.put("act", "concern");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", userid);
        new OkHttpUtil(this).post("https://www.appserver.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                // The header is reloaded instead of being edited locally, so the button text and
                // the counters both come from the server's reply.
                initData();
            }

            @Override
            public void onError(String msg) {
                // The self-follow case is recognised only when the whole error text matches this
                // JSON body, ignoring case. Any other wording falls through to the generic failure
                // toast.
                if (msg.equalsIgnoreCase("{\"state\":false,\"msg\":\"不可关注自己\"}")) {
                    MyToast.showToast("自己不可关注自己");
                } else {
                    MyToast.showToast("关注失败");
                }
            }
        });
    }

    /**
     * Several ids bound here have no case in the switch and reach default, so tapping them does
     * nothing.
     */
    @OnClick({R.id.four_fragment_image, R.id.image_video_pay_text22, R.id.image_video_pay_text23, R.id.relative3_text22,
            R.id.relative3_text23, R.id.fan_relative, R.id.image_video_pay_line, R.id.image_video_pay_line2,
            R.id.image_video_pay_line3, R.id.image_video_pay_relative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fan_relative:
                finish();
                break;
            case R.id.image_video_pay_text22:
                initData3();
                break;
            case R.id.image_video_pay_text23:
                // Toggles the panel: VISIBLE becomes GONE, and anything else, GONE or INVISIBLE,
                // becomes VISIBLE.
                relative3.setVisibility(relative3.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.relative3_text23:
                // This always hides the panel, unlike the toggle above.
                relative3.setVisibility(View.GONE);
                break;
            case R.id.image_video_pay_line2:
            case R.id.image_video_pay_line3:
                Intent intent = new Intent(this, DianzanGuanzhuActivity.class);
                // Both rows open the same screen and the extra picks the list. For example,
                // tapping line2 sends 1 and tapping line3 sends 2, each with the viewed user's id.
                intent.putExtra("dianzan", view.getId() == R.id.image_video_pay_line2 ? 1 : 2);
                intent.putExtra("id", userid);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}

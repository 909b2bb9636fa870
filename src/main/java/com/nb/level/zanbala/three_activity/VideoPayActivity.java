/*
 * Plays one video page and routes its buttons. The intent extras feed a ListVideoAdapter holding a
 * single URL, and its four item callbacks open the comment sheet, share, open the product page or
 * open the author's profile. The comment sheet is a bottom dialog backed by datas: initData loads
 * it and initData2 posts a comment or a reply. The plid field carries the reply target between
 * those calls, with "0" meaning a top-level comment. EventBus delivers a "refresh_dialog" string
 * that reloads the list once a sheet exists, and onDestroy undoes the registration made in
 * onCreate.
 */
package com.nb.level.zanbala.three_activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ListVideoAdapter;
import com.nb.level.zanbala.adapter.VideoPayDialogAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.PinglunData;
import com.nb.level.zanbala.two_activity.SPXQActivity;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.DensityUtil;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.t17337715844.wek.wxapi.WxShareUtils3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 视频播放: one page per video, with likes, the comment sheet, share, the linked product and the
 * author's page.
 */
public class VideoPayActivity extends AppCompatActivity {
    @BindView(R.id.rv_page2)
    RecyclerView rvPage2;
    ListVideoAdapter adapter;
    /**
     * id is the video, userid its author and proid the linked product. plid is the comment being
     * replied to, or "0" for none.
     */
    String id, url, userid, proid, plid = "0";
    String uid, utoken;
    /**
     * Set the first time the sheet opens. onMessageEvent uses it to tell whether dialogAdapter
     * exists yet.
     */
    Dialog dialog;
    EditText editText;
    VideoPayDialogAdapter dialogAdapter;
    /**
     * Comment rows shared by every sheet instance. initData clears and refills this list.
     */
    private List<JavaBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_pay_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        EventBus.getDefault().register(this);
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        url = intent.getStringExtra("url");
        userid = intent.getStringExtra("userid");
        // The keys "Proid", "Pic", "Price" and "Title" are capitalised, and extras are matched
        // case-sensitively, so callers must use these exact spellings.
        proid = intent.getStringExtra("Proid");
        // give_a_like comes as a String from the feeds and as an int from the works page
        Object like = intent.getExtras() == null ? null : intent.getExtras().get("give_a_like");
        // The list holds only url, so the pager shows exactly one page. The like value goes
        // through String.valueOf, so an int 12 becomes "12" and a missing extra stays null.
        adapter = new ListVideoAdapter(Collections.singletonList(url), intent.getStringExtra("photo"), intent.getStringExtra("comment"),
                like == null ? null : String.valueOf(like), proid, intent.getStringExtra("Pic"), intent.getStringExtra("Price"),
                intent.getStringExtra("Title"), id, this);
        rvPage2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // PagerSnapHelper makes a fling settle on a whole page.
        new PagerSnapHelper().attachToRecyclerView(rvPage2);
        rvPage2.setAdapter(adapter);
        // Each callback ignores position, since only one page exists.
        adapter.setRecyclerItemClickListener(new ListVideoAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                //评论
                getDialog();
            }

            @Override
            public void onRecyclerItemClick2(int position) {
                //分享
                WxShareUtils3.shareWeb(VideoPayActivity.this, "WX_APP_ID_PLACEHOLDER", url, "赞巴啦:向你分享一个视频");
            }

            // Opens the product detail for proid, which is null if the "Proid" extra was absent.
            @Override
            public void onRecyclerItemClick3(int position) {
                Intent intent = new Intent(VideoPayActivity.this, SPXQActivity.class);
                intent.putExtra("id", proid);
                startActivity(intent);
            }

            @Override
            public void onRecyclerItemClick4(int position) {
                // Opens the author's profile; GerenZhuyeActivity reads this "userid" extra.
                Intent intent = new Intent(VideoPayActivity.this, GerenZhuyeActivity.class);
                intent.putExtra("userid", userid);
                startActivity(intent);
            }
        });
    }

    //评论列表对话框
    private void getDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.video_pay_dialog, null);
        // A new Dialog and adapter are built each time the sheet opens, but both reuse the same
        // datas list.
        dialog = new Dialog(this);
        dialog.setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.video_pay_pinglun_recycle);
        editText = view.findViewById(R.id.video_pay_pinglun_edit);
        TextView send = view.findViewById(R.id.video_pay_pinglun_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dialogAdapter = new VideoPayDialogAdapter(datas, this);
        recyclerView.setAdapter(dialogAdapter);
        // tapping a comment's text makes the next message a reply to it
        dialogAdapter.setRecyclerItemClickListener(new VideoPayDialogAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                // Javabean2 holds the comment's server id, as filled in initData, so the next send
                // is posted as a reply to it. Javabean5 is the nickname shown in the hint.
                plid = datas.get(position).getJavabean2();
                editText.setHint("回复 " + datas.get(position).getJavabean5());
                editText.requestFocus();
            }
        });
        // Sending goes through initData2, which checks the text and uses whatever plid is current.
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData2();
            }
        });
        Window window = dialog.getWindow();
        // The window background is made transparent so only the layout's own drawing shows. The
        // sheet fills the width, takes 450 run through DensityUtil.dip2px as its height, and sits
        // at the bottom.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DensityUtil.dip2px(this, 450);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        // plid is reset after show so that a reply target picked in an earlier sheet does not
        // carry over, and then the list is loaded fresh.
        plid = "0";
        initData();
    }

    //评论列表
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // Requests the comment list for video id; no uid or utoken is sent.
        map.put("act", "findplaylist");
        map.put("id", id);
        new OkHttpUtil(this).post("http://www.api-host.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                PinglunData pinglunData = new Gson().fromJson(data, PinglunData.class);
                // Clears and then refills, so each reload replaces the rows. A null list leaves
                // the sheet empty.
                datas.clear();
                if (pinglunData.getData().getList() != null) {
                    for (PinglunData.DataBean.ListBean bean : pinglunData.getData().getList()) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(bean.getFxid());
                        // This comment id is what a tap copies into plid. setList keeps the nested
                        // replies together with their parent row.
                        javaBean.setJavabean2(bean.getId());
                        javaBean.setJavabean3(bean.getContent());
                        javaBean.setJavabean4(bean.getUserhead());
                        javaBean.setJavabean5(bean.getUsernicheng());
                        javaBean.setJavabean21(bean.getNums());
                        javaBean.setList(bean.getXiajipinglun());
                        datas.add(javaBean);
                    }
                }
                dialogAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    //发表评论或回复
    private void initData2() {
        // Empty input stops here with a toast and sends no request; nothing else about the text is
        // checked.
        if (StringUtil.isNull(editText.getText().toString())) {
            MyToast.showToast("请输入您的评论");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("act", "findplaysay");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", id);
        // plid is "0" for a new comment, or the tapped comment's id for a reply.
        map.put("plid", plid);
        map.put("content", editText.getText().toString());
        new OkHttpUtil(this).post("https://www.api-host.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                MyToast.showToast("评论已发送成功");
                // After success the input box, hint and reply target return to the new-comment
                // state, and the list reloads to show the new post.
                editText.setText("");
                editText.setHint("说点什么");
                plid = "0";
                initData();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Other strings are ignored. dialog stays null until the first sheet opens, so initData
        // never reaches a dialogAdapter that has not been created.
        if ("refresh_dialog".equals(event) && dialog != null) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the bus no longer delivers "refresh_dialog" to the finished activity.
        EventBus.getDefault().unregister(this);
    }
}

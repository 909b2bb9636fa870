/*
 * Lists the user's bound order records and lets the user mark one as the main order. initData
 * posts act gettbk6, and MyHttpCallback writes the zhulist entry into the two header TextViews and
 * appends each qtlist entry to datas. Tapping a row opens a confirmation dialog carrying that
 * row's id. Confirming posts act zdtbk6 through initData2, and MyHttpCallback2 then clears datas
 * and calls initData again so the list is rebuilt from the server. All requests reuse the uid and
 * utoken loaded once in onCreate.
 */
package com.nb.level.zanbala.five_activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.DdbdjlAdapter;
import com.nb.level.zanbala.data.BdddjlData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.DensityUtil;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class BdjlActivity extends AppCompatActivity {
    @BindView(R.id.ddbdjl_text2)
    TextView ddbdjlText2;
    @BindView(R.id.ddbdjl_text4)
    TextView ddbdjlText4;
    @BindView(R.id.ddbdjl2_recycle)
    RecyclerView ddbdjl2Recycle;
    /**
     * Backing list shared with DdbdjlAdapter. MyHttpCallback fills it and MyHttpCallback2 clears
     * it before a reload. Each row stores title6 in javabean1, addtime in javabean2 and the record
     * id in javabean3.
     */
    private List<JavaBean> datas = new ArrayList<>();
    DdbdjlAdapter adapter;
    String uid;
    String utoken;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ddbdjl_recycle);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);//沉浸
        StatusBarUtils.StatusBarLightMode(this);//黑色字体
        StatusBarUtils.setStatusBarTextColor(this);
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        // initView must come first, because MyHttpCallback notifies the adapter created there.
        initView();
        initData();

    }
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ddbdjl2Recycle.setLayoutManager(layoutManager);
        adapter = new DdbdjlAdapter(datas, this);
        ddbdjl2Recycle.setAdapter(adapter);
        adapter.setRecyclerItemClickListener(new DdbdjlAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // Passes javabean3, the record id, so the dialog's confirm button can send it to
                // initData2.
                getDialog3(datas.get(Position).getJavabean3());
            }
        });
    }

    /**
     * Only appends to datas, so a reload must clear datas first or every row appears twice.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "gettbk6");
        map.put("uid",uid );
        map.put("utoken",utoken);
        Log.d("3dd1dd1dd1d1dd1d1d", "onSuccess: ");
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new MyHttpCallback());
    }
    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
        finish();
    }
    /**
     * Handles the gettbk6 reply. It is an inner class, so it reaches the views, datas and adapter
     * of this activity directly.
     */
    class MyHttpCallback extends OkHttpUtil.HttpCallback {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(String data) throws JSONException {
            Log.d("s4s1s1s5s5s5s5s", "//////////" + data);
            Gson gson = new Gson();
            BdddjlData bdddjlData = gson.fromJson(data, BdddjlData.class);
            // Each iteration overwrites the same two TextViews. With two zhulist entries, the
            // second entry's title6 and addtime are what remain shown.
            if (bdddjlData.getData().getZhulist()!=null&&bdddjlData.getData().getZhulist().size()!=0){
                for (int i = 0; i < bdddjlData.getData().getZhulist().size(); i++) {
                    ddbdjlText2.setText( bdddjlData.getData().getZhulist().get(i).getTitle6());
                    ddbdjlText4.setText( bdddjlData.getData().getZhulist().get(i).getAddtime());
                }
            }
            // A null or empty qtlist leaves datas and the adapter untouched, and this screen has
            // no empty-state view to switch to.
            if (bdddjlData.getData().getQtlist()!=null&&bdddjlData.getData().getQtlist().size()!=0) {
                for (int i = 0; i < bdddjlData.getData().getQtlist().size(); i++) {
                    JavaBean javaBean = new JavaBean();
                    javaBean.setJavabean1(bdddjlData.getData().getQtlist().get(i).getTitle6());
                    javaBean.setJavabean2(bdddjlData.getData().getQtlist().get(i).getAddtime());
                    javaBean.setJavabean3(bdddjlData.getData().getQtlist().get(i).getId());
                    datas.add(javaBean);
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(String msg) {
            Log.d("s4s1s1s5s5s5s5s", "gggggggggg" + msg);
        }
    }
    /**
     * Sends the chosen record id with act zdtbk6. It is called only from the dialog's confirm
     * button.
     */
    private void initData2(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "zdtbk6");
        map.put("uid",uid );
        map.put("utoken",utoken);
        map.put("id",id);
        Log.d("3dd1dd1dd1d1dd1d1d", "onSuccess: ");
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new MyHttpCallback2());
    }
    class MyHttpCallback2 extends OkHttpUtil.HttpCallback {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(String data) throws JSONException {
            Log.d("s4s1s1s5s5s5s5s", "//////////" + data);
            // Any success reply shows the confirmation toast. The body is logged but not parsed.
            MyToast.showToast("设置主订单成功");
            // Clear before initData, since initData only appends and would otherwise list every
            // record twice.
            datas.clear();
            adapter.notifyDataSetChanged();
            initData();//重新调接口数据
        }

        @Override
        public void onError(String msg) {
            Log.d("s4s1s1s5s5s5s5s", "gggggggggg" + msg);
            // Only this exact error body, compared ignoring case, produces a message for the user.
            // Any other error is only logged.
            if (msg.equalsIgnoreCase("{\"state\":false,\"msg\":\"记录不存在\"}")){
                MyToast.showToast("记录不存在");
            }

        }
    }
    /**
     * Builds and shows a centered 257dp confirmation dialog for the given record id. xieyi_title4
     * only dismisses it, while xieyi_title5 calls initData2 with the id and then dismisses.
     */
    private void getDialog3(String id) {
        View view = LayoutInflater.from(this).inflate(R.layout.set_dialog_taobao3, null);
        final Dialog dialog = new Dialog(this, R.style.dialogMinWidth);
        dialog.setContentView(view);
        TextView textView = view.findViewById(R.id.xieyi_title4);
        TextView editText = view.findViewById(R.id.xieyi_title5);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData2(id);
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        //设置窗口背景
        window.setBackgroundDrawable(new ColorDrawable(0));
        // A fresh LayoutParams replaces the dialog window's attributes, so width and height here,
        // and gravity just after, are the values set explicitly.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        //设置窗口宽度为257dp
        lp.width = DensityUtil.dip2px(this,257.0f);
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        window.setAttributes(lp);
        //设置弹框在中间
        window.setGravity(Gravity.CENTER);
        // Dims this activity's own window to 0.6 alpha while the dialog is open. The dismiss
        // listener restores 1, so every way of closing the dialog, including a tap outside, undoes
        // the dimming.
        WindowManager.LayoutParams lp2 = getWindow().getAttributes();
        lp2.alpha = 0.6f;
        getWindow().setAttributes(lp2);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Tapping outside dismisses without calling initData2, so nothing is sent.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}

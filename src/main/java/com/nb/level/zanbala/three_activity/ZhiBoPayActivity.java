/*
 * Shows a payment screen that lists the user's coupons with status "0", loaded from a server post,
 * and opens two dialogs on request. onCreate binds the views and reads the stored uid and utoken.
 * It then runs initView before initData, because the network callback appends to datas2 and
 * notifies the adapter that initView creates. The same datas2 list backs both the screen's
 * ZhiboPayAdapter and the bottom dialog's ZhiboPayDialogAdapter. Clicks go through onViewClicked,
 * which either finishes the activity or builds one of the dialogs.
 */
package com.nb.level.zanbala.three_activity;

import android.app.Dialog;
import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ZhiboPayAdapter;
import com.nb.level.zanbala.adapter.ZhiboPayDialogAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.YouhuiquanData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.DensityUtil;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ZhiBoPayActivity extends AppCompatActivity {
    /**
     * Holds the centered dialog so that its own text click handler can dismiss it; every getDialog
     * call replaces it.
     */
    private Dialog dialog3;
    /**
     * Holds the bottom dialog from the latest getDialog2 call.
     */
    private Dialog dialog;
    private String uid;
    private String utoken;
    ZhiboPayAdapter adapter;

    /**
     * Filled only by initData's success callback and never cleared, so each successful response
     * adds to the entries already there.
     */
    private List<JavaBean> datas2 = new ArrayList();
    @BindView(R.id.zhibo_pay_recycle)
    RecyclerView zhiboPayRecycle;
    @BindView(R.id.zhibo_pay_photo)
    ImageView zhiboPayPhoto;
    @BindView(R.id.zhibo_pay_title)
    TextView zhiboPayTitle;
    @BindView(R.id.zhibo_pay_content)
    TextView zhiboPayContent;
    @BindView(R.id.zhibo_pay_image)
    ImageView zhiboPayImage;
    @BindView(R.id.zhibo_pay_text)
    TextView zhiboPayText;
    @BindView(R.id.zhibo_pay_card2_image)
    ImageView zhiboPayCard2Image;
    @BindView(R.id.zhibo_pay_card3_image)
    ImageView zhiboPayCard3Image;
    @BindView(R.id.zhibo_pay_edit)
    EditText zhiboPayEdit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhibo_pay_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        //设置全透明状态栏
        StatusBarUtils.setStatusBarTranslucent(this);
        //设置黑色字体
        StatusBarUtils.StatusBarLightMode(this);
        //设置文字颜色白色不变
        StatusBarUtils.setStatusBarTextColor(this);
        // A missing value defaults to an empty string, and that string is sent as is in the
        // request.
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        initView();
        initData();
    }

    /**
     * Posts act=yhq with uid and utoken. On success it turns each list entry whose zt equals "0"
     * (ignoring case) into a JavaBean, setting javabean1 to javabean4 from id, money, name and
     * yxq.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();

        map.put("act", "yhq");

        map.put("uid", uid);

        map.put("utoken", utoken);

        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {


            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("1111111", "onSuccess: " + data);
                Gson gson = new Gson();
                YouhuiquanData youhuiquanData = gson.fromJson(data, YouhuiquanData.class);
                // When the list is null or empty, this returns without touching datas2 or the
                // adapter, so the screen keeps its current list.
                if (youhuiquanData.getData().getList() == null || youhuiquanData.getData().getList().size() == 0) {

                    return;
                } else {
                    for (int i = 0; i < youhuiquanData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        // Example: entries with zt "0", "1" and "0" add two beans; for the "1"
                        // entry a JavaBean is created and then dropped.
                        if ("0".equalsIgnoreCase(youhuiquanData.getData().getList().get(i).getZt())) {
                            javaBean.setJavabean1(youhuiquanData.getData().getList().get(i).getId());
                            javaBean.setJavabean2(youhuiquanData.getData().getList().get(i).getMoney());
                            javaBean.setJavabean3(youhuiquanData.getData().getList().get(i).getName());
                            javaBean.setJavabean4(youhuiquanData.getData().getList().get(i).getYxq());
                            datas2.add(javaBean);

                        }
                    }
                    // One full refresh after the loop covers every bean added in this response.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override

            public void onError(String msg) {
                // Errors are only logged; the list keeps its contents and no retry happens.
                Log.d("1111111", "onSuccess: +" + msg);
            }
        });
    }

    private void initView() {

        // The list starts empty, so the notify below shows nothing until initData's callback fills
        // datas2.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(ZhiBoPayActivity.this);//创建布局管理
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        zhiboPayRecycle.setLayoutManager(layoutManager2);
        adapter = new ZhiboPayAdapter(datas2, ZhiBoPayActivity.this);
        zhiboPayRecycle.setAdapter(adapter);//设置adapter
        adapter.notifyDataSetChanged();
    }

    @OnClick({2131232268, 2131232270, 2131232271, 2131232265, 2131232267, 2131232254})
    public void onViewClicked(View view) {
        // Only three ids are matched here; any other view in the OnClick list falls through with
        // no action.
        switch (view.getId()) {
            case R.id.zhibo_pay_guanbi:
                finish();
                break;
            case R.id.zhibo_pay_content2:
                getDialog();
                break;
            case R.id.zhibo_pay_liwu:

                getDialog2();
                break;
        }
    }

    /**
     * Builds a new centered dialog with the dialogMinWidth style on each call, sized to its
     * content on a transparent window background.
     */
    private void getDialog() {
        //填充布局

        View view = LayoutInflater.from(this).inflate(R.layout.zhibo_pay_dialog, null);

        //下框变量初始化
        dialog3 = new Dialog(this, R.style.dialogMinWidth);
        //将布局设置给Dialog
        dialog3.setContentView(view);

        TextView zhibo_pay_dialog_text = view.findViewById(R.id.zhibo_pay_dialog_text);
        TextView zhibo_pay_dialog_text2 = view.findViewById(R.id.zhibo_pay_dialog_text2);

        zhibo_pay_dialog_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses through the field, which at this point still refers to the dialog
                // built in the same call unless getDialog runs again.
                dialog3.dismiss();
            }
        });

        zhibo_pay_dialog_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });



        //获取Dialog所在的窗体
        Window dialogWindow = dialog3.getWindow();
        //设置window背景
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        //设置窗口宽高
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        // A fresh LayoutParams replaces the window's attributes as a whole, and then width and
        // height are set to wrap the content.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);//设置居中效果
        dialog3.show();//显示对话框
    }


    /**
     * Builds a new bottom-anchored dialog on each call, listing the beans that datas2 holds when
     * it opens.
     */
    private void getDialog2() {
        //填充布局

        View recommendDialogView = LayoutInflater.from(this).inflate(R.layout.zhibo_pay_dialog2, null);

        //下框变量初始化
        dialog = new Dialog(this);
        //将布局设置给Dialog
        dialog.setContentView(recommendDialogView);

        RecyclerView recyclerView = recommendDialogView.findViewById(R.id.zhibo_pay_dialog2_recycle);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(ZhiBoPayActivity.this);//创建布局管理
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager2);
        // This local adapter shadows the field, so initData's notifyDataSetChanged reaches the
        // screen list and not this dialog's list.
        ZhiboPayDialogAdapter adapter = new ZhiboPayDialogAdapter(datas2, ZhiBoPayActivity.this);
        recyclerView.setAdapter(adapter);//设置adapter
        adapter.notifyDataSetChanged();

        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置window背景
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        //设置窗口宽高
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        // The height is fixed at 348 dp, converted to pixels, so the dialog keeps that height
        // however many coupons it lists.
        lp.height = DensityUtil.dip2px(ZhiBoPayActivity.this, 348); // 高度

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        // Anchors the dialog to the bottom edge, while getDialog's dialog sits centered.
        dialogWindow.setGravity(Gravity.BOTTOM);//设置底部显示
        dialog.show();//显示对话框
    }


}

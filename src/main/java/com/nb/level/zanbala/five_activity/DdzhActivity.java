/*
 * Binds an order number to the logged-in account. onCreate reads uid and utoken, which the login
 * screens stored in DefaultShared. Clicking the ddzh_Text view validates the entered number and
 * posts it with those credentials to the backend's savetbk6 action. The reply is shown as a toast:
 * a fixed success message, or the server's error text. The fan_relative view closes the screen.
 */
package com.nb.level.zanbala.five_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 订单绑定
 */
public class DdzhActivity extends AppCompatActivity {


    @BindView(R.id.fan_relative)
    RelativeLayout fanRelative;
    @BindView(R.id.ddzh_editText)
    EditText ddzhEditText;
    @BindView(R.id.ddzh_search_content_recycle)
    RecyclerView ddzhSearchContentRecycle;

    /**
     * uid and utoken are read once in onCreate and default to "" when no login has been stored;
     * number holds the last value submitted.
     */
    String uid,utoken,number;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ddzh_activity);
        ButterKnife.bind(this);         //绑定控件
        ZanBaLaApplication.addActivity(this);
        // 状态栏透明和间距处理
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);

        // Same keys the binding activities write after a successful login.
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
    }

    @OnClick({R.id.ddzh_Text, R.id.fan_relative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reads the field at click time, so pasted text is included.
            case R.id.ddzh_Text:
                 number = ddzhEditText.getText().toString();

                // An empty number shows a prompt and sends nothing.
                if (StringUtil.isNull(number)) {
                    MyToast.showToast("请输入或粘贴订单编号");
                    return;
                }
                initData(number);

                break;
            case R.id.fan_relative:
               // Back control: just closes this screen.
               finish();
                break;
        }
    }

    /**
     * Posts act, uid, utoken and the order number as p1; with no stored login, uid and utoken are
     * sent as "".
     */
    private void initData(String number) {
        Map<String, Object> param = new HashMap<>();
        param.put("act", "savetbk6");
        param.put("uid", uid);
        param.put("utoken", utoken);
        param.put("p1", number);


        new OkHttpUtil(this).post("https://www.app-backend.example/ajax/ajax2.php", param, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {

                // Any reply routed to onSuccess counts as success; its body is only logged.
                Log.d("3dd1dd1dd1d1dd1d1d", "onSuccess: " + data);
                MyToast.showToast("绑定成功");

            }

            @Override
            public void onError(String msg) {
                Log.d("3dd1dd1dd1d1dd1d1d", "onSuccess: " + msg);
                Gson gson = new Gson();
                // The error text is parsed as ErroData JSON so its msg field can be shown.
                ErroData data = gson.fromJson(msg, ErroData.class);

                MyToast.showToast(data.getMsg());

            }
        });
    }

}

/*
 * Lets a signed-in user change their nickname. onCreate reads the uid and utoken saved at login,
 * and the confirm button copies the text field into name and posts it with act saveniname. On
 * success a plain string event is posted on EventBus, a toast is shown and the screen closes. On
 * failure only a toast is shown and the screen stays open.
 */
package com.nb.level.zanbala.five_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class SetNameActivity extends AppCompatActivity {
    @BindView(R.id.tixian_relative_text)
    EditText tixianRelativeText;
    String uid;
    String utoken;
    String name;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_name_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        // Empty strings are used when login has not stored these keys, and they are sent
        // unchanged.
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
    }

    private void initData2() {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "saveniname");
        params.put("uid", uid);
        params.put("utoken", utoken);
        // p1 carries the new name exactly as typed, including an empty string.
        params.put("p1", name);

        new OkHttpUtil(this).post("https://api.example/ajax/ajax2.php", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("256335111", "onSuccess: " + data);
                // Posts the plain string Fragment_four_success on the default EventBus before
                // closing. SetPhotoActivity posts the same string after a number change.
                EventBus.getDefault().post("Fragment_four_success");
                Toast.makeText(SetNameActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(SetNameActivity.this, "修改失败", Toast.LENGTH_LONG).show();
            }
        });
    }
    @OnClick({R.id.fan_relative, R.id.tixian_relative3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fan_relative:
                finish();
                break;
            case R.id.tixian_relative3:
                // name is read at click time, just before initData2 sends it.
                name = tixianRelativeText.getText().toString();
                initData2();
                break;
        }
    }
}

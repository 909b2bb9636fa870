/*
 * About screen: shows the app version, and its rows start the update check or open the
 * YonghuActivity and YingsiActivity screens, while the back row finishes the activity. The label
 * and the update check both take the name from FragmentFive.getVersionName, so the shown version
 * and the checked version are the same string.
 */
package com.nb.level.zanbala.five_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.ui.FragmentFive;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.UpdateManager;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

public class GywmActivity extends AppCompatActivity {
    @BindView(R.id.gywm_relative_text2)
    TextView gywmRelativeText2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gywm_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        // The label is "V" followed by the version name, so 1.2.0 shows as V1.2.0.
        gywmRelativeText2.setText("V" + FragmentFive.getVersionName(GywmActivity.this));
    }

    @OnClick({R.id.fan_relative, R.id.gywm_relative2, R.id.gywm_relative3, R.id.gywm_relative4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fan_relative:
                finish();
                break;
            case R.id.gywm_relative2:
                // The update check receives the current version name to compare against.
                UpdateManager updateManager = new UpdateManager(this);
                updateManager.checkUpdate(FragmentFive.getVersionName(this));
                break;
            case R.id.gywm_relative3:
                Intent intent = new Intent(this, YonghuActivity.class);
                startActivity(intent);
                break;
            case R.id.gywm_relative4:
                Intent intent3 = new Intent(this, YingsiActivity.class);
                startActivity(intent3);
                break;
        }
    }
}

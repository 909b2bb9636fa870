/*
 * Shows the guide layout once and waits for a tap on the start button. The tap opens MainActivity
 * and closes this screen, so going back from the home screen does not return to the guide.
 */
package com.nb.level.zanbala.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.ui.MainActivity;
import com.nb.level.zanbala.ui.ZanBaLaApplication;

/**
 * 引导页：首次同意协议后显示一次，“立即体验”进入首页
 */
public class GuidanceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guidance_activity);
        // Registers the activity with the application's list of open activities.
        ZanBaLaApplication.addActivity(this);
        findViewById(R.id.guidance_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuidanceActivity.this, MainActivity.class));
                // Finishing after starting MainActivity takes the guide off the back stack, so
                // Back on the home screen does not show it again.
                finish();
            }
        });
    }
}

/*
 * Shows the one_jd_actrivity layout and does nothing else: no views are bound, no data is loaded
 * and no listeners are set.
 */
package com.nb.level.zanbala.one_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.nb.level.zanbala.R;

public class JDActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_jd_actrivity);


    }
}

package com.nb.level.zanbala.two_activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.util.CaptureHelper;
import com.nb.level.zanbala.util.OnCaptureCallback;

/**
 * 扫一扫: the scan screen. Its CaptureHelper decodes what the camera sees and hands each text to
 * onResultCallback, which a subclass overrides to act on it.
 */
public class CaptureActivity extends AppCompatActivity implements OnCaptureCallback {
    private CaptureHelper mCaptureHelper;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.capture_activity);
        mCaptureHelper = new CaptureHelper(this, this);
        mCaptureHelper.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    /**
     * Returns true when the text has been dealt with; false goes on scanning.
     */
    @Override
    public boolean onResultCallback(String result) {
        return false;
    }
}

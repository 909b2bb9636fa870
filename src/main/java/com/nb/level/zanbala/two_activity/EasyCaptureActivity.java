/*
 * Scanner screen built on CaptureActivity that beeps and vibrates on each scan and splits the
 * decoded text into comma-separated fields. A result whose first field is 1 opens WebViewActivity
 * with the second field as its url and then closes the scanner.
 */
package com.nb.level.zanbala.two_activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.one_activity.WebViewActivity;

public class EasyCaptureActivity extends CaptureActivity {
    private String scanType;
    private String url;
    private String extra;
    private String rest;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        getCaptureHelper().playBeep(true).vibrate(true);
    }

    /**
     * Only ivLeft is handled; clicks on any other view id are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onResultCallback(String result) {
        Log.d("155633258844141", result);

        // Scan result is expected as "type,url,extra"
        int firstComma = result.indexOf(",");
        // Fewer than two commas means the text cannot hold type, url and extra, so the result is
        // rejected with false before any substring call could fail.
        if (firstComma < 0 || result.indexOf(",", firstComma + 1) < 0) {
            return false;
        }
        scanType = result.substring(0, result.indexOf(","));
        Log.d("155633258844141", scanType);
        rest = result.substring(result.indexOf(",") + 1, result.length());
        Log.d("155633258844141", rest);

        // Only the first two commas split: 1,abc,def,ghi gives scanType 1, rest abc,def,ghi, url
        // abc and extra def,ghi.
        url = rest.substring(0, rest.indexOf(","));
        Log.d("155633258844141", url);


        extra = rest.substring(rest.indexOf(",") + 1, rest.length());
        Log.d("155633258844141", extra);
        if (scanType.equalsIgnoreCase("1")) {

            Intent intent=new Intent(EasyCaptureActivity.this,WebViewActivity.class);
            intent.putExtra("url",url);
            startActivity(intent);

            finish();

        } else if (scanType.equalsIgnoreCase("2")) {
        }

        return true;
    }


    /**
     * 判断字符串是否全部由数字组成
     *
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        // Walks from the last character to the first and accepts only codes 48 to 57, the ASCII
        // digits 0 to 9; an empty string returns true, and 12a fails at once on a.
        for (int i = str.length(); --i >= 0; ) {
            int chr = str.charAt(i);
            if (chr < 48 || chr > 57)
                return false;
        }
        return true;
    }
}

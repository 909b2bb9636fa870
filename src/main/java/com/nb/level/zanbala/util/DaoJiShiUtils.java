/*
 * Runs a countdown on a code-request button. Each tick disables the button, colours it daojishi
 * and shows the remaining seconds. On finish, the button shows the request label again and is
 * re-enabled, so a second request must wait out the full period.
 */
package com.nb.level.zanbala.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.nb.level.zanbala.R;

/**
 * 功能: 倒计时
 */

public class DaoJiShiUtils extends CountDownTimer {
    public TextView btn;
    public Context context;
    public long millisInFuture;
    public long countDownInterval;

    public DaoJiShiUtils(long millisInFuture, long countDownInterval, TextView btn, Context context) {
        super(millisInFuture, countDownInterval);
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.btn = btn;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setClickable(false);
        btn.setTextColor(context.getResources().getColor(R.color.daojishi));
        // Seconds are truncated: with 59300 ms left, 59300 / 1000 gives 59, shown as (59秒）后重新获取.
        btn.setText("("+millisUntilFinished / 1000 + "秒）后重新获取");
    }

    @Override
    public void onFinish() {
        btn.setText("获取验证码");
        btn.setTextColor(context.getResources().getColor(R.color.daojishi));
        btn.setClickable(true);
    }
}

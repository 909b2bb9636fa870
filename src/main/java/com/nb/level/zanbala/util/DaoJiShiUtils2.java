/*
 * Counts down on a send button. While the timer runs, the button is unclickable, with white text
 * showing the remaining seconds followed by S. On finish it shows 发送 and is clickable again, so a
 * repeat send must wait for the full period.
 */
package com.nb.level.zanbala.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.nb.level.zanbala.R;

/**
 * 功能: 倒计时
 * <p>
 */

public class DaoJiShiUtils2 extends CountDownTimer {
    public TextView btn;
    public Context context;
    public long millisInFuture;
    public long countDownInterval;

    public DaoJiShiUtils2(long millisInFuture, long countDownInterval, TextView btn, Context context) {
        super(millisInFuture, countDownInterval);
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.btn = btn;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setClickable(false);
        btn.setTextColor(context.getResources().getColor(R.color.white));
        // Example: with 59900 ms left, 59900 / 1000 gives 59, shown as 59S; the fraction is
        // dropped.
        btn.setText(millisUntilFinished / 1000 + "S");
    }

    @Override
    public void onFinish() {
        btn.setText("发送");
        btn.setTextColor(context.getResources().getColor(R.color.white));
        btn.setClickable(true);
    }
}

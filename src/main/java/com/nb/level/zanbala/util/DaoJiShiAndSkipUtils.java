/*
 * Counts down on a skip button. Each tick shows the remaining whole seconds and keeps the button
 * clickable, so the user can skip early. On finish, the label drops the seconds and message 102 is
 * sent to the given handler after 100 ms.
 */
package com.nb.level.zanbala.util;

import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

/**
 * 功能: 倒计时
 * <p>
 */

public class DaoJiShiAndSkipUtils extends CountDownTimer {
    public TextView btn;
    public long millisInFuture;
    public long countDownInterval;
    public Handler handler;

    public DaoJiShiAndSkipUtils(long millisInFuture, long countDownInterval, TextView btn, Handler handler) {
        super(millisInFuture, countDownInterval);
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.btn = btn;
        this.handler = handler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setClickable(true);
        btn.setTextColor(0xFFFFFFFF);
        // Integer division truncates: with 4700 ms left, 4700 / 1000 gives 4.
        btn.setText("( " + millisUntilFinished / 1000 + "秒 )跳过");
    }

    @Override
    public void onFinish() {
        btn.setText("跳过");
        btn.setTextColor(0xFFFFFFFF);
        btn.setClickable(true);
        handler.sendEmptyMessageDelayed(102,100);
    }
}

/*
 * Works the other way round from DaoJiShiUtils3. The layout stays unclickable while the timer
 * counts, is made visible when the time runs out, and then the String "dffdsssss" is posted to
 * EventBus for subscribers matching it.
 */
package com.nb.level.zanbala.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能: 倒计时
 */
public class DaoJiShiUtils4 extends CountDownTimer {
    public LinearLayout btn;
    public Context context;
    public long millisInFuture;
    public long countDownInterval;

    public DaoJiShiUtils4(long millisInFuture, long countDownInterval, LinearLayout btn, Context context) {
        super(millisInFuture, countDownInterval);
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.btn = btn;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setClickable(false);
    }

    @Override
    public void onFinish() {
        // Visibility changes before the post, so a subscriber already sees the layout shown.
        btn.setVisibility(View.VISIBLE);
        EventBus.getDefault().post("dffdsssss");
    }
}

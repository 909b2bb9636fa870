/*
 * Keeps a layout unclickable during the countdown, then hides it with GONE, which also frees its
 * space. It then posts the String "daojishijieshu" to EventBus, so subscribers that match that
 * text can react.
 */
package com.nb.level.zanbala.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能: 倒计时
 * <p>
 */

public class DaoJiShiUtils3 extends CountDownTimer {
    public LinearLayout btn;
    public Context context;
    public long millisInFuture;
    public long countDownInterval;

    public DaoJiShiUtils3(long millisInFuture, long countDownInterval, LinearLayout btn, Context context) {
        super(millisInFuture, countDownInterval);
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.btn = btn;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set on every tick; CountDownTimer delivers the first tick right after start, so the
        // layout is blocked from the beginning.
        btn.setClickable(false);
    }

    @Override
    public void onFinish() {
        btn.setVisibility(View.GONE);
        EventBus.getDefault().post("daojishijieshu");
    }
}

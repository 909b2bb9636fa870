package com.nb.level.zanbala.two_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 商品详情: the own mall product detail, opened with the "id" and "url" extras. It is the same
 * screen as the flash-sale detail SPXQActivity2, whose buy buttons check the hours time1..time2;
 * here the product can be bought all day.
 */
public class SPXQActivity extends SPXQActivity2 {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getIntent().putExtra("time1", "0").putExtra("time2", "24");
        super.onCreate(savedInstanceState);
    }
}

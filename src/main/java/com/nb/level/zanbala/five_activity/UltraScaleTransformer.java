/*
 * Scales ViewPager pages so the centred page is full size and its neighbours shrink toward 0.75 as
 * they move one page away.
 */
package com.nb.level.zanbala.five_activity;

import android.support.v4.view.ViewPager;
import android.view.View;

public class UltraScaleTransformer implements ViewPager.PageTransformer
{
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position)
    {
        view.getWidth();
        //此处暂定较小缩放值为0.75
        float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        if (position < 0)
        {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        }
        else
        if (position == 0)
        {
            view.setScaleX(1f);
            view.setScaleY(1f);
        }
        else
        if (position <= 1)
        { // (0,1]
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}

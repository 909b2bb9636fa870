package com.nb.level.zanbala.utils.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a Banner image URL into its ImageView with Glide.
 */
public class GlideImageLoader2 {

    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path == null ? null : path.toString()).into(imageView);
    }
}

package com.nb.level.zanbala.util.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen photos of a form as thumbnails, four a row, followed by an add slot while fewer than
 * nine are chosen. A thumbnail tap calls onPreview(position, true), the add slot onPick().
 */
public class AddPicLayout extends GridLayout {
    private static final int MAX = 9;
    private final List<String> paths = new ArrayList<>();
    private OnPreviewListener listener;

    public AddPicLayout(Context context) {
        this(context, null);
    }

    public AddPicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
        show();
    }

    public void setOnPreviewListener(OnPreviewListener listener) {
        this.listener = listener;
    }

    /**
     * Shows these paths (local files or URLs) in place of the ones shown before.
     */
    public void setPaths(List<String> list) {
        paths.clear();
        if (list != null) {
            paths.addAll(list);
        }
        show();
    }

    private void show() {
        removeAllViews();
        for (int i = 0; i < paths.size(); i++) {
            final int pos = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.parseColor("#EEEEEE"));
            Glide.with(getContext()).load(paths.get(i)).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPreview(pos, true);
                    }
                }
            });
            addView(image, cell());
        }
        if (paths.size() < MAX) {
            TextView add = new TextView(getContext());
            add.setText("+\n添加图片");
            add.setGravity(Gravity.CENTER);
            add.setTextColor(Color.parseColor("#666666"));
            add.setBackgroundColor(Color.parseColor("#EEEEEE"));
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPick();
                    }
                }
            });
            addView(add, cell());
        }
    }

    private LayoutParams cell() {
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        int margin = size / 18;
        LayoutParams params = new LayoutParams();
        params.width = size;
        params.height = size;
        params.setMargins(margin, margin, margin, margin);
        return params;
    }
}

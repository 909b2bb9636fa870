/*
 * Shows one cropped thumbnail per item, loading the javabean9 URL of each bean through GlidLoad.
 * It uses the same item layout and image id as SpxqImageAdapter5 but takes beans instead of plain
 * URL strings.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.GlidLoad;

import java.util.List;

/**
 * Photos of a customer-service message (javabean9 of each item) as cropped thumbnails; KefuAdapter
 * lays them out in a grid of three columns.
 */
public class SpxqImageAdapter4 extends RecyclerView.Adapter<SpxqImageAdapter4.ViewHolder> {

    private Context mContext;
    private List<JavaBean> mDatas;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            // Shares the spxq_image_item5 layout and its image id with SpxqImageAdapter5.
            imageView = view.findViewById(R.id.spxq_image_image5);
        }
    }

    @Override
    public SpxqImageAdapter4.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spxq_image_item5, parent, false);
        return new SpxqImageAdapter4.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SpxqImageAdapter4.ViewHolder holder, int position) {
        // Only javabean9 of each bean is used; its other values are ignored here.
        GlidLoad.SetImagView(mContext, mDatas.get(position).getJavabean9(), holder.imageView);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, unlike SpxqImageAdapter5, which treats null as empty.
        return mDatas.size();
    }

    public SpxqImageAdapter4(List<JavaBean> list, Context context) {
        mDatas = list;
        mContext = context;
    }
}

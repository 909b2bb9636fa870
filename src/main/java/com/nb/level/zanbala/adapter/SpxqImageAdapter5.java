package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.util.GlidLoad;

import java.util.List;

/**
 * Photos of a review as cropped thumbnails of one size; the callers lay them out in a grid of
 * three columns.
 */
public class SpxqImageAdapter5 extends RecyclerView.Adapter<SpxqImageAdapter5.ViewHolder> {

    private Context mContext;
    private List<String> mDatas;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.spxq_image_image5);
        }
    }

    @Override
    public SpxqImageAdapter5.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spxq_image_item5, parent, false);
        return new SpxqImageAdapter5.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SpxqImageAdapter5.ViewHolder holder, int position) {
        GlidLoad.SetImagView(mContext, mDatas.get(position), holder.imageView);
    }

    /**
     * A review without photos may come with no list at all: it shows nothing.
     */
    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public SpxqImageAdapter5(List<String> list, Context context) {
        mDatas = list;
        mContext = context;
    }
}

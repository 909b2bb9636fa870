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
 * Detail pictures of a product, one under another at full width and in the order given; the
 * detail screens show it in a vertical list with nested scrolling off.
 */
public class SpxqImageAdapter extends RecyclerView.Adapter<SpxqImageAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mDatas;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.spxq_image_image);
        }
    }

    @Override
    public SpxqImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spxq_image_item, parent, false);
        return new SpxqImageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SpxqImageAdapter.ViewHolder holder, int position) {
        GlidLoad.SetImagView_long(mContext, mDatas.get(position), holder.imageView);
    }

    /**
     * The callers hand over picture lists straight from the replies, which may lack them: a null
     * list shows nothing.
     */
    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public SpxqImageAdapter(List<String> list, Context context) {
        mDatas = list;
        mContext = context;
    }
}

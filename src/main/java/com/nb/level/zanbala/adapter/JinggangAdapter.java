/*
 * Shows each JavaBean as a one_recycle_item row holding a title and an image loaded through
 * GlidLoad.SetImagView. A tap passes the row position to a listener set with
 * setRecyclerItemClickListener. That listener must be set before a row is tapped, since onClick
 * calls it without a null check.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.StringUtil;

import java.util.List;

public class JinggangAdapter extends RecyclerView.Adapter<JinggangAdapter.ViewHolder> {
    private Context mContext;
    private List<JavaBean> mDatas;
    private JinggangAdapter.OnRecyclerItemClickListener monItemClickListener;
    /**
     * Refreshed from DefaultShared under the keys "uid" and "utoken" each time a row view is
     * created; "" is kept when no value is stored.
     */
    String uid,utoken;
    @Override
    public JinggangAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_recycle_item, parent, false);
        // The stored values are read through mContext, not the parent's context, so the
        // constructor's context must be non-null before the first row is created.
        uid = DefaultShared.getStringValue(mContext, "uid", "");
        utoken = DefaultShared.getStringValue(mContext, "utoken", "");
        JinggangAdapter.ViewHolder viewHolder = new JinggangAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final JinggangAdapter.ViewHolder holder, final int position) {
        // An empty title clears whatever text the recycled view already held.
        if (!StringUtil.isNull(mDatas.get(position).getJavabean3())) {
            holder.title.setText(mDatas.get(position).getJavabean3());
        } else {
            holder.title.setText("");
        }

        // The image address comes from getJavabean2, while the title comes from getJavabean3.
        GlidLoad.SetImagView(mContext, mDatas.get(position).getJavabean2(), holder.imageView);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound.
                monItemClickListener.onRecyclerItemClick(position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        public ViewHolder(View view) {
            super(view);
            imageView=view.findViewById(R.id.one_recycle_item_image);
            title=view.findViewById(R.id.one_recycle_item_text);
        }
    }

    public void setRecyclerItemClickListener(JinggangAdapter.OnRecyclerItemClickListener listener){
        this.monItemClickListener=listener;
    }

    public interface OnRecyclerItemClickListener{
        void onRecyclerItemClick(int position);
    }

    @Override
    public int getItemCount() {
        Log.d("9665544112225", "onSuccess2255522: "+mDatas.size());
        // Returns the size of the caller's list, read afresh on each call.
        return mDatas.size();
    }

    public JinggangAdapter(List<JavaBean> datas, Context context) {
        // datas is dereferenced here for the log, so a null list fails at construction rather than
        // at the first layout.
        Log.d("9665544112225", "onSuccess2255522: wozoule"+datas.size());
        this.mDatas=datas;
        this.mContext=context;
    }

}

/*
 * Uses the same row layout and holder as ThreeFragmentAdapter but reads other bean fields:
 * getJavabean10 for the cover, getJavabean6 for the second image through GlidLoad.CircleImage, and
 * getJavabean23 for the number. Only plain taps are forwarded, as positions, to the listener set
 * through setRecyclerItemClickListener. That listener is called without a check, so it must be set
 * before a row can be tapped.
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

import com.bumptech.glide.Glide;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.GlidLoad;

import java.util.List;

public class ThreeFragmentAdapter2 extends RecyclerView.Adapter<ThreeFragmentAdapter2.ViewHolder> {

    private List<JavaBean> mDatas;
    private Context mContext;

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView,imageView2;
        TextView number,name;

        public ViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.zhibo_recycle_number);
            imageView = view.findViewById(R.id.zhibo_recycle_image);
            imageView2 = view.findViewById(R.id.zhibo_recycle_photo);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.three_fragment_recycle_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // asBitmap decodes the cover as a still bitmap, so an animated source shows only one
        // frame.
        Glide.with(mContext).load(mDatas.get(position).getJavabean10()).asBitmap().into(holder.imageView);
        GlidLoad.CircleImage(mContext,mDatas.get(position).getJavabean6(),holder.imageView2);
        // Prepending "" turns the value into a String, so setText treats it as text; an int passed
        // directly would select the overload that takes a string resource id.
        holder.number.setText(""+mDatas.get(position).getJavabean23());

        //监听recyclerview条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onRecyclerItemClick(position);
            }
        });

    }

    //定义一个回调接口ItemClickListener
    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }
    private OnRecyclerItemClickListener monItemClickListener;
    //设置回调监听
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        this.monItemClickListener=listener;
    }

    @Override
    public int getItemCount() {
        Log.d("266552323352", "getItemCount: "+mDatas.size());
        return mDatas.size();
    }

    /**
     * The list is kept by reference and read on every bind and count query.
     */
    public ThreeFragmentAdapter2(List<JavaBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }
}

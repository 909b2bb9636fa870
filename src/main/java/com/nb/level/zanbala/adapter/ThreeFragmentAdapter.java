/*
 * Shows JavaBean items in three_fragment_recycle_item rows: a cover image, a second image passed
 * to GlidLoad.CircleImage, and a number text. Taps and long presses are not handled here. Each is
 * forwarded, with the row's position, to a listener the owner registers through the setters. Both
 * listeners are called without a null check, so both must be set before the user can touch a row.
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

public class ThreeFragmentAdapter extends RecyclerView.Adapter<ThreeFragmentAdapter.ViewHolder> {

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
        // asBitmap makes Glide decode the cover as a still bitmap, so an animated source shows a
        // single frame.
        Glide.with(mContext).load(mDatas.get(position).getJavabean6()).asBitmap().into(holder.imageView);
        GlidLoad.CircleImage(mContext,mDatas.get(position).getJavabean2(),holder.imageView2);
        holder.number.setText(mDatas.get(position).getJavabean3());

        //监听recyclerview条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onRecyclerItemClick(position);
            }
        });

        // Returning true consumes the long press, so the plain click handler does not also fire
        // when the finger lifts.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mOnItemLongClickListener.onItemLongClick(view, position);
                return true;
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

    //设置长按监听
    private OnItemLongClickListener mOnItemLongClickListener;
    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener){
        this.mOnItemLongClickListener = longClickListener;
    }
    /**
     * Receives the pressed row view as well as its position, unlike the click listener, which gets
     * only the position.
     */
    public interface OnItemLongClickListener{
        void onItemLongClick(View view, int position);
    }
    @Override
    public int getItemCount() {
        Log.d("266552323352", "getItemCount: "+mDatas.size());
        return mDatas.size();
    }

    /**
     * The list is kept by reference, so the caller's later changes appear once the adapter is
     * notified.
     */
    public ThreeFragmentAdapter(List<JavaBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }
}

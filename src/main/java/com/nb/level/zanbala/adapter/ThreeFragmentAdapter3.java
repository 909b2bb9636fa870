/*
 * Uses the same row layout and holder as the other three_fragment adapters, with a fallback cover
 * image. The cover comes from getJavabean11, or the local bjt2 image when that is empty.
 * getJavabean10 goes to GlidLoad.CircleImage for the second image, and getJavabean7 fills the
 * number. Taps are forwarded as positions to the listener set through
 * setRecyclerItemClickListener, which must be set before a row can be tapped.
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
import com.nb.level.zanbala.util.StringUtil;

import java.util.List;

public class ThreeFragmentAdapter3 extends RecyclerView.Adapter<ThreeFragmentAdapter3.ViewHolder> {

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
        // An empty getJavabean11 shows the bundled bjt2 image without starting a Glide request;
        // otherwise the URL is loaded as a still bitmap.
        if (StringUtil.isNull(mDatas.get(position).getJavabean11())) {
            holder.imageView.setImageResource(R.mipmap.bjt2);
        } else {
            Glide.with(mContext).load(mDatas.get(position).getJavabean11()).asBitmap().into(holder.imageView);
        }
        GlidLoad.CircleImage(mContext,mDatas.get(position).getJavabean10(),holder.imageView2);
        // The value is passed to setText as it is, with no string conversion, unlike the number in
        // ThreeFragmentAdapter2.
        holder.number.setText(mDatas.get(position).getJavabean7());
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
     * The list is kept by reference, so appended or removed items appear after the caller notifies
     * the adapter.
     */
    public ThreeFragmentAdapter3(List<JavaBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }
}

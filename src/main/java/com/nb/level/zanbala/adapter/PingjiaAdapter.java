/*
 * Shows product reviews, each with the reviewer's name, review text, time, avatar, a row of up to
 * five stars and a three-column grid of the review's pictures. Every bind first resets all five
 * stars. It then shows as many stars as the rating text gives, from 1 to 5. It also builds a fresh
 * grid layout and SpxqImageAdapter5 from the item's getList3. Holders are reused across rows,
 * which is why each bind sets every view it touches again.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;

import java.util.List;

//商详评价
public class PingjiaAdapter extends RecyclerView.Adapter<PingjiaAdapter.ViewHolder> {
    private Context mContext;
    private List<JavaBean> mDatas;
    private OnRecyclerItemClickListener monItemClickListener;

    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pinjia_recycle_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //评价人名字
        holder.number.setText(mDatas.get(position).getJavabean1());
        //评价信息
        holder.textView.setText(mDatas.get(position).getJavabean3());
        //评价时间
        holder.textView2.setText(mDatas.get(position).getJavabean2());
        //头像
        Glide.with(mContext)
                .load(mDatas.get(position).getJavabean5())
                .asBitmap()
                .placeholder(R.drawable.tx)
                .into(holder.imageView);

        //评价星级
        holder.imageView2.setVisibility(holder.starHidden);
        holder.imageView3.setVisibility(holder.starHidden);
        holder.imageView4.setVisibility(holder.starHidden);
        holder.imageView5.setVisibility(holder.starHidden);
        holder.imageView6.setVisibility(holder.starHidden);
        // The rating is compared as text, e.g. "3" shows imageView2 to imageView4. Any other
        // value, such as "0" or "4.5", leaves all five stars hidden, and a null rating throws
        // NullPointerException.
        if(mDatas.get(position).getJavabean6().equalsIgnoreCase("1")){
            // Stars are first reset to the hidden state taken from the layout, then shown
            // up to the rating.
            holder.imageView2.setVisibility(View.VISIBLE);
        }else if(mDatas.get(position).getJavabean6().equalsIgnoreCase("2")){
            holder.imageView2.setVisibility(View.VISIBLE);
            holder.imageView3.setVisibility(View.VISIBLE);
        }else if(mDatas.get(position).getJavabean6().equalsIgnoreCase("3")){
            holder.imageView2.setVisibility(View.VISIBLE);
            holder.imageView3.setVisibility(View.VISIBLE);
            holder.imageView4.setVisibility(View.VISIBLE);
        }else if(mDatas.get(position).getJavabean6().equalsIgnoreCase("4")){
            holder.imageView2.setVisibility(View.VISIBLE);
            holder.imageView3.setVisibility(View.VISIBLE);
            holder.imageView4.setVisibility(View.VISIBLE);
            holder.imageView5.setVisibility(View.VISIBLE);
        }else if(mDatas.get(position).getJavabean6().equalsIgnoreCase("5")){
            holder.imageView2.setVisibility(View.VISIBLE);
            holder.imageView3.setVisibility(View.VISIBLE);
            holder.imageView4.setVisibility(View.VISIBLE);
            holder.imageView5.setVisibility(View.VISIBLE);
            holder.imageView6.setVisibility(View.VISIBLE);
        }
        // A new vertical three-column grid is made on every bind, e.g. seven pictures fill rows of
        // 3, 3 and 1. A new SpxqImageAdapter5 replaces the one from the holder's previous row.
        final GridLayoutManager linearLayoutManager3=new GridLayoutManager(mContext,3);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager3);
        holder.adapter5=new SpxqImageAdapter5(mDatas.get(position).getList3(),mContext);
        holder.recyclerView.setAdapter(holder.adapter5);

    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView textView;
        TextView textView2;
        TextView number;
        ImageView imageView;
        ImageView imageView2;
        ImageView imageView3;
        ImageView imageView4;
        ImageView imageView5;
        ImageView imageView6;
        RecyclerView recyclerView;
        SpxqImageAdapter5 adapter5;
        int starHidden;
        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.spxq_image);
            imageView2 = view.findViewById(R.id.spxq_image2);
            imageView3 = view.findViewById(R.id.spxq_image3);
            imageView4 = view.findViewById(R.id.spxq_image4);
            imageView5 = view.findViewById(R.id.spxq_image5);
            imageView6 = view.findViewById(R.id.spxq_image6);
            // This has to be read here, before any bind sets spxq_image6 to VISIBLE. If it were
            // read later from a reused holder, it would capture VISIBLE and the stars could no
            // longer be hidden.
            starHidden = imageView6.getVisibility();
            textView = view.findViewById(R.id.spxq_text7);
            textView2 = view.findViewById(R.id.spxq_text10);
            number= view.findViewById(R.id.spxq_text8);
            recyclerView= view.findViewById(R.id.spxq_recycle);
        }
    }

    /**
     * Unlike the goods adapters, the list is not read here, so a null list only fails later, when
     * getItemCount runs.
     */
    public PingjiaAdapter(List<JavaBean> datas, Context context) {
        mDatas = datas;
        mContext = context;
    }
}

/*
 * Renders a tracking timeline in which each JavaBean row is one step with its text and time, and
 * the first row is styled as the newest step. onCreateViewHolder inflates item_express_data, and
 * ViewHolder caches the connector line, the dot, the text and the time views. onBindViewHolder
 * picks the first-row or older-row style by position and then sets the text. getItemCount logs and
 * returns the list size.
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

import java.util.List;

public class WuliuXinxiAdapter extends RecyclerView.Adapter<WuliuXinxiAdapter.ViewHolder> {

    private Context mContext;
    private List<JavaBean> mDatas;

    static class ViewHolder extends RecyclerView.ViewHolder{
        public View viewTopLine;
        private ImageView ivExpresSpot;
        private TextView tvExpressText;
        private TextView tvExpressTime;
        public ViewHolder(View view){
            super(view);
            viewTopLine = view.findViewById(R.id.view_top_line);
            ivExpresSpot = view.findViewById(R.id.iv_expres_spot);
            tvExpressText = view.findViewById(R.id.tv_express_text);
            tvExpressTime = view.findViewById(R.id.tv_express_time);

        }

    }

    @Override
    public WuliuXinxiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_data,parent,false);

        RecyclerView.ViewHolder holder=new WuliuXinxiAdapter.ViewHolder(view);
        return (WuliuXinxiAdapter.ViewHolder) holder;
    }
    @Override
    public void onBindViewHolder(WuliuXinxiAdapter.ViewHolder holder, final int position) {
        JavaBean book = mDatas.get(position);
        // Both branches set every styled property, so a holder recycled from row 0 into a later
        // row, or the other way, never keeps the wrong style.
        if (position == 0) {
            //第一条数据（顶部）处理
            holder.viewTopLine.setBackgroundColor(0);
            holder.ivExpresSpot.setBackgroundResource(R.drawable.hstb);
            holder.tvExpressText.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            holder.tvExpressTime.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
        } else {
            holder.viewTopLine.setBackgroundColor(mContext.getResources().getColor(R.color.lightgray));
            holder.ivExpresSpot.setBackgroundResource(R.drawable.express_point_old);
            holder.tvExpressText.setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.tvExpressTime.setTextColor(mContext.getResources().getColor(R.color.lightgray));
        }
        // javabean1 fills the text view and javabean2 the time view for every row, whatever its
        // style.
        holder.tvExpressText.setText(book.getJavabean1());
        holder.tvExpressTime.setText(book.getJavabean2());
    }
    //返回数据长度
    @Override
    public int getItemCount() {

        Log.d("8888888d56666dd", ""+mDatas.size());
        return mDatas.size();
    }
    public WuliuXinxiAdapter(List<JavaBean> mData, Context context){
        mDatas=mData;
        mContext=context;
    }
}

/*
 * Lists coupons the same way as YouhuiquanAdapter, but with the youhuiquan_recycle_item2 layout.
 * When a row is tapped, it passes its position to a listener the caller supplies. The caller has
 * to construct the adapter and then call setRecyclerItemClickListener before the user can tap a
 * row. onBindViewHolder fills the amount, name and date and attaches the tap handler, and
 * getItemCount logs and returns the list size.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;

import java.util.List;

public class YouhuiquanAdapter2 extends RecyclerView.Adapter<YouhuiquanAdapter2.ViewHolder> {

    private Context mContext;
    private List<JavaBean> mDatas;

    private OnRecyclerItemClickListener monItemClickListener;
    public interface OnRecyclerItemClickListener{
        void onRecyclerItemClick(int position);
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        TextView content;
        TextView title,time,tel;

        public ViewHolder(View view){
            super(view);
            title= view.findViewById(R.id.youhuiquan_item_number);
            time= view.findViewById(R.id.youhuiquan_item_number2);
            tel= view.findViewById(R.id.youhuiquan_item_name);
            content= view.findViewById(R.id.youhuiquan_item_riqi);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.youhuiquan_recycle_item2,parent,false);
        RecyclerView.ViewHolder holder=new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText("￥" + mDatas.get(position).getJavabean2());
        holder.tel.setText(mDatas.get(position).getJavabean3());
        holder.content.setText(mDatas.get(position).getJavabean4());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener with no null check, so a tap before
                // setRecyclerItemClickListener throws NullPointerException. The position passed is
                // the one from binding, which can be out of date if rows were inserted or removed
                // without a rebind.
                monItemClickListener.onRecyclerItemClick(position);

            }
        });
    }

    /**
     * A new listener also takes effect for rows already bound, because each tap handler reads this
     * field at tap time.
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        this.monItemClickListener=listener;
    }

    //返回数据长度
    @Override
    public int getItemCount() {
        Log.d("266552323352", "getItemCount: "+mDatas.size());
        return mDatas.size();
    }
    public YouhuiquanAdapter2(List<JavaBean> mData, Context context){
        mDatas=mData;
        mContext=context;
    }
}

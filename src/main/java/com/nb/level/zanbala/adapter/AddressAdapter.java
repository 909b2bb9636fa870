/*
 * Binds a list of JavaBean records to address_recycle_item rows, one row per element, and
 * getItemCount reports the list's size. Each bind fills the name, the photo text (Javabean3), the
 * combined text2 line and the visibility of the moren label. Each row has two tap targets.
 * address_item_relative2 starts XingZengDizhiActivity with that row's fields as extras.
 * address_item_relative calls the listener registered through setRecyclerItemClickListener with
 * the row's position.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.five_activity.XingZengDizhiActivity;

import java.util.List;


public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder>{

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView photo;
        TextView moren;
        TextView textView;
        RelativeLayout relativeLayout;
        RelativeLayout relativeLayout2;

        public ViewHolder(View view) {
            super(view);
            name=view.findViewById(R.id.address_item_name);
            photo=view.findViewById(R.id.address_item_photo);
            moren=view.findViewById(R.id.address_item_text);
            textView=view.findViewById(R.id.address_item_text2);
            relativeLayout=view.findViewById(R.id.address_item_relative2);
            relativeLayout2=view.findViewById(R.id.address_item_relative);
        }
    }

    private Context mContext;

    /**
     * Holds the caller's list by reference, not a copy, so changes the caller makes to it show
     * here once the adapter is notified.
     */
    private List<JavaBean> mDatas;

    //声明接口与接口中的抽象方法
    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }
    //声明自定义的监听器对象
    private OnRecyclerItemClickListener monItemClickListener;

    //初始化自定义的监听器
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    public AddressAdapter(List<JavaBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.address_recycle_item,viewGroup,false);
        final RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.name.setText(mDatas.get(position).getJavabean2());
        holder.photo.setText(mDatas.get(position).getJavabean3());
        // Joins Javabean5 and then Javabean4 with no separator, so "A" and "B" display as "AB";
        // the same two values are sent below as Area4 and Adress.
        holder.textView.setText(mDatas.get(position).getJavabean5()+mDatas.get(position).getJavabean4());
        // Javabean9 must be non-null here, because equalsIgnoreCase is called on it; the label
        // shows only for "0" (or "0" in any case).
        if (mDatas.get(position).getJavabean9().equalsIgnoreCase("0")){
            holder.moren.setVisibility(View.VISIBLE);
        }else {
            // Both branches set visibility because row views are recycled and would otherwise keep
            // the previous row's state; INVISIBLE keeps the label's space in the layout.
            holder.moren.setVisibility(View.INVISIBLE);
        }
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras go under exactly these keys, including the spelling Adress, and
                // Area/Area2/Area3 take Javabean8/7/6 in that reverse order, so renaming a key
                // changes what the started activity receives.
                Intent intent=new Intent(mContext,XingZengDizhiActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("Adress",mDatas.get(position).getJavabean4());
                intent.putExtra("Area4",mDatas.get(position).getJavabean5());
                intent.putExtra("Area",mDatas.get(position).getJavabean8());
                intent.putExtra("Area2",mDatas.get(position).getJavabean7());
                intent.putExtra("Area3",mDatas.get(position).getJavabean6());
                intent.putExtra("Id",mDatas.get(position).getJavabean1());
                intent.putExtra("Tel",mDatas.get(position).getJavabean3());
                intent.putExtra("Moren",mDatas.get(position).getJavabean9());
                intent.putExtra("Realname",mDatas.get(position).getJavabean2());
                mContext.startActivity(intent);
            }
        });
        holder.relativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No null check is done, so setRecyclerItemClickListener must be called before any
                // row is tapped.
                monItemClickListener.onRecyclerItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

}

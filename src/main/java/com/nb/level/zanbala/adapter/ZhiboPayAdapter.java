/*
 * Creates one zhibo_pay_recycle_item row per list entry. Binding leaves each row as the layout
 * defines it, and the stored click listener is never called from this code.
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

public class ZhiboPayAdapter extends RecyclerView.Adapter<ZhiboPayAdapter.ViewHolder> {
    //定义数据集
    private List<JavaBean> mDatas;


    private Context mContext;

    /**
     * Stored by setRecyclerItemClickListener and not read anywhere in this adapter.
     */
    private ZhiboPayAdapter.OnRecyclerItemClickListener monItemClickListener;




    @Override
    public ZhiboPayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zhibo_pay_recycle_item, parent, false);
        ZhiboPayAdapter.ViewHolder holder = new ZhiboPayAdapter.ViewHolder(view);
        return holder;
    }



    /**
     * Binding writes nothing, so every row shows the layout's default content.
     */
    @Override
    public void onBindViewHolder(final ZhiboPayAdapter.ViewHolder holder, final int position) {
    }
    /**
     * Replaces any listener set earlier.
     */
    public void setRecyclerItemClickListener(ZhiboPayAdapter.OnRecyclerItemClickListener listener){
        monItemClickListener=listener;
    }

    @Override
    public int getItemCount() {
        Log.d("266552323352", "getItemCount: "+mDatas.size());
        // Only the list's size is used, so its elements have no effect on what is shown.
        return mDatas.size();
    }

    /**
     * The list is kept by reference; its size decides how many rows appear.
     */
    public ZhiboPayAdapter(List<JavaBean> datas, Context context){
        mDatas=datas;
        mContext=context;



    }
    public interface OnRecyclerItemClickListener{
        void onRecyclerItemClick(int position);
    }
    //自定义ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {
          TextView name;
          TextView number;

        public ViewHolder(View view){
            super(view);

            // name and number come from the layout's name and content ids.
            name=view.findViewById(R.id.zhibo_pay_recycle_name);
            number=view.findViewById(R.id.zhibo_pay_recycle_content);


        }

    }
}

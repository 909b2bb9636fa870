/*
 * Creates one zhibo_pay_dialog_recycle_item row per list entry for a dialog's list. Binding writes
 * no data, so each row keeps its layout content, and a listener can be stored through
 * setRecyclerItemClickListener.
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

public class ZhiboPayDialogAdapter extends RecyclerView.Adapter<ZhiboPayDialogAdapter.ViewHolder> {
    //定义数据集
    private List<JavaBean> mDatas;


    private Context mContext;

    /**
     * Set through setRecyclerItemClickListener; no code here calls it.
     */
    private ZhiboPayDialogAdapter.OnRecyclerItemClickListener monItemClickListener;




    @Override
    public ZhiboPayDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the RecyclerView adds the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zhibo_pay_dialog_recycle_item, parent, false);
        ZhiboPayDialogAdapter.ViewHolder holder = new ZhiboPayDialogAdapter.ViewHolder(view);
        return holder;
    }



    /**
     * Nothing is bound, so recycled rows stay as they were when inflated.
     */
    @Override
    public void onBindViewHolder(final ZhiboPayDialogAdapter.ViewHolder holder, final int position) {
    }
    /**
     * Replaces any listener set earlier.
     */
    public void setRecyclerItemClickListener(ZhiboPayDialogAdapter.OnRecyclerItemClickListener listener){
        monItemClickListener=listener;
    }

    @Override
    public int getItemCount() {
        Log.d("266552323352", "getItemCount: "+mDatas.size());
        // The row count is the list's size, so an empty list shows no rows.
        return mDatas.size();
    }

    /**
     * The list is kept by reference, and only its size is read.
     */
    public ZhiboPayDialogAdapter(List<JavaBean> datas, Context context){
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
          ImageView imageView;
          TextView textView;


        public ViewHolder(View view){
            super(view);

            name=view.findViewById(R.id.zhibo_pay_dialog_recycle_name);
            number=view.findViewById(R.id.zhibo_pay_dialog_recycle_number);
            imageView=view.findViewById(R.id.zhibo_pay_dialog_recycle_image);
            // The add control is looked up like the other views, but no listener is attached to
            // it.
            textView=view.findViewById(R.id.zhibo_pay_dialog_recycle_add);

        }

    }
}

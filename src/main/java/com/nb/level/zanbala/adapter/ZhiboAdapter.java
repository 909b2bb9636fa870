/*
 * Creates one zhibo_recycle_item row per list entry without binding any data into it. A tap on a
 * row passes that row's position to the listener set through setRecyclerItemClickListener.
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

public class ZhiboAdapter extends RecyclerView.Adapter<ZhiboAdapter.ViewHolder> {
    //定义数据集
    private List<JavaBean> mDatas;


    private Context mContext;

    /**
     * Must be set before any row is tapped, because onClick calls it without a null check.
     */
    private ZhiboAdapter.OnRecyclerItemClickListener monItemClickListener;




    @Override
    public ZhiboAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zhibo_recycle_item, parent, false);
        ZhiboAdapter.ViewHolder holder = new ZhiboAdapter.ViewHolder(view);
        return holder;
    }



    /**
     * No data is written into the row views here; only the click listener is set.
     */
    @Override
    public void onBindViewHolder(final ZhiboAdapter.ViewHolder holder, final int position) {
        //设置recyclerview监听事件
         holder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Reports the position captured when this row was bound.
                 monItemClickListener.onRecyclerItemClick(position);
             }
         });
    }
    /**
     * Replaces any earlier listener; rows that are already bound use the new one, because the
     * field is read at click time.
     */
    public void setRecyclerItemClickListener(ZhiboAdapter.OnRecyclerItemClickListener listener){
        monItemClickListener=listener;
    }

    @Override
    public int getItemCount() {
        Log.d("266552323352", "getItemCount: "+mDatas.size());
        // The list is used only for its size; no element is read.
        return mDatas.size();
    }

    /**
     * The list is kept by reference, and its size alone decides the number of rows.
     */
    public ZhiboAdapter(List<JavaBean> datas, Context context){
        mDatas=datas;
        mContext=context;



    }
    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnRecyclerItemClickListener{
        void onRecyclerItemClick(int position);
    }
    //自定义ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {
          TextView name;
          TextView number;
          ImageView imageView;
          ImageView imageView2;

        public ViewHolder(View view){
            super(view);

            // The views are looked up once per holder and then reused across binds.
            name=view.findViewById(R.id.zhibo_recycle_name);
            number=view.findViewById(R.id.zhibo_recycle_number);
            imageView=view.findViewById(R.id.zhibo_recycle_image);
            imageView2=view.findViewById(R.id.zhibo_recycle_photo);

        }

    }
}

/*
 * Outer list of task groups. Each row shows a group name and contains a nested RecyclerView. That
 * nested list gets a new ZfrwAdapter built from the row's getList9() with this adapter's type, so
 * tapping a nested row follows the same type-based routing.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;

import java.util.List;

public class ZfrwAdapter3 extends RecyclerView.Adapter<ZfrwAdapter3.ViewHolder> {

    //定义数据集
    private List<JavaBean> mDatas;


    private Context mContext;
    /**
     * Passed unchanged to every nested ZfrwAdapter; it decides which titles respond to taps.
     */
    private int type;




    @Override
    public ZfrwAdapter3.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zfrw_recycle_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }



    @Override
    public void onBindViewHolder(final ZfrwAdapter3.ViewHolder holder, final int position)  {
        // Position must be within mDatas, because the group name and the nested list both come
        // from the same element.
        holder.textView.setText(mDatas.get(position).getJavabean1());
        // A fresh vertical layout manager is made per bind; one instance cannot be shared between
        // RecyclerViews.
        LinearLayoutManager gridLayoutManager2 = new LinearLayoutManager(mContext);
        gridLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(gridLayoutManager2);
        // A new nested adapter is created on every bind, so a recycled holder shows the new
        // group's tasks rather than the old ones.
        ZfrwAdapter adapter = new ZfrwAdapter(mDatas.get(position).getList9(), mContext, type);
        holder.recyclerView.setAdapter(adapter);
        Log.d("ddfffggghhgew221221", "onBindViewHolder: "+String.valueOf(mDatas.get(position)));

    }



    @Override
    public int getItemCount() {
        Log.d("ddfffggghhgew221221", "getItemCount: "+mDatas.size());
        return mDatas.size();
    }

    /**
     * type is stored here and forwarded later, during binding.
     */
    public ZfrwAdapter3(List<JavaBean> datas, Context context , int type){
        mDatas=datas;
        mContext=context;
        this.type=type;


    }


    //自定义ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        RecyclerView recyclerView;
        RecyclerView recyclerView2;


        public ViewHolder(View view){
            super(view);
            // Only textView and recyclerView are looked up from the layout; recyclerView2 stays
            // null.
            textView=view.findViewById(R.id.zfre_name);
            recyclerView=view.findViewById(R.id.zfre_recycle);

        }

    }
}

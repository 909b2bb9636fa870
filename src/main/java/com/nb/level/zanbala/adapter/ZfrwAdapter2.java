/*
 * Read-only form of the task row list, backed by JavaBean objects. Each row shows a title, two
 * counts and a progress bar from zfrw_recycle_item, and no click handling is attached.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;

import java.util.List;

public class ZfrwAdapter2 extends RecyclerView.Adapter<ZfrwAdapter2.ViewHolder> {

    //定义数据集
    private List<JavaBean> mDatas;


    private Context mContext;




    @Override
    public ZfrwAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses zfrw_recycle_item, not the zfrw_recycle_item2 layout that ZfrwAdapter uses.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zfrw_recycle_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }



    @Override
    public void onBindViewHolder(final ZfrwAdapter2.ViewHolder holder, final int position) {
        // Each field is read from mDatas.get(position), so position must be within the list's
        // current size.
        holder.textView.setText(mDatas.get(position).getJavabean2());
        // Appending "" makes a String, so setText treats the value as text rather than as a
        // resource id.
        holder.textView2.setText(mDatas.get(position).getJavabean24()+"");
        holder.textView3.setText(mDatas.get(position).getJavabean23()+"");
        // The progress value is drawn against the bar's max.
        holder.progressBar.setProgress(mDatas.get(position).getJavabean25());
        Log.d("ddfffggghhgew221221", "onBindViewHolder: "+String.valueOf(mDatas.get(position)));
    }



    @Override
    public int getItemCount() {
        Log.d("ddfffggghhgew221221", "getItemCount: "+mDatas.size());
        // The row count follows the list directly, so an empty list shows no rows.
        return mDatas.size();
    }

    /**
     * The list is kept by reference; changes made by the caller need a notify call to appear.
     */
    public ZfrwAdapter2(List<JavaBean> datas, Context context){
        mDatas=datas;
        mContext=context;



    }

    //自定义ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        ProgressBar progressBar;

        public ViewHolder(View view){
            super(view);
            progressBar=view.findViewById(R.id.me_fragment_perfect_progress);
            textView=view.findViewById(R.id.qyzx_relative_text2);
            textView2=view.findViewById(R.id.qyzx_relative_text6);
            textView3=view.findViewById(R.id.qyzx_relative_text8);
            textView4=view.findViewById(R.id.qyzx_relative_text5);
        }

    }
}

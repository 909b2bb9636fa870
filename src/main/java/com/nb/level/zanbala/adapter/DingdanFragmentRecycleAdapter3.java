/*
 * Displays the products of an order in the return layout: title, price, quantity, two spec values
 * and an image through GlidLoad. Each row reads one ProlistBean from a list stored by reference at
 * construction. getItemCount returns the list size, so every product gets exactly one row.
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
import com.nb.level.zanbala.data.DingDanData;
import com.nb.level.zanbala.util.GlidLoad;

import java.util.List;

public class DingdanFragmentRecycleAdapter3 extends RecyclerView.Adapter<DingdanFragmentRecycleAdapter3.ViewHolder> {
    private List<DingDanData.DataBean.OrderlistBean.ProlistBean> mDatas;
    private Context mContext;

    Float number;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //载入你定义好的item布局文件
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.tuihuanhuo_recycle, parent, false);
        final RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Log.d("126368522252555212", "onBindViewHolder: "+mDatas);
        // Every pass reads index position, not i, so the views end up holding this row's values.
        // The loop runs once per product in the list.
        for (int i=0;i<mDatas.size();i++){

            holder.Name.setText(mDatas.get(position).getTitle());
            holder.textView4.setText(mDatas.get(position).getPrice());
            holder.textView7.setText(mDatas.get(position).getNum());
            holder.textView.setText(mDatas.get(position).getGuige1());
            holder.textView2.setText(mDatas.get(position).getGuige2());
            // Image loading is delegated to GlidLoad with the product's picture value and this
            // row's ImageView.
            GlidLoad.SetImagView_book(mContext, mDatas.get(position).getPic(), holder.imageView);

        }
    }

    @Override
    public int getItemCount() {
        // Logs the list size on every call before returning it.
        Log.d("126368522252555212", "getItemCount: "+mDatas.size());
        return mDatas.size();
    }

    //构造方法 对数据进行初始化
    public DingdanFragmentRecycleAdapter3(List<DingDanData.DataBean.OrderlistBean.ProlistBean> bookList, Context mContext) {
        // Stores the caller's list and context without copying; later changes to the list need a
        // notify call to show.
        mDatas = bookList;
        this.mContext = mContext;
    }
    /**
     * Caches the five text views and the image view of the tuihuanhuo_recycle layout so binding
     * avoids repeated lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;//书籍图片
        TextView Name,textView4,textView7,textView,textView2;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.tuihuo_fragment_pic);
            Name = view.findViewById(R.id.tuihuo_fragment_title);
            textView4 = view.findViewById(R.id.tuihuo_fragment_number);
            textView7 = view.findViewById(R.id.tuihuo_fragment_number2);
            textView = view.findViewById(R.id.tuihuo_fragment_title2);
            textView2 = view.findViewById(R.id.tuihuo_fragment_title3);

        }
    }
}

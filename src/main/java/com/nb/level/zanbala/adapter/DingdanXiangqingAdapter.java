/*
 * Binds order detail lines into dingdanxiangqing_recycle_item rows. Each row gets a title,
 * quantity, a two-part description, a price and a product image that Glide loads from the record's
 * URL field. Each bind reads its record from the held list by position. getItemCount logs the size
 * of the same list and returns it, and the last-row divider check depends on that size.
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

import com.bumptech.glide.Glide;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;

import java.util.List;

public class DingdanXiangqingAdapter extends RecyclerView.Adapter<DingdanXiangqingAdapter.ViewHolder> {

    private List<JavaBean> mDatas;
    private Context mContext;

    /**
     * Keeps the caller's list by reference, so the caller must notify the adapter after changing
     * it.
     */
    public DingdanXiangqingAdapter(List<JavaBean> datas, Context context) {
        mDatas = datas;
        mContext = context;
    }

    @Override
    public DingdanXiangqingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dingdanxiangqing_recycle_item, parent, false);
        RecyclerView.ViewHolder holder = new DingdanXiangqingAdapter.ViewHolder(view);
        return (DingdanXiangqingAdapter.ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(final DingdanXiangqingAdapter.ViewHolder holder, final int position) {

        holder.title.setText(mDatas.get(position).getJavabean2());
        // Quantity is prefixed with "X", so 2 shows as "X2".
        holder.number.setText("X"+mDatas.get(position).getJavabean7());
        // Field 6 and field 5 are joined with a semicolon, so "red" and "L" give "red;L".
        holder.content.setText(mDatas.get(position).getJavabean6()+";"+mDatas.get(position).getJavabean5());
        holder.price.setText(mDatas.get(position).getJavabean3());
        // Glide ties this load to the lifecycle of the context passed in. Starting a new request
        // on the same view replaces its earlier one, so a recycled row does not end up with a
        // previous row's image.
        Glide.with(mContext).load(mDatas.get(position).getJavabean4()).into(holder.image);

        // Only the last row hides its divider. Every other row makes the divider visible again.
        if (position==mDatas.size()-1){
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        Log.d("6652115155332", "getItemCount: "+mDatas.size());
        return mDatas.size();
    }

    /**
     * Non-static inner holder. Each row's views are looked up once, when the holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView number;
        TextView content;
        TextView price;
        ImageView image;
        View divider;
        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.relativt2_image);
            title = view.findViewById(R.id.relativt2_title);
            number = view.findViewById(R.id.relativt2_number5);
            content = view.findViewById(R.id.relativt2_content);
            price = view.findViewById(R.id.relativt2_zj);
            divider = view.findViewById(R.id.relativt2_view);
        }
    }

}

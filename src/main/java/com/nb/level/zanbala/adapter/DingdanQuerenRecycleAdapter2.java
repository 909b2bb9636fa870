/*
 * Shows the products of an order being confirmed, one JavaBean record per
 * querendingdan_recycle_item row. Each row gets a name, a quantity, a colour and spec line, the
 * price text and an image loaded through GlidLoad. The list from the constructor is read by
 * position on every bind and by size in getItemCount. The divider rule depends on that size.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.GlidLoad;

import java.util.List;

public class DingdanQuerenRecycleAdapter2 extends RecyclerView.Adapter<DingdanQuerenRecycleAdapter2.ViewHolder> {
    private List<JavaBean> list;

    private Context mContext;

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public DingdanQuerenRecycleAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.querendingdan_recycle_item, parent, false);
        RecyclerView.ViewHolder holder = new DingdanQuerenRecycleAdapter2.ViewHolder(view);
        return (DingdanQuerenRecycleAdapter2.ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(final DingdanQuerenRecycleAdapter2.ViewHolder holder, final int position) {
        JavaBean productsData = list.get(position);   //得到实体javabean里面的数据
        holder.name.setText(productsData.getJavabean6());
        // Quantity gets an "X" prefix, so 3 shows as "X3".
        holder.number.setText("X"+productsData.getJavabean5());
        // Field 10 and field 8 follow fixed colour and spec labels, with a semicolon between the
        // two parts.
        holder.content.setText("颜色："+productsData.getJavabean10()+";规格："+productsData.getJavabean8());
        // The price text in field 3 is shown as given, with no scaling or formatting.
        holder.pirce.setText(productsData.getJavabean3());
        // GlidLoad.SetImagView_book draws the image URL from field 4 into the row's image view.
        GlidLoad.SetImagView_book(mContext,productsData.getJavabean4(),holder.img);
        // Only the last row hides its divider, which avoids a trailing line under the list. Every
        // other row shows its divider.
        if (list.size()-1==position){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView name,number,pirce,content;
        private View divider;
        public ViewHolder(View view) {
            super(view);
            img=view.findViewById(R.id.qrdd_address_relativt2_image2);
            name = view.findViewById(R.id.qrdd_address_relativt2_title);
            number = view.findViewById(R.id.qrdd_address_relativt2_number);
            pirce = view.findViewById(R.id.qrdd_address_relativt2_jiage);
            content = view.findViewById(R.id.qrdd_address_relativt2_content);
            divider = view.findViewById(R.id.qrdd_address_relativt2_view);
        }
    }

    /**
     * Stores the caller's list itself rather than a copy. The caller must notify the adapter after
     * adding or removing items, because both the row count and the last-row divider depend on that
     * list.
     */
    public DingdanQuerenRecycleAdapter2(List<JavaBean> datas, Context context) {
        list = datas;
        mContext=context;
    }
}

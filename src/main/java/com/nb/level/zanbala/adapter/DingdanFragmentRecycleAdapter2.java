/*
 * Lists the products of one order inside an outer order row: title, "X" plus quantity, an image
 * loaded through GlidLoad, and the price. A divider is shown under every product except the last.
 * Tapping a product opens DingdanXiangqingActivity with the order id and status text given to the
 * constructor plus that product's proid. The outer DingdanFragmentRecycleAdapter creates one
 * instance per bound order.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.DingDanData;
import com.nb.level.zanbala.five_activity.DingdanXiangqingActivity;
import com.nb.level.zanbala.util.GlidLoad;

import java.util.List;

public class DingdanFragmentRecycleAdapter2 extends RecyclerView.Adapter<DingdanFragmentRecycleAdapter2.ViewHolder> {
    private List<DingDanData.DataBean.OrderlistBean.ProlistBean> mDatas;
    private Context mContext;
   /**
    * name receives the outer row's status text and ddid its order id; both go unchanged to the
    * detail screen for every product.
    */
   String time,name,type,ddid;
    Double number;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //载入你定义好的item布局文件
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.dingdan_fragment_item_recycle, parent, false);
        final RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //覆盖数据
        holder.Name.setText(mDatas.get(position).getTitle());
        holder.textView8.setText("X"+mDatas.get(position).getNum());
        GlidLoad.SetImagView_book(mContext, mDatas.get(position).getPic(),holder.bookImage);
        holder.textView4.setText(mDatas.get(position).getPrice());
        // Hides the divider on the last item only. Example: with 3 products, position 2 hides it
        // and positions 0 and 1 show it.
        if(mDatas.size()-1==position){
            holder.view2.setVisibility(View.GONE);
        }else{
            holder.view2.setVisibility(View.VISIBLE);
        }
        // Reads the product at the bound position when the click happens, so it assumes the list
        // still matches what was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DingdanXiangqingActivity.class);
                intent.putExtra("id",ddid);
                intent.putExtra("proid",mDatas.get(position).getProid());
                intent.putExtra("name",name);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Logs the size on every call; RecyclerView calls this often.
        Log.d("36954122325441", "initView: "+mDatas.size());
        return mDatas.size();
    }

    /**
     * The list is stored by reference, so it is the same list the outer adapter holds.
     */
    public DingdanFragmentRecycleAdapter2(List<DingDanData.DataBean.OrderlistBean.ProlistBean> bookList, Context mContext,String type,String name,String ddid) {
        this.type=type;
        this.name=name;
        this.ddid=ddid;
        mDatas = bookList;
        this.mContext = mContext;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView Name,textView4,textView8,textView7;
        ImageView bookImage;
        View view2;
        public ViewHolder(View view) {
            super(view);
            bookImage = view.findViewById(R.id.dingdan_fragment_item_image);
            Name = view.findViewById(R.id.dingdan_fragment_item_name);
            textView4 = view.findViewById(R.id.dingdan_fragment_item_jifen);
            textView8 = view.findViewById(R.id.dingdan_fragment_item_number);
            view2=view.findViewById(R.id.dingdan_fragment_item_view);
        }
    }
}

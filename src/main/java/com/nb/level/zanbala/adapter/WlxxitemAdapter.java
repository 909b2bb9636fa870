/*
 * Shows a list of shipped orders, one row per JavaBean, and opens a logistics detail screen when a
 * row is tapped. Each row has an image, a title, an order number, tracking text and a time. The
 * constructor keeps the list and Context. onCreateViewHolder inflates wlxx_item_item and caches
 * its views in ViewHolder, onBindViewHolder fills them and sets the tap handler, and getItemCount
 * reports the list size.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.five_activity.WuliuXiangqingActivity;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.StringUtil;

import java.util.List;

public class WlxxitemAdapter extends RecyclerView.Adapter<WlxxitemAdapter.ViewHolder> {

    private Context mContext;
    private List<JavaBean> mDatas;
    private OnRecyclerItemClickListener monItemClickListener;

    public interface OnRecyclerItemClickListener{
        void onRecyclerItemClick(int position);
    }
    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView number;
        TextView title;
        TextView textView;
        TextView textView2;
        public ViewHolder(View view){
            super(view);
            imageView= view.findViewById(R.id.wlxx_item_item_image);//图片
            title= view.findViewById(R.id.wlxx_item_item_name);//标题
            number= view.findViewById(R.id.wlxx_item_item_name2);//子标题
            textView= view.findViewById(R.id.wlxx_item_bianhao);//快递信息
            textView2= view.findViewById(R.id.wlxx_item_time);//时间

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.wlxx_item_item,parent,false);
        RecyclerView.ViewHolder holder=new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is held in a final local so the click handler below reads the same row object
        // this holder was bound with; each rebind replaces the handler with one for the new row.
        final  JavaBean book = mDatas.get(position);
        holder.textView.setText(book.getJavabean8());
        holder.textView2.setText(book.getJavabean7());
        holder.title.setText(book.getJavabean5());
        // Prefixes the order label, e.g. javabean4 "A100" shows as 订单号：A100.
        holder.number.setText("订单号："+book.getJavabean4());
        // The image from javabean9 is loaded through GlidLoad with the adapter's Context, not the
        // parent view's.
        GlidLoad.SetImagView(mContext,book.getJavabean9(),holder.imageView);

           holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The detail screen opens when either javabean2 or javabean3 passes the
                   // StringUtil.isNull check; only when both fail does the toast appear instead.
                   // Values go under the keys xinxi, bianma and name, so any reader of these
                   // extras has to use the same keys.
                   if (!StringUtil.isNull(book.getJavabean2())||!StringUtil.isNull(book.getJavabean3())){
                       Intent intent=new Intent(mContext,WuliuXiangqingActivity.class);
                       intent.putExtra("xinxi",book.getJavabean3());
                       intent.putExtra("bianma",book.getJavabean2());
                       intent.putExtra("name",book.getJavabean10());
                       mContext.startActivity(intent);
                   }else {
                       MyToast.showToast("暂时没有物流信息");
                   }

               }
           });
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        this.monItemClickListener=listener;
    }

    //返回数据长度
    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    /**
     * The given list is kept by reference, not copied, so later changes to it show once the caller
     * notifies the adapter.
     */
    public WlxxitemAdapter(List<JavaBean> mData, Context context){
        mDatas=mData;
        mContext=context;
    }
}

/*
 * Builds chat-style message rows from kefu_recycle_item. Each item supplies a time, an optional
 * title, a message body and an optional grid of images shown through a nested SpxqImageAdapter4.
 * Missing fields get fallbacks: the current time for the timestamp and a fixed greeting for the
 * body. Both avatar views are set to the same drawable on every bind.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KefuAdapter extends RecyclerView.Adapter<KefuAdapter.ViewHolder> {
    private Context mContext;
    private List<JavaBean> mDatas;
    private List<JavaBean> datas2=new ArrayList<>();
    private KefuAdapter.OnRecyclerItemClickListener monItemClickListener;

    public KefuAdapter(List<JavaBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext=context;
    }

    @Override
    public KefuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kefu_recycle_item, parent, false);
        KefuAdapter.ViewHolder viewHolder = new KefuAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final KefuAdapter.ViewHolder holder, final int position) {
        // Used only when the item has no time of its own. The time shown is the moment of binding,
        // so it changes whenever the row is rebound.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");    //格式化当前系统日期
        Date dateTime = new Date(System.currentTimeMillis());
        if (StringUtil.isNull(mDatas.get(position).getJavabean6())) {
            holder.time.setText(formatter.format(dateTime));
        }else{
            holder.time.setText(mDatas.get(position).getJavabean6());
        }
        if (StringUtil.isNull(mDatas.get(position).getJavabean2())) {
            // The title is hidden, not blanked, when empty.
            holder.title.setVisibility(View.GONE);
        }else {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(mDatas.get(position).getJavabean2());
        }

        if (StringUtil.isNull(mDatas.get(position).getJavabean7())) {
            // Fallback body shown when the item has no message text.
            holder.content.setText("您好！您的消息已收到，会尽快帮您处理；请问有什么可以帮您?");
        }else {
            holder.content.setText(mDatas.get(position).getJavabean7());
        }

        // getJavabean3 decides only whether the grid is shown; the images themselves come from
        // getList1, which must be non-null whenever getJavabean3 is set.
        if (StringUtil.isNull(mDatas.get(position).getJavabean3())) {
            holder.recyclerView.setVisibility(View.GONE);
        }else {
            holder.recyclerView.setVisibility(View.VISIBLE);
            // A new three-column layout manager and a new image adapter are created on each bind,
            // so a recycled row never keeps the previous item's images.
            GridLayoutManager layoutManager2 = new GridLayoutManager(mContext, 3);
            layoutManager2.setOrientation(OrientationHelper.VERTICAL);
            holder.recyclerView.setLayoutManager(layoutManager2);
            holder.adapter =new SpxqImageAdapter4(mDatas.get(position).getList1(),mContext);
            holder.recyclerView.setAdapter(holder.adapter);
            Log.d("6555ddkjwolww", "onBindViewHolder: "+mDatas.get(position).getList1().size());
        }

        // The same drawable is set on both avatar views, whatever the item holds.
        holder.imageView2.setImageResource(R.drawable.tx2);
        holder.imageView3.setImageResource(R.drawable.tx2);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView2,imageView3;
        /**
         * tel is looked up in ViewHolder, but onBindViewHolder never sets its text.
         */
        TextView title,time,tel,content;
        SpxqImageAdapter4 adapter;
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            recyclerView=view.findViewById(R.id.liuyan_recycle_item_image2);
            imageView2=view.findViewById(R.id.liuyan_recycle_item_image);
            imageView3=view.findViewById(R.id.liuyan_recycle_item_image3);
            title=view.findViewById(R.id.liuyan_recycle_item_content2);
            time=view.findViewById(R.id.liuyan_recycle_item_time2);
            tel=view.findViewById(R.id.liuyan_recycle_item_content4);
            content=view.findViewById(R.id.liuyan_recycle_item_content3);
        }
    }

    public void setRecyclerItemClickListener(KefuAdapter.OnRecyclerItemClickListener listener){
        this.monItemClickListener=listener;
    }

    public interface OnRecyclerItemClickListener{
        void onRecyclerItemClick(int position);
    }

    @Override
    public int getItemCount() {
        Log.d("266552323352", "getItemCount: "+mDatas.size());
        // Returns the size of the caller's list, read afresh on each call.
        return mDatas.size();
    }

}

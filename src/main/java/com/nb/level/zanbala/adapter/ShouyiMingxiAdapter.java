/*
 * Binds earnings-detail rows, each with an optional order number, two text fields, and a title and
 * icon chosen from the type code in field 7. Rows are recycled, so each branch below sets every
 * view it controls instead of relying on the inflated defaults. A click listener can be stored
 * through setRecyclerItemClickListener.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.StringUtil;

import java.util.List;

public class ShouyiMingxiAdapter extends RecyclerView.Adapter<ShouyiMingxiAdapter.ViewHolder> {

    //创建接口
    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }

    private List<JavaBean> mDatas;
    private Context mContext;

    public ShouyiMingxiAdapter(List<JavaBean> datas, Context context) {
        mDatas = datas;
        mContext = context;
    }
    //创建成员变量
    private OnRecyclerItemClickListener monItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.shouyimingxi_recycle_item,parent,false);
        RecyclerView.ViewHolder holder=new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShouyiMingxiAdapter.ViewHolder holder, int position) {
        // Both branches set visibility, because a recycled row may have been hidden by an earlier
        // item with no order number.
        if (StringUtil.isNull(mDatas.get(position).getJavabean3())){
            holder.time.setVisibility(View.GONE);
        }else {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText("订单号:"+mDatas.get(position).getJavabean3());
        }

        // Field 5 goes to the type view and field 2 to the second number view, straight from the
        // bean with no formatting.
        holder.tel.setText(mDatas.get(position).getJavabean5());
        holder.content.setText(mDatas.get(position).getJavabean2());
        // Codes 22, 5, 6 and 4 use a fixed title and a bundled icon. Code 1 uses the title from
        // field 6 and loads the image URL in field 4. Any other code clears the title and icon.
        if (mDatas.get(position).getJavabean7().equalsIgnoreCase("22")){
            holder.title.setText("拉新奖励");
            holder.imageView.setImageResource(R.mipmap.sylx);
        }else if (mDatas.get(position).getJavabean7().equalsIgnoreCase("5")){
            holder.title.setText("后台充值");
            holder.imageView.setImageResource(R.mipmap.sycz);
        }else if (mDatas.get(position).getJavabean7().equalsIgnoreCase("6")){
            holder.title.setText("后台扣款");
            holder.imageView.setImageResource(R.mipmap.sykk);
        }else if (mDatas.get(position).getJavabean7().equalsIgnoreCase("4")){
            holder.title.setText("提现");
            holder.imageView.setImageResource(R.mipmap.sytx);
        }else if (mDatas.get(position).getJavabean7().equalsIgnoreCase("1")){
            holder.title.setText(mDatas.get(position).getJavabean6());
            GlidLoad.SetImagView(mContext,mDatas.get(position).getJavabean4(),holder.imageView);
        }else {
            holder.title.setText("");
            // Clearing the drawable keeps a recycled row from showing the previous item's icon or
            // an image loaded for code 1.
            holder.imageView.setImageDrawable(null);
        }
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener=listener;
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView calls this often during layout.
        Log.d("266552323352", "getItemCount: "+mDatas.size());
        return mDatas.size();
    }
    /**
     * Holds the five views looked up once when the row layout is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView time;
        TextView tel;
        TextView content;
        ImageView imageView;
        public ViewHolder(View view) {
            super(view);
            title=view.findViewById(R.id.Shouyimingxi_item_name);
            time=view.findViewById(R.id.Shouyimingxi_item_number);
            tel=view.findViewById(R.id.Shouyimingxi_item_type);
            content=view.findViewById(R.id.Shouyimingxi_item_number2);
            imageView=view.findViewById(R.id.Shouyimingxi_item_image);

        }
    }
}

/*
 * Lists JavaBean records in tixianmingxi_recycle_item rows. Each row shows a time, an amount with
 * a leading minus sign and a status icon chosen from getJavabean3. A divider view separates the
 * rows and is hidden on the last one. Binding only sets views, and every decision depends on the
 * row's own bean and its position in the list.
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

public class TixianMingxiAdapter extends RecyclerView.Adapter<TixianMingxiAdapter.ViewHolder> {

    private List<JavaBean> mDatas;
    private Context mContext;
    class ViewHolder extends RecyclerView.ViewHolder {
        View view3;
        ImageView imageView;
        TextView title,time,content;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tixianmingxi_item_title);
            time = view.findViewById(R.id.tixianmingxi_item_time);
            content = view.findViewById(R.id.tixianmingxi_item_number);
            view3 =  view.findViewById(R.id.tixianmingxi_item_view);
            imageView = view.findViewById(R.id.tixianmingxi_item_image);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tixianmingxi_recycle_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.time.setText(mDatas.get(position).getJavabean5());
        // The amount is shown as a deduction by prefixing "-", so a stored "50" reads "-50".
        holder.content.setText("-"+mDatas.get(position).getJavabean2());
        // Status "0" selects txwcl and "1" selects txycl; any other value sets no icon here.
        // getJavabean3 must not be null, since equalsIgnoreCase is called on it.
        if (mDatas.get(position).getJavabean3().equalsIgnoreCase("0")) {
            holder.imageView.setImageResource(R.mipmap.txwcl);
        } else if (mDatas.get(position).getJavabean3().equalsIgnoreCase("1")) {
            holder.imageView.setImageResource(R.mipmap.txycl);
        }
        // Both branches are needed because holders are reused: a holder that last showed the final
        // row would otherwise keep its divider hidden in a middle row. With 5 rows, only position
        // 4 hides it.
        if (position == mDatas.size()-1) {
            holder.view3.setVisibility(View.GONE);
        } else {
            holder.view3.setVisibility(View.VISIBLE);
        }
    }

    //定义一个回调接口ItemClickListener
    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }
    private OnRecyclerItemClickListener monItemClickListener;
    //设置回调监听
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        this.monItemClickListener=listener;
    }

    @Override
    public int getItemCount() {
        Log.d("266552323352", "getItemCount: "+mDatas.size());
        return mDatas.size();
    }

    /**
     * The list is kept by reference, so items added later count only after the adapter is
     * notified.
     */
    public TixianMingxiAdapter(List<JavaBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }
}

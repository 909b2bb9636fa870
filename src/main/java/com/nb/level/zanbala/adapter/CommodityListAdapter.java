/*
 * Inflates commodity_list_item rows and keeps four of each row's views in a holder, one row per
 * JavaBean in the list. Binding attaches a click handler that passes the row's position to the
 * listener set through setRecyclerItemClickListener. getItemCount returns the list size and writes
 * it to the debug log on every call.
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

import java.util.List;

public class CommodityListAdapter extends RecyclerView.Adapter<CommodityListAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView imageView;
        TextView textView;
        TextView content;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.commodity_list_item_title);
            imageView = view.findViewById(R.id.commodity_list_item_image);
            textView = view.findViewById(R.id.commodity_list_item_number);
            content = view.findViewById(R.id.commodity_list_item_number2);

        }
    }

    private Context mContext;

    private List<JavaBean> mDatas;

    //声明接口与接口中的抽象方法
    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }

    //声明自定义的监听器对象
    private OnRecyclerItemClickListener monItemClickListener;

    //初始化自定义的监听器
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    /**
     * Keeps the caller's list rather than copying it, so the row count follows that list's current
     * size.
     */
    public CommodityListAdapter(List<JavaBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.commodity_list_item, viewGroup, false);
        final RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must already be set through setRecyclerItemClickListener, because
                // it is called here with no null check.
                monItemClickListener.onRecyclerItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // RecyclerView asks for the item count often, so this log line can repeat many times
        // during a single layout or scroll.
        Log.d("266552323352", "getItemCount: " + mDatas.size());
        return mDatas.size();
    }
}

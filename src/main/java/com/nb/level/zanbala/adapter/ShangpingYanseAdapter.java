/*
 * Shows the values as chips. A chip is drawn white on the red background when its position equals
 * mPosition, and grey otherwise. Taps are passed to the listener with the position, and the caller
 * decides what changes.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nb.level.zanbala.R;

import java.util.List;

/**
 * The values of one spec group as chips; the chip at mPosition is shown selected. Taps are
 * forwarded to the registered listener by position.
 */
public class ShangpingYanseAdapter extends RecyclerView.Adapter<ShangpingYanseAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mDatas;
    /**
     * Defaults to 0, so the first chip shows as selected until setmPosition is called.
     */
    private int mPosition;
    private OnRecyclerItemClickListener monItemClickListener;

    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }

    public ShangpingYanseAdapter(List<String> datas, Context context) {
        mDatas = datas;
        mContext = context;
    }

    /**
     * Only stores the position. The chips change on the next bind, for example after
     * notifyDataSetChanged.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shangping_yanse_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(mDatas.get(position));
        // Both branches set colour and background because holders are recycled. Without that, a
        // recycled chip could keep the selected look.
        if (position == mPosition) {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.title.setBackgroundResource(R.drawable.yuanjiao_hongse);
        } else {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.colorText5));
            holder.title.setBackgroundResource(R.drawable.yuanjiao_huise);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is registered.
                if (monItemClickListener != null) {
                    monItemClickListener.onRecyclerItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.shangping_yanse_item_text);
        }
    }
}

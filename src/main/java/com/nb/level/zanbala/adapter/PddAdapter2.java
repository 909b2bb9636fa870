/*
 * Fills a list of single-line text rows from each item's getJavabean1 and reports taps back to the
 * caller by position. The adapter does not act on taps itself. The click listener must be set
 * before the first tap. The long-click listener only reaches rows bound after it is set.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.DefaultShared;

import java.util.List;

/**
 * Binds one text per item into one_search_remen and sends clicks (and long clicks, when a listener
 * for them is set) to the registered listeners.
 */
public class PddAdapter2 extends RecyclerView.Adapter<PddAdapter2.ViewHolder> {
    private Context mContext;
    private List<JavaBean> mDatas;
    String uid;
    String utoken;


    private OnRecyclerItemClickListener monItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_search_remen, parent, false);
        uid = DefaultShared.getStringValue(mContext, "uid", "");
        utoken = DefaultShared.getStringValue(mContext, "utoken", "");
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(mDatas.get(position).getJavabean1());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so setRecyclerItemClickListener must be called before
                // any row is tapped. Otherwise this line throws NullPointerException.
                monItemClickListener.onRecyclerItemClick(position);
            }
        });
        // The listener is checked at bind time. Rows bound before setOnItemLongClickListener get
        // no long-click handler until they are bound again.
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(v, position);
                    // Returning true consumes the long press, so the normal click listener does
                    // not also fire for it.
                    return true;
                }
            });
        }
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        Log.d("9665544112225", "onSuccess2255522: " + mDatas.size());
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.one_search_remen_text);

        }

    }

    /**
     * datas must not be null, since its size is logged here.
     */
    public PddAdapter2(List<JavaBean> datas, Context context) {
        Log.d("9665544112225", "onSuccess2255522: wozoule" + datas.size());
        mDatas = datas;
        mContext = context;
    }
}

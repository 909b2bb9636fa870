/*
 * Shows numbered rows from kefu_recycle_item2: each row displays its 1-based index and the item's
 * getJavabean3 text prefixed with "、". A tap passes the position to the listener from
 * setRecyclerItemClickListener, which must be set first because onClick does not check it for
 * null.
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

import java.util.List;

public class KefuAdapter2 extends RecyclerView.Adapter<KefuAdapter2.ViewHolder> {
    private Context mContext;
    private List<JavaBean> mDatas;
    private KefuAdapter2.OnRecyclerItemClickListener monItemClickListener;

    @Override
    public KefuAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kefu_recycle_item2, parent, false);
        KefuAdapter2.ViewHolder viewHolder = new KefuAdapter2.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final KefuAdapter2.ViewHolder holder, final int position) {
        Log.d("369966551", "onBindViewHolder: "+position);
        // The "、" separator follows the number shown in the separate number view beside the title.
        holder.title.setText("、"+mDatas.get(position).getJavabean3());

        // position+1 is added before the concatenation with "", so row 0 shows "1", not "01".
        holder.number.setText(position+1+"");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the position captured when this row was bound.
                monItemClickListener.onRecyclerItemClick(position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title,number;
        public ViewHolder(View view) {
            super(view);

            title=view.findViewById(R.id.kefu_item2_title);
            number=view.findViewById(R.id.kefu_item2_number);
        }
    }

    public void setRecyclerItemClickListener(KefuAdapter2.OnRecyclerItemClickListener listener){
        this.monItemClickListener=listener;
    }

    public interface OnRecyclerItemClickListener{
        void onRecyclerItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The caller's list is stored as is, so getItemCount always reflects its current size.
     */
    public KefuAdapter2(List<JavaBean> datas, Context context) {
        this.mDatas=datas;
        this.mContext=context;
    }

}

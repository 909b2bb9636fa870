/*
 * Lists JavaBean records in ddbdjl_recycle_item rows, with Javabean1 as the title and Javabean2 as
 * the number. The ddbdjl_view element is hidden on the last row and shown on every other row. A
 * long press, not a tap, passes the row's position to the listener set with
 * setRecyclerItemClickListener. The list is kept by reference and gives the item count.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;

import java.util.List;

public class DdbdjlAdapter extends RecyclerView.Adapter<DdbdjlAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {

        View imageView;
        TextView title;
        TextView number;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.ddbdjl_view);
            title = view.findViewById(R.id.ddbdjl_text2);
            number = view.findViewById(R.id.ddbdjl_text4);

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

    public DdbdjlAdapter(List<JavaBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ddbdjl_recycle_item, viewGroup, false);
        final RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.title.setText(mDatas.get(position).getJavabean1());
        holder.number.setText(mDatas.get(position).getJavabean2());
        // With three items, positions 0 and 1 keep ddbdjl_view visible and position 2, the last,
        // sets it to GONE, so it also takes no space in the layout.
        if (position == mDatas.size() - 1) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            // The explicit VISIBLE is needed because a holder that last showed the final row comes
            // back from recycling with the view still GONE.
            holder.imageView.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Called with no null check, so a listener must be registered before any long
                // press.
                monItemClickListener.onRecyclerItemClick(position);
                // Returning true consumes the long press, so no click is triggered for the same
                // touch.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}

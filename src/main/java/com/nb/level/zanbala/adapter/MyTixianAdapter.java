/*
 * Shows a list of strings as selectable rows with an optional footer view after the last one, and
 * highlights the row whose index equals mPosition. Row taps are passed to the listener by
 * position, so the listener must be set before the first tap. setmPosition only stores the index.
 * The highlight moves when the rows are rebound, for example after the caller notifies the
 * adapter.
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

public class MyTixianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> mDatas;
    private View mFooterView;
    private Context mContext;
    Double yongjibili;
    String pic,title,uid,utoken;
    private MyTixianAdapter.OnRecyclerItemClickListener monItemClickListener;

    /**
     * -1 matches no position, so by default no row is highlighted.
     */
    private int mPosition = -1;




    public static final int TYPE_FOOTER = 1; //说明是最后一行

    public static final int TYPE_NORMAL = 2;  //说明是正常多条item那一行



    public MyTixianAdapter(List<String> datas,Context context){
        mDatas=datas;
        mContext=context;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // getItemCount already includes the footer here, so the insertion is reported at the
        // footer's own last position.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer whenever a footer view is set, including when the list is
        // empty.
        if (mFooterView != null && position == getItemCount() - 1){
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListHolder holder;
        // The footer holder wraps mFooterView itself, and ListHolder recognises that view and
        // skips its lookup.
        if (mDatas != null && viewType == TYPE_FOOTER) {
            holder = new ListHolder(mFooterView);
            return holder;
        } else {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.tixian_recycle_item, parent, false);
            holder = new ListHolder(layout);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {  //添加尾部的
            return;
        } else if (getItemViewType(position) == TYPE_NORMAL && holder instanceof ListHolder) {
            ((ListHolder) holder).title.setText(mDatas.get(position));

            // The selected row uses jexzbj as its background and every other row uses jewxzbj. The
            // background is set on every bind because holders are reused.
            if (position ==getmPosition()){
                ((ListHolder) holder).title.setBackgroundResource(R.mipmap.jexzbj);
            }else {
                ((ListHolder) holder).title.setBackgroundResource(R.mipmap.jewxzbj);
            }

                ((ListHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the position captured when this row was bound, which is also the
                        // index into mDatas.
                        monItemClickListener.onRecyclerItemClick(position);
                    }
                });


        }
    }

    @Override
    public int getItemCount() {
        // Both non-null branches add one, so the count is the list size plus one whenever a footer
        // is set.
        return mFooterView == null ? mDatas.size() : mFooterView != null ? mDatas.size() + 1 : mDatas.size() + 1;
    }
    class ListHolder extends RecyclerView.ViewHolder{
        TextView title;
        public ListHolder(View itemView) {
            super(itemView);
            if (itemView == mFooterView) {  //添加尾部的
                return;
            }else {
                title=itemView.findViewById(R.id.tixian_line_text);


            }


        }
    }


    /**
     * 设置点击事件
     * @param listener
     */
    public void setRecyclerItemClickListener(MyTixianAdapter.OnRecyclerItemClickListener listener){
        monItemClickListener=listener;
    }

    public interface OnRecyclerItemClickListener{
        void onRecyclerItemClick(int position);
    }
}

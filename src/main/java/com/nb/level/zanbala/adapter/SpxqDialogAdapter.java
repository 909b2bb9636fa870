/*
 * Shows one row per spec group, each with a nested horizontal list of that group's values drawn by
 * ShangpingYanseAdapter, and turns the current choices into price, stock and image updates. The
 * chosen value of each group is kept on its GuigeBean through setSelectedItem, which is written
 * when a row is bound and when a value is tapped. After each such write, getSelectedProduct joins
 * the choices of all groups in row order. It then posts a StringEvent on the default EventBus for
 * every combination in the second list whose query field matches. Both lists are held by
 * reference, so the caller's objects carry the selection state.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.SPXQData;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.view.MyLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpxqDialogAdapter extends RecyclerView.Adapter<SpxqDialogAdapter.ViewHolder> {
    private Context mContext;
    /**
     * One entry per row; each entry's selected item is the only record of what the user picked in
     * that group.
     */
    private List<SPXQData.DataBean.GuigeBean> mDatas;
    /**
     * Combinations to match against; each getChaxunziduan value is compared with the comma-joined
     * key built in getSelectedProduct.
     */
    private List<SPXQData.DataBean.GuigearrayBean> mDatas3;
    private OnRecyclerItemClickListener monItemClickListener;

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        RecyclerView recyclerView;
        /**
         * Divider under a row, hidden for the last row only.
         */
        View view5;

        public ViewHolder(View view){
            super(view);
            title = view.findViewById(R.id.spxq_dialog_text5);
            recyclerView = view.findViewById(R.id.spxq_dialog_recycle2);
            view5 = view.findViewById(R.id.dialog_view3);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spxq_kuanshi_item, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(SpxqDialogAdapter.ViewHolder holder, final int position) {
      // Runs on every bind, so scrolling a row back into view posts the event of its selection
      // again.
      holder.title.setText(mDatas.get(position).getGuigename());

        // A fresh layout manager is set on each bind; auto-measure lets the nested list take its
        // size from its children inside the row.
        MyLayoutManager layout=new MyLayoutManager();
        layout.setAutoMeasureEnabled(true);
        holder.recyclerView.setLayoutManager(layout);
        //设置ItemDecoration
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            holder.recyclerView.addItemDecoration(new HorizontalItemDecoration(10,mContext));
        }
        //设置Adapter
        ShangpingYanseAdapter adapter2 = new ShangpingYanseAdapter(mDatas.get(position).getGuigezhi(),mContext);
        holder.recyclerView.setAdapter(adapter2);
        // The first value becomes the default selection while none is chosen, so getGuigezhi()
        // must not be empty or get(0) throws; a rebind keeps the value chosen.
        int selected = mDatas.get(position).getGuigezhi().indexOf(mDatas.get(position).getSelectedItem());
        if (selected < 0) {
            selected = 0;
            mDatas.get(position).setSelectedItem(mDatas.get(position).getGuigezhi().get(0));
        }
        adapter2.setmPosition(selected);
       // Rebuilds the combined key right after the selection is set, so price, stock and image
       // follow whatever is selected on screen.
       getSelectedProduct();
        adapter2.notifyDataSetChanged();
        if(position == mDatas.size()-1){
            holder.view5.setVisibility(View.GONE);
        } else {
            holder.view5.setVisibility(View.VISIBLE);
        }
        // The listener captures this bind's position; a tap stores the tapped value on the group,
        // rebuilds the key (which may post an event), then moves the highlight and redraws the
        // inner list.
        adapter2.setRecyclerItemClickListener(new ShangpingYanseAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                mDatas.get(position).setSelectedItem(mDatas.get(position).getGuigezhi().get(Position));
             getSelectedProduct();
                adapter2.setmPosition(Position);
                adapter2.notifyDataSetChanged();
            }
        });

    }
    /**
     * 拼接各规格当前选中的值，与规格组合匹配时通过EventBus发送对应的价格、库存和图片
     */

        public String getSelectedProduct() {
        String isCheck = "";
        for (int i = 0; i < mDatas.size(); i++) {
            if(TextUtils.isEmpty(isCheck)){
               isCheck = mDatas.get(i).getSelectedItem();
            }else{
                isCheck = isCheck+","+mDatas.get(i).getSelectedItem();
            }

        }
            Log.d(OkHttpUtil.TAG, "onRecyclerItemClick222222: "+isCheck+"//////////");
            for (int j=0;j<mDatas3.size();j++){
                Log.d(OkHttpUtil.TAG, "onRecyclerItemClick666666666: "+isCheck+"//////////"+mDatas3.get(j).getChaxunziduan());
                // The match ignores case, so "Red,xl" matches "red,XL".
                if(isCheck.equalsIgnoreCase(mDatas3.get(j).getChaxunziduan())){
                    Log.d(OkHttpUtil.TAG, "onRecyclerItemClick777777777: "+isCheck+"//////////"+mDatas3.get(j).getChaxunziduan());
                    // Arguments are sell price, count, picture and the two spec names, with a
                    // fixed 100 as the last value.
                    EventBus.getDefault().post(new StringEvent(mDatas3.get(j).getSellPrice(), mDatas3.get(j).getCount(),
                            mDatas3.get(j).getPic(),mDatas3.get(j).getGuige1(),mDatas3.get(j).getGuige2(),100));
                }
            }
            return isCheck;
    }



    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }
    public void setRecyclerItemClickListener(SpxqDialogAdapter.OnRecyclerItemClickListener listener) {
      this.monItemClickListener = listener;
    }
    /*
     * 返回要显示的Item的条数
     * */
    @Override
    public int getItemCount() {
        Log.d("2ddddws4sa4s4dd111s","getItemCount: "+mDatas.size());
        return mDatas.size();
    }
    public SpxqDialogAdapter(List<SPXQData.DataBean.GuigeBean> list, List<SPXQData.DataBean.GuigearrayBean> datas3, Context context) {
        mDatas = list;
        mDatas3 = datas3;
        mContext = context;
    }
    /**
     * Inner non-static class, so each instance is built against an adapter instance, as the post
     * above does implicitly; subscribers receive it by this type.
     */
    public class StringEvent {
        private final String msg ;
        private final String msg2;
        private final String msg3;
        private final String msg4;
        private final String msg5;
        /**
         * The initial 1 never survives, since the only constructor assigns this field.
         */
        private int msg6 = 1;

        public StringEvent(String msg,String msg2,String msg3,String msg4,String msg5,int msg6) {
            this.msg = msg;
            this.msg2 = msg2;
            this.msg3 = msg3;
            this.msg4 = msg4;
            this.msg5 = msg5;
            this.msg6 = msg6;
        }

        public String getMsg() {
            return msg;
        }
        public String getMsg2() {
            return msg2;
        }
        public String getMsg3() {
            return msg3;
        }
        public String getMsg4() {
            return msg4;
        }
        public String getMsg5() {
            return msg5;
        }
        public int getMsg6() {
            return msg6;
        }
    }



    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
        //item之间的间隙
        private int space;

        public HorizontalItemDecoration(int space,Context mContext) {
            // Converts the dp spacing to pixels once, using the display density of the given
            // context.
            this.space = dip2px(space,mContext) ;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int totalCount = parent.getAdapter().getItemCount();
            //第一项左边距为0，最后一项右边距为0，其他间距为一半
            if (position == 0) {
                outRect.left = 0;
                outRect.right = space/2;
            } else if (position == totalCount -1) {
                outRect.left = space/2;
                outRect.right =0;
            } else {
                outRect.left = space/2;
                outRect.right = space/2;
            }
        }

        public int dip2px(float dpValue, Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10dp at
            // density 2.75 is 27.5, which becomes 28.
            return (int) (dpValue * scale + 0.5f);
        }

    }

}

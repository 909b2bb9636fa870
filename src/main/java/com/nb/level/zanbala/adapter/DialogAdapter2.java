/*
 * Shows BankCart names in bank_cart_dialog_item rows as a single-choice list. The selected index,
 * or -1 for none, is kept in selectedPostion. Tapping a row's relative layout toggles the
 * selection, calls notifyDataSetChanged so every row redraws its image, and then tells the
 * listener which row was tapped and whether any row is now selected. Only the selected row shows
 * topup_zfb_xz, and the other rows show topup_wxz.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.BankCart;

import java.util.ArrayList;
import java.util.List;

public class DialogAdapter2 extends RecyclerView.Adapter<DialogAdapter2.ViewHolder>{

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView name;
        private RelativeLayout relativeLayout;

        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.add_cart_image);
            name = view.findViewById(R.id.add_cart_name);
            relativeLayout = view.findViewById(R.id.add_cart_rela);
        }
    }

    //单选
    private int selectedPostion = -1;
    //声明接口与接口中的抽象方法
    public interface OnRecyclerItemClickListener {
        /**
         * isSeleted is true when the tap left a row selected, which is always the tapped row
         * itself, and false when the tap cleared the selection.
         */
        void onRecyclerItemClick(int position,boolean isSeleted);
    }


    private List<BankCart> list = new ArrayList<>();
    private Context mContext;

    //声明自定义的监听器对象
    private OnRecyclerItemClickListener monItemClickListener;

    //初始化自定义的监听器
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    public DialogAdapter2(List<BankCart> datas, Context context){
        // The constructor's list replaces the empty ArrayList above, so getItemCount reads the
        // caller's list.
        this.list = datas;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bank_cart_dialog_item,viewGroup,false);
        final RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (list!=null&&list.size()!=0) {
            holder.relativeLayout.setOnClickListener(view -> {
                // Example: with row 2 selected, tapping row 2 sets -1 and reports (2, false), and
                // tapping row 0 then sets 0 and reports (0, true).
                if (selectedPostion==position){
                    selectedPostion = -1;
                }else {
                    selectedPostion=position;
                }
                // A full refresh is needed so the row that was selected before is rebound and
                // switches back to the unselected image.
                notifyDataSetChanged();
                // The listener is called with no null check, so it must be set before the first
                // tap.
                monItemClickListener.onRecyclerItemClick(position,selectedPostion!=-1);

            });
            if (position == selectedPostion) {
                holder.img.setImageResource(R.mipmap.topup_zfb_xz);
            } else {
                holder.img.setImageResource(R.mipmap.topup_wxz);
            }
            holder.name.setText(list.get(position).getName());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}

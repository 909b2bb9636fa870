/*
 * Binds a list of JavaBean items into rows of the sclb_recycle_item2 layout. Each row shows a
 * title, a number, a struck-through second value, an image loaded with Glide, and two rows of up
 * to three tag labels. onCreateViewHolder inflates a row, and ViewHolder looks up its views once;
 * onBindViewHolder then fills them from the item at the given position. Both tag rows are built
 * the same way: a '|'-separated string is split and its first one to three parts are shown. A tap
 * passes the row position to the listener from setRecyclerItemClickListener, which must be set
 * before any row is tapped because onClick calls it without a null check.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;

import java.util.List;

public class GuanlianShoppingAdapter extends RecyclerView.Adapter<GuanlianShoppingAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list object itself is stored, not a copy, so getItemCount and every bind read
     * its current contents.
     */
    private List<JavaBean> mDatas;
    private GuanlianShoppingAdapter.OnRecyclerItemClickListener monItemClickListener;

    @Override
    public GuanlianShoppingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row use the parent's layout
        // params while RecyclerView stays in charge of adding it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sclb_recycle_item2, parent, false);
        GuanlianShoppingAdapter.ViewHolder viewHolder = new GuanlianShoppingAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final GuanlianShoppingAdapter.ViewHolder holder, final int position) {
        holder.title.setText(mDatas.get(position).getJavabean2());
        holder.number.setText(mDatas.get(position).getJavabean9());

        holder.textView7.setText(mDatas.get(position).getJavabean7());
        // setFlags replaces every paint flag with strike-through alone, which also turns
        // anti-aliasing off; the next line turns it back on.
        holder.textView7.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.textView7.getPaint().setAntiAlias(true);

        // The image address comes from getJavabean8, and mContext must be non-null for Glide.with
        // to accept it.
        Glide.with(mContext).load(mDatas.get(position).getJavabean8()).into(holder.imageView);


        // Tags arrive as a single '|'-separated string; at most three are shown
        String str = mDatas.get(position).getJavabean3();
        Log.d(OkHttpUtil.TAG, "125844633 "+str );

        // The escape is needed because a bare "|" is an empty alternation and would split between
        // every character. split also drops trailing empty parts, so "||" gives length 0, while ""
        // gives length 1 holding one empty part.
        String[] temp=str.split("\\|");
        Log.d(OkHttpUtil.TAG, "125844633sdddd "+temp.length);
        // Reached only when str is made up entirely of separators, such as "|" or "||"; all three
        // labels are hidden.
        if (temp.length <= 0 ){
            holder.textView.setVisibility(View.INVISIBLE);
            holder.textView2.setVisibility(View.INVISIBLE);
            holder.textView3.setVisibility(View.INVISIBLE);
        }else if (temp.length == 1){
            holder.textView.setVisibility(View.INVISIBLE);
            holder.textView2.setVisibility(View.INVISIBLE);
            holder.textView3.setVisibility(View.INVISIBLE);
            if (!StringUtil.isNull(str)) {
                holder.textView.setVisibility(View.VISIBLE);
                holder.textView.setText(temp[0]);
            }
        }else if (temp.length == 2){
            holder.textView3.setVisibility(View.INVISIBLE);
            if (!StringUtil.isNull(str)) {
                holder.textView.setVisibility(View.VISIBLE);
                holder.textView2.setVisibility(View.VISIBLE);
                holder.textView.setText(temp[0]);
                holder.textView2.setText(temp[1]);
            }
        }else if (temp.length == 3){
            if (!StringUtil.isNull(str)) {
                holder.textView.setVisibility(View.VISIBLE);
                holder.textView2.setVisibility(View.VISIBLE);
                holder.textView3.setVisibility(View.VISIBLE);
                holder.textView.setText(temp[0]);
                holder.textView2.setText(temp[1]);
                holder.textView3.setText(temp[2]);
            }
        }else if (temp.length >= 3){
            if (!StringUtil.isNull(str)) {
                holder.textView.setVisibility(View.VISIBLE);
                holder.textView2.setVisibility(View.VISIBLE);
                holder.textView3.setVisibility(View.VISIBLE);
                holder.textView.setText(temp[0]);
                holder.textView2.setText(temp[1]);
                holder.textView3.setText(temp[2]);
            }
        }


        // The second tag row follows the same steps as the first, using getJavabean13 and
        // textView4 to textView6. str2 must be non-null, because split is called on it directly.
        String str2 = mDatas.get(position).getJavabean13();
        Log.d(OkHttpUtil.TAG, "125844633sasssd "+str2 );

        String[] temp2=str2.split("\\|");
        Log.d(OkHttpUtil.TAG, "125844633ddffffff "+temp2.length);
        if (temp2.length <= 0 ){
            holder.textView4.setVisibility(View.INVISIBLE);
            holder.textView5.setVisibility(View.INVISIBLE);
            holder.textView6.setVisibility(View.INVISIBLE);
        }else if (temp2.length == 1){
            holder.textView4.setVisibility(View.INVISIBLE);
            holder.textView5.setVisibility(View.INVISIBLE);
            holder.textView6.setVisibility(View.INVISIBLE);
            if (!StringUtil.isNull(str2)) {
                holder.textView4.setVisibility(View.VISIBLE);
                holder.textView4.setText(temp2[0]);
            }
        }else if (temp2.length == 2){
            holder.textView6.setVisibility(View.INVISIBLE);
            if (!StringUtil.isNull(str2)) {
                holder.textView4.setVisibility(View.VISIBLE);
                holder.textView5.setVisibility(View.VISIBLE);
                holder.textView4.setText(temp2[0]);
                holder.textView5.setText(temp2[1]);
            }
        }else if (temp2.length == 3){
            if (!StringUtil.isNull(str2)) {
                holder.textView4.setVisibility(View.VISIBLE);
                holder.textView5.setVisibility(View.VISIBLE);
                holder.textView6.setVisibility(View.VISIBLE);
                holder.textView4.setText(temp2[0]);
                holder.textView5.setText(temp2[1]);
                holder.textView6.setText(temp2[2]);
            }
        }else if (temp2.length >= 3 ){
            if (!StringUtil.isNull(str2)) {
                holder.textView4.setVisibility(View.VISIBLE);
                holder.textView5.setVisibility(View.VISIBLE);
                holder.textView6.setVisibility(View.VISIBLE);
                holder.textView4.setText(temp2[0]);
                holder.textView5.setText(temp2[1]);
                holder.textView6.setText(temp2[2]);
            }
        }



        // A new listener is attached on every bind. It reports the position captured when the row
        // was bound, not one looked up at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onRecyclerItemClick(position);
            }
        });
    }

    /**
     * Holds the row's views so that binding does no repeated findViewById lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title,number;
        TextView textView,textView2,textView3;
        TextView textView4,textView5,textView6;
        TextView textView7;
        public ViewHolder(View view) {
            super(view);
            imageView=view.findViewById(R.id.jd_recycle_image);
            title=view.findViewById(R.id.sclb_action_title);
            number=view.findViewById(R.id.cancel_action_text3);
            textView=view.findViewById(R.id.sclb_action_line_text);
            textView2=view.findViewById(R.id.sclb_action_line_text2);
            textView3=view.findViewById(R.id.sclb_action_line_text3);
            textView4=view.findViewById(R.id.sclb_action_line2_text);
            textView5=view.findViewById(R.id.sclb_action_line2_text2);
            textView6=view.findViewById(R.id.sclb_action_line2_text3);
            textView7=view.findViewById(R.id.cancel_action_text4);

        }
    }

    public void setRecyclerItemClickListener(GuanlianShoppingAdapter.OnRecyclerItemClickListener listener){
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
     * Neither argument is checked, and mDatas must be non-null by the time getItemCount or
     * onBindViewHolder runs.
     */
    public GuanlianShoppingAdapter(List<JavaBean> datas, Context context) {
        this.mDatas=datas;
        this.mContext=context;
    }

}

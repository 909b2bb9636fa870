/*
 * Binds top-level comments into rows, and each row nests a vertical RecyclerView run by
 * VideoPayDialogAdapter2 over that comment's getList() entries. onCreateViewHolder reads uid and
 * utoken from DefaultShared, so every like request made from a bound row carries them. Tapping a
 * row's like area posts act findplaylike with the comment's getJavabean1 and getJavabean2 values.
 * The success callback then flips that comment's flag in likedStates and writes the server's count
 * into the row. Tapping the content text hands the bound position to the registered
 * OnRecyclerItemClickListener.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.DianzanNumber;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class VideoPayDialogAdapter extends RecyclerView.Adapter<VideoPayDialogAdapter.ViewHolder> {
    private Context mContext;
    private List<JavaBean> mDatas;
    private OnRecyclerItemClickListener monItemClickListener;
    String uid;
    String utoken;
    /**
     * plid and fxid are shared by all rows and are overwritten on every like tap with the tapped
     * comment's getJavabean2 and getJavabean1.
     */
    String plid;
    String fxid;
    // Like state of each comment, keyed by comment id
    Map<String, Boolean> likedStates = new HashMap<>();
    /**
     * Keeps the given list itself rather than a copy, so it must be non-null, because getItemCount
     * reads its size.
     */
    public VideoPayDialogAdapter( List<JavaBean> datas, Context context  ) {
        mDatas = datas;
        mContext = context;
    }

    public static interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }

    /**
     * RecyclerView creates a holder before it binds it, so uid and utoken (empty strings when
     * nothing is stored) are already read when a bound row's like area is tapped.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_pay_dialog_recycle_item, parent, false);
        uid= DefaultShared.getStringValue(mContext,"uid","");
        utoken= DefaultShared.getStringValue(mContext,"utoken","");
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    /**
     * imageView2 and number are the like icon and count that the like callback rewrites, and
     * recyclerView hosts the nested replies.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView,imageView2;
        TextView name;
        TextView textView;
        TextView number;
        RecyclerView recyclerView;
        VideoPayDialogAdapter2 adapter;
        RelativeLayout relativeLayout;

        public ViewHolder(View view) {
            super(view);
            relativeLayout=view.findViewById(R.id.video_pay_dialog_recycle_relative);
            name=view.findViewById(R.id.video_pay_dialog_recycle_name);
            number=view.findViewById(R.id.video_pay_dialog_recycle_dz);
            imageView=view.findViewById(R.id.video_pay_dialog_recycle_image);
            imageView2=view.findViewById(R.id.video_pay_dialog_recycle_image2);
            textView=view.findViewById(R.id.video_pay_dialog_recycle_content);
            recyclerView=view.findViewById(R.id.video_pay_dialog_recycle_recycle);
        }
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // When StringUtil.isNull reports the avatar or nickname field empty, the tx placeholder
        // image or a fixed fallback nickname is shown instead.
        if(StringUtil.isNull(mDatas.get(position).getJavabean4())){
            holder.imageView.setImageResource(R.mipmap.tx);
        }else {
            GlidLoad.CircleImage( mContext,mDatas.get(position).getJavabean4(),holder.imageView);
        }
        if(StringUtil.isNull(mDatas.get(position).getJavabean5())){
            holder.name.setText("飞在海里的鱼");
        }else {
            holder.name.setText(mDatas.get(position).getJavabean5());
        }
        holder.textView.setText(mDatas.get(position).getJavabean3());
        holder.number.setText(mDatas.get(position).getJavabean21()+"");
        Log.d("2635221114", "onBindViewHolder: "+mDatas.get(position).getJavabean11());
        // Each bind builds a fresh vertical layout manager and a new VideoPayDialogAdapter2 over
        // this comment's getList(), so a recycled holder does not keep the previous comment's
        // replies.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(layoutManager2);
        holder.adapter=new VideoPayDialogAdapter2(mDatas.get(position).getList(),mContext);
        holder.recyclerView.setAdapter(holder.adapter);
        holder.adapter.notifyDataSetChanged();

        // Calls the listener from setRecyclerItemClickListener without a null check, so one must
        // be registered before rows can be tapped.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onRecyclerItemClick(position);

            }
        });

        // Like the comment and show the new like count
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is copied into a final local, so the asynchronous callback toggles the
                // tapped comment even if another tap rewrites the shared plid field first.
                plid=mDatas.get(position).getJavabean2();
                final String commentId=plid;
                fxid=mDatas.get(position).getJavabean1();
                Map<String, Object> map = new HashMap<>();
                map.put("act","findplaylike");
                map.put("uid",uid);
                map.put("utoken",utoken);
                map.put("id",fxid);
                map.put("plid",plid);
                new OkHttpUtil(mContext).post("https://www.api-host.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        Log.d("366551111", "onSuccess: "+data);
                        Gson gson=new Gson();
                        DianzanNumber dianzanNumber=gson.fromJson(data,DianzanNumber.class);
                        // A comment missing from likedStates counts as not liked. The first
                        // successful tap shows dzzt and stores true, the second shows dzan and
                        // stores false, and so on. Both branches show the server's
                        // getData().getNums().
                        boolean liked=Boolean.TRUE.equals(likedStates.get(commentId));
                        if(liked){
                            holder.imageView2.setImageResource(R.mipmap.dzan);
                            holder.number.setText(dianzanNumber.getData().getNums()+"");
                        }else {
                            holder.imageView2.setImageResource(R.mipmap.dzzt);
                            holder.number.setText(dianzanNumber.getData().getNums()+"");
                        }
                        likedStates.put(commentId,!liked);
                    }

                    // Failures only log, so the icon, count and stored flag stay as they were and
                    // the next tap repeats the same toggle.
                    @Override
                    public void onError(String msg) {
                        Log.d("366551111", "onSuccess: "+msg);
                    }
                });
            }
        });
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        Log.d("266552323352", "getItemCount: "+mDatas.size());
        return mDatas.size();
    }
}

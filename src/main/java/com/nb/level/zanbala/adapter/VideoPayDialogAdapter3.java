/*
 * Binds the lowest level of replies. Each row shows the author, the nickname the reply is
 * addressed to (getTonicheng), the content and a like count, and the user can like a reply from
 * it. Liked state lives in likedIds: onBindViewHolder picks each row's icon from the set. A
 * successful findplaylike request adds or removes the tapped id and writes the server's count into
 * textView3. uid and utoken come from DefaultShared when holders are created.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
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
import com.nb.level.zanbala.data.PinglunData;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class VideoPayDialogAdapter3 extends RecyclerView.Adapter<VideoPayDialogAdapter3.ViewHolder> {
    private Context mContext;
    private List<PinglunData.DataBean.ListBean.XiajipinglunBean> mDatas;
    private OnRecyclerItemClickListener monItemClickListener;
    String uid;
    String utoken;
    String plid;
    String fxid;
    // Ids of replies currently shown as liked
    private final Set<String> likedIds = new HashSet<>();
    /**
     * Keeps the given list itself, which must be non-null because getItemCount reads its size.
     */
    public VideoPayDialogAdapter3(List<PinglunData.DataBean.ListBean.XiajipinglunBean> datas, Context context  ) {
        mDatas = datas;
        mContext = context;
    }

    public static interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }

    /**
     * uid and utoken are read here with empty-string defaults, before any row is bound or tapped.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_pay_dialog_recycle_item2, parent, false);
        uid= DefaultShared.getStringValue(mContext,"uid","");
        utoken= DefaultShared.getStringValue(mContext,"utoken","");
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    /**
     * textView3 shows the like count and imageView2 the like icon, and both are rewritten by bind
     * and by the like callback.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView,imageView2;
        TextView name,name2;
        TextView textView;
        TextView textView2,textView3;
        RelativeLayout relativeLayout;

        public ViewHolder(View view) {
            super(view);
            relativeLayout=view.findViewById(R.id.video_pay_dialog_recycle_relative);
            name=view.findViewById(R.id.video_pay_dialog_recycle_name);
            name2=view.findViewById(R.id.video_pay_dialog_recycle_name2);
            imageView=view.findViewById(R.id.video_pay_dialog_recycle_image);
            imageView2=view.findViewById(R.id.video_pay_dialog_recycle_image2);
            textView=view.findViewById(R.id.video_pay_dialog_recycle_content);
            textView2=view.findViewById(R.id.video_pay_dialog_recycle_dz);
            textView3=view.findViewById(R.id.video_pay_dialog_recycle_dz2);
        }
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Both nicknames and the avatar fall back to fixed text or the tx placeholder when
        // StringUtil.isNull reports them empty.
        if(StringUtil.isNull(mDatas.get(position).getUserhead())){
            holder.imageView.setImageResource(R.mipmap.tx);
        }else {
            GlidLoad.CircleImage( mContext,mDatas.get(position).getUserhead(),holder.imageView);
        }
        if(StringUtil.isNull(mDatas.get(position).getUsernicheng())){
            holder.name.setText("飞在岸上的鱼");
        }else {
            holder.name.setText(mDatas.get(position).getUsernicheng());
        }
        if(StringUtil.isNull(mDatas.get(position).getTonicheng())){
            holder.name2.setText("飞在海里的鱼");
        }else {
            holder.name2.setText(mDatas.get(position).getTonicheng());
        }
        holder.textView.setText(mDatas.get(position).getContent());
        holder.textView3.setText(mDatas.get(position).getNums()+"");
        // Setting the icon from likedIds on every bind keeps a recycled holder from showing
        // another reply's like state. An id that is not in the set shows dzan.
        holder.imageView2.setImageResource(likedIds.contains(mDatas.get(position).getId()) ? R.mipmap.dzzt : R.mipmap.dzan);


        // Like the reply and show the new like count
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plid=mDatas.get(position).getId();
                fxid=mDatas.get(position).getFxid();
                // The id is copied into a final local, so the callback adds or removes the tapped
                // reply even if another tap rewrites the shared plid field first.
                final String likedId = plid;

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
                        // Toggles membership: an id in the set is removed and shows dzan,
                        // otherwise it is added and shows dzzt. Both branches show the server's
                        // getData().getNums().
                        if(likedIds.contains(likedId)){
                            holder.imageView2.setImageResource(R.mipmap.dzan);
                            holder.textView3.setText(dianzanNumber.getData().getNums()+"");
                            likedIds.remove(likedId);
                        }else {
                            holder.imageView2.setImageResource(R.mipmap.dzzt);
                            holder.textView3.setText(dianzanNumber.getData().getNums()+"");
                            likedIds.add(likedId);
                        }
                    }

                    // Failures only log, leaving likedIds, the icon and the count as they were.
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

    /**
     * One row per reply in the list given to the constructor.
     */
    @Override
    public int getItemCount() {
        Log.d("266552323352", "getItemCount: "+mDatas.size());
        return mDatas.size();
    }
}

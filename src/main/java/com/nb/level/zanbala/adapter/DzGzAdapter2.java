/*
 * Works like DzGzAdapter, but inflates dianzan_recycle_item2 rows and logs the success body after
 * the notifications. Each row shows a user's name, round avatar and follow button. An avatar tap
 * opens GerenZhuyeActivity with the user id. A button tap sends a "concern" request with the uid
 * and utoken loaded from shared preferences. A successful response shows a toast based on the
 * state read at tap time, calls the registered listener with the position, and posts
 * "guanzhu_success" on the default EventBus. Any follow-up change to the records happens outside
 * this adapter.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.three_activity.GerenZhuyeActivity;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class DzGzAdapter2 extends RecyclerView.Adapter<DzGzAdapter2.ViewHolder> {

    private List<JavaBean> mDatas;
    private Context mContext;
    boolean type5=false;
    String uid;
    String utoken;

    /**
     * onSuccess calls this without checking for null, so setRecyclerItemClickListener must run
     * before any follow request finishes.
     */
    private  OnRecyclerItemClickListener monItemClickListener;

    public DzGzAdapter2(List<JavaBean> datas, Context context) {
        mDatas = datas;
        mContext = context;
    }

    @Override
    public DzGzAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dianzan_recycle_item2, parent, false);
        // Each holder creation reloads these login values, with empty strings when nothing is
        // stored. Taps read the fields when they happen, so they always send the latest loaded
        // values.
        uid=DefaultShared.getStringValue(mContext,"uid","");
        utoken=DefaultShared.getStringValue(mContext,"utoken","");

        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(final DzGzAdapter2.ViewHolder holder, final int position) {
        // An empty name as judged by StringUtil.isNull is replaced with a fixed title.
        if (StringUtil.isNull(mDatas.get(position).getJavabean4())){
            holder.title.setText("天龙八部");
        }else {
            holder.title.setText(mDatas.get(position).getJavabean4());
        }

        // A missing avatar URL shows the bundled default image. Otherwise GlidLoad loads the URL
        // as a circular image.
        if (StringUtil.isNull(mDatas.get(position).getJavabean2())) {
            holder.avatar.setImageResource(R.mipmap.tx);
        } else {
            GlidLoad.CircleImage(mContext,mDatas.get(position).getJavabean2(),holder.avatar);
        }


        // Field 21 is the follow state: 1 means followed and 0 means not followed. The toast is
        // shown only after a successful click. Other values leave the button unchanged.
        if (mDatas.get(position).getJavabean21()==1){
            holder.time.setText("已关注");
            holder.time.setBackgroundResource(R.drawable.yuanjiao_guanzhu);
        }else if (mDatas.get(position).getJavabean21()==0){
            holder.time.setText("关注");
            holder.time.setBackgroundResource(R.drawable.yuanjiao_hongse5);
        }

        // Listeners are set again on every bind, and each one captures the position from that
        // bind.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,GerenZhuyeActivity.class);
                // Field 3 is passed as the "userid" extra so the profile screen knows which user
                // to show.
                intent.putExtra("userid",mDatas.get(position).getJavabean3());
                mContext.startActivity(intent);
            }
        });

        holder.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the state before the request lets the toast match this tap's action. 1
                // gives the unfollow message and 0 gives the follow message, regardless of later
                // changes to the record.
                final int followState = mDatas.get(position).getJavabean21();

                Map<String, Object> parameters = new HashMap<>();
                parameters.put("act", "concern");
                // Field 3, the same user id the avatar tap uses, tells the server whose follow
                // state to toggle.
                parameters.put("id", mDatas.get(position).getJavabean3());
                parameters.put("uid", uid);
                parameters.put("utoken", utoken);

                new OkHttpUtil(mContext).post("https://www.appserver.example/ajax/ajax2.php", parameters, new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        if (followState==1){
                            MyToast.showToast("您已取消关注");
                        }else if (followState==0){
                            MyToast.showToast("您已关注成功");
                        }
                        // The host listener hears of the position first, then EventBus subscribers
                        // get the string event. Neither step is taken if the request fails.
                        monItemClickListener.onRecyclerItemClick(position);
                        EventBus.getDefault().post("guanzhu_success");

                        Log.d("366554111244456", "onSuccess: "+data);
                    }

                    @Override
                    public void onError(String msg) {
                        // The self-follow message appears only when the error text matches this
                        // exact JSON, ignoring case. Any other failure text, including reordered
                        // or re-spaced JSON, shows the generic failure toast.
                        if (msg.equalsIgnoreCase("{\"state\":false,\"msg\":\"不可关注自己\"}")) {
                            MyToast.showToast("自己不可关注自己");
                        } else {
                            MyToast.showToast("关注失败");
                        }
                        Log.d("366554111244456", "onSuccess: "+msg);
                    }
                });
            }
        });



    }

    @Override
    public int getItemCount() {
        Log.d("266552323352", "getItemCount: "+mDatas.size());
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;
        ImageView avatar;
        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.dianzan_item_name);
            time = view.findViewById(R.id.dianzan_item_guanzhu);
            avatar = view.findViewById(R.id.dianzan_item_image);
        }
    }



    /**
     * Holds one receiver at a time, and registering another replaces the previous one.
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }


}

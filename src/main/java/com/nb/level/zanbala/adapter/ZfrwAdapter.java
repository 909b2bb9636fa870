/*
 * Shows a list of task rows, each with a title, a completed count, a required count, a progress
 * bar and an action label, taken from a list of ContentBean. A tap on the action label is routed
 * by two things: the type given to the constructor, and the exact title text of that row.
 * Depending on the match, it opens a settings, friends, gift-pack or main screen, or starts a
 * WeChat SDK authorization request. Some branches post a String event on the default EventBus
 * first. The SDK handle is built in onCreateViewHolder, so it exists before any bound click
 * listener can use it.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.ZanfenData;
import com.nb.level.zanbala.five_activity.HaoyouActivity;
import com.nb.level.zanbala.five_activity.SetActivity;
import com.nb.level.zanbala.one_activity.LiBaoActivity;
import com.nb.level.zanbala.ui.MainActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZfrwAdapter extends RecyclerView.Adapter<ZfrwAdapter.ViewHolder> {

    /**
     * App id passed to WXAPIFactory when the SDK handle is created in onCreateViewHolder.
     */
    private  String app_id="YOUR_WECHAT_APP_ID";
    //定义数据集
    private List<ZanfenData.DataBean.Array2Bean.ContentBean> mDatas;

    /**
     * Used for the SDK handle, Toasts and every startActivity call; activities are started from it
     * with no extra intent flags.
     */
    private Context mContext;

    private String uid;
    private String utoken;

    /**
     * Rebuilt on every onCreateViewHolder call, and click listeners read the field when tapped, so
     * all rows use the handle from the most recently created holder.
     */
    private IWXAPI api;
    /**
     * Shared across clicks and overwritten each time; it is only read right after being assigned.
     */
    private Intent intent;
    /**
     * Selects the group of titles the click handler matches: 1, 2 or 3. Any other value leaves the
     * action label with no effect.
     */
    private int type;


    @Override
    public ZfrwAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zfrw_recycle_item2, parent, false);
        // Created before the holder is returned, so api is set by the time onBindViewHolder
        // installs a listener that calls it.
        api = WXAPIFactory.createWXAPI(mContext, app_id, false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }



    @Override
    public void onBindViewHolder(final ZfrwAdapter.ViewHolder holder, final int position) {
        // Each line reads mDatas.get(position) again, so position must be within the list's
        // current size.
        holder.textView.setText(mDatas.get(position).getTxt());
        // Appending "" turns the value into a String, so setText shows it as text; an int passed
        // alone would be looked up as a string resource id.
        holder.textView2.setText(mDatas.get(position).getComplete()+"");
        holder.textView3.setText(mDatas.get(position).getNeed()+"");
        // The bar draws this value against its max; with the default max of 100, a value of 50
        // fills half the bar.
        holder.progressBar.setProgress(mDatas.get(position).getBaifenbi());
        // The "已完成" text is set here for a value of 100. Any other value restores the text the
        // view had from its layout.
        if(mDatas.get(position).getBaifenbi()==100){
            holder.textView4.setText("已完成");
        }else{
            // Holders are recycled, so without this branch a row reused from a finished task would
            // keep showing "已完成".
            holder.textView4.setText(holder.textView4Default);
        }
        Log.d("ddfffggghhgew221221", "onBindViewHolder: "+String.valueOf(mDatas.get(position)));
        //设置recyclerview监听事件
        holder.textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new listener replaces the previous one on each bind; it matches on the title
                // currently shown in holder.textView, not on the data list.
                Log.d("2sd2d2d2d2d2d2d", "onClick: "+ type);
                if(type==1) {
                    // Titles must match exactly; a title that matches none of the branches does
                    // nothing.
                    if (holder.textView.getText().toString().equals("完成微信授权")) {
                        // The install check comes first, so no request is sent when the client is
                        // missing; a Toast is shown instead.
                        if (!api.isWXAppInstalled()) {
                            Toast.makeText(mContext, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
                        } else {
                            // The event is posted before sendReq, so any subscriber to String
                            // events receives it before the authorization request goes out.
                            EventBus.getDefault().post("升级微信授权");
                            final SendAuth.Req req = new SendAuth.Req();
                            // The scope asks for user info; the state string is sent with the
                            // request so the response can be matched to it.
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_demo_test";
                            api.sendReq(req);
                        }
                    } else if (holder.textView.getText().toString().equals("完善个人资料")) {
                        intent = new Intent(mContext, SetActivity.class);
                        mContext.startActivity(intent);
                    } else if (holder.textView.getText().toString().equals("导购商城自购收货订单一笔")) {
                        // Posts "two" before opening MainActivity, the same as the type 2 order
                        // task.
                        EventBus.getDefault().post("two");
                        intent = new Intent(mContext, MainActivity.class);
                        mContext.startActivity(intent);

                    }
                }
                else if (type==2) {
                    // Type 2 has three titles: invite, order count, and buying an upgrade product,
                    // which opens LiBaoActivity.
                    if (holder.textView.getText().toString().equals("邀请一级赞粉10人")) {
                        intent = new Intent(mContext, HaoyouActivity.class);
                        mContext.startActivity(intent);
                    } else if (holder.textView.getText().toString().equals("导购商城自购收货订单10笔")) {
                        EventBus.getDefault().post("two");
                        intent = new Intent(mContext, MainActivity.class);
                        mContext.startActivity(intent);
                    } else if (holder.textView.getText().toString().equals("购买1单赞客升级产品")) {
                        intent = new Intent(mContext, LiBaoActivity.class);
                        mContext.startActivity(intent);

                    }
                }
                else if (type==3){
                    // Under type 3, both invite titles open the same HaoyouActivity.
                    if (holder.textView.getText().toString().equals("邀请一级赞客10人")) {
                        intent = new Intent(mContext, HaoyouActivity.class);
                        mContext.startActivity(intent);
                    } else if (holder.textView.getText().toString().equals("团队赞客10人")) {
                        intent = new Intent(mContext, HaoyouActivity.class);
                        mContext.startActivity(intent);
                    } else if (holder.textView.getText().toString().equals("购买1单赞商升级产品")) {
                        intent = new Intent(mContext, LiBaoActivity.class);
                        mContext.startActivity(intent);

                    }
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        Log.d("ddfffggghhgew221221", "getItemCount: "+mDatas.size());
        return mDatas.size();
    }

    /**
     * The list is kept by reference; if the caller changes it, the adapter must be notified before
     * the RecyclerView shows the new rows.
     */
    public ZfrwAdapter(List<ZanfenData.DataBean.Array2Bean.ContentBean> datas, Context context, int type){
        mDatas=datas;
        mContext=context;
        this.type=type;
    }

    //自定义ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        /**
         * Captured in the constructor, before any bind, so it always holds the text from the
         * layout.
         */
        CharSequence textView4Default;
        ProgressBar progressBar;

        public ViewHolder(View view){
            super(view);
            progressBar=view.findViewById(R.id.me_fragment_perfect_progress);
            textView=view.findViewById(R.id.qyzx_relative_text2);
            textView2=view.findViewById(R.id.qyzx_relative_text6);
            textView3=view.findViewById(R.id.qyzx_relative_text8);
            textView4=view.findViewById(R.id.qyzx_relative_text5);
            // Must be read here, before onBindViewHolder can replace the text with "已完成".
            textView4Default=textView4.getText();
        }

    }
}

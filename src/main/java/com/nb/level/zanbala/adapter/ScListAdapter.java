/*
 * Shows a list of saved products in a RecyclerView, one row per JavaBean, with a checkbox, a
 * platform icon, price text and a delete button. Each row's checked state lives in the bean's
 * chosen flag, so getSelectedProduct, isAllSelected and setAllSelected read and write the same
 * flags that the checkboxes show. Tapping a row opens a detail screen picked by the platform code
 * in field 6, or the login screen when no uid and token are stored. The delete button posts a
 * removal request and drops the bean from the list only after the server call succeeds.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.five_activity.LongActivity2;
import com.nb.level.zanbala.one_activity.KLSpxqActivity;
import com.nb.level.zanbala.one_activity.PddSpxqActivity;
import com.nb.level.zanbala.one_activity.TbSpxqActivity;
import com.nb.level.zanbala.one_activity.WphSpxqActivity;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ScListAdapter extends RecyclerView.Adapter<ScListAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's own list, so removals made after a
     * successful delete also change that caller-owned list.
     */
    private List<JavaBean> list = new ArrayList<>();
    private OnItemEventListener onItemEventListener;
    private Context mContext;
    /**
     * Every row's click handler reuses this field, and each tap overwrites it before starting the
     * activity.
     */
    private Intent intent;
    String token;
    String uid;
    String card_id;
    private String pid;
    private String type="-1";
    private int count = 0;

    private void setCount(int count) {
        this.count = count;
    }

    public ScListAdapter(List<JavaBean> datas, Context context) {
        list = datas;
        mContext = context;
    }

    /**
     * Stores the value and rebinds every visible row.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setOnItemEventListener(OnItemEventListener onItemEventListener) {
        this.onItemEventListener = onItemEventListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Credentials are read each time a holder is created and kept in adapter-wide fields, so
        // every row's click and delete handlers send the values read most recently.
        uid = DefaultShared.getStringValue(mContext, "uid", "");
        token = DefaultShared.getStringValue(mContext, "utoken", "");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sc_list_recycle_item, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // A null entry leaves the recycled row showing whatever it was last bound to.
        final JavaBean book = list.get(position);
        if (book != null) {
            //先注销再注册，避免数据错乱
            holder.checkone.setOnCheckedChangeListener(null);
            holder.checkone.setChecked(book.isChoosed());
            holder.checkone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    book.setChoosed(isChecked);
                    holder.checkone.setChecked(isChecked);
                    // The listener must be set before the user can toggle a box. It runs after the
                    // bean's flag is updated, so a call to getSelectedProduct inside it already
                    // sees the change.
                    onItemEventListener.onItemSelectedChange();
                }
            });
            holder.textView.setText(list.get(position).getJavabean9());

            // Code 4 shows field 7 as plain text, and any other code wraps it in a coupon label,
            // so "10" becomes "￥10元优惠券". Field 6 must not be null here and below, or
            // equalsIgnoreCase throws.
            if (book.getJavabean6().equalsIgnoreCase("4")) {
                holder.textView2.setText(book.getJavabean7());
            } else {
                holder.textView2.setText("￥" + book.getJavabean7() + "元优惠券");
            }
            holder.textView3.setText("已售" + book.getJavabean8() + "单");
            holder.textView4.setText(book.getJavabean5());
            GlidLoad.SetImagView(mContext, list.get(position).getJavabean4(), holder.img);
            // Every branch sets an icon, including the fallback app icon, so a recycled row never
            // keeps the previous product's platform icon.
            if (book.getJavabean6().equalsIgnoreCase("1")) {
                holder.imageView.setImageResource(R.mipmap.pddtb);
            } else if (book.getJavabean6().equalsIgnoreCase("2")) {
                holder.imageView.setImageResource(R.mipmap.taobao);
            } else if (book.getJavabean6().equalsIgnoreCase("3")) {
                holder.imageView.setImageResource(R.mipmap.jd);
            } else if (book.getJavabean6().equalsIgnoreCase("4")) {
                holder.imageView.setImageResource(R.mipmap.kaola);
            }else if (book.getJavabean6().equalsIgnoreCase("5")) {
                holder.imageView.setImageResource(R.mipmap.wph);
            }  else {
                holder.imageView.setImageResource(R.mipmap.appname);
            }
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The login screen opens only when StringUtil.isNull reports both uid and
                    // token. If just one is missing, the detail screen is still opened.
                    if (StringUtil.isNull(uid)&&StringUtil.isNull(token)){
                        Intent intent = new Intent(mContext, LongActivity2.class);
                        mContext.startActivity(intent);
                        MyToast.showToast("请先登陆才可以查看详情的哦！");
                    }else {
                        // Codes 1 to 3 parse field 2 as a long and code 4 parses it as an int, so
                        // a non-numeric or out-of-range id throws NumberFormatException. Code 5
                        // passes the string unchanged. Codes 2 and 3 open the same screen, and
                        // only code 2 also sends field 29 as proportion. Any other code does
                        // nothing.
                        if (book.getJavabean6().equalsIgnoreCase("1")) {
                            intent = new Intent(mContext, PddSpxqActivity.class);
                            long pid = Long.valueOf(book.getJavabean2());
                            intent.putExtra("pid", pid);
                            mContext.startActivity(intent);
                        } else if (book.getJavabean6().equalsIgnoreCase("2")) {
                            intent = new Intent(mContext, TbSpxqActivity.class);
                            long pid = Long.valueOf(book.getJavabean2());
                            intent.putExtra("pid", pid);
                            intent.putExtra("proportion", book.getJavabean29());
                            mContext.startActivity(intent);
                        } else if (book.getJavabean6().equalsIgnoreCase("3")) {
                            intent = new Intent(mContext, TbSpxqActivity.class);
                            long pid = Long.valueOf(book.getJavabean2());
                            intent.putExtra("pid", pid);
                            mContext.startActivity(intent);
                        } else if (book.getJavabean6().equalsIgnoreCase("4")) {
                            intent = new Intent(mContext, KLSpxqActivity.class);
                            int pid = Integer.valueOf(book.getJavabean2());
                            intent.putExtra("pid", pid);
                            intent.putExtra("title", book.getJavabean9());
                            mContext.startActivity(intent);
                        } else if (book.getJavabean6().equalsIgnoreCase("5")) {
                            intent = new Intent(mContext, WphSpxqActivity.class);
                            intent.putExtra("pid", book.getJavabean2());
                            mContext.startActivity(intent);
                        }
                    }

                }
            });
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request names the delete action and identifies the product by field 1
                    // along with the stored credentials.
                    Map<String, Object> map = new HashMap<>();
                    map.put("act", "myfavoriteproductdelone");
                    map.put("uid", uid);
                    map.put("utoken", token);
                    map.put("id", book.getJavabean1());
                    Log.d("6355411222", "onClick: "+list.get(0).getJavabean1()+"/////"+card_id);
                    new OkHttpUtil(mContext).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String data) throws JSONException {
                            // The bean is looked up again instead of using the bound position,
                            // because earlier deletions may have shifted it. If it is already
                            // gone, the callback stops without touching the list.
                            int index = list.indexOf(book);
                            if (index < 0) {
                                return;
                            }
                            list.remove(index);
                            //刷新被删除的地方
                            notifyItemRemoved(index);
                            //刷新被删除数据，以及其后面的数据
                            notifyItemRangeChanged(index, getItemCount());
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onError(String msg) {
                            Toast.makeText(mContext, "删除失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            });
        }
    }


    /**
     * Finds each child view once per inflated row, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            deleteLayout = view.findViewById(R.id.line_tk);
            img = view.findViewById(R.id.jd_recycle_image);
            imageView = view.findViewById(R.id.jd_recycle_image2);
            checkone = view.findViewById(R.id.fg_class_out_item_img);
            button = view.findViewById(R.id.delete);
            textView = view.findViewById(R.id.cancel_action_text);
            textView2 = view.findViewById(R.id.cancel_action_text6);
            textView3 = view.findViewById(R.id.cancel_action_text7);
            textView4 = view.findViewById(R.id.cancel_action_text3);
            relativeLayout = view.findViewById(R.id.sclist_relative);
        }
        SwipeItemLayout deleteLayout;
        private CheckBox checkone;
        private Button button;
        private ImageView img;
        private ImageView imageView;
        private TextView textView2;
        private TextView textView3;
        RelativeLayout relativeLayout;

        private TextView textView,textView4;
    }

    //获取选中的商品
    public List<JavaBean> getSelectedProduct() {
        List<JavaBean> selectedlist = new ArrayList<>();
        for (JavaBean javaBean : list) {
            if (javaBean.isChoosed()) {
                selectedlist.add(javaBean);
            }
        }
        return selectedlist;
    }

    /**
     * This adapter calls onItemSelectedChange after every checkbox change the user makes.
     */
    public interface OnItemEventListener {
        void onItemSelectedChange();

        void onItemCountChange();
    }

    /**
     * Stops at the first unchosen bean. An empty list counts as all selected and returns true.
     */
    public boolean isAllSelected() {
        boolean isAllSelected = true;
        for (JavaBean javaBean : list) {
            if (!javaBean.isChoosed()) {
                isAllSelected = false;
                break;
            }
        }
        return isAllSelected;
    }

    /**
     * Binding detaches the checkbox listener before setting the box, so this bulk change does not
     * trigger onItemSelectedChange once per row.
     */
    public void setAllSelected(boolean isSelected) {
        for (JavaBean javaBean : list) {
            javaBean.setChoosed(isSelected);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the count shrinks as deletions succeed.
        return list.size();
    }

}

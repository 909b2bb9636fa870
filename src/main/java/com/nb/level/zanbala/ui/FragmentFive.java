/*
 * Shows the "me" profile tab and routes its taps to the account screens. onCreateView reads uid
 * and utoken from shared preferences, registers with EventBus and binds the views. onViewCreated
 * then shows the app version and posts a "usermain" request to AppUrl.URL2, whose JSON reply fills
 * in the nickname, invite code, four counters, avatar and user-type label. Each tap in
 * onViewClicked first checks the stored login values: it goes to LongActivity2 when both are empty
 * and to the chosen screen otherwise. String events re-run the profile request. Views are released
 * in onDestroyView, while EventBus stays registered until onDestroy.
 */
package com.nb.level.zanbala.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.MeData;
import com.nb.level.zanbala.five_activity.AddressActivity;
import com.nb.level.zanbala.five_activity.DdzhActivity;
import com.nb.level.zanbala.five_activity.DingdanActivity;
import com.nb.level.zanbala.five_activity.FengSiActivity;
import com.nb.level.zanbala.five_activity.GywmActivity;
import com.nb.level.zanbala.five_activity.HaoyouActivity;
import com.nb.level.zanbala.five_activity.KefuActivity;
import com.nb.level.zanbala.five_activity.LongActivity2;
import com.nb.level.zanbala.five_activity.SetActivity;
import com.nb.level.zanbala.five_activity.TiXianActivity;
import com.nb.level.zanbala.five_activity.WdscActivity;
import com.nb.level.zanbala.five_activity.WodeShouyiActivity;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;


public class FragmentFive extends Fragment{
    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    /**
     * Captured once per onCreateView. The profile request and every login check use these copies,
     * so they change only when the view is recreated.
     */
    String uid;
    String utoken;
    /**
     * Shared by every navigation branch. Each branch builds a new Intent here just before calling
     * startActivity.
     */
    Intent intent;

    @BindView(R.id.home_relative6_text)
    TextView homeRelative6Text;


    @BindView(R.id.four_fragment_photo)
    ImageView fourFragmentPhoto;

    @BindView(R.id.fragment_me_yaoqingma2)
    TextView fragmentMeYaoqingma2;
    @BindView(R.id.name_denglu3)
    TextView nameDenglu3;
    @BindView(R.id.me_linear_text)
    TextView meLinearText;
    @BindView(R.id.me_linear2_text)
    TextView meLinear2Text;
    @BindView(R.id.me_linear3_text)
    TextView meLinear3Text;
    @BindView(R.id.me_linear4_text)
    TextView meLinear4Text;
    @BindView(R.id.name_denglu2)
    TextView nameDenglu2;
    @BindView(R.id.four_fragment_line2)
    LinearLayout fourFragmentLine2;



    /**
     * Stays null until the first successful profile reply. A tap on settings or the avatar before
     * then passes a null "url" extra to SetActivity.
     */
    String photo_url;//头像的地址

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent view; the fragment manager attaches the returned view itself.
        View view=inflater.inflate(R.layout.five_fragment,null);

        // onCreateView runs again whenever the view is recreated, but unregistering only happens
        // in onDestroy. Without this guard, a second register call on the same subscriber would
        // make EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        uid= DefaultShared.getStringValue(getActivity(),"uid","");
        utoken= DefaultShared.getStringValue(getActivity(),"utoken","");

        // Binding must happen before returning, because onViewCreated calls initView and initData,
        // and these dereference the bound fields.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        // Only starts an asynchronous request; the views are filled later, in the callback.
        initData();

        // This listener is separate from the @OnClick list and has no login check. Tapping the
        // name text always opens the login screen, even after it shows the nickname.
        nameDenglu2.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               intent=new Intent(getActivity(), LongActivity2.class);
                                               startActivity(intent);
                                           }
                                       }

                );
    }

    /**
     * Sends the form fields act=usermain, uid and utoken. Success fills the profile views; an
     * error shows the server message unless the reply marks the user as logged out.
     */
    private void initData() {
        Map<String,Object> map=new HashMap<>();
        map.put("act","usermain");
        map.put("uid",uid);
        map.put("utoken",utoken);
        new OkHttpUtil(getActivity()).post(AppUrl.URL2, map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("26685522222","onSuccess4444444: "+data+"///"+uid);
                // The reply can arrive after onDestroyView has unbound the views, which sets the
                // fields to null, or after the fragment has left its activity. Returning here
                // avoids touching views that are gone.
                if (nameDenglu2 == null || getActivity() == null) {
                    return;
                }
                Gson gson=new Gson();
                // The whole body is parsed into MeData, and all the setText calls below read
                // through getData().
                MeData meData=gson.fromJson(data,MeData.class);

                nameDenglu2.setText(meData.getData().getNicheng());
                // Concatenating with "" makes setText receive a CharSequence, whatever type getYqm
                // returns.
                fragmentMeYaoqingma2.setText(""+ meData.getData().getYqm());
                // Each counter gets a "+" prefix; for example, a p1 of "12" is shown as "+12".
                meLinearText.setText("+"+ meData.getData().getP1());
                meLinear2Text.setText("+"+ meData.getData().getP2());
                meLinear3Text.setText("+"+ meData.getData().getP3());
                meLinear4Text.setText("+"+ meData.getData().getP4());

                photo_url=meData.getData().getUserhead();
                // With no avatar address, the local tx drawable is set directly. Otherwise Glide
                // loads the address as a bitmap and shows tx as a placeholder while it loads.
                if(StringUtil.isNull(photo_url)){
                    fourFragmentPhoto.setImageResource(R.drawable.tx);
                }else{
                    Glide.with( getActivity()).load(meData.getData().getUserhead()).asBitmap().placeholder(R.drawable.tx).into(fourFragmentPhoto);//头像
                }

                //判断是赞粉还是赞客
                if(meData.getData().getTypes().equalsIgnoreCase("0")){
                    nameDenglu3.setText("赞粉");
                }else if(meData.getData().getTypes().equalsIgnoreCase("1")){
                    nameDenglu3.setText("赞客");
                }else if(meData.getData().getTypes().equalsIgnoreCase("2")){
                    nameDenglu3.setText("赞商");
                } else if(meData.getData().getTypes().equalsIgnoreCase("-1")){
                    nameDenglu3.setText("游客");
                }
            }

            @Override
            public void onError(String msg) {
                // Logged out ("login" is "1") the profile stays as "登录/注册" with no message.
                ErroData erroData = new Gson().fromJson(msg, ErroData.class);
                // Calling equals on the constant still works when the login field is absent, so a
                // missing field leads to the message being shown.
                if (!"1".equals(erroData.getLogin())) {
                    MyToast.showToast(erroData.getMsg());
                }
            }
        });
    }

    private void initView() {
        // When the version lookup fails, getVersionName returns null, and the text becomes
        // "当前版本null".
        homeRelative6Text.setText("当前版本"+getVersionName(getActivity()));
    }

    // 获取当前app的版本号
    public static String getVersionName(Context context) {
        // Stays null when the package lookup throws NameNotFoundException, because the catch block
        // is empty and the method then returns this value.
        String version = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    /**
     * ButterKnife routes taps on the listed ids here. The switch matches by R.id names, so a
     * listed id with no matching case does nothing.
     */
    @OnClick({2131231387, 2131231377, 2131231378, 2131231120, 2131231380, 2131231382, 2131231161, 2131231162,
            2131231119, 2131231163, 2131231164, 2131231165, 2131231389, 2131231166, 2131231172, 2131231173, 2131231168,
            2131231388, 2131231170})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_line:
                // Redirects to login only when both uid and utoken are empty; if either one is
                // set, the target screen opens. Every case below uses the same check.
                if(StringUtil.isNull(uid) &&StringUtil.isNull(utoken)){
                    MyToast.showToast("请您先登录");
                    intent=new Intent(getActivity(), LongActivity2.class);
                    startActivity(intent);
                }else {
                    intent=new Intent(getActivity(),WodeShouyiActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.home_line2:
                if(StringUtil.isNull(uid) &&StringUtil.isNull(utoken)){
                    MyToast.showToast("请您先登录");
                    intent=new Intent(getActivity(), LongActivity2.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), DingdanActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.me_relative_text2:
                if(StringUtil.isNull(uid) &&StringUtil.isNull(utoken)){
                    MyToast.showToast("请您先登录");
                    intent=new Intent(getActivity(), LongActivity2.class);
                    startActivity(intent);
                }else {
                    // Opens the same screen as the home_line case.
                    intent = new Intent(getActivity(), WodeShouyiActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.me_relative_text3:
                if(StringUtil.isNull(uid) &&StringUtil.isNull(utoken)){
                    MyToast.showToast("请您先登录");
                    intent=new Intent(getActivity(), LongActivity2.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), TiXianActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.home_line3:
                if(StringUtil.isNull(uid) &&StringUtil.isNull(utoken)){
                    MyToast.showToast("请您先登录");
                    intent=new Intent(getActivity(), LongActivity2.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), FengSiActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.home_line5:
                if(StringUtil.isNull(uid) &&StringUtil.isNull(utoken)){
                    MyToast.showToast("请您先登录");
                    intent=new Intent(getActivity(), LongActivity2.class);
                    startActivity(intent);
                }else {
                intent = new Intent(getActivity(), HaoyouActivity.class);
                startActivity(intent);
                }
                break;
            case R.id.four_fragment_line2:
                //点击复制
                if(StringUtil.isNull(uid) &&StringUtil.isNull(utoken)){
                    MyToast.showToast("请您先登录");
                    intent=new Intent(getActivity(), LongActivity2.class);
                    startActivity(intent);
                }else {
                    // A new copier is created on each tap. init copies whatever invite code the
                    // text view shows at that moment.
                    CopyButtonLibrary copyButtonLibrary = new CopyButtonLibrary(getActivity(), fragmentMeYaoqingma2);
                    copyButtonLibrary.init();
                }
                break;
            case R.id.me_set:
                if(StringUtil.isNull(uid) &&StringUtil.isNull(utoken)){
                    MyToast.showToast("请您先登录");
                    intent=new Intent(getActivity(), LongActivity2.class);
                    startActivity(intent);
                }else {
                    intent=new Intent(getActivity(),SetActivity.class);
                    // Passes the avatar address so that SetActivity receives the current
                    // photo_url; the avatar case below does the same.
                    intent.putExtra("url",photo_url);
                    startActivity(intent);
                }
                break;
            case R.id.four_fragment_photo:
                if(StringUtil.isNull(uid) &&StringUtil.isNull(utoken)){
                    MyToast.showToast("请您先登录");
                    intent=new Intent(getActivity(), LongActivity2.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), SetActivity.class);
                    intent.putExtra("url", photo_url);
                    startActivity(intent);
                }
                break;
            case R.id.home_relative6:
                if(StringUtil.isNull(uid) &&StringUtil.isNull(utoken)){
                    MyToast.showToast("请您先登录");
                    intent=new Intent(getActivity(), LongActivity2.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), GywmActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.home_relative2:
                if(StringUtil.isNull(uid) &&StringUtil.isNull(utoken)){
                    MyToast.showToast("请您先登录");
                    intent=new Intent(getActivity(), LongActivity2.class);
                    startActivity(intent);
                }else {
                    intent=new Intent(getActivity(),AddressActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.home_relative4:
                if(StringUtil.isNull(uid) &&StringUtil.isNull(utoken)){
                    MyToast.showToast("请您先登录");
                    intent=new Intent(getActivity(), LongActivity2.class);
                    startActivity(intent);
                }else {
                    intent=new Intent(getActivity(),KefuActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.home_relative8:
                if(StringUtil.isNull(uid) &&StringUtil.isNull(utoken)){
                    MyToast.showToast("请您先登录");
                    intent=new Intent(getActivity(), LongActivity2.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), WdscActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.home_relative7:
                if(StringUtil.isNull(uid) &&StringUtil.isNull(utoken)){
                    MyToast.showToast("请您先登录");
                    intent=new Intent(getActivity(), LongActivity2.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), DdzhActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Runs on the main thread. Either of the two messages re-runs the profile request; any other
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message){
        if("Fragment_four_success".equalsIgnoreCase(message)){
            // Re-uses the uid and utoken captured in onCreateView, so this refresh does not pick
            // up a new login.
            initData();
        }else if("提现成功".equalsIgnoreCase(message)){
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound fields are null. A profile reply still in flight then stops at the
        // null check in onSuccess.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView. Events that arrive between
        // onDestroyView and this point still call initData, whose callback returns early.
        EventBus.getDefault().unregister(this);
    }

    /**
     * An inner class built with a context and the text view to copy. Nothing happens until init is
     * called, and each init reads the view's text afresh.
     */
    public class CopyButtonLibrary {

        private ClipboardManager myClipboard;
        private ClipData myClip;
        private Context context;
        private TextView textView;

        //构造方法
        public CopyButtonLibrary(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        /*
         * Copies the text of the text view to the clipboard and shows a toast
         */
        public void init() {
            myClipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            String text;
            // The text is read at call time rather than at construction; for example, "AB12" is
            // copied and the toast shows "AB12 已复制".
            text = textView.getText().toString();
            myClip = ClipData.newPlainText("text", text);
            // Replaces the clipboard's current primary clip with a plain-text clip labelled
            // "text".
            myClipboard.setPrimaryClip(myClip);
            Toast.makeText(context, text + " 已复制", Toast.LENGTH_SHORT).show();
        }
    }
}

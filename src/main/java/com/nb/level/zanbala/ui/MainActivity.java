/*
 * Hosts the app's four bottom tabs and swaps their fragments inside one container. onCreate binds
 * views, registers with EventBus, asks for permissions and, depending on the "type" extra, runs an
 * update check or shows a message dialog before building the tab row and the fragment list. Taps
 * on a tab and String events from EventBus both go through switchFragment, which recolours the tab
 * icons and labels, then calls showFragment to show one fragment and hide the rest. The tab index
 * is shared state: mTabs, fragmentList and the fragment tags tab0 to tab3 all use the same order,
 * 0 to 3.
 */
package com.nb.level.zanbala.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.PermissionsManager;
import com.nb.level.zanbala.util.PermissionsResultAction;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.util.UpdateManager;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public  class MainActivity extends AppCompatActivity {

    @BindView(R.id.main_line_image)
    ImageView mainLineImage;
    @BindView(R.id.main_line_text)
    TextView mainLineText;
    @BindView(R.id.main_line2_image)
    ImageView mainLine2Image;
    @BindView(R.id.main_line2_text)
    TextView mainLine2Text;
    @BindView(R.id.main_line4_image)
    ImageView mainLine4Image;
    @BindView(R.id.main_line4_text)
    TextView mainLine4Text;
    @BindView(R.id.main_line5_image)
    ImageView mainLine5Image;
    @BindView(R.id.main_line5_text)
    TextView mainLine5Text;
    /**
     * Tab chosen by the latest switch. When a switch is refused or its id matches no case, it
     * keeps its last value, so the current tab is shown again.
     */
    private int index;
    /**
     * Tab whose view is marked selected, kept so switchFragment can clear that mark before setting
     * the new one.
     */
    private int currentTabIndex = 0;
    /**
     * Tab row views in index order 0 to 3, filled by initView; switchFragment indexes into it, so
     * it must exist before any tab switch.
     */
    private LinearLayout[] mTabs;
    private  Fragment fragment_one,fragment_two, fragment_four, fragment_five;
    private Fragment[] fragments;
    /**
     * Fragments in tab order; a position given to showFragment is an index into this list. Each
     * call of initTab appends four more entries.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    private int fragmentIndex;
     private int type;
     /**
      * Login values read from preferences, empty strings when the keys are absent.
      */
     String  uid,utoken;
    String title2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registered here and unregistered in onDestroy, so onMessageEvent receives String events
        // for the whole life of the activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        initPermission();

        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);

        uid = DefaultShared.getStringValue(MainActivity.this, "uid", "");
        utoken = DefaultShared.getStringValue(MainActivity.this, "utoken", "");
        fragmentIndex = getIntent().getIntExtra("fragmentIndex", 0);
        index = fragmentIndex;
        // type defaults to 100 when the extra is missing, so a plain launch runs the update check
        // just like type 1. Type 3 shows the title2 dialog instead, and any other value does
        // neither.
        type = getIntent().getIntExtra("type",100);
         title2 = getIntent().getStringExtra("title2");
        Log.d("966555425222222",type+"");
        if (type == 1){
            new UpdateManager( this).checkUpdate(FragmentFive.getVersionName(this));
        }else if (type == 3){
            getDialog2();
        }else  if (type == 100){
            new UpdateManager( MainActivity.this).checkUpdate(FragmentFive.getVersionName(MainActivity.this));
            Log.d("966555425222222","dddddddddddd"+type);
        }
        initView();
        initTab(index);

    }


    /**
     * 初始化控件
     */
    private void initView() {

        index = 0;

        mTabs = new LinearLayout[4];
        mTabs[0] = findViewById(R.id.main_line);
        mTabs[1] = findViewById(R.id.main_line2);
        mTabs[2] = findViewById(R.id.main_line4);
        mTabs[3] = findViewById(R.id.main_line5);


        // Tab 0 starts marked selected and becomes currentTabIndex, matching the fragment that
        // initTab shows first.
        mTabs[index].setSelected(true);
        currentTabIndex = index;
        IntentFilter filter = new IntentFilter();
        filter.addAction("fragmentSelect");
        // The receiver is registered on the application context, so it outlives this activity;
        // onDestroy unregisters it.
        getApplicationContext().registerReceiver(broadcastReceiver, filter);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            if ("fragmentSelect".equals(arg1.getAction())) {
            }
        }
    };


    /**
     * Builds one transaction over the whole fragmentList. The fragment at position is shown if it
     * is already added, or else added to content_fragment with tag "tab"+position; every other
     * added fragment is hidden, and fragments never added stay out. Example: position 2 on first
     * use adds fragment_four as tag tab2 and hides tab0 if it was added. A position outside 0 to 3
     * hides them all.
     */
    public void showFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment f = fragmentList.get(i);
            if (position == i) {
                if (f.isAdded()) {
                    fragmentTransaction.show(f);
                } else {
                    fragmentTransaction.add(R.id.content_fragment, f, "tab" + i);
                }
            } else {
                if (f.isAdded()) {
                    fragmentTransaction.hide(f);
                }
            }

        }
        // commitAllowingStateLoss lets a switch triggered after the state is saved go through
        // instead of throwing; that change may then be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Reuses fragments the FragmentManager restored under tags tab0 to tab3 and creates new ones
     * only where a tag is missing, so a recreated activity does not add a second copy of each. The
     * tag numbers match the list positions used by showFragment.
     */
    public void initTab(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment_one = fragmentManager.findFragmentByTag("tab0");
        if (fragment_one == null) fragment_one = new FragmentOne();
        fragment_two = fragmentManager.findFragmentByTag("tab1");
        if (fragment_two == null) fragment_two = new FragmentTwo();
        fragment_four = fragmentManager.findFragmentByTag("tab2");
        if (fragment_four == null) fragment_four = new FragmentFour();
        fragment_five = fragmentManager.findFragmentByTag("tab3");
        if (fragment_five == null) fragment_five = new FragmentFive();

        fragmentList.add(fragment_one);
        fragmentList.add(fragment_two);
        fragmentList.add(fragment_four);
        fragmentList.add(fragment_five);
        fragments = new Fragment[]{fragment_one,fragment_two, fragment_four, fragment_five};
        showFragment(0);
    }


    /**
     * All four tab views go through switchFragment, which looks up the tab by view id.
     */
    @OnClick({R.id.main_line, R.id.main_line2, R.id.main_line4, R.id.main_line5})
    public void onViewClicked(View view) {
        switchFragment(view.getId());
    }

    /**
     * Maps a tab view id to its index, 0 to 3. The chosen tab gets its selected icon and a
     * colorPrimary label, and the others get their plain icon and colorText2. It then shows that
     * fragment and moves the selected mark. An id that matches no case leaves index as it was, so
     * the current tab is simply shown again.
     */
    public void switchFragment(int tag) {
        switch (tag) {
            case R.id.main_line:
                index = 0;
                mainLineImage.setImageResource(R.mipmap.syicondj);
                mainLine2Image.setImageResource(R.mipmap.scicon);
                mainLine4Image.setImageResource(R.mipmap.gwcicon);
                mainLine5Image.setImageResource(R.mipmap.meicon);

                mainLineText.setTextColor(getResources().getColor(R.color.colorPrimary));
                mainLine2Text.setTextColor(getResources().getColor(R.color.colorText2));
                mainLine4Text.setTextColor(getResources().getColor(R.color.colorText2));
                mainLine5Text.setTextColor(getResources().getColor(R.color.colorText2));

                break;
            case R.id.main_line2:
                index = 1;
                mainLineImage.setImageResource(R.mipmap.syicon);
                mainLine2Image.setImageResource(R.mipmap.scicondj);
                mainLine4Image.setImageResource(R.mipmap.gwcicon);
                mainLine5Image.setImageResource(R.mipmap.meicon);

                mainLineText.setTextColor(getResources().getColor(R.color.colorText2));
                mainLine2Text.setTextColor(getResources().getColor(R.color.colorPrimary));
                mainLine4Text.setTextColor(getResources().getColor(R.color.colorText2));
                mainLine5Text.setTextColor(getResources().getColor(R.color.colorText2));
                break;
            case R.id.main_line4:
                // The login check blocks this tab only when both uid and utoken are empty. They
                // are read again here, so a login made later is seen.
                uid = DefaultShared.getStringValue(MainActivity.this, "uid", "");
                utoken = DefaultShared.getStringValue(MainActivity.this, "utoken", "");
                // When both values are empty, the toast is shown and break leaves the switch with
                // index unchanged. The code after the switch then shows the current tab again, and
                // tab 2 is not selected.
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录，才可以查看哦！");
                    break;
                } else {
                    index = 2;
                    mainLineImage.setImageResource(R.mipmap.syicon);
                    mainLine2Image.setImageResource(R.mipmap.scicon);
                    mainLine4Image.setImageResource(R.mipmap.gwcicondj);
                    mainLine5Image.setImageResource(R.mipmap.meicon);

                    mainLineText.setTextColor(getResources().getColor(R.color.colorText2));
                    mainLine2Text.setTextColor(getResources().getColor(R.color.colorText2));
                    mainLine4Text.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mainLine5Text.setTextColor(getResources().getColor(R.color.colorText2));
                    break;
                }
            case R.id.main_line5:
                // This String also reaches onMessageEvent in this activity, but it matches none of
                // its cases, so it causes no second switch.
                EventBus.getDefault().post("提现成功");
                mainLineImage.setImageResource(R.mipmap.syicon);
                mainLine2Image.setImageResource(R.mipmap.scicon);
                mainLine4Image.setImageResource(R.mipmap.gwcicon);
                mainLine5Image.setImageResource(R.mipmap.meicondj);

                mainLineText.setTextColor(getResources().getColor(R.color.colorText2));
                mainLine2Text.setTextColor(getResources().getColor(R.color.colorText2));
                mainLine4Text.setTextColor(getResources().getColor(R.color.colorText2));
                mainLine5Text.setTextColor(getResources().getColor(R.color.colorPrimary));
                index = 3;
                break;
        }
        // Runs after every case, including a refused or unknown one.
        showFragment(index);
        // currentTabIndex still holds the previous tab here, so its mark is cleared before the new
        // one is set.
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;


    }


    /**
     * Runs on the main thread, so it can touch views. Matching ignores case: "getDialog" goes to
     * tab 2 through the same login check as a tap, "two" goes to tab 0, "dingdan_zhifu_me" goes to
     * tab 3, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onMessageEvent(String string){
        if ("getDialog".equalsIgnoreCase(string)){
            switchFragment(R.id.main_line4);
        }else if ("two".equalsIgnoreCase(string)){
            switchFragment(R.id.main_line);
        }else if ("dingdan_zhifu_me".equalsIgnoreCase(string)){
            switchFragment(R.id.main_line5);
        }
    }




     @Override
     protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus would keep delivering events to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
        getApplicationContext().unregisterReceiver(broadcastReceiver);
    }


    /**
     * Asks PermissionsManager to request the listed storage, phone-state, camera, package-install
     * and location permissions where they are still needed.
     */
    private void initPermission() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,//储存
                        Manifest.permission.READ_PHONE_STATE,//电话
                        Manifest.permission.CAMERA,//摄像头
                        Manifest.permission.REQUEST_INSTALL_PACKAGES,//是否有允许安装未知来源应用的权限
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,


                }, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                    }
                    @Override
                    public void onDenied(String permission) {
                    }
                });
    }


    /**
     * Shows title2 in a centred, wrap-content dialog and fades this activity's window to alpha 0.6
     * behind it. The dismiss listener sets alpha back to 1. Because that listener runs on every
     * dismissal, including the button's dismiss call, the screen is not left faded.
     */
    private void getDialog2() {
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        View view = inflater.inflate(R.layout.upgrade_update, null);
        final Dialog dialog = new Dialog(this, R.style.dialogMinWidth);
        dialog.setContentView(view);
        TextView message = view.findViewById(R.id.tv_context);
        Button buttonp = view.findViewById(R.id.dialog_negativebutton2);
        message.setText(title2);
        buttonp.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams window = getWindow().getAttributes();
        //设置透明度
        window.alpha = 0.6f;
        getWindow().setAttributes(window);

        //设置监听，在对话框消失，背景高亮
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                WindowManager.LayoutParams window = getWindow().getAttributes();
                //设置透明度
                window.alpha = 1f;
                getWindow().setAttributes(window);
            }});
        dialog.show();
    }


}

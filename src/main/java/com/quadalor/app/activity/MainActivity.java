/*
 * Hosts a bottom TabLayout of four custom tabs; selecting a tab swaps one of four fragments into
 * the container and recolours the tab icons and labels. onCreate sets up push, the update check,
 * window and bar styling, the fragment array and the URL list, then initView wires the tab
 * listener before adding the tabs. onResume reads one-shot extras from the launching intent to
 * jump to tab 1 or tab 3, then clears them. A second back press within two seconds broadcasts an
 * exit action and ends the process.
 */
package com.quadalor.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.utils.DataGenerator;
import com.quadalor.app.ui.activity.wode.BaiDuShangQiangActivity;
import com.quadalor.app.widget.IconFontTextview;
import com.quadalor.app.utils.UpdateManager;
import com.quadalor.app.view.DragFloatActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity {

    /**
     * Action of the broadcast sent on the second back press, so receivers registered for it can
     * close their pages.
     */
    private static final String EXIT_APP_ACTION = "com.micen.exit_app";
    protected TabLayout mButtomGuid;
    protected FrameLayout mContainer;
    /**
     * Filled from DataGenerator.getFragments(); onTabItemSelected indexes it 0 to 3, so it must
     * hold at least four entries.
     */
    private Fragment[] mFragmensts;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show it.
     */
    private long exitTime = 0;
    private DragFloatActionButton mDragFloatActionButton;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the following onResume reads its
        // extras; onCreate(null) then runs the whole setup again, rebuilding the layout, tabs and
        // fragment array.
        setIntent(intent);
        onCreate(null);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_main);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        UpdateManager mUpdateManager = new UpdateManager(this);
        mUpdateManager.checkUpdate();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏

        ImmersionBar.with(this)
                .statusBarAlpha(1f)
                .barColor(R.color.bar)
                .init();

        /*
         * 得到四个fragment
         */
        mFragmensts = DataGenerator.getFragments();
        // Indexed by the value 0 to 2 drawn at random in openApp.
        url.add("mqqwpa://im/chat?chat_type=wpa&uin=100000001&version=1");
        url.add("mqqwpa://im/chat?chat_type=wpa&uin=100000002&version=1");
        url.add("mqqwpa://im/chat?chat_type=wpa&uin=100000003&version=1");
        initView();

    }

    private void initView() {
        /*
       * 底部四个按钮
         */
        mButtomGuid = (TabLayout) findViewById(R.id.buttom_guid);
        mContainer = (FrameLayout) findViewById(R.id.container);
        mDragFloatActionButton = (DragFloatActionButton) findViewById(R.id.floatbtnmain);
        // The floating button opens BaiDuShangQiangActivity; the tab listener shows it only while
        // tab 0 is selected, and onResume hides it when jumping to another tab.
        mDragFloatActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,BaiDuShangQiangActivity.class));
            }
        });
        mButtomGuid.setSelectedTabIndicatorHeight(0);//隐藏选中指示条

        // Registered before the tabs are added at the end of initView: TabLayout selects the first
        // tab added, which fires onTabSelected with position 0, so the first fragment and the
        // floating button appear without extra code.
        mButtomGuid.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            /*
         * 根据点击底部四个按钮进行字体颜色进行变化
         */
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Swaps the fragment first, then loops over every tab, giving the selected one the
                // highlight colour #5bb0ec and all others #676767.
                onTabItemSelected(tab.getPosition());
                for (int i = 0; i < mButtomGuid.getTabCount(); i++) {
                    TabLayout.Tab tabAt = mButtomGuid.getTabAt(i);
                    View customView = tabAt.getCustomView();
                    if (tab.getPosition() == 0) {
                        mDragFloatActionButton.setVisibility(View.VISIBLE);
                    } else {
                        mDragFloatActionButton.setVisibility(View.GONE);
                    }
                    // Each custom view comes from DataGenerator.getTabView and has to contain
                    // tab_content_image as an IconFontTextview and tab_content_text as a TextView
                    // for these lookups and casts to work.
                    IconFontTextview icon = (IconFontTextview) customView.findViewById(R.id.tab_content_image);
                    TextView text = (TextView) customView.findViewById(R.id.tab_content_text);
                    if (i == tab.getPosition()) {
                        icon.setTextColor(Color.parseColor("#5bb0ec"));
                        text.setTextColor(Color.parseColor("#5bb0ec"));
                    } else {
                        icon.setTextColor(Color.parseColor("#676767"));
                        text.setTextColor(Color.parseColor("#676767"));
                    }

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so its fragment is not replaced again.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        /*
        * 四个按钮添加进入布局中
         */
        for (int i = 0; i < 4; i++) {
            mButtomGuid.addTab(mButtomGuid.newTab().setCustomView(DataGenerator.getTabView(this, i)));
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        /*
        * 根据我要投资跳转到产品列表
         */

        Intent intent = getIntent();
        // The two checks are independent: with touzi set to "touzi" and SettingActivity set to
        // "SettingActivity", tab 1 is selected and then tab 3, so tab 3 ends up shown.
        if (getIntent().getExtras() != null) {
            String touzi = intent.getExtras().getString("touzi");
            String immediateInvestment = intent.getExtras().getString("immediateInvestment");
            String SettingActivityStr = intent.getExtras().getString("SettingActivity");
            if ("touzi".equals(touzi) || "immediateInvestment".equals(immediateInvestment)) {
                // select() fires onTabSelected, which swaps the fragment and recolours; if tab 1
                // is already selected, onTabReselected runs instead and does nothing, so this loop
                // is what sets the colours and hides the floating button.
                mButtomGuid.getTabAt(1).select();
                for (int i = 0; i < mButtomGuid.getTabCount(); i++) {
                    TabLayout.Tab tabAt = mButtomGuid.getTabAt(i);
                    View customView = tabAt.getCustomView();
                    mDragFloatActionButton.setVisibility(View.GONE);
                    IconFontTextview icon = (IconFontTextview) customView.findViewById(R.id.tab_content_image);
                    TextView text = (TextView) customView.findViewById(R.id.tab_content_text);
                    if (i == 1) {
                        icon.setTextColor(Color.parseColor("#5bb0ec"));
                        text.setTextColor(Color.parseColor("#5bb0ec"));
                    } else {
                        icon.setTextColor(Color.parseColor("#676767"));
                        text.setTextColor(Color.parseColor("#676767"));
                    }

                }

            }if ("SettingActivity".equals(SettingActivityStr)) {
                mButtomGuid.getTabAt(3).select();
                for (int i = 0; i < mButtomGuid.getTabCount(); i++) {
                    TabLayout.Tab tabAt = mButtomGuid.getTabAt(i);
                    View customView = tabAt.getCustomView();
                    mDragFloatActionButton.setVisibility(View.GONE);
                    IconFontTextview icon = (IconFontTextview) customView.findViewById(R.id.tab_content_image);
                    TextView text = (TextView) customView.findViewById(R.id.tab_content_text);
                    if (i == 3) {
                        icon.setTextColor(Color.parseColor("#5bb0ec"));
                        text.setTextColor(Color.parseColor("#5bb0ec"));
                    } else {
                        icon.setTextColor(Color.parseColor("#676767"));
                        text.setTextColor(Color.parseColor("#676767"));
                    }

                }

            }
            // Clearing the extras stops later onResume calls, such as returning from another
            // activity, from jumping to the tab again.
            intent.replaceExtras((Bundle) null);
        }

    }

    private void initDialog() {
    }



    /**
     * Positions outside 0 to 3 leave fragment null and commit no transaction; replace removes
     * whatever fragment is in the container, so only one is attached there at a time.
     */
    private void onTabItemSelected(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = mFragmensts[0];
                break;
            case 1:
                fragment = mFragmensts[1];
                break;
            case 2:
                fragment = mFragmensts[2];
                break;
            case 3:
                fragment = mFragmensts[3];
                break;

        }
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, fragment).commit();  //将选择的Fragment显示出来
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with exitTime 0, a press at 10000 ms differs by more than 2000, so the
            // toast ("press back once more to exit") shows and exitTime becomes 10000; a press at
            // 11500 differs by 1500 and exits, while one at 12500 would show the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(MainActivity.this, "再点一次返回退出",
                        Toast.LENGTH_SHORT).show();

                exitTime = System.currentTimeMillis();
            } else {

                /*
                * 发送广播，关闭所有页面
                 */
                Intent intent = new Intent();
                intent.setAction(EXIT_APP_ACTION);
                // The broadcast goes out before this activity finishes and the process is ended.
                sendBroadcast(intent);
                finish();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
        // Returns true for every back key event, down or up, so the default back handling never
        // finishes the activity; other keys go to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    private List<ResolveInfo> mAllApps;
    private PackageManager mPackageManager;
    private int mDouble;
    ArrayList<String> url=new ArrayList<>();
    String pkg,cls;
    private void openApp(String url) {
        // Math.random() is in [0, 1), so the cast yields 0, 1 or 2; for example 0.7 × 3 = 2.1
        // gives 2, picking one of the three URLs added in onCreate.
        mDouble = (int) (Math.random()*3);
        Intent mainIntent = new Intent("android.intent.action.MAIN", null);
        mainIntent.addCategory("android.intent.category.LAUNCHER");
        mPackageManager = getPackageManager();
        // Lists every activity shown in the launcher; the map below records, for each list index,
        // whether its package name contains the checked string.
        mAllApps = mPackageManager.queryIntentActivities(mainIntent, 0);
        Collections.sort(mAllApps, new ResolveInfo.DisplayNameComparator(mPackageManager));

        Map<Integer,Boolean> map = new LinkedHashMap<>();
        //遍历本地的app图标名称
        for (int i = 0; i < mAllApps.size(); i++) {
            //得到app的全路径
            pkg = mAllApps.get(i).activityInfo.packageName;
            cls = mAllApps.get(i).activityInfo.name;

            if (pkg.contains("com.tencent.mobileqq")) {
                map.put(i,true);
            }else{
                map.put(i,false);
            }
        }
        // If any launcher entry matched, a VIEW intent for the chosen URL is started; otherwise a
        // toast asks the user to install the app.
        if(map.containsValue(true)){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url.get(mDouble)));
            startActivity(intent);

        }else{
            Toast.makeText(MainActivity.this, "请安装qq", Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onCreate does not run again on restart, so the hidden soft input mode it set is applied
        // here as well.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}

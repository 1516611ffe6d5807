/*
 * Hosts the four-tab main screen, whose pages come from a MainViewModel, and picks the tab to show
 * from an int extra. start() builds the intent. afterCreate and onNewIntent both route it through
 * selectTab, so a second start() while this screen is on the stack switches the tab instead of
 * opening another main screen.
 */
package com.quadalor.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.ActivityMainBinding;
import com.quadalor.app.viewmodel.MainViewModel;

/**
 * 主界面：首页、理财、发现、我的四个tab，由MainViewModel提供页面
 */
public class MainActivity extends BaseActivity {

    /**
     * Intent extra holding the tab index; a missing extra means tab 0.
     */
    private static final String EXTRA_TAB = "tab";

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    public static void start(Context context) {
        // Opens on the first tab, index 0.
        start(context, 0);
    }

    /**
     * @param tab 要显示的tab：0 首页，1 理财，2 发现，3 我的
     */
    public static void start(Context context, int tab) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra(EXTRA_TAB, tab);
        // 主界面已在栈中时回到它，不再新建
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // An activity started from a non-activity context, such as an application context or a
        // service, needs NEW_TASK.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        //关闭左滑返回
        getSwipeBackLayout().setEnableGesture(false);
        // 先完成绑定，导航的选中监听和页面适配器才已设置
        mBind.executePendingBindings();
        // Uses the tab chosen by the launching intent; for example, start(context, 1) lands on
        // index 1.
        selectTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps later getIntent() calls in step with the latest request rather than the
        // first one.
        setIntent(intent);
        selectTab(intent);
    }

    /**
     * 经底部导航切换，导航的选中状态和ViewPager的页面一起更新
     */
    private void selectTab(Intent intent) {
        ((ActivityMainBinding) mBind).bottomNavigation.setCurrentItem(intent.getIntExtra(EXTRA_TAB, 0));
    }

    /**
     * Overridable factory; getModel returns whatever this builds.
     */
    protected MainViewModel createViewModel() {
        return new MainViewModel();
    }
}

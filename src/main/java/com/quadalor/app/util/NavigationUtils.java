/*
 * Maps a numeric navigation code to a destination. Code 1 opens the main screen on tab 1, code 8
 * opens WoGuoWealActivity, and any other code asks the server for a page URL and opens it in
 * WebStartActivity. The view passed in supplies the activity used both to start screens and to
 * make the request.
 */
package com.quadalor.app.util;

import android.app.Activity;
import android.view.View;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.SysUtils;

import com.quadalor.app.api.XiYiUrlApi;
import com.quadalor.app.bean.ChangePayPasswordBean;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.activity.home.WoGuoWealActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 按编号跳转：1 理财列表，8 我的沃果；其余编号（2 帮助中心，3 关于我们，4 用户协议，5 邀请规则，
 * 6 项目说明）是H5页面，地址由服务器按编号返回
 */
public class NavigationUtils {

    /**
     * The only two codes handled locally; every other value goes to the server lookup.
     */
    private static final int INVEST_LIST = 1;
    private static final int MY_FRUIT = 8;

    public static void navigate(View view, int code) {
        Activity activity = SysUtils.getActivityFromView(view);
        switch (code) {
            case INVEST_LIST:
                MainActivity.start(activity, 1);
                break;
            case MY_FRUIT:
                WoGuoWealActivity.start(activity);
                break;
            default:
                // The default branch casts the activity to BaseActivity, so the view must belong
                // to a BaseActivity.
                openWebPage((BaseActivity) activity, code);
                break;
        }
    }

    public static void openShareChannel(View view, int code) {
        // Uses exactly the same routing as navigate.
        navigate(view, code);
    }

    /**
     * 用户协议获取接口按type返回页面地址，在H5容器中打开
     */
    private static void openWebPage(final BaseActivity activity, int code) {
        // The code is sent as the "type" field, and the response is parsed into
        // ChangePayPasswordBean, whose result holds the URL; for example, code 3 sends type 3.
        XiYiUrlApi api = new XiYiUrlApi(activity);
        Map<Object, Object> map = new HashMap<>();
        map.put("type", code);
        api.setMap(map);
        api.setBeanClass(ChangePayPasswordBean.class);
        HttpManager.getInstance().bindRequest(api, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                // The page is opened with no title, so the web container shows the URL as its
                // title until the page sets one.
                WebStartActivity.start(activity, ((ChangePayPasswordBean) o).getResult().getUrl());
            }
        });
    }
}

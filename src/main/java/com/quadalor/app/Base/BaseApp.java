/*
 * Application subclass whose onCreate fills the shared CommonConfig values, restores the stored
 * account, chooses the starting navigator from the login state, and registers a foreground
 * listener and the default web bridge module. The order matters: the account manager is
 * initialised before isLogin is read for the navigator choice. getIPAddress is a separate static
 * helper that returns the first non-loopback IPv4 address found on the device's network
 * interfaces.
 */
package com.quadalor.app.Base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import app.quadalor.com.common.account.Account;
import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.account.AccountProvider;
import app.quadalor.com.common.utils.CommonConfig;
import app.quadalor.com.common.utils.Foreground;

import com.apkfuns.jsbridge.JsBridgeConfig;
import com.google.gson.Gson;
import com.quadalor.app.bean.UserBean;
import com.quadalor.app.dialog.DefaultNavigator;
import com.quadalor.app.dialog.LoginNavigator;
import com.quadalor.app.dialog.NavigationManager;
import com.quadalor.app.helper.ForegroundListener;
import com.quadalor.app.helper.WebJsBridgeHelper;
import com.quadalor.app.utils.CheckNetUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 应用入口: 配置接口地址、还原登录账户、注册手势锁和 H5 桥
 */
public class BaseApp extends Application {

    /**
     * 接口地址的设置项 (系统属性), 如 http://127.0.0.1:8080/p2p/app/
     */
    public static final String API_URL_PROPERTY = "quadalor.api.url";

    @Override
    public void onCreate() {
        super.onCreate();
        CommonConfig.APPLICATION = this;
        // The system property overrides the API base address; when it is unset the built-in local
        // default is used.
        CommonConfig.API_URL = System.getProperty(API_URL_PROPERTY, "http://127.0.0.1:8080/p2p/app/");
        CommonConfig.CHANNEL = "official";
        try {
            // If the package lookup throws, the version is stored as an empty string.
            CommonConfig.VERSION = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            CommonConfig.VERSION = "";
        }
        // Supplies the JSON-to-account conversion: Gson maps the stored string onto UserBean, so
        // the saved JSON must match UserBean's fields.
        AccountManager.INSTANCE.init(this, new AccountProvider() {
            @Override
            public Account provideAccount(String accJson) {
                return new Gson().fromJson(accJson, UserBean.class);
            }
        });
        // 还原的账户已登录时，导航不再先去登录
        NavigationManager.getInstance().setNavigator(AccountManager.INSTANCE.isLogin()
                ? new DefaultNavigator() : new LoginNavigator());
        Foreground.init(this).addListener(new ForegroundListener());
        JsBridgeConfig.getSetting().registerDefaultModule(WebJsBridgeHelper.class);
    }

    /**
     * 本机的 IPv4 地址 (解绑银行卡时上报), 没有网络时为 null
     */
    public static String getIPAddress(Context context) {
        // Without a visible network the method returns null without looking at any interface.
        if (!CheckNetUtils.isNetVisibal(context)) {
            return null;
        }
        try {
            // Interfaces and their addresses are walked in the order the platform lists them and
            // the first match wins, so with several active networks the result depends on that
            // order; loopback and IPv6 addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // An enumeration failure is only logged and falls through to null.
            e.printStackTrace();
        }
        return null;
    }
}

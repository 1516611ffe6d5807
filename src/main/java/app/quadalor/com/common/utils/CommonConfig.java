/*
 * Static settings read by BaseApi for every request, so they must be assigned before the first
 * request is sent.
 */
package app.quadalor.com.common.utils;

import android.app.Application;

/**
 * 全局配置，由 Application 启动时赋值
 */
public class CommonConfig {

    public static Application APPLICATION;

    /**
     * 版本名
     */
    public static String VERSION;

    /**
     * 渠道
     */
    public static String CHANNEL;

    /**
     * 接口地址，如 http://host/p2p/app/
     */
    public static String API_URL;
}

/*
 * Small string helpers: an empty check, an http or https prefix check and a relative-time label.
 */
package app.quadalor.com.common.utils;

import java.util.Date;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null 或空字符串为 true;非字符串的对象(如 View)只判断 null
     */
    public static boolean isEmpty(Object obj) {
        return obj == null || (obj instanceof CharSequence && ((CharSequence) obj).length() == 0);
    }

    /**
     * 是否 http/https 地址
     */
    public static boolean isHttp(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * 两个时间的距离,如"3分钟前",任一为 null 返回 null
     */
    public static String twoDateDistance(Date startDate, Date endDate) {
        if (startDate == null || endDate == null) {
            return null;
        }
        // Whole seconds, truncated. For example, 7,500,000 ms is 7500 s, which falls in the hour
        // branch and yields the label for 2 hours.
        long time = (endDate.getTime() - startDate.getTime()) / 1000;
        // An end date before the start gives a negative count, which lands in this first branch.
        if (time < 60) {
            return time + "秒前";
        } else if (time < 60 * 60) {
            return time / 60 + "分钟前";
        } else if (time < 24 * 60 * 60) {
            return time / (60 * 60) + "小时前";
        }
        return time / (24 * 60 * 60) + "天前";
    }
}

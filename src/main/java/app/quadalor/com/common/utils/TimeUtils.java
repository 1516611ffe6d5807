/*
 * Formats an epoch-millisecond timestamp with a caller-given pattern, creating a new
 * SimpleDateFormat in the default locale and time zone on each call.
 */
package app.quadalor.com.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * 毫秒时间戳按 pattern 格式化
     */
    public static String getDateTimeFromMillisecond(String pattern, Long millisecond) {
        return new SimpleDateFormat(pattern).format(new Date(millisecond));
    }
}

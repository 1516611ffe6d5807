/*
 * Formats a millisecond timestamp as yyyy-MM-dd HH:mm:ss through the common TimeUtils.
 */
package com.quadalor.app.utils;

import app.quadalor.com.common.utils.TimeUtils;

/**
 * 毫秒时间戳转日期时间
 */
public class FormartTime {

    public static String getDateTimeFromMillisecond(Long millisecond) {
        return TimeUtils.getDateTimeFromMillisecond("yyyy-MM-dd HH:mm:ss", millisecond);
    }
}

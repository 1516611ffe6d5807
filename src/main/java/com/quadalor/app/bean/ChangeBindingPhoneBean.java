package com.quadalor.app.bean;

/**
 * 返回需要打开的网页地址 result.url
 */
public class ChangeBindingPhoneBean extends ChangePayPasswordBean {
}

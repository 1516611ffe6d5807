/*
 * A dialog created with the RegisterDialog style; content is set by subclasses or callers.
 */
package com.quadalor.app.view;

import android.app.Dialog;
import android.content.Context;

import com.quadalor.app.R;

/**
 * 未登录时弹出的登录、注册对话框，内容由调用方设置
 */
public class LoginDialog extends Dialog {

    public LoginDialog(Context context) {
        super(context, R.style.RegisterDialog);
    }
}

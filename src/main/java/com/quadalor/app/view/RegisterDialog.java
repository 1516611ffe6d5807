/*
 * Inflates the alert layout and sends each button to its screen after closing the dialog.
 */
package com.quadalor.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.quadalor.app.R;
import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.ui.activity.login.RegisterActivity;

/**
 * 首页未登录时弹出的对话框：去注册或去登录
 */
public class RegisterDialog extends LoginDialog implements View.OnClickListener {

    public RegisterDialog(Context context) {
        super(context);
        // Inflated without a root, so layout params from a parent are not applied to the top view.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_alert_dialog, null);
        setContentView(view);
        view.findViewById(R.id.bt_pop_login).setOnClickListener(this);
        view.findViewById(R.id.bt_pop_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before either screen starts.
        dismiss();
        // Any click other than the register button goes to login.
        if (v.getId() == R.id.bt_pop_register) {
            RegisterActivity.start(getContext());
        } else {
            LoginActivity.start(getContext());
        }
    }
}

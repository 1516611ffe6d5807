/*
 * Builds a loading dialog whose content is an inflated layout with an animation already started on
 * its ImageView. The caller must show the returned Dialog itself, since this method only creates
 * it.
 */
package com.quadalor.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.quadalor.app.R;

public class DialodUtils {

    /**
     * 加载各种Dialog对话框
     */
    public static Dialog showDialog(Context context,String msg) {
        // Inflated without a parent, so the root gets its layout params only once setContentView
        // attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.progress1, null);// 得到加载view
        ImageView mView = (ImageView) view.findViewById(R.id.progress1);
        //加载动画
        Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_progress);

        //使用ImageView显示动画
        mView.startAnimation(mAnimation);

        Dialog mDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        mDialog.setCanceledOnTouchOutside(true); // 点击对话框外部可取消
        mDialog.setContentView(view);// 设置布局
        return mDialog;
    }
}

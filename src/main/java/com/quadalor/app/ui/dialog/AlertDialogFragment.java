/*
 * Shows a configurable alert dialog. A nested builder writes the layout, theme, title, button
 * texts, listeners, gravity and width ratio straight into one new instance, then shows it. On
 * creation the fragment restores the plain settings from a saved bundle and applies the theme. It
 * inflates either the custom layout or the default one, and binds views with the ids title, ok and
 * cancel. When started, it sizes and places its window.
 */
package com.quadalor.app.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.quadalor.com.common.base.BaseDialogFragment;
import app.quadalor.com.common.utils.StringUtils;
import app.quadalor.com.common.utils.show.LogUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.R;

/**
 * 提示弹框
 */
public class AlertDialogFragment extends BaseDialogFragment {
    /**
     * Zero means no custom layout, so getLayoutId falls back to the default alert layout.
     */
    private int customLayoutId;//布局文件
    private int themeStyle = R.style.AppCompatDialogFragment;//默认主题
    private String title;//提示标题
    private String okText;//确定按钮
    private View.OnClickListener okListener;
    private String cancelText;//取消按钮
    private View.OnClickListener cancelListener;
    private boolean canceledOnTouchOutside = false;
    private int gravity = Gravity.CENTER;
    /**
     * Fraction of mWidth used as the window width in onStart.
     */
    private double widthRatio = 0.66;//宽度占比
    private TextView titleView;//提示内容
    private View okView;
    private View cancelView;
    private OnViewCreatedListener viewCreatedListener;

    /**
     * Each setter writes directly into the dialog built in the constructor and returns the builder
     * for chaining. The values only take effect once show has started the fragment lifecycle.
     */
    public static class AlertDialogFragmentBuilder {
        private Activity activity;
        private AlertDialogFragment dialog;

        public AlertDialogFragmentBuilder(Activity activity) {
            dialog = new AlertDialogFragment();
            this.activity = activity;
        }

        public AlertDialogFragmentBuilder setLayoutId(int layoutId) {
            dialog.customLayoutId = layoutId;
            return this;
        }

        public AlertDialogFragmentBuilder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        /**
         * Applied in onCreate through setStyle with STYLE_NORMAL.
         */
        public AlertDialogFragmentBuilder setStyle2(int style) {
            dialog.themeStyle = style;
            return this;
        }

        public AlertDialogFragmentBuilder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public AlertDialogFragmentBuilder setWidthRatio(double widthRatio) {
            dialog.widthRatio = widthRatio;
            return this;
        }


        public AlertDialogFragmentBuilder setCanceledOnTouchOutside2(boolean canceledOnTouchOutside) {
            dialog.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * The one-argument overloads pass null for the other half, so setOkButton(String) after
         * setOkButton(listener) drops the listener. A null text leaves the layout's own button
         * text in place.
         */
        public AlertDialogFragmentBuilder setOkButton(String okButton) {
            return setOkButton(okButton, null);
        }

        public AlertDialogFragmentBuilder setOkButton(View.OnClickListener okListener) {
            return setOkButton(null, okListener);
        }

        public AlertDialogFragmentBuilder setOkButton(String okButton, View.OnClickListener okListener) {
            dialog.okText = okButton;
            dialog.okListener = okListener;
            return this;
        }

        /**
         * Same pairing as the ok overloads: each single-argument form clears the other value.
         */
        public AlertDialogFragmentBuilder setCancelButton(String cancelButton) {
            return setCancelButton(cancelButton, null);
        }

        public AlertDialogFragmentBuilder setCancelButton(View.OnClickListener cancelListener) {
            return setCancelButton(null, cancelListener);
        }

        public AlertDialogFragmentBuilder setCancelButton(String cancelButton, View.OnClickListener cancelListener) {
            dialog.cancelText = cancelButton;
            dialog.cancelListener = cancelListener;
            return this;
        }

        public AlertDialogFragmentBuilder setOnViewCreatedListener(OnViewCreatedListener listener) {
            dialog.viewCreatedListener = listener;
            return this;
        }

        /**
         * Showing needs an AppCompatActivity for its support fragment manager. Any other activity
         * only logs an error, and nothing appears. The tag is the simple class name.
         */
        public void show() {
            LogUtils.i("Builder", dialog.getClass().getSimpleName());
            if (activity instanceof AppCompatActivity) {
                dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), dialog.getClass().getSimpleName());
            } else {
                LogUtils.e("activity格式不正确");
            }
        }
    }

    /**
     * Receives the inflated root after the default texts and click handlers are bound, so it can
     * override them.
     */
    public interface OnViewCreatedListener {
        void onViewCreated(View view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys match those written in onSaveInstanceState. Numeric and boolean reads fall back to
        // the current field values when a key is absent.
        if (savedInstanceState != null) {
            customLayoutId = savedInstanceState.getInt("customLayoutId", customLayoutId);
            themeStyle = savedInstanceState.getInt("themeStyle", themeStyle);
            title = savedInstanceState.getString("title");
            okText = savedInstanceState.getString("okText");
            cancelText = savedInstanceState.getString("cancelText");
            canceledOnTouchOutside = savedInstanceState.getBoolean("canceledOnTouchOutside", canceledOnTouchOutside);
            gravity = savedInstanceState.getInt("gravity", gravity);
            widthRatio = savedInstanceState.getDouble("widthRatio", widthRatio);
        }
        // The theme has to be set here, before the dialog is built, for it to apply.
        setStyle(BaseDialogFragment.STYLE_NORMAL, themeStyle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("customLayoutId", customLayoutId);
        outState.putInt("themeStyle", themeStyle);
        outState.putString("title", title);
        outState.putString("okText", okText);
        outState.putString("cancelText", cancelText);
        outState.putBoolean("canceledOnTouchOutside", canceledOnTouchOutside);
        outState.putInt("gravity", gravity);
        outState.putDouble("widthRatio", widthRatio);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container; the dialog hosts it.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start, so these window settings are reapplied each time the dialog
        // returns to the foreground.
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        mWindow.setGravity(gravity);
        // The width truncates to an int, so an mWidth of 1080 with the default 0.66 gives 712.8,
        // which becomes 712. The height wraps the content.
        mWindow.setLayout(((int) (mWidth * widthRatio)), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getLayoutId() {
        return customLayoutId == 0 ? R.layout.alert_dialog_fragment : customLayoutId;
    }

    @Override
    protected void afterCreate(View view, @Nullable Bundle savedInstanceState) {
        // A custom layout may lack any of these ids. Each later step checks its view before using
        // it.
        titleView = (TextView) view.findViewById(R.id.title);
        okView = view.findViewById(R.id.ok);
        cancelView = view.findViewById(R.id.cancel);

        if (!StringUtils.isEmpty(title) && !StringUtils.isEmpty(titleView)) {
            titleView.setText(title);
        }
        // The instanceof test also fails on null. A non-text ok view keeps its own content but
        // still gets the click handler below.
        if (!StringUtils.isEmpty(okText) && okView instanceof TextView) {
            ((TextView) okView).setText(okText);
        }
        if (!StringUtils.isEmpty(cancelText) && cancelView instanceof TextView) {
            ((TextView) cancelView).setText(cancelText);
        }

        if (!StringUtils.isEmpty(okView)) {
            // The caller's listener runs first, then the dialog dismisses itself, so a click
            // always closes it even with no listener set.
            okView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (okListener != null) okListener.onClick(v);
                    AlertDialogFragment.this.dismiss();
                }
            });
        }
        if (!StringUtils.isEmpty(cancelView)) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) cancelListener.onClick(v);
                    AlertDialogFragment.this.dismiss();
                }
            });
        }
        // Runs last, after all default bindings.
        if (viewCreatedListener != null) {
            viewCreatedListener.onViewCreated(view);
        }
    }


    /**
     * No view model backs this dialog.
     */
    @Override
    protected BaseViewModel getModel() {
        return null;
    }

}

/*
 * Dialog that checks the user's drawn gesture against the stored one. Callers go through
 * GestureCheckBuilder, which sets the callback and cancelability on a new fragment and shows it
 * only if no dialog with the same tag is attached to that activity. Each finished pattern goes to
 * handleResult. A match clears the stored try count, notifies the callback with true and
 * dismisses. A miss lowers and stores remainingAttempts and, at zero, logs out and opens
 * LoginActivity. The forgot-gesture and other-account links both confirm first, then log out the
 * same way.
 */
package com.quadalor.app.ui.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseDialogFragment;
import app.quadalor.com.common.utils.StringUtils;
import app.quadalor.com.common.utils.show.LogUtils;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.R;
import com.quadalor.app.binding.GesturePwdCheckFragmentBinding;
import com.quadalor.app.helper.AccountHelper;
import com.quadalor.app.ui.dialog.AlertDialogFragment;
import com.quadalor.app.widget.lockview.LockPatternUtil;
import com.quadalor.app.widget.lockview.LockPatternView;

import java.util.List;

/**
 * 手势密码校验对话框
 */
public class GesturePwdCheckFragment extends BaseDialogFragment<GesturePwdCheckFragmentBinding, BaseViewModel> {

    /**
     * How long a wrong pattern stays drawn in error mode before the lock view clears it.
     */
    private static final long CLEAR_PATTERN_DELAY_MS = 600;
    /**
     * Counts down on each wrong pattern; at zero the user is logged out and sent to the login
     * screen, so 4 means four wrong tries end the session. The count is stored, so a new dialog
     * or a restarted app goes on from it until a correct pattern.
     */
    private int remainingAttempts = AccountManager.INSTANCE.getGestureTries(4);        // 剩余的试验次数
    /**
     * Copied onto the dialog in onStart, so it only takes effect if the builder sets it before the
     * dialog starts.
     */
    private boolean cancelable = true;        // 默认可取消
    /**
     * Null unless the builder set one; a correct pattern then dismisses without notifying anyone.
     */
    private GestureCheckCallback callback;    // 校验完成的回调

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppCompatDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back-key cancelling follows the builder's flag, but a touch outside the dialog never
        // closes it.
        getDialog().setCancelable(cancelable);
        getDialog().setCanceledOnTouchOutside(false);
        mWindow.setGravity(Gravity.BOTTOM);
        // Fills the whole window, anchored to the bottom.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gesture_pwd_check_fragment;
    }

    @Override
    protected void afterCreate(View rootView, @Nullable Bundle savedInstanceState) {
        String telephone = AccountManager.INSTANCE.getLoginAccount();
        // Masks the middle of the account, keeping the first 3 and the last 4 of 11 characters:
        // 12345678901 shows as 123****8901. The indices need an account at least 11 characters
        // long.
        if (!StringUtils.isEmpty(telephone)) {
            String frontSection = telephone.substring(0, 3);
            String backSection = telephone.substring(7, 11);
            mBind.nameView.setText(frontSection + "****" + backSection);
        } else {
            mBind.nameView.setText("-");
        }
        mBind.patternLockView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // A new stroke cancels any clear still pending from a wrong try, so it cannot wipe
                // the pattern being drawn, and it leaves error mode.
                mBind.patternLockView.removePostClearPatternRunnable();
                mBind.patternLockView.setPattern(LockPatternView.DisplayMode.DEFAULT);
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern) {
                // A null pattern is ignored and costs no attempt.
                if (pattern != null) {
                    // Compares the drawn cells with the gesture stored in AccountManager; this
                    // alone decides between CORRECT and ERROR.
                    boolean isInputPasswordValid = LockPatternUtil.checkPattern(pattern, AccountManager.INSTANCE.getGesturePwd());
                    if (isInputPasswordValid) {
                        handleResult(GestureState.CORRECT);
                    } else {
                        handleResult(GestureState.ERROR);
                    }
                }
            }
        });

        mBind.forgetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both links lead to the same confirm-then-logout dialog; only the title differs.
                showConfirmDialog("忘记手势密码，需要重新登录");
            }
        });
        mBind.otherLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("确定切换为其它账号登录？");
            }
        });

        //绘制手势时禁止外层滚动视图拦截触摸事件，抬起后恢复
        mBind.patternLockView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the finger is down or moving, the outer scroll view may not take the
                // touch, so a vertical stroke draws instead of scrolling; on lift, interception is
                // allowed again.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mBind.rootScrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    mBind.rootScrollView.requestDisallowInterceptTouchEvent(true);

                }
                // Returning false lets the lock view still receive and handle the event.
                return false;
            }
        });
    }

    private void showConfirmDialog(String title) {
        new AlertDialogFragment
                .AlertDialogFragmentBuilder(getActivity())
                .setTitle(title)
                .setOkButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 退出登录,重新加载
                        AccountHelper.logout();
                        // Logout runs before the login screen opens, and the host activity is
                        // finished so back does not return to it.
                        LoginActivity.start(getActivity());
                        getActivity().finish();
                    }
                })
                .setCancelButton("取消")
                .show();
    }

    @Override
    protected BaseViewModel getModel() {
        // The dialog has no view model; all of its logic sits in this fragment.
        return null;
    }

    /**
     * 处理校验的结果
     *
     * @param state 校验的结果
     */
    private void handleResult(GestureState state) {
        switch (state) {
            case DEFAULT: {
                ToastUtils.getInstance().showToast(state.messageResId);
                mBind.patternLockView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            }
            case ERROR: {
                // The count is decremented and stored before the zero check, so the lowered value
                // persists even when logout follows. Starting from 4, three misses show 3, 2 and 1
                // left, and the fourth miss logs out.
                remainingAttempts--;
                AccountManager.INSTANCE.storeGestureTries(remainingAttempts);
                if (remainingAttempts == 0) {
                    AccountHelper.logout();
                    LoginActivity.start(getActivity());
                    getActivity().finish();
                } else {
                    String message = "手势密码输入错误，还可以尝试" + remainingAttempts + "次";
                    ToastUtils.getInstance().showToast(message);
                    // Shows the wrong pattern in error mode, then clears it after
                    // CLEAR_PATTERN_DELAY_MS unless a new stroke starts first.
                    mBind.patternLockView.setPattern(LockPatternView.DisplayMode.ERROR);
                    mBind.patternLockView.postClearPatternRunnable(CLEAR_PATTERN_DELAY_MS);
                }
                break;
            }
            case CORRECT: {
                // Passing null clears the stored count, so a later dialog starts again from the
                // default of 4.
                AccountManager.INSTANCE.storeGestureTries(null);
                ToastUtils.getInstance().showToast(state.messageResId);
                mBind.patternLockView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                // The callback runs before dismiss; see notifyCorrectAndDismiss.
                notifyCorrectAndDismiss();

                break;
            }
        }
    }

    /**
     * 手势密码正确下，需要关闭对话框和通知外层
     */
    private void notifyCorrectAndDismiss() {
        if (callback != null) {
            callback.onChecked(true);
        }
        // Dismisses whether or not a callback was set.
        dismiss();
    }

    /**
     * 手势的状态
     */
    private enum GestureState {
        /**
         * Each state carries the string resource shown as its toast; ERROR's resource is not
         * shown, since that branch builds its own message with the remaining count.
         */
        DEFAULT(R.string.gesture_default),
        ERROR(R.string.gesture_error),
        CORRECT(R.string.gesture_correct);

        private int messageResId;

        GestureState(int messageResId) {
            this.messageResId = messageResId;
        }
    }

    public interface GestureCheckCallback {
        void onChecked(boolean isCorrect);
    }

    /**
     * Creates the fragment up front; the setters write straight into its fields, so they must be
     * called before show.
     */
    public static class GestureCheckBuilder {
        private GesturePwdCheckFragment fragment;

        private Activity activity;

        public GestureCheckBuilder(Activity activity) {
            fragment = new GesturePwdCheckFragment();
            this.activity = activity;
        }

        public GestureCheckBuilder setCallback(GestureCheckCallback callback) {
            fragment.callback = callback;
            return this;
        }

        public GestureCheckBuilder setCancelable(boolean cancelable) {
            fragment.cancelable = cancelable;
            return this;
        }

        public void show() {
            // Looks up the dialog by the class's simple name, the same tag show uses when adding
            // it.
            Fragment f = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(GesturePwdCheckFragment.class.getSimpleName());
            // 不存在时添加
            if (f == null || f.getActivity() != activity) {
                if (activity instanceof AppCompatActivity) {
                    fragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), fragment.getClass().getSimpleName());
                } else {
                    // A host that is not an AppCompatActivity is only logged, and nothing is
                    // shown.
                    LogUtils.e("activity格式不正确");
                }
            }
        }
    }
}

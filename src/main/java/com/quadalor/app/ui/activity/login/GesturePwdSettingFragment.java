/*
 * Runs a full-screen dialog in which the user draws a lock pattern twice to set a gesture
 * password. The first drawing of at least 4 cells is kept in firstPattern, and the next drawing is
 * compared with it. On a match, the pattern is hashed and stored through AccountManager, the
 * listener gets onFinished(true) and the dialog closes. applyStage turns each outcome into prompt
 * text, toasts and the view's display mode, and forgetView resets firstPattern to start over.
 * Callers build the dialog with Builder, attach the listener and call show.
 */
package com.quadalor.app.ui.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseDialogFragment;
import app.quadalor.com.common.utils.StringUtils;
import app.quadalor.com.common.utils.show.LogUtils;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.R;
import com.quadalor.app.binding.GesturePwdSettingFragmentBinding;
import com.quadalor.app.widget.lockview.LockPatternUtil;
import com.quadalor.app.widget.lockview.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置手势密码对话框
 */

public class GesturePwdSettingFragment extends BaseDialogFragment<GesturePwdSettingFragmentBinding, BaseViewModel> {
    /**
     * Time in milliseconds that a mismatched confirmation stays in error mode before the view
     * clears it.
     */
    private static final long CLEAR_DELAY_MILLIS = 600L;
    /**
     * Set only through Builder.setListener and may stay null, which notifyAndDismiss checks.
     */
    private DismissListener listener;
    /**
     * Null while the first drawing is awaited, otherwise a copy of the first accepted pattern that
     * the second drawing must equal.
     */
    private List<LockPatternView.Cell> firstPattern = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppCompatDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Outside taps do not close the dialog, so only the cancel button or a confirmed pattern
        // ends it.
        getDialog().setCanceledOnTouchOutside(false);
        // mWindow comes from the base class, and the window is pinned to the bottom and stretched
        // to fill the screen.
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gesture_pwd_setting_fragment;
    }

    @Override
    protected void afterCreate(View view, @Nullable Bundle savedInstanceState) {
        // Masks the account as its first three characters, four asterisks, then characters 7 to
        // 10, so "abcdefghijk" shows "abc****hijk"; substring(7, 11) needs the account to have at
        // least 11 characters.
        String loginAccount = AccountManager.INSTANCE.getLoginAccount();
        if (!StringUtils.isEmpty(loginAccount)) {
            String substring = loginAccount.substring(0, 3);
            String substring2 = loginAccount.substring(7, 11);
            mBind.nameView.setText(substring + "****" + substring2);
        } else {
            mBind.nameView.setText("-");
        }
        mBind.patternLockView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // Cancels any pending delayed clear from a mismatch, so a new drawing is not wiped
                // 600 ms in.
                mBind.patternLockView.removePostClearPatternRunnable();
                mBind.patternLockView.setPattern(LockPatternView.DisplayMode.DEFAULT);
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern) {
                // Stores a copy rather than the list the view passed in, and applies CORRECT to
                // ask for the confirmation drawing.
                if (firstPattern == null && pattern.size() >= 4) {
                    firstPattern = new ArrayList<>(pattern);
                    applyStage(PatternStage.CORRECT, pattern);
                } else if (firstPattern == null && pattern.size() < 4) {
                    applyStage(PatternStage.LESSERROR, pattern);
                } else if (firstPattern != null) {
                    // Resets the prompt before comparing, so it does not keep showing an earlier
                    // message during confirmation.
                    mBind.promptView.setText(PatternStage.CORRECT.messageResId);
                    // List.equals compares cells in order, so the same cells drawn in a different
                    // order count as a mismatch.
                    if (firstPattern.equals(pattern)) {
                        applyStage(PatternStage.CONFIRMCORRECT, pattern);
                    } else {
                        applyStage(PatternStage.CONFIRMERROR, pattern);
                    }
                }
            }
        });
        mBind.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling the listener, so nothing is saved or reported.
                dismiss();
            }
        });
        mBind.forgetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a reset back to the first drawing, and clearing its own text hides it
                // until CORRECT sets the reset label again.
                firstPattern = null;
                applyStage(PatternStage.DEFAULT, null);
                mBind.promptView.setText(R.string.create_gesture_default);
                mBind.forgetView.setText("");
                mBind.patternLockView.removePostClearPatternRunnable();
                mBind.patternLockView.setPattern(LockPatternView.DisplayMode.DEFAULT);
            }
        });
        mBind.patternLockView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the finger is down or moving, the scroll view may not take the touch;
                // ACTION_UP hands it back.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mBind.rootScrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    mBind.rootScrollView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the lock view still handle the event itself.
                return false;
            }
        });
    }

    /**
     * Update the pattern "chrome" elements, given the current stage. Some stages perform an action
     * in addition to updating the chrome.
     */
    private void applyStage(PatternStage stage, List<LockPatternView.Cell> pattern) {
        // Only CONFIRMCORRECT reads pattern, which is why the reset path can pass null; DEFAULT
        // leaves the prompt to the caller.
        switch (stage) {
            case DEFAULT:
                mBind.patternLockView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CORRECT:
                mBind.promptView.setText(stage.messageResId);
                mBind.forgetView.setText(R.string.create_gesture_reset);
                mBind.patternLockView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case LESSERROR:
                mBind.promptView.setText(PatternStage.LESSERROR.messageResId);
                mBind.patternLockView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR:
                // firstPattern is kept, so the user can retry only the confirmation; the error
                // display clears after CLEAR_DELAY_MILLIS.
                ToastUtils.getInstance().showToast(stage.messageResId);
                mBind.patternLockView.setPattern(LockPatternView.DisplayMode.ERROR);
                mBind.patternLockView.postClearPatternRunnable(CLEAR_DELAY_MILLIS);
                break;
            case CONFIRMCORRECT:
                ToastUtils.getInstance().showToast(stage.messageResId);
                // The pattern is saved before the listener is told and the dialog closes.
                saveGesturePwd(pattern);
                mBind.patternLockView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                notifyAndDismiss();
                break;
        }
    }

    private void notifyAndDismiss() {
        if (listener != null) {
            // Always reports true, since it is reached only after a matching confirmation was
            // saved.
            listener.onFinished(true);
        }
        dismiss();
    }

    private void saveGesturePwd(List<LockPatternView.Cell> pattern) {
        // Only the byte hash from LockPatternUtil is handed to AccountManager, never the cell
        // list.
        byte[] bytes = LockPatternUtil.patternToHash(pattern);
        AccountManager.INSTANCE.storeGesturePwd(bytes);
    }

    @Override
    protected BaseViewModel getModel() {
        // The dialog has no view model, so the base class receives null.
        return null;
    }

    /**
     * Each stage carries the string resource shown as the prompt or toast for that outcome.
     */
    private enum PatternStage {
        DEFAULT(R.string.create_gesture_default),
        CORRECT(R.string.create_gesture_correct),
        LESSERROR(R.string.create_gesture_less_error),
        CONFIRMERROR(R.string.create_gesture_confirm_error),
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct);

        private int messageResId;

        PatternStage(int messageResId) {
            this.messageResId = messageResId;
        }
    }

    public interface DismissListener {
        /**
         * Called with true only after a new gesture was saved; cancelling never calls it.
         */
        void onFinished(boolean changePassword);
    }

    public static class Builder {
        private GesturePwdSettingFragment fragment;
        private Activity activity;

        public Builder(Activity activity) {
            // The fragment exists from construction, so setListener can write its private field
            // directly before show.
            fragment = new GesturePwdSettingFragment();
            this.activity = activity;
        }

        public Builder setListener(DismissListener listener) {
            fragment.listener = listener;
            return this;
        }

        public void show() {
            LogUtils.i("Builder", fragment.getClass().getSimpleName());
            // Shows with the class's simple name as tag; any other Activity type only logs an
            // error and nothing appears.
            if (activity instanceof AppCompatActivity) {
                fragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), fragment.getClass().getSimpleName());
            } else {
                LogUtils.e("activity格式不正确");
            }
        }
    }

}

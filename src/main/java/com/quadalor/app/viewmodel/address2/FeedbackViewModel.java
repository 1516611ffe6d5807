/*
 * Backs a feedback form: checkInput keeps submitEnabled true only while the content is non-blank.
 * submitFeedback sends the content, with the current user's id, through HttpManager and shows a
 * toast on success.
 */
package com.quadalor.app.viewmodel.address2;

import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.api.FeedbackApi;
import com.quadalor.app.bean.NoBean;

import java.util.HashMap;
import java.util.Map;

public class FeedbackViewModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>("意见反馈");
    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<Boolean> submitEnabled = new ObservableField<>(false);


    /**
     * The viewType argument is ignored, so every click submits.
     */
    public void onViewClick(final View view, int viewType) {
        submitFeedback(view);
    }

    /**
     * A message made only of spaces counts as empty and leaves submission disabled.
     */
    public void checkInput(Editable editable) {
        if (!TextUtils.isEmpty(content.get().toString().trim())) {
            submitEnabled.set(true);
        } else {
            submitEnabled.set(false);
        }
    }

    /**
     * The view's activity must be a BaseActivity for the cast, and the content is sent untrimmed.
     */
    public void submitFeedback(final View view) {
        FeedbackApi feedbackApi = new  FeedbackApi((BaseActivity) SysUtils.getActivityFromView(view));
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("content", content.get());
        feedbackApi.setMap(map);
        feedbackApi.setBeanClass(NoBean.class);
        HttpManager.getInstance().bindRequest(feedbackApi, new CallBackListener() {
            @Override
            public void onNext(Object data) {
                // Only a toast is shown: the screen stays open and content keeps its text.
                ToastUtils.getInstance().showToast("谢谢您的反馈");
            }
        });
    }

}

/*
 * Backs a form for creating a shipping address. Three bound text fields feed checkInput, which
 * keeps saveEnabled in step with whether all of them are filled. onSubmitClick sends the fields,
 * with the current user's id, through HttpManager. The hosting activity is closed only after the
 * server reports success.
 */
package com.quadalor.app.viewmodel.address2;

import android.databinding.ObservableField;
import android.support.v4.util.ArrayMap;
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

import com.quadalor.app.api.AddAddressApi;
import com.quadalor.app.bean.NoBean;

import java.util.Map;

public class AddAddressViewModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>("添加地址");
    public ObservableField<Boolean> saveEnabled = new ObservableField<>(false);
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> address = new ObservableField<>("");

    /**
     * The Editable argument is ignored, and all three fields are re-read on every call. The button
     * is enabled only when each field is non-blank after trimming, so a name of three spaces keeps
     * it disabled.
     */
    public void checkInput(Editable editable) {
        if (!TextUtils.isEmpty(name.get().toString().trim()) && !TextUtils.isEmpty(phone.get().toString().trim()) && !TextUtils.isEmpty(address.get().toString().trim())) {
            saveEnabled.set(true);
        } else {
            saveEnabled.set(false);
        }
    }

    public void onSubmitClick(final View view, int viewType) {
        switch (viewType) {
            // Only viewType 2 sends a request; any other value falls through and does nothing.
            case 2:
                // The view's activity must be a BaseActivity, or this cast throws a
                // ClassCastException.
                AddAddressApi api = new AddAddressApi((BaseActivity) SysUtils.getActivityFromView(view));
                Map<Object, Object> map = new ArrayMap<>();
                map.put("userId", AccountManager.INSTANCE.getUserId());
                // The values are sent untrimmed, exactly as typed.
                map.put("receiveName", name.get());
                map.put("receivePhone", phone.get());
                map.put("receiveAddress", address.get());
                api.setMap(map);
                api.setBeanClass(NoBean.class);
                HttpManager.getInstance().bindRequest(api, new CallBackListener() {
                    @Override
                    public void onNext(Object data) {
                        SysUtils.getActivityFromView(view).finish();
                        ToastUtils.getInstance().showToast("添加成功");
                    }
                });
                break;
        }
    }
}

/*
 * Backs a form for changing an existing address. The constructor fills the three text fields and
 * the id from a JSON-encoded ResultBean, and checkInput enables saving only while all the fields
 * are filled. onSubmitClick posts the edited values keyed by the address id. On success it shows a
 * toast and then closes the hosting activity.
 */
package com.quadalor.app.viewmodel.address2;

import android.databinding.ObservableField;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.google.gson.Gson;
import com.quadalor.app.api.ChangeAddressApi;
import com.quadalor.app.bean.AddressListBean;
import com.quadalor.app.bean.NoBean;

import java.util.Map;

public class EditAddressViewModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>("地址编辑");
    public ObservableField<Boolean> saveEnabled = new ObservableField<>(false);
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> address = new ObservableField<>("");
    /**
     * Holds the server id of the address being edited; the constructor replaces the 0 default, and
     * the value is sent as the key of the change request.
     */
    public ObservableField<Integer> id = new ObservableField<>(0);

    public EditAddressViewModel(String bean) {
        // The string must be Gson-readable JSON for a ResultBean; its name, phone, address and id
        // are copied into the bound fields.
        AddressListBean.ResultBean listBean = new Gson().fromJson(bean, AddressListBean.ResultBean.class);
        name.set(listBean.getReceiveName());
        phone.set(listBean.getReceivePhone());
        address.set(listBean.getReceiveAddress());
        id.set(listBean.getId());
    }

    /**
     * Same rule as on the add form: saving is enabled only when each field is non-blank after
     * trimming, whatever Editable is passed in.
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
            case 2:
                ChangeAddressApi api = new ChangeAddressApi((BaseActivity) SysUtils.getActivityFromView(view));
                Map<Object, Object> map = new ArrayMap<>();
                // Unlike the add request, this one identifies the record by id and sends no
                // userId.
                map.put("id", id.get());
                map.put("receiveName", name.get());
                map.put("receivePhone", phone.get());
                map.put("receiveAddress", address.get());
                api.setMap(map);
                api.setBeanClass(NoBean.class);
                HttpManager.getInstance().bindRequest(api, new CallBackListener() {
                    @Override
                    public void onNext(Object data) {
                        ToastUtils.getInstance().showToast("修改成功");
                        SysUtils.getActivityFromView(view).finish();
                    }
                });
                break;
        }
    }
}

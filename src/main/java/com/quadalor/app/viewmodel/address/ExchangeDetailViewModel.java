/*
 * Drives the prize exchange detail screen. The constructor subscribes to address messages on
 * RxBus, stores the prize id and loads the detail through getApi; onLoadDatailNext then copies the
 * result, the stored recipient, the unit price and the address id into observable fields.
 * onCountClick changes the quantity and total, opens address selection, or validates the recipient
 * and shows a confirmation dialog. Confirming calls submitExchange, which posts the order and
 * opens the success screen from ExchangeCallback. The receive fields and addressId are written by
 * both the RxBus callback and the load callback, so whichever runs last decides what is shown and
 * sent.
 */
package com.quadalor.app.viewmodel.address;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.utils.rxbus.RxBusBaseMessage;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshDetailViewModel;

import com.quadalor.app.api.WoGuoDetailApi;
import com.quadalor.app.api.WoGuoDuiHuanApi;
import com.quadalor.app.bean.AddressListBean;
import com.quadalor.app.bean.DuiHuanBean;
import com.quadalor.app.bean.WoGuoDetailBean;
import com.quadalor.app.constants.RequestCodes;
import com.quadalor.app.ui.activity.home.DuiHuanSucessActivity;
import com.quadalor.app.ui.activity.set.SelectAddressActivity;
import com.quadalor.app.ui.dialog.AlertDialogFragment;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class ExchangeDetailViewModel extends BaseRefreshDetailViewModel<WoGuoDetailBean> {

    public ObservableField<String> title = new ObservableField<>("沃果兑换");

    /**
     * Prize id, set once in the constructor and sent with both the detail request and the exchange
     * request.
     */
    public ObservableField<Long> prizeId = new ObservableField<>(0L);

    /**
     * Quantity kept as text for binding and starting at 1; onCountClick parses it with
     * Integer.parseInt, so it must always hold a decimal integer string.
     */
    public ObservableField<String> exchangeCount = new ObservableField<>("1");

    /**
     * Typed recipient data, sent only when the loaded detail has an addressStatus other than 1.
     */
    public ObservableField<String> inputName = new ObservableField<>("");
    public ObservableField<String> inputPhone = new ObservableField<>("");
    public ObservableField<String> inputAddress = new ObservableField<>("");

    /**
     * Recipient from a stored address, filled by a load with addressStatus 1 or by an address
     * picked over RxBus; sent when addressStatus is 1.
     */
    public ObservableField<String> receiveName = new ObservableField<>("");
    public ObservableField<String> receivePhone = new ObservableField<>("");
    public ObservableField<String> receiveAddress = new ObservableField<>("");

    /**
     * Total shown to the user: unit price times quantity plus a suffix, e.g. price 50 and quantity
     * 3 give 150 followed by the suffix.
     */
    public ObservableField<String> priceText = new ObservableField<>("");

    /**
     * Id of the address on screen; an RxBus message with code 101 triggers a reload only when its
     * item has this id.
     */
    public ObservableField<Integer> addressId = new ObservableField<>(0);

    /**
     * Starts as an empty bean so the loadDataStyle binding has an object before the first load
     * ends; replaced on each load.
     */
    public ObservableField<WoGuoDetailBean.ResultBean> result = new ObservableField<>(new WoGuoDetailBean.ResultBean());

    public ExchangeDetailViewModel(long id){
        registerRxBus();
        // prizeId has to be set before onLoad because getApi reads it when the request is built.
        prizeId.set(id);
        onLoad();
    }

    private void registerRxBus(){
        // Receives only messages sent under RequestCodes.requestSixth; the subscription goes
        // through addSub.
        addSub(RxBus.getDefault().toObservable(RequestCodes.requestSixth, RxBusBaseMessage.class)
                .subscribe(new RxBusCallback()));
    }

    /**
     * RxBus回调
     */
    private class RxBusCallback implements Action1<RxBusBaseMessage>{

        @Override
        public void call(RxBusBaseMessage responseObject) {
            onRxMessage(responseObject);
        }

        public void onRxMessage(RxBusBaseMessage msg){
            // The cast runs for every code, so any non-null object sent on this channel must be an
            // AddressListBean.ResultBean or a ClassCastException is thrown.
            AddressListBean.ResultBean addressItem = (AddressListBean.ResultBean) msg.getObject();

            // Setting addressStatus to 0 on the loaded detail makes the next confirm validate and
            // submit the typed input fields instead of the receive fields.
            if (msg.getCode() == 100){
                //不使用已有的收件信息
                getDetail().get().getResult().setAddressStatus(0);
            }else if (msg.getCode() == 101){
                //与当前地址相同时重新加载
                if (addressItem.getId() == addressId.get()){
                    // The reload fetches the detail again, and onLoadDatailNext then overwrites
                    // the receive fields and addressId with the server's values.
                    onLoad();
                }
            } else {
                // Any other code is taken as a picked address: its id and recipient replace those
                // on screen, while addressStatus stays as loaded.
                addressId.set(addressItem.getId());
                receiveName.set(addressItem.getReceiveName());
                receivePhone.set(addressItem.getReceivePhone());
                receiveAddress.set(addressItem.getReceiveAddress());
            }
        }
    }

    @Override
    public BaseApi getApi() {
        // Detail request for the signed-in user and prizeId; the response is parsed as
        // WoGuoDetailBean and read back through getDetail.
        WoGuoDetailApi api = new WoGuoDetailApi();
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("prizeId", prizeId.get());
        api.setMap(map);
        api.setBeanClass(WoGuoDetailBean.class);
        return api;
    }

    @Override
    public void onLoadDatailNext() {
        // The base call runs first; everything after it reads the response through getDetail.
        super.onLoadDatailNext();

        result.set(getDetail().get().getResult());

        // Stored recipient fields are copied only when addressStatus is 1; otherwise the receive
        // fields keep their earlier values and the typed fields are used on submit.
        if (getDetail().get().getResult().getAddressStatus() == 1){
            //有收货地址信息
            receiveName.set(getDetail().get().getResult().getReceiveName());
            receivePhone.set(getDetail().get().getResult().getReceivePhone());
            receiveAddress.set(getDetail().get().getResult().getReceiveAddress());
        }

        // Shows the plain unit price with the suffix, the total for a quantity of one.
        priceText.set(getDetail().get().getResult().getPrizePrice() + "沃果");

        // Overwritten on every load, so an id set by an earlier RxBus pick is replaced by the
        // server's address id.
        addressId.set(getDetail().get().getResult().getAddressId());

    }

    /**
     * 0、1为兑换数量"-"和"+"，2切换地址，3确认兑换
     */
    public void onCountClick(View v,int type){
        // New quantity; both quantity cases assign it before it is used.
        int i = 0;
        int count = Integer.parseInt(exchangeCount.get());

        switch (type){
            case 0:
                //-
                if (count > 1){
                    i = count - 1;
                }else {
                    i = count;
                    ToastUtils.getInstance().showToast("超出兑换数量范围");
                }
                exchangeCount.set(i + "");
                // Total is recomputed from the unit price, e.g. price 20 and new quantity 2 give
                // 40.
                priceText.set(getDetail().get().getResult().getPrizePrice() * i + "沃果");
                break;
            case 1:
                //+
                i = count + 1;

                exchangeCount.set(i+"");
                priceText.set(getDetail().get().getResult().getPrizePrice() * i + "沃果");

                break;
            case 2:
                //切换地址
                SelectAddressActivity.start(SysUtils.getActivityFromView(v));
                break;
            case 3:
                //确认兑换
                //判断收货地址
                if (getDetail().get().getResult().getAddressStatus() == 1){
                    //有收货地址
                    //执行兑换

                    showConfirmDialog(v);
                }else {
                    // Checks run in the order name, phone, phone length, address; the first
                    // failure shows a toast and returns without opening the dialog.
                    if (TextUtils.isEmpty(inputName.get().toString().trim())){
                        ToastUtils.getInstance().showToast("请输入收件人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(inputPhone.get().toString().trim())){
                        ToastUtils.getInstance().showToast("请填写联系方式");
                        return;
                    }
                    // The trimmed phone must be exactly 11 characters long; only its length is
                    // checked.
                    if (inputPhone.get().toString().trim().length() != 11){
                        ToastUtils.getInstance().showToast("手机号格式不对");
                        return;
                    }
                    if (TextUtils.isEmpty(inputAddress.get().toString().trim())){
                        ToastUtils.getInstance().showToast("请填写详细地址");
                        return;
                    }

                    //提交兑换
                    //执行兑换

                    showConfirmDialog(v);
                }

                break;
        }
    }

    /**
     * Binding adapter for loadDataStyle: wraps the prize description in an HTML head with 10px
     * side padding and loads it as UTF-8 text/html with no base URL. result must be non-null
     * because getPrizeDesc is called on it.
     */
    @BindingAdapter("loadDataStyle")
    public static void loadPrizeDesc(WebView webView, WoGuoDetailBean.ResultBean result){
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.loadDataWithBaseURL(null,"<html><head><style type=\"text/css\">" +
                "body{padding-left: 10px;padding-right: 10px;}" +
                "</style></head>"+result.getPrizeDesc(), "text/html",  "utf-8", null);
    }

    /**
     * Only the OK button goes on, calling submitExchange with the same anchor view; cancel does
     * nothing more.
     */
    public void showConfirmDialog(View anchor){
        new AlertDialogFragment.AlertDialogFragmentBuilder(SysUtils.getActivityFromView(anchor))
                .setTitle("确认兑换该商品?")
                .setOkButton("确认",new ConfirmClickListener(anchor))
                .setCancelButton("取消").show();
    }

    //点击确认兑换执行的方法
    public void submitExchange(View anchor){
        // The cast requires the anchor view to be hosted by a BaseActivity.
        WoGuoDuiHuanApi api = new WoGuoDuiHuanApi((BaseActivity) SysUtils.getActivityFromView(anchor));
        Map<Object,Object> map = new ArrayMap<>();
        map.put("userId",AccountManager.INSTANCE.getUserId());
        map.put("prizeId",prizeId.get());
        // The quantity is sent as the text held in exchangeCount.
        map.put("exNumber",exchangeCount.get());

        // addressStatus is read at submit time: 1 sends the receive fields, any other value the
        // typed fields, so an RxBus code 100 switches these three values to typed input.
        map.put("winnerName",getDetail().get().getResult().getAddressStatus() == 1 ? receiveName.get() : inputName.get());
        map.put("winnerPhone",getDetail().get().getResult().getAddressStatus() == 1 ? receivePhone.get() : inputPhone.get());
        map.put("shippingAddress",getDetail().get().getResult().getAddressStatus() == 1 ? receiveAddress.get() : inputAddress.get());
        // matterType comes from the result field that the last load stored.
        map.put("matterType",result.get().getMatterType());
        map.put("type",2);
        api.setMap(map);
        api.setBeanClass(DuiHuanBean.class);
        // On a response, ExchangeCallback casts it to DuiHuanBean and opens the success screen.
        HttpManager.getInstance().bindRequest(api,new ExchangeCallback(anchor));
    }

    /**
     * Keeps the anchor passed to showConfirmDialog, so submitExchange looks up the screen's
     * activity and not the dialog button's.
     */
    private class ConfirmClickListener implements View.OnClickListener{

        private final View anchor;

        ConfirmClickListener(View anchor) {
            this.anchor = anchor;
        }

        @Override
        public void onClick(View v) {
            submitExchange(anchor);
        }
    }

    private class ExchangeCallback extends CallBackListener {

        private final View anchor;

        ExchangeCallback(View view){
            this.anchor = view;
        }

        @Override
        public void onNext(Object o) {
            onExchangeResult((DuiHuanBean) o);
        }

        /**
         * Quantity gets an x prefix and price a minus prefix, e.g. exNumber 2 and price 100 become
         * x2 and -100.
         */
        public void onExchangeResult(DuiHuanBean bean){
            DuiHuanSucessActivity.start(SysUtils.getActivityFromView(anchor),
                    bean.getResult().getPrizeName(),
                    "x" + bean.getResult().getExNumber(),
                    "-"+bean.getResult().getPrice());
        }
    }

}

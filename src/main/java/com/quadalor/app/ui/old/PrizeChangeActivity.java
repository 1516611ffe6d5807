/*
 * Shows one prize passed in the intent as a serializable "prize" extra, lets the user pick a
 * quantity in ShopMenu capped at the prize's maximum exchange, and collects receiver details. The
 * address is required only when matterType is 1. A confirmation dialog lists the details;
 * confirming posts a JsonCipher-encrypted exchange request, and a specific errCode in the
 * decrypted reply closes the screen. Other replies show the server's message.
 */
package com.quadalor.app.ui.old;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.utils.WoDunHttpUrl;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.quadalor.app.R;
import com.quadalor.app.bean.FruitShopBean;
import com.quadalor.app.utils.JsonCipher;
import com.quadalor.app.utils.PhoneValidator;
import com.quadalor.app.widget.old.ShopMenu;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PrizeChangeActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "prizeChangeActivity";
    private ShopMenu shopMenu;
    protected LinearLayout backLayout;
    protected ImageView prizeImage;
    protected TextView prizeNameText;
    protected TextView prizeNumberText;
    protected TextView remainingText;
    protected EditText receiverNameEdit;
    protected EditText receiverPhoneEdit;
    protected EditText receiverAddressEdit;
    protected Button submitButton;
    protected LinearLayout rootLayout;
    protected LinearLayout shippingLayout;
    /**
     * Read in initViews from the "prize" extra and dereferenced there without a null check, so
     * callers must always pass it; showPrizeInfo and submitExchange read it as well.
     */
    private FruitShopBean.PrizeListBean prize;
    private int woguoNumber;
    /**
     * Quantity taken from shopMenu when the exchange is confirmed, not when the screen opens.
     */
    private int exchangeCount;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    private SharedPreferences preferences;
    private long pendingId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_change);

        initViews();

        showPrizeInfo();
    }

    /**
     * The image URL is the base from WoDunHttpUrl followed by the prize's picUrl. The remaining
     * count is total minus already exchanged; for example, number 10 and exchangeNumber 3 show 7.
     * The ShopMenu maximum is set to the prize's maxExchange.
     */
    private void showPrizeInfo() {
        if (prize != null) {
            Glide.with(this).load(WoDunHttpUrl.returnImgUrl() + prize.getPicUrl()).into(prizeImage);
            int remaining = prize.getNumber() - prize.getExchangeNumber();
            remainingText.setText("剩余数量:" + remaining);
            prizeNameText.setText(prize.getName());
            prizeNumberText.setText("需要沃果数:" + prize.getPrice());

            Log.e("PrizeChangeActivity", "" + prize.getMaxExchange());
            shopMenu.setMaxNumber(prize.getMaxExchange());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_person_infor_back) {
            finish();
        } else if (v.getId() == R.id.prize_sure) {
            // Name and phone are always required; the phone must be non-empty and pass
            // PhoneValidator. The first failed check shows a toast and returns before the dialog
            // opens.
            receiverName = receiverNameEdit.getText().toString().trim();

            if (TextUtils.isEmpty(receiverName)) {
                Toast.makeText(this, "请填写兑奖人", Toast.LENGTH_SHORT).show();
                return;
            }
            receiverPhone = receiverPhoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(receiverPhone) || !PhoneValidator.isValid(receiverPhone)) {
                Toast.makeText(this, "请填写正确手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            receiverAddress = receiverAddressEdit.getText().toString().trim();
            // Only matterType 1 shows the shipping block and requires an address. For other types
            // the block is hidden and an empty address is still allowed through and sent.
            if (prize.getMatterType() != 1) {
                shippingLayout.setVisibility(View.GONE);
            } else {
                shippingLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(receiverAddress)) {
                    Toast.makeText(this, "请填写收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Confirming sends the request first and then closes the dialog; cancelling only
            // closes the dialog, leaving the fields as typed so they can be edited.
            new SweetAlertDialog(this)
                    .setTitleText("快递信息")
                    .setContentText(receiverName + "\n" + receiverPhone + "\n" + receiverAddress)
                    .setConfirmText("确认兑换")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            submitExchange();
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    })
                    .setCancelText("返回修改")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    })
                    .show();
        }
    }

    private void submitExchange() {
        // The count is read at confirm time, so changes made in ShopMenu up to that point are
        // included.
        exchangeCount = shopMenu.getShopCount();
        JSONObject jsonObject = new JSONObject();
        //-exNumber-兑奖数量
        //-userId-用户id
        //-prizeId-商品id
        //-Type-商品类型
        //-winnerName-兑奖人姓名
        //-winnerPhone-兑奖人手机号
        //-matterType-物品类型
        //-shippingAddress-收货地址
        try {
            jsonObject.put("exNumber", exchangeCount);
            jsonObject.put("userId", AccountManager.INSTANCE.getUserId());
            jsonObject.put("prizeId", prize.getId());
            jsonObject.put("Type", prize.getType());
            jsonObject.put("winnerName", receiverName);
            jsonObject.put("winnerPhone", receiverPhone);
            jsonObject.put("matterType", prize.getMatterType());
            jsonObject.put("shippingAddress", receiverAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject encrypt = JsonCipher.encrypt(jsonObject);
        OkGo.post("https://www.service.example/p2p/app/fruit/storExchange")
                .upJson(encrypt)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        parseResponse(s, call, response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Shows the HTTP response text when there is one, and otherwise the
                        // exception's text.
                        Toast.makeText(PrizeChangeActivity.this,
                                response != null ? response.toString() : String.valueOf(e),
                                Toast.LENGTH_SHORT).show();
                    }

                    public void parseResponse(String s, Call call, Response response) {
                        String errCode;
                        String errMsg;
                        try {
                            // The decrypted reply must contain both "errCode" and "errMsg"; a
                            // missing key or a failed decrypt is only printed.
                            String decrypt = JsonCipher.decrypt(s);
                            JSONObject jsonObject = new JSONObject(decrypt);
                            errCode = jsonObject.getString("errCode");
                            errMsg = jsonObject.getString("errMsg");
                            // This success code differs from the one checked on the gift-address
                            // screen. The activity finishes without setting a result.
                            if (errCode.equals("300388")) {
                                Toast.makeText(PrizeChangeActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                                PrizeChangeActivity.this.finish();
                            } else {
                                Toast.makeText(PrizeChangeActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Binds the views and reads the prize and the "mWoguoNumber" extra, which is -1 when absent.
     * The shipping block is shown or hidden from the prize's matterType before any input is made.
     */
    private void initViews() {
        shopMenu = (ShopMenu) findViewById(R.id.shop_menu);
        shopMenu.setOnClickListener(this);

        backLayout = (LinearLayout) findViewById(R.id.iv_person_infor_back);
        backLayout.setOnClickListener(this);
        prizeImage = (ImageView) findViewById(R.id.img);
        prizeNameText = (TextView) findViewById(R.id.prize_name);
        prizeNumberText = (TextView) findViewById(R.id.prize_number);
        remainingText = (TextView) findViewById(R.id.prize_last_number);
        receiverNameEdit = (EditText) findViewById(R.id.prize_et_name);
        receiverPhoneEdit = (EditText) findViewById(R.id.prize_et_phone);
        receiverAddressEdit = (EditText) findViewById(R.id.prize_et_add);
        submitButton = (Button) findViewById(R.id.prize_sure);
        submitButton.setOnClickListener(this);
        rootLayout = (LinearLayout) findViewById(R.id.activity_prize_change);

        prize = (FruitShopBean.PrizeListBean) getIntent().getSerializableExtra("prize");
        woguoNumber = getIntent().getIntExtra("mWoguoNumber", -1);

        shippingLayout = (LinearLayout) findViewById(R.id.ll);
        if (prize.getMatterType() != 1) {
            shippingLayout.setVisibility(View.GONE);
        } else {
            shippingLayout.setVisibility(View.VISIBLE);
        }

    }
}

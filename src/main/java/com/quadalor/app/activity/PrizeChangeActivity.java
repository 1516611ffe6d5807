/*
 * Shows one shop prize passed in the Intent as "prize" and lets the user pick a quantity on a
 * ShopMenu capped at the prize's maximum exchange. It collects a name, a phone and, for matterType
 * 1, a shipping address. After a SweetAlertDialog confirmation it posts an encrypted exchange
 * request. initView must run before initData because initData reads mPrize and the bound views,
 * and a reply with the expected code closes the screen.
 */
package com.quadalor.app.activity;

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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.quadalor.app.R;
import com.quadalor.app.bean.FruitShopBean;
import com.quadalor.app.utils.EncryptionDataUtils;
import com.quadalor.app.utils.RegexUtils;
import com.quadalor.app.view.ShopMenu;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PrizeChangeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Quantity read from the ShopMenu only when the exchange is confirmed.
     */
    private int exNumber;
    private String mAddress;
    private String mName;
    private String mPhone;
    private SharedPreferences spUserId;
    /**
     * Deserialized from the "prize" extra; initView calls getMatterType on it directly, so the
     * screen expects this extra to be present.
     */
    private FruitShopBean.PrizeListBean mPrize;
    private long userId;
    protected LinearLayout mIvPersonInforBack;
    protected ImageView mImg;
    protected TextView mPrizeName;
    protected TextView mPrizeNumber;
    protected TextView mPrizeLastNumber;
    protected EditText mPrizeEtName;
    protected EditText mPrizeEtPhone;
    protected EditText mPrizeEtAdd;
    protected Button mPrizeSure;
    protected LinearLayout mActivityPrizeChange;
    protected LinearLayout mLl;
    private static final String TAG = "prizeChangeActivity";
    private ShopMenu mShopMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_prize_change);
        initView();
        initData();
    }

    /**
     * The picture URL is the host followed by the relative getPicUrl path. Remaining stock is
     * number minus exchangeNumber, so 50 and 12 show "剩余数量:38", and the ShopMenu maximum comes
     * from getMaxExchange.
     */
    private void initData() {
        if (mPrize != null) {
            Picasso.with(PrizeChangeActivity.this).load("http://www.lender-app.example" + mPrize.getPicUrl()).into(mImg);
            int num = mPrize.getNumber() - mPrize.getExchangeNumber();
            mPrizeLastNumber.setText("剩余数量:" + num);
            mPrizeName.setText(mPrize.getName());
            mPrizeNumber.setText("需要沃果数:" + mPrize.getPrice());
            Log.e("PrizeChangeActivity", mPrize.getMaxExchange()+"");
            mShopMenu.setMaxNumber(mPrize.getMaxExchange());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_person_infor_back) {
            finish();
        } else if (v.getId() == R.id.prize_sure) {
            // An empty name stops first; an empty phone is rejected before the regex check runs.
            mName = mPrizeEtName.getText().toString().trim();
            if (TextUtils.isEmpty(mName)) {
                Toast.makeText(this, "请填写兑奖人", Toast.LENGTH_SHORT).show();
                return;
            } else {
                mPhone = mPrizeEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone) || !RegexUtils.isMobileSimple(mPhone)) {
                    Toast.makeText(this, "请填写正确手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    mAddress = mPrizeEtAdd.getText().toString().trim();
                    // An address is demanded only when matterType is 1; for other types it may be
                    // empty and is still sent. The address row's visibility is reapplied here as
                    // well.
                    if (mPrize.getMatterType() != 1) {
                        mLl.setVisibility(View.GONE);
                    } else {
                        mLl.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(mAddress)) {
                            Toast.makeText(this, "请填写收货地址", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // The dialog lists name, phone and address on separate lines. Only its confirm
                    // button sends the request, and cancel just closes it so the fields can be
                    // edited.
                    new SweetAlertDialog(this)
                            .setTitleText("快递信息")
                            .setContentText(mName + "\n" + mPhone + "\n" + mAddress)
                            .setConfirmText("确认兑换")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    initConvert();
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            }).setCancelText("返回修改").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    })
                            .show();
                }
            }

        }
    }

    /**
     * Builds the request from the current ShopMenu count, the stored user id, the prize's id, type
     * and matterType, and the validated contact fields; the key names, including the capitalized
     * "Type", are what the server receives.
     */
    private void initConvert() {
        exNumber = mShopMenu.getShopCount();
        JSONObject json = new JSONObject();
        try {
            json.put("exNumber", exNumber);
            json.put("userId", userId);
            json.put("prizeId", mPrize.getId());
            json.put("Type", mPrize.getType());
            json.put("winnerName", mName);
            json.put("winnerPhone", mPhone);
            json.put("matterType", mPrize.getMatterType());
            json.put("shippingAddress", mAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Encryption before posting and decoding of the reply mirror the other endpoints through
        // EncryptionDataUtils.
        JSONObject data = EncryptionDataUtils.encryData(json);
        String url = "http://www.lender-app.example/p2p/app/fruit/storExchange";
        OkGo.<String>post(url)
                .upJson(data)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.e(TAG, "onError: ", e);
                    }

                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        try {
                            String dataString = data.toString();
                            String decodeData = EncryptionDataUtils.decodeData(dataString);
                            JSONObject jsonObject = new JSONObject(decodeData);
                            String errCode = jsonObject.getString("errCode");
                            String errMeg = jsonObject.getString("errMsg");
                            // Reading "result" throws when the key is missing, which sends the
                            // reply to the catch block with no toast shown.
                            String result = jsonObject.getString("result");
                            // Only this exact errCode string closes the screen; unlike the address
                            // screen, it sets no activity result.
                            if (errCode.equals("300388")) {
                                Toast.makeText(PrizeChangeActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(PrizeChangeActivity.this, errMeg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    /**
     * Binds the views, reads userId through the base context's "user_id" preferences (0 if
     * absent), loads mPrize from the Intent and sets the address row's initial visibility from
     * matterType.
     */
    private void initView() {
        mShopMenu = (ShopMenu) findViewById(R.id.shop_menu);
        mShopMenu.setOnClickListener(this);
        mIvPersonInforBack = (LinearLayout) findViewById(R.id.iv_person_infor_back);
        mIvPersonInforBack.setOnClickListener(this);
        mImg = (ImageView) findViewById(R.id.img);
        mPrizeName = (TextView) findViewById(R.id.prize_name);
        mPrizeNumber = (TextView) findViewById(R.id.prize_number);
        mPrizeLastNumber = (TextView) findViewById(R.id.prize_last_number);
        mPrizeEtName = (EditText) findViewById(R.id.prize_et_name);
        mPrizeEtPhone = (EditText) findViewById(R.id.prize_et_phone);
        mPrizeEtAdd = (EditText) findViewById(R.id.prize_et_add);
        mPrizeSure = (Button) findViewById(R.id.prize_sure);
        mPrizeSure.setOnClickListener(this);
        mActivityPrizeChange = (LinearLayout) findViewById(R.id.activity_prize_change);
        spUserId = getBaseContext().getSharedPreferences("user_id", 0);
        userId = spUserId.getLong("key_user_id", 0);
        mPrize = (FruitShopBean.PrizeListBean) getIntent().getSerializableExtra("prize");
        mLl = (LinearLayout) findViewById(R.id.ll);
        if (mPrize.getMatterType() != 1) {
            mLl.setVisibility(View.GONE);
        } else {
            mLl.setVisibility(View.VISIBLE);
        }
    }
}

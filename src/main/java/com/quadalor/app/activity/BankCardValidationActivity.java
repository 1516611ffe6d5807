/*
 * Handles the step that confirms binding a bank card. It takes the card number, ticket and bank
 * phone from the launching Intent, shows the number and phone masked, and asks for a six-character
 * verification code. GoHttp builds JSON from the stored user id, the full card number, the ticket
 * and the code, 3DES-encrypts it with a per-request key, and posts it with that key wrapped by
 * MyRSA. The callback reverses both layers, and the last two characters of errCode decide between
 * opening SelectBankActivity and showing errMsg. The flow follows BankCardDelValidationActivity,
 * but the payload carries cardNumber instead of extension and the envelope has no ip entry.
 */
package com.quadalor.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.ui.activity.wode.SelectBankActivity;
import app.quadalor.com.common.utils.show.LogUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, and onClick routes by view id between going back and
 * submitting.
 */
public class BankCardValidationActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout mBack, mll;
    private TextView cardNum;
    /**
     * These are read in initData from Intent extras. mCardNumber is shown masked but sent in full.
     */
    private String mCardNumber, mTicket, bankPhone;
    private EditText yzm;
    private Button mBtn;
    private TextView mTvPhone;
    /**
     * ss carries the serialised request from building to encryption, and the others hold values
     * read from the reply in the callback.
     */
    private String treasureDESKey,treasureData,ss,errCode;
    private SharedPreferences sp,sp1;
    /**
     * This is loaded from the user_id preferences and defaults to 0 when the key is absent.
     */
    private Long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_validation);
        // The views must be looked up before initData writes the masked card and phone into them.
        initView();
        initData();

    }

    private void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            mCardNumber = intent.getStringExtra("cardNumber");
            mTicket= intent.getStringExtra("ticket");
            bankPhone= intent.getStringExtra("bankPhone");
            // Everything between the first four and last four characters is replaced, so
            // 4000123412341234 shows as 4000 **** **** 1234; the number needs at least four
            // characters.
            cardNum.setText(mCardNumber.substring(0,4)+" **** **** "+mCardNumber.substring(mCardNumber.length()-4,mCardNumber.length()));

            // Here the phone check sits inside the Intent branch. 13900001111 keeps 139 and 1111
            // and shows as 139****1111, while an empty or absent phone hides the ll row.
            if(bankPhone!=null&&!bankPhone.equals("")) {
                String Strat=bankPhone.substring(0,3);
                String end =bankPhone.substring(7,11);
                mTvPhone.setText(Strat+"****"+end);
            }else{
               mll.setVisibility(View.GONE);
            }

        }
        sp1 = getBaseContext().getSharedPreferences("user_id", 0);
        // userId is read outside the Intent branch, so it is set even when there is no launching
        // Intent.
        userId = sp1.getLong("key_user_id", 0);


    }

    private void initView() {
        mll = (LinearLayout) findViewById(R.id.ll);
        mBack = (LinearLayout) findViewById(R.id.iv_person_infor_back);
        mBack.setOnClickListener(this);
        cardNum = (TextView) findViewById(R.id.bank_card_tv);
        yzm = (EditText) findViewById(R.id.bank_card_yzm_et);
        mBtn = (Button) findViewById(R.id.sure_btn);
        mBtn.setOnClickListener(this);
        mTvPhone= (TextView) findViewById(R.id.phone_num_tv);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_person_infor_back:
                finish();
                break;
            case R.id.sure_btn:
                // After trimming, an empty field and any length other than six get different
                // toasts. For example, 1234567 has length 7 and is refused.
                String validCode = yzm.getText().toString().trim();
                if (TextUtils.isEmpty(validCode)) {
                    Toast.makeText(BankCardValidationActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (validCode.length() != 6) {
                    Toast.makeText(BankCardValidationActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
                } else {

                    GoHttp(validCode);

                }

                break;
        }
    }

    /**
     * The request goes out asynchronously, and its outcome is handled only inside the
     * StringCallback below.
     */
    private void GoHttp(String validCode) {



        // Random 3DES session key; it is sent RSA-encrypted next to the 3DES-encrypted payload
        String key = ThreeDes.generatorSecretKey();
        JSONObject jsonObject = new JSONObject();
        try {
            // The payload carries the full, unmasked card number together with the ticket and the
            // typed code, and it is serialised into ss.
            jsonObject.put("userId", userId);
            jsonObject.put("cardNumber",mCardNumber);
            jsonObject.put("ticket", mTicket);
            jsonObject.put("validCode", validCode);
            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cryptData = null;
        // The session key wrapped by MyRSA travels as treasureDESKey, so the server can undo the
        // 3DES layer on treasureData.
        cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);
        try {
            ThreeDes.encode(ss, key);
            LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject json = new JSONObject();
        try {
            // Unlike the removal screen, this envelope has only treasureID, treasureData and
            // treasureDESKey, with no ip.
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<String>post("http://www.service.example/p2p/app//assets/bindbankAdvance")
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        try {
                            JSONObject jsonObj = new JSONObject(s);
                            treasureDESKey = jsonObj.getString("treasureDESKey");
                            treasureData = jsonObj.getString("treasureData");
                            LogUtils.i("treasureDESKey", "" + treasureDESKey);
                            LogUtils.i("treasureData", "" + treasureData);
                        } catch (JSONException e) {
                            LogUtils.i("这是哪里", "错啦");
                            e.printStackTrace();
                        }
                        String twoKey = MyRSA.decryptData(treasureDESKey);
                        try {
                            String result= ThreeDes.decode(treasureData, twoKey);
                            JSONObject jsonObject = new JSONObject(result);
                            String Code = jsonObject.getString("errCode");
                            String errinfon = jsonObject.getString("errMsg");
                            if (Code ==null){
                            }else {
                                // Success depends only on the final two characters, so a code like
                                // 1088 gives 88 and goes to SelectBankActivity; other endings show
                                // errMsg.
                                errCode = Code.substring(Code.length() - 2);
                                if(errCode.equals("88")){
                                    Toast.makeText(BankCardValidationActivity.this,"确认成功",Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(BankCardValidationActivity.this,SelectBankActivity.class);
                                    // statue 2 is passed to SelectBankActivity, and finish keeps
                                    // this form off the back stack.
                                    intent.putExtra("statue",2);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    Toast.makeText(BankCardValidationActivity.this,errinfon,Toast.LENGTH_SHORT).show();
                                }


                            }


                        } catch (Exception e) {
                            // Any exception while decoding the reply is only printed, and no toast
                            // is shown.
                            e.printStackTrace();
                        }




                    }

                    @Override
                    public void parseError(Call call, Exception e) {
                        LogUtils.i("解析失败parseError",e.toString());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        LogUtils.i("解析失败onError",e.toString());
                        LogUtils.i("解析失败onError2",String.valueOf(response));
                    }
                });

    }
}

/*
 * Verifies an SMS code for the phone number saved at login and then opens the screen for setting a
 * new gesture. onCreate loads the saved number before initView so initView can show it masked.
 * onClick handles three buttons: back, request a code, and confirm. The request and confirm paths
 * each build a small JSON body, seal it in an RSA-plus-3DES envelope, post it with OkGo and unwrap
 * the reply in a StringCallback. A confirmed code clears a preference flag and hands over to
 * CreateGestureActivity.
 */
package com.quadalor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import app.quadalor.com.common.utils.show.LogUtils;
import com.quadalor.app.view.CountDownButton2;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetGestureActivity extends BaseActivity implements View.OnClickListener {

    protected LinearLayout mIvRegistTwoBack;
    protected ImageView mImageView2;
    protected TextView mFgEtPhone;
    protected EditText mFgEtMessage;
    protected CountDownButton2 mFgTvGetmessage;
    protected Button mFgBtnSureAlter;
    private String phoneNumber;
    private String mVifiCode;
    private String mString;
    /**
     * The number saved under key_login_phone, or "" if none; it is the number sent in both
     * requests and the one masked for display.
     */
    private String mPhone;
    /**
     * Written by whichever of the two response callbacks ran last; both callbacks store the reply
     * envelope here before decrypting it.
     */
    private String treasureDESKey;
    private String treasureData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_forget_gesture);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This must run before initView, which calls mPhone.length() to mask it; the "" default
        // keeps that call and the equals check in onClick away from null.
        mPhone = getSharedPreferences("login_phone", Context.MODE_PRIVATE).getString("key_login_phone", "");
        initView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_regist_two_back) {
            finish();
        } else if (view.getId() == R.id.fg_btn_sure_alter) {
            // The text view holds the masked form, so phoneNumber contains asterisks; the check
            // below and the payload use mPhone instead.
            phoneNumber = mFgEtPhone.getText().toString().trim();
            // An empty stored number blocks confirmation whatever the display shows.
            if (mPhone.equals("")) {
                Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            } else {
                mVifiCode = mFgEtMessage.getText().toString().trim();
                // The code is checked only after the phone check passes; a blank code shows a
                // toast and sends nothing.
                if (mVifiCode.equals("")) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The JSON payload is 3DES-encrypted with a fresh key, which is sent RSA-encrypted alongside it
                    final String key = ThreeDes.generatorSecretKey();
                    
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("userPhone", mPhone);
                        jsonObject.put("phoneCode", mVifiCode);
                        mString = jsonObject.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final String cryptData = MyRSA.cryptData(key);
                    LogUtils.i("把key进行RSA加密", cryptData);
                    try {
                        ThreeDes.encode(mString, key);
                        LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(mString, key));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    JSONObject json = new JSONObject();
                    try {
                        // This envelope has the same shape as the one in the code request: a fixed
                        // treasureID, the 3DES output of the JSON body, and the RSA-encrypted key.
                        json.put("treasureID", 402216352L);
                        json.put("treasureData", ThreeDes.encode(mString, key));
                        json.put("treasureDESKey", cryptData);
                        LogUtils.i("!!!!!!!!", String.valueOf(json));
                        final String url = "http://www.lending-app.example/p2p/app/user/gesture";
                        // The reply is handled asynchronously; this click handler has returned by
                        // the time onSuccess runs.
                        OkGo.post(url).headers("application/json;charset=utf-8", "Content-Type").upJson(json).execute(new StringCallback() {

                            private String errCode;
                            private Long userId;

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtils.i("解析成功s", s.toString());
                                s.toString();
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

                                // The reply's 3DES key comes from the reply's own treasureDESKey,
                                // not from the key generated for the request.
                                String threekey = MyRSA.decryptData(treasureDESKey);
                                try {
                                    String decode = ThreeDes.decode(treasureData, threekey);

                                    LogUtils.e("LOGIN<<<<<<<<<<<<<<<", decode);
                                    JSONObject jsonObject = new JSONObject(decode);
                                    String Code = jsonObject.getString("errCode");
                                    String errinfon = jsonObject.getString("errMsg");
                                    if (Code != null) {
                                        // Only the last two characters matter: "0088" gives
                                        // substring(2) = "88", the success branch. A code shorter
                                        // than two characters throws and is caught below with no
                                        // toast.
                                        errCode = Code.substring(Code.length() - 2);
                                        LogUtils.i("!@#$%^&*()", errCode);
                                        if (!errCode.equals("88")) {
                                            LogUtils.e("登录失败", errinfon);
                                            Toast.makeText(ForgetGestureActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                        } else {
                                            // Before opening the next screen, this sets the "is"
                                            // flag in is_forget_gesture_pass to false. apply
                                            // updates the in-memory value at once and writes to
                                            // disk later, so the next screen already reads false.
                                            SharedPreferences sp = ForgetGestureActivity.this.getSharedPreferences("is_forget_gesture_pass", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor edit = sp.edit();
                                            edit.putBoolean("is", false);
                                            edit.apply();
                                            Intent intent = new Intent(ForgetGestureActivity.this, CreateGestureActivity.class);
                                            // The extra gesture = 2 goes to CreateGestureActivity,
                                            // and finish removes this screen so Back does not
                                            // return to it.
                                            intent.putExtra("gesture", 2);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void parseError(Call call, Exception e) {
                                LogUtils.i("解析失败parseError", e.toString());
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                LogUtils.i("解析失败onError", e.toString());
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        } else if (view.getId() == R.id.fg_tv_getmessage) {
            String ss = "";
            phoneNumber = mFgEtPhone.getText().toString().trim();
            // onStart is called on the CountDownButton2 as soon as it is tapped, before the
            // request is built, so it runs even when the request later fails.
            mFgTvGetmessage.onStart();

            String key = ThreeDes.generatorSecretKey();

            JSONObject jsonObject = new JSONObject();
            try {
                // Only the stored number is sent here; a success reply shows the code-sent toast.
                jsonObject.put("userPhone", mPhone);
                ss = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            LogUtils.i("第二步拼接json", ss + "");
            String cryptData = MyRSA.cryptData(key);
            LogUtils.i("把key进行RSA加密", cryptData);
            try {
                ThreeDes.encode(ss, key);
                LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject json = new JSONObject();
            try {
                json.put("treasureID", 402216352L);
                json.put("treasureData", ThreeDes.encode(ss, key));
                json.put("treasureDESKey", cryptData);
                LogUtils.i("!!!!!!!!", String.valueOf(json));
                final String url = "http://www.lending-app.example/p2p/app/user/forget/check";
                // The reply is handled as in the confirm path, except that success only shows a
                // toast and keeps the screen open so the code can be typed in.
                OkGo.post(url).headers("application/json;charset=utf-8", "Content-Type").upJson(json).execute(new StringCallback() {

                    private String errCode;

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.i("解析成功s", s.toString());
                        s.toString();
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

                        String threekey = MyRSA.decryptData(treasureDESKey);
                        try {
                            String decode = ThreeDes.decode(treasureData, threekey);

                            LogUtils.e("LOGIN<<<<<<<<<<<<<<<", decode);
                            JSONObject jsonObject = new JSONObject(decode);
                            String Code = jsonObject.getString("errCode");
                            String errinfon = jsonObject.getString("errMsg");
                            if (Code != null) {
                                // The same two-character rule applies: only a code ending in "88"
                                // counts as success.
                                errCode = Code.substring(Code.length() - 2);
                                LogUtils.i("errCode", errCode);
                                if (!errCode.equals("88")) {
                                    LogUtils.e("登录失败", errinfon);
                                    Toast.makeText(ForgetGestureActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                } else {

                                    Toast.makeText(ForgetGestureActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void parseError(Call call, Exception e) {
                        LogUtils.i("解析失败parseError", e.toString());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Failures are only logged, so the user sees no message while the
                        // countdown button has already been started.
                        LogUtils.i("解析失败onError", e.toString());
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    private void initView() {
        mIvRegistTwoBack = (LinearLayout) findViewById(R.id.iv_regist_two_back);
        mIvRegistTwoBack.setOnClickListener(this);
        mImageView2 = (ImageView) findViewById(R.id.imageView2);
        mFgEtPhone = (TextView) findViewById(R.id.fg_et_phone);
        mFgEtMessage = (EditText) findViewById(R.id.fg_et_message);
        mFgTvGetmessage = (CountDownButton2) findViewById(R.id.fg_tv_getmessage);
        mFgTvGetmessage.setOnClickListener(this);
        mFgBtnSureAlter = (Button) findViewById(R.id.fg_btn_sure_alter);
        mFgBtnSureAlter.setOnClickListener(this);

        // Mask the middle digits of the stored phone number
        if (mPhone.length() >= 7) {
            String start = mPhone.substring(0, 3);
            String end = mPhone.substring(7);
            mFgEtPhone.setText(start + "****" + end);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause bracket the visible period for Umeng analytics and
        // must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

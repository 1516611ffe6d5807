/*
 * Runs the phone-number registration screen. A get-code click checks the number and posts it to a
 * validate endpoint; a result ending in 88 leads to GoHttp, which asks for the SMS code. A
 * register click checks the code and password and posts them; a success there leads to getOkhttp,
 * which logs the new user in and opens gesture setup. Every request uses one envelope:
 * ThreeDes.generatorSecretKey makes a fresh key, ThreeDes.encode encrypts the JSON body with it,
 * MyRSA.cryptData encrypts the key, and OkGo posts both with treasureID. Each response is
 * unwrapped the other way through the shared treasureDESKey and treasureData fields before errCode
 * and errMsg are read.
 */
package com.quadalor.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.Base.BaseApp;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.bean.LoginBean;
import app.quadalor.com.common.utils.show.LogUtils;
import com.quadalor.app.view.CountDownButton2;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves the back bar, the get-code button, the agreement link and the register
 * button, and picks the flow by view id. The request methods and callbacks share this activity's
 * fields, so the order of clicks decides which phone number and password get sent.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    protected LinearLayout mActivityNoticeBack;
    protected EditText mEtPhone;
    protected EditText mEtMessage;
    /**
     * Countdown button for requesting the code. It is started when a validate request goes out and
     * stopped when the number is rejected or when the server reports a failure, which lets the
     * user ask again.
     */
    protected CountDownButton2 mGetMesage;
    protected EditText mEtLoginPass;
    protected EditText mEtLoginPassVar;
    protected TextView mUserAgreement;
    protected Button mBtnRegister;
    protected LinearLayout mActivityRegister;
    /**
     * Starting state given to the agreement checkbox in initView. The checkbox listener's
     * parameter has the same name and shadows this field, so the field keeps its starting value.
     */
    private boolean isChecked = true;
    protected CheckBox mCheckbox;

    /**
     * Plain JSON body of the latest validate, SMS or login request before encryption. onClick,
     * GoHttp and getOkhttp each overwrite it just before encoding it, while the register branch
     * builds its own local ss instead.
     */
    private String ss;
    /**
     * Encrypted payload from the most recent response envelope. Every onSuccess callback writes it
     * and then decodes it with the key recovered from treasureDESKey.
     */
    private String treasureData;
    /**
     * Encrypted key from the most recent response envelope, which MyRSA.decryptData turns back
     * into the key for treasureData.
     */
    private String treasureDESKey;
    /**
     * Phone number trimmed from the input when a get-code click passed the format check. The
     * register, SMS and login requests all send this saved value, not whatever the phone field
     * holds at the time of those requests.
     */
    private String mPhone;
    private String mMessage;
    /**
     * Password taken on the register click; getOkhttp sends it again as the login password once
     * registration succeeds.
     */
    private String mLoginPass;
    /**
     * Confirmation entry; registration goes ahead only when it equals mLoginPass exactly after
     * trimming.
     */
    private String mLoginVar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView runs, because its findViewById calls look up
        // views in this layout.
        super.setContentView(R.layout.activity_register);
        // Locks the screen to portrait before the views are bound.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
    }

    @Override
    public void onClick(View view) {
        // Only the four views given this listener in initView reach here, and each id leads to one
        // branch.
        if (view.getId() == R.id.activity_notice_back) {
            finish();
        } else if (view.getId() == R.id.get_mesage) {
            // Saving the number in the field is what lets GoHttp, the register body and the login
            // body reuse it later without reading the input again.
            mPhone = mEtPhone.getText().toString().trim();

            // Accepts eleven characters: a 1, one character from the bracket class, then nine
            // digits. For example 13812345678 matches, while 12812345678 fails on its second digit
            // and a ten-digit entry fails on length.
            String regExp = "^1[3|4|5|7|8][0-9]{9}$";
            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(mPhone);
            // With both ^ and $ anchors, find() only succeeds when the whole input matches. On a
            // rejection the countdown is stopped so the button can be pressed again.
            if (!m.find()){
                Toast.makeText(this, "请检查手机号是否正确", Toast.LENGTH_SHORT).show();
                mGetMesage.onStop();
            }else {
                // The countdown starts before the request is sent. Only the failure branches of
                // the callback stop it, and onError below only logs, so a network failure leaves
                // it running.
                mGetMesage.onStart();
                HashMap<String, String> paramsValue = new HashMap<>();
                paramsValue.put("X-Requested-With", "XMLHttpRequest");
                //第一步生成秘钥
                String key = ThreeDes.generatorSecretKey();
                LogUtils.i("第一步生成key", key);
                //第二步拼接json
                JSONObject jsonObject = new JSONObject();
                // Body for the validate call: the saved phone under data and verifyType 1.
                try {
                    jsonObject.put("data", mPhone);
                    jsonObject.put("verifyType", 1);
                    ss = jsonObject.toString();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                LogUtils.i("第二步拼接json", ss);
                //第三步把key进行RSA加密
                String cryptData = MyRSA.cryptData(key);
                LogUtils.i("把key进行RSA加密", cryptData);

                //第四步把key和json进行3des加密
                try {
                    ThreeDes.encode(ss, key);
                    LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                //三部分封装
                JSONObject json = new JSONObject();
                //传参
                try {
                    // Envelope posted to the server: the fixed treasureID, the body encrypted with
                    // the fresh key, and that key encrypted by MyRSA so the server can recover it.
                    json.put("treasureID", 402216352l);
                    json.put("treasureData", ThreeDes.encode(ss, key));
                    json.put("treasureDESKey", cryptData);
                    LogUtils.i("!!!!!!!!", String.valueOf(json));
                    String url = "http://www.p2p-service.example/p2p/app/user/validate";
                    ((PostRequest) OkGo.post(url)
                            .headers("application/json;charset=utf-8", "Content-Type")
                            .upJson(json))
                            .execute(new StringCallback() {
                                // Holds the last two characters of the decrypted errCode, which
                                // pick the success or failure branch below.
                                private String errCode;

                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtils.i("解析成功s", s.toString());
                                    s.toString();
                                    //拿到服务器返回json
                                    try {
                                        // The raw response is itself an envelope, so only its two
                                        // encrypted fields are read here. The plain result appears
                                        // only after the decrypt step below.
                                        JSONObject jsonObj = new JSONObject(s);
                                        treasureDESKey = jsonObj.getString("treasureDESKey");
                                        treasureData = jsonObj.getString("treasureData");
                                        LogUtils.i("treasureDESKey", treasureDESKey + "");
                                        LogUtils.i("treasureData", treasureData + "");
                                    } catch (JSONException e) {
                                        LogUtils.i("这是哪里", "错啦");
                                        e.printStackTrace();
                                    }
                                    //拿到key，RSA解密
                                    String twoKey = MyRSA.decryptData(treasureDESKey);
                                    // The key has to be recovered with MyRSA.decryptData before
                                    // ThreeDes.decode can open the payload. From here on, any
                                    // exception, including a missing errCode or errMsg that makes
                                    // getString throw, goes to the catch below, which only prints
                                    // the trace.
                                    try {
                                        //把treasureData string进行解密
                                        String result = ThreeDes.decode(treasureData, twoKey);
                                        LogUtils.e("kokoko<<<<<<<<<<<<<<<", ThreeDes.decode(treasureData, twoKey));
                                        JSONObject jsonObject = new JSONObject(result);
                                        String Code = jsonObject.getString("errCode");
                                        String errinfon = jsonObject.getString("errMsg");
                                        // Only the last two characters of the code are compared.
                                        // For example, 000088 becomes 88 after taking the last two
                                        // characters. A code shorter than two characters makes
                                        // substring throw, which is handled by the catch below.
                                        if (Code != null) {
                                            //截取code后两位，判断是否成功
                                            errCode = Code.substring(Code.length() - 2);
                                            LogUtils.i("!@#$%^&*()", errCode);
                                            // 88 is the only suffix treated as success. Even then,
                                            // an errMsg equal to 手机号码已存在 (the phone number already
                                            // exists) just stops the countdown with no message.
                                            // Any other success shows a toast and calls GoHttp,
                                            // which requests the SMS for the same saved number.
                                            if (errCode.equals("88")) {
                                                if (errinfon.equals("手机号码已存在")){
                                                    mGetMesage.onStop();
                                                }else {
                                                    Toast.makeText(RegisterActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                                                    GoHttp();
                                                }
                                            } else {
                                                //弹吐司不成功 原因判断
                                                Toast.makeText(RegisterActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                                // Any other suffix shows the server's errMsg and
                                                // frees the countdown.
                                                mGetMesage.onStop();
                                            }
                                        } else {
                                            //弹吐司不成功 原因判断
                                            Toast.makeText(RegisterActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                            mGetMesage.onStop();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void parseError(Call call, Exception e) {
                                    // Parse failures of the validate response are logged only, so
                                    // the countdown keeps running.
                                    LogUtils.i("解析失败parseError", e.toString());
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    LogUtils.i("解析失败onError", String.valueOf(e));
                                    LogUtils.i("解析失败onError2", String.valueOf(response));
                                }

                            });

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else if (view.getId() == R.id.userAgreement) {
            // Opens the user agreement screen; nothing on this screen is changed.
            startActivity(new Intent(this,UserAgreementActivity.class));
        } else if (view.getId() == R.id.btn_register) {
            // The code and both passwords are read fresh at each click. The phone number is not
            // read again here and comes from the last successful get-code click.
            mMessage = mEtMessage.getText().toString().trim();
            mLoginPass = mEtLoginPass.getText().toString().trim();
            mLoginVar = mEtLoginPassVar.getText().toString().trim();
            //校验验证码
            if (TextUtils.isEmpty(mMessage)) {
                Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            } else if (mMessage.length() != 6){
                Toast.makeText(this, "验证码不正确", Toast.LENGTH_SHORT).show();
            } else {
                //验证表达式
                String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";
                //校验密码的长度是否规范
                if (mLoginPass.length() < 6 || mLoginPass.length() > 18){
                    // Length is tested first so that an entry of the wrong length gets the length
                    // message. The regex then allows only 6 to 18 letters or digits, and its two
                    // lookaheads reject entries made only of digits or only of letters. For
                    // example, abc123 passes, 123456 and abcdef fail the regex, and a 5-character
                    // entry never reaches it.
                    Toast.makeText(this,"密码长度应为6-18位",Toast.LENGTH_SHORT).show();
                }else if (!mLoginPass.matches(regex)){
                    Toast.makeText(RegisterActivity.this,"密码输入不规范",Toast.LENGTH_SHORT).show();
                } else if (mLoginVar.equals(mLoginPass)){//判断两次密码是否一致
                    // The register button is disabled and restyled while the request runs. The
                    // response branches and onError both re-enable it and restore btn_shape.
                    mBtnRegister.setClickable(false);
                    mBtnRegister.setBackgroundResource(R.drawable.btn_shape_ischeck);
                    //第一步生成秘钥
                    String key = ThreeDes.generatorSecretKey();
                    // The register body that follows is built by string joining into a local ss
                    // that shadows the field. It holds userPhone from the saved mPhone, the
                    // password, the channel from BaseApp.CHANNEL_NUMBER, and the six-character
                    // phoneCode.
                    LogUtils.i("第一步生成key", key);
                    //第二步拼接json
                    String ss = "{\"userPhone\":\"" + mPhone + "\"" + "," + "\"password\":\"" + mLoginPass + "\"" + "," + "\"channel\":\"" + BaseApp.CHANNEL_NUMBER  + "\"" + "," + "\"phoneCode\":\"" + mMessage + "\"" + "}";
                    //第三步把key进行RSA加密
                    String cryptData = MyRSA.cryptData(key);
                    LogUtils.i("把key进行RSA加密", cryptData);

                    //第四步把key和json进行3des加密
                    try {
                        ThreeDes.encode(ss, key);
                        LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    //三部分封装
                    JSONObject json = new JSONObject();
                    //传参
                    try {
                        // Same envelope as the validate request, posted to the register endpoint.
                        json.put("treasureID", 402216352l);
                        json.put("treasureData", ThreeDes.encode(ss, key));
                        json.put("treasureDESKey", cryptData);
                        LogUtils.i("!!!!!!!!", String.valueOf(json));

                        String url = "http://www.p2p-service.example/p2p/app/user/register";
                        ((PostRequest) OkGo.post(url)
                                .headers("application/json;charset=utf-8", "Content-Type")
                                .upJson(json))
                                .execute(new StringCallback() {
                                    // Suffix of the decrypted errCode for the register response,
                                    // taken the same way as in the validate callback.
                                    private String errCode;

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtils.i("解析成功s", s.toString());
                                        s.toString();
                                        //拿到服务器返回json
                                        try {
                                            // The outer envelope is parsed here, and the decrypt
                                            // steps below follow the same order as in the validate
                                            // callback.
                                            JSONObject jsonObj = new JSONObject(s);
                                            treasureDESKey = jsonObj.getString("treasureDESKey");
                                            treasureData = jsonObj.getString("treasureData");
                                            LogUtils.i("treasureDESKey", treasureDESKey + "");
                                            LogUtils.i("treasureData", treasureData + "");
                                        } catch (JSONException e) {
                                            LogUtils.i("这是哪里", "错啦");
                                            e.printStackTrace();
                                        }
                                        //拿到key，RSA解密
                                        String twoKey = MyRSA.decryptData(treasureDESKey);
                                        try {
                                            //把treasureData string进行解密
                                            String result = ThreeDes.decode(treasureData, twoKey);
                                            LogUtils.e("kokoko<<<<<<<<<<<<<<<", ThreeDes.decode(treasureData, twoKey));
                                            JSONObject jsonObject = new JSONObject(result);
                                            String Code = jsonObject.getString("errCode");
                                            String errinfon = jsonObject.getString("errMsg");
                                            if (Code != null) {
                                                //截取code后两位，判断是否成功
                                                errCode = Code.substring(Code.length() - 2);
                                                LogUtils.i("!@#$%^&*()", errCode);

                                                // On success the button is restored, and getOkhttp
                                                // starts a login with the saved phone and password.
                                                // finish() is then called without waiting for the
                                                // login response, and that callback later uses this
                                                // activity as its context.
                                                if (errCode.equals("88")) {
                                                    //跳转登录
                                                    Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                                                    mBtnRegister.setClickable(true);
                                                    mBtnRegister.setBackgroundResource(R.drawable.btn_shape);
                                                    getOkhttp();
                                                    finish();
                                                } else {
                                                    //弹吐司，失败原因
                                                    Toast.makeText(RegisterActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                                    // On failure the server's errMsg is shown, and the
                                                    // button is made clickable again so the user can
                                                    // correct the entry and retry.
                                                    mBtnRegister.setClickable(true);
                                                    mBtnRegister.setBackgroundResource(R.drawable.btn_shape);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void parseError(Call call, Exception e) {
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        // A network failure re-enables the register button and
                                        // restores its normal style, without showing a message.
                                        mBtnRegister.setClickable(true);
                                        mBtnRegister.setBackgroundResource(R.drawable.btn_shape);
                                    }

                                });

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } else {
                    Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Called only from the validate callback after a result ending in 88. Posts the saved phone
     * with sendType register_valicode to the registerCode endpoint in the same envelope. A result
     * without the 88 suffix shows errMsg and stops the countdown.
     */
    private void GoHttp() {
        //第一步生成秘钥
        String key = ThreeDes.generatorSecretKey();
        LogUtils.i("第一步生成key", key);
        //第二步拼接json
        JSONObject jsonObject = new JSONObject();
        try {
            // The same saved number that passed validation is sent, so the SMS goes to the number
            // the server has just checked.
            jsonObject.put("userPhone", mPhone);
            jsonObject.put("sendType", "register_valicode");
            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("第二步拼接json", ss);
        //第三步把key进行RSA加密
        String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);
        //第四步把key和json进行3des加密
        try {
            ThreeDes.encode(ss, key);
            LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        //三部分封装
        JSONObject json = new JSONObject();
        //传参
        try {
            // Envelope fields match the other requests: fixed treasureID, encrypted body and
            // RSA-encrypted key.
            json.put("treasureID", 402216352l);
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);
            LogUtils.i("!!!!!!!!", String.valueOf(json));
            String url = "http://www.p2p-service.example/p2p/app/user/registerCode";
            ((PostRequest) OkGo.post(url)
                    .headers("application/json;charset=utf-8", "Content-Type")
                    .upJson(json))
                    .execute(new StringCallback() {

                        private String errCode;

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.i("解析成功s", s.toString());
                            s.toString();
                            //拿到服务器返回json
                            try {
                                JSONObject jsonObj = new JSONObject(s);
                                treasureDESKey = jsonObj.getString("treasureDESKey");
                                treasureData = jsonObj.getString("treasureData");
                                LogUtils.i("treasureDESKey", treasureDESKey + "");
                                LogUtils.i("treasureData", treasureData + "");

                            } catch (JSONException e) {
                                LogUtils.i("这是哪里", "错啦");
                                e.printStackTrace();
                            }
                            //拿到key，RSA解密
                            String twoKey = MyRSA.decryptData(treasureDESKey);
                            try {
                                //把treasureData string进行解密
                                String result = ThreeDes.decode(treasureData, twoKey);
                                // Decrypts with the key recovered just above, then reads errCode
                                // and errMsg from the plain JSON.
                                LogUtils.e("kokoko@@@@@@!!!!!", result);
                                JSONObject jsonObject = new JSONObject(result);
                                String Code = jsonObject.getString("errCode");
                                String errinfon = jsonObject.getString("errMsg");
                                if (Code != null) {
                                    //截取code后两位，判断是否成功
                                    errCode = Code.substring(Code.length() - 2);
                                    LogUtils.i("!@#$%^&*()", errCode);
                                    // Unlike the validate callback, this one only shows a toast on
                                    // success and leaves the countdown running until it ends by
                                    // itself.
                                    if (!errCode.equals("88")) {
                                        Toast.makeText(RegisterActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                        mGetMesage.onStop();
                                    } else {
                                        Toast.makeText(RegisterActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();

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
                            // Network failures of the SMS request are logged only; the countdown
                            // is not stopped here.
                            LogUtils.i("解析失败onError", String.valueOf(e));
                            LogUtils.i("解析失败onError2", String.valueOf(response));
                        }

                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();}
    }

    /**
     * Binds every view and makes this activity the click listener for back, get-code, agreement
     * and register. The checkbox listener then keeps the register button clickable only while the
     * agreement box is checked.
     */
    private void initView() {
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtMessage = (EditText) findViewById(R.id.et_message);
        mGetMesage = (CountDownButton2) findViewById(R.id.get_mesage);
        mGetMesage.setOnClickListener(this);
        mEtLoginPass = (EditText) findViewById(R.id.et_login_pass);
        mEtLoginPassVar = (EditText) findViewById(R.id.et_login_pass_var);
        mUserAgreement = (TextView) findViewById(R.id.userAgreement);
        mUserAgreement.setOnClickListener(this);
        mBtnRegister = (Button) findViewById(R.id.btn_register);
        mBtnRegister.setOnClickListener(this);
        mCheckbox = (CheckBox) findViewById(R.id.checkbox);
        mActivityRegister = (LinearLayout) findViewById(R.id.activity_register);
        // Unchecking the box makes the register button unclickable, so onClick does not receive
        // btn_register clicks until the box is checked again.
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBtnRegister.setClickable(true);
                } else {
                    mBtnRegister.setClickable(false);
                }
            }
        });
        // This is set after the listener is attached so that, if it changes the state, the
        // listener also updates the register button.
        mCheckbox.setChecked(isChecked);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so that each visible period of this screen is
        // reported to the analytics SDK.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * Logs in right after a successful registration. It sends the saved phone as userName and the
     * password from the register click, in the same envelope. On success it stores the login data
     * and opens gesture creation.
     */
    private void getOkhttp() {
        //第一步生成秘钥
        String key = ThreeDes.generatorSecretKey();
        LogUtils.i("第一步生成key", key);
        //第二步拼接json
        JSONObject jsonObject = new JSONObject();
        // Login body: the phone under userName and the password; it is written to the shared ss
        // field before encoding.
        try {
            jsonObject.put("userName", mPhone);
            jsonObject.put("password", mLoginPass);
            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //第三步把key进行RSA加密
        String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);

        //第四步把key和json进行3des加密
        try {
            ThreeDes.encode(ss, key);
            LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //三部分封装
        JSONObject json = new JSONObject();
        //传参
        try {
            // Same envelope as the other requests, posted to the login endpoint.
            json.put("treasureID", 402216352l);
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);
            LogUtils.i("!!!!!!!!", String.valueOf(json));
            String url = "http://www.p2p-service.example/p2p/app/user/login";
            ((PostRequest) OkGo.post(url)
                    .headers("application/json;charset=utf-8", "Content-Type")
                    .upJson(json))
                    .execute((new StringCallback() {
                                private Long userId;
                                private String errCode;

                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtils.i("解析成功s", s.toString());
                                    s.toString();
                                    //拿到服务器返回json
                                    try {
                                        JSONObject jsonObj = new JSONObject(s);
                                        treasureDESKey = jsonObj.getString("treasureDESKey");
                                        treasureData = jsonObj.getString("treasureData");
                                        LogUtils.i("treasureDESKey", treasureDESKey + "");
                                        LogUtils.i("treasureData", treasureData + "");

                                    } catch (JSONException e) {
                                        LogUtils.i("这是哪里", "错啦");
                                        e.printStackTrace();
                                    }
                                    //拿到key，RSA解密
                                    String twoKey = MyRSA.decryptData(treasureDESKey);
                                    try {
                                        //把treasureData string进行解密
                                        String result = ThreeDes.decode(treasureData, twoKey);
                                        LogUtils.e("LOGIN<<<<<<<<<<<<<<<", result);
                                        JSONObject jsonObject = new JSONObject(result);
                                        String Code = jsonObject.getString("errCode");
                                        String errinfon = jsonObject.getString("errMsg");
                                        if (Code != null) {
                                            //截取code后两位，判断是否成功
                                            errCode = Code.substring(Code.length() - 2);
                                            LogUtils.i("!@#$%^&*()", errCode);

                                            // A suffix other than 88 is logged and shown as a
                                            // toast, and the user stays on this screen.
                                            if (!errCode.equals("88")) {
                                                LogUtils.e("登录失败", errinfon);
                                                //如果服务器返回错误信息结果提示用户
                                                Toast.makeText(RegisterActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                            } else {
                                                //登录后返回用户信息数据
                                                Gson gson = new Gson();
                                                // The whole decrypted JSON is parsed again into
                                                // LoginBean, and its getResult() supplies the
                                                // real-name status, the phone and the user id.
                                                LoginBean login = gson.fromJson(result, LoginBean.class);
                                                boolean isRealName;
                                                // Any status other than 0 counts as real-name
                                                // verified; for example, 1 or 2 gives true and 0
                                                // gives false.
                                                if(login.getResult().getUserRealStatus() == 0){
                                                    isRealName = false;
                                                }else {
                                                    isRealName = true;
                                                }
                                                LogUtils.e("isRealName=true", isRealName+"");
                                                String userPhone = login.getResult().getUserPhone();
                                                // Each value goes to its own preferences file, and
                                                // commit() writes it before the next step. The phone
                                                // is stored in login_phone, a true is_finish_login
                                                // flag in exit_login, and the user id in user_id.
                                                getSharedPreferences("login_phone", MODE_PRIVATE)
                                                        .edit()
                                                        .putString("key_login_phone", userPhone)
                                                        .commit();
                                                getSharedPreferences("exit_login",MODE_PRIVATE).edit().putBoolean("is_finish_login",true).commit();
                                                getSharedPreferences("user_id", MODE_PRIVATE)
                                                        .edit()
                                                        .putLong("key_user_id", login.getResult().getUserId())
                                                        .commit();
                                                Toast.makeText(RegisterActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                                                //跳转到点击按钮开启手势锁
                                                Intent intent = new Intent(getBaseContext(), CreateGestureActivity.class);
                                                // loginCount/login is stored as 2, and
                                                // CreateGestureActivity is started with the extras
                                                // flg set to x and gesture set to 2. This activity
                                                // then finishes, so pressing back does not return to
                                                // registration.
                                                String bb = "x";
                                                getSharedPreferences("loginCount",MODE_PRIVATE).edit().putInt("login",2).commit();
                                                intent.putExtra("flg",bb);
                                                intent.putExtra("gesture",2);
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
                                    // Parse failures of the login response show the exception
                                    // message as a toast as well as logging it.
                                    Toast.makeText(RegisterActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    LogUtils.i("解析失败parseError", e.toString());
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    // Network failures of the login show the exception message
                                    // too, which differs from the SMS request, where network
                                    // failures are only logged.
                                    Toast.makeText(RegisterActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    LogUtils.i("解析失败onError", e.toString());
                                }

                            }
                    ));
        } catch (
                Exception e) {
            // Failures while building or sending the login envelope are printed and nothing is
            // shown to the user.
            e.printStackTrace();
        }
    }
}

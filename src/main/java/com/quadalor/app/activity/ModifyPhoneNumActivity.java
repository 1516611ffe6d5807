/*
 * Lets the user replace the account's phone number through encrypted requests and, once the change
 * succeeds, wipes stored login data and moves on to a web page named in the reply.
 * getVerificationcode checks the number, starts mGetMsgCode and posts the number with the stored
 * user id. Only if that reply's code ends in 88 and its message is not the already-exists text
 * does GoHttp post a second request asking for a code. toCommit checks the number and a
 * six-character code and posts both. Every request wraps its JSON the same way, and every reply is
 * unwrapped in reverse into the shared treasureDESKey and treasureData fields; GoHttp reads mPhone
 * and rewrites ss as getVerificationcode left them, so it must run after that method.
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
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.ui.activity.MainActivity;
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
 * All three clickable views report to this activity's onClick, which dispatches on the view id.
 */
public class ModifyPhoneNumActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText mPhoneNum;
    private LinearLayout mBack;
    private CountDownButton2 mGetMsgCode;
    private EditText mMsgCode;
    private Button mCommitBtn;
    /**
     * Trimmed number from the latest check in getVerificationcode or toCommit; GoHttp sends
     * whatever is stored here.
     */
    private String mPhone;
    private String mMessage;
    /**
     * Read once in initView; when user_id holds no key_user_id it is 0, and that 0 is still sent.
     */
    private Long userId;
    /**
     * Plain JSON payload built by getVerificationcode and GoHttp; toCommit builds its own local
     * copy and leaves this one alone.
     */
    private String ss;
    /**
     * Encoded key and data from the most recent reply of any request; every success callback
     * overwrites them, and a reply missing them leaves earlier values in place.
     */
    private String treasureDESKey;
    private String treasureData;
    /**
     * Opened in initView and all edited by toCommit after a successful change.
     */
    private SharedPreferences spLoginPhone;
    private SharedPreferences spIsLogin;
    private SharedPreferences spPwd;
    private SharedPreferences spUserId;
    private SharedPreferences spRegistPhone;
    private SharedPreferences spBankNum;
    private SharedPreferences spBANKID;
    private SharedPreferences spUserBalance;
    private SharedPreferences spRealName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone_num);

        initView();
    }

    /**
     * Binds the views and click handling, then opens every preference file this screen later reads
     * or clears; the phone and code fields have no listeners and are read on demand.
     */
    private void initView() {
        //返回
        mBack = (LinearLayout) findViewById(R.id.iv_regist_two_back);
        mBack.setOnClickListener(this);
        //手机号
        mPhoneNum = (EditText) findViewById(R.id.modify_phonenum_num_et);
        //获取验证码
        mMsgCode = (EditText) findViewById(R.id.modify_phone_num_message_et);
        mGetMsgCode = (CountDownButton2) findViewById(R.id.modify_phonenum_get_mesage);
        mGetMsgCode.setOnClickListener(this);
        //提交
        mCommitBtn = (Button) findViewById(R.id.bt_modify_phonenum_ok);
        mCommitBtn.setOnClickListener(this);
        spUserId = getBaseContext().getSharedPreferences("user_id", MODE_PRIVATE);
        userId = spUserId.getLong("key_user_id", 0);
        spLoginPhone = getBaseContext().getSharedPreferences("login_phone", MODE_PRIVATE);
        spPwd = getSharedPreferences("is_login_pwd", MODE_PRIVATE);
        spRegistPhone = getSharedPreferences("regist_phone", MODE_PRIVATE);
        spBankNum = getSharedPreferences("band_number", MODE_PRIVATE);
        spBANKID = getSharedPreferences("bank_id", MODE_PRIVATE);
        spUserBalance = getSharedPreferences("key_user_balance", MODE_PRIVATE);
        spRealName = getSharedPreferences("real_name_identify", MODE_PRIVATE);
        // exit_login is opened through the application context while the others use this activity
        // or its base context; all are MODE_PRIVATE files of the same app.
        spIsLogin = getApplication().getSharedPreferences("exit_login", MODE_PRIVATE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_regist_two_back:
                finish();
                break;
            case R.id.modify_phonenum_get_mesage:
                getVerificationcode();
                break;
            case R.id.bt_modify_phonenum_ok:
                toCommit();
                break;
        }
    }

    //获取验证码
    private void getVerificationcode() {
        // 验证手机号码是否正确
        mPhone = mPhoneNum.getText().toString().trim();
        // The pattern requires a 1, one character from the bracketed class, then exactly nine
        // digits, eleven characters in all; for example 13812345678 passes, 12812345678 fails on
        // the second digit and 1381234567 fails on length.
        String regExp = "^1[3|4|5|7|8][0-9]{9}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(mPhone);
        // Because the pattern is anchored with ^ and $, find only succeeds when the whole trimmed
        // input matches.
        if (!m.find()) {
            Toast.makeText(ModifyPhoneNumActivity.this, "请检查手机号是否正确", Toast.LENGTH_SHORT).show();
            // On a bad number onStop is called and no request is made.
            mGetMsgCode.onStop();
        } else {
            // 倒计时
            mGetMsgCode.onStart();

            //发送验证码

            final HashMap<String, String> map = new HashMap<>();
            map.put("X-Requested-With", "XMLHttpRequest");
            // 第一步、先生成3DES的Key
            final String key = ThreeDes.generatorSecretKey();
            //第二步、拼接json串
            JSONObject jsonObject = new JSONObject();
            // userId goes in as a Long, so it is a JSON number here, while toCommit sends it
            // quoted as a string.
            try {
                jsonObject.put("userPhone", mPhone);
                jsonObject.put("userId",userId);
                ss = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.i("第二步拼接json", ss);
            //第三步、把明文key和用户输入内容进行加解密
            String cryptData = MyRSA.cryptData(key);
            LogUtils.i("把key进行RSA加密", cryptData);
            try {
                String result = ThreeDes.encode(ss, key);
                LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
            } catch (Exception e) {
                e.printStackTrace();
            }


            //第四步、封装JSon串
            JSONObject json = new JSONObject();
            try {
                // The same fixed treasureID is sent by all three requests in this class.
                json.put("treasureID", 402216352L);
                // treasureData and treasureDESKey belong together: the payload is encoded by
                // ThreeDes under key, and the same key passed through MyRSA.cryptData travels
                // beside it.
                json.put("treasureData", ThreeDes.encode(ss, key));
                json.put("treasureDESKey", cryptData);
                LogUtils.i("!!!!!!!!", String.valueOf(json));
                //第五步、发送HTTP请求
                String url = "http://www.p2p-server.example/p2p/app/user/changePhone/sendmsg";
                // The post is asynchronous, so the method returns at once and every outcome is
                // handled only in the callback below.
                OkGo.<String>post(url)
                        .headers("Content-Type", "application/json;charset=utf-8")
                        .upJson(json)
                        .execute(new StringCallback() {
                            private String errCode;

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtils.i("解析成功s", s.toString());
                                String result = s.toString();


                                try {
                                    JSONObject jsonObj = new JSONObject(s);
                                    // These writes go to the activity fields shared with the other
                                    // callbacks; if getString throws, the catch only logs and
                                    // decoding continues with whatever values were left there.
                                    treasureDESKey = jsonObj.getString("treasureDESKey");
                                    treasureData = jsonObj.getString("treasureData");
                                    LogUtils.i("treasureDESKey", "" + treasureDESKey);
                                    LogUtils.i("treasureData", "" + treasureData);
                                } catch (JSONException e) {
                                    LogUtils.i("这是哪里", "错啦");
                                    e.printStackTrace();
                                }
                                // The reply is unwrapped in the reverse order of the request:
                                // MyRSA.decryptData recovers a key from treasureDESKey, then
                                // ThreeDes.decode turns treasureData into the inner JSON.
                                String twoKey = MyRSA.decryptData(treasureDESKey);

                                try {
                                    String result2 = ThreeDes.decode(treasureData, twoKey);
                                    LogUtils.e("kokoko<<<<<<<<<<<<<<<", ThreeDes.decode(treasureData, twoKey));

                                    JSONObject jsonObject = new JSONObject(result2);
                                    // getString throws when errCode or errMsg is missing; the
                                    // catch below only logs it, so no toast is shown and onStop is
                                    // not called.
                                    String Code = jsonObject.getString("errCode");
                                    String errinfon = jsonObject.getString("errMsg");

                                    //errCode后两位88为成功,否则为失败
                                    if (Code != null) {
                                        // Only the last two characters decide success; for example
                                        // 000088 yields 88 and 000101 yields 01, while a code
                                        // shorter than two characters makes substring throw into
                                        // the catch below.
                                        errCode = Code.substring(Code.length() - 2);
                                        LogUtils.i("!@#$%^&*()", errCode);
                                        if (errCode.equals("88")) {
                                            //判断返回是否手机号已存在
                                            if(errinfon.equals("手机号码已存在")){
                                                mGetMsgCode.onStop();
                                            }else{
                                                Toast.makeText(ModifyPhoneNumActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                                                // The second request is made only from this branch,
                                                // after the first one succeeded.
                                                GoHttp();
                                            }
                                        } else {
                                            // A non-88 code shows the server's errMsg and calls
                                            // onStop.
                                            Toast.makeText(ModifyPhoneNumActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                            mGetMsgCode.onStop();
                                        }
                                    } else {
                                        Toast.makeText(ModifyPhoneNumActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                        mGetMsgCode.onStop();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            // Parse and transport failures only log here; no toast is shown and
                            // onStop is not called.
                            @Override
                            public void parseError(Call call, Exception e) {
                                LogUtils.i("解析失败parseError", e.toString());

                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                LogUtils.i("解析失败onError", e.toString());
                                LogUtils.i("解析失败onError2", String.valueOf(response));
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    //提交修改手机号
    private void toCommit() {
        //判断手机号是否正确
        mPhone = mPhoneNum.getText().toString().trim();
        // Same check as in getVerificationcode, but a failure here only shows the toast and leaves
        // the button alone.
        String regExp = "^1[3|4|5|7|8][0-9]{9}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(mPhone);
        if (!m.find()) {
            Toast.makeText(ModifyPhoneNumActivity.this, "请检查手机号是否正确", Toast.LENGTH_SHORT).show();
        } else {
            //获取到手机验证码
            mMessage = mMsgCode.getText().toString().trim();
            if (TextUtils.isEmpty(mMessage)) {
                Toast.makeText(ModifyPhoneNumActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            } else if (mMessage.length() != 6) {
                Toast.makeText(ModifyPhoneNumActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
            } else {
                //第一步、先生成3DES的Key
                final String key = ThreeDes.generatorSecretKey();
                //第二步、拼接json串
                String ss = "{\"userPhone\":\"" + mPhone + "\",\"userId\":\"" + userId + "\"," + "\"phoneCode\":\"" + mMessage + "\"}";
                // The payload above is built by string concatenation into a local ss that shadows
                // the field; it quotes userId and adds the entered code as phoneCode.
                LogUtils.i("第二步拼接json", ss);
                //第三步、把明文key和用户输入内容进行加解密
                String cryptData = MyRSA.cryptData(key);
                LogUtils.i("把key进行RSA加密", cryptData);
                try {
                    String result = ThreeDes.encode(ss, key);
                    LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //第四步、封装JSon串
                JSONObject json = new JSONObject();
                try {
                    json.put("treasureID", 402216352L);
                    // Wrapped exactly as in getVerificationcode: a fresh key, the ThreeDes-encoded
                    // payload and the MyRSA form of the key.
                    json.put("treasureData", ThreeDes.encode(ss, key));
                    json.put("treasureDESKey", cryptData);
                    LogUtils.i("!!!!!!!!", String.valueOf(json));
                    //第五步、发送HTTP请求
                    String urll = "http://www.p2p-server.example/p2p/app/user/changePhone/change";
                    // Asynchronous like the other requests; the success path runs only inside
                    // onSuccess.
                    OkGo.<String>post(urll)
                            .headers("Content-Type", "application/json;charset=utf-8")
                            .upJson(json)
                            .execute(new StringCallback() {
                                private String errCode;

                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtils.i("解析成功s", s.toString());
                                    String result = s.toString();

                                    try {
                                        JSONObject jsonObj = new JSONObject(s);
                                        // Overwrites the same shared fields as the send-code
                                        // callbacks, with the same logging-only handling when they
                                        // are missing.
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
                                        String result2 = ThreeDes.decode(treasureData, twoKey);
                                        LogUtils.e("kokoko<<<<<<<<<<<<<<<", ThreeDes.decode(treasureData, twoKey));
                                        JSONObject jsonObject = new JSONObject(result2);
                                        String Code = jsonObject.getString("errCode");
                                        String errinfon = jsonObject.getString("errMsg");
                                        //errCode后两位88为成功,否则为失败
                                        if (Code != null) {
                                            // Same rule as for the send-code reply: success means
                                            // the code ends in 88.
                                            errCode = Code.substring(Code.length() - 2);
                                            LogUtils.i("!@#$%^&*()", errCode);
                                            if (errCode.equals("88")) {
                                                Toast.makeText(ModifyPhoneNumActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                                //清除本地登录数据
                                                spIsLogin.edit().putBoolean("is_finish_login", false).commit();
                                                spLoginPhone.edit().putString("key_login_phone", mPhone).commit();
                                                spLoginPhone.edit().clear().commit();
                                                // Together these clears empty every preference file
                                                // opened in initView except exit_login.
                                                spPwd.edit().clear().commit();
                                                spUserId.edit().clear().commit();
                                                spRegistPhone.edit().clear().commit();
                                                spBankNum.edit().clear().commit();
                                                spBANKID.edit().clear().commit();
                                                spUserBalance.edit().clear().commit();
                                                spRealName.edit().clear().commit();
                                                // MainActivity is started before the reply's result
                                                // is read; if reading result or url throws, the
                                                // catch below only logs, leaving the preferences
                                                // cleared, MainActivity started and this screen
                                                // still open.
                                                Intent intent = new Intent(ModifyPhoneNumActivity.this, MainActivity.class);
                                                startActivity(intent);
                                                //跳转到返回的网页地址
                                                String ht = jsonObject.getString("result");
                                                JSONObject jsonObject1 = new JSONObject(ht);
                                                String ll = jsonObject1.getString("url");
                                                // The url is passed under the extra key intent1, the
                                                // key the web-view activity reads in its onCreate.
                                                Intent intent1 = new Intent(getBaseContext(), ModifySinaPhoneNumActivity.class);
                                                intent1.putExtra("intent1", ll);
                                                startActivity(intent1);
                                                // finishAffinity finishes this activity and those
                                                // below it in the task that share its affinity, so
                                                // the screens from before the change are closed; the
                                                // finish call after it targets this same activity.
                                                finishAffinity();
                                                finish();


                                            } else {
                                                // On failure the server's errMsg is shown and no
                                                // stored data is touched.
                                                Toast.makeText(ModifyPhoneNumActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                            }
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                // Both failure hooks only log; the user gets no message.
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
    }

    //调用获取验证码的接口
    private void GoHttp() {
        //第一步、先生成3DES的Key
        String key = ThreeDes.generatorSecretKey();
        //第二步、拼接json串
        JSONObject jsonObject = new JSONObject();
        // Sends only the number left in mPhone by getVerificationcode plus a fixed sendType,
        // without userId.
        try {
            jsonObject.put("userPhone", mPhone);
            jsonObject.put("sendType", "register_valicode");
            // Overwrites the field ss that getVerificationcode wrote for its own request.
            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("第二步拼接json", ss);
        //第三步、把明文key和用户输入内容进行加解密
        String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);
        try {
            String result = ThreeDes.encode(ss, key);
            LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //第四步、封装JSon串
        JSONObject json = new JSONObject();
        try {
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);
            LogUtils.i("!!!!!!!!", String.valueOf(json));
            //第五步、发送HTTP请求
            String url = "http://www.p2p-server.example/p2p/app/user/registerCode";
            // Same wrapping and asynchronous post as the other two requests; the reply is handled
            // only in the callback.
            OkGo.<String>post(url)
                    .headers("Content-Type", "application/json;charset=utf-8")
                    .upJson(json)
                    .execute(new StringCallback() {
                        private String errCode;

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.i("解析成功s", s.toString());
                            String result = s.toString();
                            try {
                                JSONObject jsonObj = new JSONObject(s);
                                // Shared fields again, overwritten by this reply.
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
                                String result2 = ThreeDes.decode(treasureData, twoKey);
                                LogUtils.e("kokoko@@@@@@!!!!!", result2);
                                JSONObject jsonObject = new JSONObject(result2);
                                String Code = jsonObject.getString("errCode");
                                String errinfon = jsonObject.getString("errMsg");
                                //errCode后两位88为成功,否则为失败
                                if (Code != null) {
                                    // Success is again an errCode ending in 88; nothing here calls
                                    // onStop, so a failure only shows errMsg.
                                    errCode = Code.substring(Code.length() - 2);
                                    LogUtils.i("!@#$%^&*()", errCode);
                                    if (errCode.equals("88")) {
                                        // This repeats the toast text already shown just before
                                        // GoHttp was called.
                                        Toast.makeText(ModifyPhoneNumActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(ModifyPhoneNumActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                    }
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void parseError(Call call, Exception e) {
                            // Failures of this second request are logged only.
                            LogUtils.i("解析失败parseError", e.toString());

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            LogUtils.i("解析失败onError", e.toString());
                            LogUtils.i("解析失败onError2", String.valueOf(response));
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

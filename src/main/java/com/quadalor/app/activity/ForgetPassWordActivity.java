/*
 * Runs the forgot-password screen, which sends two requests: one asks the server to send a
 * verification code to the entered phone number, and one submits that code with a new password.
 * Both requests build a JSON payload, make a fresh key with ThreeDes.generatorSecretKey, encrypt
 * the payload with that key and the key with MyRSA, and post the resulting envelope. Both replies
 * are read the same way: unwrap the envelope, decode the inner JSON and treat an errCode ending in
 * "88" as success. The phone number is stored by the code request and then reused by the password
 * request.
 */
package com.quadalor.app.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Handles the taps on the back area, the get-code button and the confirm button itself, so one
 * onClick switches on the view id.
 */
public class ForgetPassWordActivity extends AppCompatActivity implements View.OnClickListener {

    protected LinearLayout mIvRegistTwoBack;
    protected EditText mFgEtPhone;
    protected EditText mFgEtMessage;
    protected CountDownButton2 mFgTvGetmessage;
    protected EditText mFgEtNewpassword;
    protected Button mFgBtnSureAlter;
    /**
     * Set from the phone field when the get-code button is tapped, then sent by getOkkHttp, so the
     * reset request uses the number that was last checked.
     */
    private String mPhone;
    private String mVerfy;
    private String sb="";
    private String mNewPass;
    private String mRePass;
    /**
     * Holds the JSON text of the code request, e.g. {"userPhone":"13800000000"}, between building
     * it and encrypting it.
     */
    private String ss;
    protected LinearLayout mActivityForgetPassWord;
    protected TextView mText;
    /**
     * Both fields are written by whichever response callback ran last and are shared by the two
     * requests.
     */
    private String treasureDESKey;
    private String treasureData;
    protected EditText mFgEtRepassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_forget_pass_word);
        //设置屏幕旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must run after setContentView, because findViewById in initView looks views up in that
        // layout.
        initView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_regist_two_back) { //返回
            finish();
        } else if (view.getId() == R.id.fg_tv_getmessage) {
            //发送验证码
            mPhone = mFgEtPhone.getText().toString().trim();
            // Only the length is checked: any 11 characters pass, and anything else stops the
            // countdown and sends nothing.
            if (mPhone.length() != 11) {
                Toast.makeText(ForgetPassWordActivity.this, "手机号码不规范", Toast.LENGTH_SHORT).show();
                mFgTvGetmessage.onStop();
            } else {
                // Starts the button's countdown before the request is sent, so it runs whether or
                // not the server succeeds.
                mFgTvGetmessage.onStart();
                //调忘记密码接口

                //发送验证码
                //1.生成KEY
                String key = ThreeDes.generatorSecretKey();
                //2.拼接手机号的json
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userPhone",mPhone);
                    ss = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                LogUtils.i("第二步拼接json",ss);
                //3.把KEY进行RSA加密为treasureDESKey
                String cryptData = MyRSA.cryptData(key);
                LogUtils.i("把key进行RSA加密",cryptData);
                //4.把key和JSON进行3des加密为treasureData
                try {
                    ThreeDes.encode(ss,key);
                    LogUtils.i("第三步把key和json进行3des加密",ThreeDes.encode(ss,key));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Builds the envelope the server reads, with three members: a fixed treasureID,
                // the encrypted payload and the encrypted key.
                JSONObject json = new JSONObject();
                try {
                    json.put("treasureID",402216352L);
                    json.put("treasureData", ThreeDes.encode(ss,key));
                    json.put("treasureDESKey", cryptData);
                    LogUtils.i("!!!!!!!!",String.valueOf(json));
                    String url =  "http://api.lendingapp.example/p2p/app/user/forget/check";
                    OkGo.<String>post(url).headers("application/json;charset=utf-8",
                            "Content-Type").upJson(json).execute(new StringCallback() {
                                // Holds the last two characters of the reply's errCode, the only
                                // part the success check looks at.
                                private String errCode;
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtils.i("解析成功s", s.toString());
                                    //拿到treasureDESKey treasureData
                                    s.toString();
                                    try {
                                        // The reply uses the same envelope shape as the request.
                                        // If parsing fails, the two fields keep their values from
                                        // any earlier reply and decoding goes on with them.
                                        JSONObject jsonObj = new JSONObject(s);
                                        treasureDESKey = jsonObj.getString("treasureDESKey");
                                        treasureData = jsonObj.getString("treasureData");
                                        LogUtils.i("treasureDESKey",""+treasureDESKey);
                                        LogUtils.i("treasureData",""+treasureData);

                                    } catch (JSONException e) {
                                        LogUtils.i("这是哪里","错啦");
                                        e.printStackTrace();
        }
                                    //RSA解密得到密钥
                                    String twoKey = MyRSA.decryptData(treasureDESKey);
                                    //3DES解密得到data
                                    try {
                                        // Decodes the reply payload using the key recovered by
                                        // MyRSA.decryptData. Any failure from here to the toast is
                                        // caught below, and the user sees nothing.
                                        String result = ThreeDes.decode(treasureData, twoKey);
                                        LogUtils.e("LOGIN<<<<<<<<<<<<<<<", result);
                                        //得到JSONObject，判断是ErrCode出错还是其他
                                        JSONObject jsonObject = new JSONObject(result);
                                        String Code = jsonObject.getString("errCode");//取后面两位
                                        //errMsg消息
                                        String errinfon = jsonObject.getString("errMsg");
                                        if (Code != null) {
                                            // Keeps only the last two characters, so for example
                                            // an errCode of "1088" becomes "88", which counts as
                                            // success. A one-character code makes substring throw,
                                            // and that exception is caught below.
                                            errCode = Code.substring(Code.length() - 2);
                                            LogUtils.i("errCode",errCode);
                                            //结果显示
                                            if (!errCode.equals("88")) {
                                                // On failure, the server's errMsg text is shown as
                                                // it stands.
                                                LogUtils.e("登录失败", errinfon);
                                                Toast.makeText(ForgetPassWordActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(ForgetPassWordActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    }


                                // Only logged, with no toast, so a reply that cannot be parsed
                                // leaves the screen unchanged apart from the countdown.
                                @Override
                                public void parseError(Call call, Exception e) {
                                    //服务器解析错误
                                    LogUtils.i("解析失败parseError", e.toString());

                                }
                                // Network or HTTP errors are only logged as well.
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
        } else if (view.getId() == R.id.fg_btn_sure_alter) {
            //确定
            mVerfy = mFgEtMessage.getText().toString().trim();
            mNewPass = mFgEtNewpassword.getText().toString().trim();
            // The two lookaheads reject strings made only of digits or only of letters. With the
            // length rule, "abc123" passes, while "123456", "abcdef" and "abc_12" fail.
            String regex2 = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";
            // The length is tested first so that a wrong length gets its own message before the
            // pattern is tried.
            if (mNewPass.length() >= 6 && mNewPass.length() <= 18) {
                if (!mNewPass.matches(regex2)) {
                    Toast.makeText(ForgetPassWordActivity.this, "密码输入不规范", Toast.LENGTH_SHORT).show();
                } else {
                    mRePass = mFgEtRepassword.getText().toString().trim();
                    // The repeat field is read only after the new password has passed both checks.
                    if (mNewPass.equals(mRePass)) {
                        // The verification code itself is not checked here; it is sent to the
                        // server as typed, even if empty.
                        getOkkHttp();


                        //修改密码的接口
                    } else {
                        Toast.makeText(ForgetPassWordActivity.this, "两次密码输入不一样", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(ForgetPassWordActivity.this, "密码长度应为6-18位", Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * Sends the password change, wrapping the payload the same way as the code request but in a
     * separate key and envelope. On success it closes the screen.
     */
    private void getOkkHttp() {

        //修改密码的接口
        //1.生成KEY
        String key1 = ThreeDes.generatorSecretKey();
        //2.拼接手机号的json
        JSONObject jsonObject1 = new JSONObject();
        try {
            // Uses the phone stored by the last get-code tap, not the current contents of the
            // field. If that button was never tapped, this is the value read when the view was set
            // up.
            jsonObject1.put("userPhone",mPhone);
            jsonObject1.put("phoneCode",mVerfy);
            jsonObject1.put("password",mNewPass);
            sb =  jsonObject1.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //3.把KEY进行RSA加密为treasureDESKey
        String cryptData1 = MyRSA.cryptData(key1);
        LogUtils.i("把key进行RSA加密",cryptData1);
        //4.把key和JSON进行3des加密为treasureData
        try {
            ThreeDes.encode(sb,key1);
            LogUtils.i("第三步把key和json进行3des加密",ThreeDes.encode(sb,key1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject json1 = new JSONObject();
        try {
            // Uses the same fixed treasureID as the code request, so the server tells the two
            // calls apart by their URL, not by this value.
            json1.put("treasureID",402216352L);
            json1.put("treasureData", ThreeDes.encode(sb,key1));
            json1.put("treasureDESKey", cryptData1);
            LogUtils.i("!!!!!!!!",String.valueOf(json1));
            String url =  "http://api.lendingapp.example/p2p/app/user/forget/pwd";
            OkGo.<String>post(url).headers("application/json;charset=utf-8",
                    "Content-Type").upJson(json1).execute(new StringCallback() {
                private String errCode;
                private Long userId;
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    LogUtils.i("解析成功s", s.toString());
                    //拿到treasureDESKey treasureData
                    s.toString();
                    try {
                        JSONObject jsonObj = new JSONObject(s);
                        // Overwrites the envelope fields that the code request's reply may have
                        // set earlier.
                        treasureDESKey = jsonObj.getString("treasureDESKey");
                        treasureData = jsonObj.getString("treasureData");
                        LogUtils.i("treasureDESKey",""+treasureDESKey);
                        LogUtils.i("treasureData",""+treasureData);

                    } catch (JSONException e) {
                        LogUtils.i("这是哪里","错啦");
                        e.printStackTrace();
                    }
                    //RSA解密得到密钥
                    String twoKey = MyRSA.decryptData(treasureDESKey);
                    //3DES解密得到data
                    try {
                        String result = ThreeDes.decode(treasureData, twoKey);
                        LogUtils.e("LOGIN<<<<<<<<<<<<<<<", result);
                        //得到JSONObject，判断是ErrCode出错还是其他
                        JSONObject jsonObject = new JSONObject(result);
                        String Code = jsonObject.getString("errCode");//取后面两位
                        //errMsg消息
                        String errinfon = jsonObject.getString("errMsg");
                        if (Code != null) {
                            // This uses the same two-character rule as the code reply, so an
                            // errCode such as "0088" counts as a changed password.
                            errCode = Code.substring(Code.length() - 2);
                            LogUtils.i("!@#$%^&*()",errCode);
                            //结果显示
                            if (!errCode.equals("88")) {
                                LogUtils.e("登录失败", errinfon);
                                Toast.makeText(ForgetPassWordActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ForgetPassWordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                // The screen closes only on success, so on any error the user can
                                // correct the input and try again.
                                finish();

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }


                @Override
                public void parseError(Call call, Exception e) {
                    //服务器解析错误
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

    /**
     * Looks up views and attaches this activity as the click listener for the three buttons that
     * onClick handles.
     */
    private void initView() {
        mIvRegistTwoBack = (LinearLayout) findViewById(R.id.iv_regist_two_back);
        mIvRegistTwoBack.setOnClickListener(this);
        mFgEtPhone = (EditText) findViewById(R.id.fg_et_phone);
        mFgEtMessage = (EditText) findViewById(R.id.fg_et_message);
        mFgTvGetmessage = (CountDownButton2) findViewById(R.id.fg_tv_getmessage);
        mFgTvGetmessage.setOnClickListener(this);
        mFgEtNewpassword = (EditText) findViewById(R.id.fg_et_newpassword);
        mFgBtnSureAlter = (Button) findViewById(R.id.fg_btn_sure_alter);
        mFgBtnSureAlter.setOnClickListener(this);
        mActivityForgetPassWord = (LinearLayout) findViewById(R.id.activity_forget_pass_word);
        // Reads the phone field before the user has typed, so mPhone starts with the field's
        // initial text.
        mPhone = mFgEtPhone.getText().toString().trim();
        mText = (TextView) findViewById(R.id.text);
        mFgEtRepassword = (EditText) findViewById(R.id.fg_et_repassword);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen's resume to the analytics agent; it is paired with the onPause call
        // below so each visit is counted.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the visit that onResume started.
        MobclickAgent.onPause(this);
    }

}

/*
 * Shows a phone-and-password login form, checks both inputs with regular expressions, and when
 * they pass sends an encrypted login request and handles the encrypted reply. onClick drives the
 * flow: the login button leads to getOkhttp. getOkhttp encrypts a JSON of the credentials with
 * 3DES under a fresh key and sends that key RSA-encrypted. The reply's key is RSA-decrypted and
 * used to 3DES-decode the result. A result whose error code ends in "88" stores the user id, the
 * login flag and the real-name status in shared preferences, then opens MainActivity. initView
 * must run before any click, because it binds the views and opens the preference files that the
 * handlers write to.
 */
package com.quadalor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.bean.LoginBean;
import com.quadalor.app.utils.CheckNetUtils;
import app.quadalor.com.common.utils.show.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    protected LinearLayout mActivityNoticeBack;
    protected EditText mEtPhone;
    protected EditText mEtPassword;
    protected TextView mTvForgetpass;
    protected Button mBtnLogin;
    protected Button mBtnRegister;
    /**
     * Built in onCreate after initView; onStart connects it and onStop disconnects it.
     */
    private GoogleApiClient mClient;
    /**
     * mPhone and mPassWord hold the trimmed inputs from the last login click; getOkhttp reads
     * these fields, not the text boxes.
     */
    private String mPhone;
    private String mPassWord;
    /**
     * Preference handles opened in initView: sp1 holds the last phone that matched, sp the login
     * flag, spUserId the user id, spRealName the real-name status.
     */
    private SharedPreferences sp1;
    private SharedPreferences sp;
    private SharedPreferences spPwd;
    /**
     * True unless the starting intent sets "haveBack" to false; it decides whether back only
     * closes this screen or opens MainActivity first.
     */
    private boolean mHaveBack;
    private SharedPreferences spUserId;
    private Long userId;
    /**
     * Set from each reply in onSuccess; a reply missing these keys leaves the values of an earlier
     * reply, or null, in place.
     */
    private String treasureDESKey;
    private String treasureData;
    /**
     * JSON text of the credentials built in getOkhttp, then 3DES-encrypted and sent as
     * treasureData.
     */
    private String ss;
    private SharedPreferences spRealName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_login);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        initView();

        // The client is only created here, and onStart and onStop both use it, so this has to stay
        // in onCreate.
        mClient = new GoogleApiClient.Builder(LoginActivity.this).addApi(AppIndex.API).build();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.activity_notice_back) {
            // When mHaveBack is false, MainActivity is started before finishing, so closing login
            // still ends on the main screen.
            if (mHaveBack) {
                finish();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }

        } else if (i == R.id.tv_forgetpass) {
            startActivity(new Intent(this, ForgetPassWordActivity.class));

        } else if (i == R.id.btn_login) {
            /*
            * 正则表达式验证手机号是否正确
             */
            mPhone = mEtPhone.getText().toString().trim();
            mPassWord = mEtPassword.getText().toString().trim();
            String value = mPhone;
            LogUtils.e("手机号"+value);
            // Accepts 11 digits that start with 1 and whose second character is in the class, e.g.
            // "13812345678"; "12812345678" fails on its second digit.
            String regExp = "^1[3|4|5|7|8][0-9]{9}$";
            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(value);
            // A mismatch only shows a toast; the password checks and the request below still run,
            // and only a match saves the phone under "key_login_phone".
            if (!m.find()) {
                Toast.makeText(LoginActivity.this, "请检查手机号是否正确", Toast.LENGTH_SHORT).show();
            } else {
                sp1.edit().putString("key_login_phone", mPhone).commit();
            }

            /*
            * 正则表达式验证输入的密码是否正确6到18位，不能是纯数字，不能是纯字母
             */
            String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";
            // Length is checked first so a short or long entry gets its own message: "abc" shows
            // the length toast, not the format one.
            if (mPassWord.length() < 6 || mPassWord.length() > 18) {
                Toast.makeText(LoginActivity.this, "密码长度应为6-18位", Toast.LENGTH_SHORT).show();
            } else if (!mPassWord.matches(regex)) {
                Toast.makeText(LoginActivity.this, "密码输入不规范", Toast.LENGTH_SHORT).show();

            } else {

                /*
                * 登录接口
                 */
                boolean netVisibal = CheckNetUtils.isNetVisibal(LoginActivity.this);
                // The request is sent only when a network is available; otherwise nothing is
                // stored or sent.
                if (netVisibal) {
                    getOkhttp();
                } else {
                    Toast.makeText(LoginActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
                }
            }


        } else if (i == R.id.btn_register) {

            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Builds and posts the encrypted login request, then handles the reply. The body carries
     * treasureID, treasureData (credentials under 3DES) and treasureDESKey (the 3DES key under
     * RSA).
     */
    private void getOkhttp() {

        /*
         * 得到加密key
         */
        String key = ThreeDes.generatorSecretKey();

        /*
        * 把账号和密码封装成字符串
        * */

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", mPhone);
            jsonObject.put("password", mPassWord);

            // If put throws, ss keeps its earlier value (null on the first call), and that value
            // is what gets encrypted.
            ss = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        /*
        * 将得到的key使用RSA进行加密，供给出参数使用
        * */
        String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);

        /*
        * 对字符串进行3DES加密
        * */
        try {
            ThreeDes.encode(ss, key);
            LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*
        * 加密后的key和json字符串
        * */
        JSONObject json = new JSONObject();
        try {
            json.put("treasureID", 402216352L);
            // encode runs again with the same ss and key, and this result is the one placed in the
            // request body.
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);
            LogUtils.i("!!!!!!!!", String.valueOf(json));

            String url = "http://www.lending-app.example/p2p/app/user/login";

            // OkGo posts the JSON body and passes the raw response text, or the failure, to the
            // StringCallback below.
            OkGo.post(url)//
                    .headers("application/json;charset=utf-8", "Content-Type")
                    .upJson(json)//
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.i("解析成功s", s.toString());
                            s.toString();

                            try {
                                JSONObject jsonObj = new JSONObject(s);
                                // getString throws when a key is absent, so such a reply leaves
                                // these fields as they were.
                                treasureDESKey = jsonObj.getString("treasureDESKey");//取出返回的key
                                treasureData = jsonObj.getString("treasureData");//取出返回的treasureData
                                LogUtils.i("treasureDESKey", "" + treasureDESKey);
                                LogUtils.i("treasureData", "" + treasureData);
                            } catch (JSONException e) {
                                LogUtils.i("这是哪里", "错啦");
                                e.printStackTrace();
                            }
                            // The reply carries its own RSA-encrypted 3DES key; it is decrypted
                            // first and then used to decode treasureData into the plain result
                            // JSON.
                            String twoKey = MyRSA.decryptData(treasureDESKey);
                            try {
                                String result = ThreeDes.decode(treasureData, twoKey);
                                LogUtils.e("LOGIN<<<<<<<<<<<<<<<", result);
                                JSONObject jsonObject = new JSONObject(result);
                                String Code = jsonObject.getString("errCode");
                                String errinfon = jsonObject.getString("errMsg");

                                if (Code != null) {
                                    // Only the last two characters decide success: "0088" gives
                                    // "88" and logs in, any other ending shows errMsg. A code
                                    // shorter than two characters makes substring throw, and the
                                    // catch below ends the handler.
                                    String errCode = Code.substring(Code.length() - 2);
                                    LogUtils.i("!@#$%^&*()", errCode);
                                    if (!errCode.equals("88")) {
                                        LogUtils.e("登录失败", errinfon);
                                        Toast.makeText(LoginActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                    } else {
                                        /*
                                       *使用Gson解析result
                                         */
                                        Gson gson = new Gson();
                                        // The same decoded result is parsed again with Gson into
                                        // LoginBean to read the user id and real-name status.
                                        LoginBean login = gson.fromJson(result, LoginBean.class);
                                        /*
                                        * 判断登录之后是否实名认证
                                         */
                                        boolean isRealName;
                                        // A status of 0 is stored as not verified; any other value
                                        // is stored as verified.
                                        if (login.getResult().getUserRealStatus()==0){
                                            isRealName=false;
                                        }else {
                                            isRealName=true;
                                        }
                                            LogUtils.e("isRealName=true",isRealName+"");

                                        /*
                                        * 保存实名认证状态
                                         */
                                        spRealName.edit().putBoolean("real_name_identify",isRealName).commit();
                                        userId = login.getResult().getUserId();
                                        /*
                                        * 记录登录状态和用户id
                                         */
                                        sp.edit().putBoolean("is_finish_login", true).commit();
                                        // userId is a Long that putLong unboxes, so a null id
                                        // throws here after the login flag is already saved, and
                                        // the catch ends the handler before MainActivity opens.
                                        spUserId.edit().putLong("key_user_id", userId).commit();
                                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                                        /*
                                         * 登录成功之后跳转到首页，清除登录注册页面
                                         */
                                        Intent intent = new Intent(getBaseContext(), MainActivity.class);
                                        String bb = "x";

                                        getSharedPreferences("loginCount", 0).edit().putInt("login", 2).commit();
                                        intent.putExtra("flg", bb);
                                        startActivity(intent);
                                        // Finishing removes the login screen, so back from
                                        // MainActivity does not return here.
                                        finish();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void parseError(Call call, Exception e) {
                            // Parse errors and request errors both show the exception message as a
                            // toast and save nothing.
                            Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                            LogUtils.i("解析失败parseError", e.toString());
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                            LogUtils.i("解析失败onError", e.toString());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views, makes this activity their click listener and opens the preference files;
     * onClick relies on all of them, so this runs from onCreate before any input.
     */
    private void initView() {

        /*
        * 界面上的各种控件
         */
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mTvForgetpass = (TextView) findViewById(R.id.tv_forgetpass);
        mTvForgetpass.setOnClickListener(this);
        mBtnLogin = (Button) findViewById(R.id.btn_login);
        mBtnLogin.setOnClickListener(this);
        mBtnRegister = (Button) findViewById(R.id.btn_register);
        mBtnRegister.setOnClickListener(this);

        /*
        *存取是否登录
         */
        sp1 = getBaseContext().getSharedPreferences("login_phone", Context.MODE_PRIVATE);
        sp = getBaseContext().getSharedPreferences("exit_login", Context.MODE_PRIVATE);
        sp1 = getBaseContext().getSharedPreferences("login_phone", Context.MODE_PRIVATE);
        spPwd = getBaseContext().getSharedPreferences("is_login_pwd", Context.MODE_PRIVATE);
        spUserId = getBaseContext().getSharedPreferences("user_id", Context.MODE_PRIVATE);
        spRealName = getBaseContext().getSharedPreferences("key_real_name_identify", Context.MODE_PRIVATE);
        // Defaults to true when the extra is absent.
        mHaveBack = getIntent().getBooleanExtra("haveBack", true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below for the analytics agent's page session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Builds a new App Indexing view action on each call; onStart and onStop each get one with the
     * same name and URL.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Login Page") // TODO: Define a title for the content shown.
                // TODO: Make sure this auto-generated URL is correct.
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The client connects before the action starts, and onStop ends the action before it
        // disconnects, the reverse order.
        mClient.connect();
        AppIndex.AppIndexApi.start(mClient, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(mClient, getIndexApiAction());
        mClient.disconnect();
    }
}

/*
 * Lets a signed-in user change their login password. onCreate inflates the screen and reads the
 * stored user id from shared preferences. onClick checks the three inputs and, only if they pass,
 * calls Gohttp. Gohttp encrypts the JSON request with a fresh 3DES key, encrypts that key with
 * RSA, and posts both. The reply arrives in the same two-part form and is decrypted to read
 * errCode and errMsg. onResume and onPause report the screen's session to the Umeng analytics
 * agent.
 */
package com.quadalor.app.activity;

import android.content.SharedPreferences;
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
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import app.quadalor.com.common.utils.show.LogUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click listener for both the back row and the confirm button; onClick tells
 * them apart by view id.
 */
public class ModifyLoginPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    protected LinearLayout mIvRegistTwoBack;
    protected TextView mWebTitle;
    protected EditText mTheOriginalPassword;
    protected EditText mTheNewPassword;
    protected EditText mDetermineTheNewPassword;
    protected Button mSureToModify;
    protected LinearLayout mActivityModifyLoginPassword;
    /**
     * Filled by onClick immediately before Gohttp runs, which reads currentPwd and newPwd to build
     * the request, so Gohttp depends on that order.
     */
    private String currentPwd, newPwd, newPwdAgain;

    //----------SP储存
    private SharedPreferences spLoginPhone,
            spPwd,
            spUserId,
            spRegistPhone,
            spBankNum,
            spBANKID,
            spUserBalance,
            spRealName,
            spIsLogin;
    //----------SP储存

    private Long userId;
    /**
     * Both are set from the server reply in onSuccess and then decrypted there; before the first
     * successful parse they are null.
     */
    private String treasureDESKey;
    private String treasureData;
    /**
     * Holds the plain request JSON. If a put fails, ss keeps whatever it held before, which is
     * null on the first call.
     */
    private String ss;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because findViewById returns null otherwise
        // and the setOnClickListener calls would throw.
        super.setContentView(R.layout.activity_modify_login_password);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();

        //------------SP储存--------------
        spLoginPhone = this.getBaseContext().getSharedPreferences("login_phone", 0);
        spPwd = this.getBaseContext().getSharedPreferences("is_login_pwd", 0);
        spUserId = this.getBaseContext().getSharedPreferences("user_id", 0);

        spRegistPhone = this.getBaseContext().getSharedPreferences("regist_phone", 0);
        spBankNum = this.getBaseContext().getSharedPreferences("band_number", 0);
        spBANKID = this.getBaseContext().getSharedPreferences("bank_id", 0);
        spUserBalance = this.getBaseContext().getSharedPreferences("user_balance", 0);

        spRealName = this.getBaseContext().getSharedPreferences("real_name_identify", 0);
        spUserId = this.getBaseContext().getSharedPreferences("user_id", 0);
        // Defaults to 0 when no id has been stored, and that 0 is what Gohttp then sends as
        // userId.
        userId = spUserId.getLong("key_user_id", 0);

        spIsLogin = this.getBaseContext().getSharedPreferences("exit_login", 0);
        // Read into a local only and not used further in this method.
        boolean is_finish_login = spIsLogin.getBoolean("is_finish_login", false);
        //------------SP储存----------
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sureToModify) {
            // Inputs are trimmed, so " abc123 " is checked and sent as "abc123".
            currentPwd = mTheOriginalPassword.getText().toString().trim();
            newPwd = mTheNewPassword.getText().toString().trim();
            newPwdAgain = mDetermineTheNewPassword.getText().toString().trim();

            // Only the current and new passwords are tested for emptiness. An empty confirmation
            // falls into the mismatch message below instead.
            if (currentPwd.equals("") || newPwd.equals("")) {
                Toast.makeText(this, "密码输入不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!newPwdAgain.equals(newPwd)) {
                Toast.makeText(this, "两次输入的密码不一致,请检查", Toast.LENGTH_SHORT).show();
            } else {
                // Allows 6 to 18 ASCII letters or digits, but not all digits and not all letters.
                // For example, "abc123" passes, "123456" fails the first lookahead, "abcdef" fails
                // the second, and "abc_12" fails the character class.
                String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";
                // Length is tested before the regex so a wrong length gets its own message. For
                // example, "abc12" (5 characters) shows the length message rather than the format
                // one.
                if (newPwd.length() >= 6 && newPwd.length() <= 18) {//6-18
                    if (!newPwd.matches(regex)) {
                        Toast.makeText(this, "密码输入不规范", Toast.LENGTH_SHORT).show();
                    } else {
                        Gohttp();//去网络请求
                    }
                } else {
                    Toast.makeText(this, "密码长度应为6-18位", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (v.getId() == R.id.iv_regist_two_back) {
            finish();
        }
    }

    private void initView() {
        //返回
        mIvRegistTwoBack = (LinearLayout) findViewById(R.id.iv_regist_two_back);
        mIvRegistTwoBack.setOnClickListener(this);
        //标题
        mWebTitle = (TextView) findViewById(R.id.webTitle);
        //原密码
        mTheOriginalPassword = (EditText) findViewById(R.id.theOriginalPassword);
        //新密码
        mTheNewPassword = (EditText) findViewById(R.id.theNewPassword);
        //确认新密码
        mDetermineTheNewPassword = (EditText) findViewById(R.id.determineTheNewPassword);
        //确认修改
        mSureToModify = (Button) findViewById(R.id.sureToModify);
        mSureToModify.setOnClickListener(this);
        //布局
        mActivityModifyLoginPassword = (LinearLayout) findViewById(R.id.activity_modify_login_password);
    }

    /**
     * 给后台传入id,新旧密码,得到返回的treasureData和treasureDESKey
     */
    private void Gohttp() {
        //第一步生成key
        String key = ThreeDes.generatorSecretKey();
        //第二步拼接json
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("password", currentPwd);
            jsonObject.put("newPassword", newPwd);
            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //第三步  把key进行RSA加密
        String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);
        //第四步  把key和json进行3des加密
        try {
            String encode = ThreeDes.encode(ss, key);
            LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject json = new JSONObject();
        //------------传入-----------
        try {
            // The request always carries this fixed id together with the two encrypted fields.
            json.put("treasureID", 402216352L);
            // The JSON is 3DES-encrypted again here from the same ss and key; this is the value
            // actually sent.
            json.put("treasureData", ThreeDes.encode(ss, key));//3des加密的json字符串
            json.put("treasureDESKey", cryptData);//公钥加密之后的key字符串
            LogUtils.i("!!!!!!!!", String.valueOf(json));

            //url
            String url = "http://www.lender.example/p2p/app/user/changepass";
            //请求
            PostRequest request = OkGo.post(url);
            //头
            request.headers("Content-Type", "application/json;charset=utf-8");

            // Posts the outer JSON object as the request body.
            request.upJson(json);

            // The request is asynchronous: Gohttp returns at once, and the outcome is handled only
            // in these callbacks.
            request.execute(new StringCallback() {
                private String errCode;

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    LogUtils.i("解析成功s", s.toString());
                    String string = s.toString();
                    try {
                        JSONObject jsonObj = new JSONObject(s);
                        // getString throws when a field is missing. The catch then only logs, and
                        // decryption below proceeds with the previous (possibly null) values; any
                        // resulting exception is caught by the next try.
                        treasureDESKey = jsonObj.getString("treasureDESKey");
                        treasureData = jsonObj.getString("treasureData");
                        LogUtils.i("treasureDESKey", "" + treasureDESKey);
                        LogUtils.i("treasureData", "" + treasureData);
                    } catch (JSONException e) {
                        LogUtils.i("这是哪里", "错啦");
                        e.printStackTrace();
                    }
                    //在这里对返回进行解析
                    String twoKey = MyRSA.decryptData(treasureDESKey);
                    try {
                        String decode = ThreeDes.decode(treasureData, twoKey);
                        LogUtils.e("kokoko<<<<<<<<<<<<<<<", decode);

                        JSONObject jsonObject = new JSONObject(decode);

                        String Code = jsonObject.getString("errCode");

                        String errinfon = jsonObject.getString("errMsg");
                        if (Code != null) {
                            // Only the last two characters decide the outcome. For example,
                            // "100088" gives "88", meaning success, and any other ending shows the
                            // server's errMsg. A code shorter than two characters makes substring
                            // throw, which the catch below swallows, so nothing is shown.
                            errCode = Code.substring(Code.length() - 2);
                            LogUtils.i("!@#$%^&*()", errCode);

                            if (!errCode.equals("88")) {

                                Toast.makeText(ModifyLoginPasswordActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                            } else if (errCode.equals("88")) {
                                Toast.makeText(ModifyLoginPasswordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                // The screen closes only on success; on any other code the user
                                // stays to retry.
                                finish();

                            }
                        }
                    } catch (Exception e) {
                        //拦截异常
                        e.printStackTrace();
                    }
                }

                @Override
                public void parseError(Call call, Exception e) {
                    // A body that cannot be parsed is only logged, and the user sees no message.
                    LogUtils.i("解析失败parseError", e.toString());
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Network or HTTP failures are only logged, with no feedback on screen.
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


    @Override
    protected void onResume() {
        super.onResume();
        // The onResume and onPause calls to the analytics agent must be paired so the session for
        // this screen is timed correctly.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

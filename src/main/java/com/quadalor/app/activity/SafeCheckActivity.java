/*
 * Asks the signed-in user to re-enter their login password before a phone number change, checking
 * its format locally and then verifying it with the server. A tap on the confirm button runs
 * goToNext, which checks the text and the network and then calls getOkhttp. That method packs the
 * user id and password into JSON, encrypts it with a fresh 3DES key, encrypts that key with RSA,
 * and posts both. The reply is unpacked the same way in reverse, and only an error code ending in
 * "88" opens ModifyPhoneNumActivity and closes this screen. The user id is read once from shared
 * preferences during onCreate.
 */
package com.quadalor.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.ui.activity.login.ForgetPassWordActivity;
import com.quadalor.app.utils.CheckNetUtils;
import app.quadalor.com.common.utils.show.LogUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeCheckActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout mBack;
    private EditText mEt;
    private Button mBtn;
    private TextView mForgetPsd;
    private SharedPreferences spUserId;
    /**
     * Read from the "user_id" preferences; it is 0 when no id has been stored.
     */
    private long userId;
    private String mPassWord;
    /**
     * JSON text holding the user id and password, built in getOkhttp and then encrypted there.
     */
    private String ss;
    /**
     * Hold the encrypted key and the encrypted payload from the latest server reply, set in
     * onSuccess.
     */
    private String treasureDESKey;
    private String treasureData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_check);
        initView();
        initData();
    }

    private void initView() {
        mBack = (LinearLayout) findViewById(R.id.iv_regist_two_back);
        mBack.setOnClickListener(this);
        mEt = (EditText) findViewById(R.id.SafeCheck_et);
        mBtn = (Button) findViewById(R.id.bt_SafeCheck_ok);
        mBtn.setOnClickListener(this);
        mForgetPsd = (TextView) findViewById(R.id.safeCheck_forgrtPsd);
        mForgetPsd.setOnClickListener(this);
    }

    private void initData() {
        spUserId = getSharedPreferences("user_id", MODE_PRIVATE);
        userId = spUserId.getLong("key_user_id", 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_regist_two_back:
                finish();
                break;
            case R.id.bt_SafeCheck_ok:
                goToNext();
                break;
            case R.id.safeCheck_forgrtPsd:
                startActivity(new Intent(this, ForgetPassWordActivity.class));
                break;
        }
    }

    private void goToNext() {
        mPassWord = mEt.getText().toString().trim();
        // Allows only letters and digits, 6 to 18 of them, and not all digits or all letters:
        // "abc123" passes, while "123456", "abcdef" and "abc_12" fail.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";
        // Length is checked first so that a too-short or too-long entry gets its own message
        // instead of the general format one.
        if (mPassWord.length() < 6 || mPassWord.length() > 18) {
            Toast.makeText(SafeCheckActivity.this, "密码长度应为6-18位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mPassWord.matches(regex)) {
            Toast.makeText(SafeCheckActivity.this, "密码输入不规范", Toast.LENGTH_SHORT).show();
        } else {

            // The request is sent only when a network is available; otherwise the user is told to
            // check it.
            boolean ifOpen = CheckNetUtils.isNetVisibal(SafeCheckActivity.this);
            if (ifOpen) {
                getOkhttp();
            } else {
                Toast.makeText(SafeCheckActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void getOkhttp() {
        // A new 3DES key is made for each request. It encrypts the payload and, once wrapped with
        // RSA, is sent along with it so the server can recover it.
        String key = ThreeDes.generatorSecretKey();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId", userId);
            jsonObject.put("password", mPassWord);

            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);

        try {
            ThreeDes.encode(ss, key);
            LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The outer envelope holds a fixed treasureID, the 3DES ciphertext of the id and password
        // JSON, and the RSA-wrapped key.
        JSONObject json = new JSONObject();
        try {
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);
            LogUtils.i("!!!!!!!!", String.valueOf(json));


            String url = "http://www.lender.example/p2p/app/user/changePhone/check";

            OkGo.post(url)//
                    .headers("application/json;charset=utf-8", "Content-Type")
                    .upJson(json)//
                    .execute(new StringCallback() {

                        private String errCode;


                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                            LogUtils.i("解析成功s", s.toString());

                            s.toString();


                            JSONObject jsonObj = null;
                            try {
                                // The reply uses the same envelope, so its key and data fields are
                                // read out first.
                                jsonObj = new JSONObject(s);
                                treasureDESKey = jsonObj.getString("treasureDESKey");
                                treasureData = jsonObj.getString("treasureData");
                                LogUtils.i("treasureDESKey", "" + treasureDESKey);
                                LogUtils.i("treasureData", "" + treasureData);
                            } catch (JSONException e) {
                                LogUtils.i("这是哪里", "错啦");
                                e.printStackTrace();
                            }


                            // The reply's 3DES key is recovered with RSA and then used to decrypt
                            // the payload into JSON that carries errCode and errMsg.
                            String key = MyRSA.decryptData(treasureDESKey);
                            try {
                                String decode = ThreeDes.decode(treasureData, key);
                                LogUtils.e("kokoko<<<<<<<<<<<<<<<", decode);

                                JSONObject jsonObject = new JSONObject(decode);
                                String Code = jsonObject.getString("errCode");
                                String errinfon = jsonObject.getString("errMsg");

                                if (Code != null) {
                                    // Only the last two characters of the code decide the outcome,
                                    // so a code ending in 88 counts as success. A code shorter
                                    // than two characters throws, the catch below takes it, and
                                    // the screen stays unchanged.
                                    errCode = Code.substring(Code.length() - 2);
                                    LogUtils.i("!@#$%^&*()", errCode);
                                    if (!errCode.equals("88")) {
                                        // Any other code shows the server's errMsg text and keeps
                                        // the user here to try again.
                                        Toast.makeText(SafeCheckActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                    } else if (errCode.equals("88")) {
                                        Toast.makeText(SafeCheckActivity.this, "校验成功", Toast.LENGTH_SHORT).show();
                                        // On success the phone-change screen opens and this one
                                        // finishes, so Back does not return to the password check.
                                        startActivity(new Intent(SafeCheckActivity.this, ModifyPhoneNumActivity.class));
                                        finish();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                        // Network and parse failures are only logged; the user sees no message and
                        // can tap confirm again.
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            LogUtils.i("解析失败onError", e.toString());
                            LogUtils.i("解析失败onError2", String.valueOf(response));

                        }

                        @Override
                        public void parseError(Call call, Exception e) {

                            LogUtils.i("解析失败parseError", e.toString());

                        }
                    });


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

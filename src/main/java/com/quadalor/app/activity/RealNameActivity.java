/*
 * Collects a real name and an ID-card number, checks the number's format locally, and submits both
 * with the cached user id inside an encrypted envelope. The JSON payload is encrypted with a fresh
 * 3DES key, and that key is itself RSA-encrypted with MyRSA. The server answers in the same
 * envelope, which onSuccess reverses with MyRSA.decryptData and then ThreeDes.decode. When the
 * reply's errCode ends in "88", a success flag is stored in preferences, RESULT_OK is returned
 * with extra "real"=true, and the screen closes. initView must run before any click because it
 * loads userId.
 */
package com.quadalor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import app.quadalor.com.common.utils.show.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证界面
 */
public class RealNameActivity extends AppCompatActivity implements View.OnClickListener {


    protected LinearLayout mActivityNoticeBack;
    protected EditText mEtRealnameApproveName;
    protected EditText mEtRealnameApproveIdcard;
    protected Button mBtRealnameApproveOk;
    protected LinearLayout mActivityRealName;
    /**
     * ID-card number as typed, trimmed; filled on each confirm click.
     */
    private String IDCadr;
    private String realName;
    /**
     * Plain JSON payload string that the 3DES step encrypts.
     */
    private String ss;
    private String treasureDESKey;
    private String treasureData;
    private SharedPreferences spUserId;
    /**
     * Cached user id; it is 0 when no id was saved under "key_user_id".
     */
    private Long userId;
    private SharedPreferences spIsRealName;
    private boolean isRealName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_real_name);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        initView();

    }

    //控件的点击
    @Override
    public void onClick(View view) {
        // Confirm reads both fields fresh on every click, so edits made after a failed attempt are
        // picked up.
        if (view.getId() == R.id.bt_realname_approve_ok) {

            realName = mEtRealnameApproveName.getText().toString().trim();
            IDCadr = mEtRealnameApproveIdcard.getText().toString().trim();

            //判断身份证号是否正确
            {
                String value = IDCadr;
                // The first alternative is 18 characters: a nonzero digit and 5 more, a year
                // starting 18, 19, 2x or 3x, month 01-12, day 01-09, 11-19, 21-29, 10, 20, 30 or
                // 31, then 3 digits and a final digit or X/x. The second alternative is the
                // 15-character form with a two-digit year and 2 digits before the final character.
                String regExp = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
                Pattern p = Pattern.compile(regExp);
                Matcher m = p.matcher(value);
                // Both alternatives are anchored with ^ and $, so find() succeeds only when the
                // whole trimmed string matches one form.
                if (!m.find()) {
                    Toast.makeText(RealNameActivity.this, "请检查身份证号是否正确", Toast.LENGTH_SHORT).show();
                } else {
                    //实名认证

                    //生成密钥
                    final String key = ThreeDes.generatorSecretKey();

                    // Payload fields: userId, userReal (name), userCard (ID number) and a fixed
                    // remark string.
                    JSONObject jsonObject = new JSONObject();

                    //1拼接json
                    try {
                        jsonObject.put("userId",userId);
                        jsonObject.put("userReal", realName);
                        jsonObject.put("userCard", IDCadr);
                        jsonObject.put("remark", "xiaomi_channel");
                        ss = jsonObject.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtils.i("第二步拼接json", ss);

                    //2把key进行RSA加密
                    String cryptData = MyRSA.cryptData(key);
                    LogUtils.i("把key进行RSA加密", cryptData);
                    //3把key和json进行3des加密
                    try {
                        ThreeDes.encode(ss, key);
                        LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    JSONObject json = new JSONObject();

                    try {
                        // Envelope sent to the server: a fixed treasureID, treasureData holding
                        // the 3DES ciphertext of ss, and treasureDESKey holding the RSA-encrypted
                        // 3DES key.
                        json.put("treasureID", 402216352L);
                        json.put("treasureData", ThreeDes.encode(ss, key));
                        json.put("treasureDESKey", cryptData);
                        //合并完成的json

                        LogUtils.i("!!!!!!!!", String.valueOf(json));
                        //请求网络，访问服务器

                        //用OKHttp访问网络
                        String url = "http://www.p2p-lending.example/p2p/app/user/real";
                        ((PostRequest) OkGo.post(url).headers("application/json;charset=utf-8", "Content-Type").upJson(json)).execute(new StringCallback() {
                            // Last two characters of the decrypted errCode; "88" means success.
                            private String errCode;

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                //s是解析成功的json
                                LogUtils.i("解析成功s", s.toString());
                                String s1 = s.toString();
                                try {
                                    // The reply is an envelope with the same two fields; if either
                                    // is missing, getString throws and the fields keep their
                                    // earlier values.
                                    JSONObject jsonObj = new JSONObject(s);
                                    treasureDESKey = jsonObj.getString("treasureDESKey");
                                    treasureData = jsonObj.getString("treasureData");

                                    LogUtils.i("treasureDESKey", "" + treasureDESKey);
                                    LogUtils.i("treasureData", "" + treasureData);

                                } catch (JSONException e) {
                                    LogUtils.i("这是哪里", "错啦");
                                    e.printStackTrace();
                                }

                                //1), 收到后，先用自己的秘钥解出DESKEY
                                //先把treasureDESKey进行RSA解析
                                String twoKey = MyRSA.decryptData(treasureDESKey);
                                // Decryption reverses the request: RSA recovers the reply's 3DES
                                // key, and that key decodes treasureData into plain JSON.
                                try {
                                    //再用DESKEY解出json数据
                                    final String result = ThreeDes.decode(treasureData, twoKey);
                                    LogUtils.e("kokoko<<<<<<<<<<<<<<<", result);

                                    JSONObject jsonObject = new JSONObject(result);
                                    // errCode and errMsg are both required; getString throws when
                                    // either is absent, and the catch below only prints the trace.
                                    String Code = jsonObject.getString("errCode");
                                    String errinfon = jsonObject.getString("errMsg");

                                    if (Code != null) {
                                        // Only the suffix is compared: a code such as "XX0088"
                                        // becomes "88". A code shorter than two characters throws,
                                        // and no toast is shown.
                                        errCode = Code.substring(Code.length() - 2);
                                        LogUtils.i("!@#$%^&*()", errCode);
                                        if (!errCode.equals("88")) {
                                            Toast.makeText(RealNameActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(RealNameActivity.this, "实名认证通过", Toast.LENGTH_SHORT).show();
                                            //将用户实名认证状态存入缓存中
                                            spIsRealName = getBaseContext().getSharedPreferences("key_real_name_identify", Context.MODE_PRIVATE);
                                            isRealName = spIsRealName.edit().putBoolean("real_name_identify",true).commit();
                                            Intent intent = new Intent();
                                            intent.putExtra("real",true);
                                            // The caller that started this screen for a result
                                            // receives RESULT_OK and the extra "real"=true.
                                            setResult(RESULT_OK,intent);
                                            finish();
                                        }
                                    } else {
                                        Toast.makeText(RealNameActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void parseError(Call call, Exception e) {
                                // Parse and network failures are only logged; the user sees no
                                // message.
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

        } else if (view.getId() == R.id.activity_notice_back) {
            // The back control closes the screen without submitting.
            finish();
        }
    }

    //初始化控件
    private void initView() {
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        mEtRealnameApproveName = (EditText) findViewById(R.id.et_realname_approve_name);
        mEtRealnameApproveIdcard = (EditText) findViewById(R.id.et_realname_approve_idcard);
        mBtRealnameApproveOk = (Button) findViewById(R.id.bt_realname_approve_ok);
        mBtRealnameApproveOk.setOnClickListener(this);

        // Reads the user id saved under "key_user_id" in the "user_id" preferences.
        spUserId = getBaseContext().getSharedPreferences("user_id",Context.MODE_PRIVATE);
        userId = spUserId.getLong("key_user_id",0);
        mActivityRealName = (LinearLayout) findViewById(R.id.activity_real_name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and stop are reported to the MobclickAgent analytics library.
        MobclickAgent.onResume(RealNameActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(RealNameActivity.this);
    }
}

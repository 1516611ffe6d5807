/*
 * Collects a free-text feedback message and submits it to the server with the signed-in user's id.
 * initView wires the back and commit buttons, reads the user id from shared preferences and
 * attaches a live character counter. A commit click with non-blank text calls initNews, which
 * seals a JSON body in an RSA-plus-3DES envelope and posts it with OkGo. The callback then unwraps
 * the reply envelope and either shows the server's message or thanks the user and closes the
 * screen.
 */
package com.quadalor.app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import app.quadalor.com.common.utils.show.LogUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {

    protected LinearLayout mActivityNoticeBack;
    protected Button mCommit;
    protected EditText mEditText;
    protected TextView mText;
    private SharedPreferences spUserId;
    /**
     * Read once in initView; it is 0 when nothing is stored under key_user_id, and that 0 is sent
     * as-is in the payload.
     */
    private long userId;
    private String mTrim;
    private String mString;
    /**
     * Written by the response callback from the reply envelope and read right after to recover the
     * reply's 3DES key and data.
     */
    private String treasureDESKey;
    private String treasureData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_feedback);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_notice_back) {
            finish();
        } else if (view.getId() == R.id.commit) {
            // Trimming makes input of only spaces or line breaks count as empty, so it shows the
            // prompt toast instead of sending a request.
            mTrim = mEditText.getText().toString().trim();
            if (mTrim.length() > 0) {
                initNews(mTrim);
            } else {
                Toast.makeText(this, "请输入您的宝贵意见", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initView() {
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        mEditText = (EditText) findViewById(R.id.editText);
        spUserId = getBaseContext().getSharedPreferences("user_id", Context.MODE_PRIVATE);
        userId = spUserId.getLong("key_user_id", 0);
        mCommit = (Button) findViewById(R.id.commit);
        mText = (TextView) findViewById(R.id.text);
        mCommit.setOnClickListener(this);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Recomputes the remaining count after every edit: 35 characters shows 200 - 35 = 165.
            // The warning toast fires only when the length is exactly 200.
            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.toString().length();

                if (length == 200) {
                    Toast.makeText(FeedbackActivity.this, "不得超过最大字数限制", Toast.LENGTH_SHORT).show();
                }
                mText.setText("剩余" + (200 - length) + "字");
            }
        });
    }

    private void initNews(String Trim) {
        // The JSON payload is 3DES-encrypted with a fresh key, which is sent RSA-encrypted alongside it
        String key = ThreeDes.generatorSecretKey();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("content", Trim);
            mString = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cryptData = MyRSA.cryptData(key);
        LogUtils.e("把key进行RSA加密", cryptData);
        try {
            ThreeDes.encode(mString, key);
            LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(mString, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The envelope carries a constant treasureID, the 3DES output of mString as treasureData
        // and the RSA-encrypted key as treasureDESKey.
        JSONObject json = new JSONObject();
        try {
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(mString, key));
            json.put("treasureDESKey", cryptData);
            LogUtils.i("!!!!!!!!", String.valueOf(json));
            final String url = "http://www.lending-app.example/p2p/app/user/back";
            // execute returns at once; the StringCallback methods run when the reply arrives,
            // after initNews has returned.
            OkGo.post(url).headers("application/json;charset=utf-8", "Content-Type").upJson(json).execute(new StringCallback() {

                private Gson gson;
                private String errCode;

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    LogUtils.i("解析成功s", s.toString());
                    s.toString();
                    try {
                        JSONObject jsonObj = new JSONObject(s);
                        // The reply uses the same envelope shape as the request; getString throws
                        // JSONException when either field is missing, which leaves both fields
                        // unchanged.
                        treasureDESKey = jsonObj.getString("treasureDESKey");
                        treasureData = jsonObj.getString("treasureData");
                        LogUtils.i("treasureDESKey", "" + treasureDESKey);
                        LogUtils.i("treasureData", "" + treasureData);
                    } catch (JSONException e) {
                        LogUtils.i("这是哪里", "错啦");
                        e.printStackTrace();
                    }

                    // The 3DES key for the reply is recovered from the reply's own treasureDESKey,
                    // not reused from the request key.
                    String threekey = MyRSA.decryptData(treasureDESKey);
                    try {
                        String decode = ThreeDes.decode(treasureData, threekey);

                        LogUtils.e("我的优惠券<<<<<<<<<<<<<<<", decode);
                        JSONObject jsonObject1 = new JSONObject(decode);
                        String Code = jsonObject1.getString("errCode");
                        String errinfon = jsonObject1.getString("errMsg");
                        if (Code != null) {
                            // Only the last two characters of errCode decide the outcome: "1088"
                            // has length 4, so substring(2) gives "88" and the success branch
                            // runs. A code shorter than two characters makes substring throw, and
                            // the catch below absorbs it with no toast.
                            errCode = Code.substring(Code.length() - 2);
                            LogUtils.i("!@#$%^&*()", errCode);
                            if (!errCode.equals("88")) {
                                Toast.makeText(FeedbackActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(FeedbackActivity.this, "谢谢您的反馈", Toast.LENGTH_SHORT).show();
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
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause bracket the visible period for Umeng analytics, so
        // each call needs its matching partner.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

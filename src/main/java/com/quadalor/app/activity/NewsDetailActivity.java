/*
 * Loads and shows one article picked by the "id" intent extra. onCreate binds the views before
 * GoHttp sends the request, so the views exist before any reply can reach parseJson. Each request
 * wraps the JSON {"id": ...} in an envelope: a fresh 3DES key encrypts the payload, RSA encrypts
 * that key, and both are sent with a fixed treasureID. The reply uses the same envelope. Once it
 * is unwrapped, an errCode ending in "88" sends the "result1" object to parseJson, which puts the
 * HTML into the WebView and loads the title image.
 */
package com.quadalor.app.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.bean.NoticeBean;
import app.quadalor.com.common.utils.show.LogUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailActivity extends AppCompatActivity implements View.OnClickListener {

    protected LinearLayout mActivityNoticeBack;
    /**
     * parseJson replaces this with the Gson result. The empty instance only covers the time before
     * the first reply.
     */
    private NoticeBean mNoticeBeen = new NoticeBean();      //文章详情数据

    /**
     * 加载图片
     */
    protected ImageView mIcon;
    /**
     * 加载富文本
     */
    protected WebView mContent;
    /**
     * Activity_news_detail
     */
    protected LinearLayout mActivityNewsDetail;
    /**
     * These hold the encrypted key and payload copied from the latest reply in onSuccess. If a
     * reply lacks them, decryption runs on the values from an earlier reply, or on null.
     */
    String treasureDESKey;
    String treasureData;

    String ss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_news_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A missing extra gives null. org.json's put with a null value drops the key, so the
        // request body would be {}.
        id = getIntent().getStringExtra("id");

        initView();

        GoHttp();
    }

    String id;

    /**
     * 获取文章详情信息
     *
     */
    private void GoHttp() {
        // This 3DES key is used only for this request. The reply brings its own RSA-wrapped key,
        // so this one is not used to decrypt.
        String key = ThreeDes.generatorSecretKey();
        /**
         * 2、拼接json串
         */
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("id", id);

            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("第二步拼接json", ss);

        /**
         * 3、用RSA对key进行加密
         */
        String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);

        /**
         * 4、用key对json串进行3des加密
         */
        try {
            ThreeDes.encode(ss, key);

            LogUtils.i("第三步把key和json进行3des加密",  ThreeDes.encode(ss, key));

        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * 5、生成json格式
         */
        JSONObject json = new JSONObject();
        try {
            json.put("treasureID", 402216352L);
            json.put("treasureData",ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);
            LogUtils.i("!!!!!!!!", String.valueOf(json));

            String url = "http://www.finance.example/p2p/app/article/detail";
            // Posts the envelope as the JSON body. OkGo delivers the reply text to the callback
            // below.
            OkGo.post(url)
                    .headers("application/json;charset=utf-8", "Content-Type")
                    .upJson(json)
                    .execute(new StringCallback() {
                        private Gson gson;
                        private String errCode;

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.i("解析成功s", s.toString() );
                            s.toString();

                            try {
                                JSONObject jsonObj = new JSONObject(s);
                                // getString throws when a field is absent. The fields then keep
                                // their previous values, and decryption below still runs.
                                treasureDESKey = jsonObj.getString("treasureDESKey");
                                treasureData = jsonObj.getString("treasureData");

                                LogUtils.i("treasureDESKey", "" + treasureDESKey);
                                LogUtils.i("treasureData", "" + treasureData);

                            } catch (JSONException e) {
                                LogUtils.i("这是哪里", "错啦");
                                e.printStackTrace();
                            }

                            // Recovers the reply's own 3DES key by RSA decryption, then uses it to
                            // decode treasureData.
                            String s2 = MyRSA.decryptData(treasureDESKey);

                            String decode = null;
                            try {
                                decode = ThreeDes.decode(treasureData, s2);

                                JSONObject jsonObject = new JSONObject(decode);
                                String Code = jsonObject.getString("errCode");
                                jsonObject.getString("errMsg");

                                if (Code != null){
                                    // Only the last two characters are compared, so an errCode of
                                    // "XY88" gives "88". A code shorter than two characters throws
                                    // here and ends in the catch below.
                                    errCode = Code.substring(Code.length()-2);
                                    LogUtils.i("!@#$%^&*()", errCode);

                                    // Any other ending is only logged, and the page stays as it
                                    // was.
                                    if (errCode.equals("88")) {
                                        // String.valueOf turns the nested object back into JSON
                                        // text so Gson can map it.
                                        parseJson(String.valueOf(jsonObject.get("result1")));
                                    }
                                }

                            } catch (Exception e) {
                                LogUtils.e("emooo", e.getMessage());
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            LogUtils.i("解析失败onError2", String.valueOf(response));
                        }

                        @Override
                        public void parseError(Call call, Exception e) {
                            LogUtils.i("解析失败parseError", e.toString());
                            // Unlike onError, a parse failure is shown to the user as a short
                            // toast with the exception message.
                            Toast.makeText(NewsDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps the "result1" JSON onto a NoticeBean and renders it only when showStatus is 0; any
     * other status leaves the views untouched. The HTML body is loaded with a null base URL, which
     * WebView treats as about:blank.
     */
    private void parseJson(String bean) {
        LogUtils.e("^^^^^^^^^^",""+bean);
        Type type = new TypeToken<NoticeBean>() {
        }.getType();
        Gson gson = new Gson();

        mNoticeBeen = gson.fromJson(bean, type);

        if (mNoticeBeen != null && mNoticeBeen.getShowStatus() == 0) {
            String content = mNoticeBeen.getTitleContent();
            mContent.loadDataWithBaseURL(null,content,"text/html", "utf-8", null);
            String image = mNoticeBeen.getTitlePic();
            // A null path leaves the icon at its layout visibility. Otherwise the path is appended
            // to the server host, and Picasso shows the placeholder until the download finishes.
            if (image != null) {
                mIcon.setVisibility(View.VISIBLE);
                Picasso.with(this).load("http://www.finance.example" + image)
                        .placeholder(R.drawable.placeholder)
                        .into(mIcon);
            }
        }
    }

    /**
     * Takes a timestamp in seconds and multiplies it by 1000 because Date expects milliseconds, so
     * 90 becomes 90000 ms. Zero is treated as "no time" and returns an empty string. The output
     * follows SimpleDateFormat in the default locale and time zone.
     */
    public static String formatData(String dataFormat,long timeStamp) {
        if(timeStamp == 0){
            return "";
        }
        String result ;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        result = format.format(new Date(timeStamp*1000));
        return result;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_notice_back) {
            NewsDetailActivity.this.finish();
        }
    }

    private void initView() {
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        mIcon = (ImageView) findViewById(R.id.icon);
        mContent = (WebView) findViewById(R.id.content);
        mActivityNewsDetail = (LinearLayout) findViewById(R.id.activity_news_detail);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent can time how long the page is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

/*
 * Shows a splash screen, asks the server for a start-page picture and delay, and then sends the
 * user on to the next screen. initView wires the skip button and calls initPic. initPic encrypts a
 * small JSON request with a fresh 3DES key, encrypts that key with RSA and posts both, and its
 * callback reverses the same steps on the reply. When the decoded reply's code ends in 88, the
 * picture is loaded and, for returning users, mRunnable is posted with the server delay. The
 * button and the runnable share mHandler, so either the button or onDestroy can cancel the pending
 * jump before it fires.
 */
package com.quadalor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.bean.SplashPicBean;
import com.quadalor.app.ui.activity.AppStartActivity;
import com.quadalor.app.ui.activity.MainActivity;
import app.quadalor.com.common.utils.show.LogUtils;
import com.quadalor.app.utils.cache.ACache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  闪屏界面
 */
public class SplashActivity extends BaseActivity {

    /**
     * Path relative to the server host; the host is prefixed when the picture is loaded.
     */
    private String picUrl;
    private ImageView mIv;
    private Button mBtn;
    private ACache aCache;
    /**
     * Created on the main thread, so mRunnable runs on the UI thread; it is removed by the button,
     * by onDestroy, or it fires once after the server delay.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            enterHomeActivity();
        }
    };

    /**
     * Both are filled from the latest reply before decryption and hold the RSA-encrypted key and
     * the 3DES cipher text.
     */
    private String treasureDESKey;
    private String treasureData;
    /**
     * Delay in seconds, taken from the first result item of the reply.
     */
    private int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_splash);
        // 设置竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //初始化cache
        aCache = ACache.get(this);


        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21, so older
        // devices keep the default window.
        if (Build.VERSION.SDK_INT >= 21) {
            // 全透明实现
            getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);}

        initView();
    }



    private void initView() {
        mIv = (ImageView) findViewById(R.id.spImg);

        initPic();



        mBtn = (Button) findViewById(R.id.splash_btn);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否第一次启动---持久化值
                SharedPreferences firstOpen = getSharedPreferences("firstopen", MODE_PRIVATE);
                // The default of false means a missing key counts as a first launch.
                boolean isFirstOpen = firstOpen.getBoolean("first_open",false);
                if (!isFirstOpen){//第一次启动

                    // 移除延时任务,禁止再次进入主页面
                    mHandler.removeCallbacks(mRunnable);
                    // The delayed task is removed first so it cannot open a second screen after
                    // this one.
                    Intent intent = new Intent(SplashActivity.this, AppStartActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    // 移除延时任务,禁止再次进入主页面
                    mHandler.removeCallbacks(mRunnable);
                    enterHomeActivity();
                }

            }
        });
    }

    private void initPic() {

        // A new key is made for each request and is used only to encode the outgoing JSON.
        String key = ThreeDes.generatorSecretKey();
        LogUtils.e("第一步生成key", key);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ss = jsonObject.toString();

        // The 3DES key travels RSA-encrypted, so the server can recover it and decode
        // treasureData.
        String cryptData = MyRSA.cryptData(key);


        try {
            ThreeDes.encode(ss, key);
             LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e) {
            e.printStackTrace();
        }


        final JSONObject json = new JSONObject();
        try {
            // The body carries three fields: a fixed ID, the 3DES cipher text of {"type":"3"}, and
            // the RSA-encrypted key.
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);
            LogUtils.i("!!!!!!!!", String.valueOf(json));
            String url = "http://www.lender.example/p2p/app/content/startpage";

            OkGo.post(url)//
                    .upJson(json)//
                    .execute(new StringCallback() {
                        // Holds only the last two characters of the reply's errCode.
                        public String errCode;

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The reply can arrive after the button has already finished this
                            // activity, and then nothing more should start.
                            if (isFinishing()) {
                                return;
                            }
                            JSONObject jsonObj = null;
                            try {
                                jsonObj = new JSONObject(s);
                                treasureDESKey = jsonObj.getString("treasureDESKey");
                                treasureData = jsonObj.getString("treasureData");
                                LogUtils.i("treasureDESKey", "" + treasureDESKey);
                                LogUtils.i("treasureData", "" + treasureData);
                            } catch (JSONException e) {
                                LogUtils.i("这是哪里", "错啦");
                                e.printStackTrace();
                            }


                            // The reply uses its own key: it is RSA-decrypted first, and then the
                            // cipher text is 3DES-decoded with it.
                            String key = MyRSA.decryptData(treasureDESKey);
                            try {
                                String decode = ThreeDes.decode(treasureData, key);
                                JSONObject jsonObject = new JSONObject(decode);
                                LogUtils.e("splash<<<<<<<<<<<<<<<", decode);
                                String code = jsonObject.getString("errCode");
                                String errinfon = jsonObject.getString("errMsg");

                                if (code != null) {
                                    // For example, "100088" gives "88".
                                    errCode = code.substring(code.length() - 2);

                                    // Any other suffix only shows errMsg, and no delay is posted,
                                    // so the user moves on only by tapping the button.
                                    if (!errCode.equals("88")) {
                                        Toast.makeText(SplashActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                                    } else {

                                        Gson gson = new Gson();
                                        // The whole decoded JSON is mapped again, this time into
                                        // SplashPicBean.
                                        SplashPicBean bean = gson.fromJson(decode, SplashPicBean.class);

                                        //给图片赋值路径
                                        picUrl = bean.getResultList().get(0).getPicUrl();
                                          // Only the first result item is read. time is in
                                          // seconds, so 3 gives postDelayed 3000 ms, and the L
                                          // suffix makes the product a long.
                                          time = bean.getResultList().get(0).getTime();

                                         // Picasso loads the picture asynchronously into mIv.
                                         Picasso.with(SplashActivity.this)//
                                               .load("http://www.lender.example" + picUrl)//
                                                .into(mIv);

                                        //判断是否第一次启动---持久化值
                                        SharedPreferences firstOpen = getSharedPreferences("firstopen", MODE_PRIVATE);
                                        boolean isFirstOpen = firstOpen.getBoolean("first_open",false);
                                        // On a first launch the picture delay is skipped and the
                                        // start screen opens at once.
                                        if (!isFirstOpen){//第一次启动
                                            Intent intent = new Intent(SplashActivity.this, AppStartActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }else {
                                            // 延时任务
                                            mHandler.postDelayed(mRunnable, time * 1000L);//s

                                        }




                                    }
                                }
                            } catch (Exception e) {
                                // Failures in decryption, JSON parsing, Gson mapping or the result
                                // list end here, and the screen then waits for the button.
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // A network error only logs, and no delay is posted.
                            LogUtils.i("解析失败parseError", e.toString());


                        }

                        @Override
                        public void parseError(Call call, Exception e) {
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
     * 进入主页面
     */
    private void enterHomeActivity() {
        SharedPreferences sp = getSharedPreferences("is_forget_gesture_pass", Context.MODE_PRIVATE);
        boolean aBoolean = sp.getBoolean("is", false);
        // An empty or absent cached gesture password opens MainActivity directly. Otherwise the
        // gesture login opens, and both branches finish this screen.
        String gesturePwd = aCache.getAsString("GesturePassword");
        if (gesturePwd == null || "".equals(gesturePwd)) {

            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } else {
            // 已设置手势密码,进入手势登录
            Intent intent = new Intent(SplashActivity.this, GestureLoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause calls in pairs.
        MobclickAgent.onResume( this );
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause( this );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This keeps a pending delay from starting an activity after this one is destroyed.
        mHandler.removeCallbacks(mRunnable);
    }

    //从URL获取图片
    public static Bitmap getHttpBitmap(String url)
    {
        // Blocking download that must run off the main thread, because Android rejects network
        // calls there. It returns null on any exception, and the 6000 ms timeout covers only
        // connecting.
        URL myFileURL;
        Bitmap bitmap=null;
        try{
            myFileURL = new URL(url);
            //获得连接
            HttpURLConnection conn=(HttpURLConnection)myFileURL.openConnection();
            //设置超时时间为6000毫秒
            conn.setConnectTimeout(6000);
            //连接设置获得数据流
            conn.setDoInput(true);
            //不使用缓存
            conn.setUseCaches(false);
            //得到数据流
            InputStream is = conn.getInputStream();
            //解析得到图片
            bitmap = BitmapFactory.decodeStream(is);
            //关闭数据流
            is.close();

        }catch(Exception e){
            e.printStackTrace();
        }

        return bitmap;

    }

}

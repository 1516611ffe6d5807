/*
 * Shows a prize wheel for the logged-in user. It loads the remaining draw count and prize pictures
 * from the server, then runs a draw when the wheel is started. initData posts the encrypted user
 * id, fills mPrizeList and mList from the decrypted reply, and installs a start listener only if
 * draws remain. That listener calls initDraw, which posts to a second endpoint and stops mLottery
 * at the index of the prize whose name matches the result. initView reads userId, which both
 * requests need, so it runs before initData.
 */
package com.quadalor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import app.quadalor.com.common.account.AccountManager;

import com.quadalor.app.R;
import com.quadalor.app.bean.InvestFrendBean;
import com.quadalor.app.bean.NineDrawResultBean;
import com.quadalor.app.ui.activity.home.InviteFriendsActivity;
import com.quadalor.app.utils.EncryptionDataUtils;
import com.quadalor.app.widget.old.LotteryView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "drawActivity";
    private SharedPreferences spUserId;
    private long userId;
    protected ImageView mText;
    protected RelativeLayout mActivityDraw;
    protected LotteryView mLottery;
    /**
     * Picture URLs handed to mLottery.setImg; they are cleared and rebuilt on each successful
     * load.
     */
    private ArrayList<String> mList = new ArrayList<>();
    protected TextView mDrawRecord;
    private Handler mHandler;
    protected LinearLayout mActivityNoticeBack;
    protected TextView mLiji;
    /**
     * Draws left, as reported by the server; the start listener is installed only when this is
     * above 0.
     */
    int inviteCount = 0;
    protected RelativeLayout mRelativeLayout;
    /**
     * Prizes in server order; initDraw uses positions in this list as the stop index for the
     * wheel.
     */
    List<InvestFrendBean.PrizeListBean> mPrizeList = new ArrayList<>();

    /**
     * Launcher that needs only a Context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DrawActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_draw);
        initView();
        // userId was read from AccountManager in initView, so the request body carries the current
        // account.
        initData();//可抽奖次数和奖品图片url
    }

    private void initData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            // The body has the same shape as in initDraw; the two requests differ only in
            // endpoint.
            jsonObject.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is encrypted here and the reply is decrypted with decodeData in the callback,
        // so both sides use EncryptionDataUtils.
        JSONObject data = EncryptionDataUtils.encryData(jsonObject);
        String url = "http://www.lottery-app.example/p2p/app/fruit/invite";
        PostRequest stringPostRequest = OkGo.post(url).upJson(data);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.e(TAG, "onError: ", e);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    String data = EncryptionDataUtils.decodeData(s.toString());
                    JSONObject jsonObject1 = new JSONObject(data);
                    // getString throws if a key is missing, and the catch below then drops the
                    // whole reply before setImg or the listener are reached.
                    String errCode = jsonObject1.getString("errCode");
                    String errMsg = jsonObject1.getString("errMsg");
                    String result = jsonObject1.getString("result");
                    Gson gson = new Gson();
                    Log.e(TAG, "onSuccess: " + result);
                    InvestFrendBean lotteryBean = gson.fromJson(result, InvestFrendBean.class);
                    inviteCount = lotteryBean.getLotteryNumber();
                    mPrizeList = lotteryBean.getPrizeList();
                    mList.clear();
                    for (InvestFrendBean.PrizeListBean bean : mPrizeList) {
                        String picUrl = bean.getPicUrl();
                        mList.add(picUrl);
                    }
                    for (InvestFrendBean.PrizeListBean bean : mPrizeList) {
                        String picUrl = bean.getPicUrl();
                        mList.add(picUrl);
                    }
                    mLottery.setImg(mList);
                    mLottery.setText(inviteCount);
                    // With zero draws no start listener is installed, so initDraw cannot be
                    // reached from the wheel, and only the shortage toast appears.
                    if (inviteCount > 0) {
                        mLottery.setOnStartListener(new LotteryView.OnStartListener() {
                            @Override
                            public void onStart() {
                                initDraw();
                            }
                        });
                    } else {
                        Toast.makeText(DrawActivity.this, "抽奖次数不足", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        spUserId = getSharedPreferences("user_id", Context.MODE_PRIVATE);
        userId = AccountManager.INSTANCE.getUserId();
        mLottery = (LotteryView) findViewById(R.id.lottery);
        mHandler = new Handler();
        mDrawRecord = (TextView) findViewById(R.id.drawRecord);
        mDrawRecord.setOnClickListener(this);
        mText = (ImageView) findViewById(R.id.text);
        mActivityDraw = (RelativeLayout) findViewById(R.id.activity_draw);
        mLiji = (TextView) findViewById(R.id.liji);
        mLiji.setOnClickListener(this);
    }

    /**
     * Error replies and network failures stop the wheel at index 0, while a successful reply stops
     * it on the prize found by name.
     */
    private void initDraw() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject data = EncryptionDataUtils.encryData(jsonObject);
        final String url = "http://www.lottery-app.example/p2p/app/fruit/lottery";
        PostRequest stringPostRequest = OkGo.post(url).upJson(data);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    String data = EncryptionDataUtils.decodeData(s.toString());
                    JSONObject jsonObject1 = new JSONObject(data);
                    String errCode = jsonObject1.getString("errCode");
                    String errMsg = jsonObject1.getString("errMsg");
                    String result = jsonObject1.getString("result");
                    // Only an errCode ending in "88" is handled as a result; any other code stops
                    // at index 0 and shows the server's errMsg.
                    if (!errCode.endsWith("88")) {
                        mLottery.stop(0);
                        Toast.makeText(DrawActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Gson gson = new Gson();
                    final NineDrawResultBean resultBean = gson.fromJson(result, NineDrawResultBean.class);
                    final String name = resultBean.getPrize().getName();
                    // The prize is found by name in the list from initData; for example, if the
                    // won name is the third entry, i is 2 and the wheel stops there. The loop
                    // breaks at the first match.
                    for (int i = 0; i < mPrizeList.size(); i++) {
                        if (mPrizeList.get(i).getName().equals(name)) {
                            mLottery.stop(i);
                            // The remaining count comes from the draw reply instead of being
                            // decremented from inviteCount.
                            mLottery.setText(resultBean.getLastNumber());
                            // The win toast is posted on mHandler 2000 ms after stop has been
                            // called.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(DrawActivity.this, "恭喜你获得" + name, Toast.LENGTH_SHORT).show();
                                }
                            }, 2000);
                            break;
                        }
                    }
                    Log.e(TAG, "onSuccess: " + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network failure also stops the wheel at index 0 and asks the user to check the
                // connection.
                mLottery.stop(0);
                Toast.makeText(DrawActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The draw record opens on top of this screen, and back finishes this activity.
        if (v.getId() == R.id.drawRecord) {
            startActivity(new Intent(DrawActivity.this, DrawRecordeActivity.class));
        } else if (v.getId() == R.id.liji) {
            startActivity(new Intent(DrawActivity.this, InviteFriendsActivity.class));
        } else if (v.getId() == R.id.activity_notice_back) {
            finish();
        }
    }
}

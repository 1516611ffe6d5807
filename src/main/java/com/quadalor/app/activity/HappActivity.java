/*
 * Runs a twelve-cell prize board: on start it posts the encrypted user id to the joyLottery
 * endpoint, decrypts the reply, keeps it as lotteryBean, shows the fruit count and fills each
 * cell's picture and name from the prize list. Pressing the draw button, when the stored count is
 * at least 20 and no draw is running, starts a Handler-timed highlight sweep, sends the draw
 * request at 1800 ms, and refreshes the count and re-enables the button at 2000 ms. The draw reply
 * is matched by prize name against the stored prize list to light the won cell, then a dialog or
 * toast reports the prize. mHandle, btnIsOn, fruitCount and lotteryBean are the state these steps
 * share, so initView must run before any request or click handling.
 */
package com.quadalor.app.activity;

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
import com.squareup.picasso.Picasso;
import com.quadalor.app.R;
import com.quadalor.app.bean.LotteryBean;
import com.quadalor.app.bean.NineDrawResultBean;
import com.quadalor.app.utils.EncryptionDataUtils;
import com.quadalor.app.view.PrizeDialog;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转盘抽奖的界面
 */
public class HappActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "Happy";
    protected LinearLayout mActivityNoticeBack;
    protected TextView mDrawRecord;
    protected RelativeLayout mRelativeLayout;
    protected TextView mNumber;
    protected LinearLayout mLl1;
    protected ImageView mImg1;
    protected TextView mText1;
    /**
     * mRlN, mImgN and mTextN (mTex9 for the ninth) together form cell N: prize entry N-1 fills the
     * image and text, and the mRlN background is set to happ_bg to highlight the cell or to null
     * to clear it.
     */
    protected RelativeLayout mRl1;
    protected ImageView mImg2;
    protected TextView mText2;
    protected RelativeLayout mRl2;
    protected ImageView mImg3;
    protected TextView mText3;
    protected RelativeLayout mRl3;
    protected ImageView mImg4;
    protected TextView mText4;
    protected RelativeLayout mRl4;
    protected LinearLayout mLl2;
    protected ImageView mImg12;
    protected TextView mText12;
    protected RelativeLayout mRl12;
    protected ImageView mImg5;
    protected TextView mText5;
    protected RelativeLayout mRl5;
    protected LinearLayout mLl3;
    protected ImageView mImg11;
    protected TextView mText11;
    protected RelativeLayout mRl11;
    protected ImageView mImg6;
    protected TextView mText6;
    protected RelativeLayout mRl6;
    protected LinearLayout mLl4;
    protected ImageView mImg10;
    protected TextView mText10;
    protected RelativeLayout mRl10;
    protected ImageView mImg9;
    protected TextView mTex9;
    protected RelativeLayout mRl9;
    protected ImageView mImg8;
    protected TextView mText8;
    protected RelativeLayout mRl8;
    protected ImageView mImg7;
    protected TextView mText7;
    protected RelativeLayout mRl7;
    protected LinearLayout mLl5;
    protected ImageView mBtn;
    protected LinearLayout mActivityHapp;
    /**
     * Last reply parsed from joyLottery; it stays null until the first response arrives. initDraw
     * reads its prize list to turn a won prize name back into a cell, so a draw before any reply
     * throws inside that callback and is only printed.
     */
    LotteryBean lotteryBean = null;
    /**
     * Shared timer for the sweep steps and for the delayed draw and refresh; onClick and both
     * sweep methods post their runnables to it.
     */
    private Handler mHandle;
    private int mTimes;

    private int mMaxTimes;

    private int mStopPos;

    private int mIndex;

    private boolean mIsStarted = false;

    private Long mDelay = 100L;

    private SharedPreferences spUserId;
    /**
     * Read once in initView from preferences, defaulting to 0 when no id was saved; every request
     * body sends it as userId.
     */
    private long userId;
    /**
     * Count from the most recent initData reply only; onClick compares it with 20 before allowing
     * a draw. initNubData and initDraw read the count into locals and leave this field as it was.
     */
    int fruitCount;
    /**
     * Decrypted text of the latest joyLottery reply, written by both the initData and initNubData
     * callbacks; initDraw uses its own local of the same name.
     */
    private String decodeData;
    /**
     * Draw gate: xunhuan sets it false when a draw starts and the 2000 ms runnable in onClick sets
     * it true again, so a press inside that window gets the in-progress toast instead of a second
     * sweep.
     */
    private boolean btnIsOn = true;
    protected ImageView mFlag;
    /**
     * Views must be bound first: initView also loads userId and creates mHandle, and the initData
     * callback writes to mNumber and to the image and text views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_happ);
        initView();
        initData();
    }

    /**
     * Repeats the joyLottery request to refresh the count after a draw. It replaces lotteryBean
     * and the label text; for example, a result with fruitCount 15 shows "15颗". The count is kept
     * in a local, though, so the fruitCount field that gates the button is not updated here and
     * the cells are not reloaded.
     */
    private void initNubData() {
        //josn格式数据
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //加密json数据
        JSONObject data = EncryptionDataUtils.encryData(json);
        String url = "http://www.p2p-lending.example/p2p/app/fruit/joyLottery";
        ((PostRequest) OkGo.post(url).upJson(data)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    //解密返回的数据
                    decodeData = EncryptionDataUtils.decodeData(s.toString());
                    JSONObject jsonObject = new JSONObject(decodeData);
                    //解析服务器返回的数据
                    String errCode = jsonObject.getString("errCode");
                    String errMsg = jsonObject.getString("errMsg");
                    // result is itself a JSON string that Gson maps onto LotteryBean; getString
                    // throws when any of the three keys is missing, so such a reply goes to the
                    // catch and changes nothing.
                    String result = jsonObject.getString("result");
                    Log.e(TAG, "onSuccess: " + result);
                    Gson gson = new Gson();
                    lotteryBean = gson.fromJson(result, LotteryBean.class);
                    // Local variable: the fruitCount field keeps the value from the last initData
                    // reply.
                    int fruitCount = lotteryBean.getFruitCount();
                    mNumber.setText(fruitCount + "颗");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the board: it sends the same encrypted userId request as initNubData, but stores the
     * count in the fruitCount field and fills the twelve cells. It is called from onCreate and
     * again on every draw-button press. Each call completes later in its callback, so the press
     * that sends it still sees the count from the previous reply.
     */
    private void initData() {
        //josn格式数据
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //加密json数据
        JSONObject data = EncryptionDataUtils.encryData(json);
        String url = "http://www.p2p-lending.example/p2p/app/fruit/joyLottery";
        ((PostRequest) OkGo.post(url).upJson(data)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    //解密返回的数据
                    decodeData = EncryptionDataUtils.decodeData(s.toString());
                    JSONObject jsonObject = new JSONObject(decodeData);
                    //解析服务器返回的数据
                    String errCode = jsonObject.getString("errCode");
                    String errMsg = jsonObject.getString("errMsg");
                    String result = jsonObject.getString("result");
                    Log.e(TAG, "onSuccess: " + result);
                    Gson gson = new Gson();
                    lotteryBean = gson.fromJson(result, LotteryBean.class);
                    // This field update is what onClick's check reads: a reply with fruitCount 25
                    // lets the next press start a draw, while 19 makes it show the shortage toast.
                    fruitCount = lotteryBean.getFruitCount();
                    mNumber.setText(fruitCount + "颗");
                    //数据中的图片和数据
                    initImg();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Fills the cells from lotteryBean's prize list by position: entry i goes to mImg(i+1) and
     * mText(i+1), with entry 8 going to mTex9. The host string has no trailing slash, so each
     * picUrl must begin with one for the joined address to be valid. Picasso fetches the pictures
     * asynchronously, while the names are set at once.
     */
    private void initImg() {
        List<LotteryBean.PrizeListBean> prizeList = lotteryBean.getPrizeList();
        Picasso.with(this).load("http://www.p2p-lending.example" + prizeList.get(0).getPicUrl()).into(mImg1);
        Picasso.with(this).load("http://www.p2p-lending.example" + prizeList.get(1).getPicUrl()).into(mImg2);
        Picasso.with(this).load("http://www.p2p-lending.example" + prizeList.get(2).getPicUrl()).into(mImg3);
        Picasso.with(this).load("http://www.p2p-lending.example" + prizeList.get(3).getPicUrl()).into(mImg4);
        Picasso.with(this).load("http://www.p2p-lending.example" + prizeList.get(4).getPicUrl()).into(mImg5);
        Picasso.with(this).load("http://www.p2p-lending.example" + prizeList.get(5).getPicUrl()).into(mImg6);
        Picasso.with(this).load("http://www.p2p-lending.example" + prizeList.get(6).getPicUrl()).into(mImg7);
        Picasso.with(this).load("http://www.p2p-lending.example" + prizeList.get(7).getPicUrl()).into(mImg8);
        Picasso.with(this).load("http://www.p2p-lending.example" + prizeList.get(8).getPicUrl()).into(mImg9);
        Picasso.with(this).load("http://www.p2p-lending.example" + prizeList.get(9).getPicUrl()).into(mImg10);
        Picasso.with(this).load("http://www.p2p-lending.example" + prizeList.get(10).getPicUrl()).into(mImg11);
        Picasso.with(this).load("http://www.p2p-lending.example" + prizeList.get(11).getPicUrl()).into(mImg12);
        // Names are set only after all twelve picture requests. With a list of 10 entries,
        // pictures 1 to 10 are requested, get(10) throws, and no name is set at all.
        mText1.setText(prizeList.get(0).getName());
        mText2.setText(prizeList.get(1).getName());
        mText3.setText(prizeList.get(2).getName());
        mText4.setText(prizeList.get(3).getName());
        mText5.setText(prizeList.get(4).getName());
        mText6.setText(prizeList.get(5).getName());
        mText7.setText(prizeList.get(6).getName());
        mText8.setText(prizeList.get(7).getName());
        mTex9.setText(prizeList.get(8).getName());
        mText10.setText(prizeList.get(9).getName());
        mText11.setText(prizeList.get(10).getName());
        mText12.setText(prizeList.get(11).getName());
    }

    /**
     * Asks the lottery endpoint for one draw of type 1 and shows the outcome. It is posted 1800 ms
     * after a press, once the sweep has cleared the board, and relies on lotteryBean from an
     * earlier joyLottery reply to turn the won prize's name into a cell index.
     */
    private void initDraw() {
        //josn格式数据
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            // The type field is what separates this body from the joyLottery one, which carries
            // userId alone.
            json.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //加密json数据
        JSONObject data = EncryptionDataUtils.encryData(json);
        String url = "http://www.p2p-lending.example/p2p/app/fruit/lottery";
        ((PostRequest) OkGo.post(url).upJson(data)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    //解密返回的数据
                    String decodeData = EncryptionDataUtils.decodeData(s.toString());
                    JSONObject jsonObject = new JSONObject(decodeData);
                    //解析服务器返回的数据
                    String errCode = jsonObject.getString("errCode");
                    String errMsg = jsonObject.getString("errMsg");
                    String result = jsonObject.getString("result");
                    Gson gson = new Gson();
                    // The result string is parsed as NineDrawResultBean; getPrize() supplies both
                    // the name used for matching and the type used to pick the message.
                    NineDrawResultBean resultBean = gson.fromJson(result, NineDrawResultBean.class);
                    int fruitCount = lotteryBean.getFruitCount();

                    //判断名字是否相等
                    List<LotteryBean.PrizeListBean> prizeListBeen = lotteryBean.getPrizeList();
                    // Linear scan over the stored prize list: the first entry whose name equals
                    // the won prize's name picks the cell, e.g. a match at z = 4 lights mRl5. With
                    // duplicate names only the first such cell lights; with no match no cell
                    // lights, but the message below still shows.
                    for (int z = 0; z < prizeListBeen.size(); z++) {
                        if (prizeListBeen.get(z).getName().equals(resultBean.getPrize().getName())) {
                            // Index z maps to cell z+1, the same order initImg used for pictures
                            // and names, so the lit cell is the one showing that prize.
                            switch (z) {
                                case 0:
                                    mRl1.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 1:
                                    mRl2.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 2:
                                    mRl3.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 3:
                                    mRl4.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 4:
                                    mRl5.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 5:
                                    mRl6.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 6:
                                    mRl7.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 7:
                                    mRl8.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 8:
                                    mRl9.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 9:
                                    mRl10.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 10:
                                    mRl11.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 11:
                                    mRl12.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                            }
                            // Ends the scan after the first match.
                            break;
                        }
                    }
                    // Type 2 opens PrizeDialog, type 4 shows the no-prize toast, and every other
                    // type shows a toast with the prize name.
                    if (resultBean.getPrize().getType() == 2) {
                        // The dialog receives the whole NineDrawResultBean; what it displays is
                        // decided inside PrizeDialog.
                        new PrizeDialog(HappActivity.this, resultBean).show();
                    } else if (resultBean.getPrize().getType() == 4) {
                        Toast.makeText(HappActivity.this, "谢谢惠顾", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(HappActivity.this, "恭喜你获得" + resultBean.getPrize().getName(), Toast.LENGTH_SHORT).show();
                    }
                    Log.e(TAG, "onSuccess: " + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Dispatches by view id among the three views registered in initView: back finishes the
     * activity, drawRecord opens HappRecordeActivity, and btn runs the draw flow.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_notice_back) {
            finish();
        } else if (v.getId() == R.id.drawRecord) {
            // This activity stays underneath, so Handler steps already posted still run while the
            // record screen is shown.
            startActivity(new Intent(HappActivity.this, HappRecordeActivity.class));
        } else if (v.getId() == R.id.btn) {
            // Starts a refresh whose reply arrives later; the check below uses the fruitCount
            // stored by the previous reply.
            initData();
            // Clears any cell left lit by the previous draw's result before the check or a new
            // sweep.
            inisetting();
            // Fewer than 20 blocks the draw: with a stored count of 19 only the shortage toast
            // shows, nothing is posted and btnIsOn is left unchanged.
            if (fruitCount < 20) {
                Toast.makeText(HappActivity.this, "沃果数量不足", Toast.LENGTH_SHORT).show();
            } else {
                // btnIsOn is false from the moment xunhuan runs until the 2000 ms runnable; during
                // that window a press only shows the toast.
                if (btnIsOn) {
                    xunhuan();
                    // Timeline from the press: sweep steps every 50 ms from 50 to 1200 ms ending
                    // with a cleared board, the draw request at 1800 ms, then the count refresh
                    // and re-enable at 2000 ms. The 1800 ms delay keeps the result highlight from
                    // being overwritten by a sweep step.
                    mHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initDraw();
                        }
                    }, 1800);
                    // Re-enables the button on a timer rather than on the draw reply, so a slow
                    // draw reply can arrive after the button is usable again.
                    mHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initNubData();
                            btnIsOn = true;
                        }
                    }, 2000);
                } else {
                    Toast.makeText(HappActivity.this, "正在抽奖中，请稍后点击", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Plays the spinning highlight: it posts 24 runnables to mHandle at 50 ms steps from 50 to
     * 1200 ms, each giving one cell the happ_bg background and setting the other eleven to null.
     * The cells go 1 through 12 twice; for example, 50 ms lights cell 1, 600 ms lights cell 12 and
     * 650 ms lights cell 1 again.
     */
    private void xunhuan() {
        // Set before anything is posted; only the 2000 ms runnable in onClick sets it back.
        btnIsOn = false;
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl1.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl2.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 50);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl2.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 100);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl3.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl2.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 150);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl4.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl2.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 200);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl5.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl2.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 250);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl6.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl2.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 300);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl7.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl2.setBackground(null);
                mRl6.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 350);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl8.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl2.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 400);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl9.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl2.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 450);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl10.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl2.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 500);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl11.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl2.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 550);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl12.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl2.setBackground(null);
            }
        }, 600);
        // Second lap starts here with cell 1 at 650 ms; it repeats the first lap's order with each
        // delay 600 ms later.
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl1.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl2.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 650);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl2.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 700);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl3.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl2.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 750);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl4.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl2.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 800);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl5.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl2.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 850);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl6.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl2.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 900);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl7.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl2.setBackground(null);
                mRl6.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 950);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl8.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl2.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 1000);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl9.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl2.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 1050);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl10.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl2.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 1100);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl11.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl2.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 1150);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl12.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl2.setBackground(null);
                // Clears all cells in the same runnable that just lit cell 12, so the board is
                // blank from 1200 ms until initDraw's reply lights the won cell.
                inisetting();
            }
        }, 1200);

    }

    /**
     * Posts one lap of the same one-cell-at-a-time highlight, cells 1 to 12 at 50 ms steps from
     * 1250 to 1800 ms, ending with inisetting clearing the board. It leaves btnIsOn as it is. Its
     * delays start where xunhuan's end, so if both were posted at the same moment they would form
     * three laps finishing at 1800 ms.
     */
    private void xunhuan1() {
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl1.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl2.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 1250);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl2.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 1300);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl3.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl2.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 1350);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl4.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl2.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 1400);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl5.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl2.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 1450);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl6.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl2.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 1500);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl7.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl2.setBackground(null);
                mRl6.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 1550);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl8.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl2.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 1600);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl9.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl2.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 1650);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl10.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl2.setBackground(null);
                mRl11.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 1700);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl11.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl2.setBackground(null);
                mRl12.setBackground(null);
            }
        }, 1750);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRl12.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                mRl1.setBackground(null);
                mRl3.setBackground(null);
                mRl4.setBackground(null);
                mRl5.setBackground(null);
                mRl6.setBackground(null);
                mRl7.setBackground(null);
                mRl8.setBackground(null);
                mRl9.setBackground(null);
                mRl10.setBackground(null);
                mRl11.setBackground(null);
                mRl2.setBackground(null);
                // Same clearing step as at the end of xunhuan, here at 1800 ms.
                inisetting();
            }
        }, 1800);

    }

    /**
     * Returns every cell to the un-highlighted state by setting all twelve backgrounds to null;
     * onClick calls it before the draw check, and each sweep calls it as its last step.
     */
    private void inisetting() {
        mRl1.setBackground(null);
        mRl2.setBackground(null);
        mRl3.setBackground(null);
        mRl4.setBackground(null);
        mRl5.setBackground(null);
        mRl6.setBackground(null);
        mRl7.setBackground(null);
        mRl8.setBackground(null);
        mRl9.setBackground(null);
        mRl10.setBackground(null);
        mRl11.setBackground(null);
        mRl12.setBackground(null);

    }


    /**
     * Binds every view from activity_happ and registers this activity as click listener for back,
     * drawRecord and btn only. It then loads userId and creates mHandle. It must run before
     * initData and before any click, since both use these fields.
     */
    private void initView() {
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        // 按钮监听事件
        mActivityNoticeBack.setOnClickListener(this);
        mDrawRecord = (TextView) findViewById(R.id.drawRecord);
        // 按钮监听事件
        mDrawRecord.setOnClickListener(this);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        mNumber = (TextView) findViewById(R.id.number);
        mLl1 = (LinearLayout) findViewById(R.id.ll1);
        mImg1 = (ImageView) findViewById(R.id.img1);
        mText1 = (TextView) findViewById(R.id.text1);
        mRl1 = (RelativeLayout) findViewById(R.id.rl1);
        mImg2 = (ImageView) findViewById(R.id.img2);
        mText2 = (TextView) findViewById(R.id.text2);
        mRl2 = (RelativeLayout) findViewById(R.id.rl2);
        mImg3 = (ImageView) findViewById(R.id.img3);
        mText3 = (TextView) findViewById(R.id.text3);
        mRl3 = (RelativeLayout) findViewById(R.id.rl3);
        mImg4 = (ImageView) findViewById(R.id.img4);
        mText4 = (TextView) findViewById(R.id.text4);
        mRl4 = (RelativeLayout) findViewById(R.id.rl4);
        mLl2 = (LinearLayout) findViewById(R.id.ll2);
        mImg12 = (ImageView) findViewById(R.id.img12);
        mText12 = (TextView) findViewById(R.id.text12);
        mRl12 = (RelativeLayout) findViewById(R.id.rl12);
        mImg5 = (ImageView) findViewById(R.id.img5);
        mText5 = (TextView) findViewById(R.id.text5);
        mRl5 = (RelativeLayout) findViewById(R.id.rl5);
        mLl3 = (LinearLayout) findViewById(R.id.ll3);
        mImg11 = (ImageView) findViewById(R.id.img11);
        mText11 = (TextView) findViewById(R.id.text11);
        mRl11 = (RelativeLayout) findViewById(R.id.rl11);
        mImg6 = (ImageView) findViewById(R.id.img6);
        mText6 = (TextView) findViewById(R.id.text6);
        mRl6 = (RelativeLayout) findViewById(R.id.rl6);
        mLl4 = (LinearLayout) findViewById(R.id.ll4);
        mImg10 = (ImageView) findViewById(R.id.img10);
        mText10 = (TextView) findViewById(R.id.text10);
        mRl10 = (RelativeLayout) findViewById(R.id.rl10);
        mImg9 = (ImageView) findViewById(R.id.img9);
        // The ninth cell's text id is tex9, stored in mTex9; initImg writes prize entry 8 there.
        mTex9 = (TextView) findViewById(R.id.tex9);
        mRl9 = (RelativeLayout) findViewById(R.id.rl9);
        mImg8 = (ImageView) findViewById(R.id.img8);
        mText8 = (TextView) findViewById(R.id.text8);
        mRl8 = (RelativeLayout) findViewById(R.id.rl8);
        mImg7 = (ImageView) findViewById(R.id.img7);
        mText7 = (TextView) findViewById(R.id.text7);
        mRl7 = (RelativeLayout) findViewById(R.id.rl7);
        mLl5 = (LinearLayout) findViewById(R.id.ll5);
        mBtn = (ImageView) findViewById(R.id.btn);
        // 按钮监听事件
        mBtn.setOnClickListener(this);
        mActivityHapp = (LinearLayout) findViewById(R.id.activity_happ);
        //从SharedPreferences读取保存的userId
        spUserId = getSharedPreferences("user_id", MODE_PRIVATE);
        // Key key_user_id in the user_id preferences file; with no saved id, every request sends
        // userId 0.
        userId = spUserId.getLong("key_user_id", 0);
        // The no-argument Handler binds to the looper of the thread running onCreate, so the sweep
        // steps and the delayed draw run on that thread and may change views.
        mHandle = new Handler();
    }

}

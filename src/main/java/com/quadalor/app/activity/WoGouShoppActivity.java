/*
 * Shows a store screen where the user spends a fruit balance on prizes. On create and on every
 * restart, initData posts the encrypted user id to the store endpoint and decodes the reply. It
 * splits the prize list by type into a draw grid and a physical-goods grid, and gives each grid
 * its own adapter and click handler. getCurrentWoGuoNum refreshes the shared mWoguoNumber balance
 * on resume and on draw clicks, and both click handlers compare that balance with a prize's price.
 * A value of -1 in that field marks a failed balance lookup.
 */
package com.quadalor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.quadalor.app.R;
import com.quadalor.app.adapter.FruitShop2Adapter;
import com.quadalor.app.adapter.FruitShopAdapter;
import com.quadalor.app.bean.FruitBean;
import com.quadalor.app.bean.FruitShopBean;
import com.quadalor.app.utils.EncryptionDataUtils;
import com.quadalor.app.ui.old.MyRecyclerview;
import com.quadalor.app.view.RedDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WoGouShoppActivity extends AppCompatActivity implements View.OnClickListener {

    protected LinearLayout mIvPersonInforBack;
    protected RecyclerView mRecycler;
    protected MyRecyclerview mRecycler1;
    protected MyRecyclerview mRecycler2;
    private static final String TAG = "woguoshop";
    protected LinearLayout mActivityMyWoGou;
    private SharedPreferences spUserId;
    /**
     * Read once in initView from the "user_id" preferences. It is 0 when no id was stored, and
     * that 0 is then sent unchanged in every request.
     */
    private long userId;
    private String decodeData;
    protected TextView mConvertRecord;
    /**
     * Balance last reported by the server, written only by getCurrentWoGuoNum. It is -1 after any
     * failure there and 0 until the first reply arrives.
     */
    private int mWoguoNumber;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Gates the "not enough fruit" toast in the draw grid. The first short click only raises it
     * from 1 to 2, so the toast shows from the second short click on.
     */
    private int count1 = 1;
    private int count2 = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_my_wo_gou);
        // initView must run before initData because it loads userId, which goes into the request
        // body.
        initView();
        //获取礼品列表
        initData();
    }

    /**
     * Fetches the prize list and rebuilds both grids with new adapters. onRestart calls it again,
     * so the grids are replaced each time the activity comes back.
     */
    private void initData() {
        JSONObject json = new JSONObject();
        try {
            // If put fails, the key is simply left out and the request is still sent.
            json.put("userId", userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These lists are final so the callback and click listeners can capture them. The
        // listeners index them by adapter position, so each list must stay the one its adapter
        // shows.
        final List<FruitShopBean.PrizeListBean> lastData = new ArrayList<>();
        final List<FruitShopBean.PrizeListBean> data1 = new ArrayList<>();
        final List<FruitShopBean.PrizeListBean> data2 = new ArrayList<>();
        JSONObject data = EncryptionDataUtils.encryData(json);
        String url = "http://www.shop.example/p2p/app/fruit/store";
        PostRequest postRequest = OkGo.post(url);
        postRequest.upJson(data).execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                Log.e(TAG, "onError: ", e);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {

                    // The reply is decoded before parsing. Any decode, parse or missing-key error
                    // jumps to the catch at the end, which leaves the grids as they were.
                    String decodeData = EncryptionDataUtils.decodeData(s.toString());
                    JSONObject jsonObject = new JSONObject(decodeData);
                    String errCode = jsonObject.getString("errCode");
                    String errMsg = jsonObject.getString("errMsg");
                    String result = jsonObject.getString("result");
                    Gson gson = new Gson();
                    FruitShopBean shopBean = gson.fromJson(result, FruitShopBean.class);
                    List<FruitShopBean.PrizeListBean> prizeList = shopBean.getPrizeList();

                    //对字段进行分类
                    data1.clear();
                    lastData.clear();
                    data2.clear();
                    // Prizes whose type is neither 1 nor 2 are dropped. For example, types
                    // [1,2,1,5] give data1 two items and data2 one, and the type-5 prize is not
                    // shown.
                    for (int i = 0; i < prizeList.size(); i++) {
                        int type = prizeList.get(i).getType();
                        switch (type) {
                            //沃果大抽奖
                            case 1:
                                data1.add(prizeList.get(i));
                                break;
                            //兑换实物礼品
                            case 2:
                                data2.add(prizeList.get(i));
                                break;

                        }
                    }

                    final FruitShopBean.PrizeListBean bean1 = new FruitShopBean.PrizeListBean();
                    bean1.setName("红包大抽奖");
                    bean1.setType(3);
                    // lastData gets a header entry of type 3, followed by the draw prizes.
                    lastData.add(bean1);
                    lastData.addAll(data1);

                    //大抽奖部分
                    final FruitShopAdapter adapter = new FruitShopAdapter();
                    adapter.setData(data1);
                    adapter.setContext(WoGouShoppActivity.this);
                    mRecycler1.setAdapter(adapter);

                    //实物兑换
                    final FruitShop2Adapter adapter1 = new FruitShop2Adapter();
                    adapter1.setData(data2);
                    adapter1.setContext(WoGouShoppActivity.this);
                    mRecycler2.setAdapter(adapter1);
                    adapter.notifyDataSetChanged();
                    adapter1.notifyDataSetChanged();
                    // Click handling for the draw grid: open the dialog, report a short balance,
                    // or report a lookup failure.
                    adapter.setOnItemClickListener(new FruitShopAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            FruitShopBean.PrizeListBean bean = data1.get(position);
                            //判断果子的数量
                            getCurrentWoGuoNum();

                            // Example: a balance of 50 with a price of 30 opens the draw dialog,
                            // and 20 goes to the short-balance branch. For any price of 0 or more,
                            // -1 skips both and reaches the network-error branch.
                            if (mWoguoNumber >= data1.get(position).getPrice()) {
                                new RedDialog(WoGouShoppActivity.this, bean, userId).show();
                            } else if (mWoguoNumber < data1.get(position).getPrice() && -1 != mWoguoNumber) {
                                if (1 == count1) {
                                    count1++;
                                } else {
                                    Toast.makeText(WoGouShoppActivity.this, "沃果数量不足，无法兑换", Toast.LENGTH_SHORT).show();
                                }
                            } else if (-1 == mWoguoNumber) {
                                Toast.makeText(WoGouShoppActivity.this, "网络或参数异常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    adapter1.setOnItemClickListener(new FruitShop2Adapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            //判断数量
                            int number = data2.get(position).getNumber();
                            int exchangeNumber = data2.get(position).getExchangeNumber();
                            // Stock left is number minus exchangeNumber. For example, 10 minus 10
                            // gives 0 and the sold-out toast, which is checked before the balance.
                            int remainingNumber = number - exchangeNumber;
                            if (remainingNumber <= 0) {
                                Toast.makeText(WoGouShoppActivity.this, "礼品剩余数量不足", Toast.LENGTH_SHORT).show();
                            } else if (mWoguoNumber >= data2.get(position).getPrice()) {
                                Intent intent = new Intent(WoGouShoppActivity.this, PrizeChangeActivity.class);
                                // The bean is cast to Serializable so it can travel as the "prize"
                                // extra.
                                intent.putExtra("prize", (Serializable) data2.get(position));
                                startActivity(intent);
                            } else if (-1 != mWoguoNumber && mWoguoNumber < data2.get(position).getPrice()) {
                                Toast.makeText(WoGouShoppActivity.this, "沃果数量不足，无法兑换", Toast.LENGTH_SHORT).show();
                            } else if (-1 == mWoguoNumber) {
                                Toast.makeText(WoGouShoppActivity.this, "网络或参数异常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 礼品兑换接口
     */
    private void convertPrize(long id, final FruitShopBean.PrizeListBean bean) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("type", 1);//类别

            json.put("prizeId",
                    id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject data = EncryptionDataUtils.encryData(json);
        String url = "http://www.shop.example/p2p/app/fruit/storExchange";
        PostRequest postRequest = OkGo.post(url);
        postRequest.upJson(data).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    //获到的数据进行解密
                    decodeData = EncryptionDataUtils.decodeData(s.toString());
                    JSONObject jsonObject = new JSONObject(decodeData);
                    String errCode = jsonObject.getString("errCode");
                    String errMsg = jsonObject.getString("errMsg");
                    String result = jsonObject.getString("result");
                    if (errCode.equals("300388")) {
                        new RedDialog(WoGouShoppActivity.this, bean).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //activity的点击事件
    @Override
    public void onClick(View v) {
        // The back container closes the screen, and the record text opens the exchange history.
        if (v.getId() == R.id.iv_person_infor_back) {
            // Handle clicks for iv_person_infor_back
            finish();
        } else if (v.getId() == R.id.convertRecord) {
            Intent intent = new Intent(WoGouShoppActivity.this, ConvertRecordeActivity.class);
            startActivity(intent);
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // onResume follows onRestart, so returning to this screen reloads the prize list and the
        // balance.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs after onCreate on first start, so the balance request follows the
        // prize-list request.
        getCurrentWoGuoNum();
    }


    private void initView() {
        mIvPersonInforBack = (LinearLayout) findViewById(R.id.iv_person_infor_back);
        mIvPersonInforBack.setOnClickListener(this);
        mActivityMyWoGou = (LinearLayout) findViewById(R.id.activity_my_wo_gou);
        //获取userId
        spUserId = getSharedPreferences("user_id", Context.MODE_PRIVATE);
        userId = spUserId.getLong("key_user_id", 0);
        mRecycler = (RecyclerView) findViewById(R.id.recycler);
        mGridLayoutManager = new GridLayoutManager(this, 3);
        mRecycler1 = (MyRecyclerview) findViewById(R.id.recycler1);
        // Both grids use three columns.
        mRecycler1.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycler2 = (MyRecyclerview) findViewById(R.id.recycler2);
        mRecycler2.setLayoutManager(new GridLayoutManager(this, 3));
        //给Recycler设置item分割线
        mRecycler2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                // Each item gets 10 pixels on every side, so neighbours sit 20 pixels apart.
                outRect.set(10, 10, 10, 10);
            }
        });
        mRecycler1.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                outRect.set(10, 10, 10, 10);
            }
        });
        //兑换记录
        mConvertRecord = (TextView) findViewById(R.id.convertRecord);
        mConvertRecord.setOnClickListener(this);
    }

    /**
     * 获取用户当前持有的沃果数量
     */
    private void getCurrentWoGuoNum() {
        // Sets mWoguoNumber from the server's fruitCount. On any failure it sets -1 instead, so
        // the click handlers show the network message.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);

        } catch (JSONException e) {
            // The request is still sent after a failed put, so a later reply can overwrite this
            // -1.
            mWoguoNumber = -1;
            e.printStackTrace();
        }
        try {
            JSONObject data = EncryptionDataUtils.encryData(json);
            String url = "http://www.shop.example/p2p/app/fruit/myFruit";
            PostRequest postRequest = OkGo.post(url);
            postRequest.upJson(data).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {

                        String decodeData = EncryptionDataUtils.decodeData(s.toString());
                        JSONObject jsonObject = new JSONObject(decodeData);
                        String errCode = jsonObject.getString("errCode");
                        String errMsg = jsonObject.getString("errMsg");
                        String result = jsonObject.getString("result");
                        Gson gson = new Gson();
                        FruitBean fruitBean = gson.fromJson(result, FruitBean.class);
                        // This is the only place a real balance is stored. It becomes visible to
                        // clicks only after this reply lands.
                        mWoguoNumber = fruitBean.getFruitCount();
                    } catch (Exception e) {
                        mWoguoNumber = -1;

                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A transport failure also sets -1, which makes the next click show the
                    // network message instead of a balance check.
                    mWoguoNumber = -1;
                    Log.e(TAG, "onError: " + e.getMessage());
                }
            });
        } catch (Exception e) {
            // This catch covers failures while encrypting or building the request, before any
            // callback can run.
            mWoguoNumber = -1;

            e.printStackTrace();
        }

    }
}

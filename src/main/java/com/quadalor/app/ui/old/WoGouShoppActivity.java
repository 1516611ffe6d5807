/*
 * Screen for exchanging fruit points for prizes. loadPrizeList fetches the encrypted prize list
 * and splits it into cash prizes (type 1) and gift prizes (type 2). Each group gets its own
 * 3-column grid, adapter and click handler. Separately, loadFruitCount stores the user's count in
 * fruitCount, which both click handlers compare with prices. -1 marks a failed fetch, and 0 is the
 * value before any fetch finishes. The list loads in onCreate and again in onRestart. The count
 * loads on every onResume and on every cash-item click.
 */
package com.quadalor.app.ui.old;

import android.content.Context;
import android.content.Intent;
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

import app.quadalor.com.common.account.AccountManager;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.quadalor.app.R;
import com.quadalor.app.activity.ConvertRecordeActivity;
import com.quadalor.app.adapter.old.FruitShop2Adapter;
import com.quadalor.app.adapter.old.FruitShopAdapter;
import com.quadalor.app.bean.FruitBean;
import com.quadalor.app.bean.FruitShopBean;
import com.quadalor.app.utils.JsonCipher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 沃够兑换界面
 */
public class WoGouShoppActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "woguoshop";

    /**
     * Launches this screen from any caller that holds a Context.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, WoGouShoppActivity.class);
        ctx.startActivity(intent);
    }

    protected LinearLayout rootLayout;
    protected LinearLayout backLayout;
    protected MyRecyclerview firstRecycler;
    protected MyRecyclerview secondRecycler;
    protected TextView convertRecordView;

    /**
     * Starts at 1. The first click on an unaffordable cash item only raises it to 2, with no
     * toast. It never exceeds 2, so every later such click toasts for the life of this activity
     * instance.
     */
    private int exchangeState = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wo_gou);
        initViews();
        /*需要联网加载数据*/
        loadPrizeList();
    }

    /**
     * 加载沃果商城礼品列表
     */
    private void loadPrizeList() {
        // The three lists are new on each load and captured by the callback and listeners, so
        // listeners from an earlier load keep their own lists.
        final List<FruitShopBean.PrizeListBean> allList = new ArrayList<>();
        final List<FruitShopBean.PrizeListBean> moneyList = new ArrayList<>(); /* type=1 现金奖品*/
        final List<FruitShopBean.PrizeListBean> giftList = new ArrayList<>(); /* type=2 礼品卡券*/
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", AccountManager.INSTANCE.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObj = JsonCipher.encrypt(jsonObject);

        // The request is asynchronous, so the grids are only filled inside onSuccess.
        OkGo.post("http://server.example/p2p/app/fruit/store").upJson(jsonObj).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                String string;
                try {
                    string = JsonCipher.decrypt(body.toString());
                    JSONObject jsonObject = new JSONObject(string);
                    // All three keys must be present, otherwise getString throws and the catch
                    // leaves the recyclers as they were.
                    String errCode = jsonObject.getString("errCode");
                    String errMsg = jsonObject.getString("errMsg");
                    String result = jsonObject.getString("result");

                    Gson gson = new Gson();
                    // The result field is itself a JSON string, parsed into FruitShopBean. A null
                    // prize list makes the loop below throw, which is caught.
                    List<FruitShopBean.PrizeListBean> list = gson.fromJson(result, FruitShopBean.class).getPrizeList();
                    moneyList.clear();
                    allList.clear();
                    giftList.clear();
                    /*区分出1.现金；2礼品*/
                    for (int i = 0; i < list.size(); i++) {
                        // Types other than 1 and 2 go into neither list and are not shown.
                        switch (list.get(i).getType()) {
                            case 1:
                                moneyList.add(list.get(i));
                                break;
                            case 2:
                                giftList.add(list.get(i));
                                break;
                        }
                    }
                    FruitShopBean.PrizeListBean prizeListBean = new FruitShopBean.PrizeListBean();
                    prizeListBean.setName("红包大抽奖");
                    prizeListBean.setType(3);
                    allList.add(prizeListBean);
                    allList.addAll(moneyList);
                    // Fresh adapters on every load replace any previous ones on both recyclers.
                    final FruitShopAdapter firstAdapter = new FruitShopAdapter();
                    firstAdapter.setData(moneyList);
                    firstAdapter.setContext(WoGouShoppActivity.this);
                    firstRecycler.setAdapter(firstAdapter);
                    final FruitShop2Adapter secondAdapter = new FruitShop2Adapter();
                    secondAdapter.setData(giftList);
                    secondAdapter.setContext(WoGouShoppActivity.this);
                    secondRecycler.setAdapter(secondAdapter);
                    firstAdapter.notifyDataSetChanged();
                    secondAdapter.notifyDataSetChanged();


            /*第一个recycleView的onClick（现金类商品）*/
                    firstAdapter.setOnItemClickListener(new FruitShopAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // position indexes moneyList, the same list given to firstAdapter, so
                            // the two line up.
                            FruitShopBean.PrizeListBean prizeListBean = moneyList.get(position);
                            // The refresh is asynchronous, so the check below still reads the
                            // previously stored count, e.g. from onResume. The new value only
                            // affects later clicks.
                            loadFruitCount();

                            // Example: fruitCount 500 and price 300 open the exchange dialog.
                            if (fruitCount >= moneyList.get(position).getPrice()) {/*判断沃果是否足够*/
                                ExchangeDialog dialog = new ExchangeDialog(WoGouShoppActivity.this, prizeListBean, AccountManager.INSTANCE.getUserId());
                                dialog.show();
                            } else {

                                // Example: fruitCount 100 and price 300. The first such click only
                                // bumps exchangeState from 1 to 2, and the second click shows the
                                // toast.
                                if (fruitCount < moneyList.get(position).getPrice() && -1 != fruitCount) {
                                    if (1 == exchangeState) {/*判断是否是第一次点击*/
                                        exchangeState++;
                                    } else {
                                        Toast.makeText(WoGouShoppActivity.this, "沃果数量不足，无法兑换", Toast.LENGTH_SHORT).show();
                                    }
                                } else if (-1 == fruitCount) {
                                    // Reached when the last count fetch failed, because -1 fails
                                    // the comparison above for any non-negative price.
                                    Toast.makeText(WoGouShoppActivity.this, "网络或参数异常", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    secondAdapter.setOnItemClickListener(new FruitShop2Adapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            // Stock is checked before the fruit count. Example: number 10 with
                            // exchangeNumber 10 leaves 0, so the toast shows.
                            if ((giftList.get(position).getNumber() - giftList.get(position).getExchangeNumber()) <= 0) {
                                Toast.makeText(WoGouShoppActivity.this, "礼品剩余数量不足", Toast.LENGTH_SHORT).show();
                            } else if (fruitCount >= giftList.get(position).getPrice()) {/*判断沃果是否足够*/
                                // Enough fruit: PrizeChangeActivity gets only the prize.
                                Intent intent = new Intent(WoGouShoppActivity.this, PrizeChangeActivity.class);
                                // The cast requires PrizeListBean to implement Serializable,
                                // otherwise it throws ClassCastException, which the surrounding
                                // catch absorbs.
                                intent.putExtra("prize", (Serializable) giftList.get(position));
                                startActivity(intent);
                            } else if (-1 != fruitCount && fruitCount < giftList.get(position).getPrice()) {/*沃果数量不足的情况*/
                                Intent intent = new Intent(WoGouShoppActivity.this, PrizeChangeActivity.class);
                                intent.putExtra("prize", (Serializable) giftList.get(position));
                                // Short of fruit, e.g. count 50 for price 200: the count is also
                                // passed under "mWoguoNumber".
                                intent.putExtra("mWoguoNumber", fruitCount);
                                startActivity(intent);
                            } else if (-1 == fruitCount) {
                                Toast.makeText(WoGouShoppActivity.this, "网络或参数异常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });


                } catch (Exception e) {
                    // Any decrypt, parse or listener-setup failure lands here and leaves the grids
                    // unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network errors are only logged, so the grids stay as they were.
                Log.e(TAG, "onError: ", e);
            }
        });


    }


    @Override
    public void onClick(View view) {
        // Only the back layout and the record text are registered with this listener.
        if (view.getId() == R.id.iv_person_infor_back) {
            finish();
        } else if (view.getId() == R.id.convertRecord) {
            Intent convertIntent = new Intent(this, ConvertRecordeActivity.class);
            startActivity(convertIntent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the list when returning from a stopped state, e.g. after PrizeChangeActivity, so
        // stock figures are refetched. The first load comes from onCreate, not from here.
        loadPrizeList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first count fetch starts here.
        loadFruitCount();
    }

    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.iv_person_infor_back);
        backLayout.setOnClickListener(this);
        rootLayout = (LinearLayout) findViewById(R.id.activity_my_wo_gou);
        firstRecycler = (MyRecyclerview) findViewById(R.id.recycler1);
        firstRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        secondRecycler = (MyRecyclerview) findViewById(R.id.recycler2);
        secondRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        secondRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
                // The offsets are in pixels, 10 on each side, so neighbouring items end up 20px
                // apart.
                outRect.set(10, 10, 10, 10);
            }
        });
        firstRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
                outRect.set(10, 10, 10, 10);
            }
        });

        convertRecordView = (TextView) findViewById(R.id.convertRecord);
        convertRecordView.setOnClickListener(this);
    }


    /**
     * 沃果数量，-1 表示获取失败
     */
    private int fruitCount;

    /**
     * Posts the encrypted userId and writes the parsed count into fruitCount when the callback
     * arrives. Every failure path shown sets -1.
     */
    private void loadFruitCount() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", AccountManager.INSTANCE.getUserId());
        } catch (JSONException e) {
            // The request is still sent after this, so a later success overwrites the -1.
            fruitCount = -1;
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = JsonCipher.encrypt(jsonObject);
            OkGo.post("http://server.example/p2p/app/fruit/myFruit").upJson(jsonObj).execute(new StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    String string;
                    try {
                        string = JsonCipher.decrypt(body.toString());
                        JSONObject jsonObject = new JSONObject(string);
                        String errCode = jsonObject.getString("errCode");
                        String errMsg = jsonObject.getString("errMsg");
                        String result = jsonObject.getString("result");

                        FruitBean fruitBean = new Gson().fromJson(result, FruitBean.class);
                        fruitCount = fruitBean.getFruitCount();
                    } catch (Exception e) {
                        fruitCount = -1;
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    fruitCount = -1;
                    Log.e(TAG, "onError: " + e.getMessage());
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown synchronously while encrypting or enqueueing, before any
            // callback runs.
            fruitCount = -1;
            e.printStackTrace();
        }
    }

}

/*
 * Runs a twelve-cell prize draw that is paid for with a fruit count. On creation it binds the
 * views, then refreshLottery posts an encrypted user id, decrypts the reply into a LotteryBean
 * kept in lottery, shows fruitCount and fills each cell's picture and name through bindPrizes. A
 * tap on the draw button, when fruitCount is at least 20 and canDraw is set, clears canDraw and
 * walks a highlight around the cells twice with timed callbacks on the shared handler. It then
 * asks the server for a draw at 1800 ms and marks the winning cell, and at 2000 ms it reads the
 * count again and sets canDraw. Each of the three reply handlers parses inside a catch-all that
 * only prints the stack trace, so a failing step stops at the failing line and the user sees no
 * message.
 */
package com.quadalor.app.ui.old;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.utils.WoDunHttpUrl;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.ActivityHapBinding;
import com.quadalor.app.bean.LotteryBean;
import com.quadalor.app.bean.NineDrawResultBean;
import com.quadalor.app.utils.JsonCipher;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener; bindViews registers it on drawButton only, so onClick only has
 * to test that button's id.
 */
public class HapActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "Happy";
    /**
     * The views come in twelve triples, prizeImageN, prizeTextN and prizeLayoutN for N from 0 to
     * 11. Index N matches position N of lottery's prize list in bindPrizes, case N in drawPrize
     * and the Nth step of each spin lap, and bindViews binds each of them to the view ids numbered
     * N plus 1.
     */
    protected TextView prizeText10;
    protected RelativeLayout prizeLayout10;
    protected ImageView prizeImage5;
    protected TextView prizeText5;
    protected RelativeLayout prizeLayout5;
    protected LinearLayout rowLayout4;
    protected ImageView prizeImage9;
    protected TextView prizeText9;
    protected RelativeLayout prizeLayout9;
    protected ImageView prizeImage8;
    protected TextView prizeText8;
    protected RelativeLayout prizeLayout8;
    protected ImageView prizeImage7;
    protected TextView prizeText7;
    protected RelativeLayout prizeLayout7;
    protected ImageView prizeImage6;
    protected TextView prizeText6;
    protected RelativeLayout prizeLayout6;
    protected LinearLayout rowLayout5;
    /**
     * Only view given a click listener; its id R.id.btn is the one onClick tests.
     */
    protected ImageView drawButton;
    protected LinearLayout rootLayout;
    /**
     * Last fruit count read from a joyLottery reply, written by both refreshLottery and
     * fetchFruitCount; onClick compares it with 20 before it allows a draw. It is 0 until the
     * first reply is parsed, so taps before then get the shortage toast.
     */
    int fruitCount;
    /**
     * Decrypted text of the latest joyLottery reply, overwritten by each refreshLottery or
     * fetchFruitCount response.
     */
    private String responseJson;
    /**
     * Created in bindViews with the no-argument constructor, so it posts to the Looper of the
     * thread that ran bindViews. onClick and startSpinAnimation schedule every timed step on it,
     * and it is null until bindViews has run.
     */
    private Handler handler;
    protected LinearLayout headerRow;
    protected TextView footerText;
    protected RelativeLayout footerLayout;
    protected TextView fruitCountText;
    protected LinearLayout rowLayout1;
    protected ImageView prizeImage0;
    protected TextView prizeText0;
    protected RelativeLayout prizeLayout0;
    protected ImageView prizeImage1;
    protected TextView prizeText1;
    protected RelativeLayout prizeLayout1;
    protected ImageView prizeImage2;
    protected TextView prizeText2;
    protected RelativeLayout prizeLayout2;
    protected ImageView prizeImage3;
    protected TextView prizeText3;
    protected RelativeLayout prizeLayout3;
    protected LinearLayout rowLayout2;
    protected ImageView prizeImage11;
    protected TextView prizeText11;
    protected RelativeLayout prizeLayout11;
    protected ImageView prizeImage4;
    protected TextView prizeText4;
    protected RelativeLayout prizeLayout4;
    protected LinearLayout rowLayout3;
    protected ImageView prizeImage10;
    /**
     * Parsed result of the latest joyLottery reply. bindPrizes and drawPrize read its prize list,
     * so until one refresh has succeeded it stays null, and a draw reply ends in its catch before
     * it shows anything.
     */
    LotteryBean lottery=null;
    /**
     * Guards against overlapping draws: startSpinAnimation clears it and the runnable posted 2000
     * ms after a tap sets it again, whether or not the draw reply has arrived by then.
     */
    private boolean canDraw = true;

    /**
     * Delegates to createViewModel, so the model comes from that single protected factory method.
     */
    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    /**
     * Launches this screen with a plain intent that carries no extras; all data is fetched after
     * creation.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HapActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        // Layout whose ids bindViews looks up.
        return R.layout.activity_hap;
    }

    /**
     * Order matters here: bindViews creates handler and binds fruitCountText and the prize views
     * that the refreshLottery callback and later taps write to, so it runs before the first
     * refresh.
     */
    @Override
    protected void afterCreate(Bundle bundle) {
        //友盟推送统计启动时间
        PushAgent.getInstance(this).onAppStart();
        // Lets ImmersionBar fit the toolbar from the data binding under the status bar before the
        // menu is set up on the same toolbar.
        ImmersionBar.setTitleBar(this, ((ActivityHapBinding) mBind).toolbar);
        initToolbarMenu(((ActivityHapBinding) mBind).toolbar);
        bindViews();
        refreshLottery();
    }

    /**
     * Factory used by getModel; returns a new LuckyDrawViewModel on each call.
     */
    protected LuckyDrawViewModel createViewModel() {
        return new LuckyDrawViewModel();
    }

    /**
     * Posts the same encrypted user-id request to the same endpoint as refreshLottery, but its
     * reply only updates lottery, fruitCount and the count label, without calling bindPrizes.
     * onClick schedules it 2000 ms after a tap, so the count is read again after the draw request.
     */
    private void fetchFruitCount() {
        JSONObject param = new JSONObject();
        // A failing put is only logged; the object is still encrypted and sent with whatever it
        // holds.
        try {
            // userId is read from AccountManager.INSTANCE when the request is built, so each
            // request uses the account current at that moment.
            param.put("userId", AccountManager.INSTANCE.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request body is the object returned by JsonCipher.encrypt, not the plain param.
        JSONObject encParam = JsonCipher.encrypt(param);
        PostRequest stringPostRequest =
                OkGo.post("http://www.app-server.example/p2p/app/fruit/joyLottery")
                        .upJson(encParam);
        // execute is asynchronous, so this method returns before onSuccess runs; only the success
        // callback is overridden, so a failed request changes nothing here.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                handleResponse(s,call,response);
            }

            public void handleResponse(String s, Call call, Response response) {
                try {
                    // The reply text goes through JsonCipher.decrypt before parsing. Any failure
                    // from here on, including a missing errCode, errMsg or result key, which
                    // getString rejects with JSONException, jumps to the catch and skips every
                    // later step.
                    responseJson = JsonCipher.decrypt(s.toString());
                    JSONObject object = new JSONObject(responseJson);
                    String errCode = object.getString("errCode");
                    String errMsg = object.getString("errMsg");
                    String result = object.getString("result");
                    Log.e(TAG, "onSuccess: " + result);
                    Gson gson = new Gson();
                    // Replaces lottery as a whole, so a later drawPrize matches its result against
                    // this newest prize list.
                    lottery = gson.fromJson(result, LotteryBean.class);
                    fruitCount = lottery.getFruitCount();
                    // Shows the count followed by a fixed suffix character, e.g. a fruitCount of
                    // 35 gives the text 35 with that suffix.
                    fruitCountText.setText(fruitCount + "颗");


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the prize board. It sends the same request as fetchFruitCount and on success also
     * calls bindPrizes, which makes it the only path that fills the cell pictures and names. It
     * runs once from afterCreate and again at the start of each tap on the draw button.
     */
    private void refreshLottery() {
        JSONObject param = new JSONObject();
        try {
            param.put("userId", AccountManager.INSTANCE.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject encParam = JsonCipher.encrypt(param);
        PostRequest stringPostRequest =
                OkGo.post("http://www.app-server.example/p2p/app/fruit/joyLottery")
                        .upJson(encParam);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                handleResponse(s,call,response);
            }

            public void handleResponse(String s, Call call, Response response) {
                try {
                    // Same decrypt and parse steps as in fetchFruitCount; a failure skips the
                    // count label and bindPrizes alike.
                    responseJson = JsonCipher.decrypt(s.toString());
                    JSONObject object = new JSONObject(responseJson);
                    String errCode = object.getString("errCode");
                    String errMsg = object.getString("errMsg");
                    String result = object.getString("result");
                    Log.e(TAG, "onSuccess: " + result);
                    Gson gson = new Gson();
                    lottery = gson.fromJson(result, LotteryBean.class);
                    fruitCount = lottery.getFruitCount();
                    fruitCountText.setText(fruitCount + "颗");
                    // Runs after lottery is replaced, so the cells show this reply's list. It is
                    // inside the same try, so an IndexOutOfBoundsException from a short list lands
                    // in the catch below.
                    bindPrizes();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取奖品列表,更新
     */
    private void bindPrizes() {
        // Needs lottery to be set and a prize list of at least 12 entries; entries past index 11
        // are ignored. All pictures are requested before any name is set, so with, say, 7 entries
        // pictures 0 to 6 start loading, get(7) throws, and no name changes.
        List<LotteryBean.PrizeListBean> prizeList = lottery.getPrizeList();
        // Each picture URL is the base from WoDunHttpUrl.returnImgUrl() joined directly to the
        // entry's picUrl, with no separator added; Glide loads it asynchronously into the cell's
        // image view, bound to this activity.
        Glide.with(this).load(WoDunHttpUrl.returnImgUrl() + prizeList.get(0).getPicUrl()).into(prizeImage0);
        Glide.with(this).load(WoDunHttpUrl.returnImgUrl() + prizeList.get(1).getPicUrl()).into(prizeImage1);
        Glide.with(this).load(WoDunHttpUrl.returnImgUrl() + prizeList.get(2).getPicUrl()).into(prizeImage2);
        Glide.with(this).load(WoDunHttpUrl.returnImgUrl() + prizeList.get(3).getPicUrl()).into(prizeImage3);
        Glide.with(this).load(WoDunHttpUrl.returnImgUrl() + prizeList.get(4).getPicUrl()).into(prizeImage4);
        Glide.with(this).load(WoDunHttpUrl.returnImgUrl() + prizeList.get(5).getPicUrl()).into(prizeImage5);
        Glide.with(this).load(WoDunHttpUrl.returnImgUrl() + prizeList.get(6).getPicUrl()).into(prizeImage6);
        Glide.with(this).load(WoDunHttpUrl.returnImgUrl() + prizeList.get(7).getPicUrl()).into(prizeImage7);
        Glide.with(this).load(WoDunHttpUrl.returnImgUrl() + prizeList.get(8).getPicUrl()).into(prizeImage8);
        Glide.with(this).load(WoDunHttpUrl.returnImgUrl() + prizeList.get(9).getPicUrl()).into(prizeImage9);
        Glide.with(this).load(WoDunHttpUrl.returnImgUrl() + prizeList.get(10).getPicUrl()).into(prizeImage10);
        Glide.with(this).load(WoDunHttpUrl.returnImgUrl() + prizeList.get(11).getPicUrl()).into(prizeImage11);
        // Names are written in index order, with the same index-to-cell mapping as the picture
        // lines above.
        prizeText0.setText(prizeList.get(0).getName());
        prizeText1.setText(prizeList.get(1).getName());
        prizeText2.setText(prizeList.get(2).getName());
        prizeText3.setText(prizeList.get(3).getName());
        prizeText4.setText(prizeList.get(4).getName());
        prizeText5.setText(prizeList.get(5).getName());
        prizeText6.setText(prizeList.get(6).getName());
        prizeText7.setText(prizeList.get(7).getName());
        prizeText8.setText(prizeList.get(8).getName());
        prizeText9.setText(prizeList.get(9).getName());
        prizeText10.setText(prizeList.get(10).getName());
        prizeText11.setText(prizeList.get(11).getName());
    }

    /**
     * Asks the lottery endpoint for one draw with type 1, then finds the won prize on the board by
     * name, highlights its cell and shows a dialog or toast chosen by the prize type. It reads
     * lottery from an earlier refresh, and onClick posts it 1800 ms after the tap, when the spin's
     * last frame has already cleared all cells.
     */
    private void drawPrize() {
        JSONObject param = new JSONObject();
        try {
            param.put("userId", AccountManager.INSTANCE.getUserId());
            // type is sent as the number 1 alongside userId.
            param.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject encParam = JsonCipher.encrypt(param);
        PostRequest stringPostRequest = OkGo.post("http://www.app-server.example/p2p/app/fruit/lottery")
                .upJson(encParam);
        stringPostRequest.execute(new StringCallback() {
            // Marked for API 16 because the reply handler calls View.setBackground, which was
            // added at that level.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onSuccess(String s, Call call, Response response) {
                handleResponse(s,call,response);
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void handleResponse(String s, Call call, Response response) {
                try {
                    // Unlike the joyLottery handlers, the decrypted text stays local and this
                    // reply does not replace lottery.
                    String json = JsonCipher.decrypt(s.toString());
                    JSONObject object = new JSONObject(json);
                    String errCode = object.getString("errCode");
                    String errMsg = object.getString("errMsg");
                    String result = object.getString("result");
                    // The result string maps onto NineDrawResultBean, whose prize supplies the
                    // name and type used below; a missing prize throws NullPointerException into
                    // the catch, so nothing is highlighted or shown.
                    NineDrawResultBean nineDrawResultBean = new Gson().fromJson(result, NineDrawResultBean.class);
                    lottery.getFruitCount();
                    // The match runs against the board list from the last refresh, not against a
                    // list in this reply.
                    List<LotteryBean.PrizeListBean> prizeList = lottery.getPrizeList();
                    //将结果在轮盘里定位
                    for (int i=0;i<prizeList.size();i++){
                        // Compares by name, and the first equal index wins: the break after the
                        // switch ends the loop, so duplicate names never light a second cell. With
                        // no match no cell is lit, but the message below still appears. Example:
                        // if the prize name equals entry 6's, case 6 gives prizeLayout6 the
                        // highlight background.
                        if (prizeList.get(i).getName().equals(nineDrawResultBean.getPrize().getName())){
                            // Maps the list index to its prizeLayout field, the same mapping
                            // bindPrizes used for pictures and names.
                            switch (i){
                                case 0:
                                    prizeLayout0.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 1:
                                    prizeLayout1.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 2:
                                    prizeLayout2.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 3:
                                    prizeLayout3.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 4:
                                    prizeLayout4.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 5:
                                    prizeLayout5.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 6:
                                    prizeLayout6.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 7:
                                    prizeLayout7.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 8:
                                    prizeLayout8.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 9:
                                    prizeLayout9.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 10:
                                    prizeLayout10.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                                case 11:
                                    prizeLayout11.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                                    break;
                            }
                            // Leaves the for loop, not only the switch.
                            break;
                        }
                    }
                    //弹窗展示结果
                    if (nineDrawResultBean.getPrize().getType() == 2) {
                        new PrizeWinDialog(HapActivity.this, nineDrawResultBean).show();
                    } else if (nineDrawResultBean.getPrize().getType() == 4) {
                        Toast.makeText(HapActivity.this, "谢谢惠顾", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(HapActivity.this, "恭喜你获得" + nineDrawResultBean.getPrize().getName(), Toast.LENGTH_SHORT).show();
                    }

                    // Logged only after the highlight and the message, so a failure earlier also
                    // skips this log.
                    Log.e(TAG, "onSuccess: " + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Marked for API 16 because clearHighlights and the spin frames it triggers call
     * View.setBackground.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        // Each tap first requests the board again and clears all highlights, even when the tap is
        // then refused. refreshLottery is asynchronous, so the check below uses fruitCount from
        // the last reply that has already arrived.
        if (v.getId() == R.id.btn) {//点击抽奖按钮
            refreshLottery();
            clearHighlights();
            // 20 is the minimum count to draw: 19 gives the shortage toast and schedules nothing,
            // while 20 or more goes on to the canDraw check.
            if (fruitCount < 20) {
                Toast.makeText(HapActivity.this, "沃果数量不足", Toast.LENGTH_SHORT).show();
            } else {
                // canDraw stays false from the start of a spin until the 2000 ms runnable, so a
                // second tap in that window only gets the busy toast, after its refresh and
                // clearHighlights have already run.
                if (canDraw){
                    //旋转动画
                    startSpinAnimation();
                    //抽奖返回
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            drawPrize();
                        }
                    }, 1800);
                    //2秒后刷新一次沃果数量
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the count again after the draw request; canDraw is reset here
                            // even if the drawPrize reply has not come back yet.
                            fetchFruitCount();
                            canDraw = true;
                        }
                    }, 2000);
                }else{
                    Toast.makeText(HapActivity.this, "正在抽奖中，请稍后点击", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 旋转动画
     */
    private void startSpinAnimation() {
        // Schedules 24 frames 50 ms apart: frame k, at 50k ms, lights cell (k - 1) mod 12 and
        // clears the rest, so indices 0 to 11 are visited twice; e.g. 650 ms is frame 13 and
        // lights cell 0 again. canDraw is cleared before any frame is posted, so a tap that
        // arrives before the first frame is already refused.
        canDraw = false;
        // Frame 1 at 50 ms lights cell 0 and clears the others; each later runnable has the same
        // shape with the next index and 50 ms more delay.
        handler.postDelayed(new Runnable() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout0.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 50);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout1.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 100);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout2.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 150);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout3.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 200);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout4.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 250);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout5.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 300);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout6.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 350);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout7.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 400);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout8.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 450);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout9.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 500);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout10.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 550);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout11.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
            }
        }, 600);
        // The second lap starts here at 650 ms with cell 0 and follows the first lap's order.
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout0.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 650);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout1.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 700);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout2.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 750);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout3.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 800);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout4.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 850);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout5.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 900);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout6.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 950);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout7.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 1000);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout8.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 1050);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout9.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout10.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 1100);
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout10.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout11.setBackground(null);
            }
        }, 1150);
        // Last frame, at 1200 ms.
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                prizeLayout11.setBackground(getResources().getDrawable(R.drawable.happ_bg));
                prizeLayout0.setBackground(null);
                prizeLayout1.setBackground(null);
                prizeLayout2.setBackground(null);
                prizeLayout3.setBackground(null);
                prizeLayout4.setBackground(null);
                prizeLayout5.setBackground(null);
                prizeLayout6.setBackground(null);
                prizeLayout7.setBackground(null);
                prizeLayout8.setBackground(null);
                prizeLayout9.setBackground(null);
                prizeLayout10.setBackground(null);
                // Clears even the cell 11 highlight just set, so after 1200 ms no cell is lit
                // until drawPrize marks the winner at 1800 ms or later.
                clearHighlights();
            }
        }, 1200);
    }

    /**
     * Removes the background from all twelve cells; a tap calls it before its spin starts, and the
     * last spin frame calls it at 1200 ms.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void clearHighlights() {
        prizeLayout0.setBackground(null);
        prizeLayout1.setBackground(null);
        prizeLayout2.setBackground(null);
        prizeLayout3.setBackground(null);
        prizeLayout4.setBackground(null);
        prizeLayout5.setBackground(null);
        prizeLayout6.setBackground(null);
        prizeLayout7.setBackground(null);
        prizeLayout8.setBackground(null);
        prizeLayout9.setBackground(null);
        prizeLayout10.setBackground(null);
        prizeLayout11.setBackground(null);
    }

    /**
     * Must run before any other method touches the views or handler, since it assigns them all and
     * creates handler; posting a delayed step before it would throw NullPointerException on the
     * null handler.
     */
    private void bindViews() {
        fruitCountText = (TextView) findViewById(R.id.number);
        rowLayout1 = (LinearLayout) findViewById(R.id.ll1);
        prizeImage0 = (ImageView) findViewById(R.id.img1);
        prizeText0 = (TextView) findViewById(R.id.text1);
        prizeLayout0 = (RelativeLayout) findViewById(R.id.rl1);
        prizeImage1 = (ImageView) findViewById(R.id.img2);
        prizeText1 = (TextView) findViewById(R.id.text2);
        prizeLayout1 = (RelativeLayout) findViewById(R.id.rl2);
        prizeImage2 = (ImageView) findViewById(R.id.img3);
        prizeText2 = (TextView) findViewById(R.id.text3);
        prizeLayout2 = (RelativeLayout) findViewById(R.id.rl3);
        prizeImage3 = (ImageView) findViewById(R.id.img4);
        prizeText3 = (TextView) findViewById(R.id.text4);
        prizeLayout3 = (RelativeLayout) findViewById(R.id.rl4);
        rowLayout2 = (LinearLayout) findViewById(R.id.ll2);
        // Ids are not looked up in index order: after the first four cells the order goes 11, 4,
        // 10, 5, 9, 8, 7, 6, but each field still gets the id numbered its index plus 1.
        prizeImage11 = (ImageView) findViewById(R.id.img12);
        prizeText11 = (TextView) findViewById(R.id.text12);
        prizeLayout11 = (RelativeLayout) findViewById(R.id.rl12);
        prizeImage4 = (ImageView) findViewById(R.id.img5);
        prizeText4 = (TextView) findViewById(R.id.text5);
        prizeLayout4 = (RelativeLayout) findViewById(R.id.rl5);
        rowLayout3 = (LinearLayout) findViewById(R.id.ll3);
        prizeImage10 = (ImageView) findViewById(R.id.img11);
        prizeText10 = (TextView) findViewById(R.id.text11);
        prizeLayout10 = (RelativeLayout) findViewById(R.id.rl11);
        prizeImage5 = (ImageView) findViewById(R.id.img6);
        prizeText5 = (TextView) findViewById(R.id.text6);
        prizeLayout5 = (RelativeLayout) findViewById(R.id.rl6);
        rowLayout4 = (LinearLayout) findViewById(R.id.ll4);
        prizeImage9 = (ImageView) findViewById(R.id.img10);
        prizeText9 = (TextView) findViewById(R.id.text10);
        prizeLayout9 = (RelativeLayout) findViewById(R.id.rl10);
        prizeImage8 = (ImageView) findViewById(R.id.img9);
        // The name view of cell 8 is found by the id tex9.
        prizeText8 = (TextView) findViewById(R.id.tex9);
        prizeLayout8 = (RelativeLayout) findViewById(R.id.rl9);
        prizeImage7 = (ImageView) findViewById(R.id.img8);
        prizeText7 = (TextView) findViewById(R.id.text8);
        prizeLayout7 = (RelativeLayout) findViewById(R.id.rl8);
        prizeImage6 = (ImageView) findViewById(R.id.img7);
        prizeText6 = (TextView) findViewById(R.id.text7);
        prizeLayout6 = (RelativeLayout) findViewById(R.id.rl7);
        rowLayout5 = (LinearLayout) findViewById(R.id.ll5);
        drawButton = (ImageView) findViewById(R.id.btn);
        // This activity is the only click listener set here, which is why onClick checks for
        // R.id.btn alone.
        drawButton.setOnClickListener(this);
        rootLayout = (LinearLayout) findViewById(R.id.activity_happ);
        // handler is created last; the spin frames and the delayed draw and refresh steps all post
        // to it.
        handler = new Handler();
    }
}

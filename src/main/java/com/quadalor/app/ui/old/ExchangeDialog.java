/*
 * Shows a centered confirmation dialog for one cash-type prize from the fruit shop and, when its
 * confirm button is tapped, posts an encrypted exchange request for that prize. The constructors
 * store the context, prize and user id. onCreate inflates the layout, sizes the window, fills the
 * name and limit texts from the prize and wires the button. The request runs asynchronously
 * through OkGo, and its callback decides from the response code whether to toast and dismiss. A
 * prize must be supplied before show(), because initViews reads it.
 */
package com.quadalor.app.ui.old;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.quadalor.app.R;
import com.quadalor.app.bean.FruitShopBean;
import com.quadalor.app.utils.JsonCipher;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/*        兑换红包类型dialog*/
public class ExchangeDialog extends Dialog implements View.OnClickListener {

    private Button exchangeButton;
    private TextView nameView;
    private TextView limitView;

    Context context;
    View contentView;
    String message;

    private ImageButton closeButton;

    /**
     * Read by initViews and exchangePrize. Only the two constructors that take a prize set it.
     */
    private FruitShopBean.PrizeListBean prize;

    //自定义dialog的样式
    public ExchangeDialog(Context context, FruitShopBean.PrizeListBean  mPrizeList) {
        // This constructor leaves userId at its default 0, so an exchange from such an instance
        // sends userId 0.
        super(context, R.style.RegisterDialog);
        this.context = context;
        this.prize = mPrizeList;
    }

    /**
     * Sets neither prize nor userId.
     */
    public ExchangeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private long userId;

    public ExchangeDialog(Context context, FruitShopBean.PrizeListBean  prize,long mUserId) {
        super(context, R.style.RegisterDialog);
        this.context = context;
        this.prize = prize;
        userId = mUserId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which Android rejects once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.mipmap.bg10));
        contentView = View.inflate(context, R.layout.red_layout, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The casts truncate: on a 1080x1920 display, height is (int)(1920*0.4)=768 and width is
        // (int)(1080*0.6)=648.
        lp.height = (int) (d.getHeight() * 0.4); //高度设置为屏幕的0.4
        lp.width = (int) (d.getWidth() * 0.6); //宽度设置为屏幕的0.6
        dialogWindow.setAttributes(lp);
        getWindow().setLayout(lp.width, lp.height);
        initViews();
        bindListeners();
        // Back and outside taps dismiss the dialog without sending any request.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private void bindListeners() {
        exchangeButton.setOnClickListener(this);
    }

    private void initViews() {

        exchangeButton= (Button) findViewById(R.id.confirm_exchange_button);
        nameView= (TextView) findViewById(R.id.name);
        limitView= (TextView) findViewById(R.id.limit);
        nameView.setText(prize.getName());
        // The getter values are concatenated as returned, e.g. investMinMoney 100 and
        // investMinDays 30 give "满100元可用(30天及以上项目)".
        limitView.setText("满"+prize.getInvestMinMoney()+"元可用("+prize.getInvestMinDays()+"天及以上项目)");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_exchange_button:
                // Uses the prize field given at construction, not anything read from the view.
                exchangePrize(prize);
                break;

            default:
        }
    }
    /**
     * Holds the last decrypted response body, set inside the request callback.
     */
    String responseJson;
    /**
     * 兑换请求
     */
    private void exchangePrize(FruitShopBean.PrizeListBean prize) {
        // The body carries userId, a fixed type 1 and prizeId. A JSONException from put is only
        // printed, and the request is still sent with whatever keys were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("type", 1);
            jsonObject.put("prizeId", prize.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObj = JsonCipher.encrypt(jsonObject);

        OkGo.post("http://server.example/p2p/app/fruit/storExchange").upJson(jsonObj).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    // "" + body turns a null body into the text "null" instead of passing null to
                    // decrypt.
                    responseJson = JsonCipher.decrypt("" + body);
                    JSONObject object = new JSONObject(responseJson);

                    // getString throws if errCode is absent. The catch below then only prints the
                    // trace and leaves the dialog open.
                    final String errCode = object.getString("errCode");
                    // Only this exact code shows the toast and dismisses. Any other code leaves
                    // the dialog open with no message.
                    if ("300388".equals(errCode)) {
                        Toast.makeText(context, "兑换成功", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

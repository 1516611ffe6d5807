/*
 * Shows an exchange dialog for one prize. onCreate sizes a centered window, fills the name and
 * spending-limit labels from the prize bean, and wires the confirm button. Clicking confirm builds
 * a JSON request from the user id and the prize id, encrypts it with EncryptionDataUtils and posts
 * it with OkGo. The reply is decrypted, and when its errCode matches the expected value a toast is
 * shown and the dialog dismisses itself.
 */
package com.quadalor.app.view;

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
import com.quadalor.app.utils.EncryptionDataUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RedDialog extends Dialog implements View.OnClickListener {

    View registerView;
    Context context;
    private Button experienceNow;
    private FruitShopBean.PrizeListBean bean;
    /**
     * Sent as the request's userId; it stays 0 unless the three-argument constructor is used.
     */
    private long userId;
    private TextView mName;
    String name;
    private TextView mLimit;
    private ImageButton cancel;
    /**
     * Holds the last decrypted response text, written from the network callback.
     */
    private String decodeData;

    public RedDialog(Context context, FruitShopBean.PrizeListBean bean) {
        super(context, R.style.RegisterDialog);
        this.context = context;
        this.bean = bean;
    }

    public RedDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public RedDialog(Context context, FruitShopBean.PrizeListBean bean, long userId) {
        super(context, R.style.RegisterDialog);
        this.context = context;
        this.bean = bean;
        this.userId = userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg10));
        registerView = View.inflate(context, R.layout.red_layout, null);
        setContentView(registerView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The window is 40% of the display height and 60% of its width, truncated to int; a
        // 1920x1080 display gives 768 by 648 pixels.
        p.height = (int) (d.getHeight() * 0.4);
        p.width = (int) (d.getWidth() * 0.6);
        dialogWindow.setAttributes(p);
        getWindow().setLayout(p.width, p.height);
        // initView must run after setContentView so that findViewById finds the inflated views,
        // and before initListener, which uses the button that initView assigns.
        initView();
        initListener();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private void initListener() {
        experienceNow.setOnClickListener(this);
    }

    private void initView() {
        experienceNow = (Button) findViewById(R.id.confirm_exchange_button);
        mName = (TextView) findViewById(R.id.name);
        mLimit = (TextView) findViewById(R.id.limit);

        mName.setText(bean.getName());
        // The label shows the bean's minimum investment amount and minimum project days.
        mLimit.setText("满" + bean.getInvestMinMoney() + "元可用(" + bean.getInvestMinDays() + "天及以上项目)");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_exchange_button:
                convertPrize(bean);
                break;
        }
    }

    private void convertPrize(FruitShopBean.PrizeListBean bean) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("type", 1);
            json.put("prizeId", bean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The plain JSON is encrypted before upload, and the server reply is decrypted the same
        // way in onSuccess.
        JSONObject data = EncryptionDataUtils.encryData(json);
        String url = "http://shop.example/p2p/app/fruit/storExchange";
        OkGo.post(url).upJson(data).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    decodeData = EncryptionDataUtils.decodeData(s + "");
                    JSONObject dd = new JSONObject(decodeData);
                    String errCode = dd.getString("errCode");
                    // Only this errCode closes the dialog; any other code, a missing key or a
                    // decrypt or parse exception is just logged or ignored, and the dialog stays
                    // open.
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

/*
 * Shows a centered, transparent-backed dialog announcing a draw prize taken from a
 * NineDrawResultBean. The prize name and a Glide-loaded picture are shown. The window is sized to
 * 80% of display width and 60% of height. The close button only dismisses. The other button starts
 * PriaceToGiftActivity with the prize id and then dismisses. A result must be supplied before
 * show(), since initViews reads it.
 */
package com.quadalor.app.ui.old;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.quadalor.com.common.utils.WoDunHttpUrl;

import com.bumptech.glide.Glide;
import com.quadalor.app.R;
import com.quadalor.app.bean.NineDrawResultBean;

public class PrizeWinDialog extends Dialog implements View.OnClickListener {

    private ImageButton closeButton;
    private TextView registerButton;
    private TextView prizeNameView;
    private ImageView prizeIconView;

    Context context;
    View contentView;
    /**
     * Only the two-argument constructor sets this. Both initViews and onClick dereference it and
     * its prize.
     */
    private NineDrawResultBean result;


    //自定义dialog的样式
    public PrizeWinDialog(Context context, NineDrawResultBean result) {
        super(context, R.style.RegisterDialog);
        this.context = context;
        this.result = result;
    }

    public PrizeWinDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only the inflated layout's own drawing visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        contentView = View.inflate(context, R.layout.prize_dialog_layout, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // On a 1080x1920 display this gives height (int)(1920*0.6)=1152 and width
        // (int)(1080*0.8)=864.
        lp.height = (int) (d.getHeight() * 0.6);
        lp.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(lp);
        getWindow().setLayout(lp.width, lp.height);
        initViews();
        bindListeners();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    private void initViews() {
        closeButton = (ImageButton) findViewById(R.id.ib_close);
        registerButton = (TextView) findViewById(R.id.ib_register_now);
        prizeNameView = (TextView) findViewById(R.id.prize_name);
        prizeIconView = (ImageView) findViewById(R.id.prize_icon);

        // The newline puts the prize name on its own line under the greeting.
        prizeNameView.setText("恭喜你获得\n" + result.getPrize().getName());

        // The URL is the image base plus picUrl joined with no separator, so one of them must
        // carry the slash. Glide ties the load to the given context.
        Glide.with(context)
                .load(WoDunHttpUrl.returnImgUrl() + result.getPrize().getPicUrl())
                .into(prizeIconView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                dismiss();
                break;

            case R.id.ib_register_now:
                // The prize id travels under the extra key "id". The dialog is dismissed after the
                // launch so it is not left showing on return.
                Intent exchange = new Intent(context, PriaceToGiftActivity.class);
                exchange.putExtra("id", result.getPrize().getId());
                context.startActivity(exchange);
                dismiss();
                break;

            default:
        }
    }

}

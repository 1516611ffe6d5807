/*
 * Shows a fixed contract web page in a WebView, under a header whose back control closes the
 * screen.
 */
package com.quadalor.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.quadalor.app.R;

public class TranActivity extends AppCompatActivity implements View.OnClickListener {

    protected LinearLayout mActivityNoticeBack;
    protected LinearLayout mActivityTran;
    protected WebView mWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_tran);
        initView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The back control is the only view registered with this listener, so it is the only
            // case handled.
            case R.id.activity_notice_back:
            finish();
            break;
        }

    }

    private void initView() {
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        mWeb = (WebView) findViewById(R.id.web);
        mActivityTran = (LinearLayout) findViewById(R.id.activity_tran);

        // The page loads inside initView, so it is fetched again each time onCreate runs, for
        // example after the activity is recreated.
        mWeb.loadUrl("http://www.lender.example/app/contract.html");
    }
}

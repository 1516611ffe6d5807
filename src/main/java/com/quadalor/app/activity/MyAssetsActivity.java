/*
 * Shows a portrait screen whose tab strip and swipeable pager hold two fragment pages: an
 * InvestingFragment created with 2 and an InvestOutFragment created with 3. onCreate sets the
 * layout, locks the orientation and calls initView. initView wires the back control and reads the
 * saved user id. It then fills a MyInvestFragAdapter and ties the TabLayout to the ViewPager.
 * onResume and onPause pair up MobclickAgent analytics calls, and tapping the back control
 * finishes the activity.
 */
package com.quadalor.app.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.adapter.MyInvestFragAdapter;
import app.quadalor.com.common.base.bean.MyInvestBean;
import com.quadalor.app.fragment.InvestOutFragment;
import com.quadalor.app.fragment.InvestingFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAssetsActivity extends AppCompatActivity implements View.OnClickListener {

    protected LinearLayout mIvPersonInforBack;
    private String treasureDESKey;
    private String treasureData;
    private SharedPreferences spUserId;
    private long userId;
    private String ss;
    protected TabLayout mAssetsTab;
    protected ViewPager mAssetsVp;
    private int state = 3;
    private List<MyInvestBean.ResultBean> mResult;
    protected ListView mPullRefreshList;
    protected ListView mPullRefreshList1;
    protected LinearLayout mActivityMyAssets;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_my_assets);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_person_infor_back) {
            finish();
        }
    }

    private void initView() {
        mIvPersonInforBack = (LinearLayout) findViewById(R.id.iv_person_infor_back);
        mIvPersonInforBack.setOnClickListener(this);
        mAssetsTab = (TabLayout) findViewById(R.id.assets_tab);
        mAssetsVp = (ViewPager) findViewById(R.id.assets_vp);
        mActivityMyAssets = (LinearLayout) findViewById(R.id.activity_my_assets);

        // Opens the "user_id" preferences in private mode (0). getLong returns 0 when no id was
        // saved under "key_user_id".
        spUserId = getBaseContext().getSharedPreferences("user_id", 0);
        userId = spUserId.getLong("key_user_id", 0);
        MyInvestFragAdapter adapter = new MyInvestFragAdapter(getSupportFragmentManager());
        ArrayList<Fragment> Fragments = new ArrayList<>();
        // The order the fragments are added sets the page and tab order: index 0 is the
        // InvestingFragment, index 1 the InvestOutFragment.
        Fragments.add(InvestingFragment.newInstance(2));
        Fragments.add(InvestOutFragment.newInstance(3));
        adapter.setFragments(Fragments);
        mAssetsVp.setAdapter(adapter);
        // Runs after setAdapter so the TabLayout builds one tab per adapter page and follows pager
        // swipes in both directions.
        mAssetsTab.setupWithViewPager(mAssetsVp);
    }

    protected void onResume() {
        super.onResume();
        // Must stay paired with the MobclickAgent.onPause call below so analytics sees matching
        // resume/pause events for this activity.
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}

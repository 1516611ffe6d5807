/*
 * Investment screen for one product. start passes the LiCaiBean.ResultBean as the "productBean"
 * extra, and createViewModel builds an InvestViewModel from that bean and this activity. Unlike
 * the sibling screens, onResume calls the view model's onLoad. That makes loading run again each
 * time the screen returns to the foreground, not only once after creation.
 */
package com.quadalor.app.ui.activity.licai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.base.bean.LiCaiBean;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.InvestBinding;
import com.quadalor.app.viewmodel.licai.InvestViewModel;

public class TouZiActivity extends BaseActivity {
   @Override
   protected BaseViewModel getModel() {
      return createViewModel();
   }

   public static void start(Context context, LiCaiBean.ResultBean productBean) {
      Intent intent = new Intent(context, TouZiActivity.class);
      intent.putExtra("productBean", productBean);
      context.startActivity(intent);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_tou_zi;
   }

   @Override
   protected void afterCreate(Bundle savedInstanceState) {
      //初始化统计分析配置类：
      PushAgent.getInstance(this).onAppStart();
      ImmersionBar.setTitleBar(this, ((InvestBinding) mBind).toolbar);
      initToolbarMenu(((InvestBinding) mBind).toolbar);
   }
    /**
     * Runs on every resume, including the first one right after creation, so onLoad repeats
     * whenever the user comes back from another screen.
     */
    @Override
    protected void onResume() {
        // super runs first so the activity has resumed before the view model loads.
        super.onResume();
        ((InvestViewModel) mModel).onLoad();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

   protected InvestViewModel createViewModel() {
      LiCaiBean.ResultBean productBean= (LiCaiBean.ResultBean)getIntent().getSerializableExtra("productBean");
      // Receives the product bean read back from the extra together with this activity.
      return new InvestViewModel(productBean,this);
   }
}

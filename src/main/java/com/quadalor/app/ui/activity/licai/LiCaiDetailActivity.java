/*
 * Shows the detail screen of one product, passed in as a LiCaiBean.ResultBean under the
 * "productBean" extra, which createViewModel reads back to build the MyInvestViewModel that
 * getModel hands to BaseActivity. After the layout is bound, afterCreate wires a DragTopLayout
 * whose collapsed and expanded states switch the toolbar between a blue bar with a white title and
 * a white bar with a grey title. It then subscribes to the RxBus on RequestCodes.requestFifth,
 * where each message carries a Boolean that sets the drag layout's touch mode. The subscription is
 * kept in a field and released in onDestroy.
 */
package com.quadalor.app.ui.activity.licai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.base.bean.LiCaiBean;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.utils.rxbus.RxBusBaseMessage;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.ActivityLiCaiDetailBinding;
import com.quadalor.app.constants.RequestCodes;
import com.quadalor.app.viewmodel.licai.MyInvestViewModel;
import com.quadalor.app.widget.dragtopview.DragTopLayout;

import rx.Subscription;
import rx.functions.Action1;

public class LiCaiDetailActivity extends BaseActivity {
   /**
    * Kept so onDestroy can unsubscribe; without that the RxBus would keep calling into this
    * activity and its binding after it is destroyed.
    */
   private Subscription mSubscription;
   @Override
   protected BaseViewModel getModel() {
      return createViewModel();
   }

   /**
    * Opens the detail screen; the "productBean" key must match the one createViewModel reads with
    * getSerializableExtra.
    */
   public static void start(Context context, LiCaiBean.ResultBean productBean) {
      Intent intent = new Intent(context, LiCaiDetailActivity.class);
      intent.putExtra("productBean", productBean);
      context.startActivity(intent);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_li_cai_detail;
   }

   @Override
   protected void afterCreate(Bundle savedInstanceState) {
      //初始化统计分析配置类：
      PushAgent.getInstance(this).onAppStart();
      // Lets ImmersionBar offset the toolbar so it sits below the transparent status bar set up in
      // initImmersionBar.
      ImmersionBar.setTitleBar(this, ((ActivityLiCaiDetailBinding) mBind).toolbar);
      initToolbarMenu(((ActivityLiCaiDetailBinding) mBind).toolbar);
      ((ActivityLiCaiDetailBinding) mBind).topBinding.rootLayout.setClickable(true);
      ((ActivityLiCaiDetailBinding) mBind).topBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
         // Tapping anywhere on the top panel's root closes the panel with animation.
         @Override
         public void onClick(View v) {
            ((ActivityLiCaiDetailBinding) mBind).dragTopLayout.closeTopView(true);
         }
      });


      ((ActivityLiCaiDetailBinding) mBind).dragTopLayout.setPanelListener(new DragTopLayout.PanelListener() {
         @Override
         public void onSliding(float ratio) {

         }

         @Override
         public void onPanelStateChanged(DragTopLayout.PanelState panelState) {
            // Only the two settled states restyle the toolbar; any other state leaves the last
            // colours in place.
            switch (panelState){
               case COLLAPSED:
                  //折叠状态
                  ((ActivityLiCaiDetailBinding) mBind).toolbar.setBackgroundColor(getResources().getColor(R.color.text_blue));
                  ((ActivityLiCaiDetailBinding) mBind).toolbar.setTitleTextColor(0xFFFFFFFF);
                  ((ActivityLiCaiDetailBinding) mBind).toolbar.setNavigationIcon(R.mipmap.mine_tou_zi_fan_hui);
                  break;
               case EXPANDED:
                  //展开状态
                  ((ActivityLiCaiDetailBinding) mBind).toolbar.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
                  ((ActivityLiCaiDetailBinding) mBind).toolbar.setTitleTextColor(getResources().getColor(R.color.color_626262));
                  ((ActivityLiCaiDetailBinding) mBind).toolbar.setNavigationIcon(R.mipmap.ic_nav_icon_back);
                  break;
               default:
                  break;
            }
         }

         @Override
         public void onRefresh() {

         }
      });

      // 订阅
      subscribeRxBus();
   }


   /**
    * 订阅
    */
   private void subscribeRxBus() {
      // 改变是否产生拦截订阅
      mSubscription = RxBus.getDefault().
              toObservable(RequestCodes.requestFifth, RxBusBaseMessage.class).subscribe(new Action1() {
         @Override
         public void call(Object o) {
            handleMessage((RxBusBaseMessage)o);
         }

         // The message object must be a Boolean; it is cast and passed straight to setTouchMode,
         // so a message of another type on this code fails the cast.
         public void handleMessage(RxBusBaseMessage data) {
            Boolean isStopInterception = (Boolean)data.getObject();
            ((ActivityLiCaiDetailBinding) mBind).dragTopLayout.setTouchMode(isStopInterception);
         }
      });
   }


   @Override
   protected void onDestroy() {
      // The isUnsubscribed check skips a subscription that has already ended.
      if (mSubscription != null && !mSubscription.isUnsubscribed()) {
         mSubscription.unsubscribe();
      }
      super.onDestroy();
   }

   @Override
   protected void initImmersionBar() {
      super.initImmersionBar();
      // Transparent status bar with dark status icons; 0.2f is passed as ImmersionBar's status bar
      // alpha.
      mImmersionBar
              .transparentStatusBar()
              .statusBarDarkFont(true, 0.2f)
              .init();
   }

   protected MyInvestViewModel createViewModel() {
      // Reads back the extra written by start; if the activity is opened another way, the bean is
      // null and is passed to the view model as null.
      LiCaiBean.ResultBean productBean= (LiCaiBean.ResultBean)getIntent().getSerializableExtra("productBean");
      return new MyInvestViewModel(productBean);
   }

}

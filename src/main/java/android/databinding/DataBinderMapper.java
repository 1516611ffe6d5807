/*
 * Resolves Android Data Binding lookups for this app's layouts in three ways: a layout resource id
 * to a binding object, a tag string to a layout id, and a small integer id to a name string.
 * getDataBinder switches on the layout id and passes the view and the DataBindingComponent to the
 * static bind method of the one binding class that matches that case. It returns null when no case
 * fits. getLayoutId turns tags of the form "layout/<name>_0" into R.layout ids and yields 0
 * otherwise, and 0 matches no case in getDataBinder, so an unknown tag ends in null there. The
 * only shared state is the static name table in the nested class, which convertBrIdToString reads;
 * instances hold nothing, so the methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import app.quadalor.com.common.databinding.SrrlRecyclerviewLayoutBinding;
import app.quadalor.com.common.databinding.SrrlRecyclerviewRefreshLayoutBinding;
import app.quadalor.com.common.databinding.SsrlFooterLoadmoreLayoutBinding;

import com.quadalor.app.R;
import com.quadalor.app.binding.ActivityAddAddressBinding;
import com.quadalor.app.binding.ActivityAssetDetailsBinding;
import com.quadalor.app.binding.ActivityChangeBindingPhoneBinding;
import com.quadalor.app.binding.ActivityCouponBinding;
import com.quadalor.app.binding.ActivityFeedbackBinding;
import com.quadalor.app.binding.ActivityForgetPassWordBinding;
import com.quadalor.app.binding.ActivityHapBinding;
import com.quadalor.app.binding.ActivityHappBinding;
import com.quadalor.app.binding.ActivityInviteFriendCountBinding;
import com.quadalor.app.binding.ActivityInviteFriendsBinding;
import com.quadalor.app.binding.ActivityItemBinding;
import com.quadalor.app.binding.ActivityLiCaiDetailBinding;
import com.quadalor.app.binding.ActivityLoginBinding;
import com.quadalor.app.binding.ActivityLoseCouponBinding;
import com.quadalor.app.binding.ActivityLoseHongBaoBinding;
import com.quadalor.app.binding.ActivityMainBinding;
import com.quadalor.app.binding.ActivityRegisterBinding;
import com.quadalor.app.binding.ActivitySelectBankBinding;
import com.quadalor.app.binding.ActivitySelectCouponBinding;
import com.quadalor.app.binding.ActivitySelectHongBaoBinding;
import com.quadalor.app.binding.ActivitySetBinding;
import com.quadalor.app.binding.ActivityShopBinding;
import com.quadalor.app.binding.ActivityShopListBinding;
import com.quadalor.app.binding.ActivityUpdateLoginPasswordBinding;
import com.quadalor.app.binding.ActivityValidatePhoneBinding;
import com.quadalor.app.binding.ActivityWithdrawBinding;
import com.quadalor.app.binding.ActivityWithdrawListBinding;
import com.quadalor.app.binding.ActivityWoGuoWealBinding;
import com.quadalor.app.binding.AddAddressBinding;
import com.quadalor.app.binding.AddAndSubtractBinding;
import com.quadalor.app.binding.AddBankCardBinding;
import com.quadalor.app.binding.AddressChangeBinding;
import com.quadalor.app.binding.AddressListItemBinding;
import com.quadalor.app.binding.AllCapitalRecordBinding;
import com.quadalor.app.binding.AppStartFragmentBinding;
import com.quadalor.app.binding.AppStartGuideItemBinding;
import com.quadalor.app.binding.AppstartActivityBinding;
import com.quadalor.app.binding.BaiduSeckillActivityBinding;
import com.quadalor.app.binding.CapitalRecordActivityBinding;
import com.quadalor.app.binding.CapitalRecordItem1Binding;
import com.quadalor.app.binding.CapitalRecordItem2Binding;
import com.quadalor.app.binding.CapitalRecordItem3Binding;
import com.quadalor.app.binding.CapitalRecordItem4Binding;
import com.quadalor.app.binding.CapitalRecordItemBinding;
import com.quadalor.app.binding.CouponFooterBinding;
import com.quadalor.app.binding.DuiHuanJiLuItemBinding;
import com.quadalor.app.binding.ExchangeFailBinding;
import com.quadalor.app.binding.ExchangeRecordBinding;
import com.quadalor.app.binding.ExchangeResultBinding;
import com.quadalor.app.binding.FinanceFragmentBinding;
import com.quadalor.app.binding.FindFragmentBinding;
import com.quadalor.app.binding.GesturePwdCheckFragmentBinding;
import com.quadalor.app.binding.GesturePwdSettingFragmentBinding;
import com.quadalor.app.binding.GouMaiCapitalRecordBinding;
import com.quadalor.app.binding.HomeBdItemBinding;
import com.quadalor.app.binding.HomeFooterBinding;
import com.quadalor.app.binding.HomeFragmentBinding;
import com.quadalor.app.binding.HomeHeadBinding;
import com.quadalor.app.binding.HongBaoFooterBinding;
import com.quadalor.app.binding.HongBaoItemBinding;
import com.quadalor.app.binding.HuiKuanCapitalRecordBinding;
import com.quadalor.app.binding.InvestBinding;
import com.quadalor.app.binding.InvestmentDetailBinding;
import com.quadalor.app.binding.InviteFriendsCountItemBinding;
import com.quadalor.app.binding.JieBangTuiJinBinding;
import com.quadalor.app.binding.LiCaiDetailTopBinding;
import com.quadalor.app.binding.LiCaiHeadBinding;
import com.quadalor.app.binding.LicaiItem1Binding;
import com.quadalor.app.binding.LicaiItem2Binding;
import com.quadalor.app.binding.LicaiItemBinding;
import com.quadalor.app.binding.LicaiItemChangQi1Binding;
import com.quadalor.app.binding.LicaiItemChangQiBinding;
import com.quadalor.app.binding.LicaiItemHeadBinding;
import com.quadalor.app.binding.LicaiItemSpecial1Binding;
import com.quadalor.app.binding.LicaiItemSpecialBinding;
import com.quadalor.app.binding.LoseCouponItemBinding;
import com.quadalor.app.binding.LoseHongBaoItemBinding;
import com.quadalor.app.binding.MineBankItemBinding;
import com.quadalor.app.binding.MineCouponItemBinding;
import com.quadalor.app.binding.MineFragmentBinding;
import com.quadalor.app.binding.MineHongBaoBinding;
import com.quadalor.app.binding.MineInvestmentBinding;
import com.quadalor.app.binding.MineTouZiItem1Binding;
import com.quadalor.app.binding.MineTouZiItemBinding;
import com.quadalor.app.binding.NewsDetailBinding;
import com.quadalor.app.binding.ProjectDetailBinding;
import com.quadalor.app.binding.ProjectTouZiJiLuItemBinding;
import com.quadalor.app.binding.RealNameBinding;
import com.quadalor.app.binding.RechargeActivityBinding;
import com.quadalor.app.binding.RechargeCapitalRecordBinding;
import com.quadalor.app.binding.RechargeListBinding;
import com.quadalor.app.binding.RechargeListItemBinding;
import com.quadalor.app.binding.RechargeWebviewBinding;
import com.quadalor.app.binding.RecordListBinding;
import com.quadalor.app.binding.RefreshBinding;
import com.quadalor.app.binding.RepaymentItemBinding;
import com.quadalor.app.binding.SafetyVerificationBinding;
import com.quadalor.app.binding.SelectAddressBinding;
import com.quadalor.app.binding.SelectCouponItem1Binding;
import com.quadalor.app.binding.SelectCouponItemBinding;
import com.quadalor.app.binding.SelectHongBaoItem1Binding;
import com.quadalor.app.binding.SelectHongBaoItemBinding;
import com.quadalor.app.binding.ShippingAddressBinding;
import com.quadalor.app.binding.ShippingAddressItemBinding;
import com.quadalor.app.binding.ShopFooterBinding;
import com.quadalor.app.binding.ShopHeadBinding;
import com.quadalor.app.binding.ShopItem0Binding;
import com.quadalor.app.binding.ShopItem1Binding;
import com.quadalor.app.binding.ShopItem2Binding;
import com.quadalor.app.binding.ShopListItemHeadBinding;
import com.quadalor.app.binding.SplashFragmentBinding;
import com.quadalor.app.binding.SupportBankItemBinding;
import com.quadalor.app.binding.SupportBankListBinding;
import com.quadalor.app.binding.TouZiDetailHeadBinding;
import com.quadalor.app.binding.TouZiDetailItemBinding;
import com.quadalor.app.binding.WebStartActivityBinding;
import com.quadalor.app.binding.WithdrawCapitalRecordBinding;
import com.quadalor.app.binding.WithdrawListItemBinding;
import com.quadalor.app.binding.WoGuoDuiHuanAddAddressBinding;
import com.quadalor.app.binding.WoGuoDuiHuanBinding;
import com.quadalor.app.binding.WoGuoMingXiBinding;
import com.quadalor.app.binding.WoGuoMingXiItemBinding;
import com.quadalor.app.binding.WoGuoShopListItemBinding;
import com.quadalor.app.binding.XiYiItemBinding;
import com.quadalor.app.binding.XiangGuanProtocolBinding;
import com.quadalor.app.binding.YiHuanKuanBinding;

/**
 * The class is package-private and holds no instance fields, so every instance answers every
 * lookup the same way. All of its answers come from switch tables and one static array.
 */
class DataBinderMapper {
  
  /**
   * A compile-time constant of 14. Because it is static final int, Java inlines its value into any
   * code that reads it instead of loading it from this class at run time.
   */
  static final int TARGET_MIN_SDK = 14;
  
  /**
   * There is no state to set up, so constructing a mapper has no side effects and one instance can
   * serve every lookup.
   */
  public DataBinderMapper() {
  }
  // Binds the given root view to the binding class generated for the layout id; null for unknown ids.
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Each case returns straight from the bind call, so nothing falls through to the next label.
    // The binding class name does not always follow the layout name, so a new layout needs its own
    // case naming the right class, and its R.layout id must be distinct from the others or the
    // switch will not compile.
    switch(layoutId) {
      // For example, an id equal to R.layout.activity_add_address reaches this case, and the
      // result is whatever ActivityAddAddressBinding.bind builds from this view and component.
      case R.layout.activity_add_address:
        return ActivityAddAddressBinding.bind(view, bindingComponent);
      // Here the class drops the "Activity" prefix that the layout name carries, and the same
      // holds for activity_address_change just below. Match cases by the exact class, not by a
      // naming rule.
      case R.layout.activity_add_bank_card:
        return AddBankCardBinding.bind(view, bindingComponent);
      case R.layout.activity_address_change:
        return AddressChangeBinding.bind(view, bindingComponent);
      case R.layout.activity_asset_details:
        return ActivityAssetDetailsBinding.bind(view, bindingComponent);
      // The layout name and the class name share nothing here. This is one of the cases where
      // searching by layout name alone would miss the class.
      case R.layout.activity_bai_du_shang_qiang:
        return BaiduSeckillActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_capital_record:
        return CapitalRecordActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_change_binding_phone:
        return ActivityChangeBindingPhoneBinding.bind(view, bindingComponent);
      case R.layout.activity_coupon:
        return ActivityCouponBinding.bind(view, bindingComponent);
      // The three activity_dui_huan_* layouts are bound by the Exchange* classes: fail goes to
      // ExchangeFailBinding, ji_lu to ExchangeRecordBinding and jie_guo to ExchangeResultBinding.
      case R.layout.activity_dui_huan_fail:
        return ExchangeFailBinding.bind(view, bindingComponent);
      case R.layout.activity_dui_huan_ji_lu:
        return ExchangeRecordBinding.bind(view, bindingComponent);
      case R.layout.activity_dui_huan_jie_guo:
        return ExchangeResultBinding.bind(view, bindingComponent);
      case R.layout.activity_feedback:
        return ActivityFeedbackBinding.bind(view, bindingComponent);
      case R.layout.activity_forget_pass_word:
        return ActivityForgetPassWordBinding.bind(view, bindingComponent);
      // activity_hap and activity_happ are two separate ids with two separate classes. A
      // one-letter slip in either case would bind the view with the wrong class.
      case R.layout.activity_hap:
        return ActivityHapBinding.bind(view, bindingComponent);
      case R.layout.activity_happ:
        return ActivityHappBinding.bind(view, bindingComponent);
      case R.layout.activity_invite_friend_count:
        return ActivityInviteFriendCountBinding.bind(view, bindingComponent);
      case R.layout.activity_invite_friends:
        return ActivityInviteFriendsBinding.bind(view, bindingComponent);
      case R.layout.activity_item:
        return ActivityItemBinding.bind(view, bindingComponent);
      case R.layout.activity_jie_bang_tui_jin:
        return JieBangTuiJinBinding.bind(view, bindingComponent);
      case R.layout.activity_li_cai_detail:
        return ActivityLiCaiDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_lose_coupon:
        return ActivityLoseCouponBinding.bind(view, bindingComponent);
      case R.layout.activity_lose_hong_bao:
        return ActivityLoseHongBaoBinding.bind(view, bindingComponent);
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      // Both activity_mine_* layouts drop the "Activity" prefix in their class names, and
      // activity_mine_tou_zi_detail below maps to InvestmentDetailBinding.
      case R.layout.activity_mine_hong_bao:
        return MineHongBaoBinding.bind(view, bindingComponent);
      case R.layout.activity_mine_investment:
        return MineInvestmentBinding.bind(view, bindingComponent);
      case R.layout.activity_mine_tou_zi_detail:
        return InvestmentDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_news_detail:
        return NewsDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_real_name:
        return RealNameBinding.bind(view, bindingComponent);
      case R.layout.activity_recharge:
        return RechargeActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_recharge_list:
        return RechargeListBinding.bind(view, bindingComponent);
      case R.layout.activity_register:
        return ActivityRegisterBinding.bind(view, bindingComponent);
      case R.layout.activity_safety_verification:
        return SafetyVerificationBinding.bind(view, bindingComponent);
      case R.layout.activity_select_address:
        return SelectAddressBinding.bind(view, bindingComponent);
      case R.layout.activity_select_bank:
        return ActivitySelectBankBinding.bind(view, bindingComponent);
      case R.layout.activity_select_coupon:
        return ActivitySelectCouponBinding.bind(view, bindingComponent);
      case R.layout.activity_select_hong_bao:
        return ActivitySelectHongBaoBinding.bind(view, bindingComponent);
      case R.layout.activity_set:
        return ActivitySetBinding.bind(view, bindingComponent);
      case R.layout.activity_shipping_address:
        return ShippingAddressBinding.bind(view, bindingComponent);
      case R.layout.activity_support_bank_list:
        return SupportBankListBinding.bind(view, bindingComponent);
      // activity_tou_zi is bound by InvestBinding, another case where the class name does not echo
      // the layout name.
      case R.layout.activity_tou_zi:
        return InvestBinding.bind(view, bindingComponent);
      case R.layout.activity_update_login_password:
        return ActivityUpdateLoginPasswordBinding.bind(view, bindingComponent);
      case R.layout.activity_validate_phone:
        return ActivityValidatePhoneBinding.bind(view, bindingComponent);
      case R.layout.activity_withdraw:
        return ActivityWithdrawBinding.bind(view, bindingComponent);
      case R.layout.activity_withdraw_list:
        return ActivityWithdrawListBinding.bind(view, bindingComponent);
      case R.layout.activity_wo_guo_dui_huan:
        return WoGuoDuiHuanBinding.bind(view, bindingComponent);
      case R.layout.activity_wo_guo_ming_xi:
        return WoGuoMingXiBinding.bind(view, bindingComponent);
      // The two activity_wo_guo_shop* layouts drop "WoGuo" from their class names.
      // activity_wo_guo_weal keeps it, in ActivityWoGuoWealBinding.
      case R.layout.activity_wo_guo_shop:
        return ActivityShopBinding.bind(view, bindingComponent);
      case R.layout.activity_wo_guo_shop_list:
        return ActivityShopListBinding.bind(view, bindingComponent);
      case R.layout.activity_wo_guo_weal:
        return ActivityWoGuoWealBinding.bind(view, bindingComponent);
      case R.layout.add_and_subtract:
        return AddAndSubtractBinding.bind(view, bindingComponent);
      // add_yi_you_di_zhi uses AddAddressBinding. That class is separate from
      // ActivityAddAddressBinding, which serves activity_add_address in the first case.
      case R.layout.add_yi_you_di_zhi:
        return AddAddressBinding.bind(view, bindingComponent);
      case R.layout.address_list_item:
        return AddressListItemBinding.bind(view, bindingComponent);
      case R.layout.all_capital_record:
        return AllCapitalRecordBinding.bind(view, bindingComponent);
      case R.layout.app_start_fragment:
        return AppStartFragmentBinding.bind(view, bindingComponent);
      // appstart_activity and appstart_guide_item differ in capitalisation,
      // AppstartActivityBinding against AppStartGuideItemBinding. A new case must copy the exact
      // spelling to compile.
      case R.layout.appstart_activity:
        return AppstartActivityBinding.bind(view, bindingComponent);
      case R.layout.appstart_guide_item:
        return AppStartGuideItemBinding.bind(view, bindingComponent);
      // capital_record_item and its four numbered variants are five distinct layouts, each with
      // its own binding class. They are not one class reused.
      case R.layout.capital_record_item:
        return CapitalRecordItemBinding.bind(view, bindingComponent);
      case R.layout.capital_record_item1:
        return CapitalRecordItem1Binding.bind(view, bindingComponent);
      case R.layout.capital_record_item2:
        return CapitalRecordItem2Binding.bind(view, bindingComponent);
      case R.layout.capital_record_item3:
        return CapitalRecordItem3Binding.bind(view, bindingComponent);
      case R.layout.capital_record_item4:
        return CapitalRecordItem4Binding.bind(view, bindingComponent);
      // coupon_footer, hong_bao_footer, home_footer and shop_footer each have their own case and
      // class, so the footer views are not bound through one shared binding.
      case R.layout.coupon_footer:
        return CouponFooterBinding.bind(view, bindingComponent);
      case R.layout.dui_huan_ji_lu_item:
        return DuiHuanJiLuItemBinding.bind(view, bindingComponent);
      case R.layout.finance_fragment:
        return FinanceFragmentBinding.bind(view, bindingComponent);
      case R.layout.find_fragment:
        return FindFragmentBinding.bind(view, bindingComponent);
      case R.layout.gesture_pwd_check_fragment:
        return GesturePwdCheckFragmentBinding.bind(view, bindingComponent);
      case R.layout.gesture_pwd_setting_fragment:
        return GesturePwdSettingFragmentBinding.bind(view, bindingComponent);
      case R.layout.gou_mai_capital_record:
        return GouMaiCapitalRecordBinding.bind(view, bindingComponent);
      case R.layout.home_bd_item:
        return HomeBdItemBinding.bind(view, bindingComponent);
      case R.layout.home_footer:
        return HomeFooterBinding.bind(view, bindingComponent);
      case R.layout.home_fragment:
        return HomeFragmentBinding.bind(view, bindingComponent);
      case R.layout.home_head:
        return HomeHeadBinding.bind(view, bindingComponent);
      case R.layout.hong_bao_footer:
        return HongBaoFooterBinding.bind(view, bindingComponent);
      case R.layout.hui_kuan_capital_record:
        return HuiKuanCapitalRecordBinding.bind(view, bindingComponent);
      // The licai_* layouts below follow their names closely, but the class names change case,
      // e.g. licai_detail_top maps to LiCaiDetailTopBinding while licai_item maps to
      // LicaiItemBinding.
      case R.layout.invite_friends_count_item:
        return InviteFriendsCountItemBinding.bind(view, bindingComponent);
      case R.layout.licai_detail_top:
        return LiCaiDetailTopBinding.bind(view, bindingComponent);
      case R.layout.licai_head:
        return LiCaiHeadBinding.bind(view, bindingComponent);
      case R.layout.licai_item:
        return LicaiItemBinding.bind(view, bindingComponent);
      case R.layout.licai_item_1:
        return LicaiItem1Binding.bind(view, bindingComponent);
      case R.layout.licai_item_2:
        return LicaiItem2Binding.bind(view, bindingComponent);
      case R.layout.licai_item_chang_qi:
        return LicaiItemChangQiBinding.bind(view, bindingComponent);
      case R.layout.licai_item_chang_qi_1:
        return LicaiItemChangQi1Binding.bind(view, bindingComponent);
      case R.layout.licai_item_head:
        return LicaiItemHeadBinding.bind(view, bindingComponent);
      case R.layout.licai_item_special:
        return LicaiItemSpecialBinding.bind(view, bindingComponent);
      // licai_item_special1 has no underscore before the digit, unlike licai_item_1 and
      // licai_item_chang_qi_1 above, so the spelling of each R.layout name must be copied as it
      // stands.
      case R.layout.licai_item_special1:
        return LicaiItemSpecial1Binding.bind(view, bindingComponent);
      case R.layout.lose_hong_bao_item:
        return LoseHongBaoItemBinding.bind(view, bindingComponent);
      case R.layout.mine_bank_item:
        return MineBankItemBinding.bind(view, bindingComponent);
      case R.layout.mine_coupon_item:
        return MineCouponItemBinding.bind(view, bindingComponent);
      case R.layout.mine_fragment:
        return MineFragmentBinding.bind(view, bindingComponent);
      // Several mine_* layouts drop "Mine" from their class names: mine_hong_bao_item uses
      // HongBaoItemBinding, mine_lose_coupon_item uses LoseCouponItemBinding, and the
      // mine_tou_zi_detail_* layouts use TouZiDetail* classes.
      case R.layout.mine_hong_bao_item:
        return HongBaoItemBinding.bind(view, bindingComponent);
      case R.layout.mine_lose_coupon_item:
        return LoseCouponItemBinding.bind(view, bindingComponent);
      case R.layout.mine_tou_zi_detail_head:
        return TouZiDetailHeadBinding.bind(view, bindingComponent);
      case R.layout.mine_tou_zi_detail_item:
        return TouZiDetailItemBinding.bind(view, bindingComponent);
      case R.layout.mine_tou_zi_item:
        return MineTouZiItemBinding.bind(view, bindingComponent);
      case R.layout.mine_tou_zi_item1:
        return MineTouZiItem1Binding.bind(view, bindingComponent);
      case R.layout.project_detail:
        return ProjectDetailBinding.bind(view, bindingComponent);
      case R.layout.project_tou_zi_ji_lu_item:
        return ProjectTouZiJiLuItemBinding.bind(view, bindingComponent);
      case R.layout.recharge_capital_record:
        return RechargeCapitalRecordBinding.bind(view, bindingComponent);
      case R.layout.recharge_list_item:
        return RechargeListItemBinding.bind(view, bindingComponent);
      case R.layout.recharge_webview:
        return RechargeWebviewBinding.bind(view, bindingComponent);
      case R.layout.select_coupon_item:
        return SelectCouponItemBinding.bind(view, bindingComponent);
      case R.layout.select_coupon_item1:
        return SelectCouponItem1Binding.bind(view, bindingComponent);
      case R.layout.select_hong_bao_item:
        return SelectHongBaoItemBinding.bind(view, bindingComponent);
      case R.layout.select_hong_bao_item1:
        return SelectHongBaoItem1Binding.bind(view, bindingComponent);
      case R.layout.shipping_address_item:
        return ShippingAddressItemBinding.bind(view, bindingComponent);
      case R.layout.shop_footer:
        return ShopFooterBinding.bind(view, bindingComponent);
      case R.layout.shop_head:
        return ShopHeadBinding.bind(view, bindingComponent);
      // shop_item0, shop_item1 and shop_item2 are three layouts with three classes, and each id
      // selects exactly one of them.
      case R.layout.shop_item0:
        return ShopItem0Binding.bind(view, bindingComponent);
      case R.layout.shop_item1:
        return ShopItem1Binding.bind(view, bindingComponent);
      case R.layout.shop_item2:
        return ShopItem2Binding.bind(view, bindingComponent);
      case R.layout.shop_list_item_head:
        return ShopListItemHeadBinding.bind(view, bindingComponent);
      case R.layout.splash_fragment:
        return SplashFragmentBinding.bind(view, bindingComponent);
      // These three layouts are bound by classes imported from the
      // app.quadalor.com.common.databinding package. Their ids are still read from
      // com.quadalor.app.R, so that R must contain these layout names for the cases to compile.
      case R.layout.srrl_recyclerview_layout:
        return SrrlRecyclerviewLayoutBinding.bind(view, bindingComponent);
      case R.layout.srrl_recyclerview_refresh_layout:
        return SrrlRecyclerviewRefreshLayoutBinding.bind(view, bindingComponent);
      case R.layout.ssrl_footer_loadmore_layout:
        return SsrlFooterLoadmoreLayoutBinding.bind(view, bindingComponent);
      case R.layout.support_bank_item:
        return SupportBankItemBinding.bind(view, bindingComponent);
      // tou_zi_ji_lu is bound by RecordListBinding and tou_zi_zhong by RefreshBinding, so the
      // class names give no hint of these layouts.
      case R.layout.tou_zi_ji_lu:
        return RecordListBinding.bind(view, bindingComponent);
      case R.layout.tou_zi_zhong:
        return RefreshBinding.bind(view, bindingComponent);
      case R.layout.web_start_activity:
        return WebStartActivityBinding.bind(view, bindingComponent);
      case R.layout.withdraw_capital_record:
        return WithdrawCapitalRecordBinding.bind(view, bindingComponent);
      case R.layout.withdraw_list_item:
        return WithdrawListItemBinding.bind(view, bindingComponent);
      case R.layout.wo_guo_dui_huan_add_address:
        return WoGuoDuiHuanAddAddressBinding.bind(view, bindingComponent);
      case R.layout.wo_guo_ming_xi_item:
        return WoGuoMingXiItemBinding.bind(view, bindingComponent);
      case R.layout.woguo_shop_list_item:
        return WoGuoShopListItemBinding.bind(view, bindingComponent);
      case R.layout.xi_yi_item:
        return XiYiItemBinding.bind(view, bindingComponent);
      case R.layout.xiang_guan_protocol:
        return XiangGuanProtocolBinding.bind(view, bindingComponent);
      case R.layout.yi_huan_kuan:
        return YiHuanKuanBinding.bind(view, bindingComponent);
      // yi_huan_kuan_item uses RepaymentItemBinding, while the yi_huan_kuan layout just above
      // keeps YiHuanKuanBinding.
      case R.layout.yi_huan_kuan_item:
        return RepaymentItemBinding.bind(view, bindingComponent);
    }
    // This is reached for any id without a case, including the 0 that getLayoutId returns for an
    // unknown or null tag, so callers must check the result for null before using it.
    return null;
  }
  /**
   * This overload takes several root views but maps no layout: it returns null for every id and
   * every array, including a null array. Only the single-view overload yields bindings.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  // Maps a layout tag to its layout id; 0 if the tag is null or unknown.
  int getLayoutId(String tag) {
    // This check must come before the switch, because a Java switch on a null String throws
    // NullPointerException. Here a null tag gets the same 0 answer as an unknown one.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by exact, case-sensitive equality, and case order has no effect on
    // the result. Each tag is the layout name wrapped as "layout/<name>_0". For example,
    // "layout/activity_login_0" gives R.layout.activity_login, while "layout/activity_login" or
    // "Layout/activity_login_0" gives 0.
    switch(tag) {
      // The cases are in no sorted order, so to find a layout look for its tag string rather than
      // its position. Every label must be unique or the switch will not compile.
      case "layout/project_detail_0":
        return R.layout.project_detail;
      case "layout/activity_recharge_0":
        return R.layout.activity_recharge;
      case "layout/activity_withdraw_0":
        return R.layout.activity_withdraw;
      case "layout/shipping_address_item_0":
        return R.layout.shipping_address_item;
      case "layout/activity_add_address_0":
        return R.layout.activity_add_address;
      case "layout/mine_tou_zi_detail_head_0":
        return R.layout.mine_tou_zi_detail_head;
      case "layout/mine_tou_zi_detail_item_0":
        return R.layout.mine_tou_zi_detail_item;
      case "layout/activity_li_cai_detail_0":
        return R.layout.activity_li_cai_detail;
      case "layout/hong_bao_footer_0":
        return R.layout.hong_bao_footer;
      case "layout/support_bank_item_0":
        return R.layout.support_bank_item;
      case "layout/srrl_recyclerview_refresh_layout_0":
        return R.layout.srrl_recyclerview_refresh_layout;
      case "layout/activity_hap_0":
        return R.layout.activity_hap;
      case "layout/activity_set_0":
        return R.layout.activity_set;
      case "layout/activity_tou_zi_0":
        return R.layout.activity_tou_zi;
      case "layout/select_hong_bao_item1_0":
        return R.layout.select_hong_bao_item1;
      case "layout/shop_footer_0":
        return R.layout.shop_footer;
      case "layout/activity_select_address_0":
        return R.layout.activity_select_address;
      case "layout/home_bd_item_0":
        return R.layout.home_bd_item;
      case "layout/home_head_0":
        return R.layout.home_head;
      case "layout/activity_wo_guo_ming_xi_0":
        return R.layout.activity_wo_guo_ming_xi;
      case "layout/activity_wo_guo_shop_list_0":
        return R.layout.activity_wo_guo_shop_list;
      case "layout/coupon_footer_0":
        return R.layout.coupon_footer;
      case "layout/gesture_pwd_check_fragment_0":
        return R.layout.gesture_pwd_check_fragment;
      case "layout/capital_record_item_0":
        return R.layout.capital_record_item;
      case "layout/select_hong_bao_item_0":
        return R.layout.select_hong_bao_item;
      case "layout/gesture_pwd_setting_fragment_0":
        return R.layout.gesture_pwd_setting_fragment;
      case "layout/licai_item_special1_0":
        return R.layout.licai_item_special1;
      case "layout/activity_coupon_0":
        return R.layout.activity_coupon;
      case "layout/licai_item_special_0":
        return R.layout.licai_item_special;
      case "layout/invite_friends_count_item_0":
        return R.layout.invite_friends_count_item;
      case "layout/xi_yi_item_0":
        return R.layout.xi_yi_item;
      case "layout/licai_detail_top_0":
        return R.layout.licai_detail_top;
      case "layout/mine_lose_coupon_item_0":
        return R.layout.mine_lose_coupon_item;
      case "layout/wo_guo_dui_huan_add_address_0":
        return R.layout.wo_guo_dui_huan_add_address;
      case "layout/app_start_fragment_0":
        return R.layout.app_start_fragment;
      case "layout/activity_mine_investment_0":
        return R.layout.activity_mine_investment;
      case "layout/finance_fragment_0":
        return R.layout.finance_fragment;
      case "layout/mine_tou_zi_item_0":
        return R.layout.mine_tou_zi_item;
      case "layout/dui_huan_ji_lu_item_0":
        return R.layout.dui_huan_ji_lu_item;
      case "layout/activity_invite_friends_0":
        return R.layout.activity_invite_friends;
      case "layout/yi_huan_kuan_0":
        return R.layout.yi_huan_kuan;
      case "layout/web_start_activity_0":
        return R.layout.web_start_activity;
      case "layout/mine_tou_zi_item1_0":
        return R.layout.mine_tou_zi_item1;
      case "layout/gou_mai_capital_record_0":
        return R.layout.gou_mai_capital_record;
      case "layout/appstart_guide_item_0":
        return R.layout.appstart_guide_item;
      case "layout/mine_coupon_item_0":
        return R.layout.mine_coupon_item;
      case "layout/activity_news_detail_0":
        return R.layout.activity_news_detail;
      case "layout/activity_capital_record_0":
        return R.layout.activity_capital_record;
      case "layout/activity_mine_tou_zi_detail_0":
        return R.layout.activity_mine_tou_zi_detail;
      case "layout/lose_hong_bao_item_0":
        return R.layout.lose_hong_bao_item;
      case "layout/all_capital_record_0":
        return R.layout.all_capital_record;
      case "layout/add_and_subtract_0":
        return R.layout.add_and_subtract;
      case "layout/find_fragment_0":
        return R.layout.find_fragment;
      case "layout/activity_safety_verification_0":
        return R.layout.activity_safety_verification;
      case "layout/home_footer_0":
        return R.layout.home_footer;
      case "layout/project_tou_zi_ji_lu_item_0":
        return R.layout.project_tou_zi_ji_lu_item;
      case "layout/activity_change_binding_phone_0":
        return R.layout.activity_change_binding_phone;
      case "layout/activity_dui_huan_fail_0":
        return R.layout.activity_dui_huan_fail;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/activity_add_bank_card_0":
        return R.layout.activity_add_bank_card;
      case "layout/activity_select_coupon_0":
        return R.layout.activity_select_coupon;
      case "layout/shop_head_0":
        return R.layout.shop_head;
      case "layout/activity_asset_details_0":
        return R.layout.activity_asset_details;
      case "layout/licai_item_head_0":
        return R.layout.licai_item_head;
      case "layout/home_fragment_0":
        return R.layout.home_fragment;
      case "layout/activity_lose_hong_bao_0":
        return R.layout.activity_lose_hong_bao;
      case "layout/tou_zi_ji_lu_0":
        return R.layout.tou_zi_ji_lu;
      case "layout/wo_guo_ming_xi_item_0":
        return R.layout.wo_guo_ming_xi_item;
      case "layout/activity_withdraw_list_0":
        return R.layout.activity_withdraw_list;
      case "layout/activity_feedback_0":
        return R.layout.activity_feedback;
      case "layout/activity_happ_0":
        return R.layout.activity_happ;
      case "layout/activity_bai_du_shang_qiang_0":
        return R.layout.activity_bai_du_shang_qiang;
      case "layout/activity_item_0":
        return R.layout.activity_item;
      case "layout/activity_dui_huan_jie_guo_0":
        return R.layout.activity_dui_huan_jie_guo;
      case "layout/withdraw_capital_record_0":
        return R.layout.withdraw_capital_record;
      case "layout/activity_forget_pass_word_0":
        return R.layout.activity_forget_pass_word;
      // The "_0" suffix is added even when the name already ends in a digit.
      // "layout/licai_item_1_0" strips to licai_item_1, and "layout/licai_item_1" alone matches
      // nothing.
      case "layout/licai_item_1_0":
        return R.layout.licai_item_1;
      case "layout/licai_item_2_0":
        return R.layout.licai_item_2;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/activity_real_name_0":
        return R.layout.activity_real_name;
      case "layout/shop_list_item_head_0":
        return R.layout.shop_list_item_head;
      case "layout/activity_wo_guo_shop_0":
        return R.layout.activity_wo_guo_shop;
      case "layout/activity_dui_huan_ji_lu_0":
        return R.layout.activity_dui_huan_ji_lu;
      case "layout/appstart_activity_0":
        return R.layout.appstart_activity;
      case "layout/activity_wo_guo_weal_0":
        return R.layout.activity_wo_guo_weal;
      case "layout/mine_hong_bao_item_0":
        return R.layout.mine_hong_bao_item;
      case "layout/withdraw_list_item_0":
        return R.layout.withdraw_list_item;
      // Here the name ends in a digit with no underscore, so "layout/shop_item0_0" maps to
      // shop_item0. It should not be misread as "shop_item" with two suffixes.
      case "layout/shop_item0_0":
        return R.layout.shop_item0;
      case "layout/shop_item1_0":
        return R.layout.shop_item1;
      case "layout/shop_item2_0":
        return R.layout.shop_item2;
      case "layout/woguo_shop_list_item_0":
        return R.layout.woguo_shop_list_item;
      case "layout/activity_support_bank_list_0":
        return R.layout.activity_support_bank_list;
      case "layout/activity_address_change_0":
        return R.layout.activity_address_change;
      case "layout/select_coupon_item1_0":
        return R.layout.select_coupon_item1;
      case "layout/add_yi_you_di_zhi_0":
        return R.layout.add_yi_you_di_zhi;
      case "layout/activity_select_bank_0":
        return R.layout.activity_select_bank;
      case "layout/recharge_list_item_0":
        return R.layout.recharge_list_item;
      case "layout/activity_jie_bang_tui_jin_0":
        return R.layout.activity_jie_bang_tui_jin;
      case "layout/activity_update_login_password_0":
        return R.layout.activity_update_login_password;
      case "layout/select_coupon_item_0":
        return R.layout.select_coupon_item;
      case "layout/licai_head_0":
        return R.layout.licai_head;
      case "layout/activity_lose_coupon_0":
        return R.layout.activity_lose_coupon;
      case "layout/splash_fragment_0":
        return R.layout.splash_fragment;
      case "layout/licai_item_0":
        return R.layout.licai_item;
      case "layout/yi_huan_kuan_item_0":
        return R.layout.yi_huan_kuan_item;
      case "layout/activity_validate_phone_0":
        return R.layout.activity_validate_phone;
      case "layout/tou_zi_zhong_0":
        return R.layout.tou_zi_zhong;
      case "layout/ssrl_footer_loadmore_layout_0":
        return R.layout.ssrl_footer_loadmore_layout;
      case "layout/activity_shipping_address_0":
        return R.layout.activity_shipping_address;
      case "layout/activity_recharge_list_0":
        return R.layout.activity_recharge_list;
      case "layout/hui_kuan_capital_record_0":
        return R.layout.hui_kuan_capital_record;
      case "layout/activity_wo_guo_dui_huan_0":
        return R.layout.activity_wo_guo_dui_huan;
      // The four numbered capital_record_item tags each map to their own id. Together with
      // "layout/capital_record_item_0" above, these five tags cover the five capital_record
      // layouts that getDataBinder binds.
      case "layout/capital_record_item1_0":
        return R.layout.capital_record_item1;
      case "layout/capital_record_item2_0":
        return R.layout.capital_record_item2;
      case "layout/capital_record_item3_0":
        return R.layout.capital_record_item3;
      case "layout/capital_record_item4_0":
        return R.layout.capital_record_item4;
      case "layout/activity_invite_friend_count_0":
        return R.layout.activity_invite_friend_count;
      case "layout/licai_item_chang_qi_1_0":
        return R.layout.licai_item_chang_qi_1;
      case "layout/mine_fragment_0":
        return R.layout.mine_fragment;
      case "layout/activity_mine_hong_bao_0":
        return R.layout.activity_mine_hong_bao;
      case "layout/xiang_guan_protocol_0":
        return R.layout.xiang_guan_protocol;
      case "layout/activity_select_hong_bao_0":
        return R.layout.activity_select_hong_bao;
      case "layout/licai_item_chang_qi_0":
        return R.layout.licai_item_chang_qi;
      case "layout/activity_register_0":
        return R.layout.activity_register;
      case "layout/recharge_webview_0":
        return R.layout.recharge_webview;
      case "layout/srrl_recyclerview_layout_0":
        return R.layout.srrl_recyclerview_layout;
      case "layout/mine_bank_item_0":
        return R.layout.mine_bank_item;
      case "layout/recharge_capital_record_0":
        return R.layout.recharge_capital_record;
      case "layout/address_list_item_0":
        return R.layout.address_list_item;
    }
    // Android never assigns 0 as a resource id, so 0 stands for "no layout" here. getDataBinder
    // has no case for it and turns it into null.
    return 0;
  }
  // Returns the binding field name for the given id, or null if the id is out of range.
  String convertBrIdToString(int localId) {
    // The && short-circuits, so a negative id is rejected before any array access and cannot
    // throw. With the eleven names below, 0 gives "_all", 10 gives "viewModel", and both 11 and -1
    // give null.
    return localId >= 0 && localId < a.a.length ? a.a[localId] : null;
  }
  /**
   * Keeping the array in a static nested class means it is built when the class is first
   * initialised, which happens on the first read of the array. Creating a mapper or calling the
   * other methods does not build it.
   */
  private static class a {
    /**
     * Each name's index is the id that convertBrIdToString answers, so order carries meaning. The
     * strings are in ascending order, with "_all" at index 0. Inserting a name shifts every later
     * id by one, so any code holding those ids must shift with it.
     */
    static String[] a = new String[]{
      "_all"
      ,"adapterClassName"
      ,"extra"
      ,"homeViewModel"
      ,"imgRes"
      ,"msg"
      ,"selectCouponViewMode"
      ,"selectHongBaoViewModel"
      ,"shippingAddressViewModel"
      ,"shopViewMode"
      ,"viewModel"};
  }
}

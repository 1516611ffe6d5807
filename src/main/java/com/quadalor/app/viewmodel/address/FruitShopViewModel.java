/*
 * Drives the shop home screen. getApi requests the shop data for the signed-in user, and
 * onLoadDatailComplete refills three observable lists (banners, categories, hot prizes), the fruit
 * count and the sign-in state from the result. Each list is wrapped in a MergeObservableList and
 * bound through an OnItemBindClass whose callbacks choose a row layout and attach this view model
 * as an extra, so row layouts can reach its click handlers. Menu, category, hot-prize and list
 * clicks open other screens, and signIn sends a request whose matching reply shows a dialog and
 * reloads, which refreshes the count and button text.
 */
package com.quadalor.app.viewmodel.address;

import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.refresh.RecyclerViewItemClickSupport;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshDetailViewModel;

import com.quadalor.app.BR;
import com.quadalor.app.R;
import com.quadalor.app.api.SignInApi;
import com.quadalor.app.api.WoGuoShopApi;
import com.quadalor.app.bean.SignInBean;
import com.quadalor.app.bean.WoGuoShopBean;
import com.quadalor.app.util.NavigationUtils;
import com.quadalor.app.ui.activity.home.DuiHuanJiLuActivity;
import com.quadalor.app.ui.activity.home.WoGuoDuiHuanActivity;
import com.quadalor.app.ui.activity.home.WoGuoMingXiActivity;
import com.quadalor.app.ui.activity.home.WoGuoShopListActivity;
import com.quadalor.app.ui.dialog.AlertDialogFragment;
import com.quadalor.app.activity.DrawActivity;
import com.quadalor.app.ui.old.HapActivity;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class FruitShopViewModel extends BaseRefreshDetailViewModel<WoGuoShopBean> {

    public ObservableField<String> myFruitTitle = new ObservableField<>("我的沃果");
    public ObservableField<String> ruleTitle = new ObservableField<>("沃果商城规则");

    /**
     * Sign-in state from the last load; onLoadDatailComplete sets isSigned and signButtonText
     * together.
     */
    public ObservableField<Boolean> isSigned = new ObservableField<>(false);

    public ObservableField<String> fruitCount = new ObservableField<>("0");
    public ObservableField<String> signButtonText = new ObservableField<>("签到领沃果");

    /**
     * Banners scroll horizontally in one row, categories use a four-column grid and hot prizes a
     * two-column grid.
     */
    public LayoutManagers.LayoutManagerFactory bannerLayout = LayoutManagers.linear(LinearLayout.HORIZONTAL,false);
    public LayoutManagers.LayoutManagerFactory classifyLayout = LayoutManagers.grid(4);
    public LayoutManagers.LayoutManagerFactory hotPrizeLayout = LayoutManagers.grid(2);


    //轮播图
    public ObservableList<WoGuoShopBean.ResultBean.BannerListBean> bannerItems = new ObservableArrayList<>();
    /**
     * The merge list lets other items share the adapter with bannerItems; only bannerItems is
     * inserted here.
     */
    public MergeObservableList<Object> bannerList = new MergeObservableList<>()
            .insertList(bannerItems);
    /**
     * Banner items bind through BannerBindCallback; a String item would bind R.layout.shop_footer
     * under variable id 10.
     */
    public OnItemBindClass<Object> bannerItemBinding = new OnItemBindClass<>()
            .map(WoGuoShopBean.ResultBean.BannerListBean.class,new BannerBindCallback())
            .map(String.class, 10, R.layout.shop_footer);

    public ObservableList<WoGuoShopBean.ResultBean.ClassifyListBean> classifyItems = new ObservableArrayList<>();
    public MergeObservableList<Object> classifyList = new MergeObservableList<>()
            .insertList(classifyItems);
    public OnItemBindClass<Object> classifyItemBinding = new OnItemBindClass<>()
            .map(WoGuoShopBean.ResultBean.ClassifyListBean.class,new ClassifyBindCallback());

    public ObservableList<WoGuoShopBean.ResultBean.HotPrizeListBean> hotPrizeItems = new ObservableArrayList<>();
    public MergeObservableList<Object> hotPrizeList = new MergeObservableList<>()
            .insertList(hotPrizeItems);

    public OnItemBindClass<Object> hotPrizeItemBinding = new OnItemBindClass<>()
            .map(WoGuoShopBean.ResultBean.HotPrizeListBean.class,new HotPrizeBindCallback());

    @Override
    public BaseApi getApi() {
        WoGuoShopApi api = new WoGuoShopApi();
        Map<Object,Object> map = new ArrayMap<>();
        map.put("userId",AccountManager.INSTANCE.getUserId());
        map.put("type",1111111111111111111L);
        map.put("recommended",1);
        api.setMap(map);
        api.setBeanClass(WoGuoShopBean.class);
        return api;
    }

    /**
     * Runs after each load. Clearing first makes a reload replace the rows instead of appending to
     * them, and each list getter must return a non-null list because addAll throws on null.
     */
    @Override
    public void onLoadDatailComplete() {
        super.onLoadDatailComplete();

        bannerItems.clear();
        classifyItems.clear();
        hotPrizeItems.clear();

        bannerItems.addAll(getDetail().get().getResult().getBannerList());
        classifyItems.addAll(getDetail().get().getResult().getClassifyList());
        hotPrizeItems.addAll(getDetail().get().getResult().getHotPrizeList());


        fruitCount.set("" + getDetail().get().getResult().getFruitCount());

        // Only signstatus 1 counts as signed; any other value restores the unsigned button text,
        // so the reload after signing in switches the button.
        if (getDetail().get().getResult().getSignstatus() == 1){
            isSigned.set(true);
            signButtonText.set("已签到");
        }else {
            isSigned.set(false);
            signButtonText.set("签到领沃果");
        }
    }

    /**
     * 按屏幕宽度设置布局宽高
     */
    @BindingAdapter("setWidth")
    public static void bindWidth(View view, FruitShopViewModel viewModel){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Square cell with both sides half of the screen width minus 1dp, e.g. a 1080px screen
        // with 1dp = 3px gives (1080 - 3) / 2 = 538 by integer division.
        params.width = (SysUtils.getScreenWidth(view.getContext()) - view.getContext().getResources().getDimensionPixelSize(R.dimen._1dp)) / 2;
        params.height = (SysUtils.getScreenWidth(view.getContext()) - view.getContext().getResources().getDimensionPixelSize(R.dimen._1dp)) / 2;
        view.setLayoutParams(params);
    }

    @BindingAdapter("setWidth1")
    public static void bindSquareHeight(View view,FruitShopViewModel viewModel){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Width is (screen width minus 40dp) / 2 and height the same amount / 3, a 3:2 box; e.g.
        // 1080px and 40dp = 120px give 480 by 320.
        params.width = (SysUtils.getScreenWidth(view.getContext()) - view.getContext().getResources().getDimensionPixelSize(R.dimen._40dp)) / 2;
        params.height = (SysUtils.getScreenWidth(view.getContext()) - view.getContext().getResources().getDimensionPixelSize(R.dimen._40dp)) / 3;
        Log.d("hello",""+params.height);
        view.setLayoutParams(params);
    }

    /**
     * 点击了签到或者沃果明细和兑换记录
     */
    public void onMenuClick(View v,int index){
        // Indexes other than 0, 1 and 2 do nothing.
        switch (index){
            case 0:
                //签到
                signIn(v);
                break;
            case 1:
                //沃果明细
                WoGuoMingXiActivity.start(SysUtils.getActivityFromView(v));
                break;
            case 2:
                //兑换记录
                DuiHuanJiLuActivity.start(SysUtils.getActivityFromView(v));
                break;
        }
    }


    private class BannerBindCallback implements OnItemBind<WoGuoShopBean.ResultBean.BannerListBean>{

        @Override
        public void onItemBind(ItemBinding itemBinding, int position, WoGuoShopBean.ResultBean.BannerListBean item) {
            bindBanner(itemBinding,position,item);
        }

        /**
         * Extras are cleared first because the same ItemBinding is reused across item types;
         * without it, extras from another row type could stay on this row. The view model is bound
         * as BR.shopViewMode and the item as BR.viewModel.
         */
        public void bindBanner(ItemBinding itemBinding, int position, WoGuoShopBean.ResultBean.BannerListBean item) {
            itemBinding.clearExtras().set(BR.viewModel,R.layout.shop_item0)
                    .bindExtra(BR.shopViewMode, FruitShopViewModel.this);
        }
    }

    /**
     * 轮播图点击
     */
    public void onBannerClick(View v, WoGuoShopBean.ResultBean.BannerListBean item){

    }

    private class ClassifyBindCallback implements OnItemBind<WoGuoShopBean.ResultBean.ClassifyListBean>{
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, WoGuoShopBean.ResultBean.ClassifyListBean item) {
            bindClassify(itemBinding,position,item);
        }

        public void bindClassify(ItemBinding itemBinding, int position, WoGuoShopBean.ResultBean.ClassifyListBean item) {
            // Clears extras as bindBanner does, then uses shop_item1 and binds this view model as
            // shopViewMode so the row layout can reach its handlers.
            itemBinding.clearExtras().set(BR.viewModel,R.layout.shop_item1)
                    .bindExtra(BR.shopViewMode, FruitShopViewModel.this);
        }

    }

    /**
     * 分类点击
     */
    public void onClassifyClick(View v, WoGuoShopBean.ResultBean.ClassifyListBean item){
        // Opens the category list with the category's id and its name.
        WoGuoShopListActivity.start(SysUtils.getActivityFromView(v),
                item.getId(),item.getClassName());
    }

    private class HotPrizeBindCallback implements OnItemBind<WoGuoShopBean.ResultBean.HotPrizeListBean>{
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, WoGuoShopBean.ResultBean.HotPrizeListBean item) {
            bindHotPrize(itemBinding,position,item);
        }

        public void bindHotPrize(ItemBinding itemBinding,int position,WoGuoShopBean.ResultBean.HotPrizeListBean item){
            // Same binding as the other rows, using the hot-prize layout shop_item2.
            itemBinding.clearExtras().set(BR.viewModel,R.layout.shop_item2)
                    .bindExtra(BR.shopViewMode, FruitShopViewModel.this);
        }

    }

    /**
     * 点击热门商品
     */
    public void onHotPrizeClick(View v, WoGuoShopBean.ResultBean.HotPrizeListBean item){
        // Opens the exchange screen for the clicked prize's id.
        WoGuoDuiHuanActivity.start(SysUtils.getActivityFromView(v),item.getId());
    }

    /**
     * Position 0 opens HapActivity and any other position DrawActivity; the clicked item itself is
     * not read.
     */
    public RecyclerViewItemClickSupport.OnItemClickListener itemClickListener = new RecyclerViewItemClickSupport.OnItemClickListener() {
        @Override
        public void onItemClicked(RecyclerView recyclerView, int position, View v) {

            try {
                switch (position) {
                    case 0:
                        HapActivity.start(SysUtils.getActivityFromView(v));
                        break;

                    default:
                        DrawActivity.start(SysUtils.getActivityFromView(v));
                        break;

                }
            }catch (ArrayIndexOutOfBoundsException e){
                e.printStackTrace();
            }

        }
    };

    /**
     * Navigates through NavigationUtils with a fixed destination code.
     */
    public View.OnClickListener myFruitClickListener = new MyFruitClickListener();

    private class MyFruitClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            NavigationUtils.navigate(v,8);
        }
    }

    public void signIn(View v){
        // The cast requires the clicked view to be hosted by a BaseActivity.
        SignInApi api = new SignInApi((BaseActivity) SysUtils.getActivityFromView(v));
        Map<Object,Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        api.setMap(map);
        api.setBeanClass(SignInBean.class);
        HttpManager.getInstance().bindRequest(api, new CallBackListener() {
            @Override
            public void onNext(Object o) {
               handleSignIn((SignInBean) o);
            }

            public void handleSignIn(SignInBean bean){
                // Only this single error code goes down the dialog-and-reload path, which
                // refreshes fruitCount and the button; any other code shows the server message as
                // a toast. getErrCode must be non-null because equals is called on it.
                if (bean.getErrCode().equals("500101")){
                    showSignInDialog(v);
                    onLoad();
                }else {
                    ToastUtils.getInstance().showToast(bean.getErrMsg());
                }
            }
        });

    }

    public void showSignInDialog(View view){
        // Uses a custom layout; the OK listener's body is empty, so neither button runs any code
        // of its own.
        new AlertDialogFragment.AlertDialogFragmentBuilder(SysUtils.getActivityFromView(view))
                .setLayoutId(R.layout.qian_dao_sucess_dialog)
                .setOkButton("是",new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {}
                })
                .setCancelButton("否").show();
    }

}

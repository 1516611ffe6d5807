/*
 * Drives the home screen from one HomeApi request that returns a composite HomeBean.
 * onLoadDatailComplete fans that result out into observable fields and lists for the banner, news
 * ticker, featured product and up to three further product rows. The recycler merges this view
 * model as a header, bdItems as rows and an empty string as a footer, and itemBinding picks a
 * layout for each of those three classes. Static binding adapters wire the banner, the news view
 * and the product rows to click handling. Loading starts in the constructor.
 */
package com.quadalor.app.viewmodel.home;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.util.Log;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.base.bean.LiCaiBean;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.WoDunHttpUrl;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshDetailViewModel;

import com.quadalor.app.BR;
import com.quadalor.app.R;
import com.quadalor.app.adapter.JDViewAdapter;
import com.quadalor.app.api.HomeApi;
import com.quadalor.app.bean.HomeBannerBean;
import com.quadalor.app.bean.HomeBean;
import com.quadalor.app.bean.NoticeBean;
import com.quadalor.app.dialog.NavigationManager;
import com.quadalor.app.util.NavigationUtils;
import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.activity.licai.LiCaiDetailActivity;
import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.ui.old.WoGouShoppActivity;
import com.quadalor.app.widget.GlideImageLoader;
import com.quadalor.app.widget.JDAdverView;
import com.youth.banner.Banner;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class HomeViewModel extends BaseRefreshDetailViewModel<HomeBean> {
    public ObservableField<String> title = new ObservableField("首页");
    /**
     * This raw Comparator casts both arguments to LiCaiBean.ResultBean and is used only to sort
     * the product list after a load.
     */
    public class ResultComparator implements Comparator
    {
        public ResultComparator()
        {
        }

        @Override
        public int compare(Object o, Object o1)
        {

            return compareResults((LiCaiBean.ResultBean)o, (LiCaiBean.ResultBean)o1);
        }

        public int compareResults(LiCaiBean.ResultBean resultbean, LiCaiBean.ResultBean resultbean1)
        {
            // Items with status 1 sort first, higher type first among them; the rest keep equal rank.
            boolean active = resultbean.getStatus()==1;
            boolean active1 = resultbean1.getStatus()==1;
            // With status 1 on both sides and types 2 and 5, the comparator returns 5 - 2 = 3, so
            // the type-5 item sorts ahead.
            if (active && active1) {
                return resultbean1.getType()-resultbean.getType();
            }
            if (active != active1) {
                return active ? -1 : 1;
            }
            return 0;
        }
    }
    public LayoutManagers.LayoutManagerFactory layoutManagerFactory = LayoutManagers.linear();

    public ObservableList<String> bannerUrls = new ObservableArrayList<String>();
    public ObservableList<NoticeBean> newsItems = new ObservableArrayList<NoticeBean>();
    public ObservableField<HomeBannerBean> bannerBean = new ObservableField<HomeBannerBean>();
    public ObservableField<HomeBean> homeBean = new ObservableField<HomeBean>();
    public ObservableField<Integer> bannerVisibility = new ObservableField<Integer>(View.GONE);
    /**
     * The field starts with a ResultBean built from "18", so entry 4 has an item before any load.
     * It is replaced by the first sorted product once data arrives.
     */
    public ObservableField<LiCaiBean.ResultBean> featuredItem = new ObservableField<LiCaiBean.ResultBean>(new LiCaiBean.ResultBean("18"));
    public ObservableList<LiCaiBean.ResultBean> bdItems = new ObservableArrayList<LiCaiBean.ResultBean>();

    /**
     * Position 0 is always this header, followed by the bdItems rows and then the footer. Because
     * the merged list observes bdItems, clearing or refilling bdItems updates the recycler.
     */
    public MergeObservableList<Object> items = new MergeObservableList<>()
            .insertItem(this) // header
            .insertList(bdItems) // items
            .insertItem(""); // footer

    /**
     * The layout is chosen by the class of each entry: the view model gets the header, a product
     * gets a callback-built row, and the String gets the footer.
     */
    public OnItemBindClass<Object> itemBinding = new OnItemBindClass<>()
            .map(HomeViewModel.class, 10, R.layout.home_head)
            .map(LiCaiBean.ResultBean.class, new OnItemBind<LiCaiBean.ResultBean>() {
                @Override
                public void onItemBind(ItemBinding itemBinding, int position, LiCaiBean.ResultBean item) {
                    bindItemExtras(itemBinding, position, item);
                }

                public void bindItemExtras(ItemBinding itemBinding, int position, LiCaiBean.ResultBean item) {
                    // clearExtras drops extras left from an earlier bind before the row gets its
                    // item and a reference to this view model as homeViewModel.
                    itemBinding.clearExtras().set(BR.viewModel, R.layout.home_bd_item).bindExtra(BR.homeViewModel, HomeViewModel.this);
                }
            })
            .map(String.class, 10, R.layout.home_footer);

    /**
     * Loading begins as soon as the view model is constructed, so no separate call is needed to
     * fill the screen.
     */
    public HomeViewModel() {
        onLoad();
    }

    /**
     * Ids 0 to 5 each map to one destination, and any other id does nothing. Id 4 opens whichever
     * product featuredItem holds at click time.
     */
    public void onEntryClick(View view,int id){
        switch (id){
            case 0:
                NavigationUtils.navigate(view,2);
                break;
            case 1:
                NavigationUtils.navigate(view,3);
                break;
            case 2:
                NavigationManager.getInstance().openWoGuoShop(SysUtils.getActivityFromView(view));
                break;
            case 3:
                NavigationManager.getInstance().openInviteFriends(SysUtils.getActivityFromView(view));
                break;
            case 4:
                LiCaiDetailActivity.start(SysUtils.getActivityFromView(view), featuredItem.get());
                break;
            case 5:
                NavigationUtils.navigate(view,1);
                break;

        }
    }
    @BindingAdapter("itemClick")
    public static void bindItemClick(final View target, final LiCaiBean.ResultBean bean) {
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    LiCaiDetailActivity.start(SysUtils.getActivityFromView(target),bean);
            }
        });
    }

    @Override
    public BaseApi getApi() {
        HomeApi api=new HomeApi();
        api.setBeanClass(HomeBean.class);
        return api;
    }
    @Override
    public void loadLazy() {
        super.loadLazy();
    }
    @Override
    public void onLoadDatailComplete() {
        super.onLoadDatailComplete();
        // The banner is visible only when the NoBean result status is 1, and any other status
        // hides it.
        bannerVisibility.set(getDetail().get().getNoBean().getResult().getStatus()==1?View.VISIBLE:View.GONE);
        homeBean.set(getDetail().get());
        bannerBean.set(getDetail().get().getHomeBannerBean());

        // All three lists are emptied first so that a reload replaces their contents instead of
        // appending to them.
        bannerUrls.clear();
        newsItems.clear();
        bdItems.clear();

        for (int i = 0; i < getDetail().get().getHomeBannerBean().getResult().size(); i++) {
            // Each banner URL is the image base URL followed directly by the item's pic path, with
            // nothing inserted between them.
            bannerUrls.add(WoDunHttpUrl.returnImgUrl()+getDetail().get().getHomeBannerBean().getResult().get(i).getPic());
        }
        List<LiCaiBean.ResultBean> resultBeens = getDetail().get().getHomeBDBean().getResult();
        // Sorting happens only for a non-empty result list.
        if (resultBeens != null && !resultBeens.isEmpty()) {
            // The list inside HomeBean is sorted in place, and its first element after sorting
            // becomes the featured product.
            Collections.sort(resultBeens,new ResultComparator());
            featuredItem.set(resultBeens.get(0));
        }
        newsItems.addAll(getDetail().get().getHomeNewsBean().getResult());
        // With 4 or more results, indices 1 to 3 are used; with fewer, indices 1 to size minus 1,
        // and a null or empty list adds nothing.
        if (resultBeens != null && !resultBeens.isEmpty()) {
            // Index 0 is skipped because it is already shown as featuredItem. Six sorted items
            // give rows 1 to 3, and two items give only row 1.
            bdItems.addAll(resultBeens.subList(1, Math.min(4, resultBeens.size())));
        }

    }

    /**
     * With requireAll false, the adapter also runs when only one attribute is bound, and a missing
     * one arrives as null. Images are set only for a non-null list, but the click listener is
     * attached every time.
     */
    @BindingAdapter(value = {"initBanner","bannerDetail"}, requireAll = false)
    public static void bindBanner(final Banner banner, List<String> result, final HomeBannerBean bannerBean) {
        if (result != null) {
            banner.setImages(result)//传入图片加载地址集
                    .setBannerAnimation(com.youth.banner.Transformer.Tablet)
                    .setImageLoader(new GlideImageLoader())//设置自定义的加载器
                    .start();
        }

        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                    // The click position indexes bannerBean's result, the same list bannerUrls was
                    // built from, so image and target line up when both come from one
                    // HomeBannerBean.
                    String url = bannerBean.getResult().get(position).getUrl();
                // This is the same rule the activity list applies: the named item needs login, "#"
                // means no detail, and any other url opens in a web page.
                if ("沃顿年货节".equals(bannerBean.getResult().get(position).getName())) {
                    if (!AccountManager.INSTANCE.isLogin()) {
                        LoginActivity.start(SysUtils.getActivityFromView(banner));
                    } else {
                        Intent intent = new Intent(SysUtils.getActivityFromView(banner), WoGouShoppActivity.class);
                        SysUtils.getActivityFromView(banner).startActivity(intent);
                    }
                } else {
                    if ("#".equals(url)) {
                        ToastUtils.getInstance().showToast("该活动没有详情");
                    } else {

                        Log.e("url", "OnBannerClick: "+url );
                        WebStartActivity.start(SysUtils.getActivityFromView(banner), url);
                    }
                }
            }
        });
    }
    @BindingAdapter(value = {"initNews"})
    public static void bindNews(JDAdverView jDAdverView, List<NoticeBean> resultBeen) {
        // A null or empty list leaves the view untouched, so the ticker starts only when there is
        // news to show.
        if (resultBeen != null && resultBeen.size() > 0) {
            jDAdverView.setAdapter(new JDViewAdapter(resultBeen));
            jDAdverView.start();
        }
    }
}

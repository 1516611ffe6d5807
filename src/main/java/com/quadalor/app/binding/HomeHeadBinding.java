/*
 * Binds the home header layout (banner, news ticker, notice, red packet, invest and action
 * entries, and a featured product card) to a HomeViewModel. Five observable values from the view
 * model take observer slots 0 to 4: bannerUrls, newsItems, bannerBean, bannerVisibility and
 * featuredItem. A change to one of them sets its own bit in dirtyFlags, while setViewModel sets
 * 0x20 and invalidateAll sets 0x40. executeBindings takes those bits and reruns only the view
 * groups whose mask they hit, reading each value fresh from the current view model. Six click
 * listeners all route through _internalCallbackOnClick, which forwards each click to
 * viewModel.onEntryClick with a fixed entry number.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quadalor.com.common.base.bean.LiCaiBean;

import com.quadalor.app.R;
import com.quadalor.app.bean.HomeBannerBean;
import com.quadalor.app.bean.NoticeBean;
import com.quadalor.app.viewmodel.home.HomeViewModel;
import com.quadalor.app.util.ViewHelper;
import com.quadalor.app.widget.JDAdverView;
import com.youth.banner.Banner;

public class HomeHeadBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * iv and textView carry no binding tag, so mapBindings places them by id into slots 17 and 18;
     * every other view reaches slots 0 to 16 through its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Banner banner;
    public final LinearLayout layoutNotice;
    public final ImageView iconView;
    public final TextView deadlineText;
    public final TextView noticeText;
    public final TextView awardLixiText;
    public final TextView lixiText;
    public final TextView nameText;
    public final TextView surplusText;
    public final TextView textView;
    public final TextView qiTou1Text;
    public final TextView actionText;
    public final LinearLayout layoutRedPacket;
    public final LinearLayout layoutNews;
    public final JDAdverView adverView;
    public final LinearLayout layoutAction;
    private final LinearLayout rootLayout;
    private final View divider;
    private final RelativeLayout layoutInvest;
    /**
     * These listeners last for the life of the binding and look up the current viewModel only when
     * clicked, so replacing the view model needs no rewiring.
     */
    private final View.OnClickListener mClickRedPacket;
    private final View.OnClickListener mClickNotice;
    private final View.OnClickListener mClickActionText;
    private final View.OnClickListener mClickInvest;
    private final View.OnClickListener mClickLayoutAction;
    private final View.OnClickListener mClickNews;
    @Nullable
    private HomeViewModel viewModel;

    /**
     * Bits: 0x1 bannerUrls, 0x2 newsItems, 0x4 bannerBean, 0x8 bannerVisibility, 0x10
     * featuredItem, 0x20 view model replaced, 0x40 full rebind. The starting -1 is overwritten
     * with 0x40 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 17);
        sViewsWithIds.put(R.id.textView, 18);
    }

    public HomeHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observer slots are reserved, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // The array has 19 entries (indices 0 to 18), and every one is cast into a field below.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.deadlineText = (TextView) bindings[13];
        // Tagged views have their binding tag cleared once mapped; iconView and textView, found by
        // id, keep theirs.
        this.deadlineText.setTag(null);
        this.layoutNotice = (LinearLayout) bindings[6];
        this.layoutNotice.setTag(null);
        this.adverView = (JDAdverView) bindings[2];
        this.adverView.setTag(null);
        this.banner = (Banner) bindings[1];
        this.banner.setTag(null);
        this.noticeText = (TextView) bindings[16];
        this.noticeText.setTag(null);
        this.layoutRedPacket = (LinearLayout) bindings[5];
        this.layoutRedPacket.setTag(null);
        this.layoutNews = (LinearLayout) bindings[8];
        this.layoutNews.setTag(null);
        this.iconView = (ImageView) bindings[17];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.layoutInvest = (RelativeLayout) bindings[9];
        this.layoutInvest.setTag(null);
        this.awardLixiText = (TextView) bindings[12];
        this.awardLixiText.setTag(null);
        this.lixiText = (TextView) bindings[11];
        this.lixiText.setTag(null);
        this.nameText = (TextView) bindings[10];
        this.nameText.setTag(null);
        this.surplusText = (TextView) bindings[15];
        this.surplusText.setTag(null);
        this.textView = (TextView) bindings[18];
        this.qiTou1Text = (TextView) bindings[14];
        this.qiTou1Text.setTag(null);
        this.actionText = (TextView) bindings[4];
        this.actionText.setTag(null);
        this.layoutAction = (LinearLayout) bindings[7];
        this.layoutAction.setTag(null);

        setRootTag(root);
        // the second argument is the source id handed back to _internalCallbackOnClick
        mClickRedPacket = new OnClickListener(this, 2);
        mClickNotice = new OnClickListener(this, 3);
        mClickActionText = new OnClickListener(this, 1);
        mClickInvest = new OnClickListener(this, 6);
        mClickLayoutAction = new OnClickListener(this, 4);
        mClickNews = new OnClickListener(this, 5);

        // invalidateAll comes after all six listener fields are assigned, so the full pass that
        // attaches them finds them set.
        invalidateAll();
    }

    public static HomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomeHeadBinding) DataBindingUtil.inflate(inflater, R.layout.home_head, root, attachToRoot, bindingComponent);
    }

    public static HomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and going through bind means the root tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.home_head, null, false), bindingComponent);
    }

    public static HomeHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root view without this exact tag, including a null tag, throws a RuntimeException.
        if (!"layout/home_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeHeadBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 falls inside every mask in executeBindings (0x7f, 0x65, 0x62, 0x68, 0x70 and
            // 0x40), so one full pass refreshes every view and wires all click listeners.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 falls in the 0x65, 0x62, 0x68 and 0x70 masks but not in 0x40, so a new view
            // model rereads all five values and moves every observer, while the click listeners
            // already attached stay in place.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public HomeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each handler
        // marks its bit only when fieldId is 0 and returns false for any other id, so nothing is
        // marked then.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableList<String>) object, fieldId);
            case 1:
                return onNoticeChanged((ObservableList<NoticeBean>) object, fieldId);
            case 2:
                return onBannerChanged((ObservableField<HomeBannerBean>) object, fieldId);
            case 3:
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 4:
                return onLicaiChanged((ObservableField<LiCaiBean.ResultBean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ObservableList<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onNoticeChanged(ObservableList<NoticeBean> viewModelNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBannerChanged(ObservableField<HomeBannerBean> viewModelBannerBean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 carries viewModel.bannerVisibility; its bit 0x8 drives the visibility of actionText
     * and divider.
     */
    private boolean onCountChanged(ObservableField<Integer> viewModelBannerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 carries viewModel.featuredItem; its bit 0x10 reruns the six product text fields.
     */
    private boolean onLicaiChanged(ObservableField<LiCaiBean.ResultBean> viewModelFeaturedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes arriving mid-pass are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableList<String> viewModelTitle = null;
        String viewModelFeaturedItemName = null;
        String viewModelFeaturedItemSurplus = null;
        String viewModelFeaturedItemDeadline1 = null;
        ObservableList<NoticeBean> viewModelNotice = null;
        String viewModelFeaturedItemAwardLixi = null;
        ObservableField<HomeBannerBean> viewModelBannerBean = null;
        HomeBannerBean viewModelBannerBeanGet = null;
        ObservableField<Integer> viewModelBannerVisibility = null;
        String viewModelFeaturedItemLixi = null;
        ObservableField<LiCaiBean.ResultBean> viewModelFeaturedItem = null;
        String viewModelFeaturedItemQiTou1 = null;
        int viewModelBannerVisibilityGet0 = 0;
        HomeViewModel viewModel = this.viewModel;
        Integer viewModelBannerVisibilityGet = null;
        LiCaiBean.ResultBean viewModelFeaturedItemGet = null;

        // Example: bannerBean changes alone, giving flags 0x4. Then 0x4 & 0x65 = 0x4, so the
        // banner values are read and rebound, while 0x4 & 0x62, 0x4 & 0x68 and 0x4 & 0x70 are all
        // 0, so the news, visibility and product views are left alone.
        if ((dirtyFlags & 0x7fL) != 0) {


            // bannerUrls and bannerBean are read together because bindBanner takes both; a change
            // to either rebinds the banner with both current values.
            if ((dirtyFlags & 0x65L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bannerUrls
                    viewModelTitle = viewModel.bannerUrls;
                }
                // Slot 0 is moved to the current list, so a replaced or null list no longer
                // triggers rebinds.
                updateRegistration(0, viewModelTitle);


                if (viewModel != null) {
                    // read viewModel.bannerBean
                    viewModelBannerBean = viewModel.bannerBean;
                }
                updateRegistration(2, viewModelBannerBean);

                if (viewModelBannerBean != null) {
                    // read viewModel.bannerBean.get()
                    viewModelBannerBeanGet = viewModelBannerBean.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.newsItems
                    viewModelNotice = viewModel.newsItems;
                }
                updateRegistration(1, viewModelNotice);
            }
            if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bannerVisibility
                    viewModelBannerVisibility = viewModel.bannerVisibility;
                }
                updateRegistration(3, viewModelBannerVisibility);


                if (viewModelBannerVisibility != null) {
                    // read viewModel.bannerVisibility.get()
                    viewModelBannerVisibilityGet = viewModelBannerVisibility.get();
                }


                // safeUnbox turns a null Integer into 0, which is View.VISIBLE. With no view model
                // or an empty field, actionText and divider are therefore shown.
                viewModelBannerVisibilityGet0 = DynamicUtil.safeUnbox(viewModelBannerVisibilityGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.featuredItem
                    viewModelFeaturedItem = viewModel.featuredItem;
                }
                updateRegistration(4, viewModelFeaturedItem);

                if (viewModelFeaturedItem != null) {
                    // read viewModel.featuredItem.get()
                    viewModelFeaturedItemGet = viewModelFeaturedItem.get();
                }

                // When there is no featured item, all six strings stay null and the text views are
                // set with null.
                if (viewModelFeaturedItemGet != null) {
                    // read viewModel.featuredItem.get().getName()
                    viewModelFeaturedItemName = viewModelFeaturedItemGet.getName();
                    // read viewModel.featuredItem.get().surplus()
                    viewModelFeaturedItemSurplus = viewModelFeaturedItemGet.surplus();
                    // read viewModel.featuredItem.get().deadline1()
                    viewModelFeaturedItemDeadline1 = viewModelFeaturedItemGet.deadline1();
                    // read viewModel.featuredItem.get().getLixi()
                    viewModelFeaturedItemLixi = viewModelFeaturedItemGet.getLixi();
                    // read viewModel.featuredItem.get().qiTou1()
                    viewModelFeaturedItemQiTou1 = viewModelFeaturedItemGet.qiTou1();
                    // read viewModel.featuredItem.get().awardLixi()
                    viewModelFeaturedItemAwardLixi = viewModelFeaturedItemGet.awardLixi();
                }
            }
        }
        // Only a full rebind attaches the click listeners and applies ViewHelper.applyStyle to
        // noticeText with 1; setViewModel alone (0x20) never reaches this branch.
        if ((dirtyFlags & 0x40L) != 0) {

            this.layoutNotice.setOnClickListener(mClickNotice);
            ViewHelper.applyStyle(this.noticeText, 1);
            this.layoutRedPacket.setOnClickListener(mClickRedPacket);
            this.layoutNews.setOnClickListener(mClickNews);
            this.layoutInvest.setOnClickListener(mClickInvest);
            this.actionText.setOnClickListener(mClickActionText);
            this.layoutAction.setOnClickListener(mClickLayoutAction);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.awardLixiText, viewModelFeaturedItemAwardLixi);
            TextViewBindingAdapter.setText(this.deadlineText, viewModelFeaturedItemDeadline1);
            TextViewBindingAdapter.setText(this.lixiText, viewModelFeaturedItemLixi);
            TextViewBindingAdapter.setText(this.nameText, viewModelFeaturedItemName);
            TextViewBindingAdapter.setText(this.qiTou1Text, viewModelFeaturedItemQiTou1);
            TextViewBindingAdapter.setText(this.surplusText, viewModelFeaturedItemSurplus);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // One value drives both views, so actionText and divider are always shown or hidden
            // together.
            this.actionText.setVisibility(viewModelBannerVisibilityGet0);
            this.divider.setVisibility(viewModelBannerVisibilityGet0);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // bindNews gets the current news list, which is null when no view model is set.
            HomeViewModel.bindNews(this.adverView, viewModelNotice);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            // The banner image list and the banner bean always reach bindBanner together, either
            // of them possibly null.
            HomeViewModel.bindBanner(this.banner, viewModelTitle, viewModelBannerBeanGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The field is read once into a local, so the null check and the call use the same
                // reference.
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEntryClick(callbackArg_0, 5);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                HomeViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEntryClick(callbackArg_0, 0);
                }
                break;
            }
            case 3: {
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEntryClick(callbackArg_0, 1);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                HomeViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEntryClick(callbackArg_0, 2);
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                HomeViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEntryClick(callbackArg_0, 3);
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                HomeViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEntryClick(callbackArg_0, 4);
                }
                break;
            }
        }
    }
}

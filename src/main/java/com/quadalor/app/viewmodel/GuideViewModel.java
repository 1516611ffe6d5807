/*
 * Backs a three-page onboarding pager. The constructor fills guideImages with three drawable ids,
 * itemBinding binds each one to the guide item layout, and loadGuideImage draws it into an
 * ImageView. The page listener copies each selected position into currentPage. onSkipClick opens
 * the main screen and finishes the hosting activity.
 */
package com.quadalor.app.viewmodel;

import android.app.Activity;
import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import app.quadalor.com.common.utils.ImageLoads;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.BR;
import com.quadalor.app.R;
import com.quadalor.app.ui.activity.MainActivity;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class GuideViewModel extends BaseViewModel {

    /**
     * Drawable resource ids, one per pager page, in display order.
     */
    public final ObservableList<Integer> guideImages = new ObservableArrayList<>();

    public final OnItemBindClass itemBinding = new OnItemBindClass<Integer>()
            .map(Integer.class, new OnItemBind<Integer>() {
                @Override
                public void onItemBind(ItemBinding itemBinding, int position, Integer item) {
                    itemBinding.clearExtras()
                            .set(BR.imgRes, R.layout.appstart_guide_item)
                            .bindExtra(BR.extra, position == 2)
                            .bindExtra(BR.viewModel, GuideViewModel.this);
                }
            });

    /**
     * Starts at 0 and is updated only from onPageSelected.
     */
    public ObservableField<Integer> currentPage = new ObservableField<>(0);

    public GuideViewModel() {
        guideImages.add(R.mipmap.guide_1);
        guideImages.add(R.mipmap.guide_2);
        guideImages.add(R.mipmap.guide_3);
    }

    @BindingAdapter(value = "loadImg")
    public static void loadGuideImage(final ImageView imageView, final int guideImage) {
        // The same resource id serves as image, placeholder and error image, so the page shows
        // that drawable whatever the loader does.
        ImageLoads.loadImage(SysUtils.getActivityFromView(imageView), guideImage, imageView, guideImage, guideImage);
    }

    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPage.set(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public void onSkipClick(View v) {
        navigateToMain(SysUtils.getActivityFromView(v));
    }


    private void navigateToMain(Activity activity) {
        // Finishing after starting MainActivity takes the guide off the back stack, so Back from
        // the main screen does not return here.
        MainActivity.start(activity);
        activity.finish();
    }

}

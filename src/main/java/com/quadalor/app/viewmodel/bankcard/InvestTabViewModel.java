/*
 * Hosts a two-page ViewPager with a matching TabLayout, each page backed by its own child view
 * model. items and layoutIds are indexed by the same page position and itemBinding pairs them, so
 * page 0 binds MyInvestViewModel to tou_zi_zhong and page 1 binds MineInvestViewModel to
 * yi_huan_kuan. The initVPAndTBL binding adapter makes tabs and pager follow each other and sets
 * tabVisible true on page 0 and false on page 1.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.BR;
import com.quadalor.app.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class InvestTabViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("我的投资");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<String> note = new ObservableField<>("");

    public ObservableField<Boolean> tabVisible = new ObservableField<>(true);

    public final ObservableList<BaseViewModel> items = new ObservableArrayList<>();
    /**
     * Looks the layout up by position, so any page added to items needs a layoutIds entry at the
     * same index.
     */
    public OnItemBind<BaseViewModel> itemBinding = new OnItemBind<BaseViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, BaseViewModel item) {
            itemBinding.set(BR.viewModel, layoutIds.get(position));
        }
    };
    //按ViewPager显示顺序
    public SparseIntArray layoutIds = new SparseIntArray();

    public InvestTabViewModel() {
        //按viewpager显示顺序初始化
        layoutIds.append(0, R.layout.tou_zi_zhong);
        layoutIds.append(1, R.layout.yi_huan_kuan);

        items.add(new MyInvestViewModel());
        items.add(new MineInvestViewModel());
    }

    /**
     * Finishes the hosting activity; index is not read.
     */
    public void close(View v, int index) {
        SysUtils.getActivityFromView(v).finish();
    }

    /**
     * Expects the LinearLayout's first child to be the TabLayout and its second the ViewPager; the
     * casts throw otherwise. The two tabs are added here in code, one per page.
     */
    @BindingAdapter(value = {"initVPAndTBL"})
    public static void initTabs(LinearLayout view, final InvestTabViewModel viewModel) {
        TabLayout tabLayout = (TabLayout) view.getChildAt(0);
        ViewPager viewPager = (ViewPager) view.getChildAt(1);

        tabLayout.addTab(tabLayout.newTab().setText("每日推荐"));
        tabLayout.addTab(tabLayout.newTab().setText("福利"));

//绑定ViewPager和TabLayout
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
//绑定TabLayout和ViewPager
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
       // A separate listener from the tab sync; positions other than 0 and 1 leave tabVisible
       // unchanged.
       viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
           @Override
           public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

           }

           @Override
           public void onPageSelected(int position) {
               switch (position) {
                   case 0:
                       viewModel.tabVisible.set(true);
                       break;
                   case 1:
                       viewModel.tabVisible.set(false);
                       break;
               }
           }

           @Override
           public void onPageScrollStateChanged(int state) {

           }
       });
    }
}

/*
 * Hosts the four main tabs. The constructor creates one fragment per tab, bindFragments puts them
 * into a ViewPager through a FragmentPagerAdapter, and currentItem links the bottom navigation to
 * the pager. A tap on a navigation item sets currentItem, and data binding then calls
 * bindCurrentItem to switch the pager page.
 */
package com.quadalor.app.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.show.LogUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.ui.fragment.MainFinanceFragment;
import com.quadalor.app.ui.fragment.MainFindFragment;
import com.quadalor.app.ui.fragment.MainHomeFragment;
import com.quadalor.app.ui.fragment.MainMineFragment;
import com.quadalor.app.widget.NoScrollViewPager;
import com.quadalor.app.widget.bottommenu.BottomNavigationItemView;
import com.quadalor.app.widget.bottommenu.BottomNavigationView;

import java.util.List;

public class MainViewModel extends BaseViewModel {

    /**
     * Order here is pager order, so the position a BottomNavigationItemView reports must match it.
     */
    public ObservableArrayList<Fragment> fragments = new ObservableArrayList<>();
    public ObservableField<Integer> currentItem = new ObservableField<>(0);

    public MainViewModel() {

        fragments.add(new MainHomeFragment());
        fragments.add(new MainFinanceFragment());
        fragments.add(new MainFindFragment());
        fragments.add(new MainMineFragment());

    }

    @BindingAdapter(value = {"fragments"})
    public static void bindFragments(ViewPager viewPager, final List<? extends Fragment> fragments) {
        // The hosting activity must be an AppCompatActivity to provide the support fragment manager.
        final FragmentManager supportFragmentManager = ((AppCompatActivity) SysUtils.getActivityFromView(viewPager)).getSupportFragmentManager();
        // With the limit equal to the fragment count, every tab stays attached once created
        // instead of being rebuilt when it scrolls out of range.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(supportFragmentManager) {

            @Override
            public Fragment getItem(int position) {
                // Returns the fragments built in the constructor; the adapter itself creates none.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    @BindingAdapter(value = {"currentItem"})
    public static void bindCurrentItem(NoScrollViewPager viewPager, int item) {
        // Logs every change, including the initial value 0 applied when binding first runs.
        LogUtils.i("onNavigationItemSelected", "currentItem" + item);
        viewPager.setCurrentItem(item);
    }

    public BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public void onNavigationItemSelected(@NonNull BottomNavigationItemView item) {
            LogUtils.i("onNavigationItemSelected", "item.getPosition()" + item.getPosition());
            // Setting the field is what triggers bindCurrentItem; the listener never touches the
            // pager itself.
            currentItem.set(item.getPosition());
        }
    };

}

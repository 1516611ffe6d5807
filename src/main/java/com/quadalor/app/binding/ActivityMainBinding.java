/*
 * Binds a MainViewModel to a layout of a NoScrollViewPager and a BottomNavigationView. The view
 * model's currentItem field and fragments list are observed through two local slots. Their
 * changes, a new view model or invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, then updates only the targets they reach: the
 * navigation listener, the pager's current item and the pager's fragment list, each through a
 * static adapter method.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.ObservableArrayList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.MainViewModel;
import com.quadalor.app.widget.NoScrollViewPager;
import com.quadalor.app.widget.bottommenu.BottomNavigationView;

public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final NoScrollViewPager viewPager;
    /**
     * Bits: 1 currentItem (slot 0), 2 fragments (slot 1), 4 view model replaced, 8 full rebind.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private MainViewModel viewModel;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local observable slots, 0 for currentItem and 1 for fragments; mapBindings collects
        // three views: 0 root, 1 pager, 2 navigation.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomNavigation = (BottomNavigationView) bindings[2];
        this.bottomNavigation.setTag(null);
        this.viewPager = (NoScrollViewPager) bindings[1];
        this.viewPager.setTag(null);
        setRootTag(root);
        // Schedules a first pass that pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask tested in executeBindings (15, 13, 14 and 12), so it alone
            // triggers each update.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included layout, so only this binding's own bits count.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false, and an object of another type
        // fails the cast.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is also in each mask, so a new view model refreshes the listener, the position
            // and the fragments.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public MainViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; unknown slots cause
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onChangePosition((ObservableField) object, fieldId);
            case 1:
                return onChangeFragments((ObservableArrayList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePosition(ObservableField<Integer> field, int fieldId) {
        // Only field id 0, the id sent when the field's value is set, marks bit 1; other ids
        // return false without a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFragments(ObservableArrayList<Fragment> fragments, int fieldId) {
        // List change notices arrive with field id 0 and set bit 2; other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        ObservableField<Integer> viewModelPosition;
        ObservableArrayList<Fragment> viewModelFragments = null;
        BottomNavigationView.OnNavigationItemSelectedListener viewModelNavListener = null;
        int viewModelPositionGet = 0;
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change during the pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 is bits 8, 4 and 1.
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    viewModelPosition = viewModel.currentItem;
                } else {
                    viewModelPosition = null;
                }
                // Moves slot 0's listener to the current field; null unregisters it.
                updateRegistration(0, viewModelPosition);
                if (viewModelPosition != null) {
                    // A missing field or a null value gives position 0. For example,
                    // currentItem.set(2) sets only bit 1, which passes 13 and fails 14 and 12, so
                    // the pass calls only bindCurrentItem(viewPager, 2).
                    viewModelPositionGet = DynamicUtil.safeUnbox(viewModelPosition.get());
                }
            }
            // Mask 14 is bits 8, 4 and 2.
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    viewModelFragments = viewModel.fragments;
                } else {
                    viewModelFragments = null;
                }
                updateRegistration(1, viewModelFragments);
            }
            // navListener is not observed; it is re-read only on a full rebind or a new view model
            // (mask 12), and is null without a view model.
            if ((12 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelNavListener = viewModel.navListener;
                }
            }
        }
        // On a full pass the listener is set first, then the current item, then the fragment list.
        if ((dirtyFlags & 12) != 0) {
            BottomNavigationView.setItemSelectedListener(this.bottomNavigation, viewModelNavListener);
        }
        if ((13 & dirtyFlags) != 0) {
            MainViewModel.bindCurrentItem(this.viewPager, viewModelPositionGet);
        }
        if ((dirtyFlags & 14) != 0) {
            MainViewModel.bindFragments(this.viewPager, viewModelFragments);
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is bound; any other view throws.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds a FrameLayout holding a ViewPager to a guide view model, feeding the pager from the
 * model's observable list of guide images, its item binding and its page listener. setViewModel
 * marks bit 2, a change in the observed list marks bit 1 through onFieldChange, and invalidateAll
 * sets bit 4. executeBindings clears these under the lock and rebuilds the adapter whenever any
 * bit is set. The list is re-registered on each such pass, so the observation follows whichever
 * list the current model holds.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.GuideViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class SplashFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    private GuideViewModel viewModel;
    private long mDirtyFlags = -1L;

    public SplashFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, used as local field id 0 for the guide image list.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        this.viewPager.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the only bit assigned here, and both masks tested in executeBindings (7 and 6)
            // include it.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            this.setViewModel((GuideViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable GuideViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending list change, so both are handled in the next pass.
            this.mDirtyFlags = 2L | mDirtyFlags;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public GuideViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the image list registered in executeBindings; any other slot returns
                // false.
                return this.onChangeItems((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItems(ObservableList<Integer> Items, int fieldId) {
        boolean changed = false;
        // Only field id 0 marks bit 1; any other id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 1L | mDirtyFlags;
            }
            changed = true;
        }

        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and then zeroing under the lock lets a change arriving mid-pass set a new
            // bit for another pass.
            this.mDirtyFlags = 0L;
        }

        ViewPager.OnPageChangeListener viewModelPageListener = null;
        GuideViewModel viewModel = this.viewModel;
        OnItemBindClass viewModelItemBinding = null;
        int getItemsSizeGetItemsSize = 0;
        ObservableList<Integer> viewModelItems = null;
        // Mask 7 covers a list change, a new model and a full invalidate. For example, flags 1
        // after images are added still enters here, re-reads the model's fields and recounts the
        // list.
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                viewModelPageListener = viewModel.pageListener;
                viewModelItemBinding = viewModel.itemBinding;
                viewModelItems = viewModel.guideImages;
            }

            // Registering null when there is no model or list drops the earlier observation, so
            // the old list no longer triggers rebinds.
            this.updateRegistration(0, viewModelItems);
            if (viewModelItems != null) {
                // A missing list leaves the count at 0, as does an empty one.
                getItemsSizeGetItemsSize = viewModelItems.size();
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            if (viewModel != null) {
                viewModelPageListener = viewModel.pageListener;
            }
        }

        // The listener is added only for a new model or a full invalidate, not for a list-only
        // change (1 & 6 = 0).
        if ((dirtyFlags & 6L) != 0L) {
            this.viewPager.addOnPageChangeListener(viewModelPageListener);
        }

        if ((dirtyFlags & 7L) != 0L) {
            // Uses the item count as the pager's offscreen limit; for example, 3 guide images ask
            // it to retain 3 pages on each side, and 0 falls below the pager's minimum.
            this.viewPager.setOffscreenPageLimit(getItemsSizeGetItemsSize);
            // Passes a null adapter and null page titles, leaving the choice of pager adapter to
            // the helper.
            BindingCollectionAdapters.setAdapter(this.viewPager, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (BindingViewPagerAdapter) null, (BindingViewPagerAdapter.PageTitles) null);
        }
    }

    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SplashFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.splash_fragment, root, attachToRoot, bindingComponent);
        }

    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.splash_fragment, (ViewGroup) null, false), bindingComponent);
            }

    @NonNull
    public static SplashFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
        }

    @NonNull
    public static SplashFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string, or a RuntimeException naming the actual tag
        // is thrown.
        if (!"layout/splash_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SplashFragmentBinding(bindingComponent, view);
        }
    }
}

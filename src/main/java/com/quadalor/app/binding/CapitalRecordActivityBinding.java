/*
 * Binds a layout of a toolbar, a sliding tab layout and a view pager to a capital record view
 * model. The model's three observables are the title, the tab titles and the page item list. Each
 * has its own listener slot and dirty bit, so a change to one reruns only the matching part of
 * executeBindings. The model's item binding is not observed; it is read together with the items.
 * The constructor maps the four views and calls invalidateAll, setters and change callbacks set
 * bits and request a rebind, and executeBindings reads and clears the bits under a lock before
 * touching any view.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.quadalor.com.common.viewmodel.BaseViewModel;
import app.quadalor.com.common.widget.CenterTitleToolbar;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.bankcard.CapitalRecordViewModel;
import com.quadalor.app.widget.tablayout.SlidingTabLayout;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class CapitalRecordActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all four views are found through binding tags, not by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 for the title field, 2 for the tab titles field, 4 for the item list, 8 for a new
     * view model and 16 for a full refresh.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private CapitalRecordViewModel viewModel;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final CenterTitleToolbar toolbar;

    public CapitalRecordActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves listener slots 0 to 2, which onFieldChange uses. mapBindings fills slots
        // 0 to 3 with the root, toolbar, tab layout and pager, and each tag is cleared below.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[3];
        this.viewPager.setTag(null);
        this.tabLayout = (SlidingTabLayout) bindings[2];
        this.tabLayout.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 16 alone is enough, because each mask tested in executeBindings includes it,
                // so a full refresh reruns every section.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((CapitalRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CapitalRecordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 8 lies in masks 0x19, 0x1a and 0x1c, so a new model re-reads all three
            // observables. It skips the pager page limit and the title colour, which are set only
            // under bit 16.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public CapitalRecordViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Slot numbers match the updateRegistration calls in executeBindings: 0 is the title, 1 the
     * tab titles and 2 the items. Any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTabTitles((ObservableField<java.lang.String[]>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((ObservableList<BaseViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the title handler: only field id 0 sets a bit, here bit 2.
     */
    private boolean onChangeViewModelTabTitles(ObservableField<java.lang.String[]> ViewModelTabTitles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 4; any other id returns false and requests no rebind.
     */
    private boolean onChangeViewModelItems(ObservableList<BaseViewModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands mid-pass sets new bits
            // and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        ObservableField<java.lang.String[]> viewModelTabTitles = null;
        java.lang.String[] viewModelTabTitlesGet = null;
        ObservableList<BaseViewModel> viewModelItems = null;
        OnItemBind<BaseViewModel> viewModelItemBinding = null;
        com.quadalor.app.viewmodel.bankcard.CapitalRecordViewModel viewModel = this.viewModel;

        // 0x1f covers every bit, so any pending change enters here; the nested masks then choose
        // which observables to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 16|8|1, meaning a full refresh, a new model or a title change.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // 0x1a is 16|8|2. Example: setting a new tabTitles array fires slot 1 with field id 0
            // and sets only bit 2, so this branch reruns while the title and pager sections are
            // skipped.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tabTitles
                        viewModelTabTitles = viewModel.tabTitles;
                    }
                    updateRegistration(1, viewModelTabTitles);


                    if (viewModelTabTitles != null) {
                        // read viewModel.tabTitles.get()
                        viewModelTabTitlesGet = viewModelTabTitles.get();
                    }
            }
            // 0x1c is 16|8|4. itemBinding is read here too, so replacing it alone triggers nothing
            // until the items change or the model is set again.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Only the item list is registered. With no model this passes null and drops
                    // any listener on a previous list.
                    updateRegistration(2, viewModelItems);
            }
        }
        // Runs only on a full refresh, such as the first pass after construction. It keeps up to 5
        // pages on each side of the current one and sets the title colour.
        if ((dirtyFlags & 0x10L) != 0) {

            this.viewPager.setOffscreenPageLimit(5);
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_ffffff));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes no custom adapter or page titles; with no model, the item binding and the
            // list reach the adapter as null.
            BindingCollectionAdapters.setAdapter(this.viewPager, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (BindingViewPagerAdapter<BaseViewModel>) null, (BindingViewPagerAdapter.PageTitles<BaseViewModel>)null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Hands the tab layout the resource id R.id.pager and the titles array, which is null
            // when the model or its tab titles field is missing.
            SlidingTabLayout.tabLayoutStart(this.tabLayout, R.id.pager, viewModelTabTitlesGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The title is null when the model or its title field is missing.
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
    }
    @NonNull
    public static CapitalRecordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CapitalRecordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CapitalRecordActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_capital_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CapitalRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CapitalRecordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_capital_record, null, false), bindingComponent);
    }
    @NonNull
    public static CapitalRecordActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CapitalRecordActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this exact layout tag, including null, throws a RuntimeException
        // that quotes the tag it found.
        if (!"layout/activity_capital_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CapitalRecordActivityBinding(bindingComponent, view);
    }
}

/*
 * Binds the investment detail screen's views to an InvestDetailViewModel: a centred toolbar title,
 * a progress layout that shows the view state and error message, a swipe-to-refresh container and
 * a RecyclerView fed by a merged observable list. Each observable field of the view model reports
 * changes through onFieldChange, which sets its own bit in mDirtyFlags; setViewModel and
 * invalidateAll set wider bits. executeBindings later takes and clears those flags under the lock.
 * It then pushes only the values whose bits are set onto the views, re-registering observers as it
 * reads them. Instances come from the static inflate and bind factories, which insist on the
 * layout's root tag.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.quadalor.com.common.utils.refresh.BindingRefreshConfig;
import app.quadalor.com.common.widget.CenterTitleToolbar;
import app.quadalor.com.common.widget.CustomerSwipeRefreshLayout;
import app.quadalor.com.common.widget.ProgressFrameLayout;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.bankcard.InvestDetailViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class InvestmentDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomerSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressFrameLayout progressLayout;
    // bit flags marking which bindings need to be re-evaluated
    private long mDirtyFlags = -1L;
    /**
     * May be null; executeBindings then binds nulls, false and 0 to every view and drops all
     * observer registrations.
     */
    @Nullable
    private InvestDetailViewModel viewModel;

    static {
        // Both lookups are null because this layout has no included layouts and no views found by
        // id alone, so every view is reached through the array that mapBindings fills.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The 5 passed to super is the number of observable slots, matching localFieldId 0 to 4 in
     * onFieldChange; mapBindings collects five views into an array whose indices match the casts
     * below.
     */
    public InvestmentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been located, so View.setTag stays free for
        // other use.
        rootLayout.setTag(null);
        progressLayout = (ProgressFrameLayout) bindings[2];
        progressLayout.setTag(null);
        recyclerView = (RecyclerView) bindings[4];
        recyclerView.setTag(null);
        swipeRefresh = (CustomerSwipeRefreshLayout) bindings[3];
        swipeRefresh.setTag(null);
        toolbar = (CenterTitleToolbar) bindings[1];
        toolbar.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);

        // Only schedules the first bind; the views show nothing from the view model until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 title, 0x2 items, 0x4 viewState, 0x8 refreshing, 0x10
     * errorMsg, 0x20 the view model itself, 0x40 a full rebind; assigning 64 (0x40) alone is
     * enough because every mask tested in executeBindings contains that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, including right after construction before the first
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than viewModel, so a caller setting variables generically can
     * tell this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((InvestDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of every mask in executeBindings except the text-colour one, so a new view
     * model, or null, re-reads all its values and moves the observer registrations from the old
     * model's fields to the new one's.
     */
    public void setViewModel(@Nullable InvestDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags | 32);
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public InvestDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * localFieldId is the slot number passed to updateRegistration in executeBindings (0 title, 1
     * items, 2 viewState, 3 refreshing, 4 errorMsg); returning true asks for a rebind, false
     * ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((MergeObservableList<java.lang.Object>) object, fieldId);
            case 2 :
                return onChangeViewModelViewState((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelErrorMsg((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> viewModelTitle, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the title dirty; any other id
        // returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(MergeObservableList<java.lang.Object> viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(ObservableInt viewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(ObservableBoolean viewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMsg(ObservableField<java.lang.String> viewModelErrorMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags inside the lock means a change arriving while the views are
     * being updated sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRefreshingGet = false;
        ObservableField<java.lang.String> viewModelTitle = null;
        int viewModelViewStateGet = 0;
        java.lang.String viewModelErrorMsgGet = null;
        ObservableBoolean viewModelRefreshing = null;
        View.OnClickListener viewModelOnTryListener = null;
        java.lang.String viewModelTitleGet = null;
        LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        MergeObservableList<java.lang.Object> viewModelItems = null;
        OnItemBindClass<java.lang.Object> viewModelItemBinding = null;
        ObservableField<java.lang.String> viewModelErrorMsg = null;
        ObservableInt viewModelViewState = null;
        SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
        InvestDetailViewModel viewModel = this.viewModel;

        // 0x7f is the union of all seven bits, so the reads below are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {

                // The refresh listener and layout manager are plain members rather than
                // observables, so they are read again only for a new view model (0x20) or a full
                // rebind (0x40).
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        viewModelOnRefreshListener = viewModel.getOnRefreshListener();
                        viewModelLayoutManager = viewModel.layoutManager;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Called even when viewModelTitle is null so that an observer left on a
                    // previous view model's title is removed.
                    updateRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        viewModelItems = viewModel.mergedItems;
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    updateRegistration(1, viewModelItems);
                }
                // viewState and errorMsg feed one showContent call, so a change to either re-reads
                // both: an errorMsg change gives flags 0x10, and 0x10 & 0x74 is non-zero, so
                // viewState is read and re-registered too.
                if ((dirtyFlags & 0x74L) != 0) {
                    if (viewModel != null) {
                        viewModelViewState = viewModel.getViewState();
                        viewModelErrorMsg = viewModel.getErrorMsg();
                        viewModelOnTryListener = viewModel.onTryListener;
                    }
                    updateRegistration(2, viewModelViewState);
                    updateRegistration(4, viewModelErrorMsg);

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.get()
                        viewModelViewStateGet = viewModelViewState.get();
                    }
                    if (viewModelErrorMsg != null) {
                        // read viewModel.errorMsg.get()
                        viewModelErrorMsgGet = viewModelErrorMsg.get();
                    }
                }
                // Example: only refreshing changed, so flags are 0x8; 0x8 & 0x68 is non-zero and
                // this block runs, while 0x8 & 0x61 is 0 and the title is left alone.
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    updateRegistration(3, viewModelRefreshing);

                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingGet = viewModelRefreshing.get();
                    }
                }
        }

        if ((dirtyFlags & 0x74L) != 0) {
            // With no view model the progress layout receives view state 0, a null error message
            // and a null retry listener.
            ProgressFrameLayout.showContent(this.progressLayout, viewModelViewStateGet, viewModelOnTryListener, (View.OnClickListener) null, viewModelErrorMsgGet, (java.lang.String) null, 0, 0);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, viewModelLayoutManager);
            BindingRefreshConfig.setOnRefreshListener(this.swipeRefresh, viewModelOnRefreshListener, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The adapter is set again whenever the merged list reports a change (0x2), not only
            // when the view model or item binding is replaced.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingRefreshConfig.setRefreshing(this.swipeRefresh, viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
        // Only the full-rebind bit reaches this, since the title colour comes from a resource and
        // does not depend on the view model.
        if ((dirtyFlags & 0x40L) != 0) {
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
    }


    @NonNull
    public static InvestmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InvestmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with or without a parent and returns the binding
        // created for its root.
        return (InvestmentDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mine_tou_zi_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InvestmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InvestmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root-tag check there applies.
        return bind(inflater.inflate(R.layout.activity_mine_tou_zi_detail, null, false), bindingComponent);
    }
    @NonNull
    public static InvestmentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InvestmentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from any other layout, or one with no
        // tag, raises a RuntimeException that names the tag found.
        if (!"layout/activity_mine_tou_zi_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InvestmentDetailBinding(bindingComponent, view);
    }

}

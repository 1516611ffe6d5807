/*
 * Keeps the asset details screen in step with a PropertyDetailViewModel: the toolbar shows
 * viewModel.title and six text views show figures from viewModel.result. Setting the view model,
 * or a change in either observed field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views they cover. The
 * constructor finds all views once through mapBindings, and the static inflate and bind methods
 * build the binding from the activity_asset_details layout.
 */
package com.quadalor.app.binding;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quadalor.com.common.widget.CenterTitleToolbar;
import com.quadalor.app.R;
import com.quadalor.app.bean.UserPropertyBean;
import com.quadalor.app.viewmodel.bankcard.PropertyDetailViewModel;

/**
 * Binding for activity_asset_details: the toolbar title and the asset figures of
 * PropertyDetailViewModel.result (total, usable, frozen, to be collected, interest to come and
 * interest received).
 */
public class ActivityAssetDetailsBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are null because the layout has no included layouts and no views mapped by id alone, so
     * mapBindings finds all eight views through their binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * This is the only public view. The text views stay private and change only through bindings.
     */
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    private final TextView totalMoneyText;
    @NonNull
    private final TextView realMoneyText;
    @NonNull
    private final TextView frostMoneyText;
    @NonNull
    private final TextView waitTotalMoneyText;
    @NonNull
    private final TextView waitInterestText;
    @NonNull
    private final TextView haveInterestText;
    // variables
    @Nullable
    private PropertyDetailViewModel viewModel;
    // 0x1 viewModel.title, 0x2 viewModel.result, 0x4 viewModel, 0x8 rebind everything
    private long mDirtyFlags = -1;

    public ActivityAssetDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed fields: slot 0 title, slot 1 result.
        super(bindingComponent, root, 2);
        // Returns eight views by binding index. The casts below rely on index 0 being the root
        // LinearLayout, 1 the toolbar and 2 to 7 the text views in order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag drops the binding marker once the view is captured.
        this.rootLayout.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.totalMoneyText = (TextView) bindings[2];
        this.totalMoneyText.setTag(null);
        this.realMoneyText = (TextView) bindings[3];
        this.realMoneyText.setTag(null);
        this.frostMoneyText = (TextView) bindings[4];
        this.frostMoneyText.setTag(null);
        this.waitTotalMoneyText = (TextView) bindings[5];
        this.waitTotalMoneyText.setTag(null);
        this.waitInterestText = (TextView) bindings[6];
        this.waitInterestText.setTag(null);
        this.haveInterestText = (TextView) bindings[7];
        this.haveInterestText.setTag(null);
        // Ties this binding to the root view, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 alone passes both the 0xd and 0xe masks in
            // executeBindings, so every view is refreshed, including the toolbar colour that is
            // set only under 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id leaves state untouched and returns
        // false.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((PropertyDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PropertyDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 falls inside both 0xd and 0xe, so a new view model rereads title and result and
            // re-registers both observers, but leaves the toolbar colour alone.
            mDirtyFlags |= 0x4L;
        }
        // Announces the change with id 10 to listeners of this binding, then schedules a rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public PropertyDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A nonzero fieldId names one property of the observed object and is ignored here; a
        // whole-value change of an ObservableField arrives as 0.
        if (fieldId != 0) {
            return false;
        }
        // localFieldId is the slot passed to updateRegistration: slot 0 (title) sets 0x1 and slot
        // 1 (result) sets 0x2. Returning true lets the base class request a rebind.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags inside the lock means a change arriving while views
            // update sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        ObservableField<UserPropertyBean.ResultBean> viewModelResult = null;
        UserPropertyBean.ResultBean result = null;
        String totalMoney = null;
        String realMoney = null;
        String frostMoney = null;
        String waitTotalMoney = null;
        String waitInterest = null;
        String haveInterest = null;
        PropertyDetailViewModel viewModel = this.viewModel;

        // 0xd is 0x1 | 0x4 | 0x8, so the title is reread when it changed, the view model was
        // replaced or everything is rebound.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
            // Moves observer slot 0 to the current title field, so a replaced view model stops
            // driving the toolbar; a null field leaves the slot unregistered.
            updateRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        // 0xe is 0x2 | 0x4 | 0x8. Example: a change only to result sets 0x2, which is 0 under 0xd
        // and nonzero under 0xe, so only the six figures refresh.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.result
                viewModelResult = viewModel.result;
            }
            updateRegistration(1, viewModelResult);
            if (viewModelResult != null) {
                result = viewModelResult.get();
            }
            // A null result leaves every figure null.
            if (result != null) {
                // totalMoney(), realMoney() and getWaitTotalMoney() are used as returned; the
                // other three values become text through string concatenation.
                totalMoney = result.totalMoney();
                realMoney = result.realMoney();
                frostMoney = result.getFrostMoney() + "";
                waitTotalMoney = result.getWaitTotalMoney();
                waitInterest = result.getWaitInterest() + "";
                haveInterest = result.getHaveInterest() + "";
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The colour depends on no variable, so it is applied only on a full rebind under 0x8.
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // All six texts are set in one pass from the same result snapshot.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalMoneyText, totalMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.realMoneyText, realMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.frostMoneyText, frostMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.waitTotalMoneyText, waitTotalMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.waitInterestText, waitInterest);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.haveInterestText, haveInterest);
        }
    }

    @NonNull
    public static ActivityAssetDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument variant inflates
        // activity_asset_details into root through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAssetDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAssetDetailsBinding>inflate(inflater, R.layout.activity_asset_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAssetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAssetDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the new root
        // through bind.
        return bind(inflater.inflate(R.layout.activity_asset_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAssetDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAssetDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view whose tag matches this layout's binding tag. Any other view
        // throws RuntimeException before the constructor casts its children.
        if (!"layout/activity_asset_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAssetDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.result
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds a CustomerServiceViewModel to a layout with a root LinearLayout, a CenterTitleToolbar and
 * a TextView. The model's title field becomes the toolbar title, and clicks on the text view go to
 * the model's callCustomerService. setViewModel and the field callback record what changed as bits
 * in mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected values to the views. The bind and inflate
 * factories create instances, and bind rejects any view whose tag does not match this layout.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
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
import com.quadalor.app.viewmodel.address.CustomerServiceViewModel;

@SuppressWarnings("unchecked")
public class ExchangeFailBinding extends ViewDataBinding {
    /**
     * Both tables are null, so mapBindings finds every bound view through its binding tag, with no
     * included layouts and no id lookups.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: view model title changed, bit 1: view model set, bit 2: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final TextView messageText;
    @Nullable
    private CustomerServiceViewModel viewModel;
    /**
     * Click adapter created the first time a model is bound and reused on later rebinds; each
     * rebind only points it at the current model.
     */
    private ViewModelClickListener mViewModelCallCustomerServiceAndroidViewViewOnClickListener;
    @NonNull
    public final CenterTitleToolbar toolbar;

    /**
     * The 1 passed to the superclass reserves one local observable slot, the title field
     * registered as slot 0 in executeBindings; mapBindings returns a three-entry array where index
     * 0 is the root layout, 1 the toolbar and 2 the message text.
     */
    public ExchangeFailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Once mapBindings has located a view, its binding tag is no longer needed, so the tag is
        // cleared.
        this.container.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Forces a first full pass, so the fixed toolbar colour is applied even if no view model
        // is ever set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 4 is the full-rebind bit, and every mask in executeBindings (7, 6
     * and 4) contains it, so the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Any set bit, including bits still waiting from before a pass, counts as pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing, and a value
     * of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((CustomerServiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 1 (value 2), which is in masks 7 and 6, so the next pass re-reads the title and
     * rebuilds the click listener; a null model passes null to both.
     */
    public void setViewModel(@Nullable CustomerServiceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public CustomerServiceViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * A true result makes the superclass schedule a rebind; slot 0 is the only slot, holding the
     * title field registered during executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessage((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only whole-value notifications (field id 0, the id ObservableField.set sends) mark the title
     * bit; other ids return false.
     */
    private boolean onChangeViewModelMessage(ObservableField<String> viewModelMessage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String viewModelMessageGet;
        long dirtyFlags;
        // Taking and clearing the flags inside the lock means a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String toolbarTitle = null;
        CustomerServiceViewModel customerServiceViewModel = this.viewModel;
        View.OnClickListener viewModelCallCustomerServiceAndroidViewViewOnClickListener = null;
        // Mask 7 matches a title change, a new model or a full pass; each re-reads the title field
        // from the current model. Example: flags 1 (title only) enters here but skips the listener
        // block.
        if ((dirtyFlags & 7) != 0) {
            ObservableField<String> viewModelMessage;
            if (customerServiceViewModel != null) {
                viewModelMessage = customerServiceViewModel.title;
            } else {
                viewModelMessage = null;
            }
            // Re-registering slot 0 moves the subscription to the current model's field; passing
            // null drops the old subscription.
            updateRegistration(0, viewModelMessage);
            if (viewModelMessage != null) {
                viewModelMessageGet = viewModelMessage.get();
            } else {
                viewModelMessageGet = null;
            }
            // The listener is rebuilt only under mask 6 (new model or full pass) and only for a
            // non-null model. On a title-only change it stays null, but the listener is applied
            // under the same mask, so nothing is cleared.
            if ((dirtyFlags & 6) != 0 && customerServiceViewModel != null) {
                ViewModelClickListener viewModelCallCustomerServiceAndroidViewViewOnClickListener2;
                if (this.mViewModelCallCustomerServiceAndroidViewViewOnClickListener == null) {
                    viewModelCallCustomerServiceAndroidViewViewOnClickListener2 = new ViewModelClickListener();
                    this.mViewModelCallCustomerServiceAndroidViewViewOnClickListener = viewModelCallCustomerServiceAndroidViewViewOnClickListener2;
                } else {
                    viewModelCallCustomerServiceAndroidViewViewOnClickListener2 = this.mViewModelCallCustomerServiceAndroidViewViewOnClickListener;
                }
                viewModelCallCustomerServiceAndroidViewViewOnClickListener = viewModelCallCustomerServiceAndroidViewViewOnClickListener2.bindViewModel(customerServiceViewModel);
                toolbarTitle = viewModelMessageGet;
            } else {
                toolbarTitle = viewModelMessageGet;
            }
        }
        // With a null model and bit 1 set, the listener here is null, which removes any click
        // listener from the message text.
        if ((dirtyFlags & 6) != 0) {
            this.messageText.setOnClickListener(viewModelCallCustomerServiceAndroidViewViewOnClickListener);
        }
        if ((7 & dirtyFlags) != 0) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, toolbarTitle);
        }
        // The title colour is a fixed resource, so it is applied only on a full pass.
        if ((dirtyFlags & 4) != 0) {
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
    }

    /**
     * Inflates under an optional parent through DataBindingUtil, which builds this binding from
     * the inflated root.
     */
    @NonNull
    public static ExchangeFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExchangeFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExchangeFailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dui_huan_fail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExchangeFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and binds the resulting root directly.
     */
    @NonNull
    public static ExchangeFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_dui_huan_fail, null, false), bindingComponent);
    }

    @NonNull
    public static ExchangeFailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root that carries this layout's expected tag; any other tag, including null,
     * throws a RuntimeException that reports the tag.
     */
    @NonNull
    public static ExchangeFailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_dui_huan_fail_0".equals(view.getTag())) {
            return new ExchangeFailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards clicks to the model it was last bound to. bindViewModel returns null for a null
     * model, so the caller installs no listener, but the field still keeps that null.
     */
    public static class ViewModelClickListener implements View.OnClickListener {
        private CustomerServiceViewModel value;

        public ViewModelClickListener bindViewModel(CustomerServiceViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.callCustomerService(view);
        }
    }
}

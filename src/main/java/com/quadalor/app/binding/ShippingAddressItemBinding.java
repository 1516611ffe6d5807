/*
 * Shows one saved shipping address and sends its three button clicks to the address view model.
 * setResult marks bit 0x1 and asks for a rebind. executeBindings then copies the receiver's name,
 * phone and address into the texts and picks the default mark's left drawable from the item's
 * status. The three click listeners are attached only on the full-rebind bit 0x4, which the
 * constructor's invalidateAll sets. Each listener carries a source id from 1 to 3 and lands in
 * _internalCallbackOnClick, which reads the current view model and item when the click happens.
 */
package com.quadalor.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadalor.app.R;

/**
 * Binds one shipping_address_item row: name, phone and address texts, the default mark picked
 * from the item's status, and the default / edit / delete buttons that call back into the
 * ShippingAddressViewModel (variable 8) with the row's item (variable 10).
 */
public class ShippingAddressItemBinding extends android.databinding.ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no includes and no id-only views, so all seven
     * views are found by their binding tags.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // 0x1 result, 0x2 view model, 0x4 rebind everything
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView nameText;
    @android.support.annotation.NonNull
    private final android.widget.TextView phoneText;
    @android.support.annotation.NonNull
    private final android.widget.TextView addressText;
    @android.support.annotation.NonNull
    public final android.widget.TextView defaultText;
    @android.support.annotation.NonNull
    public final android.widget.TextView editText;
    @android.support.annotation.NonNull
    public final android.widget.TextView deleteText;
    @android.support.annotation.Nullable
    private com.quadalor.app.bean.AddressListBean.ResultBean result;
    @android.support.annotation.Nullable
    private com.quadalor.app.viewmodel.address2.ShippingAddressViewModel shippingAddressViewModel;
    /**
     * Created once in the constructor and attached only on a full rebind, so a row keeps the same
     * three listener objects when its item changes.
     */
    @android.support.annotation.Nullable
    private final View.OnClickListener mCallback1;
    @android.support.annotation.Nullable
    private final View.OnClickListener mCallback2;
    @android.support.annotation.Nullable
    private final View.OnClickListener mCallback3;

    public ShippingAddressItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven views: the root, name, phone and address, then the default, edit and delete texts
        // at indices 4 to 6, which match click source ids 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[2];
        this.phoneText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[3];
        this.addressText.setTag(null);
        this.defaultText = (android.widget.TextView) bindings[4];
        this.defaultText.setTag(null);
        this.editText = (android.widget.TextView) bindings[5];
        this.editText.setTag(null);
        this.deleteText = (android.widget.TextView) bindings[6];
        this.deleteText.setTag(null);
        setRootTag(root);
        // Each listener forwards to _internalCallbackOnClick with its id: 1 for default, 2 for
        // edit, 3 for delete. These ids must agree with the switch there.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Schedules the 0x4 pass, which both fills the texts and attaches the three callbacks
        // built above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone falls inside both masks that
            // executeBindings tests, 0x5 and 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until the first executeBindings, and again after every
            // setResult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 8 is shippingAddressViewModel, 10 the address item
        if (com.quadalor.app.BR.shippingAddressViewModel == variableId) {
            setShippingAddressViewModel((com.quadalor.app.viewmodel.address2.ShippingAddressViewModel) variable);
        } else if (com.quadalor.app.BR.viewModel == variableId) {
            setResult((com.quadalor.app.bean.AddressListBean.ResultBean) variable);
        } else {
            // Unknown ids return false, so the caller knows this layout does not declare that
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setResult(@android.support.annotation.Nullable com.quadalor.app.bean.AddressListBean.ResultBean result) {
        this.result = result;
        synchronized (this) {
            // Bit 0x1 falls only in the 0x5 mask, so a new item refreshes the texts and the
            // drawable but does not reattach the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Fires id 10, the id setVariable routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public com.quadalor.app.bean.AddressListBean.ResultBean getResult() {
        return result;
    }

    // The view model is only read by the click callbacks, so setting it asks for no rebind.
    public void setShippingAddressViewModel(@android.support.annotation.Nullable com.quadalor.app.viewmodel.address2.ShippingAddressViewModel shippingAddressViewModel) {
        this.shippingAddressViewModel = shippingAddressViewModel;
    }

    @android.support.annotation.Nullable
    public com.quadalor.app.viewmodel.address2.ShippingAddressViewModel getShippingAddressViewModel() {
        return shippingAddressViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (super was given 0 local fields), so no field change can
        // mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a copy and clears the flags under the lock, so a setResult during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultReceiveName = null;
        java.lang.String resultReceivePhone = null;
        java.lang.String resultReceiveAddress = null;
        android.graphics.drawable.Drawable resultStatusDrawable = null;
        com.quadalor.app.bean.AddressListBean.ResultBean result = this.result;
        int resultStatus = 0;

        // Runs for a new item (0x1) or a full rebind (0x4). With a null item the strings stay null
        // and resultStatus stays 0, so the mark falls to address_noselect. Only status 1 selects
        // address_select; status 0 and status 2 both show the unselected icon.
        if ((dirtyFlags & 0x5L) != 0) {
                if (result != null) {
                    // read result.receiveName
                    resultReceiveName = result.getReceiveName();
                    // read result.receivePhone
                    resultReceivePhone = result.getReceivePhone();
                    // read result.receiveAddress
                    resultReceiveAddress = result.getReceiveAddress();
                    // read result.status
                    resultStatus = result.getStatus();
                }
                // read result.status == 1 ? @drawable/address_select : @drawable/address_noselect
                resultStatusDrawable = resultStatus == 1 ? getDrawableFromResource(defaultText, R.drawable.address_select) : getDrawableFromResource(defaultText, R.drawable.address_noselect);
        }
        // The texts and the left drawable are written together under the same mask, so a null item
        // blanks all three texts.
        if ((dirtyFlags & 0x5L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, resultReceiveName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, resultReceivePhone);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, resultReceiveAddress);
                android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.defaultText, resultStatusDrawable);
        }
        // Only the full-rebind bit attaches the listeners, so setting a new item never replaces
        // them.
        if ((dirtyFlags & 0x4L) != 0) {
                this.defaultText.setOnClickListener(mCallback1);
                this.editText.setOnClickListener(mCallback2);
                this.deleteText.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads both fields when the click happens, so a click uses whatever item and view model
        // were last set, even before the next rebind.
        com.quadalor.app.viewmodel.address2.ShippingAddressViewModel viewModel = this.shippingAddressViewModel;
        com.quadalor.app.bean.AddressListBean.ResultBean result = this.result;
        // A click before any view model is set does nothing. A null item is still passed through
        // to the view model.
        if (viewModel == null) {
            return;
        }
        // Source ids come from the constructor: 1 sets the default address, 2 opens the edit
        // screen, and 3 asks to confirm deletion. Any other id is ignored.
        switch (sourceId) {
            case 1:
                viewModel.setDefaultAddress(callbackArg_0, result);
                break;
            case 2:
                viewModel.openEditAddress(callbackArg_0, result);
                break;
            case 3:
                viewModel.confirmDelete(callbackArg_0, result);
                break;
        }
    }

    @android.support.annotation.NonNull
    public static ShippingAddressItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ShippingAddressItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ShippingAddressItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.shipping_address_item, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ShippingAddressItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ShippingAddressItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the tag check runs.
        return bind(inflater.inflate(R.layout.shipping_address_item, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ShippingAddressItemBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ShippingAddressItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root passes; any other view throws.
        if (!"layout/shipping_address_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShippingAddressItemBinding(bindingComponent, view);
    }
}

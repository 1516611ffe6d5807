/*
 * Connects one address row layout to an AddressListBean.ResultBean. The constructor finds the root
 * RelativeLayout and three TextViews, then marks everything dirty. setResult, or setVariable with
 * BR.viewModel, stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * copies the name, phone and address into the text views and picks a left drawable for the name
 * from the status. mDirtyFlags is shared between the setters and executeBindings under a lock on
 * this, and the static inflate and bind methods are the ways to create an instance.
 */
package com.quadalor.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadalor.app.R;

public class AddressListItemBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means the result changed and 0x2 means full invalidation; executeBindings uses 0x4
     * and 0x8 only on its local copy. Starting at -1 sets every bit, so the binding counts as
     * pending before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    public final android.widget.TextView nameText;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView phoneText;
    @android.support.annotation.NonNull
    private final android.widget.TextView addressText;
    @android.support.annotation.Nullable
    private com.quadalor.app.bean.AddressListBean.ResultBean result;

    public AddressListItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects four views from the inflated tree: index 0 is the root, 1 the name,
        // 2 the phone and 3 the address, matching the casts below. Each view's tag is then cleared
        // with setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[2];
        this.phoneText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[3];
        this.addressText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Forces a first pass even though result is still null: the texts are set to null, status
        // stays 0, and the name gets address_noselect.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces all bits rather than OR-ing. executeBindings tests mask 0x3, so this
                // bit or the result bit (0x1) alone triggers all four view updates.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings copies and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Any id other than BR.viewModel is ignored and reported as false, so callers can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // variable id 10 holds the address item
        if (com.quadalor.app.BR.viewModel == variableId) {
            setResult((com.quadalor.app.bean.AddressListBean.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new value is not compared with the old one, so every call dirties the row and rebinds
     * all four views.
     */
    public void setResult(@android.support.annotation.Nullable com.quadalor.app.bean.AddressListBean.ResultBean result) {
        this.result = result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.quadalor.app.bean.AddressListBean.ResultBean getResult() {
        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A setResult arriving during
            // binding then sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultReceiveAddress = null;
        java.lang.String resultReceiveName = null;
        java.lang.String resultReceivePhone = null;
        android.graphics.drawable.Drawable resultStatusDrawable = null;
        com.quadalor.app.bean.AddressListBean.ResultBean result = this.result;
        int resultStatus = 0;
        java.lang.Boolean resultStatusEqualsOne = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null result the three strings stay null and status stays 0, so the row is
                // cleared and shows the unselected drawable.
                if (result != null) {
                    // read result.receiveAddress
                    resultReceiveAddress = result.getReceiveAddress();
                    // read result.receiveName
                    resultReceiveName = result.getReceiveName();
                    // read result.status
                    resultStatus = result.getStatus();
                    // read result.receivePhone
                    resultReceivePhone = result.getReceivePhone();
                }


                // read result.status == 1
                resultStatusEqualsOne = (resultStatus) == (1);
                // read result.status == 1 ? @drawable/address_select : @drawable/address_noselect
            if((dirtyFlags & 0x3L) != 0) {
                // Records which branch was taken (0x8 selected, 0x4 not) on the local copy only;
                // nothing later in this method reads these bits.
                if(android.databinding.DynamicUtil.safeUnbox(resultStatusEqualsOne)) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The drawable is resolved through nameText's context. For example, status 1 gives
            // address_select, while status 0 or 2 gives address_noselect.
            resultStatusDrawable = android.databinding.DynamicUtil.safeUnbox(resultStatusEqualsOne) ? getDrawableFromResource(nameText, R.drawable.address_select) : getDrawableFromResource(nameText, R.drawable.address_noselect);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // read result.receivePhone
                android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, resultReceivePhone);
                // read result.receiveAddress
                android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, resultReceiveAddress);
                // read result.status == 1 ? @drawable/address_select : @drawable/address_noselect
                android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.nameText, resultStatusDrawable);
                // read result.receiveName
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, resultReceiveName);
        }
    }
    @android.support.annotation.NonNull
    public static AddressListItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static AddressListItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding for address_list_item, so the cast holds for
        // that layout.
        return (AddressListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.address_list_item, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static AddressListItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static AddressListItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.address_list_item, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static AddressListItemBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static AddressListItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout root must carry the tag layout/address_list_item_0. Any other view makes bind
        // throw a RuntimeException that quotes the actual tag.
        if (!"layout/address_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressListItemBinding(bindingComponent, view);
    }
}

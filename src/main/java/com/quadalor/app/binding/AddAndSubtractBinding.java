/*
 * Binds the add_and_subtract layout to an ExchangeDetailViewModel as a counter. The number text
 * shows the view model's exchangeCount, and edits to that text are written back into exchangeCount
 * through numberTextWatcher. The minus and plus buttons forward clicks to onCountClick with index
 * 0 or 1. Field changes, setViewModel and invalidateAll only set bits in dirtyFlags and request a
 * rebind; executeBindings later clears them, refreshes the text and, on a full pass, attaches the
 * listeners and watcher.
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class AddAndSubtractBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView plusButton;
    @NonNull
    public final android.widget.TextView minusButton;
    @NonNull
    public final android.widget.TextView numberText;
    // variables
    @Nullable
    private com.quadalor.app.viewmodel.address.ExchangeDetailViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener minusClickListener;
    @Nullable
    private final android.view.View.OnClickListener plusClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener numberTextWatcher = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of TextViewBindingAdapter.getTextString(numberText)
                //         is viewModel.exchangeCount.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(numberText);
                // Typed text is dropped when no view model or no exchangeCount field is set. The
                // binding is read into a local so the null check and the write use the same
                // object.
                com.quadalor.app.viewmodel.address.ExchangeDetailViewModel viewModel = AddAndSubtractBinding.this.viewModel;
                if (viewModel != null) {
                    android.databinding.ObservableField<String> viewModelExchangeCount = viewModel.exchangeCount;
                    if (viewModelExchangeCount != null) {
                        // Setting the field fires onChangeViewModelNumber and a rebind that writes
                        // the same text back. TextViewBindingAdapter.setText leaves text with
                        // unchanged content alone, which ends the round trip.
                        viewModelExchangeCount.set(callbackArg_0);
                    }
                }
            }
        };
    // bit 0: exchangeCount changed; bit 1: viewModel set; bit 2: full rebind
    private long dirtyFlags = -1L;

    public AddAndSubtractBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the single observable field, exchangeCount, which is registered with id 0.
        super(bindingComponent, root, 1);
        // Four slots: 0 root, 1 minus, 2 number text, 3 plus. No id-only views are mapped, since
        // sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.plusButton = (android.widget.TextView) bindings[3];
        this.plusButton.setTag(null);
        this.minusButton = (android.widget.TextView) bindings[1];
        this.minusButton.setTag(null);
        this.numberText = (android.widget.TextView) bindings[2];
        this.numberText.setTag(null);
        setRootTag(root);
        // listeners
        minusClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source id 1 is minus and 2 is plus, matched in _internalCallbackOnClick.
        plusClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks in executeBindings, so the next pass redoes
                // everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((com.quadalor.app.viewmodel.address.ExchangeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.quadalor.app.viewmodel.address.ExchangeDetailViewModel viewModel) {
        // Null is accepted; the next pass then shows empty text, and edits are dropped.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public com.quadalor.app.viewmodel.address.ExchangeDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumber((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumber(android.databinding.ObservableField<String> ViewModelNumber, int fieldId) {
        // Only a whole-value change (field id 0) sets bit 0x1 and asks for a rebind; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change that arrives mid-pass set new bits and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.quadalor.app.viewmodel.address.ExchangeDetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelNumberVal = null;
        android.databinding.ObservableField<String> viewModelNumber = null;

        // 0x7 matches any bit, so a field change, a new view model or a full rebind all reread
        // exchangeCount. updateRegistration with null drops the previous field's listener.
        if ((dirtyFlags & 0x7L) != 0) {

                if(viewModel != null) {
                    viewModelNumber = viewModel.exchangeCount;
                }
                updateRegistration(0, viewModelNumber);


                if (viewModelNumber != null) {
                    viewModelNumberVal = viewModelNumber.get();
                }
        }
        // Listeners and the watcher depend on nothing bound, so they are set only on a full pass.
        // The watcher is passed as the change listener, while the before, on and after text
        // callbacks stay null.
        if ((dirtyFlags & 0x4L) != 0) {

            this.plusButton.setOnClickListener(plusClickListener);
            this.minusButton.setOnClickListener(minusClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(numberText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numberTextWatcher);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, viewModelNumberVal);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Minus sends index 0 and plus sends 1; with no view model set, the click is ignored.
        switch (sourceId) {
            case 1: {
                final com.quadalor.app.viewmodel.address.ExchangeDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCountClick(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                final com.quadalor.app.viewmodel.address.ExchangeDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCountClick(callbackArg_0, 1);
                }
                break;
            }
            default:
                break;
        }
    }


    @NonNull
    public static AddAndSubtractBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddAndSubtractBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AddAndSubtractBinding>inflate(inflater, com.quadalor.app.R.layout.add_and_subtract, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddAndSubtractBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddAndSubtractBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the detached root view.
        return bind(inflater.inflate(com.quadalor.app.R.layout.add_and_subtract, null, false), bindingComponent);
    }
    @NonNull
    public static AddAndSubtractBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddAndSubtractBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root, failing fast before mapBindings casts
        // its children.
        if (!"layout/add_and_subtract_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddAndSubtractBinding(bindingComponent, view);
    }
}

/*
 * Binds the recharge_webview layout, a LinearLayout holding a centred-title toolbar and a WebView,
 * to a PaymentViewModel. The binding watches only the view model's observable title. setViewModel
 * marks bit 0x2 and a title change marks 0x1; executeBindings then re-reads the title and hands it
 * to CenterTitleToolbar.setTitleTextView. The toolbar's title colour, color_626262, is applied
 * only on a full invalidation (bit 0x4), which the constructor triggers once. The WebView is
 * exposed only as a public field; nothing here loads content into it.
 */
package com.quadalor.app.binding;

import android.view.View;

import com.quadalor.app.R;

public class RechargeWebviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        includes = null;
        // The WebView is found by its id, web_recharge, not by a binding tag, and is stored at
        // index 2 of the bindings array.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.quadalor.app.R.id.web_recharge, 2);
    }
    @android.support.annotation.Nullable
    private com.quadalor.app.viewmodel.bankcard.PaymentViewModel viewModel;
    /**
     * Change bits: 0x1 the title, 0x2 the view model, 0x4 a full invalidation. The constructor's
     * invalidateAll replaces the -1 start with 0x4.
     */
    private long dirtyFlags = -1;
    @android.support.annotation.NonNull
    public final app.quadalor.com.common.widget.CenterTitleToolbar toolbar;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    public final android.webkit.WebView webView;

    public RechargeWebviewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observable slot, used for the view model's title field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (app.quadalor.com.common.widget.CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        // Unlike the tagged views, this one gets no setTag(null), because it was mapped by id.
        this.webView = (android.webkit.WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 is enough: both masks, 0x7 and 0x4, include it, so the title and
            // its colour are both applied.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the viewModel id. Other ids return false, and an object of the wrong type
        // under this id fails the cast.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((com.quadalor.app.viewmodel.bankcard.PaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.quadalor.app.viewmodel.bankcard.PaymentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Fires property id 10 and then requests a rebind that later runs executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public com.quadalor.app.viewmodel.bankcard.PaymentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the title field registered by updateRegistration(0, title) in
                // executeBindings, and the cast relies on that.
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Reacts only to the whole-field id BR._all by setting 0x1; other ids return false and
        // leave the views alone.
        if (fieldId == com.quadalor.app.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and resets under the lock, so a title change during the pass is
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.quadalor.app.viewmodel.bankcard.PaymentViewModel viewModel = this.viewModel;

        // Any of the three bits re-reads the title, because a new view model can bring a different
        // title field.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Re-registers slot 0 with the current field, or with null when there is no view
                // model, so only the present title is observed.
                updateRegistration(0, viewModelTitle);


                // With no view model or no field, the title stays null and is still passed to the
                // toolbar.
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
        // Only a full invalidation sets the colour; a title or view model change alone leaves it
        // as it was (0x1 & 0x4 = 0, 0x2 & 0x4 = 0).
        if ((dirtyFlags & 0x4L) != 0) {

                app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
    }

    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeWebviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeWebviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.quadalor.app.binding.RechargeWebviewBinding)android.databinding.DataBindingUtil.inflate(inflater, (com.quadalor.app.R.layout.recharge_webview), root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeWebviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeWebviewBinding inflate(android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and unattached, then binds it through the tag check.
        return bind(inflater.inflate(com.quadalor.app.R.layout.recharge_webview, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeWebviewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeWebviewBinding bind(android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root is tagged "layout/recharge_webview_0".
        if (!"layout/recharge_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.quadalor.app.binding.RechargeWebviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Connects a layout holding a toolbar and two web views to a customer service view model, and
 * keeps the toolbar title in step with the model's observable title. The static inflate and bind
 * methods create the object. The constructor maps the views and calls invalidateAll, which
 * schedules the first run of executeBindings. setViewModel and the title change callback only set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under the same lock and updates only the views they cover, while the web views are exposed to
 * callers and never written here.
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
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.quadalor.com.common.widget.CenterTitleToolbar;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.bankcard.CustomerServiceViewModel;

public class BaiduSeckillActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 and 3 of the array that mapBindings returns, so the two web views
     * are found by id rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview_demo, 2);
        sViewsWithIds.put(R.id.webview_demo2, 3);
    }
    /**
     * Bit 1 marks a changed title field, bit 2 a new view model and bit 4 a full refresh. The
     * starting value of -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CustomerServiceViewModel viewModel;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    public final WebView webviewDemo;
    @NonNull
    public final WebView webviewDemo2;

    /**
     * Passing 1 to the superclass reserves one observable listener slot, used as local field 0 for
     * the title. mapBindings fills four slots: 0 and 1 are tagged views whose tags are cleared
     * here once found, and 2 and 3 come from sViewsWithIds.
     */
    public BaiduSeckillActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.webviewDemo = (WebView) bindings[2];
        this.webviewDemo2 = (WebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but bit 4 falls inside every mask that
                // executeBindings tests, so no pending update is lost.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or change callback until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than BR.viewModel, so the caller knows the value
        // was not taken; a value of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((CustomerServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CustomerServiceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 alone later refreshes the title but not the toolbar colour, which only a full
            // refresh reapplies.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public CustomerServiceViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 1; any other id returns false and leaves the flags unchanged.
     */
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are updated sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        // The view model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        com.quadalor.app.viewmodel.bankcard.CustomerServiceViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                ObservableField<String> viewModelTitle = null;

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Re-registers slot 0 on the current title field; with no view model this passes
                // null, which drops the listener from a previous model's title.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model, or an empty title field, null is passed as the title.
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
        // Example: after setViewModel only bit 2 is set, and 2 & 4 is 0, so the colour is set only
        // on passes started by invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
        }
    }
    @NonNull
    public static BaiduSeckillActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaiduSeckillActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding type for it; the shorter
        // overload supplies the default component.
        return (BaiduSeckillActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bai_du_shang_qiang, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BaiduSeckillActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaiduSeckillActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind so the root tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_bai_du_shang_qiang, null, false), bindingComponent);
    }
    @NonNull
    public static BaiduSeckillActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaiduSeckillActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag; any other tag, including null, throws
        // with a message such as "view tag isn't correct on view:null".
        if (!"layout/activity_bai_du_shang_qiang_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaiduSeckillActivityBinding(bindingComponent, view);
    }
}

/*
 * Binds the news detail layout to a NoticeDetailViewModel, of which only the title ObservableField
 * is read; it is shown on the centred toolbar. The WebView is only exposed as a field, and nothing
 * from the view model is bound to it. Title changes, setViewModel and invalidateAll each set one
 * bit in mDirtyFlags and request a rebind. executeBindings then clears the flags and, because
 * every mask it tests is 0x7, does the same work for any of those bits.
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
import com.quadalor.app.viewmodel.address.NoticeDetailViewModel;

public class NewsDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    public final WebView webView;
    // bit flags marking which bindings need to be re-evaluated
    private long mDirtyFlags = -1L;
    @Nullable
    private NoticeDetailViewModel viewModel;

    static {
        sIncludes = null;

        // The web view is looked up by its id and stored at index 2 of the mapBindings array, so
        // unlike the toolbar and root it has no tag cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
    }

    public NewsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, for the title, but three views to collect from the layout.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        toolbar = (CenterTitleToolbar) bindings[1];
        toolbar.setTag(null);
        webView = (WebView) bindings[2];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 title, 0x2 the view model, 0x4 a full rebind.
                mDirtyFlags = 4;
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
        // Any other variable id is rejected with false.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((NoticeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which falls inside the 0x7 mask, so the title is re-read and re-registered
     * from the new model; a null model clears the toolbar title.
     */
    public void setViewModel(@Nullable NoticeDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags | 2);
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public NoticeDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Slot 0 is the only registered observable; any other localFieldId returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> viewModelTitle, int fieldId) {
        // Only fieldId 0 counts as a title change; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a new view model gives flags 0x2; 0x2 & 0x7 is non-zero, so its title field is
     * read, observed in slot 0 and its value set on the toolbar.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        NoticeDetailViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Runs with a null field too, which removes any observer left on a previous view
                // model's title.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
    }


    @NonNull
    public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NewsDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_news_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_news_detail, null, false), bindingComponent);
    }
    @NonNull
    public static NewsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view was not inflated from the
        // news detail layout.
        if (!"layout/activity_news_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsDetailBinding(bindingComponent, view);
    }

}

/*
 * Binds a WebViewModel to a root LinearLayout holding a title toolbar, a ProgressFrameLayout and a
 * CustomWebView. Four observables (loading, title, view state and error message) each own one bit
 * of mDirtyFlags; the view model owns 0x10 and a full invalidate sets 0x20. executeBindings then
 * updates only the views tied to the set bits: the loading flag drives reLoadUrl, the title feeds
 * the toolbar, and the view state and error text drive the progress layout. The web view's chrome
 * client, page client and load listener are set only when the view model itself changes or
 * everything is invalidated.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.quadalor.com.common.widget.CenterTitleToolbar;
import app.quadalor.com.common.widget.ProgressFrameLayout;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.WebViewModel;
import com.quadalor.app.widget.webview.CustomWebView;
import com.quadalor.app.widget.webview.WebChromeClient;
import com.quadalor.app.widget.webview.WebViewClient;

public class WebStartActivityBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final ProgressFrameLayout progressFrameLayout;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    public final CustomWebView webView;
    private long mDirtyFlags = -1L;

    /**
     * Four observables need four registration slots. The array gives the root at index 0, the
     * toolbar at 1, the progress layout at 2 and the web view at 3, and each lookup tag is
     * cleared.
     */
    public WebStartActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.progressFrameLayout = (ProgressFrameLayout) bindings[2];
        this.progressFrameLayout.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.webView = (CustomWebView) bindings[3];
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies above the observable bits and the view model bit, yet it matches every
                // mask below (0x31, 0x32, 0x30 and 0x3c), so the next pass sets every view.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for any id other than viewModel, so the caller knows the variable was not
     * taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id of viewModel
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WebViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The view model bit here is 0x10, because the four observable bits occupy 0x1 to 0x8.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public WebViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids follow the updateRegistration calls in executeBindings: 0 is loading, 1 is
        // title, 2 is view state, 3 is error message.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewState((ObservableInt) object, fieldId);
            case 3 :
                return onChangeErrorMsg((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(ObservableField<Boolean> IsLoading, int fieldId) {
        // Only fieldId 0 marks the bit; any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewState(ObservableInt ViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorMsg(ObservableField<String> ErrorMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelIsLoadingGet = null;
        boolean viewModelIsLoadingGetJavaLangBooleanFalse = false;
        String viewModelTitleGet = null;
        WebChromeClient viewModelWebChromeClient = null;
        WebViewClient viewModelWebViewClient = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<Boolean> viewModelIsLoading = null;
        int viewModelViewStateGet = 0;
        final WebViewModel viewModel = this.viewModel;
        String viewModelErrorMsgGet = null;
        View.OnClickListener viewModelRetryListener = null;
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 combines the loading bit with the view model and invalidate bits. A change to
            // loading alone sets 0x1, so of the view updates below only reLoadUrl runs.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.loading;
                }
                updateRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
                // A null loading field or a null value unboxes to false.
                viewModelIsLoadingGetJavaLangBooleanFalse = android.databinding.DynamicUtil.safeUnbox(viewModelIsLoadingGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // The clients come from plain getters, not observables, so they are read only for a
            // new view model or a full invalidate. Replacing them on the same view model is not
            // picked up until one of those happens.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelWebChromeClient = viewModel.getWebChromeClient();
                viewModelWebViewClient = viewModel.getWebViewClient();
            }
            // 0x3c covers view state (0x4) and error (0x8) plus the two whole-model bits. Both
            // values are re-read and re-registered together, because showContent takes them in one
            // call.
            if ((dirtyFlags & 0x3cL) != 0) {
                ObservableInt viewModelViewState = null;
                ObservableField<String> viewModelErrorMsg = null;
                if (viewModel != null) {
                    viewModelViewState = viewModel.getViewState();
                    viewModelErrorMsg = viewModel.getErrorMsg();
                    viewModelRetryListener = viewModel.retryListener;
                }
                updateRegistration(2, viewModelViewState);
                updateRegistration(3, viewModelErrorMsg);
                if (viewModelViewState != null) {
                    viewModelViewStateGet = viewModelViewState.get();
                }
                if (viewModelErrorMsg != null) {
                    viewModelErrorMsgGet = viewModelErrorMsg.get();
                }
            }
        }
        if ((dirtyFlags & 0x3cL) != 0) {
                    // Without a view model, this receives state 0, a null retry listener and null
                    // error text.
                    ProgressFrameLayout.showContent(this.progressFrameLayout, viewModelViewStateGet, viewModelRetryListener, null, viewModelErrorMsgGet, null, 0, 0);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A title change sets 0x2, which matches 0x32 but not 0x3c, 0x31 or 0x30, so only the
            // toolbar text is touched.
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Receives false when there is no view model or when the loading value is null.
            com.quadalor.app.widget.webview.CustomWebView.reLoadUrl(this.webView, viewModelIsLoadingGetJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The three web view setters run together. webLoadListener receives the view model
            // itself, which is null after setViewModel(null).
            com.quadalor.app.widget.webview.CustomWebView.webChromeClient(this.webView, viewModelWebChromeClient);
            com.quadalor.app.widget.webview.CustomWebView.webLoadListener(this.webView, viewModel);
            com.quadalor.app.widget.webview.CustomWebView.webViewClient(this.webView, viewModelWebViewClient);
        }
    }
    @NonNull
    public static WebStartActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WebStartActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a parent goes through DataBindingUtil, while the parentless overloads
        // inflate directly and pass the root to bind.
        return DataBindingUtil.inflate(inflater, R.layout.web_start_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WebStartActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WebStartActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.web_start_activity, null, false), bindingComponent);
    }
    @NonNull
    public static WebStartActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WebStartActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag is rejected with a RuntimeException before a binding is
        // constructed.
        if (!"layout/web_start_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebStartActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.IsLoading
        flag 1 (0x2L): viewModel.Title
        flag 2 (0x4L): viewModel.ViewState
        flag 3 (0x8L): viewModel.ErrorMsg
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    @Nullable
    private WebViewModel viewModel;
}

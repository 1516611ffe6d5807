/*
 * Binds the project_detail layout to a ProjectDetailViewModel. The view model's observable
 * description string goes to two static helpers on ProjectDetailViewModel, one with the WebView
 * and one with the ScrollView. A click on the RelativeLayout row is forwarded to the view model's
 * onTopClick. Three dirty bits drive executeBindings: 0x1 when the observed description changes,
 * 0x2 when setViewModel replaces the view model, and 0x4 for invalidateAll. Only the 0x4 bit also
 * styles the two TextViews and attaches the click listener.
 */
package com.quadalor.app.binding;

import android.view.View;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.licai.ProjectDetailViewModel;

/**
 * 项目详情
 */
public class ProjectDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The two ImageViews are found by id in slots 5 and 6. Slots 0 to 4 hold the views found by
     * binding tags, so mapBindings needs 7 slots.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.iv, 5);
        viewIdMap.put(R.id.iv1, 6);
    }
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener clickListener;
    // views
    @android.support.annotation.NonNull
    private final android.widget.ScrollView scrollView;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout clickableRow;
    @android.support.annotation.NonNull
    public final android.widget.ImageView firstImage;
    @android.support.annotation.NonNull
    public final android.widget.ImageView secondImage;
    @android.support.annotation.NonNull
    public final android.webkit.WebView webView;
    @android.support.annotation.NonNull
    private final TextView titleText;
    @android.support.annotation.NonNull
    private final TextView footerText;
    // variables
    @android.support.annotation.Nullable
    private ProjectDetailViewModel viewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ProjectDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 reserves one observed field, local id 0, which executeBindings uses for
        // viewModel.description.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIdMap);
        this.firstImage = (android.widget.ImageView) bindings[5];
        this.secondImage = (android.widget.ImageView) bindings[6];
        this.webView = (android.webkit.WebView) bindings[2];
        this.webView.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (TextView) bindings[1]
                ;
        this.titleText.setTag(null);
        this.clickableRow = (android.widget.RelativeLayout) bindings[3];
        this.clickableRow.setTag(null);
        this.footerText = (TextView) bindings[4]
                ;
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, but mask 0x7 in executeBindings includes that bit, so a full
                // refresh also reruns the description binding along with the one-time setup.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the BR id of the layout variable
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((ProjectDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable ProjectDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read viewModel.description and move the field
            // observer to the new view model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public ProjectDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered field, the description ObservableField; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(android.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        // fieldId 0 means the whole observable changed, as after set(). Only then is bit 0x1
        // marked, and returning true makes the library schedule a rebind.
        switch (fieldId) {
            // 0: the whole observable changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so a setViewModel from another thread cannot swap the object during the
        // pass.
        com.quadalor.app.viewmodel.licai.ProjectDetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelText = null;

        // Any of the three bits re-reads the description. For example, flags 0x2 after
        // setViewModel pass here (0x2 & 0x7 = 0x2) but fail the 0x4 test below, so styles and the
        // listener are not set again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.description
                    viewModelText = viewModel.description;
                }
                // Registers a listener on the current field under local id 0, replacing the one
                // from the previous pass. With a null view model it passes null, which removes the
                // listener so the old field no longer triggers passes.
                updateRegistration(0, viewModelText);


                // A null view model or a null field leaves the string null, and null is then what
                // both helpers receive.
                if (viewModelText != null) {
                    // read viewModel.description.get()
                    viewModelTextGet = viewModelText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both helpers get the same value in this order on every pass that reaches here, even
            // when the text has not changed.
            com.quadalor.app.viewmodel.licai.ProjectDetailViewModel.loadHtmlData(this.webView, viewModelTextGet);
            com.quadalor.app.viewmodel.licai.ProjectDetailViewModel.bindTouchMode(this.scrollView, viewModelTextGet);
        }
        // Only the invalidateAll bit reaches this block. Styling and the click listener are
        // therefore set on the first pass and after later invalidateAll calls, never on a view
        // model or description change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.quadalor.app.util.ViewHelper.applyStyle(this.titleText, 1);
            this.clickableRow.setOnClickListener(this.clickListener);
            com.quadalor.app.util.ViewHelper.applyStyle(this.footerText, 1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackOtherEvent1, android.view.View callbackArg_0) {

        // Reads the field at click time, so a view model set after the listener was attached still
        // gets the clicks. The callback id is not checked because this binding creates only one
        // listener.
        com.quadalor.app.viewmodel.licai.ProjectDetailViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the click is dropped without any call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTopClick(callbackArg_0, 0);
        }
    }
    @android.support.annotation.NonNull
    public static ProjectDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ProjectDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ProjectDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quadalor.app.R.layout.project_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ProjectDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ProjectDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quadalor.app.R.layout.project_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ProjectDetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ProjectDetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of project_detail carries this tag; another layout's view, or one already
        // bound, throws.
        if (!"layout/project_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProjectDetailBinding(bindingComponent, view);
    }

}

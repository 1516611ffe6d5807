/*
 * Binds the start-screen layout, made of a FrameLayout root, an ImageView and a TextView, to a
 * SplashViewModel. executeBindings registers the model's imageUrl field as local field 0 and its
 * skipText field as local field 1. Changes to these come back through onFieldChange as bits 0x1
 * and 0x2, and replacing the model sets 0x4. The image is loaded through
 * SplashViewModel.bindAppStartImage and given the model's animation listener. The TextView shows
 * skipText, is hidden when that text is null, and forwards clicks to onSkipClick through a reused
 * OnClickListenerImpl. Each group of views is refreshed only when a dirty bit it depends on is
 * set.
 */
package com.quadalor.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.SplashViewModel;

public class AppStartFragmentBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means the imageUrl value changed, 0x2 the skipText value changed, 0x4 view model
     * replaced and 0x8 full invalidation. Bits 0x10 and 0x20 appear only on executeBindings' local
     * copy.
     */
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;
    @android.support.annotation.Nullable
    private SplashViewModel viewModel;
    @android.support.annotation.NonNull
    private final android.widget.TextView textView;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageView;
    /**
     * Created lazily on the first bind with a non-null model and reused afterwards, with the
     * current model swapped in each time.
     */
    private AppStartFragmentBinding.OnClickListenerImpl mOnClickListener;

    public AppStartFragmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 2);
        // Three views: index 0 is the root FrameLayout, 1 the ImageView and 2 the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 10 holds the view model
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable SplashViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public SplashViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the updateRegistration calls, so local field 0 is viewModel.imageUrl and
        // field 1 is viewModel.skipText, whatever the handler names say.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only the whole-object change (fieldId 0) counts; the handler then marks 0x1 and returns
        // true so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(android.databinding.ObservableField<java.lang.String> Message, int fieldId) {
        // Marks bit 0x2, which drives the TextView text and visibility.
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so observable changes during this
            // pass set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        com.quadalor.app.viewmodel.SplashViewModel.ViewAnimationListener viewModelAnimationListener = null;
        java.lang.String viewModelImageUrlGet = null;
        int viewModelMessageVisibility = 0;
        com.quadalor.app.binding.AppStartFragmentBinding.OnClickListenerImpl viewModelOnSkipClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        java.lang.String viewModelMessageGet = null;
        com.quadalor.app.viewmodel.SplashViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelMessageGetNotNull = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd is 0x1|0x4|0x8, so the image is reloaded on an imageUrl change, a new
                // model or a full refresh, but not on a skipText-only change. For example, flags
                // 0x2 give 0x2 & 0xd = 0, so the image is skipped while the text still updates.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.imageUrl
                            viewModelImageUrl = viewModel.imageUrl;
                        }
                        updateRegistration(0, viewModelImageUrl);


                        if (viewModelImageUrl != null) {
                            // read viewModel.imageUrl.get()
                            viewModelImageUrlGet = viewModelImageUrl.get();
                        }
                }
                // Mask 0xe is 0x2|0x4|0x8, the triggers for the skip text and its visibility.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.skipText
                            viewModelMessage = viewModel.skipText;
                        }
                        updateRegistration(1, viewModelMessage);


                        if (viewModelMessage != null) {
                            // read viewModel.skipText.get()
                            viewModelMessageGet = viewModelMessage.get();
                        }


                        // read viewModel.skipText.get() != null
                        viewModelMessageGetNotNull = (viewModelMessageGet) != (null);
                    // Records which branch was taken (0x20 not null, 0x10 null) on the local copy
                    // only.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(android.databinding.DynamicUtil.safeUnbox(viewModelMessageGetNotNull)) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.skipText.get() != null ? View.VISIBLE : View.GONE
                        viewModelMessageVisibility = android.databinding.DynamicUtil.safeUnbox(viewModelMessageGetNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // Mask 0xc covers only a model change or a full refresh, because the listener and
                // animation listener are plain fields that are not observed.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read (b) -> viewModel.onSkipClick(b)
                        viewModelOnSkipClickAndroidViewViewOnClickListener = (mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener;
                        // Inside this null check setViewModel always returns the cached instance.
                        // When the model is null, the listener variable stays null and the
                        // TextView's click listener is cleared below.
                        viewModelOnSkipClickAndroidViewViewOnClickListener = viewModelOnSkipClickAndroidViewViewOnClickListener.setViewModel(viewModel);
                        // read viewModel.animationListener
                        viewModelAnimationListener = viewModel.animationListener;
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
                // read com.quadalor.app.viewmodel.SplashViewModel.bindAppStartImage(imageView, viewModel.imageUrl.get())
                SplashViewModel.bindAppStartImage(imageView, viewModelImageUrlGet);
        }
        // With a null model, bindAnimationListener receives null and the TextView loses its click
        // listener.
        if ((dirtyFlags & 0xcL) != 0) {
                // read com.quadalor.app.viewmodel.SplashViewModel.bindAnimationListener(imageView, viewModel.animationListener)
                SplashViewModel.bindAnimationListener(this.imageView, viewModelAnimationListener);
                // read (b) -> viewModel.onSkipClick(b)
                this.textView.setOnClickListener(viewModelOnSkipClickAndroidViewViewOnClickListener);
        }
        // Example: if skipText holds "Skip", the text is set and the view is VISIBLE; if it holds
        // null, the text is null and the view is GONE.
        if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.skipText.get()
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelMessageGet);
                // read viewModel.skipText.get() != null ? View.VISIBLE : View.GONE
                this.textView.setVisibility(viewModelMessageVisibility);
        }
    }
    @android.support.annotation.NonNull
    public static AppStartFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static AppStartFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AppStartFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.app_start_fragment, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static AppStartFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static AppStartFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.app_start_fragment, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static AppStartFragmentBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static AppStartFragmentBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag layout/app_start_fragment_0; otherwise a
        // RuntimeException is thrown.
        if (!"layout/app_start_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppStartFragmentBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to the model it currently holds. setViewModel returns null for a null model,
     * so a caller that installs its return value never attaches a listener without a model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SplashViewModel viewModel;
        public OnClickListenerImpl setViewModel(SplashViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // viewModel is dereferenced without a check. executeBindings only installs this
            // listener after setting a non-null model.
            viewModel.onSkipClick(arg0);
        }
    }
}

/*
 * Drives the appstart_guide_item layout, whose FrameLayout root holds an image view and a text
 * view. Three setters store an image resource id, a visibility Boolean and a GuideViewModel. Each
 * setter marks its own bit in mDirtyFlags and requests a rebind. executeBindings then updates only
 * the views whose bit, or the full-refresh bit 0x8, is set. The image goes to
 * GuideViewModel.loadGuideImage, the Boolean chooses VISIBLE or GONE for the text view, and the
 * view model becomes the text view's click target through a reusable ViewModelClickListener.
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.GuideViewModel;

public class AppStartGuideItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView textView;
    
    // variables
    @Nullable
    private Integer imageRes;
    @Nullable
    private Boolean visible;
    @Nullable
    private GuideViewModel viewModel;
    
    // listeners
    private ViewModelClickListener clickListener;

    public AppStartGuideItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for three slots: bindings[0] is the root FrameLayout, [1] the image
        // view and [2] the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppStartGuideItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // The first full refresh is requested only after all three views are assigned, because
        // that pass writes to each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit, and every mask in executeBindings includes it, so one
            // pass rewrites the image, the click target and the visibility.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The imgRes, extra and viewModel ids map to setImageRes, setVisible and setViewModel. An
        // unknown id returns false, and a value of the wrong type throws ClassCastException from
        // the cast.
        if (com.quadalor.app.BR.imgRes == variableId) {
            setImageRes((Integer) variable);
        }
        else if (com.quadalor.app.BR.extra == variableId) {
            setVisible((Boolean) variable);
        }
        else if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((GuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageRes(@Nullable Integer ImageRes) {
        this.imageRes = ImageRes;
        synchronized(this) {
            // Bit 0x1 selects only the image step, which reads the field when the pass runs, so
            // the last id set before the pass wins.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public Integer getImageRes() {
        return this.imageRes;
    }
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            // Bit 0x2 is tested through mask 0xa, so this change rewrites only the text view's
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public Boolean getVisible() {
        return this.visible;
    }
    public void setViewModel(@Nullable GuideViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is tested through mask 0xc, which only rebuilds the text view's click
            // listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public GuideViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int imageResGetId = 0;
        int visibleViewVISIBLEViewGONE = 0;
        java.lang.Integer imageRes = this.imageRes;
        java.lang.Boolean visible = this.visible;
        com.quadalor.app.viewmodel.GuideViewModel viewModel = this.viewModel;

        // Mask 0x9 is the image bit plus the full-refresh bit. After setImageRes alone, 0x1 & 0x9
        // is non-zero and the image loads; after setViewModel alone, 0x4 & 0x9 = 0 and the image
        // step is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
                // unbox imageRes (null reads as 0)
                imageResGetId = android.databinding.DynamicUtil.safeUnbox(imageRes);
        }
        // Example: setVisible(null) leaves the flags at 0x2, visibleUnboxed is false, and the text
        // view ends up GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                // unbox visible (null reads as false)
                boolean visibleUnboxed = android.databinding.DynamicUtil.safeUnbox(visible);
            if((dirtyFlags & 0xaL) != 0) {
                if(visibleUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read visible ? View.VISIBLE : View.GONE
                visibleViewVISIBLEViewGONE = ((visibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        ViewModelClickListener viewModelOnSkipClickAndroidViewViewAndroidViewViewOnClickListenerNull = null;
        // With a null view model the local listener stays null, so the text view's click handler
        // is cleared. Otherwise the one cached clickListener is repointed at the new view model.
        if ((dirtyFlags & 0xcL) != 0) {
                if(viewModel != null) {
                    // read viewModel::onSkipClick
                    if(clickListener == null) {
                        clickListener = new ViewModelClickListener();
                    }
                    viewModelOnSkipClickAndroidViewViewAndroidViewViewOnClickListenerNull = clickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // imageResGetId is 0 when the resource Integer was null, and that 0 is still passed to
            // loadGuideImage.
            com.quadalor.app.viewmodel.GuideViewModel.loadGuideImage(this.imageView, imageResGetId);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.textView.setOnClickListener(viewModelOnSkipClickAndroidViewViewAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.textView.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private GuideViewModel value;
        /**
         * Repoints the shared listener and returns it. For a null value it returns null, so the
         * caller installs no listener.
         */
        public ViewModelClickListener setValue(GuideViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSkipClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static AppStartGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(inflater, viewGroup, attachToViewGroup, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppStartGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AppStartGuideItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.appstart_guide_item, viewGroup, attachToViewGroup, bindingComponent);
    }
    @NonNull
    public static AppStartGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppStartGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.appstart_guide_item, null, false), bindingComponent);
    }
    @NonNull
    public static AppStartGuideItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppStartGuideItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag, null included,
        // raises a RuntimeException that names the tag.
        if (!"layout/appstart_guide_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppStartGuideItemBinding(bindingComponent, view);
    }
}

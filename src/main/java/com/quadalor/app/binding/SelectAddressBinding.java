/*
 * Binds an address-list screen to an AddressListViewModel. It drives the toolbar's title and
 * right-hand text, a ProgressFrameLayout fed the view state, empty message and two listeners, and
 * an included refresh-layout binding. The observable fields title, emptyText, manageText and
 * viewState are registered in slots 0 to 3, and each change sets its own bit in dirtyFlags;
 * setViewModel and invalidateAll set the swap and full bits. executeBindings takes the bits,
 * re-reads only what they cover, updates the matching views, and then runs the included binding's
 * pending work. rightButton clicks go through ClickListener to openAddAddress, and the toolbar's
 * right click goes to the model's manageClickListener.
 */
package com.quadalor.app.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quadalor.com.common.databinding.SrrlRecyclerviewRefreshLayoutBinding;
import app.quadalor.com.common.widget.CenterTitleToolbar;
import app.quadalor.com.common.widget.ProgressFrameLayout;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.address2.AddressListViewModel;

public class SelectAddressBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ProgressFrameLayout contentLayout;
    /**
     * This is a child binding, not a view. Because it keeps its own flags, invalidateAll,
     * hasPendingBindings and executeBindings each forward to it.
     */
    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding refreshLayout;
    @NonNull
    private final TextView rightButton;
    @Nullable
    private AddressListViewModel viewModel;
    /**
     * Created lazily on the first rebind with a non-null model, then reused, with setValue
     * pointing it at the current model.
     */
    private ClickListener viewModelListener;
    // views
    public final CenterTitleToolbar toolbar;
    /**
     * Bits: 0x1 title, 0x2 emptyText, 0x4 manageText, 0x8 viewState, 0x10 model replaced, 0x20
     * refresh everything. The field starts at -1 until the constructor's invalidateAll sets it to
     * 0x20.
     */
    private long dirtyFlags = -1;

    static {
        // Sized for the 5 binding slots. Under parent index 2, which is contentLayout, the layout
        // srrl_recyclerview_refresh_layout is included and its binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2
                , new String[]{"srrl_recyclerview_refresh_layout"}
                , new int[]{4}
                , new int[]{R.layout.srrl_recyclerview_refresh_layout});
        sViewsWithIds = null;
    }

    public SelectAddressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable-field slots. They are ids 0 to 3, which match the
        // cases in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ProgressFrameLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.refreshLayout = (SrrlRecyclerviewRefreshLayoutBinding) bindings[4];
        setContainedBinding(this.refreshLayout);
        this.rightButton = (TextView) bindings[3];
        this.rightButton.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // The child is invalidated too, since its flags are separate from this binding's.
        refreshLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (refreshLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((AddressListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AddressListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is part of every read mask in executeBindings, so the next pass re-reads all
            // four fields and both listeners from the new model.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public AddressListViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 title, 1 emptyText, 2 manageText, 3
        // viewState. Returning true schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelMessage((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelRightText((android.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelViewState((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, meaning the whole field changed, marks the title dirty. The other three
        // handlers follow the same rule for their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessage(android.databinding.ObservableField<String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRightText(android.databinding.ObservableField<String> ViewModelRightText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewState(android.databinding.ObservableInt ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a change that arrives mid-pass is kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelAddClickListener = null;
        android.view.View.OnClickListener viewModelReloadListener = null;
        java.lang.String viewModelMessageGet = null;
        android.databinding.ObservableField<String> viewModelMessage = null;
        java.lang.String viewModelRightTextGet = null;
        android.databinding.ObservableField<String> viewModelRightText = null;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<String> viewModelTitle = null;
        android.view.View.OnClickListener viewModelRightClick = null;
        int viewModelViewStateGet = 0;
        android.databinding.ObservableInt viewModelViewState = null;
        android.view.View.OnClickListener viewModelListenerValue = null;
        com.quadalor.app.viewmodel.address2.AddressListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x3a covers message (0x2), viewState (0x8), the swap and invalidate. The two
            // listeners are plain fields, so they are re-read only here, with no change tracking.
            if ((dirtyFlags & 0x3aL) != 0) {
                // With a null model, all four values stay null. showContent then gets state 0, a
                // null message and no listeners.
                if (viewModel != null) {
                    // read viewModel.addClickListener
                    viewModelAddClickListener = viewModel.addClickListener;
                    // read viewModel.emptyText
                    viewModelMessage = viewModel.emptyText;
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                    viewModelReloadListener = viewModel.reloadListener;
                }
                // Registering slots 1 and 3 on every such pass, even with null, moves listening
                // off a previous model's fields.
                updateRegistration(1, viewModelMessage);
                updateRegistration(3, viewModelViewState);

                if (viewModelMessage != null) {
                    // read viewModel.emptyText.get()
                    viewModelMessageGet = viewModelMessage.get();
                }
                if (viewModelViewState != null) {
                    // read viewModel.viewState.get()
                    viewModelViewStateGet = viewModelViewState.get();
                }
            }
            // 0x31 covers a title change, a model swap or a full refresh.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0x34 covers a manageText change, a model swap or a full refresh. The text is shown
            // on the toolbar's right side.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.manageText
                    viewModelRightText = viewModel.manageText;
                }
                updateRegistration(2, viewModelRightText);

                if (viewModelRightText != null) {
                    // read viewModel.manageText.get()
                    viewModelRightTextGet = viewModelRightText.get();
                }
            }
            // 0x30 means the toolbar right-click and the button listener depend only on the model
            // object, so they refresh only on a swap or a full refresh.
            if ((dirtyFlags & 0x30L) != 0) {


                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.manageClickListener
                    viewModelRightClick = viewModel.manageClickListener;

                    if (viewModelListener == null) {
                        viewModelListener = new ClickListener();
                    }
                    viewModelListenerValue = viewModelListener.setValue(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            // Uses the same 0x3a mask as the reads above. A viewState or message change also
            // passes the latest reload and add listeners again.
            app.quadalor.com.common.widget.ProgressFrameLayout.showContent(this.contentLayout, viewModelViewStateGet, viewModelReloadListener, viewModelAddClickListener, (java.lang.String) null, viewModelMessageGet, 0, 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The included binding gets the same model, which may be null.
            this.refreshLayout.setViewModel(viewModel);
            // With no model, viewModelListenerValue is null and the button's click listener is
            // removed.
            this.rightButton.setOnClickListener(viewModelListenerValue);
            app.quadalor.com.common.widget.CenterTitleToolbar.setRightClick(this.toolbar, viewModelRightClick);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            app.quadalor.com.common.widget.CenterTitleToolbar.setRightTextView(this.toolbar, viewModelRightTextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // These colors do not depend on the model, so they are set only on a full refresh.
            app.quadalor.com.common.widget.CenterTitleToolbar.setRightTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_7e7e7e));
            app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
        // Runs the included binding's pending updates after this binding's own, so it sees the
        // model that was just handed to it.
        executeBindingsOn(refreshLayout);
    }

    @NonNull
    public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SelectAddressBinding>inflate(inflater, R.layout.activity_select_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_select_address, null, false), bindingComponent);
    }

    @NonNull
    public static SelectAddressBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectAddressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException is thrown before any
        // cast.
        if (!"layout/activity_select_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectAddressBinding(bindingComponent, view);
    }
    /**
     * Sends rightButton clicks to the model's openAddAddress with the clicked view.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private com.quadalor.app.viewmodel.address2.AddressListViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAddAddress(arg0);
        }
        public ClickListener setValue(com.quadalor.app.viewmodel.address2.AddressListViewModel value) {
            this.value = value;
            // Returning null for a null model means no click listener is installed on rightButton.
            return value == null ? null : this;
        }
    }
}

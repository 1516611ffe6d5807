/*
 * Binds the real-name form to a RealNameViewModel, with a toolbar title, a name field, an ID card
 * field and a submit button. The two text fields are two-way: the view model's realName and idCard
 * ObservableFields are written into the EditTexts, and the nameWatcher and idCardWatcher listeners
 * copy edited text back into them. A field change sets its own bit in mDirtyFlags through
 * onFieldChange, a new view model or invalidateAll set wider bits, and executeBindings applies
 * only what those bits select. The submit button's click is routed through the reusable
 * ClickListener to the view model's verify method.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.quadalor.com.common.widget.CenterTitleToolbar;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.bankcard.RealNameViewModel;

public class RealNameBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    public final EditText idCardEdit;
    @NonNull
    public final EditText nameEdit;
    // two-way binding: writes the edited name back into viewModel.realName
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text at the moment of the edit; if the view model or its realName
            // field is null the edit is simply not stored.
            java.lang.String nameEditText = TextViewBindingAdapter.getTextString(RealNameBinding.this.nameEdit);
            // localize variables for thread safety
            RealNameViewModel viewModel = RealNameBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelRealName = viewModel.realName;
                if (viewModelRealName != null) {
                    // Setting the field notifies slot 1, which sets bit 0x2 and schedules a bind
                    // that writes the same value back into nameEdit.
                    viewModelRealName.set(nameEditText);
                }
            }
        }
    };
    // two-way binding: writes the edited id card number back into viewModel.idCard
    private InverseBindingListener idCardWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as the name watcher, targeting idCard through slot 2 and bit 0x4.
            java.lang.String idCardEditText = TextViewBindingAdapter.getTextString(RealNameBinding.this.idCardEdit);
            // localize variables for thread safety
            RealNameViewModel viewModel = RealNameBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelIdCard = viewModel.idCard;
                if (viewModelIdCard != null) {
                    viewModelIdCard.set(idCardEditText);
                }
            }
        }
    };
    /**
     * Created on first use in executeBindings and then reused for each later view model.
     */
    private ClickListener clickListener;
    // bit flags marking which bindings need to be re-evaluated
    private long mDirtyFlags = -1L;
    @Nullable
    private RealNameViewModel viewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RealNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots (title, realName, idCard) and five views collected from the
        // layout.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        submitButton = (Button) bindings[4];
        submitButton.setTag(null);
        nameEdit = (EditText) bindings[3];
        nameEdit.setTag(null);
        idCardEdit = (EditText) bindings[2];
        idCardEdit.setTag(null);
        toolbar = (CenterTitleToolbar) bindings[1];
        toolbar.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Bit layout: 0x1 title, 0x2 realName, 0x4 idCard, 0x8 the view model, 0x10 a full rebind;
     * every mask in executeBindings includes 0x10, so assigning 16 refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 16;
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
        // Only the viewModel id is accepted; any other id returns false.
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((RealNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every mask except 0x10, so all values and the click listener are refreshed for
     * the new model, but the text watchers and title colour are not set again.
     */
    public void setViewModel(@Nullable RealNameViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags | 8);
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public RealNameViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Slot numbers follow the updateRegistration calls: 0 title, 1 realName, 2 idCard.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIdCard((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> viewModelTitle, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<java.lang.String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdCard(ObservableField<java.lang.String> viewModelIdCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        java.lang.String viewModelNameGet = null;
        ClickListener viewModelOnClickListener = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelIdCardGet = null;
        ObservableField<java.lang.String> viewModelName = null;
        ObservableField<java.lang.String> viewModelIdCard = null;
        RealNameViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Example: only the title changed, so flags are 0x1; 0x1 & 0x19 is non-zero, while
                // 0x1 & 0x1a and 0x1 & 0x1c are 0, so the text fields are not rewritten.
                if ((dirtyFlags & 0x19L) != 0) {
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
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.realName
                        viewModelName = viewModel.realName;
                    }
                    // Registering the realName field here is what lets nameWatcher's own writes
                    // come back through onFieldChange.
                    updateRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.realName.get()
                        viewModelNameGet = viewModelName.get();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.idCard
                        viewModelIdCard = viewModel.idCard;
                    }
                    updateRegistration(2, viewModelIdCard);


                    if (viewModelIdCard != null) {
                        // read viewModel.idCard.get()
                        viewModelIdCardGet = viewModelIdCard.get();
                    }
                }


                // The click listener depends only on which view model is set, so it is rebuilt
                // only for bit 0x8 or a full rebind; with no view model it stays null and the
                // button loses its listener.
                if ((dirtyFlags & 0x18L) != 0) {


                        if (viewModel != null) {

                            if (clickListener == null) {
                                clickListener = new ClickListener();
                            }
                            // setValue returns the same reused instance, now pointing at the
                            // current view model, or null when that model is null.
                            viewModelOnClickListener = clickListener.setValue(viewModel);
                        }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.submitButton.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelNameGet);
        }
        // The watchers read RealNameBinding.this.viewModel when text changes instead of holding a
        // model, so they are attached once on a full rebind and keep working after setViewModel.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.idCardEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, idCardWatcher);
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Writes the view model's idCard value into the ID card field when that field or the
            // view model changes.
            TextViewBindingAdapter.setText(this.idCardEdit, viewModelIdCardGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Title changes, a new view model or a full rebind replace the toolbar text, with null
            // when there is no view model.
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
    }


    @NonNull
    public static RealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RealNameBinding)DataBindingUtil.inflate(inflater, R.layout.activity_real_name, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RealNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_real_name, null, false), bindingComponent);
    }
    @NonNull
    public static RealNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RealNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view does not come from the
        // real-name layout.
        if (!"layout/activity_real_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RealNameBinding(bindingComponent, view);
    }
    /**
     * Holds one view model at a time; because setValue hands back null for a null value, the
     * button only gets this listener while a model is present.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private RealNameViewModel value;
        public ClickListener setValue(RealNameViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the stored view model's verify method.
            this.value.verify(arg0);
        }
    }

}

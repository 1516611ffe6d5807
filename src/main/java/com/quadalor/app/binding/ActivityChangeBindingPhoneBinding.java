/*
 * Keeps the phone-change screen's views and a ChangeBindingPhoneViewModel in sync in both
 * directions. The view model's observable fields title, sendCodeText, phoneCode, phone and
 * submitEnabled are registered under local ids 0 to 4. A change to one of them sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then rereads only the fields whose bits, or
 * the view-model or full-refresh bits, are set, and pushes them into the toolbar, the two edit
 * fields, mboundView4 and the submit view. User edits flow back through two inverse listeners that
 * write phone and phoneCode, and through a shared text watcher that asks the view model to update
 * submitEnabled, while clicks on mboundView4 and the submit view reach handleClick with ids 1 and
 * 2.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quadalor.com.common.widget.CenterTitleToolbar;
import app.quadalor.com.common.widget.ClearableEditText;

import com.quadalor.app.R;
import com.quadalor.app.util.ViewHelper;
import com.quadalor.app.viewmodel.account.ChangeBindingPhoneViewModel;

/**
 * Implements the click-callback Listener so the two OnClickListener objects built in the
 * constructor can route clicks back into _internalCallbackOnClick by source id.
 */
public class ActivityChangeBindingPhoneBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  
    /**
     * There are no included layouts and no id-only views, so mapBindings collects just the tagged
     * views with indices 0 to 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The toolbar is the only view exposed publicly; the other views are reached only through this
     * binding.
     */
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ClearableEditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView topSubmitClickView;
    /**
     * Null until setViewModel runs; the reads below check for null, so an unset view model leaves
     * null texts, a disabled submit view and no text watcher.
     */
    @Nullable
    private ChangeBindingPhoneViewModel viewModel;
    /**
     * Both listeners are built once in the constructor; mCallback1 goes on mboundView4 and
     * mCallback2 on topSubmitClickView during the full-refresh pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // pushes edits of mboundView2 back into viewModel.phone
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the field's current text in viewModel.phone; that set fires the field's
            // change, which marks bit 0x8 and schedules a rebind that writes the same text back to
            // the view.
            String mboundView2androidTextString = TextViewBindingAdapter.getTextString(mboundView2);
            // Reads the binding's current view model on each edit, so a view model swapped in
            // later receives the edits; with no view model or no phone field, the edit is dropped.
            ChangeBindingPhoneViewModel viewModel = ActivityChangeBindingPhoneBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    viewModelPhone.set(mboundView2androidTextString);
                }
            }
        }
    };
    // pushes edits of mboundView3 back into viewModel.phoneCode
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back as for the phone field, but into phoneCode; it marks bit 0x4 through
            // onChangeViewModelCode.
            String mboundView3androidTextString = TextViewBindingAdapter.getTextString(mboundView3);
            ChangeBindingPhoneViewModel viewModel = ActivityChangeBindingPhoneBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCode = viewModel.phoneCode;
                if (viewModelCode != null) {
                    viewModelCode.set(mboundView3androidTextString);
                }
            }
        }
    };
    /**
     * Cached watcher reused across rebinds; executeBindings only repoints it at the current view
     * model instead of allocating a new one.
     */
    private ActivityChangeBindingPhoneBinding.ViewModelTextWatcher viewModelHolder;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityChangeBindingPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, matching local field ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // Collects the 6 tagged views into an array indexed by binding index; index 1 is the
        // toolbar and index 5 the submit view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Clearing the tag removes the binding-index marker that mapBindings read, once the view
        // has been captured in its field.
        this.mboundView0.setTag(null);
        this.mboundView2 = ((ClearableEditText) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((EditText) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.topSubmitClickView = ((TextView) bindings[5]);
        this.topSubmitClickView.setTag(null);
        this.toolbar = ((CenterTitleToolbar) bindings[1]);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up again for that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; until it runs, no texts, listeners or watchers are on the
        // views.
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        // Resets to the full-refresh bit 0x40 alone. Every mask tested in executeBindings includes
        // 0x40, so the next pass rewrites every view and re-registers every field.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, including a view-model change that has not been
        // applied yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel, so the caller knows this layout
        // does not use it.
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((ChangeBindingPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChangeBindingPhoneViewModel viewModel) {
        // Bit 0x20 is in every field mask and the watcher mask, so a new view model rereads all
        // five fields, re-registers their listeners and reattaches the text watchers, without
        // redoing the one-time 0x40 setup.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public ChangeBindingPhoneViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable fires; localFieldId is the slot given to
        // updateRegistration, and a true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSendCodeText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; any other id is
        // ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendCodeText(ObservableField<String> ViewModelSendCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        // Bit 0x10 drives both the enabled state and the text color of the submit view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.title
        ObservableField<String> viewModelTitle = null;
        // viewModel.phoneCode.get()
        String viewModelCodeGet = null;
        // viewModel.title.get()
        String viewModelTitleGet = null;
        // viewModel.sendCodeText.get()
        String viewModelSendCodeTextGet = null;
        // viewModel
        ChangeBindingPhoneViewModel viewModel = this.viewModel;
        ActivityChangeBindingPhoneBinding.ViewModelTextWatcher viewModelTextWatcher;
        // viewModel.phone.get()
        String viewModelPhoneGet;
        int topSubmitClickViewTextColor;
        boolean viewModelEnabledBoolean;

        // 0x7f covers the five field bits, the view-model bit and the full-refresh bit, and each
        // inner mask is one field's bit plus 0x20 and 0x40. Example: a title change alone leaves
        // 0x01, which passes 0x61 but fails 0x62, 0x64, 0x68 and 0x70, so only the toolbar title
        // is reread and set.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                    // Re-registers slot 0 on the current title field, which drops the listener on
                    // a previous view model's field; passing null just unregisters it.
                    updateRegistration(0, viewModelTitle);
        
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    ObservableField<String> viewModelSendCodeText;
                        if (viewModel != null) {
                            // read viewModel.sendCodeText
                            viewModelSendCodeText = viewModel.sendCodeText;
                        } else {
                            viewModelSendCodeText = null;
                        }
                    updateRegistration(1, viewModelSendCodeText);
        
                    if (viewModelSendCodeText != null) {
                        // read viewModel.sendCodeText.get()
                        viewModelSendCodeTextGet = viewModelSendCodeText.get();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    ObservableField<String> viewModelCode;
                        if (viewModel != null) {
                            // read viewModel.phoneCode
                            viewModelCode = viewModel.phoneCode;
                        } else {
                            viewModelCode = null;
                        }
                    updateRegistration(2, viewModelCode);
        
                    if (viewModelCode != null) {
                        // read viewModel.phoneCode.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    ObservableField<String> viewModelPhone;
                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.phone;
                        } else {
                            viewModelPhone = null;
                        }
                    updateRegistration(3, viewModelPhone);
        
                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    } else {
                        viewModelPhoneGet = null;
                    }
                } else {
                    // When the phone block is skipped this null is never used, because the setText
                    // call for mboundView2 runs under the same 0x68 mask.
                    viewModelPhoneGet = null;
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    ObservableField<Boolean> viewModelEnabled;
                        if (viewModel != null) {
                            // read viewModel.submitEnabled
                            viewModelEnabled = viewModel.submitEnabled;
                        } else {
                            viewModelEnabled = null;
                        }
                    updateRegistration(4, viewModelEnabled);
        
                    Boolean viewModelEnabledGet;
                    if (viewModelEnabled != null) {
                        // read viewModel.submitEnabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    } else {
                        viewModelEnabledGet = null;
                    }
                        // safeUnbox turns a null Boolean, from a missing field or view model, into
                        // false, so the submit view defaults to disabled.
                        viewModelEnabledBoolean = DynamicUtil.safeUnbox(viewModelEnabledGet);
    
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewModelEnabledBoolean) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // enabled ? @color/color_ffffff : @color/color_a5c5fd
                        topSubmitClickViewTextColor = ((viewModelEnabledBoolean) ? (getColorFromResource(topSubmitClickView, R.color.color_ffffff)) : (getColorFromResource(topSubmitClickView, R.color.color_a5c5fd)));
                } else {
                    // Defaults for when no 0x70 bit is set; they are applied only under that same
                    // mask, so they never reach the view.
                    topSubmitClickViewTextColor = 0;
                    viewModelEnabledBoolean = false;
                }
                // The watcher is attached only when the view model changed or on a full refresh.
                // With no view model it stays null, and the edit fields get only their inverse
                // listeners.
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    if (viewModelHolder == null) {
                        viewModelHolder = new ActivityChangeBindingPhoneBinding.ViewModelTextWatcher();
                    }
                    // setValue returns the holder itself here, because viewModel was checked to be
                    // non-null.
                    viewModelTextWatcher = viewModelHolder.setValue(viewModel);
                } else {
                    viewModelTextWatcher = null;
                }
        } else {
            viewModelTextWatcher = null;
            topSubmitClickViewTextColor = 0;
            viewModelEnabledBoolean = false;
            viewModelSendCodeTextGet = null;
            viewModelPhoneGet = null;
            viewModelTitleGet = null;
            viewModelCodeGet = null;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Both edit fields share one watcher, so typing in either passes that field's own text
            // to updateSubmitEnabled. The adapter replaces the watcher it installed on the field
            // earlier instead of stacking another one.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)(null), (TextViewBindingAdapter.OnTextChanged)(null), viewModelTextWatcher, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)(null), (TextViewBindingAdapter.OnTextChanged)(null), viewModelTextWatcher, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSendCodeTextGet);
        }
        // One-time setup that only a full refresh triggers: click routing for both views, the
        // submit view's style and the toolbar title color.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
            ViewHelper.applyStyle(this.topSubmitClickView, 1);
            this.topSubmitClickView.setOnClickListener(mCallback2);
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Enabled state and color come from the same unboxed value. For example, submitEnabled
            // true gives an enabled view colored color_ffffff, while null or false gives a
            // disabled one colored color_a5c5fd.
            this.topSubmitClickView.setEnabled(viewModelEnabledBoolean);
            this.topSubmitClickView.setTextColor(topSubmitClickViewTextColor);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 belongs to mboundView4's listener and id 2 to the submit view's, and the id
        // is handed to handleClick unchanged; a click while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                ChangeBindingPhoneViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.handleClick(callbackArg_0, 1);
                }
                break;
            }
            case 2: {
                ChangeBindingPhoneViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.handleClick(callbackArg_0, 2);
                }
                break;
            }
        }
    }
    // Forwards text changes of the input fields to the view model
    public static class ViewModelTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        /**
         * Target view model; it is set only through setValue, which executeBindings calls with a
         * non-null value.
         */
        private com.quadalor.app.viewmodel.account.ChangeBindingPhoneViewModel value;
        public ActivityChangeBindingPhoneBinding.ViewModelTextWatcher setValue(com.quadalor.app.viewmodel.account.ChangeBindingPhoneViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(Editable s){
            // Passes the edited text of whichever field fired, phone or code, to
            // updateSubmitEnabled.
            this.value.updateSubmitEnabled(s);
        }
    }
    @NonNull
    public static ActivityChangeBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching the view to root
        // only when attachToRoot is true.
        return (ActivityChangeBindingPhoneBinding)DataBindingUtil.inflate(inflater, com.quadalor.app.R.layout.activity_change_binding_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangeBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the detached root view.
        return bind(inflater.inflate(com.quadalor.app.R.layout.activity_change_binding_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChangeBindingPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeBindingPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails at once with a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_change_binding_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeBindingPhoneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.sendCodeText
        flag 2 (0x4L): viewModel.phoneCode
        flag 3 (0x8L): viewModel.phone
        flag 4 (0x10L): viewModel.submitEnabled
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): enabled false
        flag 8 (0x100L): enabled true
    flag mapping end*/
}

/*
 * Binds the feedback screen's views to a FeedbackViewModel in both directions. Changes to the view
 * model's observable fields, setViewModel and invalidateAll each set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose bits are set, registering listeners on the fields it reads. Typing in the
 * edit text flows back into viewModel.content through an inverse listener and into checkInput
 * through an after-text listener, and submit clicks reach onViewClick. Instances come from the
 * static inflate and bind methods, which accept only a root view carrying this layout's tag.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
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

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.address2.FeedbackViewModel;

public class ActivityFeedbackBinding extends ViewDataBinding
    implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both this and sViewsWithIds are null, so mapBindings finds every bound view by its binding
     * tag alone, with no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final EditText feedbackEditText;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView submitButton;
    @NonNull
    public final CenterTitleToolbar toolbar;
    /**
     * Created on the first pass that has a non-null view model and kept afterward; each later pass
     * repoints it at the current view model through updateViewModel.
     */
    private FeedbackViewModelTextListener mViewModelTextListener;
    /**
     * The submit button's only click listener; the id 1 it is built with comes back as sourceId in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener submitClickListener;
    /**
     * Inverse binding for the edit text: reads its current text and copies it into
     * viewModel.content, and does nothing when either the view model or its content field is null.
     */
    private InverseBindingListener feedbackEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String feedbackEditTextGetText = TextViewBindingAdapter.getTextString(feedbackEditText);

            // localize variables for thread safety
            // viewModel
            FeedbackViewModel viewModel = ActivityFeedbackBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content
            ObservableField<String> viewModelContent = null;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {
                    // Setting content notifies the field registered at index 2, which marks bit
                    // 0x4 and schedules a pass that hands the same text back to the edit text.
                    viewModelContent.set(feedbackEditTextGetText);
                }
            }
        }
    };
    @Nullable
    private FeedbackViewModel viewModel;

    /**
     * Bits follow the flag mapping below: 0x1 title, 0x2 submitEnabled, 0x4 content, 0x8
     * viewModel, 0x10 full refresh. Starting at -1, with every bit set, keeps hasPendingBindings
     * true until the constructor's invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityFeedbackBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 3 is the number of observable fields this binding can register listeners on, matching
        // the three cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Gathers the 4 tagged views into an array indexed by tag number; the casts below depend
        // on the layout placing the container at 0, the toolbar at 1, the edit text at 2 and the
        // submit button at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.feedbackEditText = (EditText) bindings[2];
        this.feedbackEditText.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.submitButton = (TextView) bindings[3];
        this.submitButton.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.submitClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which attaches the click listener and reads whichever
        // view model is set by the time it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x10, so
                // this one bit refreshes every view and also attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work it has not yet done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id leaves the binding unchanged and
        // returns false. A value of the wrong type fails the cast below with a ClassCastException.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 re-reads title, submitEnabled and content and rebuilds the text watcher. It
            // does not re-attach the click listener, because that step tests only 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public FeedbackViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 title, 1 submitEnabled, 2
        // content. Any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFeedback((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField sends from set(), and only that
        // change marks the title bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedback(ObservableField<String> ViewModelFeedback, int fieldId) {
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
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFeedbackGet = null;
        java.lang.String viewModelTitleGet = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        java.lang.Boolean viewModelEnabledGet = null;
        FeedbackViewModelTextListener viewModelTextListener = null;
        // viewModel.title
        ObservableField<String> viewModelTitle = null;
        // viewModel.submitEnabled
        ObservableField<Boolean> viewModelEnabled = null;
        Drawable submitButtonAndroidViewViewBgDrawableBtBlueSubmitButtonAndroidViewViewBgDrawableBgBoxSolidColorCa = null;
        // viewModel.content
        ObservableField<String> viewModelFeedback = null;
        // viewModel
        FeedbackViewModel viewModel = ActivityFeedbackBinding.this.viewModel;
        boolean submitButtonViewModelEnabledFromAndroidDatabindingExpressionFromAndroidDatabindingExpressionGetViewModelEnabled = false;
        boolean viewModelEnabledAndroidDatabindingObservableNull = false;

        // 0x1f covers every source bit, so none of the reads below run when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is title, viewModel and full refresh. A new title string sets only 0x1; 0x1 &
            // 0x19 is nonzero, so this block and the toolbar update run, while 0x1 & 0x1a and 0x1
            // & 0x1c are zero, so the button and edit text are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Registers the title field at index 0 and replaces any listener left on a
                    // previous view model's field; a null field only drops the old registration.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelEnabled = viewModel.submitEnabled;
                    }
                    updateRegistration(1, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read viewModel.submitEnabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }


                    // safeUnbox turns a null Boolean into false. With no view model, or an empty
                    // submitEnabled, the button is therefore disabled and gets the
                    // bg_box_solid_color_ca drawable.
                    submitButtonViewModelEnabledFromAndroidDatabindingExpressionFromAndroidDatabindingExpressionGetViewModelEnabled = DynamicUtil.safeUnbox(viewModelEnabledGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(submitButtonViewModelEnabledFromAndroidDatabindingExpressionFromAndroidDatabindingExpressionGetViewModelEnabled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.submitEnabled.get() ? bt_blue : bg_box_solid_color_ca
                    submitButtonAndroidViewViewBgDrawableBtBlueSubmitButtonAndroidViewViewBgDrawableBgBoxSolidColorCa = submitButtonViewModelEnabledFromAndroidDatabindingExpressionFromAndroidDatabindingExpressionGetViewModelEnabled ? getDrawableFromResource(submitButton, R.drawable.bt_blue) : getDrawableFromResource(submitButton, R.drawable.bg_box_solid_color_ca);


                    viewModelEnabledAndroidDatabindingObservableNull = DynamicUtil.safeUnbox(viewModelEnabledGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelFeedback = viewModel.content;
                    }
                    updateRegistration(2, viewModelFeedback);


                    if (viewModelFeedback != null) {
                        // read viewModel.content.get()
                        viewModelFeedbackGet = viewModelFeedback.get();
                    }
            }
        // Runs only on a viewModel or full refresh. With a null view model viewModelTextListener
        // stays null, so the watcher is installed without an after-text callback.
        if ((dirtyFlags & 0x18L) != 0) {


                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    if (mViewModelTextListener == null) {
                        mViewModelTextListener = new FeedbackViewModelTextListener();
                    }
                    // Returns the same shared listener object, now pointing at the current view
                    // model.
                    viewModelTextListener = mViewModelTextListener.updateViewModel(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // This also runs after the inverse listener writes content, handing the edit text the
            // text it already holds.
            TextViewBindingAdapter.setText(this.feedbackEditText, viewModelFeedbackGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Installs a single watcher that pairs the after-text listener, which calls
            // checkInput, with the inverse listener, which copies the text into content.
            TextViewBindingAdapter.setTextWatcher(this.feedbackEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null, viewModelTextListener, feedbackEditTextChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindingAdapter.setBackground(this.submitButton, submitButtonAndroidViewViewBgDrawableBtBlueSubmitButtonAndroidViewViewBgDrawableBgBoxSolidColorCa);
            // Uses the same unboxed submitEnabled value as the background, so the enabled state
            // and the drawable always agree.
            this.submitButton.setEnabled(viewModelEnabledAndroidDatabindingObservableNull);
        }
        // Only invalidateAll sets 0x10, so the click listener is attached on the first pass and
        // again on each later full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.submitButton.setOnClickListener(this.submitClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            FeedbackViewModel viewModel = ActivityFeedbackBinding.this.viewModel;


            // A click that arrives while no view model is set is ignored. sourceId is not checked
            // because the constructor creates only one click listener, with id 1.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.onViewClick(callbackArg_0, 1);
            }
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and inflates the layout without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root gets no layout params from a container; bind
        // then checks its tag.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate finds the binding class for the layout itself, and the cast
        // expects that class to be this one.
        return (ActivityFeedbackBinding)DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view fails with a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.submitEnabled
        flag 2 (0x4L): viewModel.content
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.submitEnabled.get() ? bt_blue : bg_box_solid_color_ca
        flag 6 (0x40L): viewModel.submitEnabled.get() ? bt_blue : bg_box_solid_color_ca
    flag mapping end*/
public static class FeedbackViewModelTextListener implements TextViewBindingAdapter.AfterTextChanged{
        /**
         * The view model that afterTextChanged forwards to; it changes only through
         * updateViewModel.
         */
        private FeedbackViewModel value;
        /**
         * Stores the given view model and returns null when it is null, so a caller receives a
         * listener only when there is a target for it.
         */
        public FeedbackViewModelTextListener updateViewModel(FeedbackViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // Passes the edited text to checkInput. This listener is installed only when
            // executeBindings had a non-null view model.
            this.value.checkInput(arg0);
        }
}
}

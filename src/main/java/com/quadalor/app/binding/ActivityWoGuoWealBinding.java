/*
 * Binds the activity_wo_guo_weal layout to a MyFruitViewModel. The constructor maps the inflated
 * views into fields, and executeBindings copies the view model's title, right-hand toolbar text,
 * toolbar click listener and sign-in detail into the toolbar, calendar icon, status text and fruit
 * count. The three observed ObservableFields, setViewModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits to decide
 * which views to refresh. Clicks on four views go through numbered listeners into
 * _internalCallbackOnClick, which forwards them to the view model's onEntryClick with an entry
 * index.
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.quadalor.app.R;
import com.quadalor.app.bean.FruitBean;
import com.quadalor.app.bean.WoGuoBean;

public class ActivityWoGuoWealBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression get slots 9 to 18 of the bindings array.
        // Slots 0 to 8 belong to the tagged views whose tags the constructor clears, giving 19
        // slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add, 9);
        sViewsWithIds.put(R.id.text, 10);
        sViewsWithIds.put(R.id.ll, 11);
        sViewsWithIds.put(R.id.textView8, 12);
        sViewsWithIds.put(R.id.fenge, 13);
        sViewsWithIds.put(R.id.title1, 14);
        sViewsWithIds.put(R.id.certificationImmediately, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.activityLL, 17);
        sViewsWithIds.put(R.id.immediateInvestment, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout activityLayout;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView addButton;
    @NonNull
    public final android.widget.TextView certificationButton;
    @NonNull
    public final android.widget.LinearLayout taskLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView immediateInvestmentButton;
    @NonNull
    public final android.widget.TextView signInButton;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout helpLayout;
    @NonNull
    public final RelativeLayout walletLayout;
    @NonNull
    public final android.widget.ImageView calendarIcon;
    @NonNull
    public final android.widget.TextView signStatusText;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView titleLabel;
    @NonNull
    public final app.quadalor.com.common.widget.CenterTitleToolbar toolbar;
    @NonNull
    public final android.widget.TextView fruitCountText;
    // variables
    @Nullable
    private com.quadalor.app.viewmodel.address.MyFruitViewModel viewModel;
    // bits 0-2: detailTitle, title, detail changed; bit 3: viewModel set; bit 4: full rebind
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener recordClickListener;
    @Nullable
    private final android.view.View.OnClickListener taskClickListener;
    @Nullable
    private final android.view.View.OnClickListener walletClickListener;
    @Nullable
    private final android.view.View.OnClickListener helpClickListener;

    public ActivityWoGuoWealBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable fields this binding can register, matching the
        // registration ids 0, 1 and 2 used in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 3);
        // mapBindings walks the view tree once and returns 19 views indexed by tag number or by
        // sViewsWithIds slot. Each cast below must match the view type at that index, or
        // construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.activityLayout = (android.widget.LinearLayout) bindings[17];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addButton = (android.widget.TextView) bindings[9];
        this.certificationButton = (android.widget.TextView) bindings[15];
        this.taskLayout = (android.widget.LinearLayout) bindings[3];
        this.taskLayout.setTag(null);
        this.divider = (android.view.View) bindings[13];
        this.immediateInvestmentButton = (android.widget.TextView) bindings[18];
        this.signInButton = (android.widget.TextView) bindings[8];
        this.signInButton.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[11];
        this.helpLayout = (android.widget.LinearLayout) bindings[4];
        this.helpLayout.setTag(null);
        this.walletLayout = (RelativeLayout) bindings[5];
        this.walletLayout.setTag(null);
        this.calendarIcon = (android.widget.ImageView) bindings[6];
        this.calendarIcon.setTag(null);
        this.signStatusText = (android.widget.TextView) bindings[7];
        this.signStatusText.setTag(null);
        this.textView = (android.widget.TextView) bindings[10];
        this.subtitleText = (android.widget.TextView) bindings[12];
        this.titleText = (android.widget.TextView) bindings[16];
        this.titleLabel = (android.widget.TextView) bindings[14];
        this.toolbar = (app.quadalor.com.common.widget.CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.fruitCountText = (android.widget.TextView) bindings[2];
        this.fruitCountText.setTag(null);
        // setRootTag stores this binding on the root view so DataBindingUtil can find it again
        // from that view.
        setRootTag(root);
        // listeners
        recordClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 task, 2
        // help, 3 wallet and 4 (recordClickListener) the sign-in button. They are attached to
        // views only during a full rebind in executeBindings.
        taskClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        walletClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        helpClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing is enough, because every mask tested in
                // executeBindings includes 0x10, so all blocks run on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1L, so a new binding reports pending work until its first
            // executeBindings pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((com.quadalor.app.viewmodel.address.MyFruitViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.quadalor.app.viewmodel.address.MyFruitViewModel viewModel) {
        // The reference is stored before the dirty bit is set, so the rebind reads the new view
        // model. Null is accepted, and the next pass then clears the bound text and shows the
        // not-signed state.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public com.quadalor.app.viewmodel.address.MyFruitViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightText((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSignInfo((android.databinding.ObservableField<WoGuoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRightText(android.databinding.ObservableField<String> ViewModelRightText, int fieldId) {
        // ObservableField reports a whole-value change with field id 0. Any other id returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignInfo(android.databinding.ObservableField<WoGuoBean> ViewModelSignInfo, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change arriving while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quadalor.app.viewmodel.address.MyFruitViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable signInfoCalendarIconVal = null;
        android.view.View.OnClickListener viewModelDetailClickListener = null;
        java.lang.String signInfoSignStateInfoValSignInAndAbsence = null;
        java.lang.String viewModelDetailTitleVal = null;
        int signInfoSignColorVal = 0;
        java.lang.String viewModelTitleVal = null;
        java.lang.String signInfoFruitCountValInteger = null;
        android.databinding.ObservableField<String> viewModelDetailTitle = null;

        // Each block tests its own bit together with 0x8 (view model replaced) and 0x10 (full
        // rebind): 0x19 for detailTitle, 0x1a for title, 0x1c for detail and 0x18 for the click
        // listener. Example: if only detail fires, the flags are 0x4, so only the 0x1c block runs
        // and the toolbar text is not touched.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                        if(viewModel != null) {
                            viewModelDetailTitle = viewModel.detailTitle;
                        }
                        // Registering even when the field is null drops the listener on a previous
                        // view model's field, so a replaced view model no longer triggers rebinds
                        // here.
                        updateRegistration(0, viewModelDetailTitle);

                        if (viewModelDetailTitle != null) {
                            viewModelDetailTitleVal = viewModelDetailTitle.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        android.databinding.ObservableField<String> viewModelTitle = null;
                        if(viewModel != null) {
                            viewModelTitle = viewModel.title;
                        }
                        updateRegistration(1, viewModelTitle);

                        if (viewModelTitle != null) {
                            viewModelTitleVal = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        android.databinding.ObservableField<WoGuoBean> signInfo = null;
                        if(viewModel != null) {
                            signInfo = viewModel.detail;
                        }
                        updateRegistration(2, signInfo);

                        WoGuoBean bean = null;
                        if (signInfo != null) {
                            bean = signInfo.get();
                        }

                        FruitBean fruitBean = null;
                        int signInfoSignStateVal = 0;
                        // A null detail bean leaves the sign state at 0 and the fruit bean null,
                        // so the views show the not-signed icon, text and colour and a count of 0.
                        if (bean != null) {
                            signInfoSignStateVal = bean.getSignInState();
                            fruitBean = bean.getFruitBean();
                        }
                        // Only a sign-in state of exactly 1 counts as signed; any other value, for
                        // example 2, takes the off branch.
                        boolean signInfoSignStateValEq1 = signInfoSignStateVal == 1;
                        int signInfoFruitCountVal = fruitBean != null ? fruitBean.getFruitCount() : 0;
                        boolean signInfoSignStateVal1 = android.databinding.DynamicUtil.safeUnbox(Boolean.valueOf(signInfoSignStateValEq1));
                        // Concatenation turns the count into text, for example 12 into "12",
                        // because TextView.setText with an int would treat it as a string resource
                        // id.
                        signInfoFruitCountValInteger = "" + signInfoFruitCountVal;
                        if((dirtyFlags & 0x1cL) != 0) {
                            if (signInfoSignStateVal1) {
                                dirtyFlags = dirtyFlags | 0x40L | 0x100L | 0x400L;
                            }
                            else {
                                dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L;
                            }
                        }

                        // The icon, status text and colour all come from one flag. State 1 gives
                        // rili_on, wo_guo_sign and color_f7ca06; anything else gives rili_off,
                        // wo_guo_no_sign and color_3d93fa.
                        signInfoCalendarIconVal = signInfoSignStateVal1 ? (getDrawableFromResource(calendarIcon, R.drawable.rili_on)) : (getDrawableFromResource(calendarIcon, R.drawable.rili_off));
                        signInfoSignStateInfoValSignInAndAbsence = signInfoSignStateVal1 ? (signStatusText.getResources().getString(R.string.wo_guo_sign)) : (signStatusText.getResources().getString(R.string.wo_guo_no_sign));
                        signInfoSignColorVal = signInfoSignStateVal1 ? (getColorFromResource(signStatusText, R.color.color_f7ca06)) : (getColorFromResource(signStatusText, R.color.color_3d93fa));
                }
                // detailClickListener is a plain field, not observable, so it is reread only when
                // the view model is set or on a full rebind.
                if ((dirtyFlags & 0x18L) != 0) {
                        if(viewModel != null) {
                            viewModelDetailClickListener = viewModel.detailClickListener;
                        }
                }
        }
        // Listeners and the fixed toolbar colours do not depend on the view model, so they are
        // applied only on a full rebind, such as the first pass after construction or after
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.taskLayout.setOnClickListener(taskClickListener);
            this.signInButton.setOnClickListener(recordClickListener);
            this.helpLayout.setOnClickListener(helpClickListener);
            this.walletLayout.setOnClickListener(walletClickListener);
            app.quadalor.com.common.widget.CenterTitleToolbar.setRightTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_7e7e7e));
            app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.calendarIcon, signInfoCalendarIconVal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signStatusText, signInfoSignStateInfoValSignInAndAbsence);
            this.signStatusText.setTextColor(signInfoSignColorVal);
            this.fruitCountText.setText(signInfoFruitCountValInteger);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            app.quadalor.com.common.widget.CenterTitleToolbar.setRightTextView(this.toolbar, viewModelDetailTitleVal);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            app.quadalor.com.common.widget.CenterTitleToolbar.setRightClick(this.toolbar, viewModelDetailClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleVal);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids map to entry indices 0 to 3: task layout, help layout, wallet layout, sign-in
        // button. Each case reads the field once into a local, and a click with no view model set
        // is ignored.
        switch (sourceId) {
            case 1: {
                final com.quadalor.app.viewmodel.address.MyFruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEntryClick(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                final com.quadalor.app.viewmodel.address.MyFruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEntryClick(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                final com.quadalor.app.viewmodel.address.MyFruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEntryClick(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                final com.quadalor.app.viewmodel.address.MyFruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEntryClick(callbackArg_0, 3);
                }
                break;
            }
            default:
                break;
        }
    }


    @NonNull
    public static ActivityWoGuoWealBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWoGuoWealBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityWoGuoWealBinding>inflate(inflater, com.quadalor.app.R.layout.activity_wo_guo_weal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWoGuoWealBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWoGuoWealBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout parameters are not applied, and
        // then binds the detached view.
        return bind(inflater.inflate(com.quadalor.app.R.layout.activity_wo_guo_weal, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWoGuoWealBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWoGuoWealBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted, so a view from another layout
        // fails at once with a RuntimeException rather than with a cast error in mapBindings.
        if (!"layout/activity_wo_guo_weal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWoGuoWealBinding(bindingComponent, view);
    }
}

/*
 * Binds a shop header layout of five views to one FruitShopViewModel. The action button shows the
 * viewModel's signButtonText and its enabled state and background follow isSigned, and the title
 * text shows fruitCount. Setters, the field callbacks and invalidateAll change a shared dirtyFlags
 * mask under the instance lock and request a rebind. executeBindings later takes and clears that
 * mask and touches only the views whose bits are set. Observable slots 0 to 2 track
 * signButtonText, fruitCount and isSigned through updateRegistration. Clicks on the button and the
 * two cells become onMenuClick calls with indexes 0 to 2.
 */
package com.quadalor.app.binding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.address.FruitShopViewModel;

public class ShopHeadBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit mask of pending work: 1 means signButtonText changed, 2 fruitCount changed, 4 isSigned
     * changed, 8 viewModel replaced and 16 a full refresh. The constructor's invalidateAll
     * overwrites the all-ones start value with 16.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView titleText;

    @NonNull
    private final TextView actionButton;
    @NonNull
    private final RelativeLayout firstCell;
    @NonNull
    private final RelativeLayout secondCell;
    /**
     * One callback per clickable view. The number each one gets in the constructor comes back as
     * sourceId in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener2;

    @Nullable
    private final View.OnClickListener clickListener1;

    @Nullable
    private FruitShopViewModel viewModel;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public ShopHeadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the count of observable slots, matching ids 0 to 2 passed to updateRegistration
        // and switched on in onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the layout's five views by binding position. The casts below depend on that
        // order: 0 root, 1 title, 2 action button, 3 and 4 the cells.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        actionButton = (TextView) bindings[2];
        // The tag only marked the view for mapBindings, so it is cleared once the view is
        // captured; the same holds for the views below.
        this.actionButton.setTag(null);
        secondCell = (RelativeLayout) bindings[4];
        this.secondCell.setTag(null);
        firstCell = (RelativeLayout) bindings[3];
        this.firstCell.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        clickListener3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        clickListener2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        clickListener1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Without it the click listeners, which hang only on bit
        // 16, would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because bit 16 is inside every mask
            // tested in executeBindings, so every view is refreshed.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including before the first executeBindings pass has run.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((FruitShopViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FruitShopViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 makes the next pass re-read all three fields from the new object and re-point
            // the slots at them, so the old object's fields stop driving these views.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public FruitShopViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is signButtonText, 1 fruitCount
        // and 2 isSigned. Returning true asks for a rebind; an unknown slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelEnabled((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Any other id leaves the flags alone and returns
        // false, and the two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(android.databinding.ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<String> viewModelTitle = null;
        String viewModelSubtitleGet = null;
        android.databinding.ObservableField<String> viewModelSubtitle = null;
        Drawable actionButtonViewModelEnabledBgDrawableTextViewAndroidDatabindingDrawableFromResourceActionButtonRBgBoxSolidColorCaActionButtonRDrawableBtBlue = null;
        android.databinding.ObservableField<Boolean> viewModelEnabled = null;
        boolean viewModelEnabledGet = false;
        FruitShopViewModel viewModel = this.viewModel;
        boolean viewModelIsSignedGetAndroidDatabindingOptionalBooleanFalse = false;
        Boolean viewModelIsSignedGet = null;
        String viewModelTitleGet = null;

        // Worked example: after fruitCount changes the mask is 2. 2 & 31 enters here, 2 & 25 and 2
        // & 28 are 0, and only the fruitCount branch runs, ending in a single setText on
        // titleText.
        if ((dirtyFlags & 31L) != 0) {


            if ((dirtyFlags & 25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.signButtonText
                    viewModelTitle = viewModel.signButtonText;
                }
                // Runs even when viewModel is null, so slot 0 is re-pointed at the current field
                // or released. The get() below is then skipped and the text binds as null.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.signButtonText.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fruitCount
                    viewModelSubtitle = viewModel.fruitCount;
                }
                updateRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.fruitCount.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 28L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSigned
                    viewModelEnabled = viewModel.isSigned;
                }
                updateRegistration(2, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.isSigned.get()
                    viewModelIsSignedGet = viewModelEnabled.get();
                }


                // the button is enabled only while not signed
                viewModelIsSignedGetAndroidDatabindingOptionalBooleanFalse = !android.databinding.DynamicUtil.safeUnbox(viewModelIsSignedGet);
                // safeUnbox turns a null Boolean into false. With no viewModel or no isSigned
                // value the button stays enabled and gets the bt_blue background.
                viewModelEnabledGet = android.databinding.DynamicUtil.safeUnbox(viewModelIsSignedGet);
                if ((dirtyFlags & 28L) != 0) {
                    if (viewModelEnabledGet) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }


                // the button background depends on whether already signed
                actionButtonViewModelEnabledBgDrawableTextViewAndroidDatabindingDrawableFromResourceActionButtonRBgBoxSolidColorCaActionButtonRDrawableBtBlue = viewModelEnabledGet ? getDrawableFromResource(actionButton, R.drawable.bg_box_solid_color_ca) : getDrawableFromResource(actionButton, R.drawable.bt_blue);
            }
        }
        // Mask 28 = 4 | 8 | 16. Background and enabled state are pushed when isSigned changes, the
        // viewModel is replaced or a full refresh is pending.
        if ((dirtyFlags & 28L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, actionButtonViewModelEnabledBgDrawableTextViewAndroidDatabindingDrawableFromResourceActionButtonRBgBoxSolidColorCaActionButtonRDrawableBtBlue);
            this.actionButton.setEnabled(viewModelIsSignedGetAndroidDatabindingOptionalBooleanFalse);
        }
        // Listeners are attached only on a full refresh. A new viewModel needs no re-attaching
        // because the callback reads this.viewModel at click time.
        if ((dirtyFlags & 16L) != 0) {

            this.actionButton.setOnClickListener(clickListener1);
            this.firstCell.setOnClickListener(clickListener2);
            this.secondCell.setOnClickListener(clickListener3);
        }
        // Mask 25 = 1 | 8 | 16: the action button text follows signButtonText.
        if ((dirtyFlags & 25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelTitleGet);
        }
        // Mask 26 = 2 | 8 | 16: the title text follows fruitCount.
        if ((dirtyFlags & 26L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId 1 is the action button, 2 the first cell and 3 the second cell, passed on as
        // menu index 0, 1 and 2. A click while no viewModel is set does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel
                FruitShopViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMenuClick(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                // viewModel
                FruitShopViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMenuClick(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                // viewModel
                FruitShopViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMenuClick(callbackArg_0, 2);
                }
                break;
            }
        }
    }

    @NonNull
    public static ShopHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and the shop_head layout, attaching to root only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ShopHeadBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.shop_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout params of the XML root are not applied, then
        // checks the tag and binds.
        return bind(inflater.inflate(R.layout.shop_head, null, false), bindingComponent);
    }

    @NonNull
    public static ShopHeadBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopHeadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag marks which layout the view came from. A view from another layout, or one
        // with no tag, throws before any view is cast.
        if (!"layout/shop_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopHeadBinding(bindingComponent, view);
    }
}

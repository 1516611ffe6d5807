/*
 * Binds an ExchangeResultViewModel to a screen with a toolbar and three
 * CustomLeftTextRightTextView rows. Five observable string fields are watched in local slots 0 to
 * 4, each with its own dirty bit: buttonText, detailText, amountText, title and subtitle. Bit 5
 * marks a new model and bit 6 a full pass. executeBindings tests each view against a mask made of
 * its own bit plus bits 5 and 6, so a change to one field touches only its view. The model's
 * finishClickListener goes to the toolbar's right-click setter, and fixed colours are applied only
 * on full passes.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.quadalor.com.common.widget.CenterTitleToolbar;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.address.ExchangeResultViewModel;
import com.quadalor.app.widget.CustomLeftTextRightTextView;

@SuppressWarnings("unchecked")
public class ExchangeResultBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * One view is found by resource id rather than by binding tag; the static block maps R.id.ll
     * to binding index 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: right text, bit 1: item two, bit 2: item three, bit 3: title,
    // bit 4: item first, bit 5: view model set, bit 6: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final CustomLeftTextRightTextView itemFirst;
    @NonNull
    private final CustomLeftTextRightTextView itemThree;
    @NonNull
    private final CustomLeftTextRightTextView itemTwo;
    @NonNull
    private final LinearLayout llContainer;
    @Nullable
    private ExchangeResultViewModel viewModel;
    @NonNull
    public final CenterTitleToolbar toolbar;

    static {
        sViewsWithIds.put(R.id.ll, 5);
    }

    /**
     * Five local observable slots are reserved for the five string fields. mapBindings fills six
     * entries: indexes 0 to 4 by binding tag and index 5 from the id table.
     */
    public ExchangeResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The view found by id R.id.ll goes into the field named container, and its tag is left
        // untouched.
        this.container = (LinearLayout) bindings[5];
        // Index 0 goes into llContainer.
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.itemFirst = (CustomLeftTextRightTextView) bindings[2];
        this.itemFirst.setTag(null);
        this.itemTwo = (CustomLeftTextRightTextView) bindings[3];
        this.itemTwo.setTag(null);
        this.itemThree = (CustomLeftTextRightTextView) bindings[4];
        this.itemThree.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 64 is the full-rebind bit and is in every mask in executeBindings, so the next pass
     * refreshes every view and both colours.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((ExchangeResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit value 32 is in each field mask (97, 98, 100, 104, 112) and in 96, so a new model
     * re-reads all five fields and the finish listener.
     */
    public void setViewModel(@Nullable ExchangeResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public ExchangeResultViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Slots match the registrations in executeBindings: 0 buttonText, 1 detailText, 2 amountText,
     * 3 title, 4 subtitle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRightText((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelItemTwo((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelItemThree((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelItemFirst((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Like the four handlers below, this ignores any notification that is not a whole-value change
     * (field id 0) and marks only its own bit, here value 1 (toolbar right text, mask 97).
     */
    private boolean onChangeViewModelRightText(ObservableField<String> viewModelRightText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Marks value 2, mask 98, which refreshes only the second row.
     */
    private boolean onChangeViewModelItemTwo(ObservableField<String> viewModelItemTwo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Marks value 4, mask 100, which refreshes only the third row.
     */
    private boolean onChangeViewModelItemThree(ObservableField<String> viewModelItemThree, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Marks value 8, mask 104, which refreshes only the toolbar title.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Marks value 16, mask 112, which refreshes only the first row.
     */
    private boolean onChangeViewModelItemFirst(ObservableField<String> viewModelItemFirst, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String viewModelRightTextGet = null;
        View.OnClickListener viewModelFinishClickListenerAndroidViewViewOnClickListener;
        ObservableField<String> viewModelItemTwo;
        String viewModelItemTwoGet;
        ObservableField<String> viewModelItemThree;
        String viewModelItemThreeGet;
        ObservableField<String> viewModelTitle;
        String viewModelTitleGet;
        ObservableField<String> viewModelItemFirst;
        String viewModelItemFirstGet;
        long dirtyFlags;
        // Taking and clearing the flags under the lock means changes arriving during the pass set
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        viewModelItemTwoGet = null;
        ObservableField<String> viewModelRightText = null;
        ExchangeResultViewModel viewModel = this.viewModel;
        // 127 covers all seven bits; when it does not match, every computed value stays null.
        if ((127 & dirtyFlags) != 0) {
            // Mask 97 = 64 + 32 + 1. Example: flags 2 (detailText changed) gives 2 & 97 = 0, so
            // this block is skipped, while 2 & 98 = 2 enters the next one.
            if ((dirtyFlags & 97) != 0) {
                if (viewModel != null) {
                    viewModelRightText = viewModel.buttonText;
                }
                // Each re-registration moves that slot's subscription to the current model's
                // field; a null field drops the old one.
                updateRegistration(0, viewModelRightText);
                if (viewModelRightText != null) {
                    viewModelRightTextGet = viewModelRightText.get();
                }
            }
            if ((dirtyFlags & 98) != 0) {
                if (viewModel != null) {
                    viewModelItemTwo = viewModel.detailText;
                } else {
                    viewModelItemTwo = null;
                }
                updateRegistration(1, viewModelItemTwo);
                if (viewModelItemTwo != null) {
                    viewModelItemTwoGet = viewModelItemTwo.get();
                }
            }
            // Mask 100 = 64 + 32 + 4; amountText feeds the third row.
            if ((dirtyFlags & 100) != 0) {
                if (viewModel != null) {
                    viewModelItemThree = viewModel.amountText;
                } else {
                    viewModelItemThree = null;
                }
                updateRegistration(2, viewModelItemThree);
                if (viewModelItemThree != null) {
                    viewModelItemThreeGet = viewModelItemThree.get();
                } else {
                    viewModelItemThreeGet = null;
                }
            } else {
                viewModelItemThreeGet = null;
            }
            // Mask 104 = 64 + 32 + 8; the title feeds the toolbar title.
            if ((dirtyFlags & 104) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            // Mask 112 = 64 + 32 + 16; subtitle feeds the first row.
            if ((dirtyFlags & 112) != 0) {
                if (viewModel != null) {
                    viewModelItemFirst = viewModel.subtitle;
                } else {
                    viewModelItemFirst = null;
                }
                updateRegistration(4, viewModelItemFirst);
                if (viewModelItemFirst != null) {
                    viewModelItemFirstGet = viewModelItemFirst.get();
                } else {
                    viewModelItemFirstGet = null;
                }
            } else {
                viewModelItemFirstGet = null;
            }
            // finishClickListener is a plain field, read only on a new model or a full pass, so a
            // later assignment reaches the toolbar only after setViewModel or invalidateAll.
            if ((dirtyFlags & 96) != 0 && viewModel != null) {
                viewModelFinishClickListenerAndroidViewViewOnClickListener = viewModel.finishClickListener;
            } else {
                viewModelFinishClickListenerAndroidViewViewOnClickListener = null;
            }
        } else {
            viewModelItemThreeGet = null;
            viewModelFinishClickListenerAndroidViewViewOnClickListener = null;
            viewModelItemFirstGet = null;
            viewModelTitleGet = null;
        }
        // Each view is written under the same mask that computed its value, so a value left null
        // by a skipped branch is never applied.
        if ((dirtyFlags & 112) != 0) {
            CustomLeftTextRightTextView.setTextContent(this.itemFirst, viewModelItemFirstGet);
        }
        if ((dirtyFlags & 98) != 0) {
            CustomLeftTextRightTextView.setTextContent(this.itemTwo, viewModelItemTwoGet);
        }
        if ((dirtyFlags & 100) != 0) {
            CustomLeftTextRightTextView.setTextContent(this.itemThree, viewModelItemThreeGet);
        }
        if ((dirtyFlags & 97) != 0) {
            // buttonText sets the toolbar's right-hand text.
            CenterTitleToolbar.setRightTextView(this.toolbar, viewModelRightTextGet);
        }
        if ((dirtyFlags & 96) != 0) {
            CenterTitleToolbar.setRightClick(this.toolbar, viewModelFinishClickListenerAndroidViewViewOnClickListener);
        }
        // The fixed right-text and title colours are applied only on a full pass.
        if ((dirtyFlags & 64) != 0) {
            CenterTitleToolbar.setRightTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_7e7e7e));
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
        if ((dirtyFlags & 104) != 0) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
    }

    /**
     * Inflates under an optional parent through DataBindingUtil, which builds this binding from
     * the inflated root.
     */
    @NonNull
    public static ExchangeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExchangeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExchangeResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dui_huan_jie_guo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExchangeResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and binds the resulting root directly.
     */
    @NonNull
    public static ExchangeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_dui_huan_jie_guo, null, false), bindingComponent);
    }

    @NonNull
    public static ExchangeResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root that carries this layout's expected tag; any other tag throws a
     * RuntimeException that reports the tag.
     */
    @NonNull
    public static ExchangeResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_dui_huan_jie_guo_0".equals(view.getTag())) {
            return new ExchangeResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

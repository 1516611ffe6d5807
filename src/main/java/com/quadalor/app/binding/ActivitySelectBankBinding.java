/*
 * Binds the bank-card selection screen's views to a BankCardListViewModel. The toolbar title
 * follows the model's title field, the visibility of addCardLayout and unbindHintText follows its
 * hasCards field, and a click on addCardLayout calls the model's addCard. Each change is first
 * recorded as a bit in mDirtyFlags: 0x1 for title, 0x2 for hasCards, 0x4 for a new view model and
 * 0x8 for a full refresh. executeBindings then reads those bits and redoes only the view updates
 * whose masks match. Instances come from the static inflate and bind methods, which all end in the
 * constructor.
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
import android.widget.TextView;

import app.quadalor.com.common.widget.CenterTitleToolbar;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.quadalor.app.R;
import com.quadalor.app.viewmodel.bankcard.BankCardListViewModel;

/**
 * Holds the views found in the inflated layout, the current view model and the dirty-bit mask.
 * After construction, every write to mDirtyFlags happens inside synchronized(this).
 */
public class ActivitySelectBankBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the addBank view at index 5 of the bindings array, so mapBindings finds it by id
        // and the constructor reads it back as addBankText.
        sViewsWithIds.put(R.id.addBank, 5);
    }

    @NonNull
    public final TextView addBankText;

    @NonNull
    public final LinearLayout addCardLayout;

    @NonNull
    public final SwipeMenuRecyclerView recyclerView;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView unbindHintText;

    @Nullable
    private BankCardListViewModel viewModel;

    private ClickHandler clickHandler;

    @NonNull
    public final CenterTitleToolbar toolbar;

    /**
     * Starts with all bits set, but the constructor's call to invalidateAll replaces it with 0x8
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectBankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves listener slots 0 and 1, which executeBindings fills with the title and
        // hasCards fields through updateRegistration.
        super(bindingComponent, root, 2);
        final Object[] bindings =
            mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);
        this.addBankText = (TextView) bindings[5];
        this.addCardLayout = (LinearLayout) bindings[2];
        this.addCardLayout.setTag(null);
        this.recyclerView = (SwipeMenuRecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unbindHintText = (TextView) bindings[4];
        this.unbindHintText.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        // Links the root view to this binding, then queues a first full pass so the initial values
        // reach the views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs. 0x8 alone matches every mask in executeBindings (0xf, 0xd,
        // 0xe, 0xc and 0x8), so the next pass refreshes every view, including the title color.
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((BankCardListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 matches 0xd, 0xe and 0xc but not 0x8, so the next pass rereads title and hasCards
     * and rebuilds the click listener and swipe menu, but leaves the title color alone. With null,
     * the pass shows a null title, shows addCardLayout, hides unbindHintText and removes the click
     * listener.
     */
    public void setViewModel(@Nullable BankCardListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public BankCardListViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for title, 1 for hasCards. Any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onShowEmptyChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> viewModelTitle, int fieldId) {
        // Only fieldId 0 sets the bit and returns true to ask for a rebind; other ids return
        // false. The hasCards listener below follows the same rule with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowEmptyChanged(ObservableField<Boolean> viewModelHasCards, int fieldId) {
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
        // Takes and clears the mask in one locked step, so a change that arrives while the views
        // are updating sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        boolean viewModelHasCardsGet = false;
        int viewModelHasCardsGetViewVISIBLEViewGONE = 0;
        ClickHandler viewModelClickHandler = null;
        int viewModelHasCardsGetViewGONEViewVISIBLE = 0;
        ObservableField<java.lang.String> viewModelTitle = null;
        BankCardListViewModel viewModel = this.viewModel;
        ObservableField<java.lang.Boolean> viewModelHasCards = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Example: a title change alone gives 0x1, which matches 0xd but not 0xe or 0xc,
                // so only the toolbar title is redone.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Moves the slot 0 listener onto the current model's title field, or drops it
                    // when the model is null, so a replaced model's field stops causing rebinds.
                    updateRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }

                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasCards
                        viewModelHasCards = viewModel.hasCards;
                    }
                    updateRegistration(1, viewModelHasCards);
                    // read viewModel.hasCards.get(), null counts as false
                    viewModelHasCardsGet = android.databinding.DynamicUtil.safeUnbox(viewModelHasCards != null ? viewModelHasCards.get() : null);
                }


                if ((dirtyFlags & 0xeL) != 0) {
                    if(viewModelHasCardsGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.hasCards.get() ? View.VISIBLE : View.GONE
                    viewModelHasCardsGetViewVISIBLEViewGONE = ((viewModelHasCardsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.hasCards.get() ? View.GONE : View.VISIBLE
                    viewModelHasCardsGetViewGONEViewVISIBLE = ((viewModelHasCardsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }

        // 0xc is only a new view model or a full refresh; field changes never rebuild the listener
        // or the swipe menu.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // one click handler is kept and rebound to the current view model
                    viewModelClickHandler = ((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).withViewModel(viewModel);
                }

            // With a null view model the local stays null, so this removes any earlier listener;
            // initSwipeMenu below still receives that null.
            this.addCardLayout.setOnClickListener(viewModelClickHandler);
            com.quadalor.app.viewmodel.bankcard.BankCardListViewModel.initSwipeMenu(this.recyclerView, viewModel);
        }
        // The two views get opposite values. When hasCards reads true, addCardLayout is GONE and
        // unbindHintText is VISIBLE; when it reads false or null, the reverse.
        if ((dirtyFlags & 0xeL) != 0) {

            this.addCardLayout.setVisibility(viewModelHasCardsGetViewGONEViewVISIBLE);
            this.unbindHintText.setVisibility(viewModelHasCardsGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
        // Only a full refresh sets 0x8, so the title color is applied at construction and on
        // invalidateAll, never on model or field changes.
        if ((dirtyFlags & 0x8L) != 0) {

            app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
        }
    }
    public static class ClickHandler implements View.OnClickListener {
        private BankCardListViewModel viewModel;

        public ClickHandler withViewModel(BankCardListViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to clear the listener.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            viewModel.addCard(view);
        }
    }

    @NonNull
    public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectBankBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_bank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_select_bank, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySelectBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectBankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this tag; a view with any other tag, or none, raises a
        // RuntimeException before any binding is built.
        if (!"layout/activity_select_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectBankBinding(bindingComponent, view);
    }
}

/*
 * Binds the activity_mine_investment layout to an InvestTabViewModel. Two text views show the
 * subtitle and note strings, a footer layout is filled by the view model's initTabs, and a
 * ViewPager is driven by an observable item list. Two tab text views take their colours and
 * backgrounds from a Boolean observable, and a back image routes its click to the view model's
 * close. Setting the view model, or a change in one of its four observables, ORs a bit into
 * dirtyFlags; executeBindings copies and clears the bits and refreshes only the views whose mask
 * matches. The inflate and bind factories build instances and check the root view's tag.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.bankcard.InvestTabViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MineInvestmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final TextView labelTab;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView rightTab;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView leftTab;
    @NonNull
    private final ImageView backImage;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final LinearLayout footerLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final View divider;
    @Nullable
    private InvestTabViewModel viewModel;
    // Pending changes: bits 0-3 the observed view model fields, bit 4 the view model, bit 5 a full rebind
    private long dirtyFlags = -1;

    static {
        // Slots 8 to 14 hold views found by id rather than by binding tag. They have no binding
        // expressions and are reached only through their public fields.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.iv, 9);
        sViewsWithIds.put(R.id.iv3, 10);
        sViewsWithIds.put(R.id.vv, 11);
        sViewsWithIds.put(R.id.iv1, 12);
        sViewsWithIds.put(R.id.tv4, 13);
        sViewsWithIds.put(R.id.tab, 14);
    }

    public MineInvestmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable slots. 15 is the number of view slots: 0 to 7 come from
        // tagged views and 8 to 14 from sViewsWithIds.
        super(bindingComponent, root, 4);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        // Views in the id-only slots keep their tags; only the tagged slots 0 to 7 are cleared.
        this.imageLeft = (ImageView) bindings[9];
        this.imageRight = (ImageView) bindings[12];
        this.titleText = (TextView) bindings[10];
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[6];
        this.footerLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[7];
        this.viewPager.setTag(null);
        this.tabLayout = (TabLayout) bindings[14];
        this.toolbarLayout = (RelativeLayout) bindings[8];
        this.leftTab = (TextView) bindings[2];
        this.leftTab.setTag(null);
        this.rightTab = (TextView) bindings[3];
        this.rightTab.setTag(null);
        this.labelTab = (TextView) bindings[13];
        this.divider = (View) bindings[11];
        setRootTag(root);
        // The callback number 1 is what _internalCallbackOnClick receives. The listener is
        // attached to the back image on the first full rebind.
        this.clickListener = new OnClickListener(this, 1);
        // Makes the first pass a full rebind (bit 5), which sets up the back click, the page limit
        // and every model-driven view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 5 is in every mask executeBindings tests, so setting it alone refreshes
            // everything.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This layout has no included binding, so only this binding's own bits decide the result.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 maps to the view model; any other id returns false.
        if (10 != variableId) {
            return false;
        }
        setViewModel((InvestTabViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable InvestTabViewModel viewModel) {
        // Bit 4 makes executeBindings re-register all four observables, rerun initTabs and reset
        // the pager adapter.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public InvestTabViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots used by updateRegistration: 0 the subtitle string, 1 the note
        // string, 2 the items list, 3 tabVisible.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelItems((android.databinding.ObservableList) object, fieldId);
            case 3:
                return onChangeViewModelSelected((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        // Only fieldId 0 sets the bit. Other ids return false and trigger nothing; the handlers
        // below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 2 leads executeBindings to call setAdapter again with the current list.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<BaseViewModel> viewModelItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelSelected(ObservableField<Boolean> viewModelSelected, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String viewModelNoteGet = null;
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a change made during this pass set
        // new bits and get its own later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnItemBind<BaseViewModel> viewModelItemBinding = null;
        android.databinding.ObservableList<BaseViewModel> viewModelItems = null;
        int rightTabTextColor = 0;
        Drawable leftTabBackground = null;
        String viewModelSubtitleGet = null;
        Drawable rightTabBackground = null;
        int leftTabTextColor = 0;
        InvestTabViewModel viewModel = this.viewModel;
        if ((63 & dirtyFlags) != 0) {
            // Mask 52 is the items bit plus the model and full-rebind bits. The item binding is
            // not observable, so a new one is read only when the view model is set again or on a
            // full rebind.
            if ((52 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.itemBinding;
                    viewModelItems = viewModel.items;
                }
                // When there is no view model the list is null, which removes the listener from
                // any earlier list.
                updateRegistration(2, viewModelItems);
            }
            // Mask 49 covers the string from slot 0, which is shown in amountText.
            if ((49 & dirtyFlags) != 0) {
                ObservableField<String> viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                } else {
                    viewModelSubtitle = null;
                }
                updateRegistration(0, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // Mask 50 covers the string from slot 1, which is shown in subtitleText.
            if ((50 & dirtyFlags) != 0) {
                ObservableField<String> viewModelNote;
                if (viewModel != null) {
                    viewModelNote = viewModel.note;
                } else {
                    viewModelNote = null;
                }
                updateRegistration(1, viewModelNote);
                if (viewModelNote != null) {
                    viewModelNoteGet = viewModelNote.get();
                }
            }
            if ((56 & dirtyFlags) != 0) {
                ObservableField<Boolean> viewModelTabVisible;
                if (viewModel != null) {
                    viewModelTabVisible = viewModel.tabVisible;
                } else {
                    viewModelTabVisible = null;
                }
                updateRegistration(3, viewModelTabVisible);
                // A null observable, or no view model, unboxes to false, so the false styling is
                // applied.
                boolean viewModelTabVisibleGet = DynamicUtil.safeUnbox(viewModelTabVisible != null ? viewModelTabVisible.get() : null);
                if ((56 & dirtyFlags) != 0) {
                    if (viewModelTabVisibleGet) {
                        dirtyFlags |= 128;
                        dirtyFlags |= 512;
                        dirtyFlags |= 2048;
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 64;
                        dirtyFlags |= 256;
                        dirtyFlags |= 1024;
                        dirtyFlags |= 4096;
                    }
                }
                // The two tabs swap styles. True gives the left tab text_blue on indcater2 and the
                // right tab color_ffffff on indcater3. False gives the left tab color_ffffff on
                // indcater1 and the right tab text_blue on indcater4.
                if (viewModelTabVisibleGet) {
                    rightTabTextColor = getColorFromResource(this.rightTab, R.color.color_ffffff);
                } else {
                    rightTabTextColor = getColorFromResource(this.rightTab, R.color.text_blue);
                }
                if (viewModelTabVisibleGet) {
                    leftTabBackground = getDrawableFromResource(this.leftTab, R.drawable.indcater2);
                } else {
                    leftTabBackground = getDrawableFromResource(this.leftTab, R.drawable.indcater1);
                }
                if (viewModelTabVisibleGet) {
                    rightTabBackground = getDrawableFromResource(this.rightTab, R.drawable.indcater3);
                } else {
                    rightTabBackground = getDrawableFromResource(this.rightTab, R.drawable.indcater4);
                }
                if (viewModelTabVisibleGet) {
                    leftTabTextColor = getColorFromResource(this.leftTab, R.color.text_blue);
                } else {
                    leftTabTextColor = getColorFromResource(this.leftTab, R.color.color_ffffff);
                }
            }
        }
        if ((32 & dirtyFlags) != 0) {
            // Neither the click listener nor the page limit depends on the view model, so both are
            // set only on a full rebind. A limit of 2 keeps two pages on each side of the current
            // one alive.
            this.backImage.setOnClickListener(this.clickListener);
            this.viewPager.setOffscreenPageLimit(2);
        }
        if ((49 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelSubtitleGet);
        }
        if ((50 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelNoteGet);
        }
        if ((48 & dirtyFlags) != 0) {
            // initTabs gets the footer and the current model, which may be null, each time the
            // model is replaced or on a full rebind. It is not rerun when a field changes.
            InvestTabViewModel.initTabs(this.footerLayout, viewModel);
        }
        if ((52 & dirtyFlags) != 0) {
            // Called again when the list bit, the model bit or the full-rebind bit is set. With no
            // view model, both the item binding and the list are null.
            BindingCollectionAdapters.setAdapter(this.viewPager, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, null, null);
        }
        if ((56 & dirtyFlags) != 0) {
            // The backgrounds and text colours of both tabs are applied together, using the values
            // picked above.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.leftTab, leftTabBackground);
            this.leftTab.setTextColor(leftTabTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rightTab, rightTabBackground);
            this.rightTab.setTextColor(rightTabTextColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNum, View callbackArg_0) {
        // The callback number is not checked because this binding creates only one listener. A
        // click with no view model does nothing; otherwise close receives the clicked view and 0.
        boolean viewModelNotNull = false;
        InvestTabViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModelNotNull = true;
        }
        if (viewModelNotNull) {
            viewModel.close(callbackArg_0, 0);
        }
    }

    @NonNull
    public static MineInvestmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineInvestmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, and the result is cast back
        // to this type.
        return (MineInvestmentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mine_investment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MineInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineInvestmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout detached (no parent, not attached), then lets bind check the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_mine_investment, null, false), bindingComponent);
    }

    @NonNull
    public static MineInvestmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineInvestmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view, including one with no
        // tag, raises a RuntimeException.
        if ("layout/activity_mine_investment_0".equals(view.getTag())) {
            return new MineInvestmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

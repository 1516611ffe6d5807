/*
 * Binds a screen of twelve prize slots, each an image and a caption, plus a heading text and a
 * centred toolbar title, to a GoodLuckyViewModel. The constructor pulls the views out of the
 * inflated layout once. After that, setters and observable callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits and writes only to
 * the views whose bits are set. While the view model's prize list holds at least one item, each
 * slot shows the item at its own index; while the list is empty or null, every slot shows the view
 * model's title value instead.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quadalor.com.common.utils.ImageLoads;
import app.quadalor.com.common.widget.CenterTitleToolbar;

import com.quadalor.app.R;
import com.quadalor.app.bean.LotteryBean.PrizeListBean;
import com.quadalor.app.viewmodel.address.GoodLuckyViewModel;

/**
 * Instances must come from the static inflate or bind methods, because bind refuses any root view
 * that lacks the expected layout tag.
 */
public class ActivityHappBinding extends ViewDataBinding {

    /**
     * Null means no included layouts are merged into the view lookup done by mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 27 to 44 of the bindings array. These views are found by id
     * rather than by binding tag, and none has a bound expression, so the constructor leaves their
     * tags alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll1, 27);
        sViewsWithIds.put(R.id.ll2, 28);
        sViewsWithIds.put(R.id.rl1, 29);
        sViewsWithIds.put(R.id.rl2, 30);
        sViewsWithIds.put(R.id.rl3, 31);
        sViewsWithIds.put(R.id.rl4, 32);
        sViewsWithIds.put(R.id.ll3, 33);
        sViewsWithIds.put(R.id.rl12, 34);
        sViewsWithIds.put(R.id.rl5, 35);
        sViewsWithIds.put(R.id.ll4, 36);
        sViewsWithIds.put(R.id.rl11, 37);
        sViewsWithIds.put(R.id.rl6, 38);
        sViewsWithIds.put(R.id.ll5, 39);
        sViewsWithIds.put(R.id.rl10, 40);
        sViewsWithIds.put(R.id.rl9, 41);
        sViewsWithIds.put(R.id.rl8, 42);
        sViewsWithIds.put(R.id.rl7, 43);
        // Slot 44 is the highest index in use, which is why the constructor asks mapBindings for
        // an array of 45.
        sViewsWithIds.put(R.id.btn, 44);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView startButton;
    @NonNull
    public final ImageView prizeImage0;
    @NonNull
    public final ImageView prizeImage9;
    @NonNull
    public final ImageView prizeImage10;
    @NonNull
    public final ImageView prizeImage11;
    @NonNull
    public final ImageView prizeImage1;
    @NonNull
    public final ImageView prizeImage2;
    @NonNull
    public final ImageView prizeImage3;
    @NonNull
    public final ImageView prizeImage4;
    @NonNull
    public final ImageView prizeImage5;
    @NonNull
    public final ImageView prizeImage6;
    @NonNull
    public final ImageView prizeImage7;
    @NonNull
    public final ImageView prizeImage8;
    @NonNull
    public final LinearLayout prizeRow1;
    @NonNull
    public final LinearLayout prizeRow2;
    @NonNull
    public final LinearLayout prizeRow3;
    @NonNull
    public final LinearLayout prizeRow4;
    @NonNull
    public final LinearLayout prizeRow5;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout prizeCell1;
    @NonNull
    public final RelativeLayout prizeCell10;
    @NonNull
    public final RelativeLayout prizeCell11;
    @NonNull
    public final RelativeLayout prizeCell12;
    @NonNull
    public final RelativeLayout prizeCell2;
    @NonNull
    public final RelativeLayout prizeCell3;
    @NonNull
    public final RelativeLayout prizeCell4;
    @NonNull
    public final RelativeLayout prizeCell5;
    @NonNull
    public final RelativeLayout prizeCell6;
    @NonNull
    public final RelativeLayout prizeCell7;
    @NonNull
    public final RelativeLayout prizeCell8;
    @NonNull
    public final RelativeLayout prizeCell9;
    @NonNull
    public final TextView prizeText8;
    @NonNull
    public final TextView prizeText0;
    @NonNull
    public final TextView prizeText9;
    @NonNull
    public final TextView prizeText10;
    @NonNull
    public final TextView prizeText11;
    @NonNull
    public final TextView prizeText1;
    @NonNull
    public final TextView prizeText2;
    @NonNull
    public final TextView prizeText3;
    @NonNull
    public final TextView prizeText4;
    @NonNull
    public final TextView prizeText5;
    @NonNull
    public final TextView prizeText6;
    @NonNull
    public final TextView prizeText7;
    @NonNull
    public final CenterTitleToolbar titleToolbar;
    /**
     * Bit set guarded by synchronized(this). The low five bits are the sources: 1 when the
     * emptyText field changes, 2 when the title field changes, 4 when the prize list changes, 8
     * when the view model is replaced, and 16 on a full invalidation. Higher bits are only ever
     * set on a local copy inside executeBindings, where they choose which list items and fallback
     * reads to perform.
     */
    private long mDirtyFlags;
    /**
     * May stay null. Every read in executeBindings checks for null, so with no model the texts
     * stay null and the list counts as size 0, which puts every slot on the fallback branch.
     */
    @Nullable
    private GoodLuckyViewModel mViewModel;

    /**
     * Each view with a bound expression has its binding tag cleared after mapping. This keeps the
     * tags from being mistaken for layout markers later; rows, cells and the start button are
     * never tagged, so they are skipped.
     */
    public ActivityHappBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable fields this binding tracks, one for each localFieldId 0, 1
        // and 2 handled in onFieldChange and passed to updateRegistration.
        super(bindingComponent, root, 3);
        // Every bit set, so hasPendingBindings reports true from the moment of construction;
        // invalidateAll at the end narrows this to bit 16.
        this.mDirtyFlags = -1L;
        // Slots 0 to 26 hold the tagged views and slots 27 to 44 the views listed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.startButton = ((ImageView) bindings[44]);
        this.prizeImage0 = ((ImageView) bindings[3]);
        this.prizeImage0.setTag(null);
        this.prizeImage9 = ((ImageView) bindings[19]);
        this.prizeImage9.setTag(null);
        this.prizeImage10 = ((ImageView) bindings[15]);
        this.prizeImage10.setTag(null);
        this.prizeImage11 = ((ImageView) bindings[11]);
        this.prizeImage11.setTag(null);
        this.prizeImage1 = ((ImageView) bindings[5]);
        this.prizeImage1.setTag(null);
        this.prizeImage2 = ((ImageView) bindings[7]);
        this.prizeImage2.setTag(null);
        this.prizeImage3 = ((ImageView) bindings[9]);
        this.prizeImage3.setTag(null);
        this.prizeImage4 = ((ImageView) bindings[13]);
        this.prizeImage4.setTag(null);
        this.prizeImage5 = ((ImageView) bindings[17]);
        this.prizeImage5.setTag(null);
        this.prizeImage6 = ((ImageView) bindings[25]);
        this.prizeImage6.setTag(null);
        this.prizeImage7 = ((ImageView) bindings[23]);
        this.prizeImage7.setTag(null);
        this.prizeImage8 = ((ImageView) bindings[21]);
        this.prizeImage8.setTag(null);
        // The rows and cells come from the id map, so there is no tag to clear on them.
        this.prizeRow1 = ((LinearLayout) bindings[27]);
        this.prizeRow2 = ((LinearLayout) bindings[28]);
        this.prizeRow3 = ((LinearLayout) bindings[33]);
        this.prizeRow4 = ((LinearLayout) bindings[36]);
        this.prizeRow5 = ((LinearLayout) bindings[39]);
        this.titleText = ((TextView) bindings[2]);
        this.titleText.setTag(null);
        this.prizeCell1 = ((RelativeLayout) bindings[29]);
        this.prizeCell10 = ((RelativeLayout) bindings[40]);
        this.prizeCell11 = ((RelativeLayout) bindings[37]);
        this.prizeCell12 = ((RelativeLayout) bindings[34]);
        this.prizeCell2 = ((RelativeLayout) bindings[30]);
        this.prizeCell3 = ((RelativeLayout) bindings[31]);
        this.prizeCell4 = ((RelativeLayout) bindings[32]);
        this.prizeCell5 = ((RelativeLayout) bindings[35]);
        this.prizeCell6 = ((RelativeLayout) bindings[38]);
        this.prizeCell7 = ((RelativeLayout) bindings[43]);
        this.prizeCell8 = ((RelativeLayout) bindings[42]);
        this.prizeCell9 = ((RelativeLayout) bindings[41]);
        this.prizeText8 = ((TextView) bindings[22]);
        this.prizeText8.setTag(null);
        this.prizeText0 = ((TextView) bindings[4]);
        this.prizeText0.setTag(null);
        this.prizeText9 = ((TextView) bindings[20]);
        this.prizeText9.setTag(null);
        this.prizeText10 = ((TextView) bindings[16]);
        this.prizeText10.setTag(null);
        this.prizeText11 = ((TextView) bindings[12]);
        this.prizeText11.setTag(null);
        this.prizeText1 = ((TextView) bindings[6]);
        this.prizeText1.setTag(null);
        this.prizeText2 = ((TextView) bindings[8]);
        this.prizeText2.setTag(null);
        this.prizeText3 = ((TextView) bindings[10]);
        this.prizeText3.setTag(null);
        this.prizeText4 = ((TextView) bindings[14]);
        this.prizeText4.setTag(null);
        this.prizeText5 = ((TextView) bindings[18]);
        this.prizeText5.setTag(null);
        this.prizeText6 = ((TextView) bindings[26]);
        this.prizeText6.setTag(null);
        this.prizeText7 = ((TextView) bindings[24]);
        this.prizeText7.setTag(null);
        // Slot 1 is the toolbar; its title and text colour are the only bindings it receives in
        // executeBindings.
        this.titleToolbar = ((CenterTitleToolbar) bindings[1]);
        this.titleToolbar.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Queues the first full pass; the views show nothing bound until executeBindings runs.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityHappBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever DataBindingComponent the application registered as the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHappBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_happ and builds this class. With attachToRoot
        // true, the layout is added to root as well as parented by it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_happ, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHappBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHappBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout_ attributes are not turned into
        // layout params; the caller must attach the view itself.
        return bind(inflater.inflate(R.layout.activity_happ, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHappBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHappBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing or different causes a RuntimeException instead of a binding
        // that would cast the wrong views.
        if (!"layout/activity_happ_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHappBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask tested in executeBindings (0x19, 0x1a, 0x1e, 0x1f and
            // 0x10). A full pass therefore re-reads all three fields and writes every view,
            // including the toolbar colour, which only bit 16 triggers.
            this.mDirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true while a pass is queued but has not yet run, since executeBindings is what
            // clears the bits.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false so the caller can
        // tell the layout has no such variable, while a value of the wrong type fails in the cast.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((GoodLuckyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GoodLuckyViewModel viewModel) {
        // Bit 8 is in masks 0x19, 0x1a and 0x1e. A new model therefore makes the next pass re-read
        // emptyText, title and prizeList and move the observer registrations onto them; the
        // toolbar colour is not reapplied, since that needs bit 16.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Tells property listeners on this binding that the variable changed; requestRebind then
        // schedules executeBindings.
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public GoodLuckyViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Dispatches by registration slot: 0 is the emptyText field, 1 the title field and 2 the prize
     * list, in the order updateRegistration assigns them. A true result tells the base class to
     * request a rebind; an unknown slot returns false.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = this.onTitleChanged((ObservableField<String>) object, fieldId);
                break;
            case 1:
                result = this.onToolbarTitleChanged((ObservableField<String>) object, fieldId);
                break;
            case 2:
                result = this.onPrizeListChanged((android.databinding.ObservableList<PrizeListBean>) object, fieldId);
                break;
        }
        return result;
    }

    /**
     * Only fieldId 0, a change of the whole value, counts. Any other property id returns false and
     * schedules nothing.
     */
    private boolean onTitleChanged(ObservableField<String> oldValue, int fieldId) {
        boolean r = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return r;
        }
        r = false;
        return r;
    }

    /**
     * Sets bit 2, which lies in both 0x1a and 0x1e, so a title change refreshes the toolbar and
     * every prize slot, since any of them may be showing the title.
     */
    private boolean onToolbarTitleChanged(ObservableField<String> oldValue, int fieldId) {
        boolean r = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return r;
        }
        r = false;
        return r;
    }

    /**
     * Sets bit 4, which lies in 0x1e, so adding, removing or replacing any item re-evaluates all
     * twelve slots, not just the one that moved.
     */
    private boolean onPrizeListChanged(android.databinding.ObservableList<PrizeListBean> oldValue, int fieldId) {
        boolean r = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return r;
        }
        r = false;
        return r;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a change that arrives while this pass
        // runs sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelBTitle = null;
        String viewModelTitleGet = null;
        String viewModelBToolbarTitleGet = null;
        String prizeImage0Url = null;
        String prizeImage1Url = null;
        String prizeImage2Url = null;
        String prizeImage3Url = null;
        String prizeImage4Url = null;
        String prizeImage5Url = null;
        String prizeImage6Url = null;
        String prizeImage7Url = null;
        String prizeImage8Url = null;
        String prizeImage9Url = null;
        String prizeImage10Url = null;
        String prizeImage11Url = null;
        String prizeListName0 = null;
        String prizeListName1 = null;
        String prizeListName2 = null;
        String prizeListName3 = null;
        String prizeListName4 = null;
        String prizeListName5 = null;
        String prizeListName6 = null;
        String prizeListName7 = null;
        String prizeListName8 = null;
        String prizeListName9 = null;
        String prizeListName10 = null;
        String prizeListName11 = null;
        // The field is read once into a local so the whole pass works on one model even if
        // setViewModel runs meanwhile.
        GoodLuckyViewModel viewModel = this.mViewModel;
        android.databinding.ObservableList<PrizeListBean> viewModelBPrizeList = null;
        PrizeListBean prizeListB0 = null;
        PrizeListBean prizeListB1 = null;
        PrizeListBean prizeListB2 = null;
        PrizeListBean prizeListB3 = null;
        PrizeListBean prizeListB4 = null;
        PrizeListBean prizeListB5 = null;
        PrizeListBean prizeListB6 = null;
        PrizeListBean prizeListB7 = null;
        PrizeListBean prizeListB8 = null;
        PrizeListBean prizeListB9 = null;
        PrizeListBean prizeListB10 = null;
        PrizeListBean prizeListB11 = null;
        // Stays false when the list branch is skipped; that is harmless because the slot writes
        // test the same 0x1e mask as that branch.
        boolean viewModelBPrizeListSizeGtZero = false;
        // 0x1f is the union of the five source bits; without one of them, only the blocks below
        // that test the higher bits could run, and those bits are never set at this point.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 16|8|1, so emptyText is re-read on a full pass, a new model, or a change of
            // the emptyText field itself.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyText
                    viewModelTitle = viewModel.emptyText;
                }
                // Points observer slot 0 at the current emptyText field, so replacing the model
                // stops updates from the old field and routes the new one's changes to
                // onFieldChange with id 0.
                this.updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.emptyText.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0x1a is 16|8|2, so the title is read here for the toolbar whenever it or the model
            // changed.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelBTitle = viewModel.title;
                }
                this.updateRegistration(1, viewModelBTitle);

                if (viewModelBTitle != null) {
                    // read viewModel.title.get()
                    viewModelBToolbarTitleGet = viewModelBTitle.get();
                }
            }
            // 0x1e is 16|8|4|2 and includes the title bit, because while the list is empty every
            // slot shows the title; a title change must therefore re-run the slot logic.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (viewModel != null) {
                    // read viewModel.prizeList
                    viewModelBPrizeList = viewModel.prizeList;
                }
                // Registers the list itself, so item additions, removals and replacements reach
                // onPrizeListChanged through slot 2.
                this.updateRegistration(2, viewModelBPrizeList);

                // A null list counts as size 0; for example, a model whose prizeList is null takes
                // the fallback branch exactly like an empty one.
                viewModelBPrizeListSizeGtZero = DynamicUtil.safeUnbox((viewModelBPrizeList != null ? viewModelBPrizeList
                        .size() : 0) > 0);
                if ((dirtyFlags & 0x1eL) != 0) {
                    // Sets the 24 even bits from 6 to 52, two per slot: one for the caption and
                    // one for the image URL. The per-index blocks below test these bits, so items
                    // are fetched only when the list has at least one.
                    if (viewModelBPrizeListSizeGtZero) {
                        dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x100000L
                                | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L | 0x40000000L | 0x100000000L
                                | 0x400000000L | 0x1000000000L | 0x4000000000L | 0x10000000000L | 0x40000000000L
                                | 0x100000000000L | 0x400000000000L | 0x1000000000000L | 0x4000000000000L
                                | 0x10000000000000L;
                    } else {
                        // Sets the 24 odd bits from 5 to 51. These never match an item block, but
                        // all of them fall inside the 0xaaaaaaaaaaaa0 mask below, which forces the
                        // title to be read for the fallback.
                        dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x200000L
                                | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L | 0x200000000L
                                | 0x800000000L | 0x2000000000L | 0x8000000000L | 0x20000000000L | 0x80000000000L
                                | 0x200000000000L | 0x800000000000L | 0x2000000000000L | 0x8000000000000L;
                    }
                }
            }
        }

        // Each index block tests the two bits belonging to its slot. For index 6, 0x400000000000
        // selects the caption and 0x4000000000 the image URL.
        if ((dirtyFlags & 0x404000000000L) != 0) {
            // getFromList returns null for a null list or an index past the end. For example, a
            // three-item list gives null here for indexes 3 to 11, so those slots get null caption
            // and URL values.
            if (viewModelBPrizeList != null) {
                // read viewModel.prizeList.get(6)
                prizeListB6 = getFromList(viewModelBPrizeList, 6);
            }

            if ((dirtyFlags & 0x400000000000L) != 0) {

                if (prizeListB6 != null) {
                    prizeListName6 = prizeListB6.getName();
                }
            }
            if ((dirtyFlags & 0x4000000000L) != 0) {

                if (prizeListB6 != null) {
                    prizeImage6Url = prizeListB6.returnUrl();
                }
            }
        }
        // the toolbar title is the fallback text of every slot while the prize list is empty
        if ((dirtyFlags & 0xaaaaaaaaaaaa0L) != 0) {
            // This read matters when only bit 4 is set. Say the list just became empty: the 0x1a
            // block above was skipped, so without this read the title local would still be null
            // and every slot would be cleared instead of showing the title.
            if (viewModel != null) {
                // read viewModel.title
                viewModelBTitle = viewModel.title;
            }
            // Re-registering slot 1 on the same title field is harmless when the 0x1a block
            // already did it.
            this.updateRegistration(1, viewModelBTitle);

            if (viewModelBTitle != null) {
                // read viewModel.title.get()
                viewModelBToolbarTitleGet = viewModelBTitle.get();
            }
        }
        // The blocks for indexes 10, 7, 3, 2, 4, 1, 8, 5, 9, 11 and 0 follow the same pattern;
        // their order does not matter because they only fill locals, and every view is written
        // after all of them.
        if ((dirtyFlags & 0x10000000400L) != 0) {
            if (viewModelBPrizeList != null) {
                // read viewModel.prizeList.get(10)
                prizeListB10 = getFromList(viewModelBPrizeList, 10);
            }

            if ((dirtyFlags & 0x400L) != 0) {

                if (prizeListB10 != null) {
                    prizeImage10Url = prizeListB10.returnUrl();
                }
            }
            if ((dirtyFlags & 0x10000000000L) != 0) {

                if (prizeListB10 != null) {
                    prizeListName10 = prizeListB10.getName();
                }
            }
        }
        // For index 7 the bits are 0x10000 for the image URL and 0x40 for the caption; the inner
        // tests below pick them apart.
        if ((dirtyFlags & 0x10040L) != 0) {
            if (viewModelBPrizeList != null) {
                // read viewModel.prizeList.get(7)
                prizeListB7 = getFromList(viewModelBPrizeList, 7);
            }

            if ((dirtyFlags & 0x10000L) != 0) {

                if (prizeListB7 != null) {
                    prizeImage7Url = prizeListB7.returnUrl();
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {

                if (prizeListB7 != null) {
                    prizeListName7 = prizeListB7.getName();
                }
            }
        }
        if ((dirtyFlags & 0x1001000000000L) != 0) {
            if (viewModelBPrizeList != null) {
                // read viewModel.prizeList.get(3)
                prizeListB3 = getFromList(viewModelBPrizeList, 3);
            }

            if ((dirtyFlags & 0x1000000000000L) != 0) {

                if (prizeListB3 != null) {
                    prizeListName3 = prizeListB3.getName();
                }
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {

                if (prizeListB3 != null) {
                    prizeImage3Url = prizeListB3.returnUrl();
                }
            }
        }
        if ((dirtyFlags & 0x100004000000L) != 0) {
            if (viewModelBPrizeList != null) {
                // read viewModel.prizeList.get(2)
                prizeListB2 = getFromList(viewModelBPrizeList, 2);
            }

            if ((dirtyFlags & 0x4000000L) != 0) {

                if (prizeListB2 != null) {
                    prizeImage2Url = prizeListB2.returnUrl();
                }
            }
            if ((dirtyFlags & 0x100000000000L) != 0) {

                if (prizeListB2 != null) {
                    prizeListName2 = prizeListB2.getName();
                }
            }
        }
        if ((dirtyFlags & 0x40100000000L) != 0) {
            if (viewModelBPrizeList != null) {
                // read viewModel.prizeList.get(4)
                prizeListB4 = getFromList(viewModelBPrizeList, 4);
            }

            if ((dirtyFlags & 0x40000000000L) != 0) {

                if (prizeListB4 != null) {
                    prizeImage4Url = prizeListB4.returnUrl();
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0) {

                if (prizeListB4 != null) {
                    prizeListName4 = prizeListB4.getName();
                }
            }
        }
        if ((dirtyFlags & 0x10100000L) != 0) {
            if (viewModelBPrizeList != null) {
                // read viewModel.prizeList.get(1)
                prizeListB1 = getFromList(viewModelBPrizeList, 1);
            }

            if ((dirtyFlags & 0x10000000L) != 0) {

                if (prizeListB1 != null) {
                    prizeImage1Url = prizeListB1.returnUrl();
                }
            }
            if ((dirtyFlags & 0x100000L) != 0) {

                if (prizeListB1 != null) {
                    prizeListName1 = prizeListB1.getName();
                }
            }
        }
        if ((dirtyFlags & 0x1000100L) != 0) {
            if (viewModelBPrizeList != null) {
                // read viewModel.prizeList.get(8)
                prizeListB8 = getFromList(viewModelBPrizeList, 8);
            }

            if ((dirtyFlags & 0x1000000L) != 0) {

                if (prizeListB8 != null) {
                    prizeImage8Url = prizeListB8.returnUrl();
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {

                if (prizeListB8 != null) {
                    prizeListName8 = prizeListB8.getName();
                }
            }
        }
        if ((dirtyFlags & 0x4000000400000L) != 0) {
            if (viewModelBPrizeList != null) {
                // read viewModel.prizeList.get(5)
                prizeListB5 = getFromList(viewModelBPrizeList, 5);
            }

            if ((dirtyFlags & 0x400000L) != 0) {

                if (prizeListB5 != null) {
                    prizeListName5 = prizeListB5.getName();
                }
            }
            if ((dirtyFlags & 0x4000000000000L) != 0) {

                if (prizeListB5 != null) {
                    prizeImage5Url = prizeListB5.returnUrl();
                }
            }
        }
        if ((dirtyFlags & 0x44000L) != 0) {
            if (viewModelBPrizeList != null) {
                // read viewModel.prizeList.get(9)
                prizeListB9 = getFromList(viewModelBPrizeList, 9);
            }

            if ((dirtyFlags & 0x4000L) != 0) {

                if (prizeListB9 != null) {
                    prizeImage9Url = prizeListB9.returnUrl();
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {

                if (prizeListB9 != null) {
                    prizeListName9 = prizeListB9.getName();
                }
            }
        }
        if ((dirtyFlags & 0x10000040000000L) != 0) {
            if (viewModelBPrizeList != null) {
                // read viewModel.prizeList.get(11)
                prizeListB11 = getFromList(viewModelBPrizeList, 11);
            }

            if ((dirtyFlags & 0x10000000000000L) != 0) {

                if (prizeListB11 != null) {
                    prizeImage11Url = prizeListB11.returnUrl();
                }
            }
            if ((dirtyFlags & 0x40000000L) != 0) {

                if (prizeListB11 != null) {
                    prizeListName11 = prizeListB11.getName();
                }
            }
        }
        // Index 0 uses 0x400000000 for the image URL and 0x1000 for the caption, both among the
        // bits set for a non-empty list.
        if ((dirtyFlags & 0x400001000L) != 0) {
            if (viewModelBPrizeList != null) {
                // read viewModel.prizeList.get(0)
                prizeListB0 = getFromList(viewModelBPrizeList, 0);
            }

            if ((dirtyFlags & 0x400000000L) != 0) {

                if (prizeListB0 != null) {
                    prizeImage0Url = prizeListB0.returnUrl();
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {

                if (prizeListB0 != null) {
                    prizeListName0 = prizeListB0.getName();
                }
            }
        }
        // Same mask as the list branch, so the locals used here are always freshly computed in
        // this pass. Each slot takes its item value when the list is non-empty and the title value
        // otherwise.
        if ((dirtyFlags & 0x1eL) != 0) {
            // Slot 0 of the list feeds prizeImage0; the pairing of index to view follows the
            // names, not the view order in the layout.
            ImageLoads.loadImage(this.prizeImage0,
                    viewModelBPrizeListSizeGtZero ? prizeImage0Url : viewModelBToolbarTitleGet,
                    R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            ImageLoads.loadImage(this.prizeImage9,
                    viewModelBPrizeListSizeGtZero ? prizeImage9Url : viewModelBToolbarTitleGet,
                    R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            ImageLoads.loadImage(this.prizeImage10,
                    viewModelBPrizeListSizeGtZero ? prizeImage10Url : viewModelBToolbarTitleGet,
                    R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            ImageLoads.loadImage(this.prizeImage11,
                    viewModelBPrizeListSizeGtZero ? prizeImage11Url : viewModelBToolbarTitleGet,
                    R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            ImageLoads.loadImage(this.prizeImage1,
                    viewModelBPrizeListSizeGtZero ? prizeImage1Url : viewModelBToolbarTitleGet,
                    R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            ImageLoads.loadImage(this.prizeImage2,
                    viewModelBPrizeListSizeGtZero ? prizeImage2Url : viewModelBToolbarTitleGet,
                    R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            ImageLoads.loadImage(this.prizeImage3,
                    viewModelBPrizeListSizeGtZero ? prizeImage3Url : viewModelBToolbarTitleGet,
                    R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            ImageLoads.loadImage(this.prizeImage4,
                    viewModelBPrizeListSizeGtZero ? prizeImage4Url : viewModelBToolbarTitleGet,
                    R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            ImageLoads.loadImage(this.prizeImage5,
                    viewModelBPrizeListSizeGtZero ? prizeImage5Url : viewModelBToolbarTitleGet,
                    R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            ImageLoads.loadImage(this.prizeImage6,
                    viewModelBPrizeListSizeGtZero ? prizeImage6Url : viewModelBToolbarTitleGet,
                    R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            ImageLoads.loadImage(this.prizeImage7,
                    viewModelBPrizeListSizeGtZero ? prizeImage7Url : viewModelBToolbarTitleGet,
                    R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            ImageLoads.loadImage(this.prizeImage8,
                    viewModelBPrizeListSizeGtZero ? prizeImage8Url : viewModelBToolbarTitleGet,
                    R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            // Captions follow the same index-to-view pairing as the images; the same branch flag
            // decides all twenty-four writes together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizeText8,
                    viewModelBPrizeListSizeGtZero ? prizeListName8 : viewModelBToolbarTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizeText0,
                    viewModelBPrizeListSizeGtZero ? prizeListName0 : viewModelBToolbarTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizeText9,
                    viewModelBPrizeListSizeGtZero ? prizeListName9 : viewModelBToolbarTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizeText10,
                    viewModelBPrizeListSizeGtZero ? prizeListName10 : viewModelBToolbarTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizeText11,
                    viewModelBPrizeListSizeGtZero ? prizeListName11 : viewModelBToolbarTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizeText1,
                    viewModelBPrizeListSizeGtZero ? prizeListName1 : viewModelBToolbarTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizeText2,
                    viewModelBPrizeListSizeGtZero ? prizeListName2 : viewModelBToolbarTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizeText3,
                    viewModelBPrizeListSizeGtZero ? prizeListName3 : viewModelBToolbarTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizeText4,
                    viewModelBPrizeListSizeGtZero ? prizeListName4 : viewModelBToolbarTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizeText5,
                    viewModelBPrizeListSizeGtZero ? prizeListName5 : viewModelBToolbarTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizeText6,
                    viewModelBPrizeListSizeGtZero ? prizeListName6 : viewModelBToolbarTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizeText7,
                    viewModelBPrizeListSizeGtZero ? prizeListName7 : viewModelBToolbarTitleGet);
        }
        // The heading text shows emptyText's value and is rewritten only when that field or the
        // model changed, or on a full pass.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        // The toolbar title is written from the same local that the slots use as their fallback,
        // so both always show one value from one pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            CenterTitleToolbar.setTitleTextView(this.titleToolbar, viewModelBToolbarTitleGet);
        }
        // Bit 16 alone: the colour is applied by the constructor's invalidateAll and by later
        // invalidateAll calls, but not by setViewModel or field changes.
        if ((dirtyFlags & 0x10L) != 0) {

            // The colour is resolved through the toolbar's own context at bind time, so it follows
            // that context's resources.
            CenterTitleToolbar.setTitleTextColor(this.titleToolbar,
                    getColorFromResource(this.titleToolbar, R.color.color_626262));
        }
    }
}

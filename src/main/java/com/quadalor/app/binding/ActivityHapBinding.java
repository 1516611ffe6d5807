/*
 * Binds the views of the activity_hap layout and pushes a LuckyDrawViewModel's record title, lucky
 * title and record click listener into the CenterTitleToolbar. The constructor maps the inflated
 * tree into a 45-slot array and exposes the views as public fields. Every inflate and bind factory
 * ends in that constructor. State is shared through mDirtyFlags: setViewModel, invalidateAll and
 * the observable callbacks set bits under the object lock and request a rebind. executeBindings
 * later consumes those bits to pick which toolbar setters run, and it watches the two title
 * ObservableFields as local field slots 0 and 1.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quadalor.com.common.widget.CenterTitleToolbar;
import com.quadalor.app.ui.old.LuckyDrawViewModel;

public class ActivityHapBinding extends ViewDataBinding {

    /**
     * Null because the layout declares no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives mapBindings the array slot for each view found by id. Slots 0 and 1 are absent here,
     * yet the constructor reads them as the root LinearLayout and the toolbar.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        // Slot numbers must match the casts in the constructor; a mismatch makes the cast there
        // fail or bind the wrong view.
        sViewsWithIds.put(com.quadalor.app.R.id.ll1, 2);
        sViewsWithIds.put(com.quadalor.app.R.id.number, 3);
        sViewsWithIds.put(com.quadalor.app.R.id.ll2, 4);
        sViewsWithIds.put(com.quadalor.app.R.id.rl1, 5);
        sViewsWithIds.put(com.quadalor.app.R.id.img1, 6);
        sViewsWithIds.put(com.quadalor.app.R.id.text1, 7);
        sViewsWithIds.put(com.quadalor.app.R.id.rl2, 8);
        sViewsWithIds.put(com.quadalor.app.R.id.img2, 9);
        sViewsWithIds.put(com.quadalor.app.R.id.text2, 10);
        sViewsWithIds.put(com.quadalor.app.R.id.rl3, 11);
        sViewsWithIds.put(com.quadalor.app.R.id.img3, 12);
        sViewsWithIds.put(com.quadalor.app.R.id.text3, 13);
        sViewsWithIds.put(com.quadalor.app.R.id.rl4, 14);
        sViewsWithIds.put(com.quadalor.app.R.id.img4, 15);
        sViewsWithIds.put(com.quadalor.app.R.id.text4, 16);
        sViewsWithIds.put(com.quadalor.app.R.id.ll3, 17);
        sViewsWithIds.put(com.quadalor.app.R.id.rl12, 18);
        sViewsWithIds.put(com.quadalor.app.R.id.img12, 19);
        sViewsWithIds.put(com.quadalor.app.R.id.text12, 20);
        sViewsWithIds.put(com.quadalor.app.R.id.rl5, 21);
        sViewsWithIds.put(com.quadalor.app.R.id.img5, 22);
        sViewsWithIds.put(com.quadalor.app.R.id.text5, 23);
        sViewsWithIds.put(com.quadalor.app.R.id.ll4, 24);
        sViewsWithIds.put(com.quadalor.app.R.id.rl11, 25);
        sViewsWithIds.put(com.quadalor.app.R.id.img11, 26);
        sViewsWithIds.put(com.quadalor.app.R.id.text11, 27);
        sViewsWithIds.put(com.quadalor.app.R.id.rl6, 28);
        sViewsWithIds.put(com.quadalor.app.R.id.img6, 29);
        sViewsWithIds.put(com.quadalor.app.R.id.text6, 30);
        sViewsWithIds.put(com.quadalor.app.R.id.ll5, 31);
        sViewsWithIds.put(com.quadalor.app.R.id.rl10, 32);
        sViewsWithIds.put(com.quadalor.app.R.id.img10, 33);
        sViewsWithIds.put(com.quadalor.app.R.id.text10, 34);
        sViewsWithIds.put(com.quadalor.app.R.id.rl9, 35);
        sViewsWithIds.put(com.quadalor.app.R.id.img9, 36);
        sViewsWithIds.put(com.quadalor.app.R.id.tex9, 37);
        sViewsWithIds.put(com.quadalor.app.R.id.rl8, 38);
        sViewsWithIds.put(com.quadalor.app.R.id.img8, 39);
        sViewsWithIds.put(com.quadalor.app.R.id.text8, 40);
        sViewsWithIds.put(com.quadalor.app.R.id.rl7, 41);
        sViewsWithIds.put(com.quadalor.app.R.id.img7, 42);
        sViewsWithIds.put(com.quadalor.app.R.id.text7, 43);
        sViewsWithIds.put(com.quadalor.app.R.id.btn, 44);
    }
    /**
     * Each view field below is assigned once in the constructor from the bindings slot given in
     * the static map, for example btn from slot 44.
     */
    @NonNull
    public final ImageView
            btn;
    @NonNull
    public final ImageView
            img1;
    @NonNull
    public final ImageView
            img10;
    @NonNull
    public final ImageView
            img11;
    @NonNull
    public final ImageView
            img12;
    @NonNull
    public final ImageView
            img2;
    @NonNull
    public final ImageView
            img3;
    @NonNull
    public final ImageView
            img4;
    @NonNull
    public final ImageView
            img5;
    @NonNull
    public final ImageView
            img6;
    @NonNull
    public final ImageView
            img7;
    @NonNull
    public final ImageView
            img8;
    @NonNull
    public final ImageView
            img9;
    @NonNull
    public final LinearLayout
            ll1;
    @NonNull
    public final LinearLayout
            ll2;
    @NonNull
    public final LinearLayout
            ll3;
    @NonNull
    public final LinearLayout
            ll4;
    @NonNull
    public final LinearLayout
            ll5;
    @NonNull
    public final TextView
            number;
    @NonNull
    public final RelativeLayout
            rl1;
    @NonNull
    public final RelativeLayout
            rl10;
    @NonNull
    public final RelativeLayout
            rl11;
    @NonNull
    public final RelativeLayout
            rl12;
    @NonNull
    public final RelativeLayout
            rl2;
    @NonNull
    public final RelativeLayout
            rl3;
    @NonNull
    public final RelativeLayout
            rl4;
    @NonNull
    public final RelativeLayout
            rl5;
    @NonNull
    public final RelativeLayout
            rl6;
    @NonNull
    public final RelativeLayout
            rl7;
    @NonNull
    public final RelativeLayout
            rl8;
    @NonNull
    public final RelativeLayout
            rl9;
    @NonNull
    public final TextView
            tex9;
    @NonNull
    public final TextView
            text1;
    @NonNull
    public final TextView
            text10;
    @NonNull
    public final TextView
            text11;
    @NonNull
    public final TextView
            text12;
    @NonNull
    public final TextView
            text2;
    @NonNull
    public final TextView
            text3;
    @NonNull
    public final TextView
            text4;
    @NonNull
    public final TextView
            text5;
    @NonNull
    public final TextView
            text6;
    @NonNull
    public final TextView
            text7;
    @NonNull
    public final TextView
            text8;
    @NonNull
    public final CenterTitleToolbar
            toolbar;
    @NonNull
    public final LinearLayout
            mboundView0;
    /**
     * Holds the current model; executeBindings copies it to a local once per pass, so a model
     * swapped mid-pass is only seen on the next pass.
     */
    private
    @Nullable
    LuckyDrawViewModel mViewModel;
    /**
     * Bit 0x1 marks the record title observable as changed, 0x2 the lucky title observable, 0x4 a
     * new view model, and 0x8 a full invalidate that also reapplies the fixed colors. It starts as
     * all ones, but the constructor immediately narrows it to 0x8 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityHapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 2 reserves the two local observable slots that onFieldChange dispatches on.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds);
        this.btn = (ImageView) bindings[44];
        this.img1 = (ImageView) bindings[6];
        this.img10 = (ImageView) bindings[33];
        this.img11 = (ImageView) bindings[26];
        this.img12 = (ImageView) bindings[19];
        this.img2 = (ImageView) bindings[9];
        this.img3 = (ImageView) bindings[12];
        this.img4 = (ImageView) bindings[15];
        this.img5 = (ImageView) bindings[22];
        this.img6 = (ImageView) bindings[29];
        this.img7 = (ImageView) bindings[42];
        this.img8 = (ImageView) bindings[39];
        this.img9 = (ImageView) bindings[36];
        this.ll1 = (LinearLayout) bindings[2];
        this.ll2 = (LinearLayout) bindings[4];
        this.ll3 = (LinearLayout) bindings[17];
        this.ll4 = (LinearLayout) bindings[24];
        this.ll5 = (LinearLayout) bindings[31];
        this.number = (TextView) bindings[3];
        this.rl1 = (RelativeLayout) bindings[5];
        this.rl10 = (RelativeLayout) bindings[32];
        this.rl11 = (RelativeLayout) bindings[25];
        this.rl12 = (RelativeLayout) bindings[18];
        this.rl2 = (RelativeLayout) bindings[8];
        this.rl3 = (RelativeLayout) bindings[11];
        this.rl4 = (RelativeLayout) bindings[14];
        this.rl5 = (RelativeLayout) bindings[21];
        this.rl6 = (RelativeLayout) bindings[28];
        this.rl7 = (RelativeLayout) bindings[41];
        this.rl8 = (RelativeLayout) bindings[38];
        this.rl9 = (RelativeLayout) bindings[35];
        this.tex9 = (TextView) bindings[37];
        this.text1 = (TextView) bindings[7];
        this.text10 = (TextView) bindings[34];
        this.text11 = (TextView) bindings[27];
        this.text12 = (TextView) bindings[20];
        this.text2 = (TextView) bindings[10];
        this.text3 = (TextView) bindings[13];
        this.text4 = (TextView) bindings[16];
        this.text5 = (TextView) bindings[23];
        this.text6 = (TextView) bindings[30];
        this.text7 = (TextView) bindings[43];
        this.text8 = (TextView) bindings[40];
        this.toolbar = (CenterTitleToolbar) bindings[1];
        // Clearing the tags on the bound views removes the layout markers once mapBindings has
        // located them.
        this.toolbar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with only bit 0x8 set, so the colors, titles and
        // listener are all applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier partial bits are replaced; 0x8 is still
            // covered by every mask in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including one set by an observable callback whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is consumed; for any other id this returns false so the caller
        // knows the variable was not handled. A value of the wrong type makes the cast throw.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((LuckyDrawViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LuckyDrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is inside masks 0xd, 0xe and 0xc, so a new model rereads both titles and the
            // listener but leaves the colors alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public LuckyDrawViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ObservableField registered from viewModel.recordTitle and slot 1 the one
        // from viewModel.luckyTitle, as set by updateRegistration in executeBindings. A true
        // return tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeRightText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRightText(ObservableField<String> RightText, int fieldId) {
        // Only notifications with field id 0 mark the slot dirty; any other id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelRecordTitle = null;
        ObservableField<String> viewModelLuckyTitle = null;
        java.lang.String javaLangStringViewModelLuckyTitle = null;
        java.lang.String javaLangStringViewModelRecordTitle = null;
        LuckyDrawViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelRecordClickListener = null;

        // 0xf is the union of all four bits; with none set, nothing below runs.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 1, 4 and 8. Example: if only the record title value changed,
            // dirtyFlags is 0x1, so this block and the right-text setter run while the 0xe and 0xc
            // blocks are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.recordTitle
                            viewModelRecordTitle = viewModel.recordTitle;
                        }
                        // Re-points slot 0 to the model's current field, or drops the watch when
                        // it is null, so later set calls on a replaced field no longer trigger
                        // rebinds.
                        updateRegistration(0, viewModelRecordTitle);
                        if (viewModelRecordTitle != null) {
                            javaLangStringViewModelRecordTitle = viewModelRecordTitle.get();
                        }
            }
            // Mask 0xe is bits 2, 4 and 8. Example: after setViewModel, dirtyFlags holds 0x4, and
            // 0x4 & 0xe is nonzero, so the lucky title is reread.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.luckyTitle
                            viewModelLuckyTitle = viewModel.luckyTitle;
                        }
                        // Same re-pointing as slot 0, for the lucky title field in slot 1.
                        updateRegistration(1, viewModelLuckyTitle);
                        if (viewModelLuckyTitle != null) {
                            javaLangStringViewModelLuckyTitle = viewModelLuckyTitle.get();
                        }
            }
            // The listener is a plain field, not observable, so it only refreshes on a new model
            // or a full invalidate (mask 0xc).
            if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.recordClickListener
                            viewModelRecordClickListener = viewModel.recordClickListener;
                        }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null model or field this passes null, clearing the toolbar's right text.
            CenterTitleToolbar.setRightTextView(this.toolbar, javaLangStringViewModelRecordTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            CenterTitleToolbar.setRightClick(this.toolbar, viewModelRecordClickListener);
        }
        // The colors come from resources and do not depend on the model, so they are set only on
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            CenterTitleToolbar.setRightTextColor(this.toolbar, getColorFromResource(this.toolbar, com.quadalor.app.R.color.color_7e7e7e));
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, com.quadalor.app.R.color.color_626262));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, javaLangStringViewModelLuckyTitle);
        }
    }

    @NonNull
    public static ActivityHapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for the given parent and
        // attach choice.
        return DataBindingUtil.<ActivityHapBinding>inflate(inflater, com.quadalor.app.R.layout.activity_hap, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(com.quadalor.app.R.layout.activity_hap, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHapBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHapBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag the layout gives it; any other view, or one with no
        // tag, makes this throw before construction.
        if (!"layout/activity_hap_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHapBinding(bindingComponent, view);
    }
}

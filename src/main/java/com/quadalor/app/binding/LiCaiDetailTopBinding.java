/*
 * Binds a header layout with ten child views to a LiCaiBean.ResultBean. setResult stores the bean,
 * sets bit 0x1 and requests a rebind. executeBindings then reads the bean's text values, its type
 * and its progress. It writes them to the TextViews and the ProgressBar, shows tagView only when
 * type equals 3, and formats progress with a percent sign. No observable is tracked, so changes
 * inside the bean need another setResult or invalidateAll.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.quadalor.com.common.base.bean.LiCaiBean;

import com.quadalor.app.R;

public class LiCaiDetailTopBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * rootLayout and lixiView are public, so callers can reach them directly; the other views are
     * written only by executeBindings.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView repaymentMethodView;
    @NonNull
    private final TextView rateBoostView;
    @NonNull
    private final TextView tagView;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView progressTextView;
    @NonNull
    private final TextView remainingView;
    @NonNull
    private final TextView deadlineView;
    @NonNull
    private final TextView minInvestView;
    @NonNull
    private final TextView financingAmountView;
    @NonNull
    public final TextView lixiView;

    @Nullable
    private LiCaiBean.ResultBean result;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public LiCaiDetailTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0, lixiView at 1 and the rest at 2 to 10. The indices follow
        // the layout's tags, not the order of the fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.repaymentMethodView = (TextView) bindings[10];
        this.repaymentMethodView.setTag(null);
        this.rateBoostView = (TextView) bindings[2];
        this.rateBoostView.setTag(null);
        this.tagView = (TextView) bindings[3];
        this.tagView.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.progressTextView = (TextView) bindings[5];
        this.progressTextView.setTag(null);
        this.remainingView = (TextView) bindings[6];
        this.remainingView.setTag(null);
        this.deadlineView = (TextView) bindings[7];
        this.deadlineView.setTag(null);
        this.minInvestView = (TextView) bindings[8];
        this.minInvestView.setTag(null);
        this.financingAmountView = (TextView) bindings[9];
        this.financingAmountView.setTag(null);
        this.lixiView = (TextView) bindings[1];
        this.lixiView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask, so the constructor's call fills every view
                // once even with no result set.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            // The bean is registered under the viewModel variable id; any other id returns false
            // and is not stored.
            setResult((LiCaiBean.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResult(@Nullable LiCaiBean.ResultBean result) {
        this.result = result;
        synchronized(this) {
            // Bit 0x1 marks a new result bean; together with 0x2 these are the only bits kept in
            // mDirtyFlags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public LiCaiBean.ResultBean getResult() {
        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setResult that races with this pass causes a
            // later pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int resultGetTypeBooleanTrueViewGONEViewVISIBLE = 0;
        java.lang.String resultJiaXi = null;
        java.lang.String resultQiTou = null;
        java.lang.String resultSurplus1 = null;
        java.lang.String resultDeadline = null;
        java.lang.String resultHuiKuanFangShi = null;
        int resultGetType = 0;
        LiCaiBean.ResultBean result = this.result;
        java.lang.String resultLixi = null;
        java.lang.String resultRongZiMoney = null;
        int resultProgress = 0;
        java.lang.String resultProgressStringPercent = null;
        java.lang.Boolean resultGetTypeBoolean3JavaLangBoolean3 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null result the strings stay null, type stays 0 and progress stays 0, so
                // the defaults below still apply.
                if (result != null) {
                    // read result.jiaXi
                    resultJiaXi = result.jiaXi();
                    // read result.qiTou
                    resultQiTou = result.qiTou();
                    // read result.surplus1
                    resultSurplus1 = result.surplus1();
                    // read result.deadline
                    resultDeadline = result.deadline();
                    // read result.huiKuanFangShi
                    resultHuiKuanFangShi = result.huiKuanFangShi();
                    // read result.type
                    resultGetType = result.getType();
                    // read result.lixi
                    resultLixi = result.getLixi();
                    // read result.rongZiMoney
                    resultRongZiMoney = result.rongZiMoney();
                    // read result.progress
                    resultProgress = result.progress();
                }


                // read (result.type) == (3)
                resultGetTypeBoolean3JavaLangBoolean3 = (resultGetType) == (3);
                // read ((result.progress) + ("%"))
                resultProgressStringPercent = ((resultProgress) + ("%"));
            // Sets 0x8 or 0x4 only in the local copy to record which side of the type test was
            // taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(resultGetTypeBoolean3JavaLangBoolean3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (Boolean.valueOf((result.type) == (3))) ? (View.VISIBLE) : (View.GONE)
                resultGetTypeBooleanTrueViewGONEViewVISIBLE = DynamicUtil.safeUnbox(resultGetTypeBoolean3JavaLangBoolean3) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: type 3 and progress 45 show tagView, set the bar to 45 and the text to "45%".
        // Type 1 hides tagView with GONE. A null result gives GONE, a bar of 0 and "0%".
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.repaymentMethodView, resultHuiKuanFangShi);
            TextViewBindingAdapter.setText(this.rateBoostView, resultJiaXi);
            // GONE rather than INVISIBLE, so a hidden tag takes no space in the layout.
            this.tagView.setVisibility(resultGetTypeBooleanTrueViewGONEViewVISIBLE);
            // ProgressBar clamps the raw value to its own range, so values beyond its max show as
            // full.
            this.progressBar.setProgress(resultProgress);
            TextViewBindingAdapter.setText(this.progressTextView, resultProgressStringPercent);
            TextViewBindingAdapter.setText(this.remainingView, resultSurplus1);
            TextViewBindingAdapter.setText(this.deadlineView, resultDeadline);
            TextViewBindingAdapter.setText(this.minInvestView, resultQiTou);
            TextViewBindingAdapter.setText(this.financingAmountView, resultRongZiMoney);
            TextViewBindingAdapter.setText(this.lixiView, resultLixi);
        }
    }

    @NonNull
    public static LiCaiDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiCaiDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LiCaiDetailTopBinding)DataBindingUtil.inflate(inflater, R.layout.licai_detail_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiCaiDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiCaiDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag is checked there.
        return bind(inflater.inflate(R.layout.licai_detail_top, null, false), bindingComponent);
    }
    @NonNull
    public static LiCaiDetailTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiCaiDetailTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view makes bind throw instead of
        // casting the wrong views.
        if (!"layout/licai_detail_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiCaiDetailTopBinding(bindingComponent, view);
    }

}

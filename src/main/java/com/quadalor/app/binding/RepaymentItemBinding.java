/*
 * Fills the seven text views of a repayment list row from a plain MineInvestBean.ResultBean. The
 * bean is not observable, so there are no listener slots and onFieldChange always returns false.
 * The views change only when setResult or invalidateAll sets a dirty bit and executeBindings runs.
 * executeBindings reads every value from the bean, turns the two double amounts into strings by
 * concatenation, and writes all seven views together. The four row layouts are exposed by id but
 * never written here.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quadalor.com.common.base.bean.MineInvestBean;

import com.quadalor.app.R;

public class RepaymentItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the four row layouts in slots 8 to 11 of the mapBindings array, after the root and the
     * seven tagged text views in slots 0 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 8);
        sViewsWithIds.put(R.id.ll1, 9);
        sViewsWithIds.put(R.id.ll2, 10);
        sViewsWithIds.put(R.id.ll3, 11);
    }
    /**
     * Bit 1 marks a new result bean and bit 2 a full refresh. Both fall in mask 0x3, so either one
     * runs the same update.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout firstRow;
    @Nullable
    private MineInvestBean.ResultBean result;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final LinearLayout fourthRow;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView projectNameView;
    @NonNull
    private final TextView returnTimeView;
    @NonNull
    private final TextView realMoneyView;
    @NonNull
    private final TextView returnAprView;
    @NonNull
    private final TextView projectTimeLimitView;
    @NonNull
    private final TextView returnPeriodView;
    @NonNull
    private final TextView repayInterestView;

    public RepaymentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, because nothing here is registered for change callbacks. The 12
        // counts all tagged views plus those found by id.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.firstRow = (LinearLayout) bindings[8];
        this.secondRow = (LinearLayout) bindings[9];
        this.thirdRow = (LinearLayout) bindings[10];
        this.fourthRow = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.projectNameView = (TextView) bindings[1];
        this.projectNameView.setTag(null);
        this.returnTimeView = (TextView) bindings[2];
        this.returnTimeView.setTag(null);
        this.realMoneyView = (TextView) bindings[3];
        this.realMoneyView.setTag(null);
        this.returnAprView = (TextView) bindings[4];
        this.returnAprView.setTag(null);
        this.projectTimeLimitView = (TextView) bindings[5];
        this.projectTimeLimitView.setTag(null);
        this.returnPeriodView = (TextView) bindings[6];
        this.returnPeriodView.setTag(null);
        this.repayInterestView = (TextView) bindings[7];
        this.repayInterestView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment loses nothing, since bit 1 and bit 2 lead to the same full
                // update.
                mDirtyFlags = 2L;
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
        // The id matched is BR.viewModel and the value goes to setResult. Any other id returns
        // false, and a value that is not a ResultBean fails the cast.
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setResult((MineInvestBean.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Editing fields of the same bean later does not update the views; call setResult again, or
     * invalidateAll, to reapply them.
     */
    public void setResult(@Nullable MineInvestBean.ResultBean Result) {
        this.result = Result;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public MineInvestBean.ResultBean getResult() {
        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is registered, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setResult that arrives during the pass
            // set a new bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String resultRepayInterestString = null;
        String resultRealMoneyString = null;
        String resultProjectTimeLimit = null;
        String resultProjectName = null;
        String resultReturnTime = null;
        // The doubles start at 0, so with a null result the two amount views show "0.0" while the
        // other five get null.
        double resultRepayInterest = 0;
        String resultReturnApr = null;
        double resultRealMoney = 0;
        String resultReturnQiXian = null;
        MineInvestBean.ResultBean result = this.result;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null result every string here stays null and both amounts stay 0.
                if (result != null) {
                    // read result.projectTimeLimit
                    resultProjectTimeLimit = result.getProjectTimeLimit();
                    // read result.projectName
                    resultProjectName = result.getProjectName();
                    // read result.returnTime()
                    resultReturnTime = result.returnTime();
                    // read result.repayInterest
                    resultRepayInterest = result.getRepayInterest();
                    // read result.returnApr()
                    resultReturnApr = result.returnApr();
                    // read result.realMoney
                    resultRealMoney = result.getRealMoney();
                    // read result.returnQiXian()
                    resultReturnQiXian = result.returnQiXian();
                }


                // Concatenation uses Double.toString: 1500.0 becomes "1500.0", 0.5 becomes "0.5",
                // and 12000000.0 becomes "1.2E7", because values of 10^7 or more switch to
                // exponent form.
                resultRepayInterestString = resultRepayInterest + "";


                resultRealMoneyString = resultRealMoney + "";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All seven views are written on every pass, and a null string shows as empty text.
            TextViewBindingAdapter.setText(this.projectNameView, resultProjectName);
            TextViewBindingAdapter.setText(this.returnTimeView, resultReturnTime);
            TextViewBindingAdapter.setText(this.realMoneyView, resultRealMoneyString);
            TextViewBindingAdapter.setText(this.returnAprView, resultReturnApr);
            TextViewBindingAdapter.setText(this.projectTimeLimitView, resultProjectTimeLimit);
            TextViewBindingAdapter.setText(this.returnPeriodView, resultReturnQiXian);
            TextViewBindingAdapter.setText(this.repayInterestView, resultRepayInterestString);
        }
    }
    @NonNull
    public static RepaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding type for it; the shorter
        // overload supplies the default component.
        return (RepaymentItemBinding)DataBindingUtil.inflate(inflater, R.layout.yi_huan_kuan_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RepaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.yi_huan_kuan_item, null, false), bindingComponent);
    }
    @NonNull
    public static RepaymentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepaymentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag; anything else, including null, throws
        // a RuntimeException quoting the tag found.
        if (!"layout/yi_huan_kuan_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepaymentItemBinding(bindingComponent, view);
    }
}

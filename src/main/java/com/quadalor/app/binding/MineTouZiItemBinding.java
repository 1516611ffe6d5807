/*
 * Binds the mine_tou_zi_item layout to a MyInvestBean.ResultBean, copying seven values from the
 * bean into seven TextViews on each pass. setResult stores the bean, marks bit 0x1 and requests a
 * rebind, while invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the
 * lock; if either bit was set, it reads the bean and writes every text. The four inner
 * LinearLayouts are only located and exposed as public fields, with nothing bound to them.
 */
package com.quadalor.app.binding;

import android.view.View;
import android.widget.TextView;

import app.quadalor.com.common.base.bean.MyInvestBean;

import com.quadalor.app.R;

/**
 * 投资记录
 */
public class MineTouZiItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the four container rows are found by id, in slots 8 to 11. Slot 0 is the root and slots
     * 1 to 7 hold the TextViews, which mapBindings finds by their binding tags, so 12 slots in
     * all.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.ll, 8);
        viewIdMap.put(R.id.ll1, 9);
        viewIdMap.put(R.id.ll2, 10);
        viewIdMap.put(R.id.ll3, 11);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout firstLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout secondLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout thirdLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout fourthLayout;
    /**
     * The seven text views are private and get their contents only in executeBindings. Outside
     * code changes what they show through setResult.
     */
    @android.support.annotation.NonNull
    private final TextView projectNameView;
    @android.support.annotation.NonNull
    private final TextView returnTimeView;
    @android.support.annotation.NonNull
    private final TextView realMoneyView;
    @android.support.annotation.NonNull
    private final TextView returnAprView;
    @android.support.annotation.NonNull
    private final TextView projectTimeLimitView;
    @android.support.annotation.NonNull
    private final TextView returnQiXianView;
    @android.support.annotation.NonNull
    private final TextView repayInterestView;
    // variables
    @android.support.annotation.Nullable
    private MyInvestBean.ResultBean result;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MineTouZiItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewIdMap);
        this.firstLayout = (android.widget.LinearLayout) bindings[8];
        this.secondLayout = (android.widget.LinearLayout) bindings[9];
        this.thirdLayout = (android.widget.LinearLayout) bindings[10];
        this.fourthLayout = (android.widget.LinearLayout) bindings[11];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each text view's binding tag is cleared once it is mapped, the same as the root's.
        this.projectNameView = (TextView) bindings[1]
                ;
        this.projectNameView.setTag(null);
        this.returnTimeView = (TextView) bindings[2]
                ;
        this.returnTimeView.setTag(null);
        this.realMoneyView = (TextView) bindings[3]
                ;
        this.realMoneyView.setTag(null);
        this.returnAprView = (TextView) bindings[4]
                ;
        this.returnAprView.setTag(null);
        this.projectTimeLimitView = (TextView) bindings[5]
                ;
        this.projectTimeLimitView.setTag(null);
        this.returnQiXianView = (TextView) bindings[6]
                ;
        this.returnQiXianView.setTag(null);
        this.repayInterestView = (TextView) bindings[7]
                ;
        this.repayInterestView.setTag(null);
        setRootTag(root);
        // Schedules the first pass. If no bean has been set by then, it writes null texts and
        // "0.0" for both amounts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a pending 0x1 is dropped, since 0x2 alone
                // already rewrites every view.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the BR id of the layout variable
        if (com.quadalor.app.BR.viewModel == variableId) {
            // The cast accepts null but throws ClassCastException for any other type. Any other id
            // returns false.
            setResult((MyInvestBean.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResult(@android.support.annotation.Nullable MyInvestBean.ResultBean result) {
        this.result = result;
        synchronized(this) {
            // The lock pairs with executeBindings' read-and-clear, so this bit is either taken by
            // the pass that reads next or kept for the one after.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks on this binding for property id 10, then requestRebind schedules
        // executeBindings rather than running it inside this call.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public MyInvestBean.ResultBean getResult() {
        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields, changes made inside the bean after setResult are not shown until
        // setResult or invalidateAll starts another pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultProjectTimeLimit = null;
        java.lang.String resultProjectName = null;
        java.lang.String resultReturnTime = null;
        // These defaults are what a null result leaves behind: the strings stay null and both
        // amounts stay 0.0.
        double resultRepayInterest = 0.0;
        java.lang.String stringResultRepayInterest = null;
        java.lang.String resultReturnApr = null;
        double resultRealMoney = 0.0;
        java.lang.String stringResultRealMoney = null;
        // Read once into a local, so a setResult from another thread during the pass cannot mix
        // values from two beans.
        MyInvestBean.ResultBean result = this.result;
        java.lang.String resultReturnQiXian = null;

        // Either bit triggers a full read. A pass with neither bit set touches nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // returnTime(), returnApr() and returnQiXian() are the bean's own methods; their
                // strings are shown unchanged.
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


                // read ("") + (result.repayInterest)
                stringResultRepayInterest = "" + resultRepayInterest;
                // read ("") + (result.realMoney)
                stringResultRealMoney = "" + resultRealMoney;
        }
        // The amounts are shown through "" + double, which is Double.toString. For example, 1500.0
        // shows as "1500.0", while 12345678.0 shows as "1.2345678E7" because values of 10^7 or
        // more use exponent form. A null bean shows "0.0".
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged, so a
            // repeated pass with the same bean does not reset the views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectNameView, resultProjectName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.returnTimeView, resultReturnTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.realMoneyView, stringResultRealMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.returnAprView, resultReturnApr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectTimeLimitView, resultProjectTimeLimit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.returnQiXianView, resultReturnQiXian);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repayInterestView, stringResultRepayInterest);
        }
    }
    @android.support.annotation.NonNull
    public static MineTouZiItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static MineTouZiItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MineTouZiItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quadalor.app.R.layout.mine_tou_zi_item, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MineTouZiItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static MineTouZiItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quadalor.app.R.layout.mine_tou_zi_item, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MineTouZiItemBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static MineTouZiItemBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of mine_tou_zi_item carries this tag. Another layout's view, or a view
        // already bound whose tag was cleared, throws.
        if (!"layout/mine_tou_zi_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineTouZiItemBinding(bindingComponent, view);
    }

}

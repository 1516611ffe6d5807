/*
 * Binds one invite-friends list row, a LinearLayout holding three TextViews, to an
 * InviteFriendsListBean.ResultBean. setResult stores the bean, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the user name, real-name text, invest flag and invest text
 * from the bean and writes them to the views, choosing the third view's background from the invest
 * flag. No observable fields are tracked, so later changes inside the bean appear only after
 * setResult or invalidateAll.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.InviteFriendsListBean;

public class InviteFriendsCountItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView userNameView;
    @NonNull
    private final TextView userRealView;
    @NonNull
    private final TextView touZiView;

    @Nullable
    private InviteFriendsListBean.ResultBean result;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public InviteFriendsCountItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so nothing inside the bean is watched for changes.
        super(bindingComponent, root, 0);
        // Maps the root and its three tagged children into a four-slot array, with the root at
        // index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each tag is cleared once its view has been located through it.
        this.rootLayout.setTag(null);
        this.userNameView = (TextView) bindings[1];
        this.userNameView.setTag(null);
        this.userRealView = (TextView) bindings[2];
        this.userRealView.setTag(null);
        this.touZiView = (TextView) bindings[3];
        this.touZiView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh and lies inside executeBindings' 0x3 mask. The
                // constructor's call therefore makes the first pass write every view, even before
                // any result is set.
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
        // The row bean is registered under the viewModel variable id; any other id returns false.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setResult((InviteFriendsListBean.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResult(@Nullable InviteFriendsListBean.ResultBean result) {
        this.result = result;
        synchronized(this) {
            // Bit 0x1 marks a new result bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public InviteFriendsListBean.ResultBean getResult() {
        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable is registered, so nothing here can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setResult that happens during this
            // pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultUserReal = null;
        boolean resultInvestJavaLangBooleanTrueTvRedTvF2f3 = false;
        java.lang.String resultUserName = null;
        InviteFriendsListBean.ResultBean result = this.result;
        java.lang.Boolean resultInvest = null;
        java.lang.String resultIsTouZi = null;
        android.graphics.drawable.Drawable resultInvestJavaLangBooleanTrueTvRedTvF2f3JavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null result every string stays null, which clears the three TextViews,
                // and invest stays null.
                if (result != null) {
                    // read result.userReal
                    resultUserReal = result.getUserReal();
                    // read result.userName
                    resultUserName = result.getUserName();
                    // read result.invest
                    resultInvest = result.getInvest();
                    // read result.isTouZi
                    resultIsTouZi = result.isTouZi();
                }
                // unbox result.invest, null counts as false


                resultInvestJavaLangBooleanTrueTvRedTvF2f3 = DynamicUtil.safeUnbox(resultInvest);
            // Records in the local copy which branch the invest flag took; mDirtyFlags is not
            // changed by this.
            if((dirtyFlags & 0x3L) != 0) {
                if(resultInvestJavaLangBooleanTrueTvRedTvF2f3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // result.invest ? R.drawable.tv_red : R.drawable.tv_f2f3
                resultInvestJavaLangBooleanTrueTvRedTvF2f3JavaLangObjectNull = resultInvestJavaLangBooleanTrueTvRedTvF2f3 ? getDrawableFromResource(touZiView, R.drawable.tv_red) : getDrawableFromResource(touZiView, R.drawable.tv_f2f3);
        }
        // Example: invest TRUE gives touZiView the tv_red background; invest FALSE or null gives
        // tv_f2f3. The drawables are loaded through touZiView's own context.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.userNameView, resultUserName);
            TextViewBindingAdapter.setText(this.userRealView, resultUserReal);
            // Background and text both go to touZiView, so one row shows both the invest state
            // colour and its label.
            ViewBindingAdapter.setBackground(this.touZiView, resultInvestJavaLangBooleanTrueTvRedTvF2f3JavaLangObjectNull);
            TextViewBindingAdapter.setText(this.touZiView, resultIsTouZi);
        }
    }

    @NonNull
    public static InviteFriendsCountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InviteFriendsCountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (InviteFriendsCountItemBinding)DataBindingUtil.inflate(inflater, R.layout.invite_friends_count_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InviteFriendsCountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InviteFriendsCountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent-derived layout params are applied, then reuses
        // bind's root-tag check.
        return bind(inflater.inflate(R.layout.invite_friends_count_item, null, false), bindingComponent);
    }
    @NonNull
    public static InviteFriendsCountItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InviteFriendsCountItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; inflating a different layout and binding it
        // here throws a RuntimeException.
        if (!"layout/invite_friends_count_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InviteFriendsCountItemBinding(bindingComponent, view);
    }

}

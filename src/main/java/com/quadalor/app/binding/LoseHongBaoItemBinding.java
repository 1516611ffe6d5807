/*
 * Binds one HongBaoBean.ResultBean to the lose_hong_bao_item row, putting its returned money,
 * award alias, return condition and return time into four TextViews. The factories check the
 * root's layout tag, and the constructor maps five tagged views and forces a first pass. setResult
 * or setVariable stores the bean, sets dirty bit 1 and asks for a rebind. executeBindings takes
 * and clears the flags under the lock, reads the bean only when it is non-null, then writes all
 * four views.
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

import com.quadalor.app.R;
import com.quadalor.app.bean.HongBaoBean;

public class LoseHongBaoItemBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	private final LinearLayout root;
	@NonNull
	private final TextView moneyText;
	@NonNull
	private final TextView awardAliasText;
	@NonNull
	private final TextView conditionText;
	@NonNull
	private final TextView timeText;
	@Nullable
	private HongBaoBean.ResultBean mResult;
	/**
	 * Bit 1 marks a new result and bit 2 a full invalidation; the mask 3 test in executeBindings
	 * reacts to either.
	 */
	private long mDirtyFlags;

	public LoseHongBaoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		this.mDirtyFlags = -1L;
		// Slot 0 is the root LinearLayout; slots 1 to 4 are the money, alias, condition and time
		// views, each found by tag.
		Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.root = (LinearLayout) bindings[0];
		this.root.setTag((Object) null);
		this.moneyText = (TextView) bindings[1];
		this.moneyText.setTag((Object) null);
		this.awardAliasText = (TextView) bindings[2];
		this.awardAliasText.setTag((Object) null);
		this.conditionText = (TextView) bindings[3];
		this.conditionText.setTag((Object) null);
		this.timeText = (TextView) bindings[4];
		this.timeText.setTag((Object) null);
		this.setRootTag(root);
		// Requests the first pass, so the four views are written before any bean is supplied.
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets the flags to exactly 2 rather than adding a bit, which still passes the mask
			// test and redraws everything.
			this.mDirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True between any flag-setting call and the next executeBindings.
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only the viewModel id is handled; other ids return false. A non-HongBaoBean value fails
		// at the cast, while null is accepted and stored.
		if (com.quadalor.app.BR.viewModel == variableId) {
			this.setResult((HongBaoBean.ResultBean) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	public void setResult(@Nullable HongBaoBean.ResultBean Result) {
		// Only the flag change is under the lock; the bean field itself is assigned outside it.
		this.mResult = Result;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}

		// Listeners receive change id 10, then a rebind is scheduled.
		this.notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Nullable
	public HongBaoBean.ResultBean getResult() {
		return this.mResult;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Never reports a change, so only setResult and invalidateAll cause a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Taking and zeroing the flags in one lock means a setResult during the pass sets a
			// fresh bit and brings a later pass instead of being dropped.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		HongBaoBean.ResultBean Result = this.mResult;
		String returnMoney = null;
		String awardAlias = null;
		String returnCondition = null;
		String returnTime = null;
		// Example: flags 3 with a null bean fail this test, so the four strings stay null and all
		// four views are set to null below.
		if ((dirtyFlags & 3L) != 0L && Result != null) {
			returnMoney = Result.returnMoney();
			returnCondition = Result.returnCondition();
			returnTime = Result.returnTime();
			awardAlias = Result.getAwardAlias();
		}
		// Checked apart from the bean, so a null bean still clears the displayed texts.
		if ((dirtyFlags & 3L) != 0L) {
			TextViewBindingAdapter.setText(this.moneyText, returnMoney);
			TextViewBindingAdapter.setText(this.awardAliasText, awardAlias);
			TextViewBindingAdapter.setText(this.conditionText, returnCondition);
			TextViewBindingAdapter.setText(this.timeText, returnTime);
		}

	}

	@NonNull
	public static LoseHongBaoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LoseHongBaoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Inflation and any attaching to root are left to DataBindingUtil.
		return (LoseHongBaoItemBinding) DataBindingUtil.inflate(inflater, R.layout.lose_hong_bao_item, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static LoseHongBaoItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LoseHongBaoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent and routes through bind for the tag check.
		return bind(inflater.inflate(R.layout.lose_hong_bao_item, (ViewGroup) null, false), bindingComponent);
	}

	@NonNull
	public static LoseHongBaoItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LoseHongBaoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Any root tag other than this one, null included, throws with the tag in the message.
		if (!"layout/lose_hong_bao_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new LoseHongBaoItemBinding(bindingComponent, view);
		}
	}
}

/*
 * Maps the mine_bank_item row to a binding that exposes its bank icon and three text views for
 * callers to fill. All four views are found by id through the static id table, and only the root's
 * tag is cleared. setResult and setVariable only store a BankCardListBean.ResultBean, and
 * executeBindings only clears the dirty flags, so nothing in this binding writes to the views.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.BankCardListBean;

public class MineBankItemBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	@NonNull
	public final TextView bankCardText;
	@NonNull
	public final ImageView bankIcon;
	@NonNull
	public final TextView bankMiaoShuText;
	@NonNull
	public final TextView bankNameText;
	@NonNull
	private final LinearLayout root;
	@Nullable
	private BankCardListBean.ResultBean mResult;
	/**
	 * Set to -1 at construction and to 2 by invalidateAll, then cleared to 0 by executeBindings;
	 * setResult leaves it unchanged.
	 */
	private long mDirtyFlags;

	public MineBankItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		this.mDirtyFlags = -1L;
		// Five slots: 0 is the root, 1 the icon, 2 bankNameText, 3 bankCardText and 4
		// bankMiaoShuText.
		Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		// These four views come from the id table, so none of them gets setTag(null).
		this.bankCardText = (TextView) bindings[3];
		this.bankIcon = (ImageView) bindings[1];
		this.bankMiaoShuText = (TextView) bindings[4];
		this.bankNameText = (TextView) bindings[2];
		this.root = (LinearLayout) bindings[0];
		this.root.setTag((Object) null);
		this.setRootTag(root);
		// Sets the flags and requests a pass, which here only resets them.
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites the flags with 2, so hasPendingBindings turns true until the next pass.
			this.mDirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True only until executeBindings zeroes the flags.
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Any id other than viewModel returns false; a value of another type throws at the cast.
		if (com.quadalor.app.BR.viewModel == variableId) {
			this.setResult((BankCardListBean.ResultBean) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	public void setResult(@Nullable BankCardListBean.ResultBean Result) {
		// Only keeps the reference for getResult: no dirty bit is set, no listener is told and no
		// rebind is requested.
		this.mResult = Result;
	}

	@Nullable
	public BankCardListBean.ResultBean getResult() {
		return this.mResult;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false, so no field change marks this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Clears pending flags so hasPendingBindings turns false; no view is written.
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
	}

	@NonNull
	public static MineBankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static MineBankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Inflation and any attaching to root are left to DataBindingUtil.
		return (MineBankItemBinding) DataBindingUtil.inflate(inflater, R.layout.mine_bank_item, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static MineBankItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static MineBankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and then runs bind, so the tag check applies.
		return bind(inflater.inflate(R.layout.mine_bank_item, (ViewGroup) null, false), bindingComponent);
	}

	@NonNull
	public static MineBankItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static MineBankItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A missing or different root tag throws, naming the tag found.
		if (!"layout/mine_bank_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new MineBankItemBinding(bindingComponent, view);
		}
	}

	static {
		// Each slot number here must match the index the constructor reads from the bindings
		// array.
		sViewsWithIds.put(R.id.bankIcon, 1);
		sViewsWithIds.put(R.id.bankName, 2);
		sViewsWithIds.put(R.id.bankCard, 3);
		sViewsWithIds.put(R.id.bankMiaoShu, 4);
	}
}

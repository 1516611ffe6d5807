/*
 * Binds one LiCaiBean.ResultBean to the licai_item_special row, showing its name, apr, deadline
 * and surplus in four TextViews. The inflate and bind factories check the root's layout tag and
 * build the binding; the constructor maps five views and forces a first pass. setResult or
 * setVariable stores the bean, marks bit 1 dirty and asks for a rebind. executeBindings snapshots
 * and clears the bits under the lock, then writes all four texts.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quadalor.com.common.base.bean.LiCaiBean;

import com.quadalor.app.R;

public class LicaiItemSpecialBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * With no id table, mapBindings finds every view by its tag.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	private final RelativeLayout root;
	@NonNull
	private final TextView aprText;
	@NonNull
	private final TextView deadlineText;
	@NonNull
	private final TextView surplusText;
	@NonNull
	public final TextView nameText;
	@Nullable
	private LiCaiBean.ResultBean mResult;
	/**
	 * Bit 1 means a new result and bit 2 a full invalidation; each pass clears both together.
	 */
	private long mDirtyFlags;

	public LicaiItemSpecialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		this.mDirtyFlags = -1L;
		// Five slots: 0 is the root, 1 the name, 2 the apr, 3 the deadline and 4 the surplus view.
		Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag((Object) null);
		this.aprText = (TextView) bindings[2];
		this.aprText.setTag((Object) null);
		this.deadlineText = (TextView) bindings[3];
		this.deadlineText.setTag((Object) null);
		this.surplusText = (TextView) bindings[4];
		this.surplusText.setTag((Object) null);
		this.nameText = (TextView) bindings[1];
		this.nameText.setTag((Object) null);
		this.setRootTag(root);
		// Starts a pass right away, so the views are filled even before any bean is set.
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites pending bits with 2, which the mask 3 test still catches, so every view
			// is rewritten.
			this.mDirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Stays true while any bit is set, for example after setResult and before the pass
			// runs.
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Any id other than viewModel returns false and changes nothing; a wrongly typed value
		// throws ClassCastException, while null is stored.
		if (com.quadalor.app.BR.viewModel == variableId) {
			this.setResult((LiCaiBean.ResultBean) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	public void setResult(@Nullable LiCaiBean.ResultBean Result) {
		// The bean reference is written outside the lock; only the flag update is synchronized.
		this.mResult = Result;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}

		// Change id 10 goes to listeners, then the rebind is scheduled.
		this.notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Nullable
	public LiCaiBean.ResultBean getResult() {
		return this.mResult;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false, so no field change ever marks this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshotting and clearing in one lock keeps a concurrent setResult from being lost:
			// its bit lands after the reset and triggers another pass.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		String aprString = null;
		String apr = null;
		// This local holds the name string; the view is the field this.nameText.
		String nameText = null;
		String deadline = null;
		String surplus1 = null;
		LiCaiBean.ResultBean Result = this.mResult;
		// Example: flags 1 after setResult pass the 3 mask; with a null bean the four strings stay
		// null.
		if ((dirtyFlags & 3L) != 0L) {
			if (Result != null) {
				deadline = Result.deadline();
				surplus1 = Result.surplus1();
				apr = Result.getApr();
				nameText = Result.getName();
			}

			// A null apr becomes the literal text "null", so aprText always receives a non-null
			// string.
			aprString = "" + apr;
		}
		if ((dirtyFlags & 3L) != 0L) {
			TextViewBindingAdapter.setText(this.aprText, aprString);
			TextViewBindingAdapter.setText(this.deadlineText, deadline);
			TextViewBindingAdapter.setText(this.surplusText, surplus1);
			TextViewBindingAdapter.setText(this.nameText, nameText);
		}

	}

	@NonNull
	public static LicaiItemSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LicaiItemSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil handles attaching to root when attachToRoot is true.
		return (LicaiItemSpecialBinding) DataBindingUtil.inflate(inflater, R.layout.licai_item_special, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static LicaiItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LicaiItemSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflated detached, with a null parent, and then checked by bind.
		return bind(inflater.inflate(R.layout.licai_item_special, (ViewGroup) null, false), bindingComponent);
	}

	@NonNull
	public static LicaiItemSpecialBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LicaiItemSpecialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Throws unless the root carries exactly this layout tag; a null tag also throws.
		if (!"layout/licai_item_special_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new LicaiItemSpecialBinding(bindingComponent, view);
		}
	}
}

/*
 * Binds one LiCaiBean.ResultBean to the licai_item_special1 row, copying its name, apr, deadline
 * and surplus strings into four TextViews. Instances come from the inflate and bind factories,
 * which check the root's layout tag before the constructor maps the views. setResult or
 * setVariable stores the bean, sets a dirty bit and asks for a rebind. executeBindings later takes
 * and clears the bits under the lock and writes the text. The container and tvvText views are
 * exposed to callers but never written here.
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

public class LicaiItemSpecial1Binding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final RelativeLayout root;
	@NonNull
	private final TextView aprText;
	@NonNull
	private final TextView deadlineText;
	@NonNull
	private final TextView surplusText;
	@NonNull
	public final RelativeLayout container;
	@NonNull
	public final TextView nameText;
	@NonNull
	public final TextView tvvText;
	@Nullable
	private LiCaiBean.ResultBean mResult;
	/**
	 * Bit 1 marks a new result and bit 2 a full invalidation; executeBindings acts when either bit
	 * of mask 3 is set.
	 */
	private long mDirtyFlags;

	public LicaiItemSpecial1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		this.mDirtyFlags = -1L;
		// Seven slots: 0 is the root, 1 to 4 are the tagged text views, and 5 and 6 come from the
		// id table.
		Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag((Object) null);
		this.aprText = (TextView) bindings[2];
		this.aprText.setTag((Object) null);
		this.deadlineText = (TextView) bindings[3];
		this.deadlineText.setTag((Object) null);
		this.surplusText = (TextView) bindings[4];
		this.surplusText.setTag((Object) null);
		// container and tvvText are found by id rather than by tag, so they get no setTag(null).
		this.container = (RelativeLayout) bindings[5];
		this.nameText = (TextView) bindings[1];
		this.nameText.setTag((Object) null);
		this.tvvText = (TextView) bindings[6];
		this.setRootTag(root);
		// Forces a first pass, so the text views are written even if setResult is never called.
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning 2 replaces any pending bits instead of OR-ing them; since mask 3 covers
			// bit 2, the next pass rewrites every view.
			this.mDirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from a setResult or invalidateAll until executeBindings clears the flags.
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only the viewModel id is accepted; any other id returns false and leaves the bean
		// unchanged. A value of another type throws ClassCastException at the cast, while null is
		// accepted.
		if (com.quadalor.app.BR.viewModel == variableId) {
			this.setResult((LiCaiBean.ResultBean) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	public void setResult(@Nullable LiCaiBean.ResultBean Result) {
		this.mResult = Result;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}

		// Listeners are told of change id 10 before the rebind is requested.
		this.notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Nullable
	public LiCaiBean.ResultBean getResult() {
		return this.mResult;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns false for every change, so no observed field triggers a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Reading and zeroing the flags inside one lock means a setResult that arrives during
			// the pass sets a fresh bit and schedules another pass instead of being lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		String aprString = null;
		String deadline = null;
		String apr = null;
		String name = null;
		String surplus1 = null;
		LiCaiBean.ResultBean Result = this.mResult;
		// Example: invalidateAll then setResult leaves flags at 2 | 1 = 3; 3 & 3 is nonzero, so
		// the bean is read. A null bean leaves all four strings null.
		if ((dirtyFlags & 3L) != 0L) {
			if (Result != null) {
				deadline = Result.deadline();
				surplus1 = Result.surplus1();
				apr = Result.getApr();
				name = Result.getName();
			}

			// Concatenation turns a null apr into the text "null", so aprText never receives null,
			// unlike the other three views.
			aprString = "" + apr;
		}
		if ((dirtyFlags & 3L) != 0L) {
			TextViewBindingAdapter.setText(this.aprText, aprString);
			TextViewBindingAdapter.setText(this.deadlineText, deadline);
			TextViewBindingAdapter.setText(this.surplusText, surplus1);
			TextViewBindingAdapter.setText(this.nameText, name);
		}

	}

	@NonNull
	public static LicaiItemSpecial1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LicaiItemSpecial1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Goes through DataBindingUtil, which attaches the row to root when attachToRoot is true.
		return (LicaiItemSpecial1Binding) DataBindingUtil.inflate(inflater, R.layout.licai_item_special1, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static LicaiItemSpecial1Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LicaiItemSpecial1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and then runs bind, so the root tag check still applies.
		return bind(inflater.inflate(R.layout.licai_item_special1, (ViewGroup) null, false), bindingComponent);
	}

	@NonNull
	public static LicaiItemSpecial1Binding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LicaiItemSpecial1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A null or different tag fails the equals test and throws, with the tag in the message.
		if (!"layout/licai_item_special1_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new LicaiItemSpecial1Binding(bindingComponent, view);
		}
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rly, 5);
		sViewsWithIds.put(R.id.tvv, 6);
	}
}

/*
 * Binds the registration screen's views to a RegisterViewModel in both directions: model
 * observables drive view text, submit state and password visibility, while text watchers copy user
 * edits back into the model. The constructor maps the inflated view tree into fields and calls
 * invalidateAll, so the first executeBindings also does the one-time wiring. Changes are recorded
 * as bits in dirtyFlags, set by setViewModel and by onFieldChange when a registered
 * ObservableField changes. executeBindings later consumes those bits and recomputes only the
 * affected values. Clicks reach the view model through three numbered OnClickListener callbacks
 * and four small handler classes that are rebound to each new view model.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quadalor.com.common.widget.CenterTitleToolbar;
import app.quadalor.com.common.widget.ClearableEditText;

import com.quadalor.app.R;
import com.quadalor.app.util.ViewHelper;
import com.quadalor.app.viewmodel.account.RegisterViewModel;

/**
 * Implements OnClickListener.Listener so the numbered listeners built in the constructor route
 * their clicks back into _internalCallbackOnClick.
 */
public class ActivityRegisterBinding extends ViewDataBinding implements OnClickListener.Listener {

	/**
	 * Maps the ids of views that have no binding expression to slots 13-19 in the array that
	 * mapBindings returns. The static block below fills it.
	 */
	@Nullable
	private static final SparseIntArray sparseViewIds;

	@NonNull
	public final CheckBox agreeCheckBox;
	@NonNull
	public final ImageView ivClearPhone;
	@NonNull
	public final ImageView ivClearCode;
	@NonNull
	public final ImageView ivTogglePassword;
	@NonNull
	public final ImageView ivToggleConfirmPassword;
	@NonNull
	public final ImageView ivClearInviteCode;
	@NonNull
	public final RelativeLayout rlyRoot;
	@NonNull
	private final LinearLayout layoutInputs;
	@NonNull
	public final TextView tvAgreement;
	@NonNull
	private final TextView tvSubmit;
	@NonNull
	public final CenterTitleToolbar toolbar;
	@NonNull
	private final ClearableEditText etPhone;
	@NonNull
	private final EditText etCode;
	@NonNull
	private final TextView tvGetCode;
	@NonNull
	private final ClearableEditText etPassword;
	@NonNull
	private final ImageView ivClose;
	@NonNull
	private final ClearableEditText etConfirmPassword;
	@NonNull
	private final ImageView ivHelp;
	@NonNull
	private final ClearableEditText etInviteCode;
	@NonNull
	public final TextView tvLogin;
	/**
	 * The three listeners are built once in the constructor with source ids 1-3 and attached only
	 * on the first bind. They survive view-model swaps because they read this.viewModel at click
	 * time.
	 */
	@Nullable
	private final View.OnClickListener getCodeListener;
	@Nullable
	private final View.OnClickListener loginListener;
	@Nullable
	private final View.OnClickListener registerListener;
	/**
	 * Each handler is created lazily the first time a view model is bound and is then reused;
	 * later binds only point it at the current model.
	 */
	private ToggleAgreementHandler toggleAgreementHandler;
	private ToggleConfirmPasswordHandler toggleConfirmPasswordHandler;
	private TogglePasswordHandler togglePasswordHandler;
	private TextChangeHandler textChangeHandler;
	/**
	 * Null until setViewModel is called. The watchers and click callbacks check for null before
	 * use. The handler classes are only attached to views after being bound to a non-null model.
	 */
	@Nullable
	private RegisterViewModel viewModel;
	/**
	 * Reverse binding for etPhone: on each text change it copies the current text into
	 * viewModel.phone. With no view model, or a null phone field, the edit stays only in the view.
	 * Setting phone reaches onFieldChange slot 7, which sets bit 0x80, and the next
	 * executeBindings writes the same text back to etPhone.
	 */
	private InverseBindingListener phoneWatcher = new InverseBindingListener() {

		@Override
		public void onChange() {
			String phoneString = TextViewBindingAdapter.getTextString(etPhone);
            RegisterViewModel viewModel = ActivityRegisterBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> phone = viewModel.phone;
                if (phone != null) {
                    phone.set(phoneString);
                }
            }
		}
	};
	/**
	 * Same pattern as phoneWatcher, copying etCode into viewModel.phoneCode (slot 6, bit 0x40).
	 */
	private InverseBindingListener codeWatcher = new InverseBindingListener() {

		@Override
		public void onChange() {
			String codeString = TextViewBindingAdapter.getTextString(etCode);
            RegisterViewModel viewModel = ActivityRegisterBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> phoneCode = viewModel.phoneCode;
                if (phoneCode != null) {
                    phoneCode.set(codeString);
                }
            }
		}
	};
	/**
	 * Copies etPassword into viewModel.password (slot 1, bit 0x2).
	 */
	private InverseBindingListener passwordWatcher = new InverseBindingListener() {

		@Override
		public void onChange() {
			String passwordString = TextViewBindingAdapter.getTextString(etPassword);
            RegisterViewModel viewModel = ActivityRegisterBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> password = viewModel.password;
                if (password != null) {
                    password.set(passwordString);
                }
            }
		}
	};
	/**
	 * Copies etConfirmPassword into viewModel.confirmPassword (slot 4, bit 0x10).
	 */
	private InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() {

		@Override
		public void onChange() {
			String confirmPasswordString = TextViewBindingAdapter.getTextString(etConfirmPassword);
            RegisterViewModel viewModel = ActivityRegisterBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> confirmPassword = viewModel.confirmPassword;
                if (confirmPassword != null) {
                    confirmPassword.set(confirmPasswordString);
                }
            }
		}
	};
	/**
	 * Copies etInviteCode into viewModel.inviteCode (slot 5, bit 0x20). It is attached once, on
	 * the first bind.
	 */
	private InverseBindingListener inviteCodeWatcher = new InverseBindingListener() {

		@Override
		public void onChange() {
			String inviteCodeString = TextViewBindingAdapter.getTextString(etInviteCode);
            RegisterViewModel viewModel = ActivityRegisterBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> inviteCode = viewModel.inviteCode;
                if (inviteCode != null) {
                    inviteCode.set(inviteCodeString);
                }
            }
		}
	};
	// bits 0x1-0x200 track the observable fields, 0x400 the view model, 0x800 the first bind
	private long dirtyFlags = -1L;

	static {
		// Lists only the seven views that get no tag reset in the constructor. Their indices 13-19
		// follow slots 0-12, which hold the root layout and the views wired by executeBindings.
		sparseViewIds = new SparseIntArray();
		sparseViewIds.put(R.id.iv, 13);
        sparseViewIds.put(R.id.iv1, 14);
        sparseViewIds.put(R.id.iv2, 15);
        sparseViewIds.put(R.id.iv3, 16);
        sparseViewIds.put(R.id.iv4, 17);
        sparseViewIds.put(R.id.rly6, 18);
        sparseViewIds.put(R.id.tvv, 19);
	}
	/**
	 * The layout has no included layouts, so mapBindings receives null for them.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	/**
	 * The 10 passed to super is the number of observable slots, matching local field ids 0-9 in
	 * onFieldChange. mapBindings fills a 20-entry array, and every cast below depends on its
	 * indices matching the layout.
	 */
	public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 10);
		Object[] bindings = mapBindings(bindingComponent, root, 20, includedLayouts, sparseViewIds);
		agreeCheckBox = (CheckBox) bindings[10];
		// Clears the tag this view carried for mapping. Views listed in sparseViewIds, such as
		// ivClearPhone, skip this step.
		agreeCheckBox.setTag(null);
		ivClearPhone = (ImageView) bindings[13];
		ivClearCode = (ImageView) bindings[14];
		ivTogglePassword = (ImageView) bindings[15];
		ivToggleConfirmPassword = (ImageView) bindings[16];
		ivClearInviteCode = (ImageView) bindings[17];
		layoutInputs = (LinearLayout) bindings[0];
		layoutInputs.setTag(null);
		tvSubmit = (TextView) bindings[12];
		tvSubmit.setTag(null);
		etPhone = (ClearableEditText) bindings[2];
		etPhone.setTag(null);
		etCode = (EditText) bindings[3];
		etCode.setTag(null);
		tvGetCode = (TextView) bindings[4];
		tvGetCode.setTag(null);
		etPassword = (ClearableEditText) bindings[5];
		etPassword.setTag(null);
		ivClose = (ImageView) bindings[6];
		ivClose.setTag(null);
		etConfirmPassword = (ClearableEditText) bindings[7];
		etConfirmPassword.setTag(null);
		ivHelp = (ImageView) bindings[8];
		ivHelp.setTag(null);
		etInviteCode = (ClearableEditText) bindings[9];
		etInviteCode.setTag(null);
		rlyRoot = (RelativeLayout) bindings[18];
		toolbar = (CenterTitleToolbar) bindings[1];
		toolbar.setTag(null);
		tvAgreement = (TextView) bindings[19];
		tvLogin = (TextView) bindings[11];
		tvLogin.setTag(null);
		// Stores this binding on the root view so the binding can be found from that view.
		setRootTag(root);
		getCodeListener = new OnClickListener(this, 1);
		loginListener = new OnClickListener(this, 2);
		registerListener = new OnClickListener(this, 3);
		// Must run after the listener fields are assigned, because the first executeBindings
		// attaches them to tvGetCode, tvLogin and tvSubmit.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs. That loses nothing, because every mask tested in
			// executeBindings includes 0x800.
			dirtyFlags = 0x800L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any dirty bit counts as pending, including the first bind before it has run.
			if (dirtyFlags != 0) {
				return true;
			}

		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only the viewModel variable id is accepted. Any other id returns false and changes
		// nothing.
		if (com.quadalor.app.BR.viewModel == variableId) {
			setViewModel((RegisterViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Dispatches on the slot an observable was registered under through updateRegistration in
		// executeBindings. Each case sets one bit, so slot n maps to 1 << n: slot 7 (phone) gives
		// 0x80, slot 9 (passwordVisible) gives 0x200.
		switch (localFieldId) {
		case 0:
			return onChangeConfirmPasswordVisible((ObservableField<Boolean>) object, fieldId);
		case 1:
			return onChangePassword((ObservableField<String>) object, fieldId);
		case 2:
			return onChangeTitle((ObservableField<String>) object, fieldId);
		case 3:
			return onChangeSendCodeText((ObservableField<String>) object, fieldId);
		case 4:
			return onChangeConfirmPassword((ObservableField<String>) object, fieldId);
		case 5:
			return onChangeInviteCode((ObservableField<String>) object, fieldId);
		case 6:
			return onChangePhoneCode((ObservableField<String>) object, fieldId);
		case 7:
			return onChangePhone((ObservableField<String>) object, fieldId);
		case 8:
			return onChangeSubmitEnabled((ObservableField<Boolean>) object, fieldId);
		case 9:
			return onChangePasswordVisible((ObservableField<Boolean>) object, fieldId);
		}
		return false;
	}
	/**
	 * fieldId 0 is what an ObservableField reports when its value is set. Any other id leaves
	 * dirtyFlags alone and returns false. The nine handlers below have the same shape, each with
	 * its own bit.
	 */
	private boolean onChangeConfirmPasswordVisible(ObservableField<Boolean> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangePassword(ObservableField<String> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTitle(ObservableField<String> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSendCodeText(ObservableField<String> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeConfirmPassword(ObservableField<String> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeInviteCode(ObservableField<String> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangePhoneCode(ObservableField<String> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangePhone(ObservableField<String> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x100 drives both the enabled state and the text color of tvSubmit.
	 */
	private boolean onChangeSubmitEnabled(ObservableField<Boolean> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangePasswordVisible(ObservableField<Boolean> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Snapshots and clears dirtyFlags under the lock, so a change raised during this pass sets
	 * fresh bits for a later pass instead of being lost. Each mask combines one field bit with
	 * 0x400 (new view model) and 0x800 (first bind). After setViewModel only 0x400 is set, so
	 * every field is re-read and re-registered while the block guarded by 0x800 alone is skipped.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// These defaults are what the views receive when the view model or a field is null: null
		// text, false flags and a color of 0.
		ObservableField<Boolean> viewModelConfirmPasswordVisible = null;
		boolean viewModelConfirmPasswordVisibleGet = false;
		String viewModelPasswordGet = null;
		String viewModelTitleGet = null;
		RegisterViewModel viewModel = this.viewModel;
		ToggleAgreementHandler viewModelToggleAgreement = null;
		ToggleConfirmPasswordHandler viewModelToggleConfirmPassword = null;
		TogglePasswordHandler viewModelTogglePassword = null;
		TextChangeHandler viewModelUpdateSubmitEnabled = null;
		String viewModelSendCodeTextGet = null;
		String viewModelConfirmPasswordGet = null;
		String viewModelInviteCodeGet = null;
		String viewModelPhoneCodeGet = null;
		String viewModelPhoneGet = null;
		boolean viewModelSubmitEnabledGet = false;
		int submitTextColor = 0;
		boolean viewModelPasswordVisibleGet = false;

		if ((dirtyFlags & 0xFFFL) != 0) {

			if ((dirtyFlags & 0xC01L) != 0) {

					// Each block reads through viewModel only when it is non-null, then registers
					// that field, or null, in its slot before reading the value. Registering null
					// drops the previous model's field.
					if (viewModel != null) {
						viewModelConfirmPasswordVisible = viewModel.confirmPasswordVisible;
					}
					updateRegistration(0, viewModelConfirmPasswordVisible);

					// safeUnbox turns a null Boolean into false.
					viewModelConfirmPasswordVisibleGet = DynamicUtil.safeUnbox(viewModelConfirmPasswordVisible != null ? viewModelConfirmPasswordVisible.get() : null);
			}
			if ((dirtyFlags & 0xC02L) != 0) {
					ObservableField<String> viewModelPassword = null;

					if (viewModel != null) {
						viewModelPassword = viewModel.password;
					}
					updateRegistration(1, viewModelPassword);

					if (viewModelPassword != null) {
						viewModelPasswordGet = viewModelPassword.get();
					}
			}
			if ((dirtyFlags & 0xC04L) != 0) {
					ObservableField<String> viewModelTitle = null;

					if (viewModel != null) {
						viewModelTitle = viewModel.title;
					}
					updateRegistration(2, viewModelTitle);

					if (viewModelTitle != null) {
						viewModelTitleGet = viewModelTitle.get();
					}
			}
			// Handlers are rebound only for a new view model or the first bind. With a null model
			// they stay null, so the click listeners and after-text callbacks set below are
			// cleared.
			if ((dirtyFlags & 0xC00L) != 0) {

					if (viewModel != null) {
						viewModelToggleAgreement = ((toggleAgreementHandler == null) ? (toggleAgreementHandler = new ToggleAgreementHandler()) : toggleAgreementHandler).bind(viewModel);
						viewModelToggleConfirmPassword = ((toggleConfirmPasswordHandler == null) ? (toggleConfirmPasswordHandler = new ToggleConfirmPasswordHandler()) : toggleConfirmPasswordHandler).bind(viewModel);
						viewModelTogglePassword = ((togglePasswordHandler == null) ? (togglePasswordHandler = new TogglePasswordHandler()) : togglePasswordHandler).bind(viewModel);
						viewModelUpdateSubmitEnabled = ((textChangeHandler == null) ? (textChangeHandler = new TextChangeHandler()) : textChangeHandler).bind(viewModel);
					}
			}
			if ((dirtyFlags & 0xC08L) != 0) {
					ObservableField<String> viewModelSendCodeText = null;

					if (viewModel != null) {
						viewModelSendCodeText = viewModel.sendCodeText;
					}
					updateRegistration(3, viewModelSendCodeText);

					if (viewModelSendCodeText != null) {
						viewModelSendCodeTextGet = viewModelSendCodeText.get();
					}
			}
			if ((dirtyFlags & 0xC10L) != 0) {
					ObservableField<String> viewModelConfirmPassword = null;

					if (viewModel != null) {
						viewModelConfirmPassword = viewModel.confirmPassword;
					}
					updateRegistration(4, viewModelConfirmPassword);

					if (viewModelConfirmPassword != null) {
						viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
					}
			}
			if ((dirtyFlags & 0xC20L) != 0) {
					ObservableField<String> viewModelInviteCode = null;

					if (viewModel != null) {
						viewModelInviteCode = viewModel.inviteCode;
					}
					updateRegistration(5, viewModelInviteCode);

					if (viewModelInviteCode != null) {
						viewModelInviteCodeGet = viewModelInviteCode.get();
					}
			}
			if ((dirtyFlags & 0xC40L) != 0) {
					ObservableField<String> viewModelPhoneCode = null;

					if (viewModel != null) {
						viewModelPhoneCode = viewModel.phoneCode;
					}
					updateRegistration(6, viewModelPhoneCode);

					if (viewModelPhoneCode != null) {
						viewModelPhoneCodeGet = viewModelPhoneCode.get();
					}
			}
			if ((dirtyFlags & 0xC80L) != 0) {
					ObservableField<String> viewModelPhone = null;

					if (viewModel != null) {
						viewModelPhone = viewModel.phone;
					}
					updateRegistration(7, viewModelPhone);

					if (viewModelPhone != null) {
						viewModelPhoneGet = viewModelPhone.get();
					}
			}
			if ((dirtyFlags & 0xD00L) != 0) {
					ObservableField<Boolean> viewModelSubmitEnabled = null;

					if (viewModel != null) {
						viewModelSubmitEnabled = viewModel.submitEnabled;
					}
					updateRegistration(8, viewModelSubmitEnabled);

					Boolean submitEnabledValue = null;
					if (viewModelSubmitEnabled != null) {
						submitEnabledValue = viewModelSubmitEnabled.get();
					}
					boolean submitEnabled = DynamicUtil.safeUnbox(submitEnabledValue);
					viewModelSubmitEnabledGet = DynamicUtil.safeUnbox(submitEnabledValue);
					dirtyFlags |= submitEnabled ? 0x2000L : 0x1000L;
					// Enabled picks color_ffffff and disabled picks color_a5c5fd, both resolved
					// against tvSubmit.
					submitTextColor = submitEnabled ? getColorFromResource(tvSubmit, R.color.color_ffffff) : getColorFromResource(tvSubmit, R.color.color_a5c5fd);
			}
			if ((dirtyFlags & 0xE00L) != 0) {
					ObservableField<Boolean> viewModelPasswordVisible = null;

					if (viewModel != null) {
						viewModelPasswordVisible = viewModel.passwordVisible;
					}
					updateRegistration(9, viewModelPasswordVisible);

					viewModelPasswordVisibleGet = DynamicUtil.safeUnbox(viewModelPasswordVisible != null ? viewModelPasswordVisible.get() : null);
			}
		}
		// Reattached on every view-model change so the after-text handler, which calls
		// updateSubmitEnabled, and the click handlers point at the current model. ivClose clicks
		// go to togglePassword, ivHelp clicks to toggleConfirmPassword and agreeCheckBox clicks to
		// toggleAgreement. etInviteCode is not rewired here, and its watcher has no after-text
		// handler.
		if ((dirtyFlags & 0xC00L) != 0) {

			this.agreeCheckBox.setOnClickListener(viewModelToggleAgreement);
			TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, viewModelUpdateSubmitEnabled, phoneWatcher);
			TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, viewModelUpdateSubmitEnabled, codeWatcher);
			TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, viewModelUpdateSubmitEnabled, passwordWatcher);
			this.ivClose.setOnClickListener(viewModelTogglePassword);
			TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, viewModelUpdateSubmitEnabled, confirmPasswordWatcher);
			this.ivHelp.setOnClickListener(viewModelToggleConfirmPassword);
		}
		// Wiring that does not depend on the view model, so it runs only on the first bind. The
		// three numbered listeners and inviteCodeWatcher are attached here.
		if ((dirtyFlags & 0x800L) != 0) {

			ViewHelper.applyStyle(this.tvSubmit, 1);
			this.tvSubmit.setOnClickListener(this.registerListener);
			this.tvGetCode.setOnClickListener(this.getCodeListener);
			TextViewBindingAdapter.setTextWatcher(this.etInviteCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inviteCodeWatcher);
			CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
			this.tvLogin.setOnClickListener(this.loginListener);
		}
		// The enabled state and text color both come from the same submitEnabled value computed
		// above.
		if ((dirtyFlags & 0xD00L) != 0) {

			this.tvSubmit.setEnabled(viewModelSubmitEnabledGet);
			this.tvSubmit.setTextColor(submitTextColor);
		}
		// Writes model text into etPhone. Paired with phoneWatcher, a user edit goes into the
		// model and then back to the field unchanged.
		if ((dirtyFlags & 0xC80L) != 0) {

			TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGet);
		}
		if ((dirtyFlags & 0xC40L) != 0) {

			TextViewBindingAdapter.setText(this.etCode, viewModelPhoneCodeGet);
		}
		if ((dirtyFlags & 0xC08L) != 0) {

			TextViewBindingAdapter.setText(this.tvGetCode, viewModelSendCodeTextGet);
		}
		if ((dirtyFlags & 0xE00L) != 0) {

			// Uses the static helper on RegisterViewModel with passwordVisible, which is false
			// when the field or the model is absent.
			RegisterViewModel.applyPasswordVisibility(this.etPassword, viewModelPasswordVisibleGet);
		}
		if ((dirtyFlags & 0xC02L) != 0) {

			TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
		}
		if ((dirtyFlags & 0xC01L) != 0) {

			// Same helper as for etPassword, driven by confirmPasswordVisible (bit 0x1).
			RegisterViewModel.applyPasswordVisibility(this.etConfirmPassword, viewModelConfirmPasswordVisibleGet);
		}
		if ((dirtyFlags & 0xC10L) != 0) {

			TextViewBindingAdapter.setText(this.etConfirmPassword, viewModelConfirmPasswordGet);
		}
		if ((dirtyFlags & 0xC20L) != 0) {

			TextViewBindingAdapter.setText(this.etInviteCode, viewModelInviteCodeGet);
		}
		if ((dirtyFlags & 0xC04L) != 0) {

			// The toolbar title follows viewModel.title and gets null when there is no model.
			CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View view) {
		RegisterViewModel viewModel = this.viewModel;

		switch(sourceId) {
			case 1:
				if (viewModel != null) {
					viewModel.handleClick(view, 0);
				}
				break;
			case 2:
				if (viewModel != null) {
					viewModel.handleClick(view, 1);
				}
				break;
			case 3:
				if (viewModel != null) {
					viewModel.handleClick(view, 2);
				}
				break;
		}
	}
	/**
	 * Sets bit 0x400 so the next executeBindings re-reads every field of the new model and moves
	 * each registration onto it. Passing null unregisters all ten slots and detaches the handler
	 * listeners.
	 */
	public void setViewModel(@Nullable RegisterViewModel viewModel) {
    	this.viewModel = viewModel;
    	synchronized(this) {
    		dirtyFlags |= 0x400L;
    	}
    	// Notifies property observers of this binding before scheduling the rebind.
    	notifyPropertyChanged(10);
    	super.requestRebind();
    }
	@Nullable
	public RegisterViewModel getViewModel() {
		return viewModel;
	}

	/**
	 * bind returns null for a null model, so executeBindings then passes null to the views.
	 * afterTextChanged therefore runs only on an instance bound to a model. The same instance is
	 * reused across models, so each attached field follows the latest one.
	 */
	public static class TextChangeHandler implements TextViewBindingAdapter.AfterTextChanged {
		private RegisterViewModel viewModel;
		public ActivityRegisterBinding.TextChangeHandler bind(RegisterViewModel value) {
			this.viewModel = value;
			return (value == null) ? null : this;
		}
        @Override
        public void afterTextChanged(Editable editable) {
            viewModel.updateSubmitEnabled(editable);
        }
    }
	/**
	 * Same bind contract as TextChangeHandler. It is attached to ivHelp and forwards clicks to
	 * toggleConfirmPassword.
	 */
	public static class ToggleConfirmPasswordHandler implements View.OnClickListener {
		private RegisterViewModel viewModel;
		public ActivityRegisterBinding.ToggleConfirmPasswordHandler bind(RegisterViewModel value) {
			this.viewModel = value;
			return (value == null) ? null : this;
		}
        @Override
        public void onClick(View v) {
            viewModel.toggleConfirmPassword(v);
        }
    }

	/**
	 * Same bind contract. It is attached to ivClose and forwards clicks to togglePassword.
	 */
	public static class TogglePasswordHandler implements View.OnClickListener {
		private RegisterViewModel viewModel;
		public ActivityRegisterBinding.TogglePasswordHandler bind(RegisterViewModel value) {
			this.viewModel = value;
			return (value == null) ? null : this;
		}
        @Override
        public void onClick(View v) {
            viewModel.togglePassword(v);
        }
    }

	/**
	 * Same bind contract. It is attached to agreeCheckBox and forwards clicks to toggleAgreement.
	 */
	public static class ToggleAgreementHandler implements View.OnClickListener {
		private RegisterViewModel viewModel;
		public ActivityRegisterBinding.ToggleAgreementHandler bind(RegisterViewModel value) {
			this.viewModel = value;
			return (value == null) ? null : this;
		}
        @Override
        public void onClick(View v) {
            viewModel.toggleAgreement(v);
        }
    }

	@NonNull
	public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil.inflate builds the binding for this layout, and the cast assumes it
		// yields this class.
		return (ActivityRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, then goes through bind, which checks the root tag.
		return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityRegisterBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view whose tag differs, including a null tag, makes bind throw a RuntimeException that
		// includes the tag in its message.
		Object tag = view.getTag();
		if ("layout/activity_register_0".equals(tag)) {
			return new ActivityRegisterBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:" + tag);
	}
}

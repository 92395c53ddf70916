/*
 * Binds the int from a StatusIconHolder's getIcon observable to the single label view, which is
 * also the layout root. Setting the view model, or a change in that observable, sets a dirty bit
 * and requests a rebind. executeBindings then re-registers the observable in slot 0 and writes its
 * value to the label through TextBindingAdapters.setTextViewText.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import brilelix.StatusIconHolder;

import app.binding4.TextBindingAdapters;

public class ItemBrileLixLabelBindingImpl extends ItemBrileLixLabelBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;

	@Nullable
	private static final SparseIntArray VIEW_IDS;

	static {
		INCLUDES = null;
		// The only view is the root, found by binding tag, so no id map is needed.
		VIEW_IDS = null;
	}

	private long mDirtyFlags = 0xffffffffffffffffL;

	public ItemBrileLixLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// One view is collected, and the label itself is bindings[0].
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
	}

	private ItemBrileLixLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (oneapp.design.widgets.text.OATextView) bindings[0]
		);
		this.labelText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x4 marks a full rebind, 0x2 a new view model and 0x1 a change in slot 0; the
			// mask 0x7 below covers all three.
			this.mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (66 == variableId) {
			setViewModel((StatusIconHolder) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable StatusIconHolder ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(66);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelLabelValue((androidx.databinding.ObservableInt) object, fieldId);
		}
		return false;
	}

	/**
	 * Only fieldId 0, a whole-value change, marks slot 0 dirty and leads to a rebind.
	 */
	private boolean onChangeViewModelLabelValue(androidx.databinding.ObservableInt ViewModelLabelValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Taken and cleared under the lock so a change during this pass is kept for the next
			// one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int viewModelLabelValueGet = 0;
		StatusIconHolder viewModel = this.viewModel;
		ObservableInt viewModelLabelValue = null;

		if ((dirtyFlags & 0x7L) != 0) {
			// A null model passes null to updateRegistration, dropping the old listener, and the
			// label is then given 0.
			viewModelLabelValue = (viewModel != null) ? viewModel.getIcon() : null;
			updateRegistration(0, viewModelLabelValue);

			viewModelLabelValueGet = (viewModelLabelValue != null) ? viewModelLabelValue.get() : 0;
		}
		if ((dirtyFlags & 0x7L) != 0) {
			TextBindingAdapters.setTextViewText(this.labelText, viewModelLabelValueGet);
		}
	}
}

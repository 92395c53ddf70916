/*
 * Binds a support list item to an OASmallListButton: a SupportItemContract view model supplies
 * observable icon and title ints and receives clicks through onSelected. Setters and observable
 * callbacks OR bits into dirtyFlags, and executeBindings later consumes them to redraw only the
 * affected parts. Bit 1 marks an icon change, 2 a title change, 4 a new view model and 8 a full
 * invalidation, which is also the only bit that attaches the click listener.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonBindings;
import app.resources.BR2;

import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.extensions.ListButtonBindings;

import callback.ClickHandler;

import support.SupportItemContract;

public class ItemSupportBindingImpl extends ItemSupportBinding implements ClickHandler.ClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	private static final SparseIntArray viewIds = null;
	// views
	@NonNull
	private final OASmallListButton button;
	// listeners
	@Nullable
	private final View.OnClickListener clickListener;
	// value used to identify dirty flags
	private long dirtyFlags = -1L;

	public ItemSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
	}

	/**
	 * Instantiates a new item support binding impl.
	 *
	 * @param bindingComponent the binding component
	 * @param root             the root
	 * @param bindings         the bindings
	 */
	private ItemSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two local observable slots: slot 0 holds the icon and slot 1 the title, matching the ids
		// used by updateRegistration and onFieldChange.
		super(bindingComponent, root, 2);
		button = (OASmallListButton) bindings[0];
		button.setTag(null);
		setRootTag(root);
		// Clicks return to onClick through this handler; the id 1 is not inspected there.
		clickListener = new ClickHandler(this, 1);
		invalidateAll();
	}

	/**
	 * Sets the view model.
	 *
	 * @param viewModel the new view model
	 */
	@Override
	public void setViewModel(@Nullable SupportItemContract viewModel) {
		// bind to viewModel
		this.viewModel = viewModel;
		// notify viewModel properties change
		synchronized (this) {
			// Bit 4 lies inside both masks 13 and 14, so a new view model re-reads and
			// re-registers both the icon and the title on the next pass.
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(BR2.viewModel);
		super.requestRebind();
	}

	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		// viewModel
		SupportItemContract viewModel = this.viewModel;
		if (viewModel != null) {
			// viewModel.onSelected
			viewModel.onSelected();
		}
	}

	@Override
	protected void executeBindings() {
		final long dirtyFlags;
		// Snapshot and clear under the lock so that changes raised during the pass set fresh bits
		// for a later rebind instead of being lost.
		synchronized (this) {
			// get dirty flags
			dirtyFlags = this.dirtyFlags;
			// reset dirty flags
			this.dirtyFlags = 0;
		}
		ObservableInt iconField=null;
		ObservableInt temp=null;
		SupportItemContract viewModel = this.viewModel;
		int viewModelIconInt = 0;
		int viewModelTextInt = 0;
		if ((dirtyFlags & 15L) != 0) {
			// 13 is 1|4|8: icon change, new model or full invalidation. Example: after
			// onIconChanged only bit 1 is set, so 1&13 runs this block while 1&14 is 0 and the
			// title is left as it is.
			if ((dirtyFlags & 13L) != 0) {
				// read viewModel.icon
				if (viewModel != null) {
					iconField = viewModel.getIcon();
				}
				// Runs even when the observable is null, so the previous icon listener is dropped
				// and the icon falls back to 0.
				updateRegistration(0, iconField);
				if (iconField != null) {
					viewModelIconInt = iconField.get();
				}
			}
			if ((dirtyFlags & 14L) != 0) {
				// read viewModel.text
				if (viewModel != null) {
					temp = viewModel.getTitle();
				}
				updateRegistration(1, temp);
				if (temp != null) {
					viewModelTextInt = temp.get();
				}
			}
		}
		// Only a full invalidation sets bit 8, so the listener is attached once rather than on
		// every model or value change.
		if ((dirtyFlags & 8L) != 0) {
			this.button.setOnClickListener(clickListener);
		}

		if ((dirtyFlags & 14L) != 0) {
			ListButtonBindings.bindText(this.button, viewModelTextInt);
		}
		if ((dirtyFlags & 13L) != 0) {
			ButtonBindings.bindStartSmallImage(this.button, viewModelIconInt);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onIconChanged((ObservableInt) object, fieldId);
			case 1:
				return onValueChanged((ObservableInt) object, fieldId);
		}
		return false;
	}

	private boolean onIconChanged(ObservableInt ObservableIntC, int fieldId) {
		// Only whole-value notifications mark the icon dirty; returning true makes the base class
		// schedule a rebind.
		if (fieldId == BR2._all) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onValueChanged(ObservableInt ObservableIntC, int fieldId) {
		if (fieldId == BR2._all) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only the viewModel id is accepted; any other id leaves the binding unchanged and returns
		// false.
		if (BR2.viewModel == variableId) {
			setViewModel((SupportItemContract) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}

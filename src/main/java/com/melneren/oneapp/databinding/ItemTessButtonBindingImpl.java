/*
 * Binds a Tess item to an OAMiniButton inside a FrameLayout root: the button text shows the
 * model's observable badge count, and clicks reach the model's onSelected through a throttled
 * click binding. Dirty bit 1 marks a badge count change, 2 a new model and 4 a full invalidation;
 * executeBindings clears them and redraws. The badge count is re-read for any bit, while the click
 * listener is bound only on invalidation.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings2;
import app.garage.tess.TessItemCallbacks;
import app.resources.BR2;

import oneapp.design.widgets.button.OAMiniButton;

import callback.ClickHandler;

public class ItemTessButtonBindingImpl extends ItemTessButtonBinding implements ClickHandler.ClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	private static final SparseIntArray viewIds = null;
	// views
	@NonNull
	private final FrameLayout frameLayout;
	// listeners
	@Nullable
	private final View.OnClickListener clickListener;
	// value used to identify dirty flags
	private long dirtyFlags = -1L;

	public ItemTessButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Two views are mapped: index 0 is the FrameLayout root and index 1 the mini button handed
		// to the base class.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
	}

	/**
	 * Instantiates a new item tess button binding impl.
	 *
	 * @param bindingComponent the binding component
	 * @param root             the root
	 * @param bindings         the bindings
	 */
	private ItemTessButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local observable slot, used for the badge count under id 0.
		super(bindingComponent, root, 1, (OAMiniButton) bindings[1]);
		frameLayout = (FrameLayout) bindings[0];
		frameLayout.setTag(null);
		miniButton.setTag(null);
		setRootTag(root);
		clickListener = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public void setTessButtonModel(@Nullable TessItemCallbacks buttonModel) {
		this.buttonModel = buttonModel;
		synchronized (this) {
			// Bit 2 lies inside mask 7, so a new model re-reads the badge count but does not
			// rebind the click.
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(BR2.buttonModel);
		super.requestRebind();
	}

	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		// buttonModel
		TessItemCallbacks buttonModel = this.buttonModel;
		if (buttonModel != null) {
			// buttonModel.onSelected
			buttonModel.onSelected();
		}
	}

	@Override
	protected void executeBindings() {
		final long dirtyFlags;
		synchronized (this) {
			// get dirty flags
			dirtyFlags = this.dirtyFlags;
			// reset dirty flags
			this.dirtyFlags = 0;
		}
		ObservableInt buttonModelBadgeCount = null;
		TessItemCallbacks buttonModel = this.buttonModel;
		int viewAdapterEmpty = 0;
		// Mask 7 covers every bit. Example: setting a model whose count is 3 right after
		// construction, with no pass in between, leaves flags 6; 6&7 reads 3 into the text and 6&4
		// binds the click.
		if ((dirtyFlags & 7L) != 0) {
			// read buttonModel?.badgeCount
			if (buttonModel != null) {
				buttonModelBadgeCount = buttonModel.getBadgeCount();
			}
			// Registering a null observable removes the previous model's listener; the text then
			// shows 0.
			updateRegistration(0, buttonModelBadgeCount);
			if (buttonModelBadgeCount != null) {
				viewAdapterEmpty = buttonModelBadgeCount.get();
			}
		}

		if ((dirtyFlags & 7L) != 0) {
			this.miniButton.setText(Integer.valueOf(viewAdapterEmpty));
		}

		if ((dirtyFlags & 4L) != 0) {
			// Only bit 4 reaches this, so the listener is attached on invalidation, not on each
			// model or count change.
			ViewBindings2.bindThrottledClick(this.miniButton, clickListener);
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
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onCountChanged((ObservableInt) object, fieldId);
		}
		return false;
	}

	private boolean onCountChanged(ObservableInt ObservableIntC, int fieldId) {
		// Only the all-fields notification marks the count dirty and asks for a rebind.
		if (fieldId == BR2._all) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BR2.buttonModel == variableId) {
			setTessButtonModel((TessItemCallbacks) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}

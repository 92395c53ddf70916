/*
 * Declares the binding for a Tess mini button item: it exposes the OAMiniButton view and holds the
 * TessItemCallbacks model, leaving setTessButtonModel to the subclass that also schedules the
 * rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.garage.tess.TessItemCallbacks;

import oneapp.design.widgets.button.OAMiniButton;

public abstract class ItemTessButtonBinding extends ViewDataBinding {

	@NonNull
	public final OAMiniButton miniButton;

	/**
	 * Sets the tess button model.
	 *
	 * @param buttonModel the new tess button model
	 */
	public abstract void setTessButtonModel(@Nullable TessItemCallbacks buttonModel);

	/**
	 * Bindable, so notifyPropertyChanged with its id reaches observers of this binding.
	 */
	@Bindable
	protected TessItemCallbacks buttonModel;

	protected ItemTessButtonBinding(Object bindingComponent, View root, int localFieldCount, OAMiniButton miniButton) {
		super(bindingComponent, root, localFieldCount);
		this.miniButton = miniButton;
	}

}

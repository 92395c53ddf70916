/*
 * Declares the binding for an expandable Tess item, exposing its expandable view and a bindable
 * TessItemBindings model that a subclass sets through setTessExpandableModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.garage.tess.TessItemBindings;

public abstract class ItemTessExpandableBinding extends ViewDataBinding {

	@NonNull
	public final View expandableView;

	/**
	 * Sets the tess expandable model.
	 *
	 * @param expandableModel the new tess expandable model
	 */
	public abstract void setTessExpandableModel(@Nullable TessItemBindings expandableModel);

	@Bindable
	protected TessItemBindings expandableModel;

	/**
	 * localFieldCount is how many observables the subclass may register, passed straight to
	 * ViewDataBinding before the view is stored.
	 */
	protected ItemTessExpandableBinding(Object bindingComponent, View root, int localFieldCount, View expandableView) {
		super(bindingComponent, root, localFieldCount);
		this.expandableView = expandableView;
	}

}

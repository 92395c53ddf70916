/*
 * Declares the binding for a one-label item: it exposes the label text view and a bindable
 * StatusIconHolder view model. ItemBrileLixLabelBindingImpl supplies setViewModel and the code
 * that writes the label.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import brilelix.StatusIconHolder;

import oneapp.design.widgets.text.OATextView;

public abstract class ItemBrileLixLabelBinding extends ViewDataBinding {
	@NonNull
	public final OATextView labelText;

	/**
	 * Assigned by the implementing class, which then notifies property id 66.
	 */
	@Bindable
	protected StatusIconHolder viewModel;

	protected ItemBrileLixLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
									   OATextView labelText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.labelText = labelText;
	}
	public abstract void setViewModel(@Nullable StatusIconHolder viewModel);
}

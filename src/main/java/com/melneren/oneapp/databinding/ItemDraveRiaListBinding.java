/*
 * Abstract data-binding base for a list item with one bindable variable, a WarningPopupState; the
 * concrete subclass keeps it and schedules a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.warning.WarningPopupState;

public abstract class ItemDraveRiaListBinding extends ViewDataBinding {
    @Bindable
    protected WarningPopupState viewModel;

    protected ItemDraveRiaListBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A null value is accepted, and it clears every bound value on the next rebind.
     */
    public abstract void setViewModel(
            @Nullable WarningPopupState viewModel);
}

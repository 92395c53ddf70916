/*
 * Holds the ItemActions variable for the my-destination row. It declares no view fields, so the
 * concrete binding keeps its own reference to the root button and implements setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.destinations.items.ItemActions;

public abstract class ItemSearchMydestinationBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ItemActions viewModel;

    protected ItemSearchMydestinationBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(
            @Nullable ItemActions ViewModel);
}

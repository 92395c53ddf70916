/*
 * Declares the base binding for a locations screen: it holds the bindable StcLocationsBinding
 * model and leaves setting that model to a subclass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.destinations.stclocation.StcLocationsBinding;

public abstract class ScreenStclocationsBinding extends ViewDataBinding {
    @Bindable
    protected StcLocationsBinding mViewModel;

    protected ScreenStclocationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    /**
     * Subclasses store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable StcLocationsBinding viewModel);
}

/*
 * Declares the base binding for a screen whose single bindable model is a TessMoreInfoStateHolder,
 * and leaves the setter to a subclass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.TessMoreInfoStateHolder;

public abstract class ScreenTessMoreInfoLayoutBinding extends ViewDataBinding {
    @Bindable
    protected TessMoreInfoStateHolder mViewModel;

    protected ScreenTessMoreInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setViewModel(@Nullable TessMoreInfoStateHolder viewModel);
}

/*
 * Declares the binding contract for a list screen: a bindable DraveRiaListBindings whose adapter
 * and item decoration a subclass applies to a recycler.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.draveria.list.DraveRiaListBindings;

public abstract class ScreenDraveRiaListBinding extends ViewDataBinding {
    @Bindable
    protected DraveRiaListBindings list;

    protected ScreenDraveRiaListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setList(@Nullable DraveRiaListBindings draveRiaListBindings);
}

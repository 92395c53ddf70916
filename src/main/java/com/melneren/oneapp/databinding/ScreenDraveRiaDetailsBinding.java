/*
 * Declares the binding contract for a details screen. It holds the button container view and a
 * bindable DraveRiaDetailVM, and a subclass pushes the model's values into the views.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.draveria.details.DraveRiaDetailVM;

import oneapp.design.widgets.button.OAButtonContainer;

public abstract class ScreenDraveRiaDetailsBinding extends ViewDataBinding {
    @NonNull
    public final OAButtonContainer buttonContainer;
    @Bindable
    protected DraveRiaDetailVM details;

    protected ScreenDraveRiaDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, OAButtonContainer buttonContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setDetails(@Nullable DraveRiaDetailVM draveRiaDetailVM);
}

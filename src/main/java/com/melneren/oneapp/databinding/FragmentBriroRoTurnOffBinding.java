/*
 * Abstract data-binding base for the turn-off screen. It keeps the button container view that a
 * concrete subclass passes in, plus a bindable view-model state field, and leaves setViewModel for
 * that subclass to implement.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.briroro.ui.turnoff.BriroRoTurnOffState;

import oneapp.design.widgets.button.OAButtonContainer;

public abstract class FragmentBriroRoTurnOffBinding extends ViewDataBinding {

    // views
    @NonNull
    public final OAButtonContainer buttonContainer;
    // variables
    @Bindable
    protected BriroRoTurnOffState viewModel;

    // constructors
    protected FragmentBriroRoTurnOffBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, OAButtonContainer buttonContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view comes from the subclass constructor and is final, so it stays the same for the
        // binding's whole life.
        this.buttonContainer = buttonContainer;
    }

    // methods
    public abstract void setViewModel(@Nullable BriroRoTurnOffState viewModel);
}

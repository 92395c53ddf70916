/*
 * Declares the abstract binding for the instructions screen, exposing the button container view
 * and a @Bindable MVInstructionsActions field that the subclass fills through setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMvInstructionsBinding extends ViewDataBinding {

    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer buttonContainer;
    /**
     * Written only by the subclass's setViewModel; its onStartClick and onScreenReady are called
     * from the container's click listeners.
     */
    @Bindable
    protected com.melneren.oneapp.ui.garage.subscriptionv2.melranix.instructions.MVInstructionsActions mViewModel;

    protected FragmentMvInstructionsBinding(Object bindingComponent, View root, int localFieldCount
        , oneapp.design.widgets.button.OAButtonContainer buttonContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonContainer = buttonContainer;
    }

    public abstract void setViewModel(@Nullable com.melneren.oneapp.ui.garage.subscriptionv2.melranix.instructions.MVInstructionsActions viewModel);
}

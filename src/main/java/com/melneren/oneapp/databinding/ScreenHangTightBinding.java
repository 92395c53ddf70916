/*
 * Abstract binding base for the hang-tight screen that holds an OldVehicleEvents as the @Bindable
 * viewModel and leaves storing it to the subclass's setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.vinscan.OldVehicleEvents;

public abstract class ScreenHangTightBinding extends ViewDataBinding {

    @Bindable
    protected OldVehicleEvents viewModel;

    protected ScreenHangTightBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable OldVehicleEvents viewModel);
}

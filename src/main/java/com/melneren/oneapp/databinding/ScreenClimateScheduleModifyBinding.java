/*
 * Declares the abstract data binding for the climate schedule modify screen. It holds the button
 * container, tab layout and content frame views that a subclass passes in, and a bindable
 * ScheduleModifyViewModel that subclasses write through setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.ScheduleModifyViewModel;

import oneapp.design.widgets.button.OAButtonContainer;

public abstract class ScreenClimateScheduleModifyBinding extends ViewDataBinding {

    @NonNull
    public final OAButtonContainer buttonContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout contentFrame;

    @Bindable
    protected ScheduleModifyViewModel viewModel;

    /**
     * The first three arguments go straight to ViewDataBinding, where localFieldCount is the
     * number of observable slots the subclass may register. The three views are stored exactly as
     * given.
     */
    protected ScreenClimateScheduleModifyBinding(Object bindingComponent, View root, int localFieldCount, OAButtonContainer buttonContainer, TabLayout tabLayout, FrameLayout contentFrame) {
        super(bindingComponent, root, localFieldCount);
        this.buttonContainer = buttonContainer;
        this.tabLayout = tabLayout;
        this.contentFrame = contentFrame;
    }

    public abstract void setViewModel(@Nullable ScheduleModifyViewModel viewModel);
}

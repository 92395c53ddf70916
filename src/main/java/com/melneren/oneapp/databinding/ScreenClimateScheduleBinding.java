/*
 * Declares the public button container and recycler references and the bindable viewModel of the
 * climate schedule list screen, for a concrete subclass to fill and bind. The constructor stores
 * the views it is given, and the subclass chooses which bindings slot feeds each parameter.
 * setViewModel is abstract and implemented there.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenClimateScheduleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer bottomButton;
    @NonNull
    public final oneapp.design.widgets.universalrecycler.UniversalRecycler recycler;
    // variables
    @Bindable
    protected com.melneren.oneapp.ui.briroro.ui.schedule.list.ClimateScheduleContract viewModel;

    protected ScreenClimateScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.button.OAButtonContainer bottomButton
        , oneapp.design.widgets.universalrecycler.UniversalRecycler recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButton = bottomButton;
        this.recycler = recycler;
    }

    public abstract void setViewModel(@Nullable com.melneren.oneapp.ui.briroro.ui.schedule.list.ClimateScheduleContract viewModel);
}

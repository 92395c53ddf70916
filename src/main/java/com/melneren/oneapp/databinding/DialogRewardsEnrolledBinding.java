/*
 * Declares the binding for a layout with a button container and a description text view, plus a
 * bindable RewardsView that the subclass stores in setViewModel. Both views are final and set once
 * by the constructor.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.rewards.RewardsView;

public abstract class DialogRewardsEnrolledBinding extends ViewDataBinding {
    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer buttonContainer;
    @NonNull
    public final oneapp.design.widgets.text.OATextView description;
    /**
     * The subclass reads this when the button is clicked.
     */
    @Bindable
    protected RewardsView mViewModel;
    protected DialogRewardsEnrolledBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.button.OAButtonContainer buttonContainer
        , oneapp.design.widgets.text.OATextView description
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.description = description;
    }

    public abstract void setViewModel(@Nullable RewardsView rewardsView);
}

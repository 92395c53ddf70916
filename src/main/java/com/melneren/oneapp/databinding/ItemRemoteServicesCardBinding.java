/*
 * Holds the remote-services card's views as public final fields, together with the bindable
 * DashboardRemoteTimerBindings view model. A subclass creates the views, passes them to the
 * constructor and implements setViewModel. It stores the model and updates the views.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteTimerBindings;

import oneapp.design.widgets.button.OALargeRemoteActionButton;
import oneapp.design.widgets.button.OARemoteActionButton;
import oneapp.design.widgets.shimmer.OACardShimmer;
import oneapp.design.widgets.text.OATextView;

/**
 * Base binding of the remote-services card on the dashboard: the views with ids, in the order the
 * layout binding passes them, and the DashboardRemoteTimerBindings view model.
 */
public abstract class ItemRemoteServicesCardBinding extends ViewDataBinding {

    @NonNull
    public final OACardShimmer cardShimmer;
    @NonNull
    public final OALargeRemoteActionButton largeActionButton;
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final OARemoteActionButton rmtActionButtonMain;
    @NonNull
    public final OARemoteActionButton rmtActionButtonSecond;
    @NonNull
    public final Guideline rightGuideline;
    @NonNull
    public final OATextView rmtCardContentTitle;
    @NonNull
    public final OARemoteActionButton rmtItemThird;

    /**
     * This field is protected and has no public setter here. Callers change the model only through
     * setViewModel.
     */
    @Bindable
    protected DashboardRemoteTimerBindings mViewModel;

    /**
     * The views arrive in a fixed order: the shimmer, the large button, the left guideline, the
     * two action buttons, the right guideline, the title and the third button. Every field is
     * final, so a binding keeps the same view objects for its whole life.
     */
    protected ItemRemoteServicesCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OACardShimmer cardShimmer, OALargeRemoteActionButton largeActionButton, Guideline leftGuideline,
            OARemoteActionButton rmtActionButtonMain, OARemoteActionButton rmtActionButtonSecond,
            Guideline rightGuideline, OATextView rmtCardContentTitle, OARemoteActionButton rmtItemThird) {
        // _localFieldCount is the number of observable fields the subclass tracks, and the base
        // class sizes its listener slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardShimmer = cardShimmer;
        this.largeActionButton = largeActionButton;
        this.leftGuideline = leftGuideline;
        this.rmtActionButtonMain = rmtActionButtonMain;
        this.rmtActionButtonSecond = rmtActionButtonSecond;
        this.rightGuideline = rightGuideline;
        this.rmtCardContentTitle = rmtCardContentTitle;
        this.rmtItemThird = rmtItemThird;
    }

    /**
     * null is accepted, so a card can be cleared by passing null.
     */
    public abstract void setViewModel(@Nullable DashboardRemoteTimerBindings viewModel);

}

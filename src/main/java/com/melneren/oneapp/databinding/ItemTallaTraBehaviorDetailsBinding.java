/*
 * Declares the views shared by the detail-card binding, two of which are nested row bindings
 * rather than plain views, plus the bindable view model that the concrete subclass pushes into
 * them.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraBehaviorDetailVM;

import oneapp.design.widgets.shimmer.OAShimmerMaskLayout;
import oneapp.design.widgets.text.OATextView;

public abstract class ItemTallaTraBehaviorDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout behaviorContainer;
    /**
     * Included row layouts arrive as their own bindings, so their content is set through the row
     * binding's setters, not on views directly.
     */
    @NonNull
    public final ItemTallaTraBehaviorDetailsRowBinding firstRow;
    @NonNull
    public final View diagnosticDivider;
    @NonNull
    public final OATextView valueText;
    @NonNull
    public final OAShimmerMaskLayout shimmerLayout;
    @NonNull
    public final RelativeLayout headerContainer;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final OATextView timeText;
    @NonNull
    public final ItemTallaTraBehaviorDetailsRowBinding secondRow;
    /**
     * Written only through setViewModel, which the subclass implements so that it also marks its
     * view-model dirty bit and schedules a rebind.
     */
    @Bindable
    protected ITallaTraBehaviorDetailVM mViewModel;

    /**
     * Only stores what it is given. The subclass resolves these from its mapped bindings array,
     * and _localFieldCount sizes the observable slots the superclass keeps.
     */
    protected ItemTallaTraBehaviorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout behaviorContainer
        , ItemTallaTraBehaviorDetailsRowBinding firstRow
        , View diagnosticDivider
        , OATextView valueText
        , OAShimmerMaskLayout shimmerLayout
        , RelativeLayout headerContainer
        , View headerDivider
        , OATextView timeText
        , ItemTallaTraBehaviorDetailsRowBinding secondRow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.behaviorContainer = behaviorContainer;
        this.firstRow = firstRow;
        this.diagnosticDivider = diagnosticDivider;
        this.valueText = valueText;
        this.shimmerLayout = shimmerLayout;
        this.headerContainer = headerContainer;
        this.headerDivider = headerDivider;
        this.timeText = timeText;
        this.secondRow = secondRow;
    }

    public abstract void setViewModel(@Nullable com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraBehaviorDetailVM viewModel);
}

/*
 * Exposes the empty dashboard views as public final fields, namely the add vehicle and my garage
 * buttons, a state view, an image and a no car text, plus a bindable view model that drives them.
 * A subclass copies its views through the protected constructor and implements setViewModel to
 * store the model and schedule a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM;

public abstract class DashboardEmptyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final oneapp.design.widgets.button.OAPrimaryButton addVehicleButton;
    @NonNull
    public final oneapp.design.widgets.views.OAStateView emptyState;
    @NonNull
    public final oneapp.design.widgets.image.OAImageView emptyImage;
    @NonNull
    public final oneapp.design.widgets.text.OATextView garageNoCarText;
    @NonNull
    public final oneapp.design.widgets.button.OAMiniButton myGarageButton;
    // variables
    @Bindable
    protected IDashboardEmptyVM mViewModel;


    /**
     * The Impl subclass passes slots 5, 1, 6, 4 and 3 in this order, so the parameter list and
     * those casts must change together.
     */
    protected DashboardEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.button.OAPrimaryButton addVehicleButton, oneapp.design.widgets.views.OAStateView emptyState, oneapp.design.widgets.image.OAImageView emptyImage
        , oneapp.design.widgets.text.OATextView garageNoCarText, oneapp.design.widgets.button.OAMiniButton myGarageButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addVehicleButton = addVehicleButton;
        this.emptyState = emptyState;
        this.emptyImage = emptyImage;
        this.garageNoCarText = garageNoCarText;
        this.myGarageButton = myGarageButton;
    }
    /**
     * The Impl class stores the model, marks it dirty and requests a rebind; null is accepted, and
     * with null its clicks do nothing and its values bind as false or unset.
     */
    public abstract void setViewModel(@Nullable IDashboardEmptyVM viewModel);
}

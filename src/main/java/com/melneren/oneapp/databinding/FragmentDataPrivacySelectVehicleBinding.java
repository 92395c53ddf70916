/*
 * Abstract base exposing two text views and a @Bindable VehicleAdapterHolder slot; the concrete
 * subclass supplies the views and implements setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.dataprivacyportal.vehicles.VehicleAdapterHolder;

import oneapp.design.widgets.text.OATextView;

public abstract class FragmentDataPrivacySelectVehicleBinding extends ViewDataBinding {
    @NonNull
    public final OATextView titleText;
    @NonNull
    public final OATextView descriptionText;
    @Bindable
    protected VehicleAdapterHolder mViewModel;

    /**
     * The two text views arrive already cast by the subclass, titleText first and then
     * descriptionText.
     */
    protected FragmentDataPrivacySelectVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OATextView titleText
        , OATextView descriptionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Implementations store the holder, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable VehicleAdapterHolder viewModel);

}

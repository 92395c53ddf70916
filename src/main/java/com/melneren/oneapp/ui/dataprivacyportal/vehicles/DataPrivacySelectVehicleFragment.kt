/*
 * Shows the vehicle choice screen of the data privacy portal. Once the binding is ready, it gives
 * the view model a new adapter and the vehicle list decoded from the fragment arguments. After the
 * view is created it listens for view model events, and an OpenDataPrivacy event navigates to the
 * privacy screen for the chosen vehicle. Analytics for this screen leave out vehicle model data.
 */
package com.melneren.oneapp.ui.dataprivacyportal.vehicles

import android.os.Bundle
import android.view.View
import analytics.AnalyticsScreenData
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.google.gson.reflect.TypeToken
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentDataPrivacySelectVehicleBinding
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import com.melneren.oneapp.ui.dataprivacyportal.vehicles.adapter.DataPrivacySelectVehicleAdapter
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.DataPrivacyPortalFlow
import oneapp.utilsnative.extensions.empty

class DataPrivacySelectVehicleFragment :
    UIDataBindingFragment<FragmentDataPrivacySelectVehicleBinding>(
        ViewModelConfig(DataPrivacySelectVehicleViewModel::class)
    ) {

    override fun getLayoutResId(): Int = LayoutIds.fragment_data_privacy_select_vehicle

    override fun onBindingReady(dataBinding: FragmentDataPrivacySelectVehicleBinding) {
        // first throws if viewModels holds no DataPrivacySelectVehicleViewModel. The vehicle list
        // arrives as JSON under the VEHICLE_LIST argument, and the TypeToken tells Gson the
        // element type VehicleInfo, which type erasure would otherwise lose.
        dataBinding.setViewModel(
            (viewModels.first { it is DataPrivacySelectVehicleViewModel } as DataPrivacySelectVehicleViewModel).also { viewModel ->
                viewModel.initFromFragment(
                    adapter = DataPrivacySelectVehicleAdapter(),
                    vehicleList = gsonDomain.gson.fromJson<List<VehicleInfo>>(
                        arguments?.getString("VEHICLE_LIST") ?: String.empty,
                        object : TypeToken<List<VehicleInfo>>() {}.type
                    )
                )
            })
    }

    override fun getMessageResId(): Int = StringResourceIds.account_vehicle_consent_option

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerObservers()
    }

    /**
     * Observing with viewLifecycleOwner removes the observer when the view is destroyed, so events
     * stop once the view is gone.
     */
    private fun registerObservers() {
        (viewModels.first { it is DataPrivacySelectVehicleViewModel } as DataPrivacySelectVehicleViewModel).events.observe(
            viewLifecycleOwner, { event ->
                when (event) {
                    is DataPrivacySelectVehicleViewModel.ViewModelEvent.OpenDataPrivacy -> {
                        onVehicleSelected(event)
                    }
                }
            }
        )
    }

    private fun onVehicleSelected(event: DataPrivacySelectVehicleViewModel.ViewModelEvent.OpenDataPrivacy) {
        // The chosen vehicle is cast to VehicleInfo because the navigation action takes that type.
        navigateTo(
            DataPrivacySelectVehicleDirections.actionToDataPrivacy(
                event.vehicleInfo as VehicleInfo
            )
        )
    }

    override fun getCurrentScreen(): AnalyticsScreenData {
        return AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.DataPrivacyPortalScreen(DataPrivacyPortalFlow.DataPrivacyRoute.SelectVehicleRoute),
            excludeVehicleModelData = true
        )
    }
}

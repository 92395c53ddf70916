/*
 * Shows vehicle status through data binding backed by VehicleStatusVM, built by the base fragment
 * from the ViewModelConfig. Binding setup gives the view model a new adapter before handing it to
 * the layout. Once the view exists, the fragment observes UI events and closes its activity on a
 * reload, and it reports this screen to analytics.
 */
package com.melneren.oneapp.ui.vehiclestatus

import android.os.Bundle
import android.view.View
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenVehicleStatusBinding
import com.melneren.oneapp.ui.vehiclestatus.VehicleStatusVMContract.VehicleStatusEvent
import com.melneren.oneapp.ui.vehiclestatus.adapter.VehicleStatusAdapter
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow

class VehicleStatusFragment : UIDataBindingFragment<ScreenVehicleStatusBinding>(
    ViewModelConfig(VehicleStatusVM::class)
) {

    override fun getLayoutResId(): Int = LayoutIds.screen_vehicle_status

    override fun onBindingReady(dataBinding: ScreenVehicleStatusBinding) {
        // first() throws NoSuchElementException if viewModels holds no VehicleStatusVM; the
        // adapter is set before setViewModel so the layout binds a view model that already has it.
        viewModels.filterIsInstance<VehicleStatusVM>().first().apply {
            initAdapter(VehicleStatusAdapter())
            dataBinding.setViewModel(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModels.filterIsInstance<VehicleStatusVM>().first().apply {
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view does not receive duplicate callbacks.
            uiEvent.observe(viewLifecycleOwner) { event ->
                when (event) {
                    // activity is null once the fragment is detached, and in that case the reload
                    // event is ignored.
                    VehicleStatusEvent.ReloadEvent -> activity?.finish()
                }
            }
        }
    }

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.VehicleStatusRoute)
        )
}

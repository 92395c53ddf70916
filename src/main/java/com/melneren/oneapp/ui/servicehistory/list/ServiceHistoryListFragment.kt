/*
 * Shows the service history list by binding the layout to ServiceHistoryListVM. When the binding
 * is ready, it hands the VM a new adapter, which also starts the data load, and then sets the VM
 * on the layout. Once the view exists, it observes the VM's events and finishes the host activity
 * on Close. Analytics records the screen as the vehicle service history route.
 */
package com.melneren.oneapp.ui.servicehistory.list

import android.os.Bundle
import android.view.View
import analytics.AnalyticsScreenData
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenServiceHistoryListBinding
import com.melneren.oneapp.ui.servicehistory.adapter.ServiceHistoryListAdapter
import com.melneren.oneapp.ui.servicehistory.list.ServiceHistoryListState.ServiceHistoryListEvent
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow

class ServiceHistoryListFragment :
    UIDataBindingFragment<ScreenServiceHistoryListBinding>(
        ViewModelConfig(ServiceHistoryListVM::class)
    ) {
    override fun getLayoutResId(): Int = LayoutIds.screen_service_history_list
    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.ServiceHistoryRoute,),
        )

    private fun observeEvents() {
        // The observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed
        // and registered again on each onViewCreated.
        viewModels.filterIsInstance<ServiceHistoryListVM>().first().events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ServiceHistoryListEvent.Close -> activity?.finish()
            }
        }
    }

    override fun onBindingReady(dataBinding: ScreenServiceHistoryListBinding) {
        viewModels.filterIsInstance<ServiceHistoryListVM>().first().apply {
            // Setting the adapter triggers the fetch in the VM, so each new binding reloads the
            // list.
            setAdapter(ServiceHistoryListAdapter())
            dataBinding.setViewModel(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }
}

/*
 * Shows one insurance trip as a map with a details sheet and coordinates three view models that
 * never see each other directly. Once the binding is ready, the trip view model gets an adapter
 * and the trip id. Its BindMapData event hands the trip to the map view model, and its Empty event
 * closes the activity. Map events set the sheet's state, and sheet slide events feed the offset
 * back to the map. A Hidden car-info state from the map triggers a location permission request.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.details

import analytics.AnalyticsScreenData
import app.location.LocationAvailability2
import app.location.LocationServiceProvider
import app.resources.LayoutIds
import app.ubi.trips.UbiTrip
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.databinding.FragmentUsageBasedInsuranceTripDetailsBinding
import com.melneren.oneapp.extensions.bindMapView
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonOverviewAdapter
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.utils.extensions.collectFlow
import oneapp.utils.extensions.getFragmentArguments
import oneapp.utilsnative.extensions.orEmpty

class UsageBasedInsuranceTripFragment : UIDataBindingFragment<FragmentUsageBasedInsuranceTripDetailsBinding>(
    ViewModelConfig(UsageBasedInsuranceTripVM::class),
    ViewModelConfig(UsageBasedInsuranceTripMapVM::class),
    ViewModelConfig(UsageBasedInsuranceTripBottomSheetVM::class)
) {

    /**
     * Bound to the fragment's lifecycle. It asks for location permission and, once permission is
     * granted, dispatches a location request.
     */
    private val lifecycleHelper: LocationAvailability2 = LocationServiceProvider(lifecycle)

    override fun getLayoutResId(): Int = LayoutIds.fragment_usage_based_insurance_trip_details

    override fun onBindingReady(dataBinding: FragmentUsageBasedInsuranceTripDetailsBinding) {
        val vm = findTripVM()
        // If the arguments carry no tripId, the trip id passed here falls back to an empty string.
        vm.bindAdapter(CommonOverviewAdapter(), getTripId())
        dataBinding.setDetailsViewModel(vm)
        dataBinding.setSummaryViewModel(findMapVM())
        dataBinding.setMapViewModel(findBottomSheetVM())
        // The map view follows viewLifecycleOwner, so it is tied to the view, not to the fragment
        // instance.
        dataBinding.mapView.mapView.bindMapView(viewLifecycleOwner, findMapVM())

        // Observers are attached only after every view model is placed in the binding.
        observeViewModels()
    }

    /**
     * Returns null when no arguments with tripId can be obtained. In that case fromBundle is not
     * called.
     */
    private fun parseArgs(): UsageBasedInsuranceTripFragmentArgs? =
        getFragmentArguments(arrayOf("tripId"))
            ?.let { UsageBasedInsuranceTripFragmentArgs.fromBundle(it) }

    private fun getTripId() =
        parseArgs()?.tripId.orEmpty()

    private fun showTrip(trip: UbiTrip) {
        findMapVM().setTrip(trip)
    }

    /**
     * first throws NoSuchElementException if viewModels holds no instance of the requested type.
     * The same applies to the two finders below.
     */
    private fun findBottomSheetVM(): BottomSheetContract =
        viewModels.first { it is UsageBasedInsuranceTripBottomSheetVM } as UsageBasedInsuranceTripBottomSheetVM

    private fun findMapVM(): UsageBasedInsuranceTripMapContract =
        viewModels.first { it is UsageBasedInsuranceTripMapVM } as UsageBasedInsuranceTripMapVM

    private fun findTripVM(): UsageBasedInsuranceTripContract =
        viewModels.first { it is UsageBasedInsuranceTripVM } as UsageBasedInsuranceTripVM

    private fun observeViewModels() {
        // Each observer uses viewLifecycleOwner, so it is removed when the view is destroyed.
        findTripVM().events.observe(viewLifecycleOwner) { action -> handleTripAction(this, action) }
        findMapVM().events.observe(viewLifecycleOwner) { action -> handleMapAction(this, action) }
        findBottomSheetVM().events.observe(viewLifecycleOwner) { action -> handleSheetAction(this, action) }

        collectFlow(findMapVM().observeLatestLocation()) { state ->
            when (state) {
                is MapViewModelContract.CarInfoState.Hidden -> {
                    // The location request is dispatched only inside onGranted, so it runs after
                    // permission is granted.
                    lifecycleHelper.permissionRequest
                        .forceAllowDialog(true)
                        .onGranted { lifecycleHelper.getRequest().dispatch() }
                        .dispatch()
                }
            }
        }

        collectFlow(findMapVM().observeLatestLocation()) { state ->
            when (state) {
                is MapViewModelContract.CarInfoState.Hidden -> {
                    lifecycleHelper.permissionRequest
                        .forceAllowDialog(true)
                        .onGranted { lifecycleHelper.getRequest().dispatch() }
                }
            }
        }
    }

    private fun handleTripAction(fragment: UsageBasedInsuranceTripFragment, action: UsageBasedInsuranceTripContract.Event) {
        // A null activity (a detached fragment) makes the Empty case do nothing.
        when (action) {
            is UsageBasedInsuranceTripContract.Event.BindMapData -> fragment.showTrip(action.trip)
            is UsageBasedInsuranceTripContract.Event.Empty -> fragment.activity?.finish()
        }
    }

    private fun handleMapAction(fragment: UsageBasedInsuranceTripFragment, action: UsageBasedInsuranceTripMapContract.Event) {
        when (action) {
            is UsageBasedInsuranceTripMapContract.Event.UpdateBottomSheetBehavior -> {
                // The bottom-sheet view model stores this state in its bottomSheetState.
                fragment.findBottomSheetVM().setBottomSheetState(action.state)
            }
        }
    }

    private fun handleSheetAction(fragment: UsageBasedInsuranceTripFragment, action: BottomSheetContract.Event) {
        when (action) {
            is BottomSheetContract.Event.OnSlideFromBottomSheet -> fragment.findMapVM().setOffset(action.offset)
        }
    }

    /**
     * Reports this screen to analytics as the UBI trip detail route of the vehicle flow.
     */
    override fun getCurrentScreen() = AnalyticsScreenData(analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.UbiTripDetailRoute))
}

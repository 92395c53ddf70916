/*
 * Shows one trip's details as a map with a summary and two bottom sheets: one for the whole trip
 * and one for a single driving behaviour. Four view models are declared to the base class and
 * found again by type. After binding, observeViewModels routes events between them. Behaviour
 * selections from the trip view model swap which sheet is anchored and what the map highlights.
 * Map taps and sheet buttons go back to the trip view model, sheet slide offsets go to the map,
 * and a hidden car-info state triggers a location permission request.
 */
package com.melneren.oneapp.ui.tallatra.fragment

import analytics.AnalyticsScreenData
import app.location.LocationAvailability2
import app.location.LocationServiceProvider
import app.resources.LayoutIds
import app.vehicle.compat.orDefault
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.databinding.FragmentTallaTraTripDetailsBinding
import com.melneren.oneapp.extensions.bindMapView
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonOverviewAdapter
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TallaTraBehaviorDetailsBottomSheetVM
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TallaTraDetailsBottomSheetVM
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TallaTraTripDetailMapVM
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TallaTraTripDetailVM
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraBehaviorDetailVM
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TripDetailsBottomSheetHost
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraTripDetailMapVM
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TripDetailsContract
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TripDetailsContract.BehaviorType
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TripDetailsContract.TripDetailsEvent
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.design.widgets.bottomsheets.BottomSheetState
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.vehicle.DAType
import oneapp.utils.extensions.collectFlow
import oneapp.utils.extensions.getFragmentArguments
import oneapp.utilsnative.extensions.orEmpty

/**
 * The config list declares the four view models; the lazy properties below look each one up by its
 * class, so their order here is not relied on.
 */
class TallaTraTripDetailFragment : UIDataBindingFragment<FragmentTallaTraTripDetailsBinding>(
    ViewModelConfig(TallaTraTripDetailVM::class),
    ViewModelConfig(TallaTraTripDetailMapVM::class),
    ViewModelConfig(TallaTraDetailsBottomSheetVM::class),
    ViewModelConfig(TallaTraBehaviorDetailsBottomSheetVM::class)
) {

    override fun getLayoutResId(): Int = LayoutIds.fragment_driving_analytics_trip_details

    /**
     * Bound to the fragment lifecycle and used only by the location collector in
     * observeViewModels.
     */
    private val lifecycleHelper: LocationAvailability2 = LocationServiceProvider(lifecycle)

    /**
     * Resolved on first use in onBindingReady; first throws NoSuchElementException if no view
     * model of that class is present, and the cast exposes it only through its interface.
     */
    private val tripDetailVm: TripDetailsContract by lazy {
        viewModels.first { it is TallaTraTripDetailVM } as TallaTraTripDetailVM
    }

    private val mapVm: ITallaTraTripDetailMapVM by lazy {
        viewModels.first { it is TallaTraTripDetailMapVM } as TallaTraTripDetailMapVM
    }

    private val detailsSheetVm: TripDetailsBottomSheetHost by lazy {
        viewModels.first { it is TallaTraDetailsBottomSheetVM } as TallaTraDetailsBottomSheetVM
    }
    private val behaviorSheetVm: ITallaTraBehaviorDetailVM by lazy {
        viewModels.first { it is TallaTraBehaviorDetailsBottomSheetVM } as TallaTraBehaviorDetailsBottomSheetVM
    }

    /**
     * Read from the arguments on every access, falling back to orDefault when the argument is
     * absent.
     */
    private val daType: DAType get() = fragmentArgs?.daType.orDefault()

    /**
     * Becomes an empty string when no tripId argument is available.
     */
    private val tripId: String get() = fragmentArgs?.tripId.orEmpty()

    /**
     * Rebuilt from the bundle on each access; a null result from getFragmentArguments makes both
     * tripId and daType use their fallbacks.
     */
    private val fragmentArgs
        get() = getFragmentArguments(arrayOf("tripId", "daType"))?.let {
            TallaTraTripDetailFragmentArgs.fromBundle(
                it
            )
        }

    /**
     * The trip adapter gets tripId and daType before the summary binding is set, both sheet view
     * models are initialised before binding, and observers are registered only after every binding
     * and the map view are in place.
     */
    override fun onBindingReady(dataBinding: FragmentTallaTraTripDetailsBinding) {
        tripDetailVm.apply {
            bindTripAdapter(CommonOverviewAdapter(), tripId, daType)
            dataBinding.setSummaryViewModel(this)
        }

        dataBinding.setMapViewModel(mapVm)
        dataBinding.setBehaviorViewModel(detailsSheetVm.also { it.initFromFragment() })
        dataBinding.setDetailsViewModel(behaviorSheetVm.also { it.initFromFragment() })

        dataBinding.mapLayout.mapView.bindMapView(viewLifecycleOwner, mapVm)
        observeViewModels()
    }

    override fun getCurrentScreen(): AnalyticsScreenData? {
        return AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.TallaTraTripDetailRoute)
        )
    }

    /**
     * When the trip view model reports an empty behaviour list, returns true without delegating to
     * the base class; otherwise the base class handles going up.
     */
    override fun navigateUp(): Boolean {
        return if (tripDetailVm.isBehaviorListEmpty()) true else super.navigateUp()
    }

    private fun observeViewModels() {
        // A null emission is ignored, so neither sheet changes until a concrete behaviour type
        // arrives.
        collectFlow(tripDetailVm.behaviorFlow) { type ->
            when (type) {
                is BehaviorType.BehaviorDetails -> showBehaviorDetails(
                    type.behavior,
                    type.prevBehaviorAvailable,
                    type.nextBehaviorAvailable
                )
                BehaviorType.BehaviorNone -> hideBehaviorDetails()
                null -> Unit
            }
        }
        // Observed with viewLifecycleOwner, so these observers are removed when the view is
        // destroyed.
        tripDetailVm.events.observe(viewLifecycleOwner, {
            when (it) {
                is TripDetailsEvent.BindMapData -> openTripDetail(it.trip, it.constantSpeedScoreEnabled)
                // Sent when the trip is gone. This ends the hosting activity, not just this fragment.
                TripDetailsEvent.ShowLoading -> activity?.finish()
                TripDetailsEvent.RefreshTrip -> behaviorSheetVm.onDismiss()
                TripDetailsEvent.DismissTrip -> detailsSheetVm.close()
            }
        })

        // Marker taps are passed to tripDetailVm instead of opening a sheet here; in this file the
        // sheets change only from the behaviorFlow collector.
        mapVm.uiEvent.observe(viewLifecycleOwner, {
            when (it) {
                is ITallaTraTripDetailMapVM.MapEvent.BehaviorMarkerClick -> tripDetailVm.showBehaviorDetails(
                    it.behavior
                )
                ITallaTraTripDetailMapVM.MapEvent.Reset -> tripDetailVm.onPreviousClick()
            }
        })
        // Asks for the location permission and starts location updates once it is granted
        collectFlow(mapVm.observeLatestLocation()) {
            // Only the Hidden state acts; every other state is ignored. Location updates are
            // dispatched only in the onGranted callback, after permission is given.
            when (it) {
                MapViewModelContract.CarInfoState.Hidden -> lifecycleHelper.permissionRequest
                    .forceAllowDialog(true)
                    .onGranted {
                        lifecycleHelper.getRequest().dispatch()
                    }
                    .dispatch()
            }
        }
        detailsSheetVm.events.observe(viewLifecycleOwner, {
            when (it) {
                is TripDetailsBottomSheetHost.BottomSheetEvent.OnSlideFromBottomSheet -> {
                    // Tagging the offset as TRIP_DETAILS tells the map which sheet moved.
                    mapVm.onSheetOffsetChanged(it.offset, ITallaTraTripDetailMapVM.BottomContentType.TRIP_DETAILS)
                }
            }
        })
        behaviorSheetVm.uiEvent.observe(viewLifecycleOwner, {
            when (it) {
                is ITallaTraBehaviorDetailVM.BottomSheetEvent.OnSlideFromBottomSheet -> {
                    // The same offset call as the trip sheet, tagged BEHAVIOR_DETAILS.
                    mapVm.onSheetOffsetChanged(it.offset, ITallaTraTripDetailMapVM.BottomContentType.BEHAVIOR_DETAILS)
                }
                ITallaTraBehaviorDetailVM.BottomSheetEvent.Close -> tripDetailVm.onMapClick()
                ITallaTraBehaviorDetailVM.BottomSheetEvent.NextBehavior -> tripDetailVm.onNextClick()
                ITallaTraBehaviorDetailVM.BottomSheetEvent.PreviousBehavior -> tripDetailVm.onBehaviorTypeSelected(BehaviorType.BehaviorNone)
            }
        })
    }

    /**
     * daType is read from the arguments at call time, not when the event is created.
     */
    private fun openTripDetail(trip: TripItem, constantSpeedScoreEnabled: Boolean) {
        mapVm.showTrip(trip, daType, constantSpeedScoreEnabled)
    }

    /**
     * The map highlights the behaviour and the trip sheet is hidden first. The behaviour sheet is
     * filled with content and the prev/next flags before it is anchored, so it opens already
     * populated.
     */
    private fun showBehaviorDetails(
        behavior: TripItem.BehaviorItem,
        prevBehaviorAvailable: Boolean,
        nextBehaviorAvailable: Boolean
    ) {
        mapVm.selectBehavior(behavior)
        detailsSheetVm.setBottomSheetState(BottomSheetState.HIDDEN)
        behaviorSheetVm.showBehavior(behavior, prevBehaviorAvailable, nextBehaviorAvailable)
        behaviorSheetVm.onBottomSheetStateChanged(BottomSheetState.ANCHORED)
    }

    /**
     * Reverses showBehaviorDetails: the behaviour sheet is hidden before the trip sheet is
     * anchored, so at most one sheet is anchored.
     */
    private fun hideBehaviorDetails() {
        mapVm.restoreDetailsView()
        behaviorSheetVm.onBottomSheetStateChanged(BottomSheetState.HIDDEN)
        detailsSheetVm.setBottomSheetState(BottomSheetState.ANCHORED)
    }
}

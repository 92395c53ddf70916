/*
 * Watches the vehicle's privacy and location status, turns each update into a LocationState2 on a
 * shared flow, and on request builds the vehicle's bottom sheet contents, including a looked-up
 * address. initialize must be called first, because the only code that emits to stateFlow runs in
 * the subscription it starts. refreshLocation calls refresh on the same use case. Loading flags,
 * bottom sheet states and toasts go out as one-shot events rather than on the state flow. Every
 * bottom sheet state is tagged with the key "car.marker.id".
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.vehiclelocation

import app.map4.AddressProvider
import app.map4.MapLocationStreamUseCase
import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.BottomSheetView
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsType
import app.context.CoroutineDispatchers
import app.dashboard.bottomsheet.ItemWrapper
import app.errorlog.logErrors
import geocoder.GeocoderResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import oneapp.domain.dto.map.isNotEmpty
import oneapp.domain.dto.map.isNullOrEmpty
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.emitInScope as emitToFlow
import oneapp.utils.extensions.launchSubscribeState
import app.resources3.StringResourceIds
import app.units.UnitFormatter
import vehicle.PrivacyState
import vehicle.PrivacyStatusUseCase

class UnifiedVehicleLocationVM(
    private val contextProvider: CoroutineDispatchers,
    private val getVehicleLocationAndPrivacyStatusUC: PrivacyStatusUseCase,
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val getAddressFromLocationUC: MapLocationStreamUseCase
) : UIViewModel(), VehicleLocationContract {
    /**
     * Carries one-shot UI events: OnLoading flags and SetBottomSheetState payloads.
     */
    private val events = SingleLiveEvent<VehicleLocationContract.VehicleLocationEvent>()

    /**
     * Created with default arguments, so there is no replay: a collector that subscribes after an
     * emission does not receive it.
     */
    private val stateFlow = MutableSharedFlow<VehicleLocationContract.LocationState2>()
    private val state: SharedFlow<VehicleLocationContract.LocationState2> = stateFlow
    override fun observeState() = state

    /**
     * Routes each PrivacyState to handlePrivacyState, loading changes to onLoadingChanged, and
     * failures to the handler below.
     */
    private fun observeForLocation() {
        launchSubscribeState(
            { getVehicleLocationAndPrivacyStatusUC() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<PrivacyState>(null) {
                // On any error, the view falls back to NoVehicleLocation with the privacy flag
                // false and shows a generic error toast. It also clears the loading flag, which
                // onLoadingChanged never turns off.
                override fun onError(errors: List<Resource.Error<*>>, state: PrivacyState?) {
                    errors.logErrors(javaClass)
                    stateFlow.emitToFlow(
                        VehicleLocationContract.LocationState2.NoVehicleLocation(false),
                        viewModelScope,
                        contextProvider
                    )
                    defaultToastEvent.value = OAToast(
                        OAToast.Type.ERROR,
                        DialogTextModel(StringResourceIds.error_error_occurred)
                    )
                    events.value = VehicleLocationContract.VehicleLocationEvent.OnLoading(false)
                }
            },
            onStateUpdate = {
                handlePrivacyState(it)
            },
            onStateLoading = { isLoading, state ->
                onLoadingChanged(isLoading, state)
            }
        )
    }

    override fun refreshLocation() {
        getVehicleLocationAndPrivacyStatusUC.refresh()
    }


    override fun getEvents() = events

    /**
     * Nothing reaches observeState until this has run.
     */
    fun initialize() {
        observeForLocation()
    }

    /**
     * Always passes isAddressLoading = false, because it is used only after the address lookup has
     * finished or failed.
     */
    private fun createUpdateList(
        vehicleLocationState: VehicleLocationContract.LocationState2.VehicleLocation,
        userLocationState: MapViewModelContract.LatestUserLocationState,
        geocoderResult: GeocoderResult?
    ) = BottomSheetView.DetailsState.UpdateList(
        UnifiedMapDetailsType.VEHICLE_LOCATION,
        buildDetailItems(vehicleLocationState, userLocationState, geocoderResult, isAddressLoading = false)
    )


    /**
     * Shows a Loading sheet, then looks up the address for vehicleLocationState.location. While
     * the lookup is pending, it shows a Success sheet whose items are marked as loading the
     * address. When an address arrives, the sheet is replaced with an UpdateList that includes it.
     * On error, the UpdateList gets a null geocoder result, so the other details still appear.
     */
    override fun updateState(
        vehicleLocationState: VehicleLocationContract.LocationState2.VehicleLocation,
        userLocationState: MapViewModelContract.LatestUserLocationState
    ) {
        // Update bottom sheet to loading
        events.value = VehicleLocationContract.VehicleLocationEvent.SetBottomSheetState(
            BottomSheetView.DetailsState.Loading(UnifiedMapDetailsType.VEHICLE_LOCATION),
            "car.marker.id"
        )
        launchSubscribeState(
            { getAddressFromLocationUC.observeLocationAddress(vehicleLocationState.location) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<AddressProvider>(null) {
                // The sheet is rebuilt without an address instead of being left in its loading
                // state.
                override fun onError(errors: List<Resource.Error<*>>, state: AddressProvider?) {
                    errors.logErrors(javaClass)
                    events.value = VehicleLocationContract.VehicleLocationEvent.SetBottomSheetState(
                        createUpdateList(vehicleLocationState, userLocationState, null),
                        "car.marker.id"
                    )
                }
            },
            onStateUpdate = { addressState ->
                events.value = VehicleLocationContract.VehicleLocationEvent.SetBottomSheetState(
                    createUpdateList(
                        vehicleLocationState,
                        userLocationState,
                        addressState.address
                    ),
                    "car.marker.id"
                )
            },
            onStateLoading = { isPending, _ ->
                if (isPending) {
                    // Reacts only when pending turns true; the step after that comes from
                    // onStateUpdate or onError.
                    events.value = VehicleLocationContract.VehicleLocationEvent.SetBottomSheetState(
                        BottomSheetView.DetailsState.Success(
                            UnifiedMapDetailsType.VEHICLE_LOCATION,
                            buildDetailItems(vehicleLocationState, userLocationState, null, true),
                            vehicleLocationState.alias
                        ),
                        "car.marker.id"
                    )
                }
            }
        )
    }

    private fun handlePrivacyState(state: PrivacyState) {
        // Computed once, before the branches, from the vehicle's latLng.
        val hasLocation = state.vehicle?.latLng.isNotEmpty()
        when {
            // Privacy has priority: when privacyStatus is enabled, PrivacyOn is emitted even if a
            // location exists.
            state.privacyStatus.isEnabled() ->
                stateFlow.emitToFlow(VehicleLocationContract.LocationState2.PrivacyOn(state.isPrivacyEnabled()), viewModelScope, contextProvider)
            // The !! below relies on isNotEmpty being false when vehicle or latLng is null.
            hasLocation ->
                stateFlow.emitToFlow(
                    VehicleLocationContract.LocationState2.VehicleLocation(
                        state.vehicle?.latLng!!,
                        state.vehicle?.locationAcquisitionDatetime.takeIf { state.vehicle?.latLng.isNullOrEmpty().not() },
                        state.name,
                        state.isPrivacyEnabled()
                    ),
                    viewModelScope,
                    contextProvider
                )
            else -> stateFlow.emitToFlow(VehicleLocationContract.LocationState2.NoVehicleLocation(state.isPrivacyEnabled()), viewModelScope, contextProvider)
        }
        // Runs after every branch, so each successful state ends the loading indicator.
        events.value = VehicleLocationContract.VehicleLocationEvent.OnLoading(false)
    }


    /**
     * Only switches loading on. Switching it off is left to handlePrivacyState and the error
     * handler.
     */
    private fun onLoadingChanged(isLoading: Boolean, state: PrivacyState) {
        if (isLoading) {
            events.value = VehicleLocationContract.VehicleLocationEvent.OnLoading(true)
        }
    }

    /**
     * Adds items in a fixed order: the alias as title, then the address, then the vehicle
     * location, then the last-updated entry. The user location and unit formatter are passed to
     * the address entry. A null geocoderResult means there is no resolved address, either still
     * loading or failed, as isAddressLoading tells.
     */
    private fun buildDetailItems(
        vehicleLocationState: VehicleLocationContract.LocationState2.VehicleLocation,
        userLocationState: MapViewModelContract.LatestUserLocationState,
        geocoderResult: GeocoderResult?,
        isAddressLoading: Boolean,
    ): List<ItemWrapper> {
        return VehicleLocationDetailsBuilder {
            withTitle(vehicleLocationState.alias)
            addAddress(
                vehicleLocationState,
                userLocationState,
                geocoderResult,
                isAddressLoading,
                valuesBasedOnUnitTypeManager
            )
            addVehicleLocation(vehicleLocationState, geocoderResult)
            addLastUpdated(vehicleLocationState)
        }.getItems()
    }
}

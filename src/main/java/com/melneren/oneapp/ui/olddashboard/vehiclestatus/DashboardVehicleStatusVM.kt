/*
 * Drives the dashboard vehicle-status button through observable resource ids and flags that the
 * view binds to via VehicleStatusContract. updateVehicle stores the vehicle and, when it has a
 * generation, calls fetchVehicleStatus. That method hides the button when the feature is off.
 * Otherwise it subscribes to the status use case and maps loading, results and errors onto
 * updateStatusView, which is the only place these observables change. Clicks are sent as a
 * one-shot OpenDetailsEvent.
 */
package com.melneren.oneapp.ui.olddashboard.vehiclestatus

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableInt
import app.context.CoroutineDispatchers
import app.res.DrawableIds
import app.resources2.ColorResources
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.vm.UIViewModel
import job.SingleJobTracker
import oneapp.domain.dto.vehicle.Vehicle2
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.addTo
import app.errorlog.logErrors
import alvira.VehicleStatusUseCase as VehicleStatusData
import alvira.AlviRaCommandsUseCase
import com.melneren.oneapp.ui.olddashboard.vehiclestatus.VehicleStatusContract.VehicleStatusEvent

class DashboardVehicleStatusVM(
    private val observeVehicleStatusUC: AlviRaCommandsUseCase,
    private val contextProvider: CoroutineDispatchers,
) : UIViewModel(), VehicleStatusContract {

    /**
     * These hold resource ids. Icon and colour are set to 0 while a load or refresh is showing.
     */
    private val statusText = ObservableInt()
    private val statusIcon = ObservableInt()
    private val statusIconColor = ObservableInt()
    /**
     * False only during LOADING and REFRESH, and true once SHOW or UNKNOWN has been applied.
     */
    private val hasStatusData = ObservableFieldKt<Boolean>()
    private val visibility = ObservableFieldKt<Boolean>()

    private val events = SingleLiveEvent<VehicleStatusEvent>()

    /**
     * Holds the status subscription job added by fetchVehicleStatus.
     */
    private val disposables = SingleJobTracker()

    /**
     * Written only by updateVehicle and read by isVehicleStatusEnabled.
     */
    private var vehicle: Vehicle2? = null
    /**
     * A null vehicle or null features counts as disabled.
     */
    private fun isVehicleStatusEnabled(): Boolean {
        return vehicle?.features?.isFeatureEnabled(VehicleFeatures.Feature.VEHICLE_STATUS) ?: false
    }

    /**
     * When the feature is disabled the button is hidden and no subscription is started.
     */
    fun fetchVehicleStatus() {
        if (!isVehicleStatusEnabled()) {
            updateStatusView(0, VehicleStatusState.HIDE)
            return
        }
        // A state with a non-null cautionOverallCount is shown as SHOW with that count; a missing
        // count, like any error, falls back to UNKNOWN with count 0. Loading is acted on only when
        // it starts; when it ends, the next state or error sets the view.
        launchSubscribeState(
            { observeVehicleStatusUC() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleStatusData>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: VehicleStatusData?,
                ) {
                    errors.logErrors(DashboardVehicleStatusVM::class.java)
                    updateStatusView(0, VehicleStatusState.UNKNOWN)
                }
            },
            onStateUpdate = { state ->
                state.vehicleStatus?.cautionOverallCount?.let { cautionCount ->
                    updateStatusView(cautionCount, VehicleStatusState.SHOW)
                } ?: updateStatusView(0, VehicleStatusState.UNKNOWN)
            },
            onStateLoading = { isLoading, _ ->
                if (isLoading) updateStatusView(0, VehicleStatusState.LOADING)
            },
        ).addTo(disposables)
    }

    override fun onStatusClicked() {
        events.setValue(VehicleStatusEvent.OpenDetailsEvent)
    }

    override fun getStatusIcon(): ObservableInt {
        return statusIcon
    }

    override fun getStatusIconColor(): ObservableInt {
        return statusIconColor
    }

    /**
     * REFRESH is reached only through reset.
     */
    @VisibleForTesting
    enum class VehicleStatusState {
        SHOW, HIDE, LOADING, REFRESH, UNKNOWN
    }

    fun getEvents(): SingleLiveEvent<VehicleStatusEvent> {
        return events
    }

    /**
     * The vehicle is stored before the check so fetchVehicleStatus can read its features. A null
     * vehicle, or one without a generation, just hides the button.
     */
    fun updateVehicle(vehicle: Vehicle2?) {
        this.vehicle = vehicle
        if (vehicle?.generation != null) {
            fetchVehicleStatus()
        } else isVisible().set(false)
    }

    @VisibleForTesting
    fun updateStatusView(
        warningCount: Int,
        state: VehicleStatusState,
    ) {
        when (state) {
            VehicleStatusState.SHOW -> {
                statusText.set(StringResourceIds.carstatus_button_view)
                // For example, 3 cautions show the warning icon in the error colour, while 0 shows
                // the success check.
                if (warningCount > 0) {
                    statusIcon.set(DrawableIds.oa_ic_warning)
                    statusIconColor.set(ColorResources.OA_systemError)
                } else {
                    statusIcon.set(DrawableIds.oa_ic_check_circle_success)
                    statusIconColor.set(ColorResources.OA_successFull)
                }
                hasStatusData.setWithoutCompare(true)
                visibility.setWithoutCompare(true)
            }
            // HIDE changes only visibility, so the icon, colour and text keep their last values.
            VehicleStatusState.HIDE -> visibility.setWithoutCompare(false)

            VehicleStatusState.LOADING,
            VehicleStatusState.REFRESH,
            -> {
                // A refresh only applies while the status view is shown
                if (visibility.get() != true && state == VehicleStatusState.REFRESH) return
                // Clearing icon and colour while showing the updating text, with hasStatusData
                // false, lets the view tell a pending load apart from a result.
                statusIcon.set(0)
                statusIconColor.set(0)
                statusText.set(StringResourceIds.carstatus_updating)
                visibility.setWithoutCompare(true)
                hasStatusData.setWithoutCompare(false)
            }
            // Used both for errors and for states without a caution count; it counts as having
            // data.
            VehicleStatusState.UNKNOWN -> {
                statusIcon.set(DrawableIds.oa_ic_data_missing)
                statusIconColor.set(ColorResources.OA_blackMedium)
                statusText.set(StringResourceIds.carstatus_status_unknown)
                visibility.setWithoutCompare(true)
                hasStatusData.setWithoutCompare(true)
            }
        }
    }

    override fun getStatusText(): ObservableInt {
        return statusText
    }

    override fun isVisible(): ObservableFieldKt<Boolean> {
        return visibility
    }

    override fun getHasStatusData() = hasStatusData

    /**
     * Puts a visible button back into its updating look. If the button is hidden, for example
     * after HIDE, this does nothing.
     */
    fun reset() {
        updateStatusView(0, VehicleStatusState.REFRESH)
    }
}

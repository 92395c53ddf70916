/*
 * Loads the latest trip and summary through the use case and pushes dashboard models to a live
 * event for the view. loadLatestTripAndSummary cancels any earlier load and subscribes again.
 * Loading callbacks post a model with no status. State updates post a model with the status, or
 * null when there is none. Errors post null and raise an unexpected-error event.
 */
package com.melneren.oneapp.ui.olddashboard.viewmodel

import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.vehicle.compat.orDefault
import com.melneren.oneapp.base.vm.UIViewModel
import bratenia.TripListUseCase
import bratenia.VehicleStatusSnapshot
import kotlinx.coroutines.Job
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import com.melneren.oneapp.ui.olddashboard.viewmodel.TallaTraDashboardModels.TallaTraDashboardData as DriveAnalyticsDashboardUiModel

class TallaTraDashboardVM(
    private val getLatestTripAndSummaryUC: TripListUseCase,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(), TallaTraDashboardModels {

    private val uiStateLiveData = SingleLiveEvent<DriveAnalyticsDashboardUiModel>()
    /**
     * Kept so that a new load can cancel the previous subscription before starting another, rather
     * than having two streams post to the same live event.
     */
    private var loadJob: Job? = null
    override fun getUiStateLiveData(): SingleLiveEvent<DriveAnalyticsDashboardUiModel> {
        return uiStateLiveData
    }


    /**
     * serviceCallback and defaultErrorEvent are members of the base view model, not of this class.
     */
    private val serviceErrorHandler =
        object : ServiceErrorHandler<VehicleStatusSnapshot>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, state: VehicleStatusSnapshot?) {
                errors.logErrors(this::class.java)
                // Posting null clears the dashboard model for observers before the error event is
                // raised.
                uiStateLiveData.postValue(null)
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
            }
        }

    /**
     * The state's own isLoading flag is passed through. A missing vehicleType is replaced by
     * orDefault, so the model always carries a value.
     */
    private fun postStateUpdate(state: VehicleStatusSnapshot) {
        val drivingAnalysis = state.vehicleStatus
        if (drivingAnalysis != null) {
            uiStateLiveData.postValue(
                DriveAnalyticsDashboardUiModel(
                    state.isLoading,
                    drivingAnalysis,
                    state.vehicleType.orDefault()
                )
            )
        } else {
            uiStateLiveData.postValue(null)
        }
    }

    /**
     * Builds a model with a null status, so during loading observers get the flag and vehicle type
     * but no data.
     */
    private fun postLoadingState(
        isLoading: Boolean,
        state: VehicleStatusSnapshot
    ) {
        uiStateLiveData.postValue(
            DriveAnalyticsDashboardUiModel(
                isLoading,
                null,
                state.vehicleType.orDefault()
            )
        )
    }

     override fun loadLatestTripAndSummary() {
        // Cancelling first means a reload discards results still arriving from the earlier
        // request.
        loadJob?.cancel()
        loadJob = launchSubscribeState(
            function = {getLatestTripAndSummaryUC()},
            config = SubscribeStateConfig(
                contextProvider = contextProvider
            ),
            errorHandler = serviceErrorHandler,
            onStateUpdate = { state -> postStateUpdate(state) },
            onStateLoading = { isLoading, state ->
                postLoadingState(isLoading, state)
            }
        )
    }
}

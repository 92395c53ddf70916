package com.melneren.oneapp.ui.garage.vehicleswitcher

import app.appfeatures.AppFeatureUseCase
import errorlog.logErrors
import app.network.BaseCallback
import app.resources3.StringResourceIds
import app.subscriptions.SubscriptionInputs
import app.vehicle.VehicleAggregatorsProvider
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.bases.structures.ConfirmationConfig
import oneapp.utilsnative.api.errors.OneAppNetworkError

class VehicleSwitcherViewModel() : BaseViewModel() {
    private fun getRemoveVehicleMessage(vehicleName: String): String {
        // When selectedVin equals the given name, only the generic text is shown; otherwise the
        // name-specific title comes first, then a space and the generic text.
        return if (selectedVin == vehicleName) {
            getString(StringResourceIds.remove_vehicle_success_text)
        } else {
            "${
                getString(
                    StringResourceIds.remove_specified_vehicle_success_title,
                    vehicleName
                )
            } ${getString(StringResourceIds.remove_vehicle_success_text)}"
        }
    }

    /**
     * Has no callbacks, so errors are only logged.
     */
    private class LoggingErrorHandler : ServiceErrorHandler<AppFeatureUseCase>(null) {
        override fun onError(errors: List<Resource.Error<*>>, apiInputs: AppFeatureUseCase?) =
            logErrors(errors, this::class.java)
    }

    private class SubscriptionCountErrorHandler(
        private val info: VehicleInfo,
        private val model: VehicleSwitcherViewModel,
        callbacks: ServiceErrorCallbacks,
    ) : ServiceErrorHandler<SubscriptionInputs>(callbacks) {
        override fun onError(errors: List<Resource.Error<*>>, apiInputs: SubscriptionInputs?) {
            logErrors(errors, this::class.java)
            // Fallback count: active subscriptions plus every external one, active or not. For
            // example, 2 active and 1 external give 3.
            val subscriptionCount = info.subscriptions.count { it.isActive }
            val externalCount = info.externalSubscriptions.orEmpty().size
            model.updateVehicleStateFromModel(info, subscriptionCount + externalCount, true)
        }
    }

    private class ViewModelErrorHandler(callbacks: ServiceErrorCallbacks) :
        ServiceErrorHandler<VehicleAggregatorsProvider>(callbacks) {
        override fun onError(errors: List<Resource.Error<*>>, apiInputs: VehicleAggregatorsProvider?) {
            // Logs under the view model's class rather than the handler's own class.
            logErrors(errors, VehicleSwitcherViewModel::class.java)
        }
    }

    private class RemoveVehicleCallback(
        private val model: VehicleSwitcherViewModel,
        private val vehicleName: String
    ) :
        BaseCallback<BaseResponse>() {
        override fun onServerError(
            httpCode: Int,
            errorResponse: OneAppNetworkError.ErrorResponse
        ) {
            // A server error shows no dialog; it only resets state and notifies loading.
            model.resetState()
            model.notifyLoading()
        }

        override fun onSuccess(response: BaseResponse) {
            // Resets state before posting the non-cancelable success dialog, then refetches
            // vehicles.
            model.resetState()
            model.confirmationScreenEvent.value =
                BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(
                    config = ConfirmationConfig(
                        state = ConfirmationConfig.ViewState.SUCCESS,
                        title = model.getRemoveVehicleMessage(vehicleName),
                        titleResId = StringResourceIds.remove_vehicle_success_text,
                        endButtonTextResId = StringResourceIds.general_continue,
                        isCancelable = false
                    )
                )
            model.fetchVehicles(true)
        }
    }
}

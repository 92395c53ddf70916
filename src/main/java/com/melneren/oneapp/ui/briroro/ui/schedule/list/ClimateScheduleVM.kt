/*
 * Drives the climate schedule list by subscribing to ClimateSchedulesUseCase once data is bound
 * and turning its results into UI events. Each state update pushes disclaimer data and the
 * schedules to the view, and loading flags feed loadingScreenEvent. Failures go to an error
 * handler that picks a dialog from the error tags. Delete, toggle and refresh call the use case
 * directly, while opening an edit only emits an event.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.list

import app.climate.ClimateScheduleSummaryResult
import app.climate.ClimateSchedulesUseCase
import com.melneren.oneapp.ui.briroro.ui.schedule.list.ClimateScheduleContract.UiEvent
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import resources.R
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.ClimateScheduleWrapped
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.api.errors.BadRequestError
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty

internal class ClimateScheduleVM(
    private val contextProvider: CoroutineDispatchers,
    private val useCase: ClimateSchedulesUseCase
) : ClimateScheduleBaseVM(), ClimateScheduleActions {

    companion object {}

    /**
     * The item id goes to the use case unchanged.
     */
    override fun onItemClicked(itemId: Int) {
        useCase.deleteSchedule(itemId)
    }

    override fun onDataBound() {
        // Runs useCase() on the given dispatchers, routing updates, loading flags and failures to
        // the three callbacks below.
        launchSubscribeState(
            function = { useCase() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<ClimateScheduleSummaryResult>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, response: ClimateScheduleSummaryResult?) {
                    // Retry is only offered when the error is not recoverable
                    fun showLoadError(isRecoverable: Boolean) {
                        // A recoverable error gets no close callback. A non-recoverable one emits
                        // Loading when the dialog is closed.
                        defaultErrorEvent.value =
                            BaseViewModel.ErrorEvent.UnexpectedError(
                                closeCallback = if (isRecoverable.not()) {
                                    { actionEvent.value = UiEvent.Loading }
                                } else null
                            )
                    }

                    // The disclaimer is refreshed even on failure, and a null response falls back
                    // to the extension defaults.
                    actionEvent.value = UiEvent.SetDisclaimerData(response?.message.orEmpty(), response?.isLoading.isTrue())
                    // Errors tagged Remote("update") or Remote("delete") mark a failed schedule
                    // change, not a failed load. A missing response or errors list counts as
                    // false.
                    val climateScheduleUpdateError = response?.errors?.any { it.type == DataSource2.Remote("update") } ?: false
                    val climateScheduleDeleteError = response?.errors?.any { it.type == DataSource2.Remote("delete") } ?: false
                    // After a failed change the response still carries schedules, so the list is
                    // redrawn before the dialog appears.
                    if ((climateScheduleUpdateError || climateScheduleDeleteError) && response != null) {
                        val schedules = response.data
                        showSchedules(schedules)
                    }
                    when {
                        // Delete is checked first, so if both tags are present only the delete
                        // dialog is shown.
                        climateScheduleDeleteError -> {
                            logErrorDialog()
                            defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                                errorTitle = DialogTextModel(R.string.error_error),
                                errorMessage = DialogTextModel(R.string.remoteclimate_delete_schedule_error_description)
                            )
                        }
                        climateScheduleUpdateError -> {
                            // Only the first update-tagged error's throwable is inspected.
                            val serviceError = response?.errors?.firstOrNull { it.type == DataSource2.Remote("update") }?.throwable
                            if (serviceError is BadRequestError) {
                                val errorCode = serviceError.errorResponse?.code
                                // Only this server code, compared ignoring case, selects the
                                // past-date message. Any other code, or a non-BadRequest error,
                                // falls back to the recoverable generic error.
                                if (errorCode.equalsIgnoreCase("ONE-GLOBAL_RS_40011")) {
                                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                                        errorTitle = DialogTextModel(R.string.error_error),
                                        errorMessage = DialogTextModel(R.string.remoteclimate_save_schedule_past_date_error_description)
                                    )
                                } else {
                                    showLoadError(true)
                                }
                            } else {
                                showLoadError(true)
                            }
                            logErrorBanner()
                        }
                        else -> {
                            logErrorToast()
                            showLoadError(false)
                        }
                    }
                    // All errors are logged, whichever branch ran.
                    logErrors(errors, ClimateScheduleVM::class.java)
                }
            },
            onStateUpdate = { response ->
                actionEvent.value = UiEvent.SetDisclaimerData(response.message, response.isLoading)
                showSchedules(response.data)
            },
            onStateLoading = { loading, _ ->
                loadingScreenEvent.value = loading
            }
        )
    }

    override fun onScheduleClicked(data: ClimateSchedule) {
        actionEvent.value = UiEvent.OpenEditSchedule(data)
    }

    override fun onEditSchedule(itemToEdit: ClimateScheduleWrapped) {
        // Sends the opposite of the current state, so an active schedule is sent false and an
        // inactive one true.
        useCase.setScheduleEnabled(itemToEdit.levelValue, !itemToEdit.isScheduleActive)
    }

    fun refresh() {
        useCase.refresh()
    }
}

/*
 * Holds the privacy mode screen state as observable fields for data binding and drives them from
 * two subscriptions. initFromFragment subscribes to the status use case; each update sets the
 * switch, the on/off text and editability, and a failure raises a non-cancellable dialog whose
 * action closes the activity. onPrivacySwitchChanged flips the switch at once, then subscribes to
 * the set use case with the new value, restoring the earlier value if that fails. onRefresh sets
 * refreshing and asks the status use case to refresh.
 */
package com.melneren.oneapp.ui.garage.privacy

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import analytics.AnalyticsEventData

import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.resources3.StringResourceIds
import app.screen.Unexpected
import usecases3.FlowRefreshUseCase
import usecases3.NullableReadOnlyStatus
import usecases3.PrivacyUseCase
import usecases3.ReadOnlyStatus

import com.melneren.oneapp.base.vm.UIViewModel

import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

internal class PrivacyModeVM(
    private val useCase: FlowRefreshUseCase,
    private val setUseCase: PrivacyUseCase,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel() {

    /**
     * Starts true before any status arrives; applyLoadedState and applyToggleState overwrite it.
     */
    val privacySwitchEnabled = ObservableBoolean(true)
    /**
     * Stays false until a loaded status reports the setting as not read-only.
     */
    val editable = ObservableBoolean(false)
    /**
     * Set true by each loaded status and never reset in this class.
     */
    val loaded = ObservableBoolean(false)
    val statusText = ObservableInt(StringResourceIds.general_off)
    /**
     * Set by onRefresh and cleared only when the status subscription reports loading true.
     */
    val refreshing = ObservableBoolean(false)

    fun onPrivacySwitchChanged() {
        // The new value comes from the switch as shown, not from the last status; for example, a
        // switch showing true sends false.
        val newState = !privacySwitchEnabled.get()
        // Flipped before the request so the switch changes at once; applyToggleState later
        // overwrites it with the returned value, and onError reverts it.
        privacySwitchEnabled.set(newState)
        launchSubscribeState(
            function = { setUseCase.observe(newState) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<NullableReadOnlyStatus>(serviceCallback) {
                @Suppress("EXPERIMENTAL_API_USAGE")
                override fun onError(errors: List<Resource.Error<*>>, state: NullableReadOnlyStatus?) {
                    // Roll back the switch that was flipped before the request
                    privacySwitchEnabled.set(!newState)
                    errors.logErrors(this::class.java)
                    // Only a generic unexpected error is raised here, after the switch has been
                    // restored above.
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                }
            },
            onStateUpdate = ::applyToggleState,
            onStateLoading = ::applyToggleLoadingState
        )
    }

    fun initFromFragment() {
        launchSubscribeState(
            function = useCase::invoke,
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<ReadOnlyStatus>(serviceCallback) {
                @Suppress("EXPERIMENTAL_API_USAGE")
                override fun onError(errors: List<Resource.Error<*>>, state: ReadOnlyStatus?) {
                    errors.logErrors(this::class.java)
                    // Records an analytics error event for the privacy route before the dialog is
                    // raised.
                    logEventAction.value = AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ErrorMessage,
                        analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.PrivacyModeRoute),
                        baseErrorId = Unexpected
                    )
                    // The dialog is not cancellable, so the user leaves it through the OK action,
                    // which closes the activity.
                    defaultErrorEvent.value =
                        BaseViewModel.ErrorEvent.CustomError(
                            errorTitle = DialogTextModel(StringResourceIds.error_error),
                            errorMessage = DialogTextModel(StringResourceIds.error_error_occurred),
                            positiveLabel = DialogTextModel(StringResourceIds.general_ok),
                            isCancellable = false
                        ) {
                            baseActionEvent.value = BaseViewModel.BaseAction.CloseActivity
                        }
                }
            },
            onStateUpdate = ::applyLoadedState,
            onStateLoading = ::applyLoadingState
        )
    }

    private fun applyLoadedState(readOnlyStatus: ReadOnlyStatus) {
        // This runs on every status update, not only the first, so loaded is set each time.
        loaded.set(true)
        // The text and the switch are both derived from isPrivacyEnabled so they stay in step.
        privacySwitchEnabled.set(readOnlyStatus.isPrivacyEnabled)
        statusText.set(if (readOnlyStatus.isPrivacyEnabled) StringResourceIds.general_on else StringResourceIds.general_off)
        // For example, isReadOnly true makes editable false.
        editable.set(!readOnlyStatus.isReadOnly)
    }

    private fun applyToggleState(readOnlyStatus: NullableReadOnlyStatus) {
        // A null isPrivacyEnabled counts as off.
        val checked = readOnlyStatus.isPrivacyEnabled == true
        privacySwitchEnabled.set(checked)
        // Editability is left unchanged here; only a loaded status changes it.
        statusText.set(if (checked) StringResourceIds.general_on else StringResourceIds.general_off)
    }

    private fun applyLoadingState(loading: Boolean, readOnlyStatus: ReadOnlyStatus) {
        loadingScreenEvent.value = loading
        // refreshing is reset when loading true arrives, not when loading ends; loading false
        // leaves it unchanged.
        if (loading) {
            refreshing.set(false)
        }
    }

    private fun applyToggleLoadingState(loading: Boolean, readOnlyStatus: NullableReadOnlyStatus) {
        // The toggle request drives only the loading event; refreshing is not touched.
        loadingScreenEvent.value = loading
    }

    fun onRefresh() {
        refreshing.set(true)
        // refreshing stays true until the status subscription next reports loading true.
        useCase.refresh()
    }
}

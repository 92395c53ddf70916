/*
 * Drives the PIN confirmation step: the user re-enters a PIN, which is checked against the one
 * passed to initialize and, when they match, sent to PinUseCase. Screen input lives in one
 * MutableStateFlow, exposed read-only as stateFlow. onPinChanged writes the code and calls
 * validateAndSubmitPin once six characters are present. A mismatch only marks the state with an
 * error footnote, while a match starts a subscribed call whose loading, success and failure
 * updates drive the loading event and one of two non-cancelable dialogs. initialize has to run
 * before input arrives, since originalPin starts empty and no six-character entry equals it then.
 */
package com.melneren.oneapp.ui.accountsettings.profilepin

import analytics.AnalyticsScreenData
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.progress.ValueHolder
import app.resources3.StringResourceIds
import app.strings.StringResolver
import com.melneren.oneapp.base.vm.UIViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.SecuritySettingsFlow
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.bases.structures.ConfirmationConfig
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import usecases2.FlaggedUseCase
import usecases2.PinUseCase

class ConfirmPinVM(
    private val useCase: PinUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver
) : UIViewModel(), CreatePinMarker {

    /**
     * Single source of screen state; each update replaces it with a copy, so collectors of
     * stateFlow see every change. The title is resolved once at construction, and the state starts
     * with no code, no footnotes and no error.
     */
    private val state = MutableStateFlow(
        PinInputState(
            code = String.empty(),
            title = stringProvider.getLabel(StringResourceIds.securitysettings_profile_pin_confirm_pin),
            footnotes = ValueHolder(emptyList()),
            hasError = false,
            emptyList()
        )
    )

    /**
     * PIN from the previous step that the new entry must equal; set by initialize.
     */
    override var originalPin: String = String.empty()

    /**
     * Only compared with "create_pin" when logging, to mark whether the analytics screens belong
     * to the create flow.
     */
    override var flowName: String = String.empty()

    override val stateFlow: StateFlow<PinInputState> = state.asStateFlow()

    override fun onPinChanged(pin: String) {
        state.value = state.value.copy(code = pin)

        // Submit once the full six-digit PIN has been entered
        if (state.value.code.length == 6) {
            // This runs on every change that leaves exactly six characters, so a full PIN that is
            // edited and brought back to six characters is submitted again.
            validateAndSubmitPin()
        }
    }

    fun initialize(pin: String, flowName: String) {
        originalPin = pin
        this.flowName = flowName
    }

    override fun validateAndSubmitPin() {
        // For example, originalPin "123456" and entry "123465" take this branch and show the
        // mismatch footnote without any service call.
        if (originalPin != stateFlow.value.code) {
            state.value = state.value.copy(
                hasError = true,
                footnotes = ValueHolder(
                    listOf(stringProvider.getLabel(StringResourceIds.securitysettings_profile_pin_does_not_match))
                )
            )
        } else {
            // The code read here is the one that just matched originalPin. Loading updates toggle
            // loadingScreenEvent, and any state update from the use case counts as success.
            launchSubscribeState(
                function = { useCase.observeByPin(stateFlow.value.code) },
                config = SubscribeStateConfig(contextProvider),
                errorHandler = object :
                    ServiceErrorHandler<FlaggedUseCase>(
                        external = this@ConfirmPinVM.serviceCallback
                    ) {
                    // A failed call logs its errors under this class before the error dialog with
                    // a try-again button is shown.
                    override fun onError(errors: List<Resource.Error<*>>, state: FlaggedUseCase?) {
                        logErrors(errors, ConfirmPinVM::class.java)
                        showErrorDialog()
                    }
                },
                onStateUpdate = {
                    showSuccessDialog()
                },
                onStateLoading = { inProgress, _ ->
                    loadingScreenEvent.value = inProgress
                }
            )
        }
    }

    private fun showSuccessDialog() {
        confirmationScreenEvent.value = BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(
            ConfirmationConfig(
                dialogId = "SUCCESS_DIALOG",
                state = ConfirmationConfig.ViewState.SUCCESS,
                titleResId = StringResourceIds.general_success,
                descriptionResId = StringResourceIds.securitysettings_profile_pin_success,
                startButtonTextRexId = StringResourceIds.general_continue,
                isCancelable = false
            )
        )

        // Success is recorded as PinSuccessScreen, with createPinFlow true only when flowName is
        // exactly "create_pin".
        logScreen(
            AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.CreatePinScreen(
                    SecuritySettingsFlow.PinRoute.PinSuccessScreen(
                        createPinFlow = flowName == "create_pin"
                    )
                )
            )
        )
    }

    private fun showErrorDialog() {
        confirmationScreenEvent.value = BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(
            ConfirmationConfig(
                dialogId = "ERROR_DIALOG",
                state = ConfirmationConfig.ViewState.ERROR,
                titleResId = StringResourceIds.securitysettings_profile_pin_error_title,
                descriptionResId = StringResourceIds.general_defaultError,
                startButtonTextRexId = StringResourceIds.general_tryAgain,
                isCancelable = false
            )
        )

        // Mirrors the success logging, using PinFailureScreen and the same createPinFlow rule.
        logScreen(
            AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.CreatePinScreen(
                    SecuritySettingsFlow.PinRoute.PinFailureScreen(
                        createPinFlow = flowName == "create_pin"
                    )
                )
            )
        )
    }
}

/*
 * Drives key deactivation for one vehicle: initialize stores the VIN and flow, and a click logs
 * analytics and emits CheckAndTurnBiometric. disableEvreZa, called separately, subscribes to
 * deactivateUC.observeKey with the stored VIN and flow. Each state update either asks the view to
 * authenticate with the returned signature or, if the state is not signed, shows a success
 * confirmation. submitSignature publishes the view's answer back to the same use case as a success
 * or failure result. Errors are logged to file and shown in a dialog, and the loading state drives
 * loadingScreenEvent.
 */
package oneapp.app.ui.evreza.manage.deactivate

import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import app.context.CoroutineDispatchers
import app.evreza.EvreZaFileLogger
import app.evreza.usecase.EvreZaFlowUseCase
import app.evreza.usecase.SignedEvreZa
import app.evreza.usecase.VehicleKeyFetchUseCase
import app.errorlog.logErrorsToFile
import app.resources3.StringResourceIds
import app.screen.FlowRoute
import app.strings.StringResolver
import job.SingleJobTracker
import java.security.Signature
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.app.ui.evreza.manage.base.AEvreZaManageBaseVM
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.bases.structures.ConfirmationConfig
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.addTo

class EvreZaDeactivateVM(
    private val contextProvider: CoroutineDispatchers,
    private val deactivateUC: EvreZaFlowUseCase,
    private val dkFileLogger: EvreZaFileLogger,
    private val stringProvider: StringResolver,
    canUseEvreZaUC: VehicleKeyFetchUseCase,
) : AEvreZaManageBaseVM(canUseEvreZaUC, contextProvider),
    EvreZaDeactivateActions {

    /**
     * Carries one-off requests to the view: the biometric check after a click and the
     * authentication request when a signed state arrives.
     */
    val events = SingleLiveEvent<EvreZaDeactivateActions.Event>()
    /**
     * Holds the subscription job started by disableEvreZa through addTo.
     */
    private val jobHolder = SingleJobTracker()

    /**
     * Must be set through initialize() before onDeactivateClicked() or disableEvreZa(), since
     * both read it; an unset value throws UninitializedPropertyAccessException.
     */
    lateinit var flow: EvreZaFlow
    /**
     * Nullable and passed unchanged to observeKey; the private setter leaves initialize as the
     * only writer.
     */
    var vehicleVin: String? = null
        private set

    /**
     * This only logs the click and asks the view to check biometrics; deactivation itself starts
     * from disableEvreZa().
     */
    override fun onDeactivateClicked() {
        logDeactivateClick()
        events.value = EvreZaDeactivateActions.Event.CheckAndTurnBiometric
    }

    fun disableEvreZa() {
        // The lambda reads vehicleVin and flow when it runs, so initialize must have been called
        // before this.
        launchSubscribeState(
            function = { deactivateUC.observeKey(vehicleVin, flow) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<SignedEvreZa>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: SignedEvreZa?,
                ) {
                    // The errors go to the file log first, tagged with this class, and then into a
                    // dialog built from the same list; the partial state is not used.
                    logErrorsToFile(errors, EvreZaDeactivateVM::class.java, dkFileLogger, true)
                    showErrorDialog(stringProvider, errors, null)
                }
            },
            onStateLoading = { isLoading, _ ->
                loadingScreenEvent.value = isLoading
            },
            onStateUpdate = { state ->
                if (state.isSigned) {
                    // A signed state means the view must authenticate with this signature, which
                    // may be null; submitSignature accepts the same nullable Signature type for
                    // the answer.
                    events.value = EvreZaDeactivateActions.Event.Authenticate(state.signature)
                } else {
                    // A state that is not signed is treated as a finished deactivation, so the
                    // success screen is shown.
                    showSuccessScreen()
                }
            },
        ).addTo(jobHolder)
    }

    private fun logDeactivateClick() {
        // Only the Owner flow is tracked, and other flows click without analytics; reading flow
        // here throws if initialize has not run.
        if (flow == EvreZaFlow.Owner) {
            val analyticsFlowData = AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.EvreZa(FlowRoute.ManageRoute.DeactivateKey)
            )
            logEvent(
                AnalyticsEventData(
                    actionType = VehicleAnalyticsFlow.ButtonText.DeactivateEvreza.text,
                    analyticsScreen = analyticsFlowData,
                    analyticsEvent = AnalyticsEvent.ClickCTA,
                    assetType = VehicleAnalyticsFlow.AssetType.EvreZaDeactivation.type,
                )
            )
        }
    }

    /**
     * Stores the values that later calls read; calling it again replaces both.
     */
    fun initialize(
        vehicleVin: String?,
        flow: EvreZaFlow,
    ) {
        this.flow = flow
        this.vehicleVin = vehicleVin
    }

    /**
     * A non-null signature becomes KeyUpdateSuccess, and null becomes Failure wrapping a
     * NullPointerException, so the use case receives a result in both cases.
     */
    fun submitSignature(dkSignature: Signature?) {
        deactivateUC.publishResult(
            dkSignature?.let { oneapp.domain.dto.evreza.DKSignatureResult.KeyUpdateSuccess(it) }
                ?: DKSignatureResult.Failure(
                    NullPointerException("signature is null"),
                ),
        )
    }

    /**
     * Shows the success confirmation under a fixed dialogId; afterwards, for the Owner flow only,
     * it logs the success screen view.
     */
    private fun showSuccessScreen() {
        confirmationScreenEvent.value = BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(
            ConfirmationConfig(
                titleResId = StringResourceIds.evreza_deactivated_page_title,
                descriptionResId = StringResourceIds.evreza_deactivated_page_text,
                startButtonTextRexId = StringResourceIds.evreza_deactivated_page_dashboard_button,
                state = ConfirmationConfig.ViewState.SUCCESS,
                dialogId = "deactivateConfirmationSuccessScreenId",
            ),
        )
        if (flow == EvreZaFlow.Owner) {
            logScreen(
                AnalyticsScreenData(
                    analyticsScreen = AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.EvreZa(FlowRoute.ManageRoute.DeactivateKeySuccess)
                    ),
                )
            )
        }
    }

    companion object
}

/*
 * Runs the add-card screen. On construction it fetches a credit-card iframe URL into state, and
 * the screen later reports the iframe's outcome through addPaymentMethod. A success stores the
 * rfid and either marks it as default through the update use case or shows the success dialog
 * directly, while failures end in an error or warning dialog. All output goes through the single
 * state flow: dialog holds the current loading or result dialog, and events queues one-shot events
 * that the screen acknowledges with onEvent. Confirming a dialog queues a Close event that carries
 * the pending rfid.
 */
package oneapp.app.ui.connectedservices.payments.add

import app.util4.AnalyticsTracker.trackEvent
import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.api.errors.RequireLoginError
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import app.payment.IFrameMetadata
import app.payment.UpdatePaymentMethod
import payment.texts.PaymentMessages
import uistate.Error
import uistate.Success
import uistate.UiState
import oneapp.app.ui.connectedservices.payments.add.AddPaymentViewModel.State
import uistate.Warning
import app.payments.usecases.MarkerResult
import app.payments.usecases.PaymentTypeUseCase
import app.payments.usecases.UpdatePaymentMethodUseCase
import app.payments.usecases.UrlResult

class AddPaymentMethodVM(
    private val contextProvider: CoroutineDispatchers,
    private val getIFrameUC: PaymentTypeUseCase,
    private val stringFactory: PaymentMessages,
    private val updatePaymentMethodUC: UpdatePaymentMethodUseCase,
    showExpiredBanner: Boolean,
) : ComposeUIViewModel(), AddPaymentViewModel {
    /**
     * The banner is present only when showExpiredBanner is true, because takeIf yields null
     * otherwise. iFrameUrl stays null until the fetch reports a URL.
     */
    override val state = MutableStateFlow(AddPaymentViewModel.State(
        title = stringFactory.iframeHeader(),
        banner = AddPaymentViewModel.ExpiredBanner(stringFactory.expiredCheckoutError()).takeIf { showExpiredBanner },
        iFrameUrl = null,
        dialog = UiState.Idle,
        events = emptyList(),
    ))
    /**
     * Set only by a successful addPaymentMethod. It is read by updateDefaultPaymentMethod and
     * showError, and both turn null into an empty string.
     */
    private var pendingRfid: String? = null

    init {
        // Kotlin runs initializers in declaration order, so state and pendingRfid must stay above
        // this block; otherwise loadIFrame would update a flow that is still uninitialized.
        loadIFrame()
    }

    private fun loadIFrame() {
        launchSubscribeState(
            function = { getIFrameUC.fetchPaymentType(IFrameMetadata.PaymentType.CreditCard) },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = object : ServiceErrorHandler<UrlResult>(serviceCallback) {
                // setLoading(false) is immediately overwritten by the alert, so a failed fetch
                // always ends with the GetIFrame alert rather than an idle dialog.
                override fun onError(errors: List<Resource.Error<*>>, state: UrlResult?) {
                    logErrors(errors, javaClass)
                    setLoading(false)
                    showCardForm()
                }
            },
            onStateUpdate = ::onIFrameLoaded,
            onStateLoading = ::onIFrameLoading,
        )
    }

    private fun onIFrameLoaded(result: UrlResult) {
        setIFrameUrl(result)
    }

    /**
     * Only the start of loading is reflected here; the loading dialog is cleared later by
     * openIFrame when the loaded URL matches the stored one.
     */
    private fun onIFrameLoading(isLoading: Boolean, result: UrlResult) {
        if (isLoading) setLoading(true)
    }

    private fun showCardForm() {
        state.update {
            it.copy(
                dialog = UiState.Alert(
                    title = stringFactory.errorTitle(),
                    message = stringFactory.defaultErrorMessage(),
                    positiveText = stringFactory.okLabel(),
                    payload = GetIFrame,
                )
            )
        }
    }

    private fun setIFrameUrl(iFrameState: UrlResult) {
        state.update { it.copy(iFrameUrl = iFrameState.url) }
    }

    private fun setLoading(isLoading: Boolean) {
        // Any dialog currently shown, such as an alert, is replaced by this call.
        state.update { it.copy(dialog = if (isLoading) UiState.Hidden else UiState.Idle) }
    }

    /**
     * One matching throwable anywhere in the list is enough, and the first branch that matches
     * wins. For example, a list holding only a 503 network error falls through every check and
     * shows the generic error.
     */
    private fun handleErrors(errors: List<Resource.Error<*>>) {
        val throwables = errors.map { it.throwable }
        // Known HTTP and login failures show a warning; anything else shows a generic error.
        when {
            throwables.any{it is OneAppNetworkError && it.httpStatusCode == HttpURLConnection.HTTP_BAD_REQUEST} -> showWarning()
            throwables.any{it is OneAppNetworkError && it.httpStatusCode == HttpURLConnection.HTTP_UNAUTHORIZED} -> showWarning()
            throwables.any{it is OneAppNetworkError && it.httpStatusCode == HttpURLConnection.HTTP_INTERNAL_ERROR} -> showWarning()
            throwables.any{it is OneAppNetworkError && it.httpStatusCode == HttpURLConnection.HTTP_NOT_FOUND} -> showWarning()
            throwables.any{it is RequireLoginError} -> showWarning()
            throwables.any{it.cause is RequireLoginError} -> showWarning()
            else -> showGenericError()
        }
    }

    private fun showGenericError() {
        state.update {
            it.copy(
                dialog = Error(
                    payload = ConfirmationError,
                    title = stringFactory.addPaymentErrorTitle(),
                    description = stringFactory.addPaymentErrorDescription(),
                    buttonText = stringFactory.okLabel(),
                )
            )
        }
    }

    private fun showSuccess(){
        state.update {
            it.copy(
                dialog = Success(
                    payload = ConfirmationSuccess,
                    title = stringFactory.newPaymentSuccessTitle(),
                    buttonText = stringFactory.continueButton()
                )
            )
        }
    }

    private fun showWarning() {
        state.update {
            it.copy(
                dialog = Warning(
                    payload = ConfirmationWarning,
                    title = stringFactory.incompleteSetupTitle(),
                    description = stringFactory.incompleteSetupText(),
                    buttonText = stringFactory.incompleteSetupButton()
                )
            )
        }
    }

    /**
     * The lambda reads pendingRfid when the call runs, so addPaymentMethod must assign it first; a
     * null rfid is sent as an empty string.
     */
    private fun updateDefaultPaymentMethod() {
        launchSubscribeState(
            function = { updatePaymentMethodUC.updateMethod(pendingRfid.orEmpty(), UpdatePaymentMethod(true)) },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = object : ServiceErrorHandler<MarkerResult>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: MarkerResult?) {
                    logErrors(errors, javaClass)
                    handleErrors(errors)
                }
            },
            onStateUpdate = ::onDefaultUpdated,
            onStateLoading = ::onDefaultUpdating,
        )
    }

    private fun onDefaultUpdated(result: MarkerResult) {
        showSuccess()
    }

    /**
     * Unlike the iframe fetch, loading is cleared here as soon as the update stops loading.
     */
    private fun onDefaultUpdating(isLoading: Boolean, result: MarkerResult){
        setLoading(isLoading)
    }

    /**
     * onCancel, onBack, onClose and onRetry only call trackEvent and leave the state untouched.
     */
    override fun onCancel() {
        trackEvent()
    }

    /**
     * List minus removes the first equal element, so if two equal events are queued, one
     * acknowledgement removes only one of them.
     */
    override fun onEvent(event: State.Event) {
        state.update { it.copy(events = it.events - event) }
    }

    override fun onBack() {
        trackEvent()
    }

    override fun onClose() {
        trackEvent()
    }

    /**
     * Every dialog confirmation, whatever its payload, ends in the Close event queued by
     * showError.
     */
    override fun onConfirm() {
        showError()
    }

    override fun addPaymentMethod(
        message: String,
        rfid: String,
        defaultPayment: Boolean
    ) {
        // The match ignores case, so "SUCCESS" counts as a success. Any other message, such as
        // "cancelled", changes nothing.
        when {
            message.equalsIgnoreCase("success") -> {
                pendingRfid = rfid
                if (defaultPayment) updateDefaultPaymentMethod()
                else
                    showSuccess()
            }
            message.equalsIgnoreCase("failed") -> {
                showGenericError()
            }
        }
    }

    /**
     * When iFrameUrl is still null or the reported URL differs, the loading dialog stays up.
     */
    override fun openIFrame(url: String) {
        if (state.value.iFrameUrl == url) setLoading(false)
    }

    /**
     * Events accumulate until onEvent removes them. If no success was recorded, the result carries
     * an empty id.
     */
    override fun showError() {
        state.update {
            it.copy(events = it.events + State.Event.Close(AddPaymentMethodResult.create(pendingRfid)))
        }
    }

    override fun onRetry() {
        trackEvent()
    }

    companion object
}

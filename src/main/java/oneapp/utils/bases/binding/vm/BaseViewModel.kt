/*
 * Turns service failures into UI events for the view to observe. A ServiceErrorController is given
 * callbacks that each post a specific ErrorEvent to defaultErrorEvent. Subclasses either reuse its
 * shared serviceCallback or ask it for per-call handlers. Other SingleLiveEvent fields carry
 * toasts, loading state, confirmation dialogs and close or hide-keyboard actions. ErrorEvent,
 * ConfirmationEvent and BaseAction are sealed, so observers can match them exhaustively in a when.
 */
package oneapp.utils.bases.binding.vm

import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.structures.ConfirmationConfig
import app.service.ServiceErrorController

abstract class BaseViewModel : AnalyticsViewModel() {

    /**
     * These are open; the callbacks below read defaultErrorEvent through its getter, so a subclass
     * that overrides it also receives those errors.
     */
    open val defaultErrorEvent = SingleLiveEvent<ErrorEvent>()
    open val defaultToastEvent = SingleLiveEvent<OAToast>()
    open val loadingScreenEvent = SingleLiveEvent<Boolean>()
    open val confirmationScreenEvent = SingleLiveEvent<ConfirmationEvent>()
    val baseActionEvent = SingleLiveEvent<BaseAction>()

    // Turns the shared handler's error callbacks into error dialog events
    private val actions = object : ServiceErrorController.Actions {
        override fun onDismiss() {
            defaultErrorEvent.value = ErrorEvent.GenericError
        }

        override fun onDelayedClose(closeCallback: () -> Unit) {
            // The close callback travels inside the event, for whichever observer handles the
            // dialog.
            defaultErrorEvent.value = ErrorEvent.NoInternetError(closeCallback = closeCallback)
        }

        override fun onReconnect() {
            // A reconnect request surfaces as UnauthorizedError, with no close callback attached.
            defaultErrorEvent.value = ErrorEvent.UnauthorizedError()
        }

        override fun onCloseRequested(closeCallback: (() -> Unit)?) {
            // Always posted as cancellable; a null closeCallback is passed through unchanged.
            defaultErrorEvent.value =
                ErrorEvent.UnexpectedError(isCancellable = true, closeCallback = closeCallback)
        }

        override fun onErrorCode(code: String) {
            defaultErrorEvent.value = ErrorEvent.VehicleServerError(code)
        }
    }

    /**
     * Must stay below actions: Kotlin runs property initializers in declaration order, so moving
     * this line above would hand the controller a null actions.
     */
    private val commonServiceErrorHandlers = ServiceErrorController(actions)
    /**
     * Read once at construction, so every use within one instance shares this same handler object.
     */
    protected val serviceCallback: ServiceErrorCallbacks = commonServiceErrorHandlers.errorHandler

    /**
     * Returns an error handler that reports errors through the default error dialog.
     */
    protected fun <T : UseCaseState> errorHandlerWithDefaultDialog(closeCallback: (() -> Unit)? = null): ServiceErrorHandler<T> {
        // closeCallback defaults to null and goes to the controller unchanged; T is fixed by the
        // handler type the caller expects.
        return commonServiceErrorHandlers.createCloseHandler(closeCallback)
    }

    /**
     * Returns an error handler that only logs errors.
     */
    protected fun <T : UseCaseState> logOnlyErrorHandler(): ServiceErrorHandler<T> {
        return commonServiceErrorHandlers.createErrorHandler()
    }

    sealed class ConfirmationEvent {
        object DismissConfirmation : ConfirmationEvent()
        data class ShowConfirmationDialog(val confirmationConfig: ConfirmationConfig) : ConfirmationEvent()
    }

    /**
     * Several cases override toString so logs show the short names NoInternetConn, Unauthorized
     * and Unexpected. Because these are data classes holding lambdas, two events are equal only
     * when they hold the same lambda instances.
     */
    sealed class ErrorEvent {
        object GenericError : ErrorEvent()
        data class NoInternetError(
            val resumeStateRequired: Boolean = false,
            val closeCallback: (() -> Unit)? = null
        ) : ErrorEvent() {
            override fun toString(): String =
                "NoInternetConn(resumeStateRequired=$resumeStateRequired, closeCallback=$closeCallback)"
        }

        data class UnauthorizedError(
            val closeCallback: (() -> Unit)? = null
        ) : ErrorEvent() {
            override fun toString(): String = "Unauthorized(closeCallback=$closeCallback)"
        }

        data class UnexpectedError(
            val resumeStateRequired: Boolean = false,
            val isCancellable: Boolean = true,
            val closeCallback: (() -> Unit)? = null
        ) : ErrorEvent() {
            override fun toString(): String =
                "Unexpected(resumeStateRequired=$resumeStateRequired, isCancellable=$isCancellable, closeCallback=$closeCallback)"
        }

        /**
         * Only errorMessage is required. Nothing in this class creates a CustomError, so any
         * CustomError reaches defaultErrorEvent only when a subclass posts it.
         */
        data class CustomError(
            val errorTitle: DialogTextModel? = null,
            val errorMessage: DialogTextModel,
            val positiveLabel: DialogTextModel? = null,
            val positiveButtonClickCallback: (() -> Unit)? = null,
            val negativeLabel: DialogTextModel? = null,
            val negativeButtonClickCallback: (() -> Unit)? = null,
            val resumeStateRequired: Boolean = false,
            val isCancellable: Boolean = true,
            val withGoToServiceOption: Boolean = false,
            val closeCallback: (() -> Unit)? = null,
        ) : ErrorEvent()

        /**
         * Carries the code passed to onErrorCode.
         */
        data class VehicleServerError(val code: String) : ErrorEvent()
    }

    sealed class BaseAction {
        /**
         * As data objects, these get a readable toString and a single shared instance each.
         */
        data object CloseActivity : BaseAction()
        data object HideKeyboard : BaseAction()
    }


    /**
     * Does nothing by default, and this class never calls it; it runs only if some caller invokes
     * it.
     */
    open fun onFragmentDestroy() {
    }
}

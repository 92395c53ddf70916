/*
 * Old-style view model base that turns service errors and UI requests into LiveData event streams
 * for the screen to observe. Dismiss, message and error streams are single-delivery events, while
 * the state stream keeps its last value and starts at NavigateBack. ServiceErrorController reports
 * failures through errorCallbacks, which map each case to an error message or a dismiss event.
 * Subclasses pass the controller's handlers into use cases to get these dialogs by default.
 */
package com.melneren.oneapp.ui

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melneren.oneapp.viewmodel.model.LexusUpdateModel
import org.koin.core.component.KoinComponent as DependencyComponent
import java.util.Locale
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.binding.SingleLiveEvent
import app.service.ServiceErrorController
import app.resources3.StringResourceIds

@Deprecated("Use UIViewModel chain instead for new / refactored screens")
open class BaseViewModel : ViewModel(), DependencyComponent {
    private val dismissEvent = SingleLiveEvent<UiEffect>()
    val dismissEvents: LiveData<UiEffect> = dismissEvent

    /**
     * Unlike the other streams, this holds a sticky value, so a new observer gets the latest state
     * right away.
     */
    private val stateLive = MutableLiveData<UiEffect>(UiEffect.NavigateBack)
    val stateEvents: LiveData<UiEffect> = stateLive

    private val messageEvent = SingleLiveEvent<UiEffect>()
    val messageEvents: LiveData<UiEffect> = messageEvent

    private val errorEvent = SingleLiveEvent<UiEffect>()
    val errorEvents: LiveData<UiEffect> = errorEvent

    protected val lexusUpdate = MutableLiveData<LexusUpdateModel>()

    /**
     * Must be declared before errorHandlerFactory, because property initialisers run in order and
     * the controller receives this object when it is built.
     */
    private val errorCallbacks = object : ServiceErrorController.Actions {
        override fun onDismiss() = requestDismiss()

        override fun onDelayedClose(closeCallback: () -> Unit) =
            showErrorMessage(StringResourceIds.general_connection_lost, closeCallback)

        override fun onReconnect() {
            dismissEvent.postValue(UiEffect.CloseDialog)
        }

        override fun onCloseRequested(closeCallback: (() -> Unit)?) =
            showErrorMessage(StringResourceIds.general_defaultError, closeCallback)

        // Matching is case-insensitive because both sides are lowercased with Locale.ROOT. For
        // example, "one-vl-10002" selects error_guid_10002, and any unknown code falls back to
        // error_guid_10001. Closing the message posts CloseDialog.
        override fun onErrorCode(code: String) = showErrorMessage(
            when (code.lowercase(Locale.ROOT)) {
                "ONE-VL-10003".lowercase(Locale.ROOT) -> {
                    StringResourceIds.error_guid_10003
                }
                "ONE-VL-10002".lowercase(Locale.ROOT) -> {
                    StringResourceIds.error_guid_10002
                }
                else -> {
                    StringResourceIds.error_guid_10001
                }
            },
            { dismissEvent.postValue(UiEffect.CloseDialog) }
        )
    }

    val errorHandlerFactory = ServiceErrorController(errorCallbacks)

    open fun resetState() = stateLive.postValue(UiEffect.NavigateBack)

    /**
     * Declared after errorHandlerFactory so the controller already exists when this is read.
     */
    protected val serviceCallback = errorHandlerFactory.errorHandler

    fun notifyLoading() = errorEvent.postValue(UiEffect.Dismiss)

    /**
     * postValue may be called from any thread. Several posts made before the main thread runs
     * deliver only the last one.
     */
    fun showErrorMessage(@StringRes errorMessageId: Int, closeCallback: (() -> Unit)? = null) =
        errorEvent.postValue(UiEffect.ShowErrorMessage(DialogTextModel(errorMessageId), closeCallback))

    open fun showEmptyState() {
        stateLive.postValue(UiEffect.ShowProgress)
    }

    /**
     * Close / Dismiss the screen
     */
    fun requestDismiss() {
        // Posts HideProgress on the dismiss stream; observers of dismissEvents decide what that
        // does.
        dismissEvent.postValue(UiEffect.HideProgress)
    }

    /**
     * Show a toast success message
     */
    fun showMessage(message: DialogTextModel) = messageEvent.postValue(UiEffect.ShowSuccessToast(message))

    /**
     * Handle an error that is thrown by a service
     */
    protected fun <T : UseCaseState> errorHandlerWithDefaultDialog(closeCallback: (() -> Unit)? = null) =
            errorHandlerFactory.createCloseHandler<T>(closeCallback)

    /**
     * Error handler that only logs errors
     */
    protected fun <T : UseCaseState> logOnlyErrorHandler() = errorHandlerFactory.createErrorHandler<T>()

    override fun getKoin() = super.getKoin()
}

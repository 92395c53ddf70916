/*
 * Drives the hybrid screen by subscribing to a URL query use case when initFromFragment is called.
 * Each error-free emitted state stores its text as the pending URL and appends an OpenUrlEvent to
 * state. Events stay in the list until removeEvent drops them. processPendingDismiss turns the
 * public dismissPending flag into a DismissEvent. Loading changes toggle the shared loading
 * indicator, and service errors, like a URL the view reports it could not handle, are logged and
 * shown as an error toast.
 */
package oneapp.app.ui.wehybrid

import androidx.lifecycle.viewModelScope
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.resources3.StringResourceIds
import app.usecase.query.QueryFlowUseCase
import app.usecase.query.QueryUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.logThrowable

class WeHybridVM(
    private val contextProvider: CoroutineDispatchers,
    private val getWeHybridUrlUC: QueryFlowUseCase,
) : UIViewModel(), WeHybridContract {
    val state: MutableStateFlow<WeHybridContract.WeHybridState> = MutableStateFlow(
        WeHybridContract.WeHybridState(events = emptyList())
    )

    /**
     * Holds the text of the latest error-free state and stays null before the first one. It is
     * read only to build the log message in reportUnhandledUrl.
     */
    private val pendingUrl = AtomicReference<String>()
    /**
     * Set from outside the class. processPendingDismiss reads this flag but never resets it, so
     * each call while it is true appends another DismissEvent.
     */
    val dismissPending = AtomicBoolean(false)

    /**
     * An OpenUrlEvent is appended only for a state without errors (the URL with its token); other
     * emitted states change nothing here.
     */
    private fun handleUcState(ucState: QueryUseCase) {
        if (!ucState.hasError()) {
            pendingUrl.set(ucState.queryText)
            // A repeated URL still appends a new event, so equal OpenUrlEvents can coexist in the
            // list.
            state.update { it.copy(events = it.events + WeHybridContract.WeHybridState.WeHybridEvent.OpenUrlEvent(ucState.queryText)) }
        }
    }

    private fun handleLoading(isLoading: Boolean, ucState: QueryUseCase) {
        loadingScreenEvent.value = isLoading
    }

    /** Показывает стандартное toast-сообщение об ошибке */
    private fun notifyError() {
        defaultToastEvent.value = OAToast(
            OAToast.Type.ERROR,
            DialogTextModel(StringResourceIds.error_error_occurred)
        )
    }

    /**
     * Проверяет флаг pending dismiss
     * Отправляет событие закрытия в state и возвращает true, если флаг установлен
     */
    fun processPendingDismiss(): Boolean {
        if (dismissPending.get()) {
            state.update { it.copy(events = it.events + WeHybridContract.WeHybridState.WeHybridEvent.DismissEvent) }
            return true
        }
        return false
    }

    fun removeEvent(event: WeHybridContract.WeHybridState.WeHybridEvent) {
        // Removes only the first equal element. OpenUrlEvent compares by url and DismissEvent is a
        // single object, so duplicates must be removed one call at a time.
        state.update { it.copy(events = it.events - event) }
    }

    fun reportUnhandledUrl() {
        logThrowable(
            WeHybridVM::class.java,
            UnsupportedOperationException("WebView could not handle url: ${pendingUrl.get()}")
        )
        notifyError()
    }

    /**
     * Инициализация ViewModel из фрагмента
     * Подписывается на состояние получения URL и обрабатывает режим открытия WeHybrid через UC
     */
    fun initFromFragment() {
        val config = SubscribeStateConfig(contextProvider)

        // Replaces the error path: every reported error list is logged with this handler's class
        // and then raises the generic error toast.
        val handler = object : ServiceErrorHandler<QueryUseCase>(serviceCallback) {
            override fun onError(
                errors: List<Resource.Error<*>>,
                state: QueryUseCase?,
            ) {
                logErrors(errors, javaClass)
                notifyError()
            }
        }
        // Routes success states to handleUcState, loading changes to handleLoading and errors to
        // handler.
        launchSubscribeState(
            scope = viewModelScope,
            function = { getWeHybridUrlUC.invoke() },
            config = config,
            errorHandler = handler,
            onStateUpdate = { handleUcState(it) },
            onStateLoading = { isLoading, ucState -> handleLoading(isLoading, ucState) }
        )
    }
}

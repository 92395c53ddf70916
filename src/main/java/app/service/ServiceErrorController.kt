/*
 * Turns service errors into UI actions that the caller supplies through Actions. errorHandler logs
 * each error's throwable and maps each category to one action: server errors report their code, a
 * lost connection asks for a throttled delayed close, a required login triggers reconnect, and
 * certificate pinning errors dismiss. Both factory methods build ServiceErrorHandler instances on
 * top of errorHandler; their onError logs the error list.
 */
package app.service

import android.os.SystemClock
import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.exceptions.VehicleServerException
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utilsnative.extensions.logThrowable
import java.util.concurrent.atomic.AtomicLong

class ServiceErrorController(
    private val actions: Actions
) {

    interface Actions {
        fun onDelayedClose(closeCallback: () -> Unit)
        fun onDismiss()
        fun onReconnect()
        fun onCloseRequested(closeCallback: (() -> Unit)?)
        fun onErrorCode(code: String)
    }

    /**
     * Holds the elapsed-realtime milliseconds of the last reported connection error. It starts at
     * 0, so the first report passes once uptime exceeds one second.
     */
    private val lastErrorTime = AtomicLong(0L)

    val errorHandler = object : ServiceErrorCallbacks {
        override fun vehicleServerError(error: Resource.Error<*>, state: UseCaseState?) {
            this::class.java.logThrowable(error.throwable)
            // Gets the code by casting the throwable, so this path expects a
            // VehicleServerException.
            actions.onErrorCode((error.throwable as VehicleServerException).code)
        }

        override fun noInternetConnectionError(
            error: Resource.Error<*>,
            state: UseCaseState?,
            closeCallback: () -> Unit
        ) {
            this::class.java.logThrowable(error.throwable)

            // Report a missing connection at most once per second
            if (lastErrorTime.get() + 1000 < SystemClock.elapsedRealtime()) {
                // For example, a report at 5000 ms blocks the next one until the clock passes 6000
                // ms. A call at 5800 ms is logged but not reported.
                lastErrorTime.set(SystemClock.elapsedRealtime())
                actions.onDelayedClose(closeCallback)
            }
        }

        override fun requireLoginError(error: Resource.Error<*>, state: UseCaseState?) {
            this::class.java.logThrowable(error.throwable)
            actions.onReconnect()
        }

        override fun certPinningError(error: Resource.Error<*>, state: UseCaseState?) {
            this::class.java.logThrowable(error.throwable)
            actions.onDismiss()
        }
    }

    /**
     * closeCallback may be null; it is passed unchanged to onCloseRequested after the errors are
     * logged.
     */
    fun <T : UseCaseState> createCloseHandler(closeCallback: (() -> Unit)?): ServiceErrorHandler<T> =
        object : ServiceErrorHandler<T>(errorHandler) {
            override fun onError(errors: List<Resource.Error<*>>, state: T?) {
                errors.logErrors(this::class.java)
                actions.onCloseRequested(closeCallback)
            }
        }

    fun <T : UseCaseState> createErrorHandler(): ServiceErrorHandler<T> =
        object : ServiceErrorHandler<T>(errorHandler) {
            override fun onError(errors: List<Resource.Error<*>>, state: T?) {
                errors.logErrors(this::class.java)
            }
        }

    companion object
}

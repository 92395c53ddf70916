/*
 * Sorts errors, from a single Resource.Error or a whole use-case state, into four kinds: no
 * connection, login required, certificate pinning and vehicle server. The first match goes to an
 * overridable hook, which by default forwards to the optional external callbacks. Anything else
 * goes to the abstract onError that subclasses supply. Branch order sets priority, so a state
 * holding both a login error and a server error reports only the login one.
 */
package oneapp.utils.api

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.exceptions.VehicleServerException
import oneapp.utilsnative.api.errors.CertificatePinningError
import oneapp.utilsnative.api.errors.LoginRequiredError
import oneapp.utilsnative.api.errors.NoInternetConnectionError

/**
 * Base functions to deal with service response or error
 * @param ignoreNoNetworkAction An option to ignore [noInternetConnectionError]
 * @property external A connector to the UI for the error callbacks in [ServiceErrorCallbacks]
 */
abstract class ServiceErrorHandler<State : UseCaseState> constructor(
    val external: ServiceErrorCallbacks?,
    private val ignoreNoNetworkAction: Boolean = false,
) {
    /**
     * List all possible error types on an exceptions
     */
    fun onErrorStub(error: Resource.Error<State>) {
        when {
            // With ignoreNoNetworkAction set, a no-connection error skips this branch and falls
            // through to the later checks, ending in onError.
            error.throwable is NoInternetConnectionError && !ignoreNoNetworkAction -> {
                // State is null because only the single error is known here.
                noInternetConnectionError(error, null)
            }

            error.throwable is LoginRequiredError -> {
                requireLoginError(error, null)
            }

            error.throwable is CertificatePinningError -> {
                certPinningError(error, null)
            }

            error.throwable is VehicleServerException -> {
                vehicleServerError(error, null)
            }

            else -> {
                onError(listOf(error), null)
            }
        }
    }

    /**
     * List all possible error types on an UIState
     */
    fun onErrorStub(state: State) {
        // An empty error list triggers nothing, not even onError.
        if (state.errors.isEmpty()) return
        when {
            !ignoreNoNetworkAction && state.errors.any { it.throwable is NoInternetConnectionError } -> {
                // Only the first matching error is passed on. Any others are dropped for this
                // call.
                noInternetConnectionError(state.errors.first { it.throwable is NoInternetConnectionError }, state)
            }

            state.errors.any { it.throwable is LoginRequiredError } -> {
                requireLoginError(state.errors.first { it.throwable is LoginRequiredError }, state)
            }

            state.errors.any { it.throwable is CertificatePinningError } -> {
                certPinningError(state.errors.first { it.throwable is CertificatePinningError }, state)
            }

            state.errors.any { it.throwable is VehicleServerException } -> {
                vehicleServerError(state.errors.first { it.throwable is VehicleServerException }, state)
            }

            else -> {
                // Unlike the special kinds, onError receives the full list.
                onError(state.errors, state)
            }
        }
    }

    abstract fun onError(errors: List<Resource.Error<*>>, state: State?)
    protected open fun vehicleServerError(error: Resource.Error<*>, state: State?) {
        // With external null, these default hooks do nothing.
        external?.vehicleServerError(error, state)
    }
    protected open fun noInternetConnectionError(error: Resource.Error<*>, state: State?) {
        // The lambda lets the UI call back into this handler when its dialog is confirmed.
        // Subclasses change that reaction by overriding
        // noInternetConnectionErrorConfirmDialogAction.
        external?.noInternetConnectionError(error, state) { noInternetConnectionErrorConfirmDialogAction() }
    }
    protected open fun noInternetConnectionErrorConfirmDialogAction() = Unit // Do nothing
    protected open fun requireLoginError(error: Resource.Error<*>, state: State?) {
        external?.requireLoginError(error, state)
    }
    protected open fun certPinningError(error: Resource.Error<*>, state: State?) {
        external?.certPinningError(error, state)
    }
}

/*
 * Declares the UI hooks that ServiceErrorHandler forwards four error kinds to, each getting the
 * error and its state, or null.
 */
package oneapp.utils.api

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * UI-side handlers for the error types that [ServiceErrorHandler] picks out
 */
interface ServiceErrorCallbacks {
    fun vehicleServerError(error: Resource.Error<*>, state: UseCaseState?)
    /**
     * ServiceErrorHandler passes its confirm-dialog action here.
     */
    fun noInternetConnectionError(error: Resource.Error<*>, state: UseCaseState?, closeCallback: () -> Unit)
    fun requireLoginError(error: Resource.Error<*>, state: UseCaseState?)
    fun certPinningError(error: Resource.Error<*>, state: UseCaseState?)
}

package com.melneren.oneapp.ui.splash

import app.network.BaseCallback
import com.melneren.oneapp.domainoneapp.AppDetailsResponse
import kotlinx.coroutines.CancellableContinuation
import oneapp.utilsnative.api.errors.OneAppNetworkError
import kotlin.coroutines.resume

/**
 * Callback wrapper for app details API response.
 * Converts callback-based API to coroutine-friendly continuation.
 *
 * @property continuation The coroutine continuation to resume with result.
 */
class AppDetailsCallback(
    private val continuation: CancellableContinuation<Result<AppDetailsResponse?>>,
) : BaseCallback<AppDetailsResponse>() {
    /**
     * The HTTP code is kept so the view model can branch on it, for example -25 for the proxy
     * alert.
     */
    override fun onServerError(
        httpCode: Int,
        errorResponse: OneAppNetworkError.ErrorResponse,
    ) {
        continuation.resume(Result.failure(AppDetailsFetchError(httpCode)))
    }

    /**
     * Missing version codes in the payload make the view model treat both versions as the current
     * build.
     */
    override fun onSuccess(response: AppDetailsResponse) {
        continuation.resume(Result.success(response))
    }
}

/*
 * Base for request callbacks, with empty open hooks for each stage that subclasses override as
 * needed. onError wraps a bare HTTP code and message into an ErrorResponse and routes it to
 * onServerError.
 */
package app.network

import io.reactivex.disposables.Disposable
import oneapp.utilsnative.api.errors.OneAppNetworkError.ErrorResponse
import oneapp.utilsnative.extensions.empty

open class BaseCallback<T>{
    open fun onStart(){

    }
    protected fun onError(httpCode: Int, errorMsg : String?) = onServerError(httpCode, ErrorResponse(null, errorMsg, String.empty, null))
    open fun onServerError(httpCode: Int, errorResponse : ErrorResponse) {}
    open fun onRedirect(location : String?) {}
    open fun onSubscribe(d: Disposable) {}
    open fun onSuccess(response: T) {}
    open fun onComplete(){

    }
}

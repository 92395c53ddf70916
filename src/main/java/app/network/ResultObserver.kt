package app.network

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import oneapp.utilsnative.api.errors.NoInternetConnectionError
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.api.errors.OneAppNetworkError.ErrorResponse
import oneapp.utilsnative.api.errors.RedirectError
import oneapp.utilsnative.extensions.empty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Hands the outcome of a call to a [BaseCallback], as the observer of an Observable
 * (ServiceAPIManager.executeSubscriber) or as the Callback of an enqueued Call. A redirect goes to
 * onRedirect, a missing connection also to the global listener, every other failure to
 * onServerError with the error response the error interceptor parsed. onComplete ends every call,
 * failed ones included.
 */
class ResultObserver<T>(
    private val callback: BaseCallback<T>,
    private val globalNetworkListener: GlobalNetworkListener
) : Observer<T>, Callback<T> {

    override fun onSubscribe(d: Disposable) {
        callback.onSubscribe(d)
        callback.onStart()
    }

    override fun onNext(t: T & Any) {
        callback.onSuccess(t)
    }

    override fun onError(e: Throwable) {
        deliverError(e)
        callback.onComplete()
    }

    override fun onComplete() {
        callback.onComplete()
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            callback.onSuccess(body)
        } else if (!response.isSuccessful) {
            deliverError(HttpException(response))
        }
        callback.onComplete()
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        deliverError(t)
        callback.onComplete()
    }

    private fun deliverError(error: Throwable) {
        when (error) {
            is RedirectError -> callback.onRedirect(error.headers["Location"]?.firstOrNull())
            is NoInternetConnectionError -> {
                globalNetworkListener.onNetworkError()
                callback.onServerError(error.httpStatusCode, errorResponseOf(error.message))
            }
            is OneAppNetworkError ->
                callback.onServerError(error.httpStatusCode, error.errorResponse ?: errorResponseOf(error.message))
            is HttpException -> callback.onServerError(error.code(), errorResponseOf(error.message()))
            else -> callback.onServerError(0, errorResponseOf(error.message))
        }
    }

    private fun errorResponseOf(message: String?) = ErrorResponse(null, message, String.empty, null)
}

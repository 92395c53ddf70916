/*
 * Handles results of a Retrofit call and re-enqueues a fresh clone while a retryable status code
 * is seen and retries remain. Otherwise it passes the result to the wrapped callback. The same
 * instance, and so one counter, serves every attempt.
 */
package retry

import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.api.errors.RetryFailedError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.atomic.AtomicInteger

class RetryingCallback<T>(
    private val call: Call<T>,
    private val callback: Callback<T>,
    private val policy: RetryCallPolicyData
) : Callback<T> {

    private val retryCount = AtomicInteger()

    private fun canRetry(): Boolean = retryCount.get() < policy.maxRetries

    private fun retry() {
        retryCount.incrementAndGet()
        // A clone is enqueued because a Retrofit call can be executed only once.
        with(call.clone()) { enqueue(this@RetryingCallback) }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        if (t is OneAppNetworkError && policy.isRetryableStatusCode(t.httpStatusCode)) {
            // Only errors with a retryable status code are retried or wrapped
            if (canRetry()) {
                retry()
            } else if (policy.wrapErrorWithRetryFailed) {
                callback.onFailure(call, RetryFailedError(t))
            } else {
                callback.onFailure(call, t)
            }
        } else {
            callback.onFailure(call, t)
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // With maxRetries 2, three 500 responses run the call three times, and the third response
        // reaches the callback as is. Unlike failures, responses are never wrapped.
        val shouldRetry =
            !response.isSuccessful &&
                    policy.isRetryableStatusCode(response.code()) &&
                    canRetry()

        if (shouldRetry) {
            retry()
        } else {
            callback.onResponse(call, response)
        }
    }
}

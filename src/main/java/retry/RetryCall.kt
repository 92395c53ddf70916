/*
 * Wraps a Retrofit call so that enqueue goes through RetryingCallback, and clone keeps the policy;
 * execute and other members are forwarded unchanged.
 */
package retry

import retrofit2.Call
import retrofit2.Callback

class RetryCall<R>(
    private val delegate: Call<R>,
    private val policy: RetryCallPolicyData
) : Call<R> by delegate {

    override fun clone(): Call<R> = RetryCall(delegate.clone(), policy)

    override fun enqueue(callback: Callback<R>) {
        delegate.enqueue(RetryingCallback(delegate, callback, policy))
    }
}

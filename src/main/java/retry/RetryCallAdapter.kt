/*
 * Decorates a Retrofit CallAdapter so that each call is wrapped in RetryCall before the delegate
 * adapts it, but only when the policy allows at least one retry.
 */
package retry

import retrofit2.Call
import retrofit2.CallAdapter

class RetryCallAdapter<R, T>(
    private val delegate: CallAdapter<R, T>,
    private val policy: RetryCallPolicyData
) : CallAdapter<R, T> by delegate {

    override fun adapt(call: Call<R>): T {
        var delegatedCall = call
        if (policy.maxRetries > 0) {
            delegatedCall = RetryCall(delegatedCall, policy)
        }
        return delegate.adapt(delegatedCall)
    }
}

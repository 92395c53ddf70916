package retry

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Retries the calls of service methods annotated with [Retry] by their policy. Other methods
 * return null here, so the next factory adapts them.
 */
class SafeCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val policy = RetryCallPolicyData.fromAnnotations(annotations)
        if (policy.maxRetries <= 0 || getRawType(returnType) != Call::class.java) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Any>
        return RetryCallAdapter(delegate, policy)
    }
}

/*
 * Holds a retry policy and builds it from a method's annotations. A missing Retry annotation
 * yields zero retries, no wrapping and no retryable codes.
 */
package retry

data class RetryCallPolicyData(
    val maxRetries: Int,
    val wrapErrorWithRetryFailed: Boolean,
    private val retryForStatusCode: Set<Int>
) {
    fun isRetryableStatusCode(statusCode: Int): Boolean = retryForStatusCode.contains(statusCode)

    override fun toString(): String {
        return "RetryCallPolicyData(" +
                "maxRetries=$maxRetries, " +
                "wrapErrorWithRetryFailed=$wrapErrorWithRetryFailed, " +
                "retryForStatusCode=$retryForStatusCode)"
    }

    companion object Factory {
        fun fromAnnotations(annotations: Array<Annotation>): RetryCallPolicyData {
            // Only the first Retry annotation counts. With its defaults, the result is two retries
            // for status 500, with wrapping.
            val retry = annotations.firstOrNull { it is Retry } as? Retry
            return RetryCallPolicyData(
                retry?.maxRetries ?: 0,
                retry?.wrapErrorWithRetryFailed ?: false,
                retry?.retryForStatusCodes?.toHashSet() ?: emptySet()
            )
        }
    }
}

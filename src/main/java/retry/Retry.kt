/*
 * Marks a function with a retry policy: retry count, qualifying status codes, and wrapping of
 * exhausted errors.
 */
package retry

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Retry(
    val maxRetries: Int = 2,
    val retryForStatusCodes: IntArray = [500],
    val wrapErrorWithRetryFailed: Boolean = true
)

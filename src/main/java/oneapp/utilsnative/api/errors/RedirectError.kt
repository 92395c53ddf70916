/*
 * Represents HTTP 302 and is the only error type here that keeps the response headers.
 */
package oneapp.utilsnative.api.errors

import oneapp.utilsnative.api.errors.OneAppNetworkError.ErrorResponse

/**
 * Its generated equality includes headers, unlike the base comparison.
 */
data class RedirectError(
    val headers: Map<String, List<String>>,
    override val httpStatusCode: Int,
    override val message: String?,
    override val responseBody: String?,
    override val errorResponse: ErrorResponse?
): OneAppNetworkError()

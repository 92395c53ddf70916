/*
 * Wraps another network error and copies its four fields at construction, so it reports the same
 * response.
 */
package oneapp.utilsnative.api.errors

import oneapp.utilsnative.api.errors.OneAppNetworkError.ErrorResponse

/**
 * As a data class, its equality, hash and text come from origin alone.
 */
data class RetryFailedError(
    val origin: OneAppNetworkError
): OneAppNetworkError() {

    override val httpStatusCode: Int = origin.httpStatusCode
    override val message: String? = origin.message
    override val responseBody: String? = origin.responseBody
    override val errorResponse: ErrorResponse? = origin.errorResponse
}

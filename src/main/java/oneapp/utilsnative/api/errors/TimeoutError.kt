/*
 * Represents a gateway timeout, defaulting to 504 with no body. It is not a data class, so it uses
 * the base equality and toString.
 */
package oneapp.utilsnative.api.errors

import oneapp.utilsnative.api.errors.OneAppNetworkError.ErrorResponse

class TimeoutError(
    override val httpStatusCode: Int = 504,
    override val message: String? = null,
    override val responseBody: String? = null,
    override val errorResponse: ErrorResponse? = null
): OneAppNetworkError()

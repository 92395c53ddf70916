/*
 * Represents a 3xx or 4xx status that Factory.create has no dedicated type for, such as 301.
 */
package oneapp.utilsnative.api.errors

import oneapp.utilsnative.api.errors.OneAppNetworkError.ErrorResponse

data class OtherNetworkError(
    override val httpStatusCode: Int,
    override val message: String?,
    override val responseBody: String?,
    override val errorResponse: ErrorResponse?
): OneAppNetworkError()

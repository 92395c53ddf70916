/*
 * Represents HTTP 412. As a data class, its equality covers all four fields, including
 * errorResponse.
 */
package oneapp.utilsnative.api.errors

import oneapp.utilsnative.api.errors.OneAppNetworkError.ErrorResponse

data class PreconditionFailedError(
    override val httpStatusCode: Int,
    override val message: String?,
    override val responseBody: String?,
    override val errorResponse: ErrorResponse?
): OneAppNetworkError()

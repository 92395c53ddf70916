/*
 * Represents any 5xx status except 504, which Factory.create turns into TimeoutError instead.
 */
package oneapp.utilsnative.api.errors

import oneapp.utilsnative.api.errors.OneAppNetworkError.ErrorResponse

data class ServerError(
    override val httpStatusCode: Int,
    override val message: String?,
    override val responseBody: String?,
    override val errorResponse: ErrorResponse?
): OneAppNetworkError()

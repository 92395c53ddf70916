/*
 * Data class holding a failed response's status code, message, body and parsed error details.
 */
package oneapp.utilsnative.api.errors

data class UnprocessableEntityError(
    override val httpStatusCode: Int,
    override val message: String?,
    override val responseBody: String?,
    override val errorResponse: OneAppNetworkError.ErrorResponse?,
) : OneAppNetworkError()

package oneapp.utilsnative.api.errors

/**
 * The server could not find the requested resource (HTTP 404).
 */
data class NotFoundError internal constructor(
    override val httpStatusCode: Int,
    override val message: String?,
    override val responseBody: String?,
    override val errorResponse: OneAppNetworkError.ErrorResponse?
) : OneAppNetworkError()

package oneapp.utilsnative.api.errors

/**
 * The server understood the request, but refuses to authorize it
 * (HTTP 403).
 */
data class ForbiddenError internal constructor(
    override val httpStatusCode: Int,
    override val message: String?,
    override val responseBody: String?,
    override val errorResponse: OneAppNetworkError.ErrorResponse?
) : OneAppNetworkError()

package oneapp.utilsnative.api.errors

/**
 * The server cannot or will not process the request due to an apparent client error
 * (HTTP 400).
 */
data class BadRequestError internal constructor(
    override val httpStatusCode: Int,
    override val message: String?,
    override val responseBody: String?,
    override val errorResponse: OneAppNetworkError.ErrorResponse?
) : OneAppNetworkError()

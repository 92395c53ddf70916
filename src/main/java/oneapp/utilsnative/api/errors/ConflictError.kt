package oneapp.utilsnative.api.errors

/**
 * The request could not be processed because of conflict in the current state of the resource
 * it is trying to modify or create (HTTP 409).
 */
data class ConflictError internal constructor(
    override val httpStatusCode: Int,
    override val message: String?,
    override val responseBody: String?,
    override val errorResponse: OneAppNetworkError.ErrorResponse?
) : OneAppNetworkError()

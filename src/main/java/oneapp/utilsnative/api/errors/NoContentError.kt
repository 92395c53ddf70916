package oneapp.utilsnative.api.errors

/**
 * The content to be returned is empty
 * (HTTP 204).
 */
data class NoContentError internal constructor(
    override val httpStatusCode: Int,
    override val message: String? = null
) : OneAppNetworkError() {
    /**
     * A 204 has no body, so both body fields stay null.
     */
    override val responseBody: String? = null
    override val errorResponse: OneAppNetworkError.ErrorResponse? = null
}

package oneapp.utilsnative.api.errors

/**
 * The resource was accepted for processing.
 *
 * The processing is not yet complete, so no new version of the resource is
 * yet available (the status code is defined to represent this).
 * (HTTP 202).
 */
data class AcceptedError internal constructor(
    override val httpStatusCode: Int,
    override val message: String?,
) : OneAppNetworkError() {
    /**
     * Body and parsed error are always null; only status code and message vary.
     */
    override val responseBody: String? = null
    override val errorResponse: OneAppNetworkError.ErrorResponse? = null
}

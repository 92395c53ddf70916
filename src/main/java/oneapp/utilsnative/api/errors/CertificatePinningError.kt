package oneapp.utilsnative.api.errors

/**
 * The server's certificate did not pass certificate pinning.
 * The message is taken from the given throwable.
 */
class CertificatePinningError internal constructor(throwable: Throwable) : OneAppNetworkError() {
    /**
     * -1 is no HTTP status, setting this apart from responses and no-connection's 0.
     */
    override val httpStatusCode = -1
    override val message = throwable.message
    override val responseBody: String? = null
    override val errorResponse: OneAppNetworkError.ErrorResponse? = null
}

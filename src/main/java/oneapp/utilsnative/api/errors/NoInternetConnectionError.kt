package oneapp.utilsnative.api.errors

/**
 * No internet connection was found for the network call.
 */
object NoInternetConnectionError : OneAppNetworkError() {
    /**
     * 0: no server was reached, so no HTTP status exists.
     */
    override val httpStatusCode = 0
    override val message: String = "No internet connection found"
    override val responseBody: String? = null
    override val errorResponse: OneAppNetworkError.ErrorResponse? = null
}

package oneapp.utilsnative.api.errors

/**
 * The HTTP response status code is 401, when we get this status code we should
 * ask the user to log-in
 */
object LoginRequiredError : OneAppNetworkError() {
    /**
     * Singleton with fixed values; a 401's response body is never kept here.
     */
    override val httpStatusCode = 401
    override val message: String = "Login required"
    override val responseBody: String? = null
    override val errorResponse: OneAppNetworkError.ErrorResponse? = null
}

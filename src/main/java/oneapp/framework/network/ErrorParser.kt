package oneapp.framework.network

/**
 * Used to parse Throwables into an ApiError.
 */
@Deprecated("refactor on new solution")
interface ErrorParser {
    /**
     * makeApiCall calls this inside its catch block. An exception thrown here escapes makeApiCall.
     */
    fun parse(throwable: Throwable): ApiError
}

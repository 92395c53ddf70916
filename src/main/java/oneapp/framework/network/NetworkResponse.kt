/*
 * Holds one network call's outcome; Success sets SUCCESS status with a default message, while
 * Failure sets FAILED.
 */
package oneapp.framework.network

sealed class NetworkResponse<out T>(
    val data: T? = null,
    private val message: String? = "",
    private val status: NetworkStatus,
    val error: ApiError? = null,
    private val responseCode: String? = null
) {
    class Success<T>(data: T?, message: String = "Request Successful") :
        NetworkResponse<T>(data, message, status = NetworkStatus.SUCCESS)

    /**
     * Message and response code are copied from the given ApiError, and data may still be passed
     * alongside the error.
     */
    class Failure<T>(error: ApiError, data: T?) :
        NetworkResponse<T>(data, error.message, status = NetworkStatus.FAILED, error, error.responseCode)
}

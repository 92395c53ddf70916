/*
 * Describes one failed API call; ErrorParser turns any Throwable into one.
 */
package oneapp.framework.network

data class ApiError(
    val code: Int,
    val message: String,
    val isNetworkError: Boolean = true,
    val responseCode: String? = null
)

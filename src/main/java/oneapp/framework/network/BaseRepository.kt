/*
 * Runs suspend Retrofit calls on the default dispatcher and folds each outcome into a
 * NetworkResponse, turning anything thrown into a Failure through the ErrorParser.
 */
package oneapp.framework.network

import app.context.CoroutineDispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Base class for implementing Repositories, all it requires is an ErrorParser and a
 * provider of coroutine contexts
 */
@Deprecated("refactor on new solution")
open class BaseRepository(
    private val errorParser: ErrorParser,
    private val contextProvider: CoroutineDispatchers
) {
    fun <T> createService(classType: Class<T>, retrofit: Retrofit): T {
        return retrofit.create(classType)
    }

    suspend fun <T> makeApiCall(
        call: suspend () -> Response<T>
    ): NetworkResponse<T> {
        return withContext(contextProvider.defaultContext) {
            try {
                val response = call()
                // Any response that returns without throwing becomes Success with body(), which
                // Retrofit sets to null for non-2xx responses.
                NetworkResponse.Success(response.body())
            } catch (e: Throwable) {
                NetworkResponse.Failure(errorParser.parse(e), null)
            }
        }
    }
}

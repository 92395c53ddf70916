package requestflags

import annotations.AuthRequired
import annotations.Monitored
import okhttp3.Request
import retrofit2.Invocation

/**
 * Reads the annotations of the Retrofit method behind a request.
 */
object RequestFlags {

    private fun <T : Annotation> Request.has(type: Class<T>): Boolean =
        tag(Invocation::class.java)?.method()?.getAnnotation(type) != null

    fun requiresAuthorization(request: Request): Boolean = request.has(AuthRequired::class.java)

    fun isEncrypted(request: Request): Boolean = request.has(Monitored::class.java)

    /** No wall-box call sends its encrypted parameters in the query. */
    fun usesQueryParams(request: Request): Boolean = false
}

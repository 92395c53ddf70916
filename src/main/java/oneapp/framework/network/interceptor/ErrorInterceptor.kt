/*
 * Turns transport failures and HTTP error responses into the app's error types. intercept first
 * checks that a network is available, then proceeds down the chain and maps any exception by its
 * type, reporting some of them to the crash reporter. For a completed response, the factory
 * receives the status, headers, a peeked body preview and the ErrorBody that buildNetworkError
 * parses from that preview, with extractErrorCode choosing its code. When the factory returns an
 * error, the response is closed before the error is thrown. Otherwise the response passes through
 * unchanged.
 */
package oneapp.framework.network.interceptor

import app.env.AppEnvironment
import app.logging5.CrashReporter
import app.network.ErrorBody
import java.io.IOException
import java.net.SocketTimeoutException
import java.security.cert.CertificateException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import oneapp.framework.network.gson.GsonConfig
import okhttp3.Interceptor
import okhttp3.Response
import oneapp.utilsnative.api.errors.CertificatePinningError
import oneapp.utilsnative.api.errors.LoginRequiredError
import oneapp.utilsnative.api.errors.NoInternetConnectionError
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.api.errors.TimeoutError
import oneapp.utilsnative.exceptions.OneAppGeneralError
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.logTrace

internal class ErrorInterceptor(
    private val provider: AppEnvironment,
    private val gsonFramework: GsonConfig,
    private val dataDogManager: CrashReporter
) : Interceptor {

    private fun extractErrorCode(response: Response, errorBody: ErrorBody): String? {
        return try {
            // The code is chosen in this order: message first, then the status's first response
            // code, then the code of the first entry in messages. Each early return leaves the
            // whole function, not just the lambda.
            errorBody.message?.let { return it }

            errorBody.status?.firstResponseCode()?.let { return it }

            errorBody.messages?.firstOrNull()?.code?.let { return it }

            null
        } catch (error: Throwable) {
            response.javaClass.logTrace("failed to parse error code")
            null
        }
    }

    private fun buildNetworkError(response: Response): OneAppNetworkError.ErrorResponse? {
        return try {
            val errorBodyRaw = readBodyPreview(response)

            if (errorBodyRaw != null) {
                // The preview holds at most 2048 bytes, so a longer JSON body may be truncated and
                // fail to parse. Any such failure, or a null parse, yields null instead of
                // throwing.
                gsonFramework.gson.fromJson(errorBodyRaw, ErrorBody::class.java)?.let { errorBody ->
                    OneAppNetworkError.ErrorResponse(
                        code = extractErrorCode(response, errorBody),
                        message = errorBody.getErrorText(),
                        detailedDescription = errorBody.getStatusDescription(),
                        payload = null
                    )
                }
            } else {
                null
            }
        } catch (throwable: Throwable) {
            null
        }
    }

    private fun readBodyPreview(response: Response): String? {
        return try {
            // peekBody copies up to 2048 bytes without consuming the body, so the response can
            // still be read downstream.
            val peekedBody = response.peekBody(2048)
            peekedBody.string()
        } catch (exc: Exception) {
            null
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        if (!provider.hasNetwork()) {
            throw NoInternetConnectionError
        } else {
            val response = try {
                chain.proceed(requestBuilder.build())
            } catch (error: Exception) {
                when (error) {
                    is LoginRequiredError -> {
                        // Login errors are reported and rethrown unchanged, so callers can still
                        // detect them by type.
                        dataDogManager.logException( "TokenValidation [ErrorInterceptor] (continue log): ${provider.dataDogLogForExpireToken}", error)
                        throw error
                    }

                    is SocketTimeoutException, is TimeoutException -> throw TimeoutError()
                    is SSLHandshakeException -> {
                        // A handshake failure caused by a certificate problem is treated as a
                        // pinning failure. Other handshake failures become general errors.
                        if (error.cause is CertificateException) {
                            throw CertificatePinningError(error)
                        } else {
                            throw OneAppGeneralError(error)
                        }
                    }

                    is SSLPeerUnverifiedException -> throw CertificatePinningError(error)
                    else -> {
                        val generalError = OneAppGeneralError(error)
                        // IOExceptions and canceled calls are still rethrown as general errors,
                        // but they are not reported.
                        if (error !is IOException && !"Canceled".equalsIgnoreCase(error.message)) {
                            dataDogManager.logException( "TokenValidation [ErrorInterceptor] (continue log): ${provider.dataDogLogForExpireToken}", error)
                        }
                        throw generalError
                    }
                }
            }

            val e = OneAppNetworkError.Companion.Factory.create(
                httpStatusCode = response.code,
                httpMessage = response.message,
                headers = response.headers.toMultimap(),
                responseBody = readBodyPreview(response),
                errorResponse = buildNetworkError(response)
            )

            // Closing before throwing releases the connection, since the caller never receives
            // this response.
            if (e != null) {
                response.close()
                throw e
            }
            return response
        }
    }

    companion object {}
}

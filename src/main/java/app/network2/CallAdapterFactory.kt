/*
 * Lets Retrofit services return Call<AbbApiResponse<...>> and never see a failed call. get accepts
 * only such return types and wraps each call in a WrappedCall. WrappedCall's enqueue turns every
 * outcome into a successful Response carrying an AbbApiResponse subtype: an HTTP success, a 4xx
 * with a JSON error body, any other HTTP error, and a transport failure. Because of this, the
 * caller's onFailure is never invoked by it. Only enqueue is usable, and the body type comes from
 * the next call adapter in line.
 */
package app.network2

import com.zenrevo.junoappsdk.network.http.model.AbbApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import org.json.JSONObject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

class CallAdapterFactory(
    defaultErrorGlobalHandler: ErrorHandler? = null
) : CallAdapter.Factory() {
    interface ErrorHandler

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Return null if it is not a Call
        if (getRawType(returnType) != Call::class.java) {
            return null
        }

        // Its generic type must be a parameterized type.
        check(returnType is ParameterizedType)
        // Gives the Call's type argument; for Call<AbbApiResponse<User>> this is
        // AbbApiResponse<User>.
        val wrapperType = getParameterUpperBound(0, returnType)

        // Return null if it is not an AbbApiResponse.
        if (getRawType(wrapperType) != AbbApiResponse::class.java) {
            return null
        }
        // This skips this factory so Retrofit finds the adapter that would otherwise handle the
        // Call. Only its responseType is used.
        val delegateAdapter = retrofit.nextCallAdapter(this, returnType, annotations)
        return WrappedCallAdapter(wrapperType, retrofit, delegateAdapter)
    }

    class WrappedCallAdapter(
        private val dataType: Type,
        private val retrofit: Retrofit,
        private val delegate: CallAdapter<*, *>,
        errorHandler: ErrorHandler? = null
    ): CallAdapter<Any, Call<Any>> {
        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<Any>): Call<Any> {
            val wrapperType = dataType as ParameterizedType
            return WrappedCall(call, wrapperType)
        }

        /**
         * Retrofit picks the body converter for this type, which lets AdapterFactory decode the
         * body into an AbbApiResponse.
         */
        override fun responseType(): Type = delegate.responseType()
    }

    class WrappedCall(
        private val delegate: Call<Any>,
        private val wrapperType: ParameterizedType,
        errorHandler: ErrorHandler? = null
    ): Call<Any> {
        /**
         * The copy wraps a clone of the underlying call, so it converts results in the same way.
         */
        override fun clone(): Call<Any> = WrappedCall(
            delegate.clone(),
            wrapperType,
        )
        /**
         * A blocking call always throws, so callers must use enqueue.
         */
        override fun execute(): Response<Any> = throw UnsupportedOperationException()
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
        override fun cancel() = delegate.cancel()
        override fun enqueue(callback: Callback<Any>) {
            delegate.enqueue(
                object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        // For HTTP 2xx the converted body is passed through as is. It may be
                        // Success, BizError (when the envelope's status is not 2xx) or null.
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body is AbbApiResponse.BizError<*>) {
                                getErrorHandler(this@WrappedCall)
                            }
                            callback.onResponse(this@WrappedCall, Response.success(body))
                        } else {
                            val ex = HttpException(response)
                            // A 4xx body is reused when it is a JSON object with both "status" and
                            // "msg". For example, 401 with {"status":401,"msg":"expired"} becomes
                            // BizError(401, "", "expired"), because optString gives "" when
                            // "error" is missing. An empty body, text that is not JSON, or JSON
                            // lacking either key falls through to ExceptionResponse wrapping the
                            // HttpException.
                            if (response.code() in 400..499) {
                                val str = response.errorBody()?.string()
                                if (!str.isNullOrEmpty()) {
                                    val json = runCatching { JSONObject(str) }.getOrNull()
                                    if (json != null && json.has("status") && json.has("msg")) {
                                        val status = json.getInt("status")
                                        val error = json.optString("error")
                                        val msg = json.getString("msg")
                                        getErrorHandler(this@WrappedCall)
                                        callback.onResponse(
                                            this@WrappedCall,
                                            Response.success(
                                                AbbApiResponse.BizError<Nothing>(
                                                    status,
                                                    error,
                                                    msg
                                                )
                                            )
                                        )
                                        // Returning here keeps the ExceptionResponse below from
                                        // also being delivered.
                                        return
                                    }
                                }
                                getErrorHandler(this@WrappedCall)
                                callback.onResponse(
                                    this@WrappedCall,
                                    Response.success(AbbApiResponse.ExceptionResponse<Nothing>(ex))
                                )
                            } else {
                                // Non-2xx codes outside 400..499, such as 500, are always wrapped
                                // as ExceptionResponse without reading the error body.
                                getErrorHandler(this@WrappedCall)
                                callback.onResponse(
                                    this@WrappedCall,
                                    Response.success(AbbApiResponse.ExceptionResponse<Nothing>(ex))
                                )
                            }
                        }
                    }

                    // Transport errors and cancellation also reach the caller through onResponse,
                    // as an ExceptionResponse holding the throwable.
                    override fun onFailure(call: Call<Any>, t: Throwable) {
                        getErrorHandler(this@WrappedCall)
                        callback.onResponse(
                            this@WrappedCall,
                            Response.success(AbbApiResponse.ExceptionResponse<Nothing>(t))
                        )
                    }
                },
            )
        }

        companion object {
            // No error handler is configured, so this always yields null.
            private fun getErrorHandler(call: WrappedCall): ErrorHandler? {
                return null
            }
        }
    }
}

/*
 * Models HTTP failures as IOException subclasses that carry the status code, the status message,
 * the raw body and a parsed ErrorResponse. Callers hand a response's parts to Factory.create,
 * which picks a concrete subclass by status code or returns null when no error object applies. The
 * base class supplies equality, hashing and text built from the code, message and body. Data-class
 * subclasses generate their own versions instead, so the base versions only serve subclasses that
 * are not data classes.
 */
package oneapp.utilsnative.api.errors

import java.io.IOException

/**
 * No message is passed to IOException. Because message is abstract, each subclass supplies it, and
 * that value replaces Throwable's own message.
 */
abstract class OneAppNetworkError(): IOException() {

    abstract val httpStatusCode: Int
    abstract override val message: String?
    abstract val responseBody: String?
    abstract val errorResponse: ErrorResponse?

    // The payload is accepted but not kept; it always counts as null.
    class ErrorResponse(
            val code: String?,
            val message: String?,
            val detailedDescription: String?,
            payload: Payload?
    ) {

        // Returns the same value as the message property.
        fun getMessage2(): String? {
            return message
        }

        class Payload

 		// Compares only code, message and detailedDescription. The payload is never stored, so two
 		// responses that differ only in payload count as equal.
 		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ErrorResponse) return false

			if (code != other!!.code) return false
			if (message != other!!.message) return false
			if (detailedDescription != other!!.detailedDescription) return false

			return true
		}

		override fun hashCode(): Int {
			var result = code?.hashCode() ?: 0
			result = 31 * result + (message?.hashCode() ?: 0)
			result = 31 * result + (detailedDescription?.hashCode() ?: 0)
			// The payload slot adds 0, as a null field would, which keeps the hash consistent with
			// equals. For example, with all three fields null the result stays 0 at every step.
			result = 31 * result
			return result
		}

		override fun toString(): String {
			// Prints payload=null whatever payload was passed to the constructor.
			return "ErrorResponse(code=$code, msg=$message, detailedDescription=$detailedDescription, payload=null)"
		}
    }
    
 	/**
 	 * Matches any OneAppNetworkError with the same status code, message and body, whatever its
 	 * concrete class or errorResponse. For example, two TimeoutError instances with code 504, the
 	 * same message and the same body are equal even if their errorResponse values differ.
 	 */
 	override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneAppNetworkError) return false

        if (httpStatusCode != other.httpStatusCode) return false
        if (message != other.message) return false
        if (responseBody != other.responseBody) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, so equal errors hash alike. errorResponse
     * is left out.
     */
    override fun hashCode(): Int {
        var result = httpStatusCode
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (responseBody?.hashCode() ?: 0)
        return result
    }

    /**
     * Subclasses that do not generate their own toString, such as TimeoutError, print under this
     * base name.
     */
    override fun toString(): String {
        return "OneAppNetworkError(httpStatusCode=$httpStatusCode, httpMessage=$message, responseBody=$responseBody)"
    }

    companion object {
        object Factory {
            /**
             * Returns null for 418 and for anything outside 204, 205 and 300 to 599, for example
             * 200 or 101. Only the 302 case receives headers, and responseBody and errorResponse
             * are not passed to NoContentError.
             */
            fun create(
                httpStatusCode: Int,
                httpMessage: String?,
                headers: Map<String, List<String>>,
                responseBody: String?,
                errorResponse: ErrorResponse?
            ): OneAppNetworkError? {
                // Branches are tried from top to bottom, so the specific codes win over the ranges
                // below. For example, 504 becomes TimeoutError, while 503 falls through to
                // ServerError.
                return when (httpStatusCode) {
                    204, 205 -> {
                        NoContentError(httpStatusCode = httpStatusCode, message = httpMessage)
                    }
                    302 -> {
                        RedirectError(
                            headers = headers,
                            httpStatusCode = httpStatusCode,
                            message = httpMessage,
                            responseBody = responseBody,
                            errorResponse = errorResponse
                        )
                    }
                    400 -> {
                        BadRequestError(
                            httpStatusCode = httpStatusCode,
                            message = httpMessage,
                            responseBody = responseBody,
                            errorResponse = errorResponse
                        )
                    }
                    401 -> {
                        UnauthorizedError(
                            httpStatusCode = httpStatusCode,
                            message = httpMessage,
                            responseBody = responseBody,
                            errorResponse = errorResponse
                        )
                    }
                    403 -> {
                        ForbiddenError(
                            httpStatusCode = httpStatusCode,
                            message = httpMessage,
                            responseBody = responseBody,
                            errorResponse = errorResponse
                        )
                    }
                    404 -> {
                        NotFoundError(
                            httpStatusCode = httpStatusCode,
                            message = httpMessage,
                            responseBody = responseBody,
                            errorResponse = errorResponse
                        )
                    }
                    409 -> {
                        ConflictError(
                            httpStatusCode = httpStatusCode,
                            message = httpMessage,
                            responseBody = responseBody,
                            errorResponse = errorResponse
                        )
                    }
                    412 -> {
                        PreconditionFailedError(
                            httpStatusCode = httpStatusCode,
                            message = httpMessage,
                            responseBody = responseBody,
                            errorResponse = errorResponse
                        )
                    }
                    // 418 yields null even though it lies inside the 300 to 499 range that is
                    // handled further down.
                    418 -> {
                        null
                    }
                    422 -> {
                        UnprocessableEntityError(
                            httpStatusCode = httpStatusCode,
                            message = httpMessage,
                            responseBody = responseBody,
                            errorResponse = errorResponse
                        )
                    }
                    429 -> {
                        TooManyRequestsError(
                            httpStatusCode = httpStatusCode,
                            message = httpMessage,
                            responseBody = responseBody,
                            errorResponse = errorResponse
                        )
                    }
                    504 -> {
                        TimeoutError(
                            httpStatusCode = httpStatusCode,
                            message = httpMessage,
                            responseBody = responseBody,
                            errorResponse = errorResponse
                        )
                    }
                    in 500..599 -> {
                        ServerError(
                            httpStatusCode = httpStatusCode,
                            message = httpMessage,
                            responseBody = responseBody,
                            errorResponse = errorResponse
                        )
                    }
                    in 300..499 -> {
                        // Catches 3xx and 4xx codes not listed above, such as 301 or 405.
                        OtherNetworkError(
                            httpStatusCode = httpStatusCode,
                            message = httpMessage,
                            responseBody = responseBody,
                            errorResponse = errorResponse
                        )
                    }
                    else -> {
                        null
                    }
                }
            }
        }
    }
}

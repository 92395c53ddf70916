/*
 * Turns any throwable into an ApiError with the server-error code and a localized default message,
 * without reading the throwable's type or content.
 */
package oneapp.framework.network

import app.resources3.StringResourceIds
import app.strings.StringResolver

@Deprecated("refactor on new solution")
open class DefaultErrorResponseProvider(
    private val stringProvider: StringResolver
) : ErrorParser {
    override fun parse(throwable: Throwable): ApiError {
        val message = stringProvider.getLabel(StringResourceIds.general_defaultError)

        return ApiError(
            code = HttpCode.SERVER_ERROR.code,
            message = message
        )
    }
}

package oneapp.data.payments

import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.equalsIgnoreCase

/*
 * Error codes related to the payment methods.
 */
sealed interface ErrorCode {
    /**
     * Matched case-insensitively against OneAppNetworkError response codes; other throwables and
     * an empty error list never match.
     */
    val code: String

    // True if any of the errors is a network error whose response carries this code
    fun matches(errors: List<Resource.Error<*>>): Boolean =
        errors.map { it.throwable }.any { throwable ->
            throwable is OneAppNetworkError && throwable.errorResponse?.code.equalsIgnoreCase(code)
        }

    data object Zur0012 : ErrorCode {
        override val code = "ZUR-0012"
    }

    data object Zur0013 : ErrorCode {
        override val code = "ZUR-0013"
    }
}

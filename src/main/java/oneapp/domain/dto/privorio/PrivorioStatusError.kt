/*
 * Maps error codes from a network error response to status constants.
 */
package oneapp.domain.dto.privorio

import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.api.errors.OneAppNetworkError

enum class PrivorioStatusError(val code: String) {
    CHARGING("CB-0065"),
    PREPARING("CB-0066"),
    FINISHING("CB-0067"),
    DISCONNECTED("CB-0068"),
    FAULTED("CB-0069"),
    SUSPENDED_EVSE("CB-0070"),
    SUSPENDED_EV("CB-0071"),
    PENDING_ACTION("CB-0072"),
    UNAVAILABLE("CB-0073"),
    OFF_PEAK("CB-0083"),

    ;

    companion object {
        /**
         * Reads only the first error. A non-OneAppNetworkError throwable, a missing response or
         * code, an empty list, or an unknown code gives null. "CB-0083" gives OFF_PEAK via exact,
         * case-sensitive match.
         */
        fun fromErrors(errors: List<Resource.Error<*>>): PrivorioStatusError? =
            (errors.firstOrNull()?.throwable as? OneAppNetworkError)?.errorResponse?.code?.let { code ->
                values().firstOrNull { it.code == code }
            }
    }
}

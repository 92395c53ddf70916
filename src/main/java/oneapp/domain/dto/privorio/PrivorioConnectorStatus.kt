/*
 * Maps connector status strings to constants, each status text equal to its constant name.
 */
package oneapp.domain.dto.privorio

import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class PrivorioConnectorStatus(val status: String) {
    CHARGING("CHARGING"),
    AVAILABLE("AVAILABLE"),
    SUSPENDEDEV("SUSPENDEDEV"),
    SUSPENDEDEVSE("SUSPENDEDEVSE"),
    PREPARING("PREPARING"),
    FAULTED("FAULTED"),
    FINISHING("FINISHING"),
    DISCONNECTED("DISCONNECTED"),
    UNAVAILABLE("UNAVAILABLE"),

    ;

    companion object {
        /**
         * Looks up by status via equalsIgnoreCase. values() builds a fresh array per call, and no
         * match yields null.
         */
        fun fromStatus(status: String?): PrivorioConnectorStatus? = values().firstOrNull { it.status equalsIgnoreCase status }
    }
}

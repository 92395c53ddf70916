/*
 * Lists accident severity levels and looks them up from backend strings, ignoring case.
 */
package oneapp.domain.dto.acn

import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class AccidentSeverity(
    val backendValue: String,
) {
    MINOR(backendValue = "MINOR"),
    MEDIUM(backendValue = "MEDIUM"),
    MAJOR(backendValue = "MAJOR"),
    ;

    companion object {
        fun fromBackendValue(backendValue: String?): AccidentSeverity? {
            val names = values()
            for (name in names) {
                if (name.backendValue.equalsIgnoreCase(other = backendValue)) {
                    return name
                }
            }
            // An unrecognised value yields null rather than a default level.
            return null
        }
    }
}

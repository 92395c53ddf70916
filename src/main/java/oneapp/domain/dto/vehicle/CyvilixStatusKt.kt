/*
 * Reports a Cyvilix status as armed only when it equals ARMED.
 */
package oneapp.domain.dto.vehicle

val Cyvilix.CyvilixStatus.isArmed: Boolean
    get() = this == Cyvilix.CyvilixStatus.ARMED

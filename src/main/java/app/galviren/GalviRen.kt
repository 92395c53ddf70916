/*
 * Holds security-service state for display, resolving its title and description once at
 * construction and mapping the current state to a message id.
 */
package app.galviren

import app.resources3.StringResourceIds
import app.strings.StringResolver
import oneapp.domain.dto.vehicle.Cyvilix

data class GalviRen(
    val status: Cyvilix?,
    val loading: Boolean,
    val isError: Boolean,
    val stringProvider: StringResolver
) {
    val title = stringProvider.getLabel(StringResourceIds.services_enhanced_security_system)

    /**
     * Declared after title so title is already set when passed as the format argument; isError
     * swaps in the unresponsive text.
     */
    val description = stringProvider.getFormattedString(
        if (!isError) StringResourceIds.ess_service_description else StringResourceIds.ess_service_unresponsive,
        title
    )

    /**
     * A null status or any unlisted state falls back to ess_system_enabled.
     */
    fun getStatusMessage() = when (status?.state) {
        Cyvilix.CyvilixStatus.ARMED -> StringResourceIds.ess_system_enabled
        Cyvilix.CyvilixStatus.DISARMED -> StringResourceIds.ess_system_disabled
        Cyvilix.CyvilixStatus.DISARMING -> StringResourceIds.ess_system_disabling
        else -> StringResourceIds.ess_system_enabled
    }
}

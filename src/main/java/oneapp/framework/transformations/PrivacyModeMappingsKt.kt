/*
 * Maps a privacy mode response to PrivacyMode, with hasPrivacyEnabled null when the payload is
 * missing.
 */
package oneapp.framework.transformations

import oneapp.domain.dto.vehicle.PrivacyMode
import oneapp.framework.network.models.PrivacyModeResponse

internal fun PrivacyModeResponse.toPrivacyMode(): PrivacyMode {
    return PrivacyMode(
        hasPrivacyEnabled = payload?.isPrivacyModeEnabled
    )
}

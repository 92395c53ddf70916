/*
 * Contract for reporting whether location is enabled and for building a settings check.
 */
package app.location

import app.provider.ProviderListener
import app.provider.SettingsCheck

interface LocationAvailability2 : ProviderListener {
    val isLocationEnabled: Boolean;

    fun getRequest(): SettingsCheck
}

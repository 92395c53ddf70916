/*
 * Contract for a provider that builds a settings check, exposes its SettingsRequestBuilder and can
 * be reset.
 */
package app.location

import oneapp.utils.providers.SettingsRequestBuilder
import app.provider.ProviderListener
import app.provider.SettingsCheck

interface LocationController : ProviderListener {

    fun getRequest(): SettingsCheck

    fun getProviderConfig(): SettingsRequestBuilder

    fun reset()
}

/*
 * Contract for a source that reports whether it is enabled, builds a settings check and supplies a
 * PromptBuilder.
 */
package app.location

import oneapp.utils.providers.PromptBuilder
import app.provider.ProviderListener
import app.provider.SettingsCheck

interface LocationSource : ProviderListener {

    fun isSourceEnabled(): Boolean
    fun getRequest(): SettingsCheck
    fun getProvider(): PromptBuilder
}

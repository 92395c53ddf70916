/*
 * Writes the analytics consent choice directly into AnalyticsConsentStore, where
 * GetAnalyticsConsentUC reads it back.
 */
package oneapp.usecases.analytics

import app.settings.AnalyticsConsentStore
import usecase.ValueUseCase

class SetAnalyticsConsentUC(
    private val analyticsConsentPreferences: AnalyticsConsentStore
) : ValueUseCase {

    override fun value(value: Boolean) {
        analyticsConsentPreferences.analyticsConsentStatus = value
    }
}

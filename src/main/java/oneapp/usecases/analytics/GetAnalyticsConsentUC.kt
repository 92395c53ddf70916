/*
 * Emits the consent status held in AnalyticsConsentStore as a single GetAnalyticsConsent in a
 * flow.
 */
package oneapp.usecases.analytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.settings.AnalyticsConsentStore
import usecase.EnabledUseCase
import usecase.FallbackUseCase

class GetAnalyticsConsentUC(
    private val analyticsConsentPreferences: AnalyticsConsentStore
) : FallbackUseCase {

    operator fun invoke(): Flow<EnabledUseCase> =
        runFlow(GetAnalyticsConsent(enabled = null), { GetAnalyticsConsent(enabled = false) }) {
            flowOf(GetAnalyticsConsent(enabled = analyticsConsentPreferences.analyticsConsentStatus))
        }
}

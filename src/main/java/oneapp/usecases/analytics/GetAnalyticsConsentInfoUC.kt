/*
 * Builds a one-value flow that decides whether to show analytics consent info, combining the
 * first-run flag from SettingsStore with the shown flag from AnalyticsConsentStore.
 */
package oneapp.usecases.analytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.settings.AnalyticsConsentStore
import app.settings.SettingsStore
import usecase.StreamUseCase
import usecase.SupportUseCase

class GetAnalyticsConsentInfoUC(
    private val appSharedPreferences: SettingsStore,
    private val analyticsConsentPreferences: AnalyticsConsentStore
) : StreamUseCase {

    private fun hasConsentBeenShown() =
        analyticsConsentPreferences.hasAnalyticsConsentBeenShown()

    override operator fun invoke(): Flow<SupportUseCase> =
        runFlow(AnalyticsConsent(), { AnalyticsConsent() }) {
            flowOf(
                if (!appSharedPreferences.isFirstRun && hasConsentBeenShown()) {
                    AnalyticsConsent()
                } else {
                    AnalyticsConsent(shouldShowInfo = true)
                }
            )
        }
}

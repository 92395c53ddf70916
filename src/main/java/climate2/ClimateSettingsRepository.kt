/*
 * Suspending repository that loads and updates climate settings, wrapping source results in
 * aggregators.
 */
package climate2

import app.aggregation.SourceActionWithoutResultAggregator
import app.climate.settings.ClimateSettings2

interface ClimateSettingsRepository {

    suspend fun loadSettings(): GetClimateSettingsAggregator

    /**
     * Takes ClimateSettings2, while loading yields ClimateSettings.
     */
    suspend fun updateSettings(
        settings: ClimateSettings2
    ): SourceActionWithoutResultAggregator
}

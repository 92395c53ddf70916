/*
 * Passes climate settings reads and writes straight through to a remote SettingsSource and wraps
 * each raw result in an aggregator type for callers. It keeps no cache or state, so every call
 * reaches the remote source.
 */
package oneapp.data.remoteclimate

import app.aggregation.SourceActionWithoutResultAggregator
import app.climate.settings.ClimateSettings2
import app.source.SettingsSource
import climate2.ClimateSettingsRepository
import climate2.GetClimateSettingsAggregator

/**
 * Implementation of [ClimateSettingsRepository]
 *
 * @property remoteSource Datasource for settings from a remote source
 */
class RemoteClimateSettingsRepository(
    private val remoteSource: SettingsSource
) : ClimateSettingsRepository {

    override suspend fun loadSettings(): GetClimateSettingsAggregator {
        return GetClimateSettingsAggregator(
            remoteSource.getSettings()
        )
    }

    override suspend fun updateSettings(settings: ClimateSettings2): SourceActionWithoutResultAggregator {
        return SourceActionWithoutResultAggregator(
            remoteSource.updateSettings(settings)
        )
    }
}

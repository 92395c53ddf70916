/*
 * Declares suspend read and write access to climate settings, with each result wrapped in a
 * Resource.
 */
package app.source

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import app.climate.settings.ClimateSettings
import app.climate.settings.ClimateSettings2

/**
 * Defines contract for settings data access
 */

interface SettingsSource : Source {
    suspend fun getSettings(): Resource<ClimateSettings>
    /**
     * Takes ClimateSettings2 rather than the ClimateSettings type that getSettings returns.
     */
    suspend fun updateSettings(settings: ClimateSettings2): Resource<Boolean>
}

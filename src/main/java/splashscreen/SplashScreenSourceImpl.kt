/*
 * Keeps splash screen data as one JSON string in the settings store, with each operation run
 * through executeRequest as a local request. Load parses back what save wrote, and an empty value
 * means nothing is stored.
 */
package splashscreen

import app.settings.SettingsStore
import json.GsonDomain
import oneapp.domain.data.splashscreen.data.SplashScreenData
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import splash2.SplashScreenSource

/**
 * Keeps the splash screen data as JSON in the settings store; an empty value means none is stored.
 */
class SplashScreenSourceImpl(
    private val gsonDomain: GsonDomain,
    private val settingsStore: SettingsStore
) : SplashScreenSource, Source {

    override suspend fun save(data: SplashScreenData): Resource<Unit> =
        executeRequest(DataSource2.Local()) {
            settingsStore.splashScreenDescription = gsonDomain.gson.toJson(data)
        }

    override suspend fun clear(): Resource<Unit> =
        executeRequest(DataSource2.Local()) {
            // Load's isNotEmpty check treats this value as nothing stored.
            settingsStore.splashScreenDescription = ""
        }

    /**
     * With nothing stored, the result carries null rather than data.
     */
    override suspend fun load(): Resource<SplashScreenData?> =
        executeRequest<SplashScreenData?>(DataSource2.Local()) {
            settingsStore.splashScreenDescription
                .takeIf { it.isNotEmpty() }
                ?.let { gsonDomain.gson.fromJson(it, SplashScreenData::class.java) }
        }
}

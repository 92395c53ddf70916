/*
 * Exposes the settings store's server, device token and login flag as ServerSource resources
 * tagged as local data. Each getter reads the store again on every access through runForResult.
 * serverName comes from deviceToken and isConnected from isLoggedIn.
 */
package app.settings3

import app.server.ServerSource
import app.settings.SettingsStore
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.network.Server

internal class PreferencesSource(
    private val preferences: SettingsStore
) : ServerSource {

    private fun readServer(): Server = preferences.server
    private fun readString(): String = preferences.deviceToken
    private fun readBoolean(): Boolean = preferences.isLoggedIn

    override val server: Resource<Server>
        get() = runForResult(DataSource2.Local()) {
            readServer()
        }

    override val serverName: Resource<String>
        get() = runForResult(DataSource2.Local()) {
            readString()
        }

    override val isConnected: Resource<Boolean>
        get() = runForResult(DataSource2.Local()) {
            readBoolean()
        }

}

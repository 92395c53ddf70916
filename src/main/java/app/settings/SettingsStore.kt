/*
 * Contract for app settings: read-only values such as login state, user ID, encryption key and
 * Server, plus mutable ones such as launch count, device token, locale and session start time.
 */
package app.settings

import oneapp.domain.internal.network.Server

interface SettingsStore {
    val isOnboardingDone: Boolean
    var launchCount: Int
    var deviceToken: String
    var isFirstRun: Boolean
    val encryptionKey: ByteArray
    var sessionStartTime: Long
    val userId: String?
    var locale: String
    var splashScreenDescription: String
    val isLoggedIn: Boolean
    val server: Server
}

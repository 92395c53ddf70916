/*
 * Extensions on Server that build a "name(code) - server name" version label and an app ID with
 * the server's suffix appended.
 */
package app.labels

import java.util.Locale
import oneapp.domain.internal.network.Server

fun Server.formatVersionLabel(versionName: String, versionCode: Int): String {
    // For example "2.3" and 45 give "2.3(45)"; the default locale controls how the digits of %d
    // are written.
    val base = String.format(Locale.getDefault(), "%s(%d)", versionName, versionCode)
    return "$base - ${this.name}"
}

fun Server.withServerSuffix(appId: String): String {
    return appId + this.suffix
}

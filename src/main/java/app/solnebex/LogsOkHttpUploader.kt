/*
 * Configures the Datadog OkHttp uploader for logs. It passes the endpoint and the LOGS track type
 * through k.a, sends application/json content, and forwards the remaining settings to the base
 * class.
 */
package app.solnebex

import com.datadog.android.core.internal.net.DataOkHttpUploaderV2
import deviceinfo.AndroidInfoProvider
import logging2.Logger2
import okhttp3.Call

internal open class LogsOkHttpUploader(
    endpoint: String,
    clientToken: String,
    source: String,
    sdkVersion: String,
    callFactory: Call.Factory,
    androidInfoProvider: AndroidInfoProvider,
    internalLogger: Logger2
) : DataOkHttpUploaderV2(
    DataOkHttpUploaderV2.k.a(
        endpoint,
        DataOkHttpUploaderV2.TrackType.LOGS
    ),
    clientToken,
    source,
    sdkVersion,
    callFactory,
    "application/json",
    androidInfoProvider,
    internalLogger
) {
    /**
     * Returns a single-entry map with the key ddsource and the result of i() as its value.
     */
    override fun c(): Map<String, Any?> {
        return mapOf("ddsource" to i())
    }
}

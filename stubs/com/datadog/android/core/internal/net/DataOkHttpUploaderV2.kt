// Stand-in for the Datadog Android SDK (1.x internals): the uploader of batches over OkHttp. There is no upload host here, so nothing is sent.
package com.datadog.android.core.internal.net

import okhttp3.Call
import java.util.Locale

open class DataOkHttpUploaderV2(
    requestUrl: String,
    clientToken: String,
    private val source: String,
    sdkVersion: String,
    callFactory: Call.Factory,
    contentType: String,
    androidInfoProvider: Any,
    internalLogger: Any,
) : DataUploader {
    /** The query parameters of an upload. */
    open fun c(): Map<String, Any?> = emptyMap()

    /** The source the events are sent as. */
    fun i(): String = source

    enum class TrackType { LOGS }

    companion object k {
        /** The upload address of [trackType] under [endpoint]. */
        fun a(endpoint: String, trackType: TrackType): String =
            "$endpoint/api/v2/${trackType.name.lowercase(Locale.US)}"
    }
}

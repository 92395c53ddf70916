// Stand-in for the Datadog Android SDK (1.x internals): the uploader of RUM batches. There is no upload host here, so nothing is sent.
package com.datadog.android.rum.internal.net

import android.content.Context
import com.datadog.android.core.internal.net.DataUploader
import okhttp3.Call

class RumOkHttpUploaderV2(
    endpoint: Any?,
    callFactory: Call.Factory,
    context: Context,
    envName: String,
    sdkVersion: String,
    eventMapper: Any,
) : DataUploader

/*
 * Plugs log events into BaseFeature: requestUpload sets up storage under the name "logs",
 * createBatchFactory builds a LogsBatchFactory and createUploader builds a LogsOkHttpUploader.
 * Both builders take their shared pieces from SdkCore and the rest from the feature's
 * configuration.
 */
package app.logs

import android.content.Context
import app.batch.BatchFactory
import app.core.BaseFeature
import app.core.SdkCore
import app.events.EventMapper
import app.logsbatch.LogsBatchFactory
import app.solnebex.LogsOkHttpUploader
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.internal.utils.e
import com.datadog.android.log.model.LogEvent

object LogsFeature :
    BaseFeature<LogEvent, Configuration.c_2.b_2>() {

    override fun requestUpload(context: Context) {
        initializeStorage(context, "logs", e())
    }

    override fun createBatchFactory(
        context: Context,
        configuration: Configuration.c_2.b_2
    ): BatchFactory<LogEvent> {
        SdkCore.storageOptions()
        // Batches use SdkCore's consent provider and executor; the last argument is always passed
        // as null.
        return LogsBatchFactory(
            SdkCore.trackingConsentProvider(),
            context,
            SdkCore.executorService(),
            e(),
            configuration.e(),
            null,
        )
    }

    override fun createUploader(configuration: Configuration.c_2.b_2): com.datadog.android.core.internal.net.a_2 {
        // The uploader gets SdkCore's token, source name, SDK version and HTTP client rather than
        // objects held by this feature.
        return LogsOkHttpUploader(
            configuration.d(),
            SdkCore.uploadToken(),
            SdkCore.sourceName(),
            SdkCore.sdkVersion(),
            SdkCore.httpClient(),
            EventMapper,
            e(),
        )
    }
}

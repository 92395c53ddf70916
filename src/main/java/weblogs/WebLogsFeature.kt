/*
 * Builds the storage and the uploader for a JsonObject web-logs feature on top of BaseFeature.
 * createStorage returns a WebLogsPersistenceStrategy, passing the result of SdkCore.initialize()
 * as its encryption argument. createUploader returns a LogsOkHttpUploader aimed at
 * configuration.endpoint(). Both take their collaborators from the shared SdkCore object, and the
 * uploader also gets EventMapper.
 */
package weblogs

import android.content.Context
import app.batch.BatchFactory
import app.core.BaseFeature
import app.core.SdkCore
import app.events.EventMapper
import app.solnebex.LogsOkHttpUploader
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.internal.net.DataUploader
import com.datadog.android.core.internal.utils.e
import com.google.gson.JsonObject

internal object WebLogsFeature : BaseFeature<JsonObject, Configuration.Feature.Logs>() {

    override fun createStorage(
        context: Context,
        configuration: Configuration.Feature.Logs
    ): BatchFactory<JsonObject> {
        val sdkCore = SdkCore
        return WebLogsPersistenceStrategy(
            sdkCore.consentProvider(),
            context,
            sdkCore.executorService(),
            e(),
            sdkCore.initialize()
        )
    }

    override fun createUploader(configuration: Configuration.Feature.Logs): DataUploader {
        val sdkCore = SdkCore
        return LogsOkHttpUploader(
            configuration.endpoint(),
            sdkCore.userAgentProvider(),
            sdkCore.tokenProvider(),
            sdkCore.networkInfoProvider(),
            sdkCore.timeProvider(),
            EventMapper,
            e(),
        )
    }
}

/*
 * Wires crash reporting into the SDK feature lifecycle as a singleton. enableFeature registers a
 * new CrashHandler built with a "crash" LogGenerator and an accumulator from the batch factory.
 * createWriter supplies the crash batch strategy and createUploadExecutor the OkHttp uploader.
 * releaseHandler puts back the default handler saved at the last registration, so enable and
 * release are meant to pair.
 */
package app.crash

import android.content.Context
import app.batch.BatchFactory
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.internal.net.a_2
import com.datadog.android.core.internal.utils.e
import com.datadog.android.log.model.LogEvent
import logs.LogGenerator
import app.solnebex.LogsOkHttpUploader
import mapping.EventMapper
import sdk.BaseFeature
import sdk.SdkCore

internal object CrashReportingFeature :
    BaseFeature<LogEvent, Configuration.c_2.a_2>() {

    // region Handler

    private var defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    private fun restoreDefaultHandler() {
        // Thread accepts null here, which clears the default handler if none existed when it was
        // captured.
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    private fun registerHandler(appContext: Context) {
        // Refreshed here so a later release restores the handler current right before this
        // registration.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

        CrashHandler(
            logGenerator = LogGenerator(
                SdkCore.settings,
                "crash",
                SdkCore.userInfo,
                SdkCore.timeProvider,
                SdkCore.networkInfo,
                SdkCore.deviceInfo,
                SdkCore.clock,
                SdkCore.sessionTracker
            ),
            writer = batchFactory.createAccumulator(),
            appContext = appContext
        ).install()
    }

    // endregion

    override fun initStorage(context: Context) = initFeatureStorage(context, TAG_CRASH, e())

    override fun releaseHandler() = restoreDefaultHandler()

    override fun createWriter(context: Context, configuration: Configuration.c_2.a_2): BatchFactory<LogEvent> {
        val consentProvider = SdkCore.consentProvider
        val executorService = SdkCore.executorService
        val internalLogger = e()
        // Runs before the strategy is constructed, on every createWriter call.
        SdkCore.prepareStorage()
        return CrashLogStrategy(
            consentProvider = consentProvider,
            context = context,
            executorService = executorService,
            internalLogger = internalLogger,
            localDataEncryption = SdkCore.localDataEncryption
        )
    }

    override fun createUploadExecutor(configuration: Configuration.c_2.a_2): a_2 =
        LogsOkHttpUploader(
            configuration.d(),
            SdkCore.requestFactory,
            SdkCore.uploadScheduler,
            SdkCore.deviceInfo,
            SdkCore.apiKeys,
            EventMapper,
            e()
        )

    override fun enableFeature(context: Context, configuration: Configuration.c_2.a_2) = registerHandler(context)
}

package logging2

import android.util.Log
import app.batch.Accumulator
import com.datadog.android.core.internal.sampling.RateBasedSampler
import com.datadog.android.core.internal.utils.d
import com.datadog.android.log.model.LogEvent
import core.SdkCore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import logconfig.LogConfig
import loghandler.CompositeLogHandler
import loghandler.DatadogLogHandler
import loghandler.LogHandler
import loghandler.NoOpLogHandler
import loghandler.RumLogHandler
import registry.SdkRegistry

/**
 * Logger implementation for the Datadog SDK.
 */
class Logger2 {

    private var handler: LogHandler
    private val attributes: ConcurrentHashMap<String, Any?> = ConcurrentHashMap()
    private val tags: CopyOnWriteArraySet<String> = CopyOnWriteArraySet()

    /**
     * Internal, so callers outside this module must go through Builder.
     */
    internal constructor(handler: LogHandler) {
        this.handler = handler
    }

    /**
     * Sends a log message with the given priority.
     *
     * @param priority the Log priority.
     * @param message the message for this log.
     * @param throwable an optional throwable.
     * @param attributes additional attributes for this log.
     */
    @JvmOverloads
    fun log(
        priority: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>
    ) {
        // Sends with no timestamp; the handler decides what a null timestamp means.
        send(priority, message, throwable, attributes)
    }

    fun send(
        level: Int,
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any?>,
        timestamp: Long? = null
    ) {
        // Logger-level attributes are copied first and per-call ones second, so a per-call value
        // wins on a shared key. Example: logger {"a":1}, call {"a":2} gives {"a":2}.
        val attr = LinkedHashMap<String, Any?>()
        attr.putAll(attributes)
        attr.putAll(localAttributes)
        // The handler gets a fresh map per call, so later changes to attributes do not alter an
        // already-sent log.
        handler.handle(level, message, throwable, attr, tags, timestamp)
    }

    /**
     * Sends a "verbose" log message.
     *
     * @param message the message for this log.
     * @param throwable an optional throwable.
     * @param attributes additional attributes for this log.
     */
    @JvmOverloads
    fun verbose(
        message: String,

        throwable: Throwable? = null,
        attributes: Map<String, Any?> = emptyMap()
    ) {
        send(Log.VERBOSE, message, throwable, attributes)
    }


    /**
     * Sends a "info" log message.
     *
     * @param message the message for this log.
     * @param throwable an optional throwable.
     * @param attributes additional attributes for this log.
     */
    @JvmOverloads
    fun info(
        message: String,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = emptyMap()
    ) {
        send(Log.INFO, message, throwable, attributes)
    }

    /**
     * Sends a "warn" log message.
     *
     * @param message the message for this log.
     * @param throwable an optional throwable.
     * @param attributes additional attributes for this log.
     */
    @JvmOverloads
    fun warn(
        message: String,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = emptyMap()
    ) {
        send(Log.WARN, message, throwable, attributes)
    }

    /**
     * Sends a "error" log message.
     *
     * @param message the message for this log.
     * @param throwable an optional throwable.
     * @param attributes additional attributes for this log.
     */
    @JvmOverloads
    fun error(
        message: String,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = emptyMap()
    ) {
        send(Log.ERROR, message, throwable, attributes)
    }


    companion object


    class Builder {

        private var logsEnabled = true
        private var rumEnabled = false
        private var trackingEnabled = false
        private var userInfoEnabled = true
        private var networkInfoEnabled = true
        /**
         * Read once, when the Builder is created, not at build time.
         */
        private var loggerName = SdkCore.defaultLoggerName()
        private var serviceName = SdkCore.serviceName()
        /**
         * Default rate for RateBasedSampler when none is set.
         */
        private var sampleRate: Float = DEFAULT_SAMPLING_RATE

        /**
         * Builds a [Logger2] based on the current state of this Builder.
         */
        fun build(): Logger2 {
            // Both flags give a composite that sends every log to both handlers; with neither set,
            // logs are dropped. The defaults here take the logsEnabled-only branch.
            val logHandler = when {
                logsEnabled && rumEnabled -> CompositeLogHandler(createLogHandler(), createRumHandler())
                logsEnabled -> createLogHandler()
                rumEnabled -> createRumHandler()
                else -> NoOpLogHandler()
            }
            return Logger2(logHandler)
        }

        /**
         * The name of this Logger instance.
         * @param loggerName the name of this logger.
         */
        fun setLoggerName(loggerName: String): Builder {
            // Returns this so calls can be chained before build().
            this.loggerName = loggerName
            return this
        }


        private fun createLogHandler(): LogHandler {
            // If the SDK logs feature is not initialised, this handler drops everything; inside a
            // composite only the RUM side still receives logs.
            val logWriterCopy = createLogWriter() ?: return NoOpLogHandler()
            val internalLogger = createConfig()
            return DatadogLogHandler(
                config = internalLogger,
                logWriter = logWriterCopy,
                withNetworkInfo = networkInfoEnabled,
                withUserInfo = userInfoEnabled,
                sampler = RateBasedSampler(sampleRate)
            )
        }

        private fun createConfig(): LogConfig {
            // The network info provider is attached only when networkInfoEnabled is set.
            val networkInfoCopy = if (networkInfoEnabled) {
                SdkCore.networkInfoProvider()
            } else {
                null
            }
            return LogConfig(
                serviceName = serviceName,
                loggerName = loggerName,
                networkInfoProvider = networkInfoCopy,
                sdkEnvironment = SdkCore.environmentName(),
                sdkVariant = SdkCore.variant(),
                sdkAppVersion = SdkCore.appVersion(),
                timeProvider = SdkCore.timeProvider(),
                sdkApplicationId = SdkCore.appId()
            )
        }

        private fun createLogWriter(): Accumulator<LogEvent>? {
            val logFeature = SdkRegistry.feature

            // Checked once at build time; a logger built too early stays a no-op even after the
            // SDK initialises.
            return if (logFeature.isInitialized()) {
                logFeature.writerProvider().create()
            } else {
                d().error(LOG_NOT_READY_ERROR)
                null
            }
        }

        private fun createRumHandler(): LogHandler {
            // The RUM handler uses only serviceName; loggerName and the sample rate do not apply
            // to it.
            return RumLogHandler(
                serviceName = serviceName,
                capturesSource = true
            )
        }

        private companion object {
            private const val DEFAULT_SAMPLING_RATE = 1f
            private const val LOG_NOT_READY_ERROR = "You're trying to create a Logger instance, " +
                    "but the SDK was not yet initialized. This Logger will not be able to " +
                    "send any messages. Please initialize the Datadog SDK first before " +
                    "creating a new Logger instance.\n" +
                    "Please add the following code in your application's onCreate() method:\n" +
                    "val credentials = Credentials(\"<CLIENT_TOKEN>\", \"<ENVIRONMENT>\", \"<VARIANT>\", \"<APPLICATION_ID>\")\n" +
                    "Datadog.initialize(context, credentials, configuration, trackingConsent);"
        }
    }
}

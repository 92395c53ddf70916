/*
 * Configures batch-file persistence for crash log events. The superclass gets a component built by
 * e from the consent provider, context, the "crash" tag, executor and internal logger. It also
 * gets the same executor, a LogEventSerializer and a JSON-array payload decoration. Last comes a
 * file handler created with the optional local encryption.
 */
package app.crash

import android.content.Context
import app.batch.PayloadDecoration
import com.datadog.android.core.internal.persistence.file.advanced.e
import com.datadog.android.core.internal.persistence.file.batch.BatchFileHandler
import com.datadog.android.core.internal.persistence.file.batch.BatchFilePersistenceStrategy
import com.datadog.android.log.model.LogEvent
import privacy.consent.TrackingConsentProvider
import encryption.LocalDataEncryption
import internallog.InternalLogger
import app.serialization.LogEventSerializer
import java.util.concurrent.ExecutorService

/**
 * CrashReportingFeature.initStorage passes this same tag, so feature storage and this strategy use
 * one name.
 */
internal const val TAG_CRASH = "crash"

/** A [BatchFilePersistenceStrategy] to use within crash reporting feature. */
class CrashLogStrategy(
    consentProvider: TrackingConsentProvider,
    context: Context,
    executorService: ExecutorService,
    internalLogger: InternalLogger,
    localDataEncryption: LocalDataEncryption?
) : BatchFilePersistenceStrategy<LogEvent>(
    e(
        consentProvider,
        context,
        TAG_CRASH,
        executorService,
        internalLogger
    ),
    executorService,
    LogEventSerializer(),
    PayloadDecoration.jsonArray(),
    com.datadog.android.core.internal.utils.e(),
    BatchFileHandler.d.a(com.datadog.android.core.internal.utils.e(), localDataEncryption)
)

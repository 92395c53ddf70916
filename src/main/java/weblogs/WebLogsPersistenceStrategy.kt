/*
 * Persists web log events as batch files through the batch persistence base class, which receives
 * every collaborator built here.
 */
package weblogs

import android.content.Context
import app.batch.PayloadDecoration
import app.encryption.LocalDataEncryption
import app.serialization.JsonObjectSerializer
import com.datadog.android.core.internal.persistence.file.advanced.FeatureFileOrchestrator
import com.datadog.android.core.internal.persistence.file.batch.BatchFileHandler
import com.datadog.android.core.internal.persistence.file.batch.BatchFilePersistenceStrategy
import com.datadog.android.core.internal.utils.e
import com.google.gson.JsonObject
import logging2.Logger2
import privacy.consent.TrackingConsentProvider
import java.util.concurrent.ExecutorService

/**
 * A FeatureFileOrchestrator keyed "web-logs" organises the files. Events are serialised as JSON
 * objects and batches are wrapped as a JSON array. The file handler gets the logger and the
 * encryption, which may be null.
 */
internal class WebLogsPersistenceStrategy(
    consentProvider: TrackingConsentProvider,
    context: Context,
    executorService: ExecutorService,
    internalLogger: Logger2,
    localDataEncryption: LocalDataEncryption?
) : BatchFilePersistenceStrategy<JsonObject>(
    FeatureFileOrchestrator(consentProvider, context, "web-logs", executorService, internalLogger),
    executorService,
    JsonObjectSerializer(),
    PayloadDecoration.jsonArray(),
    e(),
    BatchFileHandler.create(internalLogger, localDataEncryption)
)

/*
 * Configures batch-file persistence for RUM events, passing the superclass tracking consent, the
 * context, the "rum" name, the executor and the logger. Events are serialized through the event
 * mapper, and the optional local encryption goes to the batch file handler. Its one customisation
 * is the accumulator factory: instead of a plain writer it supplies a LastViewEventWriter, which
 * also stores the serialized last view event in lastViewEventFile. The file is kept as a field
 * because the factory override, not the constructor, builds that writer.
 */
package rum

import android.content.Context
import app.batch.Accumulator
import app.batch.PayloadDecoration
import app.batch.Serializer
import com.datadog.android.core.internal.persistence.file.advanced.e
import com.datadog.android.core.internal.persistence.file.advanced.i_2
import com.datadog.android.core.internal.persistence.file.batch.BatchFileHandler
import com.datadog.android.core.internal.persistence.file.batch.BatchFilePersistenceStrategy
import com.datadog.android.core.internal.persistence.file.d_2
import com.datadog.android.rum.internal.domain.event.c_2
import encryption.LocalDataEncryption
import java.io.File
import java.util.concurrent.ExecutorService
import logging2.Logger2
import privacy.consent.TrackingConsentProvider
import sdk.events.EventMapper
import sdk.events.MappingSerializer

internal class LastViewEventStrategy(
    consentProvider: TrackingConsentProvider,
    context: Context,
    eventMapper: EventMapper<Any>,
    executorService: ExecutorService,
    internalLogger: Logger2,
    localDataEncryption: LocalDataEncryption?,
    private val lastViewEventFile: File
) : BatchFilePersistenceStrategy<Any>(
    e(
        consentProvider,
        context,
        "rum",
        executorService,
        internalLogger
    ),
    executorService,
    MappingSerializer(
        eventMapper, c_2()
    ),
    PayloadDecoration.defaultDecoration(),
    internalLogger,
    BatchFileHandler.a(
        internalLogger,
        localDataEncryption
    )
) {

    /**
     * Passes every argument through unchanged, adding g() as the writer's handler and
     * lastViewEventFile as its extra target.
     */
    override fun f(
        fileOrchestrator: d_2,
        executorService: ExecutorService,
        serializer: Serializer<Any>,
        payloadDecoration: PayloadDecoration,
        internalLogger: Logger2
    ): Accumulator<Any> {
        // The writer is wrapped by i_2 together with the same executor and logger given to the
        // superclass.
        return i_2(
            LastViewEventWriter(
                fileOrchestrator,
                serializer,
                payloadDecoration,
                g(),
                internalLogger,
                lastViewEventFile
            ), executorService, internalLogger
        )
    }
}

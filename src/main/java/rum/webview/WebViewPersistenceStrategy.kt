/*
 * Stores web view RUM events as batch files under the "web-rum" name, handing the batch file
 * persistence base the consent provider, executor, logger, default payload decoration and a file
 * handler that receives the optional encryption. Its override of f returns an accumulator wrapping
 * a LastViewEventWriter, which also gets lastViewEventFile, together with the executor and logger.
 */
package rum.webview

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
import crypto.LocalDataEncryption
import logging2.Logger2
import privacy.consent.TrackingConsentProvider
import rum.LastViewEventWriter
import java.io.File
import java.util.concurrent.ExecutorService

/**
 * localDataEncryption may be null and is used only for the batch file handler passed to the base
 * class.
 */
class WebViewPersistenceStrategy(
    consentProvider: TrackingConsentProvider,
    context: Context,
    executorService: ExecutorService,
    internalLogger: Logger2,
    localDataEncryption: LocalDataEncryption?,
    private val lastViewEventFile: File
) : BatchFilePersistenceStrategy<Any>(
    e(
        consentProvider,
        context,
        "web-rum",
        executorService,
        internalLogger
    ),
    executorService,
    c_2(),
    PayloadDecoration.default,
    internalLogger,
    BatchFileHandler.d.a(
        internalLogger,
        localDataEncryption
    )
) {
    
    override fun f(
        fileOrchestrator: d_2,
        executorService: ExecutorService,
        serializer: Serializer<Any>,
        payloadDecoration: PayloadDecoration,
        internalLogger: Logger2
    ): Accumulator<Any> {
        // Everything except lastViewEventFile comes from the parameters of f or from the base
        // class; that file is the one value from this class's own constructor.
        return i_2(
            LastViewEventWriter(
                fileOrchestrator = fileOrchestrator,
                serializer = serializer,
                decoration = payloadDecoration,
                handler = g(),
                internalLogger = internalLogger,
                lastViewEventFile = lastViewEventFile
            ),
            executorService,
            internalLogger
        )
    }
}

// Stand-in for the Datadog Android SDK (1.x internals): a feature's batch storage. Nothing is recorded here: its writer drops the events and its handler has no batches.
package com.datadog.android.core.internal.persistence.file.batch

import app.batch.Accumulator
import app.batch.BatchFactory
import app.batch.BatchHandler
import app.batch.NoOpBatchHandler
import app.batch.PayloadDecoration
import app.batch.Serializer
import com.datadog.android.core.internal.persistence.file.advanced.i_2
import com.datadog.android.core.internal.persistence.file.c_2
import com.datadog.android.core.internal.persistence.file.d_2
import java.util.concurrent.ExecutorService

open class BatchFilePersistenceStrategy<T>(
    private val fileOrchestrator: d_2,
    private val executorService: ExecutorService,
    private val serializer: Serializer<T>,
    private val payloadDecoration: PayloadDecoration,
    private val internalLogger: Any,
    private val fileHandler: c_2,
) : BatchFactory<T> {
    override fun createAccumulator(): Accumulator<T> =
        f(fileOrchestrator, executorService, serializer, payloadDecoration, internalLogger)

    override fun createHandler(): BatchHandler = NoOpBatchHandler()

    /** Builds the writer. */
    open fun f(
        fileOrchestrator: d_2,
        executorService: ExecutorService,
        serializer: Serializer<T>,
        payloadDecoration: PayloadDecoration,
        internalLogger: Any,
    ): Accumulator<T> = i_2(b_2(fileOrchestrator, serializer, payloadDecoration, fileHandler, internalLogger), executorService, internalLogger)

    /** The file handler. */
    fun g(): c_2 = fileHandler
}

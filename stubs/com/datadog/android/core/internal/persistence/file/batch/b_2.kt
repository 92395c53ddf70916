// Stand-in for the Datadog Android SDK (1.x internals): the writer of events to batch files. Nothing is recorded here: events are dropped, so [f] is not called.
package com.datadog.android.core.internal.persistence.file.batch

import app.batch.Accumulator
import app.batch.PayloadDecoration
import app.batch.Serializer
import com.datadog.android.core.internal.persistence.file.c_2
import com.datadog.android.core.internal.persistence.file.d_2

open class b_2<T>(
    fileOrchestrator: d_2,
    serializer: Serializer<T>,
    decoration: PayloadDecoration,
    private val handler: c_2,
    internalLogger: Any,
) : Accumulator<T> {
    override fun add(element: T) {
    }

    override fun addAll(data: List<T>) {
    }

    /** Called after [data] was written as [rawData]. */
    open fun f(data: T, rawData: ByteArray) {
    }

    /** The file handler. */
    fun d(): c_2 = handler
}

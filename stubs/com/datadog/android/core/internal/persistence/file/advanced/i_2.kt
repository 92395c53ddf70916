// Stand-in for the Datadog Android SDK (1.x internals): the writer that hands events on to another writer.
package com.datadog.android.core.internal.persistence.file.advanced

import app.batch.Accumulator
import java.util.concurrent.ExecutorService

class i_2<T>(
    private val delegate: Accumulator<T>,
    executorService: ExecutorService,
    internalLogger: Any,
) : Accumulator<T> {
    override fun add(element: T) = delegate.add(element)

    override fun addAll(data: List<T>) = delegate.addAll(data)
}

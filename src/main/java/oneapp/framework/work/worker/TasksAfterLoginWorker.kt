package oneapp.framework.work.worker

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import app.context.CoroutineDispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.distinctUntilChangedBy
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.framework.work.BaseWorker
import oneapp.utilsnative.extensions.logThrowable
import app.usecase.FlowUseCase
import app.usecase.NamedUseCase

internal class TasksAfterLoginWorker(
    context: Context,
    workerParameters: WorkerParameters,
    contextProvider: CoroutineDispatchers,
    private val useCases: List<FlowUseCase<*>>
) : BaseWorker<List<NamedUseCase>>(context, workerParameters, contextProvider) {

    // A failure of any use case is logged and reported as an empty success.
    override suspend fun loadSource() = try {
        // If one use case fails, coroutineScope cancels the others and rethrows, so the results of
        // the ones that finished are dropped too.
        coroutineScope {
            // The use cases run concurrently, and the results keep the order of the list.
            useCases.map { async { runUseCase(it) } }
        }.awaitAll().let {
            Resource.Success(it, DataSource2.BackgroundJob())
        }
    } catch (e: Throwable) {
        logThrowable(javaClass, e)
        Resource.Success<List<NamedUseCase>>(emptyList(), DataSource2.BackgroundJob())
    }

    /**
     * Each use-case name maps to its isReady.
     */
    override suspend fun processResult(result: List<NamedUseCase>): Data =
        Data.Builder()
            .putAll(result.associate { it.name to it.isReady })
            .build()

    /**
     * This suspends until an item passes isReady. If the flow completes first, it throws
     * NoSuchElementException, which prepareWork catches.
     */
    private suspend fun runUseCase(useCase: FlowUseCase<*>): NamedUseCase =
        useCase.invoke().distinctUntilChangedBy { it.isReady.not() }.first {
            it.isReady
        }

    companion object
}

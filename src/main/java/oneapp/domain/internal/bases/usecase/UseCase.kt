package oneapp.domain.internal.bases.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

/**
 * Base interface for use case implementations.
 */
interface UseCase {

    /**
     * Wraps a throwable into a single error attributed to the use case layer.
     */
    fun errorStates(t: Throwable): List<Resource.Error<Any>> =
        listOf(Resource.Error(t, DataSource2.UseCase()))


    /**
     * Flow-based execution with error handling.
     *
     * Streams data from a source function and handles transition states.
     *
     * @param startWith Initial state emitted when collection starts
     * @param onError Function mapping exceptions to error states
     * @param stream Suspend function returning a Flow of result states
     */
    fun <Type: UseCaseState> runFlow(
        startWith: Type,
        onError: (Throwable) -> Type,
        stream: suspend () -> Flow<Type>,
    ): Flow<Type> = flowOf(true)
        .flatMapLatest { stream() }
        .onStart { emit(startWith) }
        .catch { throwable -> emit(onError(throwable)) }

    /**
     * Flow-based execution with error handling (suspend variant).
     *
     * Similar to `runFlow` but works with suspend functions that return a single value.
     *
     * @param startWith Initial state emitted when collection starts
     * @param onError Function mapping exceptions to error states
     * @param function Suspend function computing the result state
     */
    fun <Type: UseCaseState> runSuspend(
        startWith: Type,
        onError: (Throwable) -> Type,
        function: suspend () -> Type,
    ): Flow<Type> = flowOf(true)
        .map { function() }
        .onStart { emit(startWith) }
        .catch { throwable -> emit(onError(throwable)) }

    /**
     * Extension to filter Flow to only loaded (not loading) states.
     */
    fun <T: UseCaseState> Flow<T>.loadingFlow(): Flow<T> = filter { !it.isLoading }
}

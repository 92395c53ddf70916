/*
 * Wraps data-source calls into Resource values tagged with a DataSource2: a value becomes Success,
 * null becomes SuccessEmpty and a thrown error becomes Error. Plain, suspend and Flow variants
 * share this mapping. Variants that take handledExceptions return a caller-supplied default for
 * the listed exception types instead of Error. handleNotFound can then turn a NotFoundError result
 * into an empty or default success.
 */
package oneapp.domain.internal.bases.source

import common.doNothing
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import oneapp.utilsnative.api.errors.NotFoundError
import app.work.WorkResult
import kotlin.reflect.KClass

interface Source {
  /**
   * Only an Error whose throwable is a NotFoundError changes: with a non-null defaultValue it
   * becomes Success(defaultValue), otherwise SuccessEmpty. Other errors and all non-error results
   * pass through unchanged.
   */
  fun <Type> Resource<Type>.handleNotFound(defaultValue: Type? = null): Resource<Type> {
    return when (this) {
      is Resource.Error -> when (throwable) {
        is NotFoundError -> defaultValue?.let { Resource.Success(it, type) }
            ?: Resource.SuccessEmpty(type)
        else -> this
      }
      else -> this
    }
  }

  fun <Type> runForResult(
      type: DataSource2,
      function: () -> Type?
  ): Resource<Type> {
    return try {
      val data = function()
      if (data == null) Resource.SuccessEmpty(type)
      else Resource.Success(data, type)
    } catch (throwable: Throwable) {
      Resource.Error(throwable, type)
    }
  }

  fun <Type> runForResultExcept(
      handledExceptions: Array<KClass<out Throwable>>,
      type: DataSource2,
      default: Resource<Type>,
      function: () -> Type?
  ): Resource<Type> {
    return try {
      val data = function()
      if (data == null) Resource.SuccessEmpty(type)
      else Resource.Success(data, type)
    } catch (throwable: Throwable) {
      // This compares the exact runtime class, so a subclass of a listed type is not matched and
      // comes back as Error. The other handledExceptions variants use isAssignableFrom instead.
      when (throwable::class) {
        in handledExceptions -> default
        else -> Resource.Error(throwable, type)
      }
    }
  }

  fun <Type> runFlow(
      type: DataSource2,
      function: () -> Flow<Type?>
  ): Flow<Resource<Type>> {
    // Building on a one-element flow with flatMapLatest defers function() until collection, so an
    // exception thrown while creating the flow reaches catch below instead of the caller.
    return flowOf(true)
        .flatMapLatest {
          function()
              .map { data ->
                if (data == null) Resource.SuccessEmpty(type)
                else Resource.Success(data, type)
              }
        }
        .catch {
          // After emitting this single Error the flow completes; catch sees only upstream
          // failures, not ones thrown by the collector.
          emit(Resource.Error(it, type))
        }
  }

  fun <Type> runFlow(
      handledExceptions: Array<KClass<out Throwable>>,
      type: DataSource2,
      default: Resource<Type>,
      function: () -> Flow<Type>
  ): Flow<Resource<Type>> {
    return flowOf(true)
        .flatMapLatest {
          // No null check here: every emitted value, whatever it is, becomes Success.
          function()
              .map<Type, Resource<Type>> { data ->
                Resource.Success(data, type)
              }
        }
        .catch { throwable ->
            when (handledExceptions.any { it.java.isAssignableFrom(throwable::class.java) }) {
                // isAssignableFrom also matches subclasses, so listing IOException handles
                // FileNotFoundException too.
                true -> {
                    emit(default)
                }
                false -> {
                    emit(Resource.Error(throwable, type))
                }
            }
        }
  }

  fun <WR : WorkResult<*>, Type> runFlowForWork(
      type: DataSource2,
      ignoreForLoading: Boolean = true,
      function: () -> Flow<WR>,
      mapper: (WR) -> Type
  ): Flow<Resource<Type>> {
    return flowOf(true)
        .flatMapLatest {
          // distinctUntilChanged skips equal consecutive work results, so the mapper is not rerun
          // for them. The inner flatMapLatest drops the work for an older result once a newer one
          // arrives.
          function()
              .distinctUntilChanged()
              .flatMapLatest { data ->
                flow {
                  // The order of checks matters: an error wins over empty and empty wins over
                  // loading, so a loading result that carries an error still emits Error.
                  when {
                    data.error != null -> emit(Resource.Error(data.error!!, type))
                    data.isEmpty -> emit(Resource.SuccessEmpty(type))
                    // While loading, nothing is emitted unless loading results are wanted
                    data.isLoading -> when (ignoreForLoading) {
                      true -> doNothing()
                      false -> emit(Resource.Success(mapper(data), type))
                    }
                    else -> emit(Resource.Success(mapper(data), type))
                  }
                }
              }
        }
        .catch {
          emit(Resource.Error(it, type))
        }
  }

  suspend fun <Type> executeRequest(
      source: DataSource2,
      function: suspend () -> Type?
  ): Resource<Type> =
      try {
        val data = function()
        if (data == null) Resource.SuccessEmpty(source)
        else Resource.Success(data, source)
      } catch (cancellation: CancellationException) {
        // Rethrowing lets coroutine cancellation propagate instead of being returned as an Error
        // value.
        throw cancellation
      } catch (throwable: Throwable) {
        // Cancellation is rethrown above, so only other failures come back as Error.
        Resource.Error(throwable, source)
      }

  /**
   * The same as executeRequest, under the name some sources call it by.
   */
  suspend fun <Type> runSuspend(
      source: DataSource2,
      function: suspend () -> Type?
  ): Resource<Type> = executeRequest(source, function)

  /**
   * A request made with a strategy; the standard one is a single call to the server.
   */
  suspend fun <Type> executeRequest(
      strategy: RequestStrategy,
      function: suspend () -> Type?
  ): Resource<Type> = when (strategy) {
    is RequestStrategy.Standard -> executeRequest<Type>(DataSource2.Remote(), function)
  }

  suspend fun <Type> runSuspendForResultExcept(
      handledExceptions: Array<KClass<out Throwable>>,
      type: DataSource2,
      default: Resource<Type>,
      function: suspend () -> Type?
  ): Resource<Type> {
    return try {
      val data = function()
      if (data == null) Resource.SuccessEmpty(type)
      else Resource.Success(data, type)
    } catch (throwable: Throwable) {
      when {
        // Listed types and their subclasses yield default; everything else becomes Error tagged
        // with type.
        handledExceptions.any { it.java.isAssignableFrom(throwable::class.java) } -> default
        else -> Resource.Error(throwable, type)
      }
    }
  }
}

/*
 * Runs a background job in two steps: the subclass's loadSource runs on the default dispatcher,
 * then doWork maps the Resource it returns to a WorkManager Result. A success goes through
 * processResult to become output Data. An error becomes failure Data holding the throwable as JSON
 * plus its simple class name. Every outcome, empty success included, gets the injected formatter's
 * zone offset added under TIME_EMIT_KEY.
 */
package oneapp.framework.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.datetime.DateFormatter
import app.context.CoroutineDispatchers
import json.GsonDomain
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import oneapp.domain.internal.bases.source.Resource

abstract class BaseWorker<O>(
    context: Context,
    workerParameters: WorkerParameters,
    private val contextProvider: CoroutineDispatchers,
) : CoroutineWorker(context, workerParameters), KoinComponent {
    // Resolved from the component's own scope when it has one, otherwise from the root scope.
    private val timeSource: DateFormatter by inject()
    private val serializer: GsonDomain by inject()

    companion object {
        const val TIME_EMIT_KEY = "emitTimeKey"
        const val ERROR_CLASS_KEY = "errorClassJson"
        const val ERROR_CLASS_NAME_KEY = "errorClassName"
    }

    /**
     * The emit time is put first and putAll copies this data after it, so a TIME_EMIT_KEY already
     * present in this data wins.
     */
    private fun Data.addEmitTime(): Data {
        val outputEmitTime = Data.Builder()
        outputEmitTime.putLong(TIME_EMIT_KEY, timeSource.getZoneOffset())
        outputEmitTime.putAll(this)
        return outputEmitTime.build()
    }

    private fun Throwable.errorToData(): Data {
        val errorBuilder = Data.Builder()
        // Serialized with the runtime class, so the concrete throwable's fields go into the JSON.
        val errorClassJson = serializer.gson.toJson(this, this::class.java)
        errorBuilder.put(ERROR_CLASS_KEY, errorClassJson)
        errorBuilder.put(ERROR_CLASS_NAME_KEY, this::class.java.simpleName)
        return errorBuilder.build()
    }

    override suspend fun doWork(): Result {
        // Only loadSource runs on contextProvider.defaultContext; processResult and the Data
        // building run in doWork's own context.
        val result = when (val source = withContext(contextProvider.defaultContext) { loadSource() }) {
            is Resource.Success -> processResult(source.data).addEmitTime().let(Result::success)
            is Resource.SuccessEmpty -> Data.EMPTY.addEmitTime().let(Result::success)
            is Resource.Error -> try {
                source.throwable.errorToData()
                    .addEmitTime()
            } catch (e: Exception) {
                // If serializing the loaded throwable throws, the serialization exception is
                // encoded instead, so the job still fails with error Data.
                e.errorToData()
                    .addEmitTime()
            }.let(Result::failure)
        }
        return result
    }

    protected abstract suspend fun loadSource(): Resource<O>

    protected abstract suspend fun processResult(result: O): Data
}

/*
 * Calls dispose on the repository as a background job and reports success without a payload. Its
 * output Data therefore holds only the emit time that BaseWorker adds.
 */
package oneapp.framework.work.worker

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import app.data.evreza.EvreZaPersonaRepository
import app.context.CoroutineDispatchers
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.work.BaseWorker

class EvreZaDestroyEventNotificationWorker constructor(
    context: Context,
    workerParameters: WorkerParameters,
    contextProvider: CoroutineDispatchers,
    private val sdkSource: EvreZaPersonaRepository,
) : BaseWorker<Boolean>(context, workerParameters, contextProvider) {

    /**
     * Always reports Success; an exception thrown by dispose propagates out of doWork
     * rather than becoming Resource.Error.
     */
    override suspend fun loadSource(): Resource<Boolean> {
        sdkSource.dispose()
        // The true value is never read, since processResult ignores it.
        return Resource.Success(true, DataSource2.BackgroundJob())
    }

    override suspend fun processResult(result: Boolean): Data {
        // Empty Data leaves TIME_EMIT_KEY as the only output key.
        return Data.EMPTY
    }
}

/*
 * Runs the repository's asset data sync as a background worker capped at one minute. loadSource
 * returns the repository's Resource unchanged, or a TimeoutException error tagged with the SDK
 * source when the limit is reached. processResult produces no output data.
 */
package oneapp.framework.work.worker

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import app.context.CoroutineDispatchers
import app.data.evreza.EvreZaPersonaRepository
import app.evreza.EvreZaFileLogger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withTimeoutOrNull
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.exceptions.TimeoutException
import oneapp.framework.work.BaseWorker

class EvreZaSyncAssetDataWorker(
    context: Context,
    workerParameters: WorkerParameters,
    contextProvider: CoroutineDispatchers,
    private val evreZaSDKSource: EvreZaPersonaRepository,
    private val dkFileLogger: EvreZaFileLogger,
) : BaseWorker<Boolean>(context, workerParameters, contextProvider) {

    override suspend fun loadSource(): Resource<Boolean> {
        // A null result from withTimeoutOrNull means the asset data sync ran past the limit and
        // becomes a TimeoutException error.
        return withTimeoutOrNull(TIMEOUT_MILLIS){
            evreZaSDKSource.syncAssetData()
        } ?: run{
            dkFileLogger.logD(EvreZaSyncAssetDataWorker::class.java,"DKLog sync asset data timeout" , true)
            Resource.Error(TimeoutException, DataSource2.SDK())
        }
    }

    /**
     * The Boolean from a successful sync is dropped, so this worker's output is always empty.
     */
    override suspend fun processResult(response: Boolean): Data = Data.EMPTY

    companion object {
        /**
         * 60,000 ms; when this elapses, withTimeoutOrNull cancels the syncAssetData call.
         */
        private val TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}

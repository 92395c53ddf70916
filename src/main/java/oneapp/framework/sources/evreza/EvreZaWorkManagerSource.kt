/*
 * Starts three kinds of one-time background work through the injected work repository and exposes
 * the progress of two of them as flows. Each trigger builds a fresh OneTimeWorkRequest for its
 * worker class under a fixed name from the companion object, passes it with the KEEP policy inside
 * executeRequest, and reports TRIGGERED. The observe methods watch the same names, so a trigger
 * and its observer are linked only by those names. Each observed result and each destroy trigger
 * are also written to the file logger.
 */
package oneapp.framework.sources.evreza

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import app.data.evreza.WorkTriggerSource
import app.evreza.EvreZaFileLogger
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.work.WorkTriggerStatus
import oneapp.framework.work.worker.EvreZaDestroyEventNotificationWorker
import oneapp.framework.work.worker.EvreZaSyncAllKeysWorker
import oneapp.framework.work.worker.EvreZaSyncAssetDataWorker
import app.work.WorkRepository
import app.work.WorkResult

class EvreZaWorkManagerSource(
    private val workManager: WorkRepository<OneTimeWorkRequest, ExistingWorkPolicy, Data>,
    private val dkFileLogger: EvreZaFileLogger,
) : WorkTriggerSource {

    /**
     * With KEEP, WorkManager leaves unfinished work of the same name in place, so a repeat call
     * may enqueue nothing while still returning TRIGGERED.
     */
    override suspend fun syncAllKeys(): Resource<WorkTriggerStatus> = executeRequest(DataSource2.BackgroundJob()) {
        workManager.enqueueWork(
            workName = RALTATO_SYNC_ALL_KEYS_WORK_NAME,
            request = OneTimeWorkRequest.Builder(EvreZaSyncAllKeysWorker::class.java).build(),
            existingWorkPolicy = ExistingWorkPolicy.KEEP,
        )
        WorkTriggerStatus.TRIGGERED
    }

    override suspend fun syncAssetData(): Resource<WorkTriggerStatus> = executeRequest(DataSource2.BackgroundJob()) {
        workManager.enqueueWork(
            workName = RALTATO_SYNC_ASSET_DATA_WORK_NAME,
            request = OneTimeWorkRequest.Builder(EvreZaSyncAssetDataWorker::class.java).build(),
            existingWorkPolicy = ExistingWorkPolicy.KEEP,
        )
        WorkTriggerStatus.TRIGGERED
    }

    /**
     * Each emitted WorkResult is logged in full and mapped to its loading flag, so the flow
     * carries true while the asset sync is loading and false otherwise.
     */
    override fun observeSyncAssetData(): Flow<Resource<Boolean>> = runFlowForWork(
        DataSource2.BackgroundJob(),
        false,
        { workManager.observeWork(workName = RALTATO_SYNC_ASSET_DATA_WORK_NAME) },
    ) { workResult: WorkResult<*> ->
        val result = workResult.toString()
        dkFileLogger.logD(
            clazz = EvreZaWorkManagerSource::class.java,
            message = "DKLog observeSyncAssetData result $result",
            true,
        )
        workResult.isLoading
    }

    /**
     * This must use the same name as syncAllKeys; with a different name it would observe unrelated
     * work.
     */
    override fun observeSyncAllKeys(): Flow<Resource<Boolean>> = runFlowForWork(
        DataSource2.BackgroundJob(),
        false,
        { workManager.observeWork(workName = RALTATO_SYNC_ALL_KEYS_WORK_NAME) },
    ) { workResult: WorkResult<*> ->
        val result = workResult.toString()
        dkFileLogger.logD(
            clazz = EvreZaWorkManagerSource::class.java,
            message = "DKLog observeSyncAllKeys result $result",
            true,
        )

        workResult.isLoading
    }

    override suspend fun destroyEventNotification(): Resource<WorkTriggerStatus> =
        executeRequest(DataSource2.BackgroundJob()) {
            // Logging happens before enqueueing, so this line is written even if the enqueue that
            // follows fails.
            dkFileLogger.logD(
                clazz = javaClass,
                message = "DKLog run DestroyEventNotification worker",
                true,
            )
            workManager.enqueueWork(
                workName = RALTATO_DESTROY_EVENT_NOTIFICATION_WORK_NAME,
                request = OneTimeWorkRequest.Builder(EvreZaDestroyEventNotificationWorker::class.java).build(),
                existingWorkPolicy = ExistingWorkPolicy.KEEP,
            )
            WorkTriggerStatus.TRIGGERED
        }

    /**
     * These names tie each trigger to its observer; renaming only one side breaks observation.
     */
    companion object {
        private const val RALTATO_SYNC_ALL_KEYS_WORK_NAME = "evreZaSyncAllKeysWork"
        private const val RALTATO_SYNC_ASSET_DATA_WORK_NAME = "evreZaSyncAssetDataWork"
        private const val RALTATO_DESTROY_EVENT_NOTIFICATION_WORK_NAME =
            "evreZaDestroyEventNotificationWork"
    }
}

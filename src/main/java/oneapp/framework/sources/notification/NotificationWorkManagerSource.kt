package oneapp.framework.sources.notification

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.domain.WorkTriggerSource
import kotlinx.coroutines.flow.Flow
import app.notification.MarkNotificationAsRead
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.work.WorkTriggerStatus
import oneapp.framework.work.worker.MarkNotificationsAsReadWorker
import app.work.WorkRepository

class NotificationWorkManagerSource(
    private val workManager: WorkRepository<OneTimeWorkRequest, ExistingWorkPolicy, Data>,
) : WorkTriggerSource {

    override suspend fun triggerWork(data: MarkNotificationAsRead): Resource<WorkTriggerStatus> = runSuspend(DataSource2.BackgroundJob()) {
        val networkCondition = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workRequest = OneTimeWorkRequest.Builder(MarkNotificationsAsReadWorker::class.java)
            .setInputData(MarkNotificationsAsReadWorker.Companion.createInputData(data))
            .setConstraints(networkCondition)
            .build()
        // APPEND_OR_REPLACE queues this request behind any pending work of the same name; a chain
        // that already failed or was cancelled is replaced instead of blocking it.
        workManager.enqueueWork(WORK_NAME, workRequest, ExistingWorkPolicy.APPEND_OR_REPLACE)
        // Means enqueued, not finished; the worker runs later, once a network is connected.
        WorkTriggerStatus.TRIGGERED
    }

    /**
     * Every emission from the observed work maps to true, whatever its state.
     */
    override suspend fun observeStatus(): Flow<Resource<Boolean>> = runFlowForWork(type = DataSource2.BackgroundJob(), block = {
        workManager.observeWork(WORK_NAME)
    }, transform = { true })

    companion object {
        // Unique name shared by the enqueued work chain and its observer.
        private const val WORK_NAME = "markNotificationsWork"
    }
}

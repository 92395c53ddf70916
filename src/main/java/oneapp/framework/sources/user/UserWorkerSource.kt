/*
 * Schedules a one-time SetDeviceLocaleWorker job through the work repository and reports it as
 * triggered. The call runs inside executeRequest with a background-job source tag.
 */
package oneapp.framework.sources.user

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.work.WorkTriggerStatus
import oneapp.framework.work.worker.SetDeviceLocaleWorker
import usersource.WorkTriggerSource
import app.work.WorkRepository

/**
 * Source for the current user work
 *
 * @property workManager the work manager to enqueue work
 */
class UserWorkerSource(
    private val workManager: WorkRepository<OneTimeWorkRequest, ExistingWorkPolicy, Data>
) : WorkTriggerSource {

    override suspend fun getTriggerStatus(): Resource<WorkTriggerStatus> = executeRequest(DataSource2.BackgroundJob()) {
        val setDeviceLocaleRequest =
            OneTimeWorkRequestBuilder<SetDeviceLocaleWorker>().build()

        // Under WorkManager's KEEP policy, a call made while work with this unique name is still
        // pending or running leaves the existing job in place instead of adding a second one.
        workManager.enqueueWork(
            "SetDeviceLocaleWork",
            setDeviceLocaleRequest,
            ExistingWorkPolicy.KEEP
        )
        // TRIGGERED is returned once the request is handed to the repository, not when the worker
        // finishes, so it says nothing about the job's outcome.
        WorkTriggerStatus.TRIGGERED
    }
}

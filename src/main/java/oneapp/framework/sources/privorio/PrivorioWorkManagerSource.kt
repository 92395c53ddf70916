package oneapp.framework.sources.privorio

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.work.WorkTriggerStatus
import oneapp.framework.work.worker.UpdatePrivorioSettingsWorker
import app.privorio.model.UpdatePrivorioSettingsModel
import privorio.PrivorioRemoteSource
import app.work.WorkRepository

class PrivorioWorkManagerSource(
    private val workManager: WorkRepository<OneTimeWorkRequest, ExistingWorkPolicy, Data>
) : PrivorioRemoteSource {

    override suspend fun updatePrivorioSettings(settingsModel: UpdatePrivorioSettingsModel) =
        executeRequest(DataSource2.BackgroundJob()) {
            // The worker waits until a network connection exists, so updates made offline run
            // later rather than failing.
            val request = OneTimeWorkRequest.Builder(UpdatePrivorioSettingsWorker::class.java)
                .setInputData(UpdatePrivorioSettingsWorker.toRequest(settingsModel = settingsModel))
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .build()

            // REPLACE under one unique name cancels any pending update, so only the latest
            // settings model is sent.
            workManager.enqueue(WORK_NAME, request, ExistingWorkPolicy.REPLACE)
            return@executeRequest WorkTriggerStatus.TRIGGERED
        }

    /**
     * Watches the same unique work name as the enqueue; the mapping always reports true.
     */
    override fun observeWorkTriggerEnabled() = runFlowForWork(
        DataSource2.BackgroundJob(),
        getFlow = { workManager.observeWork(WORK_NAME) }
    ) { return@runFlowForWork true }

    companion object {
        private const val WORK_NAME = "updatePrivorioSettingsWork"
    }
}

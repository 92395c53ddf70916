/*
 * Marks notifications as read in a background job: the input Data carries a guid and message ids,
 * which go to the remote source's submitData, and only when that submission succeeds is the local
 * source given a MarkAllAsReadRequest(0). toInputData writes the same keys that parseInputData
 * reads, so the two must stay in step.
 */
package oneapp.framework.work.worker

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import app.context.CoroutineDispatchers
import app.domain.ProfileSource
import app.domain.PrivorioSource
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.work.BaseWorker
import app.notification.MarkAllAsReadRequest
import app.notification.MarkNotificationAsRead

internal class MarkNotificationsAsReadWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val notificationRemoteSource: PrivorioSource,
    private val notificationLocalSource: ProfileSource,
    contextProvider: CoroutineDispatchers
) : BaseWorker<Boolean>(context, workerParameters, contextProvider) {

    /**
     * A missing message id array becomes an empty list, while a missing guid stays null.
     */
    private fun Data.parseInputData() =
        MarkNotificationAsRead(
            guid = getString("guidKey"),
            messageIds = getStringArray("messageIdsKey")?.toList().orEmpty()
        )

    override suspend fun loadSource() =
        notificationRemoteSource.submitData(inputData.parseInputData()).also {
            // The also block only adds this side effect, and loadSource still returns the remote
            // Resource unchanged. A failed submit leaves local data untouched.
            if (it is Resource.Success) {
                notificationLocalSource.saveData(MarkAllAsReadRequest(0))
            }
        }

    override suspend fun processResult(result: Boolean): Data = Data.EMPTY

    companion object {

        fun toInputData(request: MarkNotificationAsRead) =
            Data.Builder()
                .putString("guidKey", request.guid)
                .putStringArray("messageIdsKey", request.messageIds.toTypedArray())
                .build()
    }
}

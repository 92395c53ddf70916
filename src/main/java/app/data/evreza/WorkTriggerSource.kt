package app.data.evreza

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import oneapp.domain.internal.work.WorkTriggerStatus

/**
 * Each sync and the event-notification cleanup return a WorkTriggerStatus; the two syncs are
 * observed separately.
 */
interface WorkTriggerSource : Source {

    fun observeSyncAllKeys(): Flow<Resource<Boolean>>

    suspend fun syncAllKeys(): Resource<WorkTriggerStatus>

    fun observeSyncAssetData(): Flow<Resource<Boolean>>

    suspend fun syncAssetData(): Resource<WorkTriggerStatus>

    suspend fun destroyEventNotification(): Resource<WorkTriggerStatus>

}

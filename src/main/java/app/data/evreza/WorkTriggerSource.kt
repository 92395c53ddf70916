package app.data.evreza

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import oneapp.domain.internal.work.WorkTriggerStatus

/**
 * Syncing all keys, syncing asset data and the destroy-event notification each return a
 * WorkTriggerStatus; the two syncs are observed separately.
 */
interface WorkTriggerSource : Source {

    fun observeSyncAssetData(): Flow<Resource<Boolean>>

    suspend fun syncAssetData(): Resource<WorkTriggerStatus>

    fun observeSyncAllKeys(): Flow<Resource<Boolean>>

    suspend fun syncAllKeys(): Resource<WorkTriggerStatus>

    suspend fun destroyEventNotification(): Resource<WorkTriggerStatus>

}

package app.data.evreza

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import oneapp.domain.internal.work.WorkTriggerStatus

/**
 * Enable, disable and run each return a WorkTriggerStatus; enabled and active are observed
 * separately.
 */
interface WorkTriggerSource : Source {

    fun observeEnabled(): Flow<Resource<Boolean>>

    suspend fun enableWork(): Resource<WorkTriggerStatus>

    fun observeActive(): Flow<Resource<Boolean>>

    suspend fun disableWork(): Resource<WorkTriggerStatus>

    suspend fun runWork(): Resource<WorkTriggerStatus>

}

/*
 * Fetches the current WorkTriggerStatus in one suspending call, wrapped in a Resource.
 */
package usersource

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import oneapp.domain.internal.work.WorkTriggerStatus

interface WorkTriggerSource : Source {

    suspend fun getTriggerStatus(): Resource<WorkTriggerStatus>

}

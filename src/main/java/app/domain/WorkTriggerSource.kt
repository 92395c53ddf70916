/*
 * Declares a source that triggers work for a MarkNotificationAsRead payload and exposes a Flow of
 * nullable Boolean status results.
 */
package app.domain

import app.notification.MarkNotificationAsRead
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import oneapp.domain.internal.work.WorkTriggerStatus

interface WorkTriggerSource : Source {

    suspend fun triggerWork(data: MarkNotificationAsRead): Resource<WorkTriggerStatus>

    suspend fun observeStatus(): Flow<Resource<Boolean?>>
}

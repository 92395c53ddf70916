/*
 * Declares a source that streams MarkAllAsReadRequest values as a Flow and saves one, reporting
 * success as a Resource<Boolean>.
 */
package app.domain

import app.notification.MarkAllAsReadRequest
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface ProfileSource : Source {

    fun observeData(): Flow<Resource<MarkAllAsReadRequest>>

    suspend fun saveData(data: MarkAllAsReadRequest): Resource<Boolean>
}

/*
 * Streams a single nullable Boolean flag, with each value wrapped in a Resource.
 */
package usersource

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface PreferenceFlowSource : Source {

    fun observeFlag(): Flow<Resource<Boolean?>>

}

/*
 * Carries only the errors and loading flag of a settings update, as a RemoteStatusResult, with no
 * payload.
 */
package oneapp.usecases.remoteclimate

import kotlin.collections.emptyList
import oneapp.domain.internal.bases.source.Resource
import remote.usecase.RemoteStatusResult

data class PutRemoteClimateSettingsUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : RemoteStatusResult {

}

package oneapp.usecases.remoteclimate

import kotlin.collections.emptyList
import oneapp.domain.internal.bases.source.Resource
import remote.usecase.RemoteStatusResult

/**
 * Result of a settings write. The defaults mean idle with no errors.
 */
data class PutRemoteClimateSettingsUCState(
    private val errors: List<Resource.Error<*>> = emptyList(),
    private val isLoading: Boolean = false,
) : RemoteStatusResult {
    override fun isLoading(): Boolean = isLoading

    override fun getErrors() = errors
}

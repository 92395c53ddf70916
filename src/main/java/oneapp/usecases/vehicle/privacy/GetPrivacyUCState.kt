/*
 * Snapshot emitted by GetPrivacyUC; defaults describe an idle, writable, privacy-off state with no
 * errors.
 */
package oneapp.usecases.vehicle.privacy

import oneapp.domain.internal.bases.source.Resource
import usecases3.ReadOnlyStatus

data class GetPrivacyUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val isPrivacyEnabled: Boolean = false,
    override val isReadOnly: Boolean = false,
) : ReadOnlyStatus

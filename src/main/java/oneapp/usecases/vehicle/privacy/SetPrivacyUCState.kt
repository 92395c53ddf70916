/*
 * Result of SetPrivacyUC; the nullable flag lets a write with no returned data be told apart from
 * false.
 */
package oneapp.usecases.vehicle.privacy

import oneapp.domain.internal.bases.source.Resource
import usecases3.NullableReadOnlyStatus

data class SetPrivacyUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val isPrivacyEnabled: Boolean? = false,
) : NullableReadOnlyStatus

/*
 * Immutable result of deleting a destination: the errors, a loading flag and an optional id.
 */
package oneapp.usecases.albelio

import fenrivan.DestinationItem
import oneapp.domain.internal.bases.source.Resource

data class DeleteDestinationState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    override val id: String? = null,
) : DestinationItem

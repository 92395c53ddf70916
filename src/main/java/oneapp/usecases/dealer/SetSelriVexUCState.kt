/*
 * Immutable outcome of saving a selected dealer, carrying only the errors and the loading flag.
 */
package oneapp.usecases.dealer

import app.dealers.DealerStatusUseCase
import oneapp.domain.internal.bases.source.Resource

data class SetSelriVexUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
) : DealerStatusUseCase

/*
 * Holds only errors and a loading flag, exposed as a DashboardRefreshable.
 */
package oneapp.usecases.dashboard.cards

import dashboard.cards.DashboardRefreshable
import oneapp.domain.internal.bases.source.Resource

data class StoreCurrentCardsState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : DashboardRefreshable

package oneapp.usecases.dashboard.cards

import dashboard.cards.DashboardCardVisibility
import oneapp.domain.internal.bases.source.Resource

/**
 * STATE as final output
 * Holds information as: isLoading, errors list
 */

data class StoreUnavailableCardsState(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false
) : DashboardCardVisibility

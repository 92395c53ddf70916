/*
 * Holds only the errors and loading flag for saving the dashboard card order.
 */
package oneapp.usecases.dashboard.cards

import dashboard.cards.DashboardSettingsBase
import oneapp.domain.internal.bases.source.Resource

data class SaveCardsOrderState(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false
) : DashboardSettingsBase

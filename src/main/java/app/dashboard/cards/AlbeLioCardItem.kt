/*
 * Dashboard entry for the MY_DESTINATIONS card, holding a loading flag and the locations to show.
 */
package app.dashboard.cards

import com.melneren.oneapp.ui.olddashboard.adapter.DashboardItem
import locations.Locations
import oneapp.domain.internal.dashboard.DashboardCard

data class AlbeLioCardItem(
    val isLoading: Boolean,
    val locations: Locations
) : DashboardItem(DashboardCard.MY_DESTINATIONS)

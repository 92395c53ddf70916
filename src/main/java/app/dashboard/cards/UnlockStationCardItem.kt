package app.dashboard.cards

import com.melneren.oneapp.ui.olddashboard.adapter.DashboardItem
import oneapp.domain.internal.dashboard.DashboardCard

/**
 * [DashboardItem] representing the charging "Unlock Station" card.
 *
 * @param isLoading whether the card should render in a loading state
 */
data class UnlockStationCardItem(
    val isLoading: Boolean,
) : DashboardItem(DashboardCard.CHARGING_NETWORK)

package app.dashboard.cards

import com.melneren.oneapp.ui.olddashboard.adapter.DashboardItem
import oneapp.domain.internal.dashboard.DashboardCard

/**
 * [DashboardItem] representing the "We Hybrid Card" card.
 *
 * @param isLoading whether the card should render in a loading state
 */
data class WeHybridCardItem(
    val isLoading: Boolean,
) : DashboardItem(DashboardCard.WE_HYBRID)

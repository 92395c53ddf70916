/*
 * Dashboard entry for the RALTATO_SETUP card, tracking the loading and setup state and whether
 * hardware is present, which defaults to false.
 */
package app.dashboard.cards

import com.melneren.oneapp.ui.olddashboard.adapter.DashboardItem
import oneapp.domain.internal.dashboard.DashboardCard

data class EvreZaCardItem(
    val isLoading: Boolean,
    val isSetupStarted: Boolean,
    val hasHardware: Boolean = false,
) : DashboardItem(DashboardCard.RALTATO_SETUP)

package com.melneren.oneapp.ui.olddashboard

import com.melneren.oneapp.ui.olddashboard.adapter.DashboardItem
import oneapp.domain.internal.dashboard.DashboardCard

/**
 * The dashboard card list: the items to show, in the stored order, and the card settings stored
 * for the manage cards screen.
 */
interface DashboardCardsContract {

    /**
     * Items of the cards that have data; they are ordered and filtered before they are shown.
     */
    fun setAdapterData(list: List<DashboardItem>)

    /**
     * Stores the order of the cards shown now.
     */
    fun storeCurrentCards(list: List<DashboardCard>)

    /**
     * Stores the cards that the features rule out for the selected vehicle.
     */
    fun storeUnavailableCards(list: List<DashboardCard>)
}

package com.melneren.oneapp.ui.olddashboard.unifiedmap

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.SharedFlow
import oneapp.design.widgets.navbar.NavBarController

/**
 * The home page: the bottom navigation state, the selected destination and the unified map
 * configuration read by the map screens.
 */
interface HomePageContract : NavBarController {

    val events: SharedFlow<Event>

    val unifiedMapConfig: AtomicReference<UnifiedMapConfig>

    /**
     * Starts observing the features that decide which tabs are shown.
     */
    fun onViewCreated()

    fun setSelectedDestinationId(destinationId: Int)

    fun getSelectedDestinationId(): Int

    fun setBadgeEnabled(isEnabled: Boolean)

    sealed class Event {
        data class NavigateTo(val destinationId: Int) : Event()
    }
}

package ui.tabs

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for tab management operations.
 */
interface TabsContract {

    /**
     * StateFlow for tab titles.
     * Emits the list of tab title strings.
     */
    val tabTitles: StateFlow<List<String>>

    /**
     * StateFlow for currently selected tab position.
     */
    val selectedTabPosition: StateFlow<Int>

    /**
     * Listener for tab selection changes.
     */
    val tabSelectedListener: TabLayout.OnTabSelectedListener
}

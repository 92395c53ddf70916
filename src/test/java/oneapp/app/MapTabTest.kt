package oneapp.app

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.resources.ViewIds
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapFragment
import oneapp.app.jobs.Garage
import oneapp.design.widgets.navbar.OABottomNavBarView
import oneapp.design.widgets.navbar.OABottomNavItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The dashboard's map tab (the host of find-my-car, the station finder and the place search): the unified-map flag
 * from the flag service's datafile adds it to the bottom bar (five tabs, the map after the vehicle), and a tap on it
 * shows the map screen.
 */
class MapTabTest : AppTest() {

    private fun tabsOf(view: View): List<OABottomNavItemView> = when (view) {
        is OABottomNavItemView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { tabsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aTapOnTheMapTabShowsTheMapScreen() {
        val dashboard = signIn()
        val bar = dashboard.findViewById<OABottomNavBarView>(ViewIds.bottom_nav)

        val tabs = runUntil(10_000) { tabsOf(bar).takeIf { it.size == 5 } }
        assertEquals("the bottom bar's tabs", 5, tabs?.size ?: tabsOf(bar).size)
        Garage.touch(tabs!![1])
        runUntil(10_000) { (dashboard.supportFragmentManager.findFragmentById(ViewIds.dashboard_navigation) as NavHostFragment).childFragmentManager.fragments.firstOrNull() as? UnifiedMapFragment }

        val navHost = dashboard.supportFragmentManager.findFragmentById(ViewIds.dashboard_navigation) as NavHostFragment
        val tab = navHost.childFragmentManager.fragments.firstOrNull()
        assertTrue("the map tab shows ${tab?.javaClass?.name}", tab is UnifiedMapFragment)
        assertNotNull((tab as UnifiedMapFragment).view)
        // Nothing open on the map: back goes on to the dashboard.
        assertFalse(tab.handleBackPress())
    }
}

package oneapp.app

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.resources.LayoutIds
import app.resources.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Signed in, the dashboard loads the account's vehicles itself (GET /v2/vehicle/guid, asked by the sign-in's
 * refresh extra on the launch): the pager holds the stand-in's two vehicles and the preferred one's status shows.
 */
class DashboardVehiclesTest : AppTest() {

    @Test
    fun theDashboardShowsTheAccountsVehicles() {
        val dashboard = signIn()
        val pager = dashboard.findViewById<ViewPager>(ViewIds.viewpager)

        val vins = runUntil(10_000) {
            (0 until pager.childCount).mapNotNull { pager.getChildAt(it).getTag(LayoutIds.item_car) as? String }
                .sorted().takeIf { it.size == 2 }
        }
        assertEquals(listOf("JTESTVIN000000001", "JTESTVIN000000002"), vins)
        // The preferred vehicle (the first page) is selected: its fuel level from the stand-in shows.
        assertEquals(0, pager.currentItem)
        val fuel = runUntil(15_000) {
            dashboard.findViewById<TextView>(app.res.ViewIds.OA_Fuel_Gauge_Fuel_Level)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals("64%", fuel)
    }
}

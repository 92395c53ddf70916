package oneapp.app.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.ui.draveria.details.DraveRiaDetailsActivity
import com.melneren.oneapp.ui.draveria.list.DraveRiaListActivity
import app.dashboard.cards.WarningLightCardItem
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * B11: the dashboard's warning-lights card shows the warnings the car reports (GET /v1/vehiclehealth/status); its
 * view-all opens the list of both, and a warning there opens its details.
 */
class B11WarningLightsTest : AppTest() {
    @Test
    fun warningLights() {
        val dashboard = signIn()
        // The card is scrolled into view, as a user scrolls to it.
        val viewAll = runUntil(10_000) {
            dashboard.card { it is WarningLightCardItem && !it.isLoading }?.findViewById<View>(oneapp.app.R.id.OA_DraveRia_View_All)?.takeIf { it.isShown }
        } ?: throw AssertionError("the dashboard shows no warning-lights card with more than one warning")
        Garage.tap(viewAll)
        val list = next(dashboard, DraveRiaListActivity::class.java)
        val rows = runUntil(15_000) { Garage.first(list.window.decorView, RecyclerView::class.java)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        assertEquals(2, rows.adapter?.itemCount)
        // A tap on the second warning's card (its content, which takes the tap) opens that warning's details.
        Garage.tap((rows.getChildAt(1) as android.view.ViewGroup).getChildAt(0))
        val details = next(list, DraveRiaDetailsActivity::class.java)
        assertTrue("the details are the tapped warning's", details.intent.extras.toString().contains("Tyre pressure low"))
    }
}

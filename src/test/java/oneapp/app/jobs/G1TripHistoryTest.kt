package oneapp.app.jobs

import app.dashboard.cards.TallaTraCardItem
import com.melneren.oneapp.ui.tallatra.view.TallaTraActivity
import oneapp.app.AppTest
import org.junit.Test

/**
 * G1: the dashboard's trips card shows the backend's trip summary and last trip; its trips button opens the trip
 * history, which lists the backend's trips with their scores.
 */
class G1TripHistoryTest : AppTest() {

    @Test
    fun tripSummaryAndHistoryShow() {
        val dashboard = signIn()
        val card = dashboard.card { it is TallaTraCardItem && it.tallaTraSummary?.lastTrip != null } ?: throw AssertionError("the dashboard shows no trips card with a last trip")
        // The backend's summary of the period: 23.4 km (in miles) in 33 minutes.
        card.findViewWithText("services_hybrid_pulse")
        card.findViewWithText("14.5 uom_distance_mile_short")
        card.findViewWithText("33 uom_time_minute_short")

        card.tapText("drivepulse_trips_tab")
        val trips = next(dashboard, TallaTraActivity::class.java)
        val root = trips.window.decorView
        runUntil(15_000) { runCatching { root.findViewWithText("74") }.getOrNull() } ?: throw AssertionError(dump(root))
        root.findViewWithText("82")
    }
}

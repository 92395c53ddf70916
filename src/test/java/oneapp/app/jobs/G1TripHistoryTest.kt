package oneapp.app.jobs

import app.dashboard.cards.TallaTraCardItem
import com.melneren.oneapp.ui.tallatra.filter.TallaTraFilterFragment
import com.melneren.oneapp.ui.tallatra.fragment.TallaTraTripsFragment
import com.melneren.oneapp.ui.tallatra.view.TallaTraActivity
import oneapp.app.AppTest
import org.junit.Test

/**
 * G1: the dashboard's trips card shows the backend's trip summary and last trip; its trips button opens the trip
 * history, which lists the backend's trips with their scores; its filter shows a category's trips: business none,
 * personal both of the backend's (both are personal), all both again.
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

        // The filter's sheet, from the button that names the category shown, and a category chosen there.
        val list = Garage.find(trips, TallaTraTripsFragment::class.java)!!.requireView()
        fun shows(vararg scores: String) = scores.map { score -> runCatching { trips.layout(); list.findViewWithText(score) }.isSuccess }
        fun filter(current: String, category: String) {
            trips.layout().tapText(current)
            val sheet = runUntil(10_000) { Garage.find(trips, TallaTraFilterFragment::class.java)?.takeIf { it.isResumed } } ?: throw AssertionError("no filter")
            idle(1_000)
            sheet.requireView().tapText(category)
            runUntil(10_000) { runCatching { trips.layout().findViewWithText(category) }.getOrNull()?.takeIf { Garage.find(trips, TallaTraFilterFragment::class.java) == null } }
                ?: throw AssertionError("the filter stays open")
        }
        filter("drivepulse_trip_category_all", "drivepulse_trip_category_business")
        runUntil(15_000) { shows("74", "82").takeIf { it == listOf(false, false) } } ?: throw AssertionError(dump(trips.layout()))
        filter("drivepulse_trip_category_business", "drivepulse_trip_category_personal")
        runUntil(15_000) { shows("74", "82").takeIf { it == listOf(true, true) } } ?: throw AssertionError(dump(trips.layout()))
        filter("drivepulse_trip_category_personal", "drivepulse_trip_category_all")
        runUntil(15_000) { shows("74", "82").takeIf { it == listOf(true, true) } } ?: throw AssertionError(dump(trips.layout()))
    }
}

package oneapp.app.jobs

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.dashboard.cards.TallaTraCardItem
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.melneren.oneapp.databinding.ItemCommonTripBinding
import com.melneren.oneapp.ui.tallatra.view.TallaTraActivity
import com.melneren.oneapp.ui.tallatra.view.TallaTraTripDetailActivity
import oneapp.app.AppTest
import oneapp.design.widgets.bottomsheets.OABottomSheetScrollableContainer
import oneapp.design.widgets.bottomsheets.OABottomSheetStaticContainer
import oneapp.design.widgets.button.OAImageButton
import oneapp.design.widgets.card.OACardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * G2: a tap on a trip of the trip history opens its details: the route's start and end addresses, the score, the
 * driving events on the map (a tap on the braking event's marker shows it; the sheet's next button the acceleration
 * event); the trip is recategorised business, then private, at the backend, the detail's buttons following.
 */
@Config(qualifiers = "h640dp") // a phone whose screen shows the event sheet's buttons below the screen's bar
class G2TripDetailTest : AppTest() {

    @Test
    fun tripDetailShowsAndRecategorises() {
        val dashboard = signIn()
        val card = dashboard.card { it is TallaTraCardItem && it.tallaTraSummary?.lastTrip != null } ?: throw AssertionError("the dashboard shows no trips card with a last trip")
        card.tapText("drivepulse_trips_tab")
        val trips = next(dashboard, TallaTraActivity::class.java)
        val root = trips.window.decorView
        runUntil(15_000) { runCatching { root.findViewWithText("74") }.getOrNull() } ?: throw AssertionError(dump(root))

        // The trip scored 74 (TRIP-0002): its row's tap area opens it.
        val row = generateSequence(root.findViewWithText("74")) { it.parent as? View }.first { it is OACardView }
        Garage.touch(DataBindingUtil.getBinding<ItemCommonTripBinding>(row)!!.cardTapArea)
        val detail = next(trips, TallaTraTripDetailActivity::class.java)
        val screen = detail.window.decorView
        runUntil(15_000) { runCatching { screen.findViewWithText("Museum Island Parking, Am Kupfergraben 6, Berlin") }.getOrNull() }
            ?: throw AssertionError(dump(screen))
        screen.findViewWithText("Central Station Cafe, Europaplatz 1, Berlin")
        screen.findViewWithText("74")

        // The acceleration event's marker, tapped on the map, shows the event: its kind, time and address; the sheet's
        // previous button steps to the braking event before it.
        // (tapped again while the markers are still being placed, as a user would)
        runUntil(10_000) {
            Stations.touchMap(Garage.first(screen, MapView::class.java)!!, Point.fromLngLat(13.39, 52.528))
            idle(300)
            runCatching { screen.findViewWithText("drivepulse_coaching_good_acceleration") }.getOrNull()
        } ?: throw AssertionError(dump(screen))
        screen.findViewWithText("19:02")
        screen.tapText("general_prev")
        shows(screen, "drivepulse_coaching_bad_braking")
        screen.findViewWithText("18:40")

        // Business, then private: each is saved at the backend and selected on the detail. The event's sheet is closed
        // (its close icon), which brings back the trip's details, scrolled by a finger to their category buttons.
        Garage.touch(Garage.first(Garage.first(screen, OABottomSheetScrollableContainer::class.java)!!, OAImageButton::class.java)!!)
        idle(1_000)
        Stations.scrollTo(Garage.first(screen, OABottomSheetStaticContainer::class.java)!!, "drivepulse_trip_category_business")
        assertEquals(false, selected(screen, "drivepulse_trip_category_business"))
        screen.tapText("drivepulse_trip_category_business")
        idle(2_000)
        assertEquals(1, runUntil(15_000) { category("TRIP-0002").takeIf { it == 1 } })
        assertEquals(true, runUntil(15_000) { selected(screen, "drivepulse_trip_category_business").takeIf { it } })
        assertEquals(false, selected(screen, "drivepulse_trip_category_personal"))
        screen.tapText("drivepulse_trip_category_personal")
        idle(2_000)
        assertEquals(0, runUntil(15_000) { category("TRIP-0002").takeIf { it == 0 } })
        assertEquals(true, runUntil(15_000) { selected(screen, "drivepulse_trip_category_personal").takeIf { it } })
        assertEquals(false, selected(screen, "drivepulse_trip_category_business"))
    }

    /** Waits for [text] to show on [screen]. */
    private fun shows(screen: View, text: String) {
        runUntil(15_000) { runCatching { screen.findViewWithText(text) }.getOrNull() } ?: throw AssertionError(dump(screen))
    }

    /** Whether the category button showing [label] is drawn selected (its text white). */
    private fun selected(screen: View, label: String): Boolean =
        (screen.findViewWithText(label) as TextView).currentTextColor == Color.WHITE

    /** The category (0 private, 1 business) the backend holds for [trip]. */
    private fun category(trip: String): Int =
        backendGet("v1/trips").getAsJsonObject("payload").getAsJsonArray("trips").map { it.asJsonObject }
            .first { it["id"].asString == trip }["category"].asInt
}

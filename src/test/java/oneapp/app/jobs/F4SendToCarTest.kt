package oneapp.app.jobs

import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.databinding.AlbeLioCardBinding
import com.melneren.oneapp.ui.destinations.DestinationsActivity
import com.melneren.oneapp.ui.destinations.sharepoi.SharePOIActivity
import com.melneren.oneapp.ui.destinations.stclocation.StcLocationsActivity
import oneapp.app.AppTest
import oneapp.design.widgets.universalrecycler.UniversalRecycler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import oneapp.app.jobs.Destinations.showsRow
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * F4: from the dashboard's my-destinations card, the destinations overview opens the places sent to the car, which
 * list the two the backend keeps as sent; a place's details send it to the car again (the backend keeps it as sent,
 * the screen says so), and the list then holds three.
 */
class F4SendToCarTest : AppTest() {

    @Test
    fun sendAPlaceToTheCar() {
        val dashboard = signIn()
        val card = Destinations.card(dashboard)
        Garage.touch(card.cardBtn)
        val overview = next(dashboard, DestinationsActivity::class.java)
        runUntil(15_000) { runCatching { overview.layout().findViewWithText("albelio_sent_to_car") }.getOrNull() } ?: throw AssertionError(dump(overview.layout()))
        overview.layout().tapText("albelio_sent_to_car")
        val sent = next(overview, StcLocationsActivity::class.java)
        val root = sent.layout()
        val rows = runUntil(10_000) { root.first<UniversalRecycler>()?.takeIf { it.adapter?.itemCount == 2 } } ?: throw AssertionError(dump(root))
        assertTrue(rows.showsRow("Lake Wannsee"))
        assertTrue(rows.showsRow("Airport"))
        root.tapText("Airport")
        val details = next(sent, SharePOIActivity::class.java)
        val place = details.layout()
        runUntil(15_000) { runCatching { place.findViewWithText("albelio_send_to_car") }.getOrNull() } ?: throw AssertionError(dump(place))
        place.findViewWithText("Melli-Beese-Ring 1, 12529 Schoenefeld")
        place.tapText("albelio_send_to_car")
        runUntil(15_000) { runCatching { details.window.decorView.findViewWithText("albelio_poi_sent") }.getOrNull() } ?: throw AssertionError(dump(place))
        assertEquals(listOf("Airport", "Lake Wannsee", "Airport"), sentToCar())

        // Back on the list, which loads the places sent to the car again: three now.
        details.onBackPressedDispatcher.onBackPressed()
        runUntil(10_000) { details.isFinishing.takeIf { it } }
        assertTrue(details.isFinishing)
        val started = shadowOf(sent).nextStartedActivityForResult
        shadowOf(sent).receiveResult(started.intent, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        runUntil(15_000) { rows.adapter?.itemCount?.takeIf { it == 3 } } ?: throw AssertionError(dump(root))
    }

    /** The names of the places the backend keeps as sent to a car, in its order. */
    private fun sentToCar(): List<String> = backendGet("v1/destinations").getAsJsonArray("payload").map { it.asJsonObject }
        .filter { it.has("timestamp") }.map { it["location"].asJsonObject["name"].asString }
}

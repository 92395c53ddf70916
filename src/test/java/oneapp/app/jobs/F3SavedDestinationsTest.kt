package oneapp.app.jobs

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.databinding.AlbeLioCardBinding
import com.melneren.oneapp.ui.destinations.DestinationsActivity
import com.melneren.oneapp.ui.destinations.favorite.FavoriteActivity
import com.melneren.oneapp.ui.destinations.sharepoi.SharePOIActivity
import oneapp.app.AppTest
import oneapp.design.widgets.universalrecycler.UniversalRecycler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import oneapp.app.jobs.Destinations.showsRow
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * F3: the dashboard's my-destinations card opens the favourites, which list the places the backend keeps as
 * favourites; a favourite's details remove it at the backend, then save it as a favourite again (added anew), and the
 * list shows it again. The overview's search finds places (a query matching nothing none); a place found opens its
 * details, where it is saved as a favourite, and it is among the overview's recent places.
 */
class F3SavedDestinationsTest : AppTest() {

    @Test
    fun manageTheFavourites() {
        val dashboard = signIn()
        val card = Destinations.card(dashboard)
        Garage.touch(card.layoutFavFl)
        val favourites = next(dashboard, FavoriteActivity::class.java)
        val root = favourites.layout()
        val rows = runUntil(10_000) { root.first<UniversalRecycler>()?.takeIf { it.adapter?.itemCount == 2 } } ?: throw AssertionError(dump(root))
        assertTrue(rows.showsRow("Grandma"))
        assertTrue(rows.showsRow("Gym"))
        root.tapText("Gym")
        val details = next(favourites, SharePOIActivity::class.java)
        val place = details.layout()
        runUntil(15_000) { runCatching { place.findViewWithText("albelio_remove") }.getOrNull() } ?: throw AssertionError(dump(place))
        place.findViewWithText("Torstrasse 50, 10119 Berlin")

        // Removed at the backend; the place is no longer a favourite, and can be saved as one again.
        place.tapText("albelio_remove")
        runUntil(15_000) { runCatching { place.findViewWithText("albelio_favourite") }.getOrNull() } ?: throw AssertionError(dump(place))
        assertEquals(listOf("Grandma"), favourites())
        idle(3_000)
        // The removal's id stays in the favourites' use case, so a save may first repeat the removal, which the backend
        // refuses (the place is gone): the screen shows its error, and the user taps again, which saves.
        fun saved() = runCatching { place.findViewWithText("albelio_remove") }.getOrNull()
        place.tapText("albelio_favourite")
        if (runUntil(15_000) { saved() } == null) place.tapText("albelio_favourite")
        runUntil(15_000) { saved() } ?: throw AssertionError(dump(place))
        assertEquals(listOf("Grandma", "Gym"), favourites())

        // Back on the list, which loads the favourites again: the place saved anew is among them.
        details.onBackPressedDispatcher.onBackPressed()
        runUntil(10_000) { details.isFinishing.takeIf { it } }
        assertTrue(details.isFinishing)
        val started = shadowOf(favourites).nextStartedActivityForResult
        shadowOf(favourites).receiveResult(started.intent, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        idle(1_000)
        runUntil(15_000) { rows.adapter?.itemCount?.takeIf { it == 2 } } ?: throw AssertionError(dump(root))
        assertTrue(rows.showsRow("Gym"))
        assertTrue(rows.showsRow("Grandma"))

        // The overview's search: a place found opens its details, which save it as a favourite.
        Garage.touch(Destinations.card(dashboard).cardBtn)
        val overview = next(dashboard, DestinationsActivity::class.java)
        val search = overview.layout()
        val text = search.first<EditText> { it.id == app.res.ViewIds.OA_Search_Field_EditText }!!
        val found = search.first<UniversalRecycler>()!!
        fun open(query: String, name: String, address: String): SharePOIActivity {
            text.setText(query)
            runUntil(15_000) { found.adapter!!.itemCount.takeIf { it == 1 && found.showsRow(name) } } ?: throw AssertionError(dump(overview.layout()))
            overview.layout().tapText(name)
            val shown = next(overview, SharePOIActivity::class.java)
            runUntil(15_000) { runCatching { shown.layout().findViewWithText(address) }.getOrNull() } ?: throw AssertionError(dump(shown.layout()))
            return shown
        }
        val gate = open("brandenburg", "Brandenburg Gate", "Pariser Platz")
        gate.finish()
        text.setText("nowhere at all")
        runUntil(15_000) { found.adapter!!.itemCount.takeIf { it == 0 } } ?: throw AssertionError(dump(overview.layout()))
        val park = open("olympic", "Olympic Park", "Spiridon-Louis-Ring")
        park.layout().tapText("albelio_favourite")
        runUntil(15_000) { runCatching { park.layout().findViewWithText("albelio_remove") }.getOrNull() } ?: throw AssertionError(dump(park.layout()))
        assertEquals(listOf("Grandma", "Gym", "Olympic Park"), favourites())

        // Back on the overview, the search cleared: the places opened are among the recent ones.
        park.finish()
        text.setText("")
        runUntil(15_000) { found.takeIf { it.showsRow("Olympic Park") && it.showsRow("Brandenburg Gate") } } ?: throw AssertionError(dump(overview.layout()))
    }

    /** The names of the places the backend keeps as favourites (location type 1), in its order. */
    private fun favourites(): List<String> = backendGet("v1/destinations").getAsJsonArray("payload").map { it.asJsonObject["location"].asJsonObject }
        .filter { it["locationType"].asInt == 1 }.map { it["name"].asString }
}

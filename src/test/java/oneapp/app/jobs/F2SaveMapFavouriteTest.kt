package oneapp.app.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resources.ViewIds
import app.resources2.ColorResources
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsBottomSheetFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.UnifiedMapSearchFragment
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * F2 favourite from the map: a place found on the map tab is saved as a favourite from its details' favourite button,
 * and the backend keeps it among the favourites; tapped again (saved by mistake), the favourite is removed at the
 * backend; a second place is saved as its own favourite.
 */
class F2SaveMapFavouriteTest : AppTest() {

    /** Searches [query] on the map tab, chooses [place] and gives its details sheet. */
    private fun details(map: UnifiedMapFragment, query: String, place: String): View {
        val field = map.requireView().findViewById<View>(ViewIds.SearchField).findViewById<EditText>(app.res.ViewIds.OA_Search_Field_EditText)
        field.clearFocus()
        Garage.touch(field)
        val search = runUntil(15_000) { map.childFragmentManager.fragments.firstOrNull { it is UnifiedMapSearchFragment && it.dialog?.isShowing == true } as? UnifiedMapSearchFragment }
            ?: throw AssertionError("the search does not open")
        runUntil(10_000) { search.takeIf { it.isResumed }?.dialog?.window }
        val root = search.dialog!!.window!!.decorView
        root.findViewById<EditText>(app.res.ViewIds.OA_Search_Field_EditText).setText(query)
        runUntil(15_000) { runCatching { root.findViewWithText(place) }.getOrNull() } ?: throw AssertionError(dump(root))
        // Tapped again, as a user does, when the results were drawn anew under the first tap.
        (1..3).firstNotNullOfOrNull { runCatching { root.tapText(place) }; runUntil(10_000) { map.childFragmentManager.fragments.firstOrNull { it is UnifiedMapDetailsBottomSheetFragment } } }
        val sheet = map.childFragmentManager.fragments.first { it is UnifiedMapDetailsBottomSheetFragment } as Fragment
        return runUntil(15_000) { sheet.requireView().takeIf { runCatching { it.findViewWithText(place) }.isSuccess } }
            ?: throw AssertionError(dump(sheet.requireView()))
    }

    /**
     * Taps the details' favourite button until the backend's favourites change (tapped again, as a user does, when the
     * sheet's rows were drawn anew under the tap), sees them become [expected], and the button change to show the place
     * as a favourite ([selected]: the selected button's white text) or not.
     */
    private fun favourite(details: View, expected: List<String>, selected: Boolean) {
        val before = favourites()
        fun button() = details.findViewWithText("albelio_favourite") as TextView
        val look = button().currentTextColor
        (1..3).firstNotNullOfOrNull {
            details.tapText("albelio_favourite")
            runUntil(10_000) { favourites().takeIf { it != before } }
        } ?: throw AssertionError("the favourite button changes nothing at the backend: $before")
        assertEquals(expected, favourites())
        val white = details.context.getColor(ColorResources.OA_whiteFull)
        runUntil(10_000) { button().currentTextColor.takeIf { it != look && (it == white) == selected } }
            ?: throw AssertionError("the favourite button does not show the place as ${if (selected) "a favourite" else "no favourite"}")
        idle(1_000)
    }

    /** The names of the places the backend keeps as favourites (location type 1), in its order. */
    private fun favourites(): List<String> = backendGet("v1/destinations").getAsJsonArray("payload").map { it.asJsonObject["location"].asJsonObject }
        .filter { it["locationType"].asInt == 1 }.map { it["name"].asString }

    @Test
    fun saveAPlaceFoundOnTheMapAsAFavourite() {
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.MapTab)
        val map = runUntil(10_000) { dashboard.shownTab() as? UnifiedMapFragment } ?: throw AssertionError("no map tab")
        idle(1_000)
        assertEquals(listOf("Gym", "Grandma"), favourites())

        val cafe = details(map, "cafe", "Central Station Cafe")
        favourite(cafe, listOf("Gym", "Grandma", "Central Station Cafe"), selected = true)
        // Tapped again, the favourite it now is goes.
        favourite(cafe, listOf("Gym", "Grandma"), selected = false)

        val museum = details(map, "museum", "Museum Island Parking")
        favourite(museum, listOf("Gym", "Grandma", "Museum Island Parking"), selected = true)
    }
}

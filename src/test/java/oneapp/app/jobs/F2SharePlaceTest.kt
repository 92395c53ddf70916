package oneapp.app.jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.resources.ViewIds
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsBottomSheetFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.UnifiedMapSearchFragment
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * F2: a place found on the map tab is shared from its details: the share sheet gets its name, address and map link;
 * a second place gets its own; its navigate action asks for driving directions to its coordinates.
 */
class F2SharePlaceTest : AppTest() {

    /** Searches [query] on the map tab, chooses [place] and gives its details sheet. */
    private fun details(map: UnifiedMapFragment, query: String, place: String): View {
        val field = map.requireView().findViewById<View>(ViewIds.SearchField).findViewById<EditText>(app.res.ViewIds.OA_Search_Field_EditText)
        field.clearFocus()
        Garage.touch(field)
        val search = runUntil(15_000) { map.childFragmentManager.fragments.firstOrNull { it is UnifiedMapSearchFragment } as? UnifiedMapSearchFragment }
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

    /** Taps the details' action chip [label] and gives the intent the chooser it opened carries. */
    private fun action(dashboard: DashboardOldActivity, details: View, label: String): Intent {
        // Tapped again, as a user does, when the sheet's rows were drawn anew under the first tap.
        val chooser = (1..3).firstNotNullOfOrNull {
            details.tapText(label)
            runUntil(15_000) { shadowOf(dashboard).nextStartedActivity }
        } ?: throw AssertionError("$label opens nothing")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun shareAPlaceAndGetDirections() {
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.MapTab)
        val map = runUntil(10_000) { dashboard.shownTab() as? UnifiedMapFragment } ?: throw AssertionError("no map tab")
        idle(1_000)
        forgetStartedScreens()

        val museum = details(map, "museum", "Museum Island Parking")
        val shared = action(dashboard, museum, "general_share").getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.startsWith("Museum Island Parking\n") && "Am Kupfergraben 6" in shared && "maps" in shared)

        val directions = action(dashboard, museum, "general_navigate")
        assertTrue("${directions.data}", "destination=" in "${directions.data}" && "travelmode=driving" in "${directions.data}")

        val cafe = details(map, "cafe", "Marienplatz Cafe")
        val sharedCafe = action(dashboard, cafe, "general_share").getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(sharedCafe, sharedCafe.startsWith("Marienplatz Cafe\n") && "Museum" !in sharedCafe)
    }
}

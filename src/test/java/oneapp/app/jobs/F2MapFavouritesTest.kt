package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resources.ViewIds
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsBottomSheetFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.UnifiedMapSearchFragment
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.ui.unifiedmap.favourites.UnifiedMapFavouritesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * F2 favourites on the map: the map search's favourites chip opens the favourites the backend keeps (its count shows
 * on the chip); closing the list picks nothing; a favourite picked is shown on the map, its details sheet giving the
 * place at its location (Munich for one, Berlin for the other).
 */
class F2MapFavouritesTest : AppTest() {

    /** Opens the map's search and the favourites list from its chip; gives the list once it shows its rows. */
    private fun favourites(dashboard: DashboardOldActivity, map: UnifiedMapFragment): androidx.activity.ComponentActivity {
        val field = map.requireView().findViewById<View>(ViewIds.SearchField).findViewById<EditText>(app.res.ViewIds.OA_Search_Field_EditText)
        field.clearFocus()
        Garage.touch(field)
        val search = runUntil(15_000) { map.childFragmentManager.fragments.firstOrNull { it is UnifiedMapSearchFragment && it.dialog?.isShowing == true } as? UnifiedMapSearchFragment }
            ?: throw AssertionError("the search does not open")
        runUntil(10_000) { search.takeIf { it.isResumed }?.dialog?.window }
        val root = search.dialog!!.window!!.decorView
        runUntil(30_000) { runCatching { root.findViewWithText("general_saved: 2") }.getOrNull() } ?: throw AssertionError(dump(root))
        root.tapText("albelio_favourites")
        val list = next(dashboard, UnifiedMapFavouritesActivity::class.java)
        runUntil(10_000) { list.composeTexts().takeIf { "Grandma" in it && "Gym" in it } } ?: throw AssertionError("${list.composeTexts()}")
        return list
    }

    /** Hands the list's result to the map, as the system does when it finishes. */
    private fun close(dashboard: DashboardOldActivity, list: Activity) {
        runUntil(15_000) { list.isFinishing.takeIf { it } } ?: throw AssertionError("the list stays open")
        val started = shadowOf(dashboard).nextStartedActivityForResult
        shadowOf(dashboard).receiveResult(started.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        idle(2_000)
    }

    /** The texts of the map's details sheet, when it shows. */
    private fun sheet(map: UnifiedMapFragment): List<String>? =
        (map.childFragmentManager.fragments.firstOrNull { it is UnifiedMapDetailsBottomSheetFragment } as Fragment?)?.view?.let { root ->
            fun texts(v: View): List<String> = listOfNotNull((v as? TextView)?.text?.toString()) +
                ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
            texts(root)
        }

    @Test
    fun pickAFavouriteOnTheMap() {
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.MapTab)
        val map = runUntil(10_000) { dashboard.shownTab() as? UnifiedMapFragment } ?: throw AssertionError("no map tab")
        idle(1_000)
        forgetStartedScreens()

        // Closed without a pick: nothing is shown on the map.
        val first = favourites(dashboard, map)
        first.onBackPressedDispatcher.onBackPressed()
        close(dashboard, first)
        assertNull(sheet(map))

        // Grandma's place (Munich), then the gym's (Berlin).
        val second = favourites(dashboard, map)
        second.tapText("Grandma")
        close(dashboard, second)
        val munich = runUntil(15_000) { sheet(map)?.takeIf { texts -> texts.any { "Munich" in it } } } ?: throw AssertionError("${sheet(map)}")
        assertTrue(munich.none { "Berlin" in it })

        val third = favourites(dashboard, map)
        third.tapText("Gym")
        close(dashboard, third)
        val berlin = runUntil(15_000) { sheet(map)?.takeIf { texts -> texts.any { "Berlin" in it } } } ?: throw AssertionError("${sheet(map)}")
        assertEquals(0, berlin.count { "Munich" in it })
    }
}

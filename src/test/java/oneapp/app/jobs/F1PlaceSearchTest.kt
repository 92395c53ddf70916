package oneapp.app.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import app.resources.ViewIds
import com.google.android.material.card.MaterialCardView
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsBottomSheetFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.UnifiedMapSearchFragment
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.design.widgets.universalrecycler.UniversalRecycler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * F1: on the map tab the search field opens the place search; a query lists the places the search service finds for
 * it (another query its own, a query matching nothing none), each row named, and choosing one shows its details on
 * the map. Text is measured as on a device (a row's name is ellipsized to its width).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class F1PlaceSearchTest : AppTest() {

    @Test
    fun searchAPlaceAndSeeItsDetails() {
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.MapTab)
        val map = runUntil(10_000) { dashboard.shownTab() as? UnifiedMapFragment } ?: throw AssertionError("no map tab")
        idle(1_000)
        // A tap on the search field gives its text the focus.
        Garage.touch(map.requireView().findViewById<View>(ViewIds.SearchField).findViewById<EditText>(app.res.ViewIds.OA_Search_Field_EditText))
        val search = runUntil(15_000) { map.childFragmentManager.fragments.firstOrNull { it is UnifiedMapSearchFragment } as? UnifiedMapSearchFragment }
            ?: throw AssertionError("the search does not open")
        runUntil(10_000) { search.takeIf { it.isResumed }?.dialog?.window }
        val root = search.dialog!!.window!!.decorView
        val text = root.findViewById<EditText>(app.res.ViewIds.OA_Search_Field_EditText)
        val rows = Garage.first(root, UniversalRecycler::class.java)!!

        // The places' names the rows show, scrolled through as a user does.
        fun names() = (0 until rows.adapter!!.itemCount).map { rows.scrollToPosition(it); idle(50)
            rows.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(app.res.ViewIds.OA_Button_Caption_Long)?.takeIf { v -> v.isShown }?.text.toString() }.sorted()
        for ((query, found) in listOf("cafe" to listOf("Central Station Cafe", "Marienplatz Cafe"), "fuel" to listOf("Alexanderplatz Fuel"),
                "europaplatz" to listOf("Central Station Cafe"), "landmark" to listOf("Brandenburg Gate"))) {
            text.setText(query)
            runUntil(15_000) { names().takeIf { it == found } } ?: throw AssertionError("$query: ${names()}\n" + dump(root))
        }
        // The typed query reads on its card: their colours differ enough for text (WCAG AA contrast).
        val card = root.findViewById<MaterialCardView>(app.res.ViewIds.OA_Search_Field_Card_View).cardBackgroundColor.defaultColor
        assertTrue("text %08X on card %08X".format(text.currentTextColor, card), ColorUtils.calculateContrast(text.currentTextColor, card) >= 4.5)

        text.setText("nowhere at all")
        runUntil(15_000) { rows.adapter!!.itemCount.takeIf { it == 0 } } ?: throw AssertionError(dump(root))

        text.setText("museum")
        runUntil(15_000) { runCatching { root.findViewWithText("Museum Island Parking") }.getOrNull() } ?: throw AssertionError(dump(root))
        assertEquals(1, rows.adapter!!.itemCount)
        idle(2_000)

        // Tapped again, as a user does, when the results were drawn anew under the first tap.
        val sheet = (1..3).firstNotNullOfOrNull { runCatching { root.tapText("Museum Island Parking") }; runUntil(10_000) { map.childFragmentManager.fragments.firstOrNull { it is UnifiedMapDetailsBottomSheetFragment } } }
            ?: throw AssertionError("no details for the place")
        val details = (sheet as Fragment).requireView()
        runUntil(15_000) { runCatching { details.findViewWithText("Museum Island Parking") }.getOrNull() } ?: throw AssertionError(dump(details))
        details.findViewWithText("Am Kupfergraben 6")
        assertTrue(map.childFragmentManager.fragments.none { it is UnifiedMapSearchFragment })
    }
}

/*
 * Signs in, taps the bottom bar's last item and waits up to 15 s for a shown UniversalRecycler
 * that has items. It then checks that the list lays out one child per item, has a height, and that
 * its first row's shown texts include the FAQ title key.
 */
package oneapp.app.shared

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.resources.ViewIds
import oneapp.app.AppTest
import oneapp.app.jobs.Garage
import oneapp.design.widgets.universalrecycler.UniversalRecycler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The support tab (the last tab of the bottom bar) draws its rows in its list: the FAQ row always. */
class SupportTabListTest : AppTest() {

    @Test
    fun theSupportTabDrawsItsRows() {
        val dashboard = signIn()
        val bar = dashboard.findViewById<ViewGroup>(ViewIds.bottom_nav)
        val tabs = (bar.getChildAt(0) as ViewGroup)
        // The tab is picked by position, the last child of the bar's first group, not by any tab
        // id.
        Garage.touch(tabs.getChildAt(tabs.childCount - 1))
        idle(2_000)

        val list = runUntil(15_000) { dashboard.window.decorView.find<UniversalRecycler>().firstOrNull { it.isShown && (it.adapter?.itemCount ?: 0) > 0 } }!!
        // childCount counts only laid-out rows, so the two counts match only when all items fit on
        // screen at once.
        assertEquals("every row is drawn", list.adapter!!.itemCount, list.childCount)
        assertTrue(list.height > 0)
        val firstRow = list.getChildAt(0).find<TextView>().filter { it.isShown }.map { it.text.toString() }
        assertTrue("the FAQ row shows its title: $firstRow", "faq_title_faq" in firstRow)
    }

    private inline fun <reified V : View> View.find(): List<V> = views().filterIsInstance<V>()

    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.views() }?.toList() ?: emptyList())
}

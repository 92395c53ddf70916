package oneapp.app.jobs

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.gson.JsonParser
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import java.net.HttpURLConnection
import java.net.URL
import oneapp.app.AppTest
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.koin.core.context.GlobalContext
import oneapp.design.widgets.universalrecycler.UniversalRecycler
import oneapp.app.ui.selrivex.details.SelriVexDetailsActivity
import oneapp.app.ui.selrivex.select.SelectSelriVexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * H1: My Garage's preferred-dealer row (no dealer yet) opens the dealer search; a search with no match finds none, a
 * search matching both dealers lists both after a touch on the field, and choosing one saves it as the vehicle's
 * preferred dealer at the backend; the row then shows it and opens its details.
 */
class H1PreferredDealerTest : AppTest() {

    @Test
    fun chooseAndViewThePreferredDealer() {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById<android.view.View>(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        assertEquals(emptyList<String>(), preferredDealers())

        Garage.touch(details.undenaryButton)
        val picker = next(garage, SelectSelriVexActivity::class.java)
        val search = picker.findViewById<EditText>(oneapp.app.R.id.OA_Search_Field_EditText)

        // A finger's touch puts the window in touch mode, as on a device (Garage.touch reaches the views, not the
        // window's input stage); there only focusable-in-touch-mode views take the focus. The field is touched to type.
        picker.window.decorView.parent.let { it.javaClass.getDeclaredMethod("ensureTouchModeLocally", Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(it, true) }
        Garage.touch(search)
        // No dealer matches: the list shows, with no row.
        search.setText("Nowhere")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runUntil(15_000) { runCatching { picker.window.decorView.rows() }.getOrNull()?.takeIf { it.isShown } }
        val results = picker.window.decorView.rows()
        assertTrue(results.isShown)
        assertEquals(0, results.adapter!!.itemCount)

        // 'Cen' finds both dealers; a touch on the search field again shows the list of results.
        search.setText("Cen")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(2_000)
        Garage.touch(search)
        runUntil(15_000) { runCatching { picker.window.decorView.findViewWithText("South Service Centre") }.getOrNull() }
            ?: throw AssertionError(dump(picker.window.decorView))
        picker.window.decorView.findViewWithText("Central Motors")
        assertEquals(2, results.adapter!!.itemCount)
        picker.window.decorView.tapText("South Service Centre")
        runUntil(15_000) { (preferredDealers() == listOf("D0002") && picker.isFinishing).takeIf { it } }

        // Saved at the backend and handed back to the garage, whose row now names it.
        assertEquals(listOf("D0002"), preferredDealers())
        assertTrue(picker.isFinishing)
        val started = shadowOf(garage).nextStartedActivityForResult
        shadowOf(garage).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        runUntil(15_000) { runCatching { garage.window.decorView.findViewWithText("South Service Centre") }.getOrNull() }
        garage.window.decorView.findViewWithText("South Service Centre")

        // The row now opens the dealer's details: its address and phone.
        Garage.touch(details.undenaryButton)
        val dealer = next(garage, SelriVexDetailsActivity::class.java)
        runUntil(15_000) { runCatching { dealer.window.decorView.findViewWithText("Leopoldstrasse 20, 80802 Munich") }.getOrNull() }
            ?: throw AssertionError(dump(dealer.window.decorView))
        dealer.window.decorView.findViewWithText("+49891234567")
    }

    private fun android.view.View.rows(): UniversalRecycler =
        (this as? UniversalRecycler) ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { runCatching { g.getChildAt(it).rows() }.getOrNull() } }
            ?: throw AssertionError("no list")

    /** The codes of the dealers the stand-in holds as the preferred vehicle's preferred dealer. */
    private fun preferredDealers(): List<String> {
        val connection = URL(System.getProperty("oneapp.baseUrl") + "v1/preferred-dealer").openConnection() as HttpURLConnection
        val token = GlobalContext.get().get<PreferenceHolder>().getIDPData2().accessToken
        connection.setRequestProperty("Authorization", "Bearer $token")
        val body = connection.inputStream.use { it.readBytes().decodeToString() }
        return JsonParser.parseString(body).asJsonObject.getAsJsonArray("payload").map { it.asJsonObject["dealerCode"].asString }
    }
}

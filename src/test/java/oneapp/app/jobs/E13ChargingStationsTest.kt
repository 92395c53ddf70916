package oneapp.app.jobs

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.bridevio.MapFilter
import backend.BackendStandIn
import com.melneren.oneapp.ui.olddashboard.unifiedmap.PoiCategoryConfig
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.filters.ChargingStationsFiltersBottomFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.price.ChargingPriceActivity
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.rating.UserRatingActivity
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.ShadowLocationServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * E13: the map tab's charging category shows the backend's public charging stations; a tap on a station's marker
 * shows its details (another station its own), its price row opens the connector's prices, and its rating, which
 * asks for a charging-network contract (without one the app says it is required), is saved at the backend and shown
 * on the details. The category's filters narrow the markers to the stations with the connector chosen (they cannot be
 * applied unchanged), also from a sheet made again by a turn of the phone.
 */
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class E13ChargingStationsTest : AppTest() {

    @Test
    fun findStationsSeePricesAndRate() {
        Stations.phoneAt(52.5205, 13.4095)
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.MapTab)
        val map = runUntil(10_000) { dashboard.shownTab() as? UnifiedMapFragment } ?: throw AssertionError("no map tab")
        idle(1_000)
        // The filter button shows only once a category is chosen.
        val filterButton = map.requireView().findViewById<View>(app.res.ViewIds.OA_Search_Field_Action_CTA_Button)
        assertFalse(filterButton.isShown)
        Stations.chooseCategory(map, "chargingnetwork_charging_station")
        val mapView = Stations.mapView(map)
        runUntil(15_000) { Stations.markers(mapView).takeIf { it.containsKey("POI-CS-2") } }
        assertTrue(filterButton.isShown)
        assertEquals(setOf("POI-CS-1", "POI-CS-2"), Stations.markers(mapView).keys.filter { it.startsWith("POI") }.toSet())
        // Zoomed so that both stations show in the map below its search field, which overlies the map's top.
        Stations.zoomTo(mapView, 52.519, 13.406, 13.0)
        idle(1_500)

        // Each marker shows its own station.
        Stations.tapMarker(mapView, "POI-CS-2")
        val sheet = runUntil(15_000) { Stations.sheet(map)?.takeIf { Stations.shows(it, "Fast Charge Spree") } } ?: throw AssertionError(Stations.sheet(map)?.let { dump(it) })
        sheet.findViewWithText("150uom_current_kw_short DC")
        Stations.tapMarker(mapView, "POI-CS-1")
        runUntil(15_000) { sheet.takeIf { Stations.shows(it, "City Charge Mitte") } } ?: throw AssertionError(dump(sheet))
        sheet.findViewWithText("22uom_current_kw_short AC")
        assertEquals("(2)", runUntil(10_000) { runCatching { Stations.row<TextView>(sheet, "rating_count") }.getOrNull()?.text?.toString() })

        // The connector's price list: start, time and energy fees, no "no prices" message.
        Stations.scrollTo(sheet, "chargingnetwork_price_list_title")
        sheet.tapText("chargingnetwork_price_list_title")
        val prices = next(dashboard, ChargingPriceActivity::class.java)
        val rows = Stations.all(prices.window.decorView).filterIsInstance<RecyclerView>().first()
        // The disclaimer and the start, time and energy fees (the list's rows are not drawn under the tests)
        assertEquals(4, rows.adapter!!.itemCount)
        assertFalse(Stations.shows(prices.window.decorView, "chargingnetwork_price_list_error_title"))
        prices.finish()
        idle(500)

        // The mistake: without a charging-network contract the rating is not opened; the app says one is required.
        Stations.scrollTo(sheet, "chargingnetwork_my_review_subtitle")
        sheet.tapText("chargingnetwork_my_review_subtitle")
        // (The dialog sets its title as spanned text in the brand font, so the title is compared as a string.)
        val required = runUntil(10_000) {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { d ->
                d.isShowing && Stations.all(d.window!!.decorView).any { (it as? TextView)?.text?.toString() == "chargingnetwork_subscription_required_title" }
            }
        } ?: throw AssertionError("no subscription-required dialog")
        Garage.touch(required.getButton(DialogInterface.BUTTON_NEGATIVE))
        idle(500)

        // With the contract bought, the rating opens; four stars are saved at the backend and shown on the details.
        BackendStandIn.setChargingContract(true)
        sheet.tapText("chargingnetwork_my_review_subtitle")
        val rating = next(dashboard, UserRatingActivity::class.java)
        assertFalse(rating.isEnabledText("general_save"))
        rating.touch(rating.composeNodes().filter { "rating star" in it.texts() }[3])
        idle(500)
        rating.tapText("general_save")
        runUntil(15_000) { rating.isFinishing.takeIf { it } } ?: throw AssertionError("the rating stays open")
        assertEquals(4, backendGet("v1/poi-service/pois/POI-CS-1/rating")["rating"].asInt)
        shadowOf(dashboard).receiveResult(rating.intent, shadowOf(rating).resultCode, shadowOf(rating).resultIntent)
        runUntil(15_000) { runCatching { Stations.scrollTo(sheet, "rating_count"); Stations.row<TextView>(sheet, "rating_count") }.getOrNull()?.takeIf { it.text.toString() == "(3)" } }
            ?: throw AssertionError(dump(sheet))
        // The user's rating now carries the date it was given.
        Stations.scrollTo(sheet, "chargingnetwork_rating_subtitle_date")

        // The filters: the connectors tapped (on or off), then applied; the markers are the stations with one of them.
        fun filter(expected: Set<String>, vararg connectors: String): Set<String> {
            Garage.touch(map.requireView().findViewById<View>(app.res.ViewIds.OA_Search_Field_Action_CTA_Button))
            val filters = runUntil(10_000) { Garage.find(dashboard, ChargingStationsFiltersBottomFragment::class.java)?.dialog?.window?.decorView }
                ?: throw AssertionError("no filters")
            idle(1_000)
            // Unchanged, the filters cannot be applied: the button is off.
            assertTrue(runCatching { filters.tapText("general_apply_filters") }.exceptionOrNull() is IllegalStateException)
            connectors.forEach { Garage.touch(filters.findViewWithText(it)) }
            filters.tapText("general_apply_filters")
            fun shown() = Stations.markers(mapView).keys.filter { it.startsWith("POI") }.toSet()
            return runUntil(15_000) { shown().takeIf { it == expected } } ?: shown()
        }
        assertEquals(setOf("POI-CS-2"), filter(setOf("POI-CS-2"), "chargingnetwork_ccs_label"))
        assertEquals(setOf("POI-CS-1"), filter(setOf("POI-CS-1"), "chargingnetwork_ccs_label", "chargingnetwork_type2_label"))

        // The phone turned with the filters open: the sheet made again still hands the filters to the map.
        Garage.touch(map.requireView().findViewById<View>(app.res.ViewIds.OA_Search_Field_Action_CTA_Button))
        runUntil(10_000) { Garage.find(dashboard, ChargingStationsFiltersBottomFragment::class.java)?.dialog } ?: throw AssertionError("no filters")
        dashboard.recreate()
        idle(2_000)
        val turned = Stations.turned()
        val filters = Garage.find(turned, ChargingStationsFiltersBottomFragment::class.java)!!.dialog!!.window!!.decorView
        Garage.touch(filters.findViewWithText("chargingnetwork_ccs_label"))
        filters.tapText("general_apply_filters")
        idle(1_000)
        assertEquals(2, (Stations.filters(turned, PoiCategoryConfig.CHARGING_STATIONS) as MapFilter.ChargingStationsFilter).chargingTypesSelected.size)
    }
}

package oneapp.app.jobs

import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import app.bridevio.MapFilter
import com.mapbox.maps.extension.style.layers.getLayer
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.olddashboard.unifiedmap.PoiCategoryConfig
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.filters.HydrogenStationsFiltersBottomFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.pressure.HydrogenStationPressureInfoActivity
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.ShadowLocationServices
import oneapp.design.widgets.checkable.OASwitchButton
import oneapp.design.widgets.chips.OAChip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * E15: the map's hydrogen category is offered for the car with the hydrogen station finder (not for the plug-in
 * hybrid); it shows the backend's two hydrogen stations, a tap on one shows its details (another its own), and the
 * details' pressure row opens the pressure information. The category's filter shows the future (planned) stations
 * too (a tap on the planned one shows its details), and then no more (it cannot be applied unchanged); a sheet made
 * again by a turn of the phone still hands it to the map.
 */
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class E15HydrogenStationsTest : AppTest() {

    private fun categories(map: UnifiedMapFragment) = Stations.all(map.requireView()).filterIsInstance<OAChip>().map { it.text.toString() }

    /**
     * Chooses the petrol car as a user does: the dashboard's car pager takes no swipe (the code makes it not
     * swipeable), so through My Garage, swiped to the car, and back to the dashboard (as the system brings it back: it
     * gets the garage's result and resumes), which shows the garage's choice.
     */
    private fun choosePetrolCar(dashboard: DashboardOldActivity) {
        Garage.touch(dashboard.findViewById<View>(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        idle(1_000)
        Garage.swipe(details.viewPager)
        runUntil(15_000) { details.footerText.text?.toString()?.takeIf { it.endsWith("2") } } ?: throw AssertionError("the petrol car is not shown")
        garage.onBackPressedDispatcher.onBackPressed()
        shadowOf(dashboard).receiveResult(garage.intent, shadowOf(garage).resultCode, shadowOf(garage).resultIntent)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(dashboard); callActivityOnResume(dashboard) }
        idle(2_000)
    }

    @Test
    fun findHydrogenStationsAndPressureInfo() {
        Stations.phoneAt(52.5205, 13.4095)
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.MapTab)
        var map = runUntil(10_000) { dashboard.shownTab() as? UnifiedMapFragment } ?: throw AssertionError("no map tab")
        idle(1_000)
        // The mistake: with the plug-in hybrid chosen, the map offers charging stations, no hydrogen.
        assertEquals(listOf("chargingnetwork_charging_station"), categories(map))

        dashboard.tapTab(BottomNavTab.VehicleTab)
        idle(1_000)
        choosePetrolCar(dashboard)
        idle(2_000)
        dashboard.tapTab(BottomNavTab.MapTab)
        map = runUntil(10_000) { (dashboard.shownTab() as? UnifiedMapFragment)?.takeIf { "dashboard_hydrogen" in categories(it) } }
            ?: throw AssertionError("no hydrogen category")
        idle(2_000)
        Stations.chooseCategory(map, "dashboard_hydrogen")
        val mapView = Stations.mapView(map)
        runUntil(15_000) { Stations.markers(mapView).takeIf { it.containsKey("POI-H2-2") } }
        assertEquals(setOf("POI-H2-1", "POI-H2-2"), Stations.markers(mapView).keys.filter { it.startsWith("POI") }.toSet())
        // The stations' clustered group has its marker-info layer too, as an unclustered one has.
        assertTrue(mapView.getMapboxMap().getStyle()!!.getLayer("default.cluster.layer_1_clustered_circleLayer") != null)
        // Zoomed so that both stations show in the map below its search field (at 13 the eastern one lay past the map's edge).
        Stations.zoomTo(mapView, 52.525, 13.42, 11.0)
        idle(1_500)

        Stations.tapMarker(mapView, "POI-H2-2")
        val sheet = runUntil(15_000) { Stations.sheet(map)?.takeIf { Stations.shows(it, "H2 Berlin Ost") } } ?: throw AssertionError(Stations.sheet(map)?.let { dump(it) })
        Stations.tapMarker(mapView, "POI-H2-1")
        runUntil(15_000) { sheet.takeIf { Stations.shows(it, "H2 Berlin Nord") } } ?: throw AssertionError(dump(sheet))
        assertTrue(!Stations.shows(sheet, "H2 Berlin Ost"))

        Stations.scrollTo(sheet, "hydrogennetwork_station_details_pressure_label")
        sheet.findViewWithText("700")
        sheet.tapText("hydrogennetwork_station_details_pressure_label")
        val info = next(dashboard, HydrogenStationPressureInfoActivity::class.java)
        info.window.decorView.findViewWithText("hydrogennetwork_station_details_pressure_description")
        info.finish()
        idle(500)

        // The filter: future stations switched on (or off), then applied; the markers follow.
        fun filter(expected: Set<String>): Set<String> {
            Garage.touch(map.requireView().findViewById<View>(app.res.ViewIds.OA_Search_Field_Action_CTA_Button))
            val filters = runUntil(10_000) { Garage.find(dashboard, HydrogenStationsFiltersBottomFragment::class.java)?.dialog?.window?.decorView }
                ?: throw AssertionError("no filters")
            idle(1_000)
            // Unchanged, the filters cannot be applied: the button is off.
            assertTrue(runCatching { filters.tapText("general_apply_filters") }.exceptionOrNull() is IllegalStateException)
            Garage.touch(filters.first<OASwitchButton>()!!)
            filters.tapText("general_apply_filters")
            fun shown() = Stations.markers(mapView).keys.filter { it.startsWith("POI") }.toSet()
            return runUntil(15_000) { shown().takeIf { it == expected } } ?: shown()
        }
        setOf("POI-H2-1", "POI-H2-2", "POI-H2-3").let { assertEquals(it, filter(it)) }
        // The planned station (no ratings yet) shows its details too.
        Stations.zoomTo(mapView, 52.49, 13.42, 13.0)
        idle(1_500)
        Stations.tapMarker(mapView, "POI-H2-3")
        runUntil(15_000) { Stations.sheet(map)?.takeIf { Stations.shows(it, "H2 Berlin Sued") } } ?: throw AssertionError(Stations.sheet(map)?.let { dump(it) })
        setOf("POI-H2-1", "POI-H2-2").let { assertEquals(it, filter(it)) }

        // The phone turned with the filter open: the sheet made again still hands the filter to the map.
        Garage.touch(map.requireView().findViewById<View>(app.res.ViewIds.OA_Search_Field_Action_CTA_Button))
        runUntil(10_000) { Garage.find(dashboard, HydrogenStationsFiltersBottomFragment::class.java)?.dialog } ?: throw AssertionError("no filters")
        dashboard.recreate()
        idle(2_000)
        val turned = Stations.turned()
        val filters = Garage.find(turned, HydrogenStationsFiltersBottomFragment::class.java)!!.dialog!!.window!!.decorView
        Garage.touch(filters.first<OASwitchButton>()!!)
        filters.tapText("general_apply_filters")
        idle(1_000)
        assertEquals(true, (Stations.filters(turned, PoiCategoryConfig.HYDROGEN_STATIONS) as MapFilter.HydrogenStationsFilter).showFutureStations)
    }
}

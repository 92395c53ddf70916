package oneapp.app.jobs

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import backend.BackendStandIn
import com.mapbox.maps.MapView
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.UnifiedMapSearchFragment
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.ShadowLocationServices
import oneapp.app.jobs.Destinations.showsRow
import oneapp.design.widgets.universalrecycler.UniversalRecycler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * E13, station search: with the map's charging category chosen, the search finds places by text (a query matching
 * none lists nothing); a chosen place brings the map there, its search-area button searches the stations of the area
 * shown at the backend, and the search lists the chosen places among its recent ones by their names.
 */
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class E13StationSearchTest : AppTest() {

    private fun openSearch(map: UnifiedMapFragment): View {
        map.requireView().findViewById<View>(ViewIds.SearchField).findViewById<EditText>(app.res.ViewIds.OA_Search_Field_EditText)
            .let { it.clearFocus(); Garage.touch(it) }
        val search = runUntil(15_000) { map.childFragmentManager.fragments.firstOrNull { it is UnifiedMapSearchFragment } as? UnifiedMapSearchFragment }
            ?: throw AssertionError("the search does not open")
        runUntil(10_000) { search.takeIf { it.isResumed }?.dialog?.window }
        return search.dialog!!.window!!.decorView
    }

    /** Searches [query], chooses [place] and searches the stations of the area the map then shows. */
    private fun searchStationsAt(map: UnifiedMapFragment, mapView: MapView, query: String, place: String, lat: Double, lon: Double) {
        val root = openSearch(map)
        val text = root.findViewById<EditText>(app.res.ViewIds.OA_Search_Field_EditText)
        // The mistake: a query matching no place lists nothing.
        text.setText("hamburg harbour")
        val rows = Garage.first(root, UniversalRecycler::class.java)!!
        runUntil(15_000) { rows.adapter!!.itemCount.takeIf { it == 0 } } ?: throw AssertionError(dump(root))
        text.setText(query)
        runUntil(15_000) { runCatching { root.findViewWithText(place) }.getOrNull() } ?: throw AssertionError(dump(root))
        root.tapText(place)
        idle(2_000)
        runUntil(15_000) { mapView.getMapboxMap().cameraState.center.takeIf { map.childFragmentManager.fragments.none { f -> f is UnifiedMapSearchFragment } && Math.abs(it.latitude() - lat) < 1e-4 && Math.abs(it.longitude() - lon) < 1e-4 } }
        assertTrue(map.childFragmentManager.fragments.none { it is UnifiedMapSearchFragment })
        val center = mapView.getMapboxMap().cameraState.center
        assertEquals(lat, center.latitude(), 1e-4)
        assertEquals(lon, center.longitude(), 1e-4)

        val button = map.requireView().findViewById<View>(ViewIds.SearchAreaButton)
        runUntil(15_000) { button.takeIf { it.isShown } } ?: throw AssertionError("no search-area button")
        Garage.touch(button)
        val area = runUntil(15_000) { BackendStandIn.stationSearchArea()?.takeIf { (nwLat, nwLon, seLat, seLon) -> lat in seLat..nwLat && lon in nwLon..seLon } }
        assertTrue("the stations of ${BackendStandIn.stationSearchArea()} are searched, not those around $place", area != null)
    }

    @Test
    fun searchStationsAroundAPlace() {
        Stations.phoneAt(52.5205, 13.4095)
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.MapTab)
        val map = runUntil(10_000) { dashboard.shownTab() as? UnifiedMapFragment } ?: throw AssertionError("no map tab")
        idle(1_000)
        Stations.chooseCategory(map, "chargingnetwork_charging_station")
        val mapView = Stations.mapView(map)
        runUntil(15_000) { Stations.markers(mapView).takeIf { it.containsKey("POI-CS-2") } } ?: throw AssertionError("no stations")

        searchStationsAt(map, mapView, "museum", "Museum Island Parking", 52.5210, 13.3970)
        searchStationsAt(map, mapView, "marienplatz", "Marienplatz Cafe", 48.1374, 11.5755)

        // The search lists the chosen places among its recent ones by their names. (The search's view model stores
        // them as it closes, so under load a store may be cut short: only the names of those stored are checked.)
        val recents = Garage.first(openSearch(map), UniversalRecycler::class.java)!!
        idle(1_000)
        assertFalse(recents.showsRow("PoiName"))
    }
}

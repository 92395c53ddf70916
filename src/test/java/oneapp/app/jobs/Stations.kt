package oneapp.app.jobs

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.bridevio.MapFilter
import com.google.gson.JsonParser
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSource
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.olddashboard.unifiedmap.PoiCategoryConfig
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsBottomSheetFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.UnifiedCategoryFiltersVM
import oneapp.design.widgets.chips.OAChip
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The station finder's test helpers: the phone's position, the map tab's categories, markers and details sheet. */
object Stations {

    /** The phone knows where it is (location on, permission granted, its GPS's last fix at [lat], [lon]), as the station details need. */
    fun phoneAt(lat: Double, lon: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() })
    }

    fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The dashboard made again by the last turn of the phone (Activity.recreate), with its tab and open sheets. */
    fun turned(): DashboardOldActivity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
        .filterIsInstance<DashboardOldActivity>().last()

    /** The filters the map tab shown on [dashboard] holds for [category] (its filters view model's). */
    fun filters(dashboard: DashboardOldActivity, category: PoiCategoryConfig): MapFilter =
        dashboard.shownTab()!!.getViewModel<UnifiedCategoryFiltersVM<*, *>>(named(category.filtersVmKey())).resultData

    /** Taps the search field's category chip showing [label]. */
    fun chooseCategory(map: UnifiedMapFragment, label: String) {
        all(map.requireView()).filterIsInstance<OAChip>().firstOrNull { it.text == label }?.let { Garage.touch(it) }
            ?: throw AssertionError("no category $label: ${all(map.requireView()).filterIsInstance<OAChip>().map { it.text }}")
    }

    fun mapView(map: UnifiedMapFragment): MapView = all(map.requireView()).filterIsInstance<MapView>().first()

    /** The map's markers by id, with their position (longitude, latitude). */
    fun markers(map: MapView): Map<String, List<Double>> {
        val style = map.getMapboxMap().getStyle() ?: return emptyMap()
        return style.styleSources.mapNotNull { (style.getSource(it.id) as? GeoJsonSource)?.dataJson }
            .flatMap { JsonParser.parseString(it).asJsonObject.getAsJsonArray("features") }
            .map { it.asJsonObject }
            .filter { it.getAsJsonObject("properties")?.has("marker_id") == true }
            .associate { it.getAsJsonObject("properties")["marker_id"].asString to it.getAsJsonObject("geometry").getAsJsonArray("coordinates").map { c -> c.asDouble } }
    }

    /** The user zooms the map in on [lat], [lon], as a pinch does. */
    fun zoomTo(map: MapView, lat: Double, lon: Double, zoom: Double) {
        map.getMapboxMap().setCamera(CameraOptions.Builder().center(Point.fromLngLat(lon, lat)).zoom(zoom).build())
    }

    /** Taps the map at the marker [id], past the map's click throttle (a click within 250 ms of real time after the last one is dropped). */
    fun tapMarker(map: MapView, id: String) {
        Thread.sleep(300)
        val position = markers(map)[id] ?: throw AssertionError("no marker $id: ${markers(map).keys}")
        touchMap(map, Point.fromLngLat(position[0], position[1]))
    }

    /** Touches the map at [point] as a finger does: through its window, at the point's pixel on the map, which must show it. */
    fun touchMap(map: MapView, point: Point) {
        val pixel = map.getMapboxMap().pixelForCoordinate(point)
        check(map.isShown && pixel.x >= 0 && pixel.y >= 0 && pixel.x < map.width && pixel.y < map.height) {
            "the map (${map.width}x${map.height}) does not show $point (at ${pixel.x}, ${pixel.y})"
        }
        val at = IntArray(2).also { map.getLocationInWindow(it) }
        Garage.touchAt(map.rootView, at[0] + pixel.x.toFloat(), at[1] + pixel.y.toFloat(), name = "the map at $point")
    }

    /** Whether a view under [root] shows [text]. */
    fun shows(root: View, text: String): Boolean = runCatching { root.findViewWithText(text) }.isSuccess

    /** The shown view under [root] with the id named [idName]. */
    @Suppress("UNCHECKED_CAST")
    fun <V : View> row(root: View, idName: String): V =
        all(root).first { it.isShown && it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == idName } as V

    /**
     * Scrolls the details sheet's list as the user does, with a finger's strokes (which first draw the sheet up, then
     * scroll its rows), until a row shows [text] (or a view of that id name) within the window; down the list first,
     * then back up it.
     */
    fun scrollTo(sheet: View, text: String) {
        val list = all(sheet).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
        fun onScreen(v: View): Boolean {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            return v.isShown && v.height > 0 && at[1] >= 0 && at[1] + v.height <= v.rootView.height
        }
        fun found(): Boolean {
            val texts = ArrayList<View>().also { sheet.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            val named = all(sheet).filter { it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == text }
            return (texts + named).any(::onScreen)
        }
        fun place() = IntArray(2).also { list.getLocationInWindow(it) }[1] to list.computeVerticalScrollOffset()
        for (down in listOf(true, false)) {
            for (stroke in 1..30) {
                if (found()) return
                // Back up the list only while it can scroll so (a stroke past its top would draw the sheet down).
                if (!down && !list.canScrollVertically(-1)) break
                val before = place()
                stroke(list, down)
                if (place() == before) break
            }
        }
        if (!found()) throw AssertionError("no row shows $text")
    }

    /** A finger's stroke over [list]'s part in the window, a third of it up (to see the rows further [down]) or down; it rests before it lifts, so nothing flings. */
    private fun stroke(list: View, down: Boolean) {
        val root = list.rootView
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val top = maxOf(at[1], 0).toFloat()
        val bottom = minOf(at[1] + list.height, root.height).toFloat()
        val x = at[0] + list.width / 2f
        val from = (top + bottom) / 2
        val to = from + (bottom - top) / 3 * (if (down) -1 else 1)
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0).also { root.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, from)
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
            send(MotionEvent.ACTION_MOVE, from + (to - from) * i / 10)
        }
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        send(MotionEvent.ACTION_UP, to)
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
    }

    /** The details sheet's view, once it shows. */
    fun sheet(map: UnifiedMapFragment): View? =
        (map.childFragmentManager.fragments.firstOrNull { it is UnifiedMapDetailsBottomSheetFragment } as? Fragment)?.view
}

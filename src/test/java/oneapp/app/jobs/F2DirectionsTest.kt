package oneapp.app.jobs

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.melneren.oneapp.ui.destinations.favorite.FavoriteActivity
import com.melneren.oneapp.ui.destinations.sharepoi.SharePOIActivity
import oneapp.app.AppTest
import oneapp.app.ShadowLocationServices
import oneapp.design.widgets.universalrecycler.UniversalRecycler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * F2 directions: a saved place's details show the route from the phone's position (the map service's Directions API
 * stand-in computes it from the coordinates): with the phone's location switched off no route is asked; switched on,
 * the gym nearby and grandma's place in Munich each show their own distance and driving time.
 */
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class F2DirectionsTest : AppTest() {

    /**
     * Opens the details of the favourite [name] from the list and gives the line under its name and address once it
     * reads [expected] (or as it reads after 10 s): the screen may ask a first route before the place has loaded.
     */
    private fun route(favourites: Activity, name: String, expected: String): String {
        favourites.layout().tapText(name)
        val details = next(favourites, SharePOIActivity::class.java)
        idle(2_000)
        fun texts(v: View): List<String> = listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        // The line after the place's name and address.
        fun line() = texts(details.layout()).let { shown -> shown.getOrNull(shown.indexOf(name) + 2) }
        val shown = runUntil(10_000) { line()?.takeIf { it == expected } } ?: line()
        (details as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle(500)
        return shown.orEmpty()
    }

    @Test
    fun routeToAPlace() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val phone = shadowOf(app.getSystemService(LocationManager::class.java))
        // The phone's location is switched off.
        phone.setLocationEnabled(false)
        val dashboard = signIn()
        Garage.touch(Destinations.card(dashboard).layoutFavFl)
        val favourites = next(dashboard, FavoriteActivity::class.java)
        val root = favourites.layout()
        runUntil(10_000) { root.first<UniversalRecycler>()?.takeIf { it.adapter?.itemCount == 2 } } ?: throw AssertionError(dump(root))

        assertEquals("", route(favourites, "Gym", ""))

        // Switched on, it finds itself at Alexanderplatz.
        phone.setLocationEnabled(true)
        phone.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5219; longitude = 13.4132; time = System.currentTimeMillis() })
        val nearby = "1,317 uom_distance_yard_short, 2 uom_time_minute_short"
        assertEquals(nearby, route(favourites, "Gym", nearby))
        val munich = "406.5 uom_distance_mile_short, 16 uom_time_hour_short 21 uom_time_minute_short"
        assertEquals(munich, route(favourites, "Grandma", munich))
    }
}

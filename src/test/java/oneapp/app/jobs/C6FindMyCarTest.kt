package oneapp.app.jobs

import android.view.View
import android.view.ViewGroup
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonParser
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSource
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import com.melneren.oneapp.ui.garage.privacy.PrivacyModeActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import oneapp.design.widgets.button.OASmallListButton
import oneapp.design.widgets.checkable.OASwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * C6: the map tab shows the selected vehicle where the backend last located it (GET v1/location): the car marker of
 * the plug-in hybrid stands in Berlin; once privacy mode is turned on for it in the garage, the map shows no car (the
 * location is not read); with the second car chosen (in My Garage), the marker stands in Munich.
 */
class C6FindMyCarTest : AppTest() {

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The car marker's position (longitude, latitude) on the map tab's map. */
    private fun carMarker(dashboard: DashboardOldActivity): List<Double>? {
        val style = all(dashboard.window.decorView).filterIsInstance<MapView>().firstOrNull()?.getMapboxMap()?.getStyle() ?: return null
        return style.styleSources.mapNotNull { (style.getSource(it.id) as? GeoJsonSource)?.dataJson }
            .flatMap { JsonParser.parseString(it).asJsonObject.getAsJsonArray("features") }
            .map { it.asJsonObject }
            .firstOrNull { it.getAsJsonObject("properties")?.get("marker_id")?.asString == "car.marker.id" }
            ?.getAsJsonObject("geometry")?.getAsJsonArray("coordinates")?.map { it.asDouble }
    }

    /**
     * Back from [garage] to the dashboard as the system brings it back: the dashboard gets the garage's result and
     * resumes (which ends the scene transition the garage opened with, and lets the dashboard lay out again).
     */
    private fun backTo(dashboard: DashboardOldActivity, garage: VehicleSwitcherActivity) {
        garage.onBackPressedDispatcher.onBackPressed()
        shadowOf(dashboard).receiveResult(garage.intent, shadowOf(garage).resultCode, shadowOf(garage).resultIntent)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(dashboard); callActivityOnResume(dashboard) }
        idle(2_000)
    }

    /**
     * Chooses the second car as a user does: the dashboard's car pager takes no swipe (the code makes it not
     * swipeable), so through My Garage, swiped to the car, and back to the dashboard, which shows the garage's choice.
     */
    private fun chooseSecondCar(dashboard: DashboardOldActivity) {
        Garage.touch(dashboard.findViewById<View>(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        idle(1_000)
        Garage.swipe(details.viewPager)
        runUntil(15_000) { details.footerText.text?.toString()?.takeIf { it.endsWith("2") } } ?: throw AssertionError("the second car is not shown")
        backTo(dashboard, garage)
    }

    @Test
    fun theSelectedCarShowsWhereItWasLocated() {
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.MapTab)
        assertEquals(listOf(13.405, 52.52), runUntil(15_000) { carMarker(dashboard) })

        // The mistake: with privacy mode turned on for the hybrid (in the garage), the map shows no car.
        dashboard.tapTab(BottomNavTab.VehicleTab)
        idle(1_000)
        Garage.touch(dashboard.findViewById<View>(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 && it.duodenaryButton.isShown } }!!
        Garage.tap(details.duodenaryButton)
        val privacy = next(garage, PrivacyModeActivity::class.java)
        val switch = runUntil(10_000) { Garage.first(privacy.window.decorView, OASwitchButton::class.java) }!!
        idle(500)
        Garage.tap(generateSequence(switch.parent as View) { it.parent as? View }.first { it is OASmallListButton })
        assertNotNull("privacy mode is on", runUntil(15_000) { switch.isCheckedState.takeIf { it } })
        privacy.onBackPressedDispatcher.onBackPressed()
        backTo(dashboard, garage)
        dashboard.tapTab(BottomNavTab.MapTab)
        idle(2_000)
        assertNull(carMarker(dashboard))

        // The second car, chosen in My Garage, shows where it was located.
        dashboard.tapTab(BottomNavTab.VehicleTab)
        idle(1_000)
        chooseSecondCar(dashboard)
        dashboard.tapTab(BottomNavTab.MapTab)
        assertEquals(listOf(11.5756, 48.1372), runUntil(15_000) { carMarker(dashboard)?.takeIf { it[0] != 13.405 } })
    }
}

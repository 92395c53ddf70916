package oneapp.app.jobs

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockStationActivity
import com.melneren.oneapp.ui.qr.GenericQRScanActivity
import com.melneren.oneapp.ui.qr.ResultType
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.ShadowLocationServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * E14: a public charging station's details unlock it: the QR scanner opens, the user turns to entering the station
 * id; with no id chosen the unlock stays off; the station's EVSE id picked from its list is unlocked at the backend
 * (POST v1/poi-service/commands/vin/{vin}), which then holds the car's charging session there, and the screen says
 * the station is unlocked.
 */
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class E14UnlockStationTest : AppTest() {

    @Test
    fun unlockAPublicStation() {
        Stations.phoneAt(52.5205, 13.4095)
        BackendStandIn.setChargingContract(true)
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.MapTab)
        val map = runUntil(10_000) { dashboard.shownTab() as? UnifiedMapFragment } ?: throw AssertionError("no map tab")
        idle(1_000)
        Stations.chooseCategory(map, "chargingnetwork_charging_station")
        val mapView = Stations.mapView(map)
        runUntil(15_000) { Stations.markers(mapView).takeIf { it.containsKey("POI-CS-2") } }
        // Zoomed so that both stations show in the map below its search field, which overlies the map's top.
        Stations.zoomTo(mapView, 52.519, 13.406, 13.0)
        idle(1_500)
        Stations.tapMarker(mapView, "POI-CS-1")
        val sheet = runUntil(15_000) { Stations.sheet(map)?.takeIf { Stations.shows(it, "City Charge Mitte") } } ?: throw AssertionError(Stations.sheet(map)?.let { dump(it) })
        sheet.tapText("general_unlock")

        // The scanner opens; the user chooses to enter the station id.
        val scan = runUntil(10_000) { shadowOf(dashboard).nextStartedActivityForResult?.takeIf { it.intent.component?.className == GenericQRScanActivity::class.java.name } }
            ?: throw AssertionError("the scanner does not open")
        shadowOf(dashboard).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("result_code", ResultType.MANUAL_CLICKED))
        val unlock = next(dashboard, UnlockStationActivity::class.java)
        idle(1_000)

        // The mistake: no station id yet, so unlocking stays off and nothing is sent.
        assertFalse(unlock.isEnabledText("chargingnetwork_unlock_station"))
        assertFalse(backendGet("v1/poi-service/commands/vin/JTESTVIN000000001").has("id"))

        // The station's EVSE id, picked from its list, is unlocked.
        unlock.touch(unlock.composeNodes().first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() &&
                it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Disabled) == null
        })
        runUntil(10_000) { unlock.composeTexts().takeIf { "DE*CCH*E1001" in it } }
        unlock.tapText("DE*CCH*E1001")
        idle(500)
        unlock.tapText("general_confirm")
        runUntil(10_000) { unlock.isEnabledText("chargingnetwork_unlock_station").takeIf { it } }
        assertTrue(unlock.isEnabledText("chargingnetwork_unlock_station"))
        unlock.tapText("chargingnetwork_unlock_station")
        runUntil(10_000) { unlock.composeTexts().takeIf { "chargingnetwork_unlock_station_successful_title" in it } }
            ?: throw AssertionError(unlock.composeTexts().toString())
        val session = backendGet("v1/poi-service/commands/vin/JTESTVIN000000001")
        assertEquals("DE*CCH*E1001", session.getAsJsonObject("requestDetails")["chargingStationId"].asString)
        assertEquals("inprogress", session["status"].asString)
    }
}

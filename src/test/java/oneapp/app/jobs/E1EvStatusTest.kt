package oneapp.app.jobs

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import oneapp.app.AppTest
import oneapp.app.databinding.ItemBrileLixBatteryBinding
import oneapp.design.widgets.dashboard.OATelemetryView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * E1: the plug-in hybrid's battery and charging status, and "charge now". From the dashboard (its telemetry card shows
 * the charge) the battery status screen shows the charge the backend reports (80 %, plugged in); charge now starts charging at the
 * backend, whose push makes the screen reload the status (the remaining charge time shows, charge now is no longer
 * offered).
 */
class E1EvStatusTest : AppTest() {

    private fun battery(screen: Activity): ItemBrileLixBatteryBinding? =
        screen.layout().first<RecyclerView>()?.rowBindings()?.filterIsInstance<ItemBrileLixBatteryBinding>()?.firstOrNull()

    @Test
    fun chargeNowStartsCharging() {
        val dashboard = signIn()
        // The dashboard's telemetry card shows the plug-in hybrid's charge; a tap on its card opens the battery status
        // screen for a plug-in hybrid (DashboardTelemetryVM.showBatteryStatus -> navigator.showBrileLix(PHEV)).
        val card = runUntil(10_000) { dashboard.layout().first<OATelemetryView> { it.isShown && "80%" in it.texts() } }
            ?: throw AssertionError("no battery card on the dashboard")
        forgetStartedScreens()
        Garage.tap(card.findViewById(oneapp.app.R.id.OA_Fuel_Gauge_Card_Container))
        idle(500)
        val screen = startedScreen(dashboard, "oneapp.app.ui.brilelix.ui.BrileLixActivity")

        val plugged = runUntil(10_000) { battery(screen)?.takeIf { "80%" in it.root.texts() } }
            ?: throw AssertionError("no battery row: ${screen.layout().texts()}")
        assertTrue("chargemanagement_charge_now_button" in plugged.root.texts())
        // Its info icon opens the plug-in hybrid's info sheet, which has no buttons; its close button closes it.
        Garage.touch(plugged.OA_Title_BatteryInfo_LeftIcon_Button)
        val info = runUntil(5_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!.window!!.decorView
        assertTrue(info.texts().toString(), "chargemanagement_phev_info_title" in info.texts())
        Garage.touch(info.first<oneapp.design.widgets.button.OAImageButton> { it.isShown }!!)
        idle(500)

        Garage.touch(plugged.stopButton)
        idle(500)
        deliverPushes()
        val charging = runUntil(15_000) { deliverPushes(); battery(screen)?.takeIf { "chargemanagement_remaining_charge_time" in it.root.texts() } }
            ?: throw AssertionError("not charging: ${battery(screen)?.root?.texts()}")
        // While charging, charge now is not offered again.
        assertFalse("chargemanagement_charge_now_button" in charging.root.texts())
    }
}

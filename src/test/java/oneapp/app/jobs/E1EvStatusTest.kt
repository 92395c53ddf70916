package oneapp.app.jobs

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import oneapp.app.AppTest
import oneapp.app.databinding.ItemBrileLixBatteryBinding
import oneapp.design.widgets.dashboard.OATelemetryView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * E1: the plug-in hybrid's battery and charging status, and "charge now". From the dashboard's telemetry card the
 * battery status screen shows the charge the backend reports (80 %, plugged in); charge now starts charging at the
 * backend, whose push makes the screen reload the status (the remaining charge time shows, charge now is no longer
 * offered); pulling the screen down asks the car for its real-time status, which has gained charge meanwhile.
 */
class E1EvStatusTest : AppTest() {

    private fun battery(screen: Activity): ItemBrileLixBatteryBinding? =
        screen.layout().first<RecyclerView>()?.rowBindings()?.filterIsInstance<ItemBrileLixBatteryBinding>()?.firstOrNull()

    @Test
    fun chargeNowStartsCharging() {
        val dashboard = signIn()
        val card = runUntil(10_000) { dashboard.layout().first<OATelemetryView> { it.isShown && it.isClickable } }
            ?: throw AssertionError("no battery card on the dashboard")
        card.performClick()
        val screen = startedScreen(dashboard, "oneapp.app.ui.brilelix.ui.BrileLixActivity")

        val plugged = runUntil(10_000) { battery(screen)?.takeIf { "80%" in it.root.texts() } }
            ?: throw AssertionError("no battery row: ${screen.layout().texts()}")
        assertTrue("chargemanagement_charge_now_button" in plugged.root.texts())

        plugged.stopButton.performClick()
        idle(500)
        deliverPushes()
        val charging = runUntil(10_000) { battery(screen)?.takeIf { "chargemanagement_remaining_charge_time" in it.root.texts() } }
            ?: throw AssertionError("not charging: ${battery(screen)?.root?.texts()}")
        // While charging, charge now is not offered again.
        assertFalse("chargemanagement_charge_now_button" in charging.root.texts())

        screen.layout().first<SwipeRefreshLayout>()!!.pull()
        idle(1_000)
        deliverPushes()
        runUntil(10_000) { battery(screen)?.takeIf { "85%" in it.root.texts() } }
            ?: throw AssertionError("no refreshed charge: ${battery(screen)?.root?.texts()}")
    }
}

package oneapp.app.jobs

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.melneren.oneapp.navigator.BrileLixType
import navigator.intents.ActivityNavigator
import oneapp.app.AppTest
import oneapp.app.databinding.ItemBrileLixBatteryBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

/**
 * E1: the EV/PHEV battery and charging status, and "charge now": from the dashboard's telemetry card, the battery
 * status screen shows the plug-in hybrid's charge from the backend; charge now starts charging (the backend's status
 * changes, its push makes the screen reload it), after which the button is disabled.
 */
class E1EvStatusTest : AppTest() {

    private fun battery(screen: Activity): ItemBrileLixBatteryBinding? =
        screen.layout().first<RecyclerView>()?.rowBindings()?.filterIsInstance<ItemBrileLixBatteryBinding>()?.firstOrNull()

    @Test
    fun chargeNowStartsCharging() {
        System.setProperty("standin.log", "1")
        val dashboard = signIn()
        val intent = GlobalContext.get().get<ActivityNavigator>().showBrileLix(dashboard, BrileLixType.PHEV)
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

        val plugged = runUntil(10_000) { battery(screen)?.takeIf { "80%" in it.root.texts() } }
            ?: throw AssertionError("no battery row: ${screen.layout().texts()}")
        println("ROW " + plugged.root.texts())
        assertTrue(plugged.stopButton.isEnabled)
        plugged.stopButton.performClick()
        idle(1_000)
        deliverPushes()
        val charging = runUntil(10_000) { battery(screen)?.takeIf { !it.stopButton.isEnabled } }
            ?: throw AssertionError("still: ${battery(screen)?.root?.texts()}")
        println("ROW " + charging.root.texts())
    }
}

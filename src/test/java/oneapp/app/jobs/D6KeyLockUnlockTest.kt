package oneapp.app.jobs

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import backend.BackendStandIn
import com.melneren.oneapp.databinding.ItemRemoteServicesCardBinding
import com.melneren.oneapp.databinding.ScreenDashboardOldBinding
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import java.time.Duration
import jp.co.brivovik.dklib.DKLib
import oneapp.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * D6: with the car's key on the phone (Bluetooth allowed), holding the dashboard remote card's unlock, then lock,
 * commands the car in reach over the key (the device stand-in's lock follows; no cloud command goes, the status read
 * back stays all clear). The lock buttons carry the key mark while the key is on the phone, the cloud status read
 * leaving it. The car out of reach: holding unlock sends the cloud command instead.
 * The key is put on the phone by the owner's key setup (as D1), whose completed screen goes back to the dashboard.
 */
class D6KeyLockUnlockTest : DigitalKeyTest() {

    private inline fun <reified B : ViewDataBinding> binding(activity: Activity): B? =
        activity.window.decorView.all().firstNotNullOfOrNull { runCatching { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }.getOrNull() }

    @Test
    fun theDashboardsKeyButtonsLockAndUnlockTheCar() {
        val app = RuntimeEnvironment.getApplication()
        // The owner's key set up as D1 does, then the completed screen's button back to the dashboard
        val setup = setUpOwnerKey(signInWithKey())
        setup.window.decorView.tapText("evreza_back_dashboard_button")
        val dashboard = next(setup, DashboardOldActivity::class.java)
        val device = DKLib.getInstance(app)
        val seen = mutableListOf<Any?>()
        val card = runUntil(10_000) { binding<ItemRemoteServicesCardBinding>(dashboard)?.takeIf { it.rmtItemThird.visibility == View.VISIBLE } }!!
        val screen = binding<ScreenDashboardOldBinding>(dashboard)!!
        fun statusIcon() = screen.logoImage.drawable?.let { shadowOf(it).createdFromResId }
        fun press(button: View) = button.findViewById<View>(R.id.OA_RemoteActionButton_Content)
        fun keyMark() = card.rmtItemThird.findViewById<View>(R.id.OA_RemoteActionButton_SmallIcon).visibility == View.VISIBLE

        // The key on the phone: its mark on the lock buttons. Holding unlock, then lock: the car in reach follows over
        // the key; no cloud command goes, and the status read leaves the key mark
        seen += runUntil(10_000) { keyMark().takeIf { it } }
        Garage.touch(press(card.rmtItemThird), hold = true)
        seen += runUntil(10_000) { (!device.carLocked()).takeIf { it } }
        Garage.touch(press(card.rmtActionButtonSecond), hold = true)
        seen += runUntil(10_000) { device.carLocked().takeIf { it } }
        idle(2_000)
        awayFor(Duration.ofSeconds(2))
        seen += runUntil(8_000) { statusIcon() } == R.drawable.oa_ic_check_circle_success
        seen += runUntil(5_000) { keyMark().takeIf { it } }

        // The car out of reach: holding unlock leaves it locked, and the app sends the cloud command instead
        device.setCarInReach(false)
        idle(1_000)
        Garage.touch(press(card.rmtItemThird), hold = true)
        idle(2_000)
        awayFor(Duration.ofSeconds(2))
        seen += runUntil(8_000) { statusIcon()?.takeIf { it == R.drawable.oa_ic_warning } }
        seen += device.carLocked()
        assertEquals(listOf(true, true, true, true, true, R.drawable.oa_ic_warning, true), seen)
    }
}

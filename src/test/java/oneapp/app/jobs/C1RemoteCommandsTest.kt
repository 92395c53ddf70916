package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.gson.JsonParser
import com.melneren.oneapp.databinding.ItemRemoteServicesCardBinding
import java.time.Duration
import com.melneren.oneapp.databinding.ScreenDashboardOldBinding
import oneapp.app.AppTest
import oneapp.app.R
import oneapp.app.standIn
import oneapp.design.widgets.button.OARemoteActionButton
import oneapp.design.widgets.button.base.OABaseRemoteActionButton.State.COMPLETED
import oneapp.design.widgets.button.base.OABaseRemoteActionButton.State.LOADING
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * C1: the dashboard's remote card of the remote-activated vehicle shows its lock, unlock and hazard buttons; a short
 * tap only tells to hold the button; holding unlock and then lock sends each command (POST
 * /v1/global/remote/command), and the vehicle status the dashboard reads back shows the doors unlocked (a caution),
 * then all closed and locked. The card's advanced controls unlock and lock the trunk the same way, and holding the
 * hazard button switches the hazard lights on, then off. Holding the horn or the headlights shows the button in
 * progress until the backend's push tells the command completed.
 */
class C1RemoteCommandsTest : AppTest() {

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified B : ViewDataBinding> binding(activity: Activity): B? =
        all(activity.window.decorView).firstNotNullOfOrNull { runCatching { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }.getOrNull() }

    @Test
    fun lockAndUnlockFromTheRemoteCard() {
        val dashboard = signIn()
        val card = runUntil(10_000) { binding<ItemRemoteServicesCardBinding>(dashboard)?.takeIf { it.rmtItemThird.visibility == View.VISIBLE } }
        assertNotNull("the remote card shows its lock and unlock buttons", card)
        assertEquals(View.VISIBLE, card!!.rmtActionButtonMain.visibility)
        val screen = binding<ScreenDashboardOldBinding>(dashboard)!!
        fun statusIcon() = screen.logoImage.drawable?.let { shadowOf(it).createdFromResId }
        assertEquals(R.drawable.oa_ic_check_circle_success, runUntil(5_000) { statusIcon() })
        fun press(button: View) = button.findViewById<View>(R.id.OA_RemoteActionButton_Content)
        // After sign-in and after each return, the dashboard's cards keep arriving from the backend, on other threads
        // and in real time; a touch while the list still changes meets a moved, missing or off-screen button, as a
        // person's would. So each touch waits until the dashboard holds still: its shown views the same over three
        // looks 300 ms of real time apart, the main looper run between (at most 15 s).
        fun touch(hold: Boolean = false, button: () -> View) {
            fun look() = all(dashboard.window.decorView).filter { it.isShown }.map { v ->
                val at = IntArray(2).also { v.getLocationOnScreen(it) }
                listOf(v.javaClass, v.id, at[0], at[1], v.width, v.height, (v as? TextView)?.text?.toString())
            }
            val end = System.currentTimeMillis() + 15_000
            var last = look()
            var same = 1
            while (same < 3 && System.currentTimeMillis() < end) {
                runUntil<Any>(300) { null }
                val now = look()
                same = if (now == last) same + 1 else 1
                last = now
            }
            Garage.touch(press(button()), hold = hold)
        }

        // The mistake: a short tap on lock sends nothing and tells to hold the button.
        touch { card.rmtActionButtonSecond }
        val hint = dashboard.getString(R.string.remotecontrol_message_short_press)
        assertNotNull(runUntil(3_000) { all(dashboard.window.decorView).firstOrNull { (it as? TextView)?.text?.toString() == hint } })

        // First input: holding unlock unlocks the doors; the status read back has a caution.
        touch(hold = true) { card.rmtItemThird }
        idle(2_000)
        awayFor(Duration.ofSeconds(2))
        assertEquals(R.drawable.oa_ic_warning, runUntil(8_000) { statusIcon()?.takeIf { it == R.drawable.oa_ic_warning } })

        // Second input: holding lock locks them again; the status read back is all clear.
        touch(hold = true) { card.rmtActionButtonSecond }
        idle(2_000)
        awayFor(Duration.ofSeconds(2))
        assertEquals(R.drawable.oa_ic_check_circle_success, runUntil(8_000) { statusIcon()?.takeIf { it == R.drawable.oa_ic_check_circle_success } })

        // The advanced controls: holding trunk unlock unlocks the trunk (a caution), holding trunk lock locks it again.
        fun control(label: String) =
            generateSequence(card.root.findViewWithText(label)) { it.parent as? View }.first { it is OARemoteActionButton } as OARemoteActionButton
        touch(hold = true) { control("remotecontrol_button_trunk_unlock") }
        idle(2_000)
        awayFor(Duration.ofSeconds(2))
        assertEquals(R.drawable.oa_ic_warning, runUntil(8_000) { statusIcon()?.takeIf { it == R.drawable.oa_ic_warning } })
        touch(hold = true) { control("remotecontrol_button_trunk_lock") }
        idle(2_000)
        awayFor(Duration.ofSeconds(2))
        assertEquals(R.drawable.oa_ic_check_circle_success, runUntil(8_000) { statusIcon()?.takeIf { it == R.drawable.oa_ic_check_circle_success } })

        // Holding the hazard button switches the car's hazard lights on, holding it again off.
        touch(hold = true) { card.rmtActionButtonMain }
        assertEquals("On", runUntil(8_000) { hazardLights().takeIf { it == "On" } })
        touch(hold = true) { card.rmtActionButtonMain }
        assertEquals("Off", runUntil(8_000) { hazardLights().takeIf { it == "Off" } })

        // Holding the horn, then the headlights: the button shows its command in progress until the backend's push
        // tells it completed.
        for (label in listOf("remotecontrol_button_horn", "remotecontrol_button_headlamps")) {
            touch(hold = true) { control(label) }
            assertEquals(LOADING, runUntil(5_000) { control(label).state.takeIf { it == LOADING } })
            assertEquals(COMPLETED, runUntil(10_000) { deliverPushes(); control(label).state.takeIf { it == COMPLETED } })
        }
    }

    /** The first car's hazard lights as the backend reports them ("On" or "Off"). */
    private fun hazardLights(): String =
        JsonParser.parseString(
            standIn("v1/global/remote/status").apply { setRequestProperty("vin", "JTESTVIN000000001") }.inputStream.readBytes().decodeToString()
        ).asJsonObject.getAsJsonObject("payload").getAsJsonArray("vehicleStatus").flatMap { it.asJsonObject.getAsJsonArray("sections") }
            .first { it.asJsonObject.get("section").asString == "Hazard lights" }.asJsonObject.getAsJsonArray("values")[0].asJsonObject.get("value").asString
}

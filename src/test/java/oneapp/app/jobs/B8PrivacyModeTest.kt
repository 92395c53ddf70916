package oneapp.app.jobs

import android.view.View
import com.google.gson.JsonParser
import com.melneren.oneapp.ui.garage.privacy.PrivacyModeActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import oneapp.app.AppTest
import oneapp.app.standIn
import oneapp.design.widgets.button.OASmallListButton
import oneapp.design.widgets.checkable.OASwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * B8: the garage's privacy-mode row opens the privacy screen; its switch shows the state the backend holds (off), a
 * tap on the switch turns privacy mode on at the backend (PUT vehicles/{vin}/privacy-mode), a second turns it off.
 */
class B8PrivacyModeTest : AppTest() {
    @Test
    fun togglePrivacyMode() {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 && it.duodenaryButton.isShown } }!!
        Garage.tap(details.duodenaryButton)
        val privacy = next(garage, PrivacyModeActivity::class.java)
        // The switch shows once the saved state has loaded.
        val switch = runUntil(10_000) { Garage.first(privacy.window.decorView, OASwitchButton::class.java) }!!
        idle(500)
        // The switch takes no touch of its own: a tap on it is the row's.
        val row = generateSequence(switch.parent as View) { it.parent as? View }.first { it is OASmallListButton }
        fun backend() = JsonParser.parseString(standIn("vehicles/JTESTVIN000000001/privacy-mode").inputStream.use { it.readBytes().decodeToString() })
            .asJsonObject.getAsJsonObject("payload")["isPrivacyModeEnabled"].asBoolean

        // The saved state: off.
        assertFalse(switch.isCheckedState)
        assertFalse(backend())

        // A tap on the switch turns it on at the backend, and the switch shows it.
        Garage.touch(row)
        idle(1_500)
        runUntil(15_000) { (backend() && switch.isCheckedState).takeIf { it } }
        assertTrue(backend())
        assertTrue(switch.isCheckedState)

        // A second tap turns it off again.
        Garage.touch(row)
        idle(1_500)
        runUntil(15_000) { (!backend() && !switch.isCheckedState).takeIf { it } }
        assertFalse(backend())
        assertFalse(switch.isCheckedState)
    }
}

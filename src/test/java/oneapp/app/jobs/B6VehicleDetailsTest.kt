package oneapp.app.jobs

import android.app.Activity
import android.view.View
import com.melneren.oneapp.ui.garage.VehicleNicknameEditActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import oneapp.app.AppTest
import oneapp.design.widgets.input.OABaseInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * B6: the garage's vehicle page renames the vehicle: the nickname
 * screen refuses a name with symbols, sends an accepted one, and the page and the backend's vehicle list show it.
 */
class B6VehicleDetailsTest : AppTest() {
    @Test
    fun renameTheVehicle() {
        val dashboard = signIn()
        dashboard.findViewById<View>(oneapp.app.R.id.toolbar_my_garage_cta).performClick()
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        idle(1_000)

        // Rename: the nickname screen opens with the current nickname.
        Garage.tap(details.largePrimaryButton)
        val request = runUntil(15_000) { shadowOf(garage).nextStartedActivityForResult }!!
        val edit: Activity = Robolectric.buildActivity(VehicleNicknameEditActivity::class.java, request.intent).setup().get()
        val field = edit.findViewById<OABaseInputField>(oneapp.app.R.id.vehicle_nickname_edit)
        val update = edit.findViewById<View>(oneapp.app.R.id.vehicle_nickname_update_btn)
        assertEquals("My hybrid", field.text)
        field.textInputEditText.setText("Road-Runner!")
        idle(300)
        assertFalse(update.isEnabled)
        field.textInputEditText.setText("Road Runner")
        idle(300)
        Garage.tap(update)
        runUntil(15_000) { edit.isFinishing.takeIf { it } }
        assertTrue(edit.isFinishing)
        shadowOf(garage).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        runUntil(15_000) { details.largePrimaryButton.captionText?.toString()?.takeIf { it == "Road Runner" } }
        assertEquals("Road Runner", Garage.backendNickname("JTESTVIN000000001"))
        assertEquals("Road Runner", details.largePrimaryButton.captionText?.toString())
    }
}

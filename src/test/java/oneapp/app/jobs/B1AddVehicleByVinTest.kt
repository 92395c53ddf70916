package oneapp.app.jobs

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melneren.oneapp.ui.addvehicle.AddVINManualEntryActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleActivity
import com.melneren.oneapp.ui.addvehicle.ShowUseMyTBottomSheet
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import oneapp.app.AppTest
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.design.widgets.button.OASmallListButton
import oneapp.design.widgets.input.OABaseInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * B1: from the garage's add-vehicle button, the VIN entry screen refuses a malformed VIN, reports a VIN the backend
 * does not know, and finds a known car (GET /v1/one/vehicle), offering the next step for it.
 */
class B1AddVehicleByVinTest : AppTest() {
    @Test
    fun addByVin() {
        val dashboard = signIn()
        dashboard.findViewById<View>(oneapp.app.R.id.toolbar_my_garage_cta).performClick()
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        idle(1_000)
        Garage.tap(details.buttonContainer.findViewById(oneapp.app.R.id.OA_Start_Button_Container_Primary))
        val add: Activity = next(garage, AddVehicleActivity::class.java)
        Garage.tap(Garage.first(add.window.decorView, OASmallListButton::class.java)!!)
        val manual: Activity = next(add, AddVINManualEntryActivity::class.java)
        val field = Garage.first(manual.window.decorView, OABaseInputField::class.java)!!
        val submit = Garage.first(manual.window.decorView, OAButtonContainer::class.java)!!
            .findViewById<View>(oneapp.app.R.id.OA_Start_Button_Container_Primary)

        // A malformed VIN: the field says so and the button stays off.
        field.textInputEditText.setText("abc")
        idle(300)
        assertEquals("enterVIN_invalid_VIN", field.error?.toString())
        assertFalse(submit.isEnabled)

        // A well-formed VIN the backend does not know: an error dialog.
        field.textInputEditText.setText("JTESTVIN000000099")
        idle(300)
        assertNull(field.error)
        Garage.tap(submit)
        idle(2_000)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("an error dialog shows", dialog != null && dialog.isShowing)
        dialog.dismiss()

        // A known car: found, and the sheet for its next step shows.
        field.textInputEditText.setText("JTESTVIN000000003")
        idle(300)
        Garage.tap(submit)
        val sheet = runUntil(5_000) { Garage.find(manual as FragmentActivity, ShowUseMyTBottomSheet::class.java) }
        assertTrue("the next-step sheet for the found car shows", sheet != null)
    }
}

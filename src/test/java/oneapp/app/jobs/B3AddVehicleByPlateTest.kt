package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources3.StringResourceIds
import com.melneren.oneapp.ui.addvehicle.AddVehicleActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleRegistrationPlateActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import oneapp.app.AppTest
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.design.widgets.button.OASmallListButton
import oneapp.design.widgets.input.OABaseInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * B3: from the garage's add-vehicle button, the plate option's screen refuses a malformed plate, reports a plate no
 * car has, and adds the car a known plate belongs to (POST /v1/vehicle-association/vehicle with the plate).
 */
class B3AddVehicleByPlateTest : AppTest() {
    @Test
    fun addByPlate() {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        idle(1_000)
        Garage.tap(details.buttonContainer.findViewById(oneapp.app.R.id.OA_Start_Button_Container_Primary))
        val add: Activity = next(garage, AddVehicleActivity::class.java)
        val option = add.getString(StringResourceIds.add_vehicle_option_reg_plate)
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        Garage.tap(views(add.window.decorView).filterIsInstance<OASmallListButton>()
            .first { b -> b.isShown && views(b).any { (it as? TextView)?.text?.toString() == option } })
        val plate: Activity = next(add, AddVehicleRegistrationPlateActivity::class.java)
        val field = Garage.first(plate.window.decorView, OABaseInputField::class.java)!!
        val submit = Garage.first(plate.window.decorView, OAButtonContainer::class.java)!!
            .findViewById<View>(oneapp.app.R.id.OA_Start_Button_Container_Primary)

        // A malformed plate (lower case, a space): the field says so and the button stays off.
        field.textInputEditText.setText("ab 12")
        idle(300)
        assertEquals(plate.getString(StringResourceIds.enterVIN_invalid_reg_plate), field.error?.toString())
        assertFalse(submit.isEnabled)

        // A plate no car has: nothing is added.
        field.textInputEditText.setText("ZZ999")
        idle(300)
        Garage.tap(submit)
        idle(2_000)
        assertEquals(setOf("JTESTVIN000000001", "JTESTVIN000000002"), Garage.backendVehicles().keys)

        // The plate of a car no account holds: found and added to the account.
        field.textInputEditText.setText("FAB123")
        idle(300)
        Garage.tap(submit)
        val added = runUntil(15_000) { Garage.backendVehicles().takeIf { "JTESTVIN000000003" in it } }
        assertTrue("the car with the plate is added to the account", added != null)
    }
}

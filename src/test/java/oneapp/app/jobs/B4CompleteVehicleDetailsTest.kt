package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources3.StringResourceIds
import com.melneren.oneapp.ui.addvehicle.AddVehicleActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleInfoActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleRegistrationPlateActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import oneapp.app.AppTest
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.design.widgets.button.OASmallListButton
import oneapp.design.widgets.input.OABaseInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * B4: once a car is found and added (here by its plate), the congratulations dialog opens the vehicle details to
 * complete: the VIN shows, a nickname with symbols is refused, an accepted one is saved at the backend.
 */
class B4CompleteVehicleDetailsTest : AppTest() {
    @Test
    fun completeDetailsAfterAdding() {
        val dashboard = signIn()
        dashboard.findViewById<View>(oneapp.app.R.id.toolbar_my_garage_cta).performClick()
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        idle(1_000)
        Garage.tap(details.buttonContainer.findViewById(oneapp.app.R.id.OA_Start_Button_Container_Primary))
        val add: Activity = next(garage, AddVehicleActivity::class.java)
        val option = add.getString(StringResourceIds.add_vehicle_option_reg_plate)
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        Garage.tap(views(add.window.decorView).filterIsInstance<OASmallListButton>()
            .first { b -> b.isShown && views(b).any { (it as? TextView)?.text?.toString() == option } })
        val plate = next(add, AddVehicleRegistrationPlateActivity::class.java)
        Garage.first(plate.window.decorView, OABaseInputField::class.java)!!.textInputEditText.setText("HHCD456")
        idle(300)
        Garage.tap(Garage.first(plate.window.decorView, OAButtonContainer::class.java)!!.findViewById(oneapp.app.R.id.OA_Start_Button_Container_Primary))
        idle(3_000)

        // The congratulations dialog opens the details of the car just added.
        Garage.tap(Garage.sheetButton(plate))
        val info = next(plate, AddVehicleInfoActivity::class.java)
        assertTrue("the VIN shows", "JTESTVIN000000004" in views(info.window.decorView).mapNotNull { (it as? TextView)?.text?.toString() })
        val nickname = info.findViewById<View>(oneapp.app.R.id.et_nickname) as OABaseInputField
        val save = info.findViewById<View>(oneapp.app.R.id.btn_save_changes).findViewById<View>(oneapp.app.R.id.OA_Start_Button_Container_Primary)

        // A nickname with symbols: refused, nothing sent.
        nickname.textInputEditText.setText("Weekend-car!")
        Garage.tap(save)
        idle(1_000)
        assertTrue("the nickname is refused", ShadowDialog.getLatestDialog()?.isShowing == true)
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals("Compact SUV", Garage.backendNickname("JTESTVIN000000004"))

        // An accepted nickname is saved.
        nickname.textInputEditText.setText("Weekend car")
        Garage.tap(save)
        assertEquals("Weekend car", runUntil(5_000) { Garage.backendNickname("JTESTVIN000000004")?.takeIf { it == "Weekend car" } })
    }
}

package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.StringResourceIds
import backend.BackendStandIn
import com.google.gson.JsonParser
import com.melneren.oneapp.ui.ChangeVehicleOwnerShipActivity
import com.melneren.oneapp.ui.ConnectedServicesActivity
import com.melneren.oneapp.ui.addedvehicle.AddedVehiclesActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleInfoActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleRegistrationPlateActivity
import com.melneren.oneapp.ui.garage.BillingAddressActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import oneapp.app.AppTest
import oneapp.app.standIn
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.design.widgets.button.OASmallListButton
import oneapp.design.widgets.input.OABaseInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * B4: once a car is found and added (here by its plate: an older 17CY car), the congratulations dialog opens the
 * vehicle details to complete: the header (brand and carline) and the VIN show, a nickname with symbols is refused, an accepted one asks to confirm the
 * change of ownership (cancelled: nothing sent); confirmed, the backend holds the account as the car's owner under the
 * nickname, and the car's services screen lists its two trials. Continue asks for the billing address (a blank street
 * is refused); the account's address given, the backend runs both trials on the car and the added vehicles show.
 */
class B4CompleteVehicleDetailsTest : AppTest() {
    @Test
    fun completeDetailsAfterAdding() {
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
        val plate = next(add, AddVehicleRegistrationPlateActivity::class.java)
        Garage.first(plate.window.decorView, OABaseInputField::class.java)!!.textInputEditText.setText("MKL789")
        idle(300)
        Garage.tap(Garage.first(plate.window.decorView, OAButtonContainer::class.java)!!.findViewById(oneapp.app.R.id.OA_Start_Button_Container_Primary))
        idle(3_000)

        // The congratulations dialog opens the details of the car just added.
        Garage.tap(Garage.sheetButton(plate))
        val info = next(plate, AddVehicleInfoActivity::class.java)
        val shown = views(info.window.decorView).mapNotNull { (it as? TextView)?.text?.toString() }
        assertTrue("the VIN shows", "JTESTVIN000000005" in shown)
        assertTrue("the header shows the brand and carline: $shown", "Subaru City Hatchback" in shown)
        val nickname = info.findViewById<View>(oneapp.app.R.id.et_nickname) as OABaseInputField
        val save = info.findViewById<View>(oneapp.app.R.id.btn_save_changes).findViewById<View>(oneapp.app.R.id.OA_Start_Button_Container_Primary)

        // A nickname with symbols: refused, nothing sent.
        nickname.textInputEditText.setText("Weekend-car!")
        Garage.tap(save)
        idle(1_000)
        assertTrue("the nickname is refused", ShadowDialog.getLatestDialog()?.isShowing == true)
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals("City Hatchback", Garage.backendNickname("JTESTVIN000000005"))

        // An accepted nickname asks to confirm the change of ownership; cancelled, nothing is sent.
        nickname.textInputEditText.setText("Weekend car")
        Garage.tap(save)
        val cancelled = next(info, ChangeVehicleOwnerShipActivity::class.java)
        Garage.tap(cancelled.findViewById(oneapp.app.R.id.change_ownership_cancel))
        idle(1_000)
        assertTrue("the confirmation closes", cancelled.isFinishing)
        assertEquals("City Hatchback", Garage.backendNickname("JTESTVIN000000005"))
        assertFalse("JTESTVIN000000005" in BackendStandIn.ownedVehicles())

        // Another nickname, confirmed: the account owns the car under it, and the car's services open with its trials.
        nickname.textInputEditText.setText("Garage car")
        Garage.tap(save)
        val owner = next(info, ChangeVehicleOwnerShipActivity::class.java)
        Garage.tap(owner.findViewById(oneapp.app.R.id.change_ownership_confirm))
        assertEquals("Garage car", runUntil(15_000) { Garage.backendNickname("JTESTVIN000000005")?.takeIf { it == "Garage car" } })
        assertTrue("JTESTVIN000000005" in BackendStandIn.ownedVehicles())
        val services = next(owner, ConnectedServicesActivity::class.java)
        val list = services.findViewById<RecyclerView>(oneapp.app.R.id.rv_services_list)
        assertEquals(2, runUntil(15_000) { list.adapter?.itemCount?.takeIf { it == 2 } })
        assertEquals(listOf("INACTIVE", "INACTIVE"), trials("JTESTVIN000000005"))

        // Continue asks for the billing address, prefilled with the account's; a blank street is refused.
        Garage.tap(services.findViewById(oneapp.app.R.id.btn_submit))
        val billing = next(services, BillingAddressActivity::class.java)
        val street = billing.findViewById<EditText>(oneapp.app.R.id.line_1)
        val pay = billing.findViewById<View>(oneapp.app.R.id.continue_to_payment)
        assertEquals("12 Main Street", runUntil(10_000) { street.text?.toString()?.takeIf { it.isNotEmpty() } } ?: throw AssertionError(dump(billing.window.decorView)))
        street.setText("")
        idle(300)
        assertFalse("a blank street is refused", pay.isEnabled)
        street.setText("12 Main Street")
        idle(300)
        Garage.tap(pay)
        assertTrue("the address goes back", runUntil(10_000) { billing.isFinishing.takeIf { it } } == true)
        shadowOf(services).receiveResult(billing.intent, shadowOf(billing).resultCode, shadowOf(billing).resultIntent)

        // The address given, the car's trials are taken up at the backend and the added vehicles show.
        val added = next(services, AddedVehiclesActivity::class.java)
        assertEquals(listOf("ACTIVE", "ACTIVE"), runUntil(15_000) { trials("JTESTVIN000000005").takeIf { it.all { s -> s == "ACTIVE" } } })
        assertTrue("the services screen gives way to the added vehicles", services.isFinishing && !added.isFinishing)
    }

    /** The statuses of the car's free trials at the backend. */
    private fun trials(vin: String) = standIn("v1/vehicle-subscriptions").apply { setRequestProperty("vin", vin) }.inputStream.reader()
        .use { JsonParser.parseReader(it) }.asJsonObject["payload"].asJsonObject["trialSubscriptions"].asJsonArray
        .map { it.asJsonObject }.filter { it["type"]?.asString == "TRIAL" }.map { it["status"].asString }
}

package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.StringResourceIds
import com.melneren.oneapp.ui.ChangeVehicleOwnerShipActivity
import com.melneren.oneapp.ui.ConnectedServicesActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleInfoActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleRegistrationPlateActivity
import com.melneren.oneapp.ui.dataconsent.VehicleSubscriptionAlertActivity
import com.melneren.oneapp.ui.garage.paidsubscriptions.ManagePaidSubscriptionsActivity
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
 * I3: a car whose free trials a former owner used up, added by its plate and taken into ownership, opens the legacy
 * services screen, which offers its paid plan; with nothing chosen the purchase does not go on; the user chooses the
 * plan and its term, and continue shows the plan's alert (its car's 3G network ends), naming the plan; agreeing
 * acknowledges it for the car at the backend (the screen that collects the purchase's consents, next, is named nowhere
 * in the code, so the flow stops there).
 */
class I3LegacyPurchaseTest : AppTest() {

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Adds the car of [plate] from the garage, names it and confirms its ownership: the legacy services screen. */
    private fun addAndOwn(plate: String): ConnectedServicesActivity {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById<View>(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        idle(1_000)
        Garage.tap(details.buttonContainer.findViewById(oneapp.app.R.id.OA_Start_Button_Container_Primary))
        val add: Activity = next(garage, AddVehicleActivity::class.java)
        val option = add.getString(StringResourceIds.add_vehicle_option_reg_plate)
        Garage.tap(views(add.window.decorView).filterIsInstance<OASmallListButton>()
            .first { b -> b.isShown && views(b).any { (it as? TextView)?.text?.toString() == option } })
        val plates = next(add, AddVehicleRegistrationPlateActivity::class.java)
        Garage.first(plates.window.decorView, OABaseInputField::class.java)!!.textInputEditText.setText(plate)
        idle(300)
        Garage.tap(Garage.first(plates.window.decorView, OAButtonContainer::class.java)!!.findViewById(oneapp.app.R.id.OA_Start_Button_Container_Primary))
        idle(3_000)
        Garage.tap(Garage.sheetButton(plates))
        val info = next(plates, AddVehicleInfoActivity::class.java)
        (info.findViewById<View>(oneapp.app.R.id.et_nickname) as OABaseInputField).textInputEditText.setText("Family car")
        Garage.tap(info.findViewById<View>(oneapp.app.R.id.btn_save_changes).findViewById(oneapp.app.R.id.OA_Start_Button_Container_Primary))
        val owner = next(info, ChangeVehicleOwnerShipActivity::class.java)
        Garage.tap(owner.findViewById(oneapp.app.R.id.change_ownership_confirm))
        return next(owner, ConnectedServicesActivity::class.java)
    }

    @Test
    fun choosePaidPlan() {
        val services = addAndOwn("FAB123")
        // No trials left: the screen offers the paid plan.
        val offer = runUntil(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: throw AssertionError("no purchase offer")
        offer.window!!.decorView.tapText("general_continue")
        val paid = next(services, ManagePaidSubscriptionsActivity::class.java)
        val list = paid.findViewById<ViewGroup>(oneapp.app.R.id.OA_Toolbar).rootView.let { views(it) }.filterIsInstance<RecyclerView>().first()
        runUntil(10_000) { list.adapter?.itemCount?.takeIf { it == 1 } } ?: throw AssertionError("the paid plan is not listed:\n" + dump(paid.window.decorView))
        val next = paid.findViewById<View>(oneapp.app.R.id.continue_purchase_button)
        assertFalse("nothing chosen: continue is off", next.isEnabled)
        Garage.touch(views(list).filterIsInstance<CheckBox>().first())
        idle(1_000)
        Garage.touch(ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(oneapp.app.R.id.radio_confirm))
        idle(1_000)
        assertTrue("a plan chosen: continue is on", next.isEnabled)

        // The plan's alert names the chosen plan; agreeing acknowledges it for the car, and the alert is done.
        fun alerts() = standIn("v1/subscriptions/products").apply { setRequestProperty("vin", "JTESTVIN000000003") }
            .inputStream.reader().let { com.google.gson.JsonParser.parseReader(it) }.asJsonObject["payload"].asJsonObject["alerts"].asJsonArray.size()
        assertEquals(1, alerts())
        Garage.touch(next)
        val alert = next(paid, VehicleSubscriptionAlertActivity::class.java)
        assertEquals("3G ends", alert.findViewById<TextView>(oneapp.app.R.id.gps_off_set_header_txt).text.toString())
        assertEquals("Standard services will need the car's 4G network once 3G ends.",
            alert.findViewById<TextView>(oneapp.app.R.id.gps_off_set_description_txt).text.toString())
        Garage.touch(alert.findViewById<View>(oneapp.app.R.id.btn_contact_dealer))
        assertEquals(0, runUntil(10_000) { alerts().takeIf { it == 0 } })
        assertTrue(runUntil(10_000) { alert.isFinishing.takeIf { it } } == true)
    }
}

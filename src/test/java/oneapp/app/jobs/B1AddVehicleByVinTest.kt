package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resources3.StringResourceIds
import com.melneren.oneapp.ui.addvehicle.AddVINManualEntryActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleInfoActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleActivity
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
 * does not know, answers that a car the account holds is already added, and adds a car that no account holds yet
 * (GET /v1/one/vehicle, then the association), whose details the congratulations open.
 */
class B1AddVehicleByVinTest : AppTest() {
    @Test
    fun addByVin() {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        idle(1_000)
        Garage.tap(details.buttonContainer.findViewById(oneapp.app.R.id.OA_Start_Button_Container_Primary))
        val add: Activity = next(garage, AddVehicleActivity::class.java)
        // The enter-VIN option (the add-vehicle flag also offers the plate and QR options).
        val enterVin = add.getString(StringResourceIds.addVehicle_enterVIN_option)
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        Garage.tap(views(add.window.decorView).filterIsInstance<OASmallListButton>()
            .first { b -> b.isShown && views(b).any { (it as? TextView)?.text?.toString() == enterVin } })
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
        runUntil(15_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("an error dialog shows", dialog != null && dialog.isShowing)
        dialog.dismiss()

        // A car the account holds already (car 2): the "already added" answer, closed again; nothing is added.
        field.textInputEditText.setText("JTESTVIN000000002")
        idle(300)
        Garage.tap(submit)
        assertTrue("the car is already added", runUntil(15_000) { sheetShows(manual, "add_vehicle_already_exists_title") } != null)
        ShadowDialog.getLatestDialog().cancel()
        idle(500)
        assertEquals(setOf("JTESTVIN000000001", "JTESTVIN000000002"), Garage.backendVehicles().keys)

        // A known car no account holds: found and added to the account (the vehicle list the backend gives now); the
        // congratulations' OK opens the added car's details.
        field.textInputEditText.setText("JTESTVIN000000003")
        idle(300)
        Garage.tap(submit)
        val added = runUntil(15_000) { Garage.backendVehicles().takeIf { "JTESTVIN000000003" in it } }
        assertTrue("the found car is added to the account", added != null)
        assertTrue("the car was added", runUntil(15_000) { sheetShows(manual, "add_vehicle_success_title") } != null)
        Garage.tap(Garage.sheetButton(manual as FragmentActivity))
        val info = next(manual, AddVehicleInfoActivity::class.java)
        assertTrue("the VIN shows", views(info.window.decorView).any { (it as? TextView)?.text?.toString() == "JTESTVIN000000003" })
    }

    /** The shown sheet of [activity] that shows [text], if any. */
    private fun sheetShows(activity: Activity, text: String): View? {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
            .filter { it.dialog?.isShowing == true }
            .firstNotNullOfOrNull { runCatching { it.dialog!!.window!!.decorView.findViewWithText(text) }.getOrNull() }
    }
}

package oneapp.app.jobs

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import app.resources3.StringResourceIds
import com.melneren.oneapp.databinding.ScreenQrscanBinding
import com.melneren.oneapp.ui.addvehicle.AddVehicleActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.vinscan.HangTightActivity
import com.melneren.oneapp.ui.vinscan.QRScanActivity
import com.melneren.oneapp.ui.vinscan.QRScanFragment
import com.melneren.oneapp.ui.vinscan.RegistrationErrorActivity
import androidx.databinding.DataBindingUtil
import oneapp.app.AppTest
import oneapp.design.widgets.button.OASmallListButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * B2: from the garage's add-vehicle button, the QR option opens the scanner (the camera is a device: the scanner's
 * result callback gets the code the test gives). A scanned code that is no registration code shows the unrecognised
 * code screen; a code typed by hand that the sign-in server does not know shows the unable-to-identify screen; the QR
 * code of an unlinked car's head unit is approved for the account (the sign-in server's device authorization), the
 * wait screen follows and, once the backend's push arrives, tells the car was added, which the account now holds; that
 * car's head unit takes the login to multimedia, whose row in the garage opens the scanner for it, and its code signs the
 * account in to it.
 */
class B2AddVehicleByQrTest : AppTest() {
    @Test
    fun addByQr() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        idle(1_000)
        Garage.tap(details.buttonContainer.findViewById(oneapp.app.R.id.OA_Start_Button_Container_Primary))
        val add: Activity = next(garage, AddVehicleActivity::class.java)
        val option = add.getString(StringResourceIds.addVehicle_scanQR_button)
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun texts(a: Activity) = views(a.window.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }
        Garage.tap(views(add.window.decorView).filterIsInstance<OASmallListButton>()
            .first { b -> b.isShown && views(b).any { (it as? TextView)?.text?.toString() == option } })
        val scan = next(add, QRScanActivity::class.java)
        val fragment = Garage.find(scan, QRScanFragment::class.java)!!
        val screen = DataBindingUtil.getBinding<ScreenQrscanBinding>(fragment.requireView())!!
        // What the scanner's result callback does with a code the camera read.
        val scanned = QRScanFragment::class.java.getDeclaredMethod("onBarcodeScanned", ProcessCameraProvider::class.java, String::class.java)
            .apply { isAccessible = true }
        fun scan(code: String) = scanned.invoke(fragment, ProcessCameraProvider.getInstance(scan).get(), code)

        // A QR code that is no registration code: the unrecognised code screen.
        scan("https://www.example.com/menu")
        val unrecognised = next(scan, RegistrationErrorActivity::class.java)
        assertTrue(unrecognised.getString(StringResourceIds.add_vehicle_unrecognised_qrcode_title) in texts(unrecognised))

        // A code typed by hand that the sign-in server does not know: the unable-to-identify screen.
        Garage.tap(screen.enterCodeButton)
        idle(300)
        screen.manualCodeEdit.setText("ZZ99XY77")
        val unknown = next(scan, RegistrationErrorActivity::class.java)
        assertTrue(unknown.getString(StringResourceIds.add_vehicle_unable_identify_error_title) in texts(unknown))
        assertEquals(setOf("JTESTVIN000000001", "JTESTVIN000000002"), Garage.backendVehicles().keys)

        // The QR code an unlinked car's head unit shows: approved for the account, the car is linked, and the wait
        // screen tells it was added once the backend's push arrives.
        scan("https://login.example.com/device?user_code=HU4P9X5T")
        val wait = next(scan, HangTightActivity::class.java)
        // Under its heading, the wait screen reads the instructions, then the note that the session expires.
        val heading = wait.getString(StringResourceIds.add_vehicle_connect_vehicle)
        assertEquals(listOf(heading, wait.getString(StringResourceIds.add_vehicle_instructions), wait.getString(StringResourceIds.add_vehicle_session_expire)),
            texts(wait).dropWhile { it != heading }.take(3))
        runUntil(15_000) { Garage.backendVehicles().takeIf { "JTESTVIN000000004" in it } }
        assertTrue("JTESTVIN000000004" in Garage.backendVehicles())
        deliverPushes()
        val added = wait.getString(StringResourceIds.add_vehicle_success_title)
        assertTrue("the wait screen tells the car was added", runUntil(15_000) { deliverPushes(); added.takeIf { _ -> sheetTexts(wait).contains(added) } } != null)

        // That car's head unit takes the login to multimedia: the garage's row for it opens the scanner to sign in to it.
        // Back on the dashboard, its My Garage button opens the garage again.
        backTo(dashboard)
        Garage.touch(dashboard.findViewById(oneapp.app.R.id.toolbar_my_garage_cta))
        val again = next(dashboard, VehicleSwitcherActivity::class.java)
        // The garage rebuilds its pages, back on the first car, each time part of its state comes in (see
        // openLastTab); a user who sees that swipes to the car and touches its row again.
        val login = again.getString(StringResourceIds.Garage_Login_To_Multimedia_Option)
        val mm = (1..3).firstNotNullOfOrNull {
            val pages = runUntil(15_000) { Garage.details(again)?.takeIf { it.viewPager.adapter?.itemCount == 3 } }!!
            Garage.swipe(pages.viewPager)
            Garage.swipe(pages.viewPager)
            assertEquals("JTESTVIN000000004", runUntil(15_000) { pages.footerText.text?.toString()?.takeIf { it.endsWith("4") } })
            runUntil(15_000) { runCatching { again.window.decorView.findViewWithText(login) }.getOrNull() }
            again.window.decorView.tapText(login)
            runCatching { next(again, QRScanActivity::class.java) }.getOrNull()
        } ?: throw AssertionError("the garage's login to multimedia started no scanner")
        assertTrue("the scanner signs in to the head unit", mm.intent.getBooleanExtra("multimedia_login", false))

        // The code that car's head unit shows: the account is signed in to it, and the wait screen tells so.
        val mmFragment = Garage.find(mm, QRScanFragment::class.java)!!
        scanned.invoke(mmFragment, ProcessCameraProvider.getInstance(mm).get(), "https://login.example.com/device?user_code=HU4P9X5T")
        val mmWait = next(mm, HangTightActivity::class.java)
        val signedIn = mmWait.getString(StringResourceIds.Garage_Login_To_Multimedia_Success)
        assertTrue("the wait screen tells the login succeeded", runUntil(15_000) { deliverPushes(); signedIn.takeIf { _ -> sheetTexts(mmWait).contains(signedIn) } } != null)
    }

    private fun sheetTexts(activity: Activity): List<String> {
        val fragments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
        fun all(list: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        return all(fragments).filterIsInstance<androidx.fragment.app.DialogFragment>().filter { it.dialog?.isShowing == true }
            .flatMap { views(it.dialog!!.window!!.decorView) }.mapNotNull { (it as? TextView)?.text?.toString() }
    }
}

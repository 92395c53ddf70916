package oneapp.app.jobs

import android.view.View
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.privorio.WallBoxesFragment
import com.melneren.oneapp.ui.qr.GenericQRScanActivity
import com.melneren.oneapp.ui.qr.GenericQRScanFragment
import com.melneren.oneapp.ui.qr.ResultType
import oneapp.app.AppTest
import oneapp.app.R
import oneapp.app.ui.privorio.add.AddPrivoRioActivity
import oneapp.app.ui.privorio.add.pin.EnterPrivoRioPinCodeFragment
import oneapp.app.ui.privorio.add.pin.EnterPrivoRioPinCodeFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * J7: adding a wall-box, the serial screen's scan icon opens the QR scanner with the wall-box configuration; the camera
 * is a device, so the test hands the scanner's result callback the codes it reads. A code that is no serial number
 * shows the scanner's error and keeps it open; a serial closes it with the code, which fills the serial field, and
 * the next scan replaces it; adding then goes on to the PIN screen with the scanned serial.
 */
class J7QrScannerTest : AppTest() {

    private var request = 0

    /** Opens the scanner from the serial screen's scan icon. */
    private fun openScanner(add: AddPrivoRioActivity): GenericQRScanActivity {
        Garage.touch(add.window.decorView.findViewById<View>(com.google.android.material.R.id.text_input_end_icon))
        request = shadowOf(add).peekNextStartedActivityForResult().requestCode
        val scanner = next(add, GenericQRScanActivity::class.java)
        assertEquals("qr.scanner.privorio.config", scanner.intent.getStringExtra("config"))
        return scanner
    }

    /** The camera reads [code]: the scanner's result callback gets it, as its barcode analyzer hands it over. */
    private fun read(scanner: GenericQRScanActivity, code: String) {
        val fragment = Garage.find(scanner, GenericQRScanFragment::class.java)!!
        @Suppress("UNCHECKED_CAST")
        val camera = (GenericQRScanFragment::class.java.getDeclaredField("cameraProviderFuture").apply { isAccessible = true }
            .get(fragment) as ListenableFuture<ProcessCameraProvider>).get()
        GenericQRScanFragment::class.java.getDeclaredMethod("onQrDetected", ProcessCameraProvider::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(fragment, camera, code)
        idle(500)
    }

    /** Scans [serial]: the scanner closes with it and its result goes back to the serial screen. */
    private fun scan(add: AddPrivoRioActivity, serial: String) {
        val scanner = openScanner(add)
        read(scanner, serial)
        assertEquals(true, scanner.isFinishing)
        val result = shadowOf(scanner).resultIntent
        assertEquals(ResultType.SUCCESS, result.getSerializableExtra("result_code", ResultType::class.java))
        add.activityResultRegistry.dispatchResult(request, shadowOf(scanner).resultCode, result)
        idle(500)
        assertEquals(serial, add.window.decorView.first<com.google.android.material.textfield.TextInputEditText>()!!.text.toString())
    }

    @Test
    fun scannedSerialFillsTheWallBoxClaim() {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById<View>(R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        openLastTab(garage)
        val wallBoxes = runUntil(10_000) { Garage.find(garage, WallBoxesFragment::class.java)?.view }!!
        idle(1_000)
        wallBoxes.tapText(garage.getString(R.string.calmelio_add_privorio))
        val add = next(garage, AddPrivoRioActivity::class.java)
        add.window.decorView.tapText(add.getString(R.string.general_continue))
        idle(1_000)

        // The mistake: the camera reads a code that is no serial number; the scanner tells so and stays open.
        val scanner = openScanner(add)
        read(scanner, "https://example.com/not-a-serial")
        val notRecognised = add.getString(R.string.calmelio_claim_barcode_not_recognised)
        runUntil(10_000) { scanner.window.decorView.first<TextView> { it.text?.toString() == notRecognised } }
            ?: throw AssertionError("no error shown:\n" + dump(scanner.window.decorView))
        assertFalse(scanner.isFinishing)
        scanner.onBackPressedDispatcher.onBackPressed()
        idle(500)

        scan(add, "A1B2C3D4E5F6G7H")
        scan(add, "WB0003SERIAL0042")
        add.window.decorView.tapText(add.getString(R.string.calmelio_claim_add_button))
        val pin = runUntil(15_000) { Garage.find(add, EnterPrivoRioPinCodeFragment::class.java)?.takeIf { it.isResumed } }
            ?: throw AssertionError("no PIN screen:\n" + dump(add.window.decorView))
        assertEquals("WB0003SERIAL0042", EnterPrivoRioPinCodeFragmentArgs.fromBundle(pin.requireArguments()).serialCode)
    }
}

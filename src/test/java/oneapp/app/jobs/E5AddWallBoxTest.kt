package oneapp.app.jobs

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import charger.ChargerStandIn
import java.util.concurrent.TimeUnit
import com.melneren.oneapp.databinding.ItemCalmeLioServiceCardBinding
import com.melneren.oneapp.databinding.LayoutWallboxesBinding
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.privorio.WallBoxesFragment
import oneapp.app.AppTest
import oneapp.app.R
import oneapp.app.ShadowChargerGatt
import oneapp.app.databinding.FragmentPrivorioLoadingBinding
import oneapp.app.databinding.FragmentPrivorioUkRegulationsBinding
import oneapp.app.databinding.ScreenAddPrivorioInfoBinding
import oneapp.app.databinding.ScreenEnterPrivorioDetailsBinding
import oneapp.app.databinding.ScreenEnterPrivorioPinCodeBinding
import oneapp.app.databinding.ScreenEnterPrivorioSerialCodeBinding
import oneapp.app.ui.privorio.add.AddPrivoRioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * E5: the dashboard's wall-box card opens adding a wall-box; a serial outside the
 * code's 15-16 capitals and digits, and a PIN other than 8 letters and digits (or none), show the rule and keep the
 * button off; with good ones the phone looks for the charger over Bluetooth, and with no charger in range it says so
 * and offers to look again. Once the charger answers the scan, the vendor's cloud refuses a PIN that is not the
 * charger's; with its own PIN the phone pairs over Bluetooth (the charger registers it, takes its clock and has its
 * peak-hour limits cleared), the backend has the wall-box claimed for the account, and the name the user gives it is
 * kept; My Garage's wall-box tab then shows it.
 */
@Config(shadows = [ShadowChargerGatt::class])
class E5AddWallBoxTest : AppTest() {
    @Test
    fun addsAWallBoxOverBluetoothAfterItsSerialAndPinAreChecked() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        // The phone is on Wi-Fi (the charger SDK checks the network before each call to the vendor's cloud).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        val dashboard = signIn()
        val card = runUntil(15_000) {
            dashboard.layout().all().firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemCalmeLioServiceCardBinding }
                ?.takeIf { it.findOutMoreButton.isShown && it.findOutMoreButton.hasOnClickListeners() }
        } ?: throw AssertionError("the dashboard shows no wall-box card")
        Garage.touch(card.findOutMoreButton)
        val add = next(dashboard, AddPrivoRioActivity::class.java)
        fun <B : ViewDataBinding> shown(type: Class<B>): B = runUntil(10_000) {
            add.layout().all().filter { it.isShown }.firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it)?.takeIf(type::isInstance) }
        }?.let(type::cast) ?: throw AssertionError("no ${type.simpleName} shown: " + add.layout().texts())
        fun View.button(): View = findViewById(R.id.OA_Start_Button_Container_Primary)
        Garage.touch(shown(ScreenAddPrivorioInfoBinding::class.java).buttonContainer.button())

        // The serial: "WB-3" is refused with the rule; a good one clears it.
        val serial = shown(ScreenEnterPrivorioSerialCodeBinding::class.java)
        val serialRule = add.getString(R.string.calmelio_claim_serial_helptext)
        serial.inputField.textInputEditText.setText("WB-3")
        idle(300)
        assertEquals(serialRule, serial.inputField.error?.toString())
        assertFalse(serial.buttonContainer.button().isEnabled)
        serial.inputField.textInputEditText.setText("WB0003ABCDEFGHJ")
        idle(300)
        assertEquals(null, serial.inputField.error)
        assertTrue(serial.buttonContainer.button().isEnabled)
        Garage.touch(serial.buttonContainer.button())

        // The PIN: too short is refused with the rule, none keeps the button off, eight letters and digits go on.
        val pin = shown(ScreenEnterPrivorioPinCodeBinding::class.java)
        val pinRule = add.getString(R.string.calmelio_claim_pin_helptext)
        pin.inputField.textInputEditText.setText("AB12")
        idle(300)
        assertEquals(pinRule, pin.inputField.error?.toString())
        assertFalse(pin.buttonContainer.button().isEnabled)
        pin.inputField.textInputEditText.setText("")
        idle(300)
        assertEquals(null, pin.inputField.error)
        assertFalse(pin.buttonContainer.button().isEnabled)
        pin.inputField.textInputEditText.setText("AB12CD99")
        idle(300)
        assertTrue(pin.buttonContainer.button().isEnabled)
        Garage.touch(pin.buttonContainer.button())

        // Bluetooth: the phone looks for the charger; none answers, so the screen says so and offers to look again.
        fun loadingScreen() = runUntil(10_000) {
            add.layout().all().filter { it.isShown }.firstNotNullOfOrNull { view -> runCatching { FragmentPrivorioLoadingBinding.bind(view) }.getOrNull() }
        } ?: throw AssertionError("the Bluetooth screen did not show: " + add.layout().texts())
        val loading = loadingScreen()
        val looking = add.getString(R.string.calmelio_bluetooth_confirmation_description)
        assertEquals(looking, runUntil(10_000) { loading.description.text.toString().takeIf { it == looking } })
        val noCharger = add.getString(R.string.calmelio_bluetooth_confirmation_error_no_charger_found)
        assertEquals(noCharger, runUntil(40_000) { loading.description.text.toString().takeIf { it == noCharger } })
        assertTrue(add.getString(R.string.general_retry) in loading.actionButton.texts())

        // The charger comes in range (its radio answers each scan with its serial as its name); looking again finds it,
        // and the vendor's cloud refuses the PIN, so the screen sends the user back to it.
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val charger = ChargerStandIn("WB0003ABCDEFGHJ").also { ShadowChargerGatt.inRange["00:11:22:33:AA:BB"] = it }
        val inRange = ScanResult(adapter.getRemoteDevice("00:11:22:33:AA:BB").also { shadowOf(it).setName("WB0003ABCDEFGHJ") }, null, -50, 0L)
        fun answerScans() = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, inRange) }
        // The charger SDK drops an answer that comes more than 3 s of the looper's clock after its request, so while
        // the phone talks to the charger the clock moves at about real speed (a loaded machine's sender thread is slow).
        fun <T> atRealSpeed(until: () -> T?): T? {
            val end = System.currentTimeMillis() + 120_000
            while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS); until()?.let { return it }; Thread.sleep(50) }
            return null
        }
        fun FragmentPrivorioLoadingBinding.shows(text: String) = atRealSpeed { answerScans(); description.text.toString().takeIf { it == text } }
        Garage.touch(loading.actionButton.button())
        val pinRefused = add.getString(R.string.calmelio_bluetooth_confirmation_error_pin_code)
        assertEquals(pinRefused, loading.shows(pinRefused))
        Garage.touch(loading.actionButton.button())
        val pinAgain = shown(ScreenEnterPrivorioPinCodeBinding::class.java)
        pinAgain.inputField.textInputEditText.setText("AB12CD34")
        idle(300)
        Garage.touch(pinAgain.buttonContainer.button())
        val claimed = atRealSpeed { answerScans(); (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)?.takeIf { add.getString(R.string.calmelio_claim_success_heading) in it.texts() } }
            ?: throw AssertionError("no success: " + loadingScreen().description.text + " " + add.layout().texts())
        assertEquals(listOf("WB-0001", "WB-0002", "WB0003ABCDEFGHJ"), backendGet("v1/home-charging/charge-boxes").getAsJsonArray("payload").map { it.asJsonObject["serialNumber"].asString })
        assertTrue(charger.token != null && Math.abs(charger.clock - System.currentTimeMillis() / 1000) < 60)
        assertFalse(charger.rangesEnabled)
        assertEquals(0, charger.ranges.size)

        // The user names the new wall-box (the backend keeps the name); the UK account is then offered its charging rules.
        claimed.tapText(add.getString(R.string.general_continue))
        val details = shown(ScreenEnterPrivorioDetailsBinding::class.java)
        details.inputField.textInputEditText.setText("Driveway")
        idle(300)
        Garage.touch(details.buttonContainer.button())
        val rules = shown(FragmentPrivorioUkRegulationsBinding::class.java)
        fun boxes() = backendGet("v1/home-charging/charge-boxes").getAsJsonArray("payload").associate { it.asJsonObject["serialNumber"].asString to it.asJsonObject["user"].asJsonObject["chargeBoxNickname"].asString }
        assertEquals("Driveway", boxes()["WB0003ABCDEFGHJ"])

        // Skipping the rules opens My Garage, whose wall-box tab shows the new wall-box among the account's.
        rules.acceptButton.tapText(add.getString(R.string.general_skip))
        val garage = next(add, VehicleSwitcherActivity::class.java)
        openLastTab(garage)
        val fragment = runUntil(10_000) { Garage.find(garage, WallBoxesFragment::class.java) }!!
        val tab = runUntil(10_000) { (fragment.view?.first<ViewPager2>()?.parent as? View)?.let { DataBindingUtil.getBinding<LayoutWallboxesBinding>(it) } }!!
        assertEquals(3, runUntil(10_000) { tab.pager.adapter?.itemCount?.takeIf { it == 3 } })
        repeat(2) { Garage.swipe(tab.pager) }
        assertEquals("Driveway", runUntil(5_000) { tab.unitText.text.toString().takeIf { it == "Driveway" } })
        assertEquals("WB0003ABCDEFGHJ", tab.labelText.text.toString())
    }
}

package oneapp.app.jobs

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resources.ViewIds
import backend.BackendStandIn
import evreza.aggregator.EvreZaService
import jp.co.brivovik.dklib.DKLib
import kotlinx.coroutines.runBlocking
import oneapp.app.ui.evreza.setup.EvreZaSetupActivity
import oneapp.app.ui.evreza.setup.completed.EvreZaCompletedFragment
import oneapp.app.ui.evreza.setup.introduction.EvreZaIntroductionFragment
import oneapp.app.ui.evreza.setup.key.EvreZaDownloadKeyFragment
import oneapp.app.ui.evreza.setup.pair.EvreZaPairEnterVehicleFragment
import oneapp.app.ui.evreza.setup.pair.EvreZaPairIntroFragment
import oneapp.app.ui.evreza.setup.pair.EvreZaPairKeyFobNewKeyFragment
import oneapp.app.ui.evreza.setup.pair.EvreZaPairTurnOnNewKeyFragment
import oneapp.domain.dto.evreza.EvreZaInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * D1: signed in with the key on, the owner starts the key's setup from the dashboard's
 * digital-key card. The introduction's Continue asks for the nearby-devices permissions (allowed), then to turn
 * Bluetooth on: declined, the introduction stays; accepted, the setup goes on to the key's download, which finds no key
 * for the selected car, has its owner endorse the phone at the key backend and takes the owner's key, then on through the
 * pairing's screens to the key fob's, whose Connect pairs the car with the key and completes the setup.
 */
class D1KeySetupTest : DigitalKeyTest() {

    @Test
    fun theOwnerStartsTheKeySetupFromTheDashboard() {
        val dashboard = signInWithKey()
        val setup = startSetup(dashboard)

        // Continue: the permission prompt (allowed), then the Bluetooth prompt, declined: the introduction stays
        continueOn(setup)
        allowPermissions(setup)
        shadowOf(setup).receiveResult(bluetoothPrompt(setup).intent, Activity.RESULT_CANCELED, null)
        idle(3_000)
        assertTrue(shown(setup).toString(), shown(setup) is EvreZaIntroductionFragment)

        // Continue again, Bluetooth turned on: the setup goes on to the key's download
        continueOn(setup)
        val prompt = bluetoothPrompt(setup)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(setup).receiveResult(prompt.intent, Activity.RESULT_OK, null)
        val download = runUntil(20_000) { shown(setup) as? EvreZaDownloadKeyFragment }
            ?: throw AssertionError("the setup did not go on to the download: ${shown(setup)}")
        assertTrue(download.requireView().texts().toString(), download.getString(app.resources3.StringResourceIds.evreza_setup_download_subtitle) in download.requireView().texts())
        // The download finds no key for the selected car (the card names none) and has the owner endorse the phone for it
        runUntil(20_000) { BackendStandIn.keyOwnerVins().takeIf { "JTESTVIN000000001" in it } }
            ?: throw AssertionError("the owner's endorsement did not reach the key backend: ${BackendStandIn.keyOwnerVins()}")

        // Endorsed, the setup goes on to the pairing, a screen each Next: its introduction, entering the car, turning
        // the new key on, then the key fob's
        // (the download syncs the car's assets again and takes the owner's key first: up to a minute on a loaded machine)
        var screen: Fragment = runUntil(60_000) { shown(setup) as? EvreZaPairIntroFragment }
            ?: throw AssertionError("the setup did not go on to the pairing: ${shown(setup)}")
        for (type in listOf(EvreZaPairEnterVehicleFragment::class.java, EvreZaPairTurnOnNewKeyFragment::class.java, EvreZaPairKeyFobNewKeyFragment::class.java)) {
            continueOn(setup)
            screen = runUntil(20_000) { shown(setup)?.takeIf { type.isInstance(it) } }
                ?: throw AssertionError("no ${type.simpleName} after ${screen.javaClass.simpleName}: ${shown(setup)}")
        }

        // Connect: the key fob unlocks the car's key unit (polled at the backend), the car pairs with the key over
        // Bluetooth, and the setup ends on its completed screen
        continueOn(setup)
        confirming(60_000) { shown(setup) as? EvreZaCompletedFragment }
            ?: throw AssertionError("the setup did not complete: ${shown(setup)}")
        // The key: in the app's store for the car (under the account's guid at the stand-in), installed on the device and
        // registered with the car
        val stored = runBlocking { GlobalContext.get().get<EvreZaService>().getKeyInfoSource("JTESTVIN000000001", "7f1c2a4e-0b1d-4c55-9d3e-2a6f0c8b1e01") }
        assertEquals(EvreZaInfo.KeyStatus.INSTALLED, stored.sdkSource.data?.keyStatus)
        val key = DKLib.getInstance(setup).getKeyInfo(stored.localSource.data!!.keyInfoId).myKeyInfo()
        assertTrue(key.keyStatus == DKLib.KeyStatus.INSTALLED && key.bleRegister)
    }

    /** Taps the dashboard's key card until the setup starts (the card list may redraw between finding and tapping it). */
    private fun startSetup(dashboard: Activity): EvreZaSetupActivity {
        repeat(3) {
            val card = confirming(40_000) { dashboard.layout().first<View> { it.id == ViewIds.OA_EvreZa_Setup && it.isShown } }
                ?: throw AssertionError("the dashboard shows no digital-key card")
            forgetStartedScreens()
            card.performClick()
            val started = runUntil(10_000) {
                shadowOf(dashboard).peekNextStartedActivity()?.let { if (it.component?.className == EvreZaSetupActivity::class.java.name) it else shadowOf(dashboard).nextStartedActivity.let { null } }
            }
            if (started != null) return next(dashboard, EvreZaSetupActivity::class.java)
            idle(1_000) // the app drops a second tap on the same control within 500 ms
        }
        throw AssertionError("the digital-key card started no setup")
    }

    private fun continueOn(setup: FragmentActivity) {
        setup.layout()
        (shown(setup)?.view ?: setup.window.decorView).first<View> { it.id == app.res.ViewIds.OA_Start_Button_Container_Primary && it.isShown }!!.performClick()
        idle(1_000)
    }

    /** The user allows what the system's permission prompt asks for. */
    private fun allowPermissions(setup: Activity) {
        val prompt = runUntil(10_000) { shadowOf(setup).nextStartedActivityForResult?.takeIf { it.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS } }
            ?: throw AssertionError("no permission prompt")
        val names = prompt.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        setup.onRequestPermissionsResult(prompt.requestCode, names, IntArray(names.size) { PackageManager.PERMISSION_GRANTED })
        idle(1_000)
    }

    private fun bluetoothPrompt(setup: Activity) =
        runUntil(10_000) { shadowOf(setup).nextStartedActivityForResult?.takeIf { it.intent.action == BluetoothAdapter.ACTION_REQUEST_ENABLE } }
            ?: throw AssertionError("no Bluetooth prompt")

    /** The setup's screen shown now. */
    private fun shown(setup: FragmentActivity): Fragment? =
        setup.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull { it.isResumed }
}

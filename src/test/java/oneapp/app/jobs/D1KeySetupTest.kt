package oneapp.app.jobs

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import backend.BackendStandIn
import evreza.aggregator.EvreZaService
import jp.co.brivovik.dklib.DKLib
import kotlinx.coroutines.runBlocking
import oneapp.app.FakeAndroidKeyStore
import oneapp.app.R
import oneapp.app.ui.evreza.setup.introduction.EvreZaIntroductionFragment
import oneapp.domain.dto.evreza.EvreZaInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.resources3.StringResourceIds

/**
 * D1: signed in with the key on, the owner starts the key's setup from the dashboard's digital-key card. The
 * introduction's Continue asks for the nearby-devices permissions (one allowed, the others denied: the app offers the
 * settings, where the user allows them), then to turn Bluetooth on: declined, the introduction stays; accepted, the setup
 * goes on to the key's download, which finds no key for the selected car, has its owner endorse the phone at the key
 * backend and takes the owner's key, then on through the pairing's screens to the key fob's, whose Connect pairs the
 * car with the key and completes the setup.
 */
class D1KeySetupTest : DigitalKeyTest() {

    @Test
    fun theOwnerStartsTheKeySetupFromTheDashboard() {
        val setup = setUpOwnerKey(
            signInWithKey(),
            onPermissions = { setup ->
                // One nearby-devices permission allowed, the others denied: the app offers the settings, where the user
                // allows them; Continue again goes on
                val names = allowPermissions(setup, all = false)
                val message = setup.getString(StringResourceIds.general_bluetooth_permissions_dialog_description)
                val dialog = runUntil(5_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { message in it.texts() } }
                    ?: throw AssertionError("no settings offer after a partly allowed permission prompt")
                dialog.tapText(setup.getString(StringResourceIds.general_settings))
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
                continueOn(setup)
            },
            beforeBluetooth = { setup ->
                // The Bluetooth prompt declined: the introduction stays; Continue again asks again
                shadowOf(setup).receiveResult(bluetoothPrompt(setup).intent, Activity.RESULT_CANCELED, null)
                idle(3_000)
                assertTrue(shown(setup).toString(), shown(setup) is EvreZaIntroductionFragment)
                continueOn(setup)
            },
            onDownload = { download ->
                assertTrue(download.requireView().texts().toString(), download.getString(app.resources3.StringResourceIds.evreza_setup_download_subtitle) in download.requireView().texts())
                // The download finds no key for the selected car (the card names none) and has the owner endorse the phone for it
                runUntil(20_000) { BackendStandIn.keyOwnerVins().takeIf { "JTESTVIN000000001" in it } }
                    ?: throw AssertionError("the owner's endorsement did not reach the key backend: ${BackendStandIn.keyOwnerVins()}")
            },
        )
        // The completed screen's bar: the setup's title and no close icon (the setup is done)
        val bar = setup.findViewById<Toolbar>(R.id.OA_Toolbar)
        assertEquals(setup.getString(app.resources3.StringResourceIds.evreza_setup_title) to null, bar.title.toString() to bar.navigationIcon)
        // The key: in the app's store for the car (under the account's guid at the stand-in), installed on the device and
        // registered with the car
        val stored = runBlocking { GlobalContext.get().get<EvreZaService>().getKeyInfoSource("JTESTVIN000000001", "7f1c2a4e-0b1d-4c55-9d3e-2a6f0c8b1e01") }
        assertEquals(EvreZaInfo.KeyStatus.INSTALLED, stored.sdkSource.data?.keyStatus)
        val key = DKLib.getInstance(setup).getKeyInfo(stored.localSource.data!!.keyInfoId).myKeyInfo()
        assertTrue(key.keyStatus == DKLib.KeyStatus.INSTALLED && key.bleRegister)
    }
}

/** D1 on a phone without StrongBox (most phones; one test a class, as the app starts Koin once): the setup completes. */
class D1KeySetupWithoutStrongBoxTest : DigitalKeyTest() {

    @Test
    fun theOwnerSetsUpTheKeyOnAPhoneWithoutStrongBox() {
        FakeAndroidKeyStore.strongBox = false
        try {
            setUpOwnerKey(signInWithKey())
        } finally {
            FakeAndroidKeyStore.strongBox = true
        }
    }
}

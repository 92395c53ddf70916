package oneapp.app.jobs

import android.Manifest
import android.bluetooth.BluetoothManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import backend.BackendStandIn
import com.melneren.oneapp.ui.BiometricSettingActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import navigator.intents.ActivityNavigator
import oneapp.app.AppTest
import oneapp.app.ShadowSigningBiometricPrompt
import oneapp.app.ui.evreza.manage.EvreZaManageActivity
import oneapp.domain.internal.evreza.EvreZaFlow
import org.braledex.android.auth.ui.R as AuthR
import org.braledex.android.auth.ui.page.signin.InputPasswordPageFragment
import org.braledex.android.auth.ui.page.signin.InputUsernamePageFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The digital-key jobs' base: the key's flag on (the test's own call), a phone with strong biometrics whose
 * crypto-bound prompts the user confirms, signed in through the sign-in screens with biometric sign-in kept on.
 */
@Config(shadows = [ShadowSigningBiometricPrompt::class])
abstract class DigitalKeyTest : AppTest() {

    companion object {
        const val KEY_VIN = "JTESTVIN000000001"

        @JvmStatic
        @BeforeClass
        fun digitalKeyOn() = BackendStandIn.turnOnDigitalKey()
    }

    /** Signs in (biometrics kept on) and returns the dashboard once the phone is enrolled with the key service. */
    protected fun signInWithKey(): DashboardOldActivity {
        // As on a device: the app's process is named after its package (WorkManager runs work only in that process)
        RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
        val login = signInScreen(biometrics = true)
        val journey = journey(login) { it.findViewById<View>(ViewIds.login_login_btn).performClick() }
        type(page<InputUsernamePageFragment>(journey), AuthR.id.etName, USER, AuthR.id.btContinue)
        type(page<InputPasswordPageFragment>(journey), AuthR.id.etPassword, PASSWORD, AuthR.id.btSignIn)
        val settings = next(finish(login, journey), BiometricSettingActivity::class.java)
        buttons(settings.window.decorView).first { it.isShown }.performClick()
        runUntil(5_000) { settings.isFinishing.takeIf { it } }
        shadowOf(login).receiveResult(settings.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        return next(login, DashboardOldActivity::class.java)
    }

    /** Runs until [until] gives a value, the user confirming each biometric prompt the app shows meanwhile. */
    protected fun <T> confirming(millis: Long, until: () -> T?): T? = runUntil(millis) {
        if (ShadowSigningBiometricPrompt.showing()) ShadowSigningBiometricPrompt.authenticate()
        until()
    }

    /**
     * Signs in and opens the car's key manage screen as the owner's key setup (D1) leaves it: the owner endorsed the
     * phone for the car and the key's record saved (the account's guid at the backend stand-in), through the app's
     * repository; the screen opened as setup's last screen opens it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    protected fun manageScreen(): EvreZaManageActivity {
        // Nearby-devices allowed and Bluetooth on, as the setup left them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        val dashboard = signInWithKey()
        confirming(40_000) { (BackendStandIn.keyHeight() > 1).takeIf { it } } ?: throw AssertionError("the phone did not enroll")
        val service = GlobalContext.get().get<EvreZaService>()
        // (off the main thread: the key device answers on the main looper, which runs meanwhile)
        val arranged = CoroutineScope(Dispatchers.IO).async {
            service.selfRegisterKey(KEY_VIN, "TOYOTA").collectSources() +
                // The owner's key downloaded to the phone's key device (its first key, KEY-1), and its record saved
                service.revokeKey("owner-token-$KEY_VIN").collectSources() +
                service.getVehicleKeyDetail(KEY_VIN, "7f1c2a4e-0b1d-4c55-9d3e-2a6f0c8b1e01", "KEY-1").collectSources()
        }
        assertEquals(emptyList<Any>(), runUntil(30_000) { arranged.takeIf { it.isCompleted }?.getCompleted() })
        dashboard.startActivity(GlobalContext.get().get<ActivityNavigator>().openEvreZaPairing(dashboard, KEY_VIN, EvreZaFlow.Owner))
        return next(dashboard, EvreZaManageActivity::class.java)
    }

    /** The manage screen's shared-keys list once its rows show what [until] waits for (each row's shown texts). */
    protected fun <T> sharedKeys(manage: EvreZaManageActivity, millis: Long = 40_000, until: (List<List<String>>) -> T?): T =
        runUntil(millis) {
            val list = manage.layout().first<RecyclerView>() ?: return@runUntil null
            until((0 until list.childCount).map { list.getChildAt(it).texts() })
        } ?: throw AssertionError("the shared keys: " + manage.layout().first<RecyclerView>()?.let { l -> (0 until l.childCount).map { l.getChildAt(it).texts() } })

    protected fun buttons(view: View): List<View> =
        listOfNotNull(view.takeIf { it is oneapp.design.widgets.button.base.OABaseTextButton }) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } } ?: emptyList())
}

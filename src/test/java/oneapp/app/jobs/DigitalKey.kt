package oneapp.app.jobs

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import backend.BackendStandIn
import com.melneren.oneapp.ui.BiometricSettingActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import oneapp.app.AppTest
import oneapp.app.ShadowSigningBiometricPrompt
import oneapp.app.ui.evreza.manage.EvreZaManageActivity
import oneapp.app.ui.evreza.setup.EvreZaSetupActivity
import oneapp.app.ui.evreza.setup.completed.EvreZaCompletedFragment
import oneapp.app.ui.evreza.setup.key.EvreZaDownloadKeyFragment
import oneapp.app.ui.evreza.setup.pair.EvreZaPairEnterVehicleFragment
import oneapp.app.ui.evreza.setup.pair.EvreZaPairIntroFragment
import oneapp.app.ui.evreza.setup.pair.EvreZaPairKeyFobNewKeyFragment
import oneapp.app.ui.evreza.setup.pair.EvreZaPairTurnOnNewKeyFragment
import org.forgerock.android.auth.ui.R as AuthR
import org.forgerock.android.auth.ui.page.signin.InputPasswordPageFragment
import org.forgerock.android.auth.ui.page.signin.InputUsernamePageFragment
import org.junit.BeforeClass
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
        @JvmStatic
        @BeforeClass
        fun digitalKeyOn() = BackendStandIn.turnOnDigitalKey()
    }

    /** Signs in (biometrics kept on) and returns the dashboard once the phone is enrolled with the key service. */
    protected fun signInWithKey(): DashboardOldActivity {
        // As on a device: the app's process is named after its package (WorkManager runs work only in that process)
        RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
        val login = signInScreen(biometrics = true)
        val journey = journey(login) { Garage.touch(it.findViewById<View>(ViewIds.login_login_btn)) }
        type(page<InputUsernamePageFragment>(journey), AuthR.id.etName, USER, AuthR.id.btContinue)
        type(page<InputPasswordPageFragment>(journey), AuthR.id.etPassword, PASSWORD, AuthR.id.btSignIn)
        val settings = next(finish(login, journey), BiometricSettingActivity::class.java)
        Garage.touch(buttons(settings.window.decorView).first { it.isShown })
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
     * The owner's key setup from the dashboard, as D1 walks it: the digital-key card, the introduction's Continue with
     * the nearby-devices permissions allowed and Bluetooth turned on, the key's download (the owner endorses the phone
     * and takes the owner's key), the pairing's screens and the key fob's Connect. Returns the setup on its completed
     * screen. [beforeBluetooth] runs when the Bluetooth prompt shows, [onDownload] when the download shows.
     */
    protected fun setUpOwnerKey(
        dashboard: Activity,
        onPermissions: (EvreZaSetupActivity) -> Unit = { allowPermissions(it) },
        beforeBluetooth: (EvreZaSetupActivity) -> Unit = {},
        onDownload: (EvreZaDownloadKeyFragment) -> Unit = {},
    ): EvreZaSetupActivity {
        val setup = startSetup(dashboard)
        continueOn(setup)
        onPermissions(setup)
        beforeBluetooth(setup)
        val prompt = bluetoothPrompt(setup)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(setup).receiveResult(prompt.intent, Activity.RESULT_OK, null)
        onDownload(runUntil(60_000) { shown(setup) as? EvreZaDownloadKeyFragment } ?: throw AssertionError("the setup did not go on to the download: ${shown(setup)}"))

        // The pairing, a screen each Next: its introduction, entering the car, turning the new key on, then the key fob's
        // (the download syncs the car's assets again and takes the owner's key first: up to a minute on a loaded machine)
        var screen: Fragment = runUntil(60_000) { shown(setup) as? EvreZaPairIntroFragment }
            ?: throw AssertionError("the setup did not go on to the pairing: ${shown(setup)}")
        for (type in listOf(EvreZaPairEnterVehicleFragment::class.java, EvreZaPairTurnOnNewKeyFragment::class.java, EvreZaPairKeyFobNewKeyFragment::class.java)) {
            screen = continueTo(setup, type) ?: throw AssertionError("no ${type.simpleName} after ${screen.javaClass.simpleName}: ${shown(setup)}")
        }
        // Connect: the key fob unlocks the car's key unit (polled at the backend), the car pairs with the key over
        // Bluetooth, and the setup ends on its completed screen
        continueOn(setup)
        confirming(90_000) { shown(setup) as? EvreZaCompletedFragment } ?: throw AssertionError("the setup did not complete: ${shown(setup)}")
        return setup
    }

    /** Signs in, sets up the owner's key (as D1) and opens the car's key manage screen by the completed screen's button. */
    protected fun manageScreen(): EvreZaManageActivity {
        val setup = setUpOwnerKey(signInWithKey())
        setup.window.decorView.tapText("evreza_manage_key_button")
        return next(setup, EvreZaManageActivity::class.java)
    }

    /** Taps the dashboard's key card until the setup starts (the card list may redraw between finding and tapping it). */
    private fun startSetup(dashboard: Activity): EvreZaSetupActivity {
        repeat(3) {
            val card = confirming(40_000) { dashboard.layout().first<View> { it.id == ViewIds.OA_EvreZa_Setup && it.isShown } }
                ?: throw AssertionError("the dashboard shows no digital-key card")
            forgetStartedScreens()
            Garage.touch(card)
            val started = runUntil(10_000) {
                shadowOf(dashboard).peekNextStartedActivity()?.let { if (it.component?.className == EvreZaSetupActivity::class.java.name) it else shadowOf(dashboard).nextStartedActivity.let { null } }
            }
            if (started != null) return next(dashboard, EvreZaSetupActivity::class.java)
            idle(1_000) // the app drops a second tap on the same control within 500 ms
        }
        throw AssertionError("the digital-key card started no setup")
    }

    /**
     * Taps the shown pairing screen's Continue until the setup shows a [type] screen, as a user taps again when a tap did
     * not take: each setup screen saves itself as the last one shown as it opens (on a background thread), and Continue
     * goes on to the screen after the last one saved, so a tap that comes before that save leads to the screen already
     * shown, and nothing happens.
     */
    private fun continueTo(setup: FragmentActivity, type: Class<out Fragment>): Fragment? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            continueOn(setup)
            runUntil(4_000) { shown(setup)?.takeIf { type.isInstance(it) } }?.let { return it }
        }
        return null
    }

    protected fun continueOn(setup: FragmentActivity) {
        setup.layout()
        Garage.touch((shown(setup)?.view ?: setup.window.decorView).first<View> { it.id == app.res.ViewIds.OA_Start_Button_Container_Primary && it.isShown }!!)
        idle(1_000)
    }

    /** The user allows what the system's permission prompt asks for (only its first, [all] false); gives its names. */
    protected fun allowPermissions(setup: Activity, all: Boolean = true): Array<String> {
        val prompt = runUntil(10_000) { shadowOf(setup).nextStartedActivityForResult?.takeIf { it.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS } }
            ?: throw AssertionError("no permission prompt")
        val names = prompt.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        val allowed = names.take(if (all) names.size else 1)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*allowed.toTypedArray())
        setup.onRequestPermissionsResult(prompt.requestCode, names, IntArray(names.size) { if (names[it] in allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        idle(1_000)
        return names
    }

    protected fun bluetoothPrompt(setup: Activity) =
        runUntil(10_000) { shadowOf(setup).nextStartedActivityForResult?.takeIf { it.intent.action == BluetoothAdapter.ACTION_REQUEST_ENABLE } }
            ?: throw AssertionError("no Bluetooth prompt")

    /** The setup's screen shown now. */
    protected fun shown(setup: FragmentActivity): Fragment? =
        setup.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull { it.isResumed }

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

package oneapp.app.jobs

import android.view.View
import android.view.ViewGroup
import app.resources.ViewIds
import backend.BackendStandIn
import com.melneren.oneapp.ui.BiometricSettingActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import oneapp.app.AppTest
import oneapp.app.ShadowSigningBiometricPrompt
import org.braledex.android.auth.ui.R as AuthR
import org.braledex.android.auth.ui.page.signin.InputPasswordPageFragment
import org.braledex.android.auth.ui.page.signin.InputUsernamePageFragment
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

    protected fun buttons(view: View): List<View> =
        listOfNotNull(view.takeIf { it is oneapp.design.widgets.button.base.OABaseTextButton }) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } } ?: emptyList())
}

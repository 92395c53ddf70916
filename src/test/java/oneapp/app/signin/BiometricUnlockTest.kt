package oneapp.app.signin

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.resources.ViewIds
import com.melneren.oneapp.ui.BiometricSettingActivity
import com.melneren.oneapp.ui.accountsettings.biometric.BiometricActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import java.time.Duration
import oneapp.app.AppTest
import oneapp.app.jobs.Garage
import oneapp.design.widgets.button.OAPrimaryButton
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.forgerock.android.auth.ui.R as AuthR
import org.forgerock.android.auth.ui.page.signin.InputPasswordPageFragment
import org.forgerock.android.auth.ui.page.signin.InputUsernamePageFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * A3: on a device with biometrics, the first sign-in offers biometric sign-in (its settings screen); kept on, the app
 * locks when it comes back after the lock time, and the biometric prompt unlocks it: a failed try leaves it locked,
 * a recognised one opens it again.
 */
class BiometricUnlockTest : AppTest() {

    private fun primaryButton(activity: Activity): View {
        fun walk(view: View): List<View> =
            listOfNotNull(view as? OAPrimaryButton) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        return walk(activity.window.decorView).first { it.isShown }
    }

    @Test
    fun biometricsTurnedOnAtSignInUnlockTheAppWhenItComesBack() {
        val login = signInScreen(biometrics = true)
        val journey = journey(login) { Garage.touch(it.findViewById<View>(ViewIds.login_login_btn)) }
        type(page<InputUsernamePageFragment>(journey), AuthR.id.etName, USER, AuthR.id.btContinue)
        type(page<InputPasswordPageFragment>(journey), AuthR.id.etPassword, PASSWORD, AuthR.id.btSignIn)

        val settings = next(finish(login, journey), BiometricSettingActivity::class.java)
        Garage.touch(primaryButton(settings))
        runUntil(15_000) { settings.isFinishing.takeIf { it } }
        shadowOf(login).receiveResult(settings.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        next(login, DashboardOldActivity::class.java)
        assertTrue(GlobalContext.get().get<PreferenceHolder>().getSingletonPreferenceModel().isBiometricEnabled)

        // The app goes to the background, the lock time passes, and it comes back.
        val lock = next(awayFor(Duration.ofMinutes(20)), BiometricActivity::class.java)

        Garage.touch(primaryButton(lock))
        idle(500)
        ShadowBiometricPrompt.failCurrentSessionOnce()
        idle(500)
        assertFalse(lock.isFinishing)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        runUntil(10_000) { lock.isFinishing.takeIf { it } }
        assertTrue(lock.isFinishing)
    }
}

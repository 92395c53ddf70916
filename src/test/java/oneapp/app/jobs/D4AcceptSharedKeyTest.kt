package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resources.ViewIds
import backend.BackendStandIn
import com.melneren.oneapp.evreza.ui.receivedshare.EvreZaReceivedShareDialogFragment
import com.melneren.oneapp.ui.BiometricSettingActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import oneapp.app.AppTest
import oneapp.app.ShadowSigningBiometricPrompt
import oneapp.app.ui.evreza.guestdksetupprompt.GuestDKSetupPromptActivity
import oneapp.design.widgets.button.OAPrimaryButton
import org.forgerock.android.auth.ui.R as AuthR
import org.forgerock.android.auth.ui.page.signin.InputPasswordPageFragment
import org.forgerock.android.auth.ui.page.signin.InputUsernamePageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * D4: the digital key on (its flag), on a phone with strong biometrics, signed in (biometric sign-in kept on): the
 * dashboard enrolls the phone with the key service once the user confirms with biometrics, then shows the share
 * another owner sent to the account's mobile number (the car). Accepting it asks for biometrics again: cancelled,
 * the app shows the invite again; confirmed, the key service holds the share as accepted and the app goes on to the
 * key's setup prompt for that car.
 */
@Config(shadows = [ShadowSigningBiometricPrompt::class])
class D4AcceptSharedKeyTest : AppTest() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun digitalKeyOn() = BackendStandIn.turnOnDigitalKey()
    }

    @Test
    fun aShareSentToTheAccountIsAcceptedFromTheDashboardInvite() {
        val login = signInScreen(biometrics = true)
        val journey = journey(login) { Garage.touch(it.findViewById<View>(ViewIds.login_login_btn)) }
        type(page<InputUsernamePageFragment>(journey), AuthR.id.etName, USER, AuthR.id.btContinue)
        type(page<InputPasswordPageFragment>(journey), AuthR.id.etPassword, PASSWORD, AuthR.id.btSignIn)
        val settings = next(finish(login, journey), BiometricSettingActivity::class.java)
        Garage.touch(buttons(settings.window.decorView).first { it.isShown })
        runUntil(5_000) { settings.isFinishing.takeIf { it } }
        shadowOf(login).receiveResult(settings.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        val dashboard = next(login, DashboardOldActivity::class.java)

        // The phone is enrolled with the key service once the user confirms (each prompt the app shows)
        runUntil(20_000) { ShadowSigningBiometricPrompt.showing().takeIf { it } } ?: throw AssertionError("no biometric prompt")
        val invite = confirming(40_000) { inviteOf(dashboard) } ?: throw AssertionError("the dashboard shows no invite")
        assertTrue(texts(invite.requireView()).toString(), "Family Estate" in texts(invite.requireView()))

        // Accepting asks for biometrics; the user cancels, and the invite shows again
        Garage.touch(buttons(invite.requireView()).first { it.isShown })
        runUntil(10_000) { ShadowSigningBiometricPrompt.showing().takeIf { it } } ?: throw AssertionError("no biometric prompt")
        ShadowSigningBiometricPrompt.cancel()
        val again = runUntil(40_000) { inviteOf(dashboard)?.takeIf { it !== invite } } ?: throw AssertionError("the invite does not show again")
        assertEquals("pending", BackendStandIn.keyPersonaStatus("persona-3"))

        // Accepted and confirmed: the share is accepted at the key service, and the key's setup prompt opens for the car
        Garage.touch(buttons(again.requireView()).first { it.isShown })
        runUntil(20_000) { ShadowSigningBiometricPrompt.showing().takeIf { it } } ?: throw AssertionError("no biometric prompt")
        confirming(40_000) { shadowOf(dashboard).peekNextStartedActivity()?.takeIf { it.component?.className == GuestDKSetupPromptActivity::class.java.name } }
        val prompt = next(dashboard, GuestDKSetupPromptActivity::class.java)
        assertEquals("active", BackendStandIn.keyPersonaStatus("persona-3"))
        assertTrue(prompt.intent.extras.toString(), prompt.intent.extras.toString().contains("JTESTVIN000000003"))
    }

    /** Runs until [until] gives a value, the user confirming each biometric prompt the app shows meanwhile. */
    private fun <T> confirming(millis: Long, until: () -> T?): T? = runUntil(millis) {
        if (ShadowSigningBiometricPrompt.showing()) ShadowSigningBiometricPrompt.authenticate()
        until()
    }

    private fun buttons(view: View): List<View> =
        listOfNotNull(view as? OAPrimaryButton) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> =
        listOfNotNull((view as? TextView)?.text?.toString()) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    private fun inviteOf(activity: Activity): EvreZaReceivedShareDialogFragment? {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { all(it) }
            .filterIsInstance<EvreZaReceivedShareDialogFragment>().firstOrNull { it.isResumed }
    }
}

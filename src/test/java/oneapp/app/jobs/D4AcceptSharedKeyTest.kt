package oneapp.app.jobs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.melneren.oneapp.evreza.ui.receivedshare.EvreZaReceivedShareDialogFragment
import oneapp.app.ShadowSigningBiometricPrompt
import oneapp.app.ui.evreza.guestdksetupprompt.GuestDKSetupPromptActivity
import oneapp.design.widgets.button.OAPrimaryButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * D4: the digital key on (its flag), on a phone with strong biometrics, signed in (biometric sign-in kept on): the
 * dashboard enrolls the phone with the key service once the user confirms with biometrics, then shows the share
 * another owner sent to the account's mobile number (the car). Accepting it asks for biometrics again: cancelled,
 * the app shows the invite again; confirmed, the key service holds the share as accepted and the app goes on to the
 * key's setup prompt for that car.
 */
class D4AcceptSharedKeyTest : DigitalKeyTest() {

    @Test
    fun aShareSentToTheAccountIsAcceptedFromTheDashboardInvite() {
        val dashboard = signInWithKey()

        // The phone is enrolled with the key service once the user confirms (each prompt the app shows)
        runUntil(20_000) { ShadowSigningBiometricPrompt.showing().takeIf { it } } ?: throw AssertionError("no biometric prompt")
        val invite = confirming(40_000) { inviteOf(dashboard) } ?: throw AssertionError("the dashboard shows no invite")
        assertTrue(texts(invite.requireView()).toString(), "Family Estate" in texts(invite.requireView()))

        // Accepting asks for biometrics; the user cancels, and the invite shows again
        accept(invite).performClick()
        runUntil(10_000) { ShadowSigningBiometricPrompt.showing().takeIf { it } } ?: throw AssertionError("no biometric prompt")
        ShadowSigningBiometricPrompt.cancel()
        val again = runUntil(40_000) { inviteOf(dashboard)?.takeIf { it !== invite } } ?: throw AssertionError("the invite does not show again")
        assertEquals("pending", BackendStandIn.keyPersonaStatus("persona-3"))

        // Accepted and confirmed: the share is accepted at the key service, and the key's setup prompt opens for the car
        accept(again).performClick()
        runUntil(20_000) { ShadowSigningBiometricPrompt.showing().takeIf { it } } ?: throw AssertionError("no biometric prompt")
        confirming(40_000) { shadowOf(dashboard).peekNextStartedActivity()?.takeIf { it.component?.className == GuestDKSetupPromptActivity::class.java.name } }
        val prompt = next(dashboard, GuestDKSetupPromptActivity::class.java)
        assertEquals("active", BackendStandIn.keyPersonaStatus("persona-3"))
        assertTrue(prompt.intent.extras.toString(), prompt.intent.extras.toString().contains("JTESTVIN000000003"))
    }

    private fun inviteOf(activity: FragmentActivity): EvreZaReceivedShareDialogFragment? =
        fragments(activity).filterIsInstance<EvreZaReceivedShareDialogFragment>().firstOrNull { it.isResumed }

    /** The invite's accept button. */
    private fun accept(invite: Fragment): View = buttons(invite.requireView()).first { it is OAPrimaryButton && it.isShown }
}

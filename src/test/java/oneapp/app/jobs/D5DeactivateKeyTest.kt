package oneapp.app.jobs

import backend.BackendStandIn
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.runBlocking
import navigator.intents.ActivityNavigator
import oneapp.app.ui.evreza.manage.EvreZaManageActivity
import oneapp.app.ui.evreza.manage.deactivate.EvreZaDeactivateActivity
import oneapp.app.ui.evreza.manage.howto.EvreZaHowToActivity
import oneapp.domain.internal.evreza.EvreZaFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * D5: with the car's key on the phone, its manage screen opens the how-to (the owner's sections) and, once the
 * disable confirmation is accepted (cancelled, nothing opens), the deactivate screen.
 * The key's record is saved through the app's repository as the key's setup (D1) leaves it, and the manage screen
 * opened as the setup's last screen opens it: D1's walk is to take this arrangement's place once it runs.
 */
class D5DeactivateKeyTest : DigitalKeyTest() {

    @Test
    fun theKeysManageScreenOpensHowToAndDeactivate() {
        val dashboard = signInWithKey()
        confirming(40_000) { (BackendStandIn.keyHeight() > 1).takeIf { it } } ?: throw AssertionError("the phone did not enroll")
        // The key's record (the account's guid at the backend stand-in), as the download saves it
        runBlocking { GlobalContext.get().get<EvreZaService>().getVehicleKeyDetail(VIN, "7f1c2a4e-0b1d-4c55-9d3e-2a6f0c8b1e01", "KEY-1") }
        dashboard.startActivity(GlobalContext.get().get<ActivityNavigator>().openEvreZaPairing(dashboard, VIN, EvreZaFlow.Owner))
        val manage = next(dashboard, EvreZaManageActivity::class.java)

        // How to use: the owner's sections, sharing among them
        runUntil(20_000) { manage.layout().texts().takeIf { "evreza_status_page_how_to_use_button" in it } } ?: throw AssertionError(manage.layout().texts().toString())
        manage.window.decorView.tapText("evreza_status_page_how_to_use_button")
        val howTo = next(manage, EvreZaHowToActivity::class.java)
        val sections = runUntil(10_000) { howTo.layout().texts().takeIf { "evreza_how_to_use_sharing_text" in it } } ?: howTo.layout().texts()
        assertTrue(sections.toString(), sections.containsAll(listOf("evreza_how_to_use_general_text_one", "evreza_how_to_use_locking_text", "evreza_how_to_use_sharing_text")))

        // Disable, the confirmation cancelled: nothing opens; accepted: the deactivate screen
        manage.window.decorView.tapText("evreza_status_page_disable_dk_button")
        ShadowDialog.getLatestDialog().window!!.decorView.tapText("general_cancel")
        idle(1_000)
        assertTrue(generateSequence { shadowOf(manage).nextStartedActivity }.none { it.component?.className == EvreZaDeactivateActivity::class.java.name })
        manage.window.decorView.tapText("evreza_status_page_disable_dk_button")
        ShadowDialog.getLatestDialog().window!!.decorView.tapText("evreza_revoke_owner_pop_up_message_disable_button")
        val deactivate = next(manage, EvreZaDeactivateActivity::class.java)
        assertEquals(listOf("evreza_disable_key_page_subtitle", "evreza_disable_key_page_text"), deactivate.layout().texts().filter { it.startsWith("evreza_disable") })
    }

    private companion object {
        const val VIN = "JTESTVIN000000001"
    }
}

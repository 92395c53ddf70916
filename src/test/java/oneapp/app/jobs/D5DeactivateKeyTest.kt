package oneapp.app.jobs

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import oneapp.app.ui.evreza.manage.calibration.EvreZaCalibrationActivity
import oneapp.app.ui.evreza.manage.deactivate.EvreZaDeactivateActivity
import oneapp.app.ui.evreza.manage.howto.EvreZaHowToActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * D5: with the car's key on the phone, its manage screen opens the calibration (save off until another sensitivity is
 * chosen; two choices, each saved and shown when the screen opens again), the how-to (the owner's sections) and, once
 * the disable confirmation is accepted (cancelled, nothing opens), the deactivate screen, whose continue (the user
 * confirming biometrics) revokes the owner's key at the key service and says so.
 * The owner's key is set up as D1 does and the manage screen opened by the completed screen's button, as in D2 and D3.
 */
class D5DeactivateKeyTest : DigitalKeyTest() {

    @Test
    fun theKeysManageScreenCalibratesAndDeactivates() {
        val manage = manageScreen()

        // Calibration: factory first, save off; then two sensitivities, each shown again once saved
        runUntil(20_000) { manage.layout().texts().takeIf { "evreza_settings_page_calibration_title" in it } } ?: throw AssertionError(manage.layout().texts().toString())
        manage.window.decorView.tapText("evreza_settings_page_calibration_title")
        val calibration = next(manage, EvreZaCalibrationActivity::class.java)
        assertEquals("evreza_calibration_page_factory_option", runUntil(20_000) { calibration.selectedOption() })
        assertFalse(calibration.isEnabledText("general_save"))
        for (option in listOf("evreza_calibration_page_high_option", "evreza_calibration_page_low_option")) {
            calibration.tapText(option)
            calibration.tapText("general_save")
            runUntil(20_000) { calibration.takeIf { !it.isEnabledText("general_save") } } ?: throw AssertionError(calibration.composeTexts().toString())
            val again = Robolectric.buildActivity(EvreZaCalibrationActivity::class.java, calibration.intent).setup().get()
            assertEquals(option, runUntil(20_000) { again.selectedOption()?.takeIf { it == option } } ?: again.selectedOption())
        }

        // How to use: the owner's sections, sharing among them
        runUntil(20_000) { manage.layout().texts().takeIf { "evreza_status_page_how_to_use_button" in it } } ?: throw AssertionError(manage.layout().texts().toString())
        manage.window.decorView.tapText("evreza_status_page_how_to_use_button")
        val howTo = next(manage, EvreZaHowToActivity::class.java)
        val sections = runUntil(10_000) { howTo.layout().texts().takeIf { "evreza_how_to_use_sharing_text" in it } } ?: howTo.layout().texts()
        assertTrue(sections.toString(), sections.containsAll(listOf("evreza_how_to_use_general_text_one", "evreza_how_to_use_locking_text", "evreza_how_to_use_sharing_text")))

        // Disable, the confirmation cancelled: nothing opens; accepted: the deactivate screen, its title on the bar
        manage.window.decorView.tapText("evreza_status_page_disable_dk_button")
        ShadowDialog.getLatestDialog().window!!.decorView.tapText("general_cancel")
        idle(1_000)
        assertTrue(generateSequence { shadowOf(manage).nextStartedActivity }.none { it.component?.className == EvreZaDeactivateActivity::class.java.name })
        manage.window.decorView.tapText("evreza_status_page_disable_dk_button")
        ShadowDialog.getLatestDialog().window!!.decorView.tapText("evreza_revoke_owner_pop_up_message_disable_button")
        val deactivate = next(manage, EvreZaDeactivateActivity::class.java)
        assertEquals(listOf("evreza_disable_key_page_title", "evreza_disable_key_page_subtitle", "evreza_disable_key_page_text"), deactivate.layout().texts().filter { it.startsWith("evreza_disable") })

        // Continue, the user confirming biometrics: the owner's key is revoked at the key service and the screen says
        // the key is deactivated
        assertEquals("active", BackendStandIn.keyPersonaStatus("owner-$VIN"))
        deactivate.layout().tapText("general_continue")
        confirming(90_000) { shownTexts().takeIf { "evreza_deactivated_page_title" in it } } ?: throw AssertionError(shownTexts().toString())
        assertEquals("revoked", BackendStandIn.keyPersonaStatus("owner-$VIN"))
    }

    /** The title of the option the calibration screen shows selected. */
    private fun Activity.selectedOption(): String? = composeNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Selected) == true }
        ?.let { node -> generateSequence(listOf(node)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().flatMap { it.texts() }.firstOrNull() }

    /** The texts every window shows (the screen and the dialogs above it). */
    private fun shownTexts(): List<String> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<*>)
            .mapNotNull { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as? View }.flatMap { it.texts() }
    }

    private companion object {
        const val VIN = "JTESTVIN000000001"
    }
}

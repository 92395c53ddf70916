package oneapp.app.jobs

import backend.BackendStandIn
import oneapp.app.ui.evreza.manage.share.EvreZaShareActivity
import oneapp.design.widgets.input.OABaseInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * D3: from the car's key manage screen, its share button opens the share screen; a first and last name and a mobile
 * number typed (an empty first name first: the share button stays off), shared, confirmed and signed through the
 * biometric prompt, the key service holds the invite pending for that number and the manage screen's list shows the
 * person as pending; two invites so.
 */
class D3ShareKeyTest : DigitalKeyTest() {

    @Test
    fun aKeyIsSharedFromTheManageScreen() {
        val manage = manageScreen()
        sharedKeys(manage) { rows -> rows.takeIf { r -> r.any { "+491709876543" in it } } }

        for ((first, number, persona) in listOf(Triple("Casey", "7400123456", "persona-4"), Triple("Drew", "7400654321", "persona-5"))) {
            manage.window.decorView.tapText("evreza_status_page_shared_keys_button")
            val share = next(manage, EvreZaShareActivity::class.java)
            fun field(label: String) = runUntil(10_000) { share.layout().first<OABaseInputField> { it.hint == label } }!!
            val prefix = field("raltato_share_country_code").text
            if (persona == "persona-4") {
                // An empty first name: the share button stays off
                field("raltato_share_last_name").textInputEditText.setText("Guest")
                field("raltato_share_mobile_number").textInputEditText.setText(number)
                idle(500)
                assertThrows(IllegalStateException::class.java) { share.window.decorView.tapText("general_share") }
            }
            field("raltato_share_first_name").textInputEditText.setText(first)
            field("raltato_share_last_name").textInputEditText.setText("Guest")
            field("raltato_share_mobile_number").textInputEditText.setText(number)
            idle(500)
            share.window.decorView.tapText("general_share")
            runUntil(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!.window!!.decorView.tapText("raltato_share_pop_up_message_share_key_button")
            confirming(30_000) { share.isFinishing.takeIf { it } } ?: throw AssertionError("the share screen stayed: ${share.layout().texts()}")
            shadowOf(manage).receiveResult(share.intent, shadowOf(share).resultCode, shadowOf(share).resultIntent)

            assertEquals("pending", BackendStandIn.keyPersonaStatus(persona))
            val row = sharedKeys(manage) { rows -> rows.firstOrNull { prefix + number in it } }
            assertEquals("evreza_status_page_shared_keys_pending", row.single { it.startsWith("evreza") })
        }
    }
}

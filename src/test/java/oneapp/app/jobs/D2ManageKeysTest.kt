package oneapp.app.jobs

import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * D2: the car's key manage screen lists the keys the owner shared (each guest's name, masked as the app keeps it, phone
 * number and status); swiping a guest's row away asks first (cancelled: the key stays), then, confirmed and signed
 * through the biometric prompt, the key service holds that guest's persona revoked and the list no longer shows it,
 * the other guest's key kept; two guests so.
 */
class D2ManageKeysTest : DigitalKeyTest() {

    @Test
    fun guestKeysAreListedAndRevokedFromTheManageScreen() {
        val manage = manageScreen()
        val guests = listOf(Triple("+491709876543", "persona-1", "mie est"), Triple("+491705550101", "persona-2", "bin est"))
        val shown = sharedKeys(manage) { rows -> guests.map { (phone) -> rows.firstOrNull { phone in it } ?: return@sharedKeys null } }
        assertEquals(listOf(listOf("mie est", "+491709876543", "evreza_status_page_shared_keys_active"), listOf("bin est", "+491705550101", "evreza_status_page_shared_keys_pending")),
            shown.map { row -> row.filter { it.isNotEmpty() } })

        val list = manage.layout().first<RecyclerView>()!!
        fun row(phone: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { phone in it.texts() }

        // Cancelled: the key stays
        Garage.touch(swipeAway(list, row("+491709876543")).getButton(DialogInterface.BUTTON_NEGATIVE))
        idle(1_000)
        assertEquals("active", BackendStandIn.keyPersonaStatus("persona-1"))

        for ((phone, persona) in guests) {
            sharedKeys(manage) { rows -> rows.takeIf { r -> r.any { phone in it } } }
            Garage.touch(swipeAway(list, row(phone)).getButton(DialogInterface.BUTTON_POSITIVE))
            confirming(30_000) { (BackendStandIn.keyPersonaStatus(persona) == "revoked").takeIf { it } }
                ?: throw AssertionError("$persona is ${BackendStandIn.keyPersonaStatus(persona)}")
            sharedKeys(manage) { rows -> rows.takeIf { r -> r.none { phone in it } } }
            if (persona == "persona-1") assertEquals("pending", BackendStandIn.keyPersonaStatus("persona-2"))
        }
    }
}

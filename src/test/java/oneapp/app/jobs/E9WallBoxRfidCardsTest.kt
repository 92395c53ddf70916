package oneapp.app.jobs

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import oneapp.app.R
import oneapp.app.databinding.FragmentAddRfidCardDetailsBinding
import oneapp.app.databinding.FragmentManageRfidCardsAccessBinding
import oneapp.app.databinding.FragmentPrivorioAccessBinding
import oneapp.app.databinding.FragmentUpdateRfidCardNicknameBinding
import oneapp.design.widgets.button.OALargeListButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * E9: the wall-box tab's access row opens the wall-box's access screen (which leaves its free-vending setting as it
 * is); its RFID cards row lists the cards; adding one has the wall-box read a swiped card, whose nickname must be
 * 4-15 characters (a shorter one shows the rule); a card's row renames it; swiping a row away removes the card.
 */
class E9WallBoxRfidCardsTest : WallBoxAccess() {
    @Test
    fun rfidCardsAreListedAddedRenamedAndRemoved() {
        val (garage, tab) = wallBoxTab(signIn())
        tab.addButton.performClick()
        val screen = startedScreen(garage, "oneapp.app.ui.wallbox.access.PrivorioAccessActivity")
        fun cards() = backendGet("v1/home-charging/charge-boxes/WB-0001").getAsJsonObject("payload").getAsJsonArray("rfids")
            .associate { it.asJsonObject["id"].asString to it.asJsonObject["label"].asString }
        fun RecyclerView.row(text: String) = (0 until childCount).map { getChildAt(it) }.single { text in it.texts() }
        fun save(buttons: View) = buttons.findViewById<View>(R.id.OA_Start_Button_Container_Primary).performClick()

        // Opening the access screen changes nothing at the wall-box; its cards row leads to the two cards.
        val access = shown(screen, FragmentPrivorioAccessBinding::class.java)
        idle(1_000)
        assertFalse(backendGet("v1/home-charging/charge-boxes/WB-0001").getAsJsonObject("payload")["open"].asBoolean)
        access.vManageRfidCardAccessButton.performClick()
        val list = shown(screen, FragmentManageRfidCardsAccessBinding::class.java)
        assertEquals(2, runUntil(5_000) { list.cardsRecycler.childCount.takeIf { it == 2 } })
        assertEquals(listOf("Alex"), list.cardsRecycler.row("Alex").texts().filter { it == "Alex" })

        // Add: the wall-box reads the card swiped on it and reports it; a 2-character nickname shows the rule.
        save(list.buttonContainer)
        assertEquals(3, runUntil(5_000) { cards().size.takeIf { it == 3 } })
        deliverPushes()
        val details = shown(screen, FragmentAddRfidCardDetailsBinding::class.java)
        assertEquals("RFID-WB-0001-3", details.secondInput.editText!!.text.toString())
        val rule = screen.getString(R.string.calmelio_rfid_card_nickname_validation_message)
        details.firstInput.editText!!.setText("AB")
        idle(300)
        assertEquals(rule, details.firstInput.error?.toString())
        details.firstInput.editText!!.setText("Hallway")
        idle(300)
        assertEquals(null, details.firstInput.error)
        save(details.submitButton)
        assertEquals("Hallway", runUntil(5_000) { cards()["RFID-WB-0001-3"]?.takeIf { it == "Hallway" } })
        val cardsAgain = shown(screen, FragmentManageRfidCardsAccessBinding::class.java)
        assertEquals(3, runUntil(5_000) { cardsAgain.cardsRecycler.childCount.takeIf { it == 3 } })

        // Rename: the new card's row opens its nickname, saved at the wall-box and shown in the list.
        cardsAgain.cardsRecycler.row("Hallway").first<OALargeListButton>()!!.performClick()
        val rename = shown(screen, FragmentUpdateRfidCardNicknameBinding::class.java)
        rename.inputField.editText!!.setText("Front Door")
        idle(300)
        save(rename.buttonContainer)
        assertEquals("Front Door", runUntil(5_000) { cards()["RFID-WB-0001-3"]?.takeIf { it == "Front Door" } })
        val renamed = shown(screen, FragmentManageRfidCardsAccessBinding::class.java)
        runUntil(5_000) { renamed.cardsRecycler.takeIf { r -> (0 until r.childCount).any { "Front Door" in r.getChildAt(it).texts() } } }!!

        // Remove: swiping Alex's row to the start asks, and the confirmation removes the card.
        val recycler = renamed.cardsRecycler
        val y = recycler.row("Alex").let { it.top + it.height / 2f }
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, x, y, 0).also { recycler.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 1000f, 0)
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
            touch(MotionEvent.ACTION_MOVE, 1000f - i * 90f, i * 16L)
        }
        touch(MotionEvent.ACTION_UP, 100f, 176)
        val dialog = runUntil(5_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(mapOf("RFID-WB-0001-1" to "Card 1", "RFID-WB-0001-3" to "Front Door"), runUntil(5_000) { cards().takeIf { it.size == 2 } })
        assertEquals(2, runUntil(5_000) { recycler.childCount.takeIf { it == 2 } })
        assertEquals(false, (0 until recycler.childCount).any { "Alex" in recycler.getChildAt(it).texts() })
    }
}

package oneapp.app.jobs

import android.content.DialogInterface
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.melneren.oneapp.fcm.ToyotaFCMService
import oneapp.app.R
import oneapp.app.databinding.FragmentAddRfidCardBinding
import oneapp.app.databinding.FragmentAddRfidCardDetailsBinding
import oneapp.app.databinding.FragmentManageRfidCardsAccessBinding
import oneapp.app.databinding.FragmentPrivorioAccessBinding
import oneapp.app.databinding.FragmentUpdateRfidCardNicknameBinding
import oneapp.design.widgets.button.OALargeListButton
import oneapp.design.widgets.button.OAMiniButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric

/**
 * E9: the wall-box tab's access row opens the wall-box's access screen (which leaves its free-vending setting as it
 * is); its RFID cards row lists the cards; adding one has the wall-box read a swiped card, whose nickname must be
 * 4-15 characters (a shorter one shows the rule); a card's row renames it; swiping a row away removes the card.
 */
class E9WallBoxRfidCardsTest : WallBoxAccess() {
    @Test
    fun rfidCardsAreListedAddedRenamedAndRemoved() {
        val (garage, tab) = wallBoxTab(signIn())
        Garage.touch(tab.addButton)
        val screen = startedScreen(garage, "oneapp.app.ui.wallbox.access.PrivorioAccessActivity")
        fun cards() = backendGet("v1/home-charging/charge-boxes/WB-0001").getAsJsonObject("payload").getAsJsonArray("rfids")
            .associate { it.asJsonObject["id"].asString to it.asJsonObject["label"].asString }
        fun save(buttons: View) = Garage.touch(buttons.findViewById<View>(R.id.OA_Start_Button_Container_Primary))

        // Opening the access screen changes nothing at the wall-box; its cards row leads to the two cards.
        val access = shown(screen, FragmentPrivorioAccessBinding::class.java)
        idle(1_000)
        assertFalse(backendGet("v1/home-charging/charge-boxes/WB-0001").getAsJsonObject("payload")["open"].asBoolean)
        Garage.touch(access.vManageRfidCardAccessButton)
        val list = shown(screen, FragmentManageRfidCardsAccessBinding::class.java)
        assertEquals(2, runUntil(15_000) { list.cardsRecycler.childCount.takeIf { it == 2 } })
        assertEquals(listOf("Alex"), row(list.cardsRecycler, "Alex").texts().filter { it == "Alex" })

        // Add: the wall-box reads the card swiped on it and reports it; a 2-character nickname shows the rule.
        save(list.buttonContainer)
        assertEquals(3, runUntil(15_000) { cards().size.takeIf { it == 3 } })
        // A card swiped on the other wall-box first: the add screen says so and offers to try again.
        Robolectric.setupService(ToyotaFCMService::class.java).onMessageReceived(RemoteMessage.Builder("oneapp@fcm").setData(mapOf("type" to "silent",
            "status" to "completed", "oneapp_category" to "SwipeRfid", "chargeBoxId" to "WB-0002", "rfid" to "RFID-WB-0002-9")).build())
        val retry = shown(screen, FragmentAddRfidCardBinding::class.java).retryErrorBinding.root.first<OAMiniButton>()!!
        runUntil(5_000) { retry.isShown.takeIf { it } } ?: throw AssertionError("no retry shown: " + screen.layout().texts())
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
        assertEquals("Hallway", runUntil(15_000) { cards()["RFID-WB-0001-3"]?.takeIf { it == "Hallway" } })
        val cardsAgain = shown(screen, FragmentManageRfidCardsAccessBinding::class.java)
        assertEquals(3, runUntil(15_000) { cardsAgain.cardsRecycler.childCount.takeIf { it == 3 } })

        // Rename: the new card's row opens its nickname, saved at the wall-box and shown in the list.
        Garage.touch(row(cardsAgain.cardsRecycler, "Hallway").first<OALargeListButton>()!!)
        val rename = shown(screen, FragmentUpdateRfidCardNicknameBinding::class.java)
        rename.inputField.editText!!.setText("Front Door")
        idle(300)
        save(rename.buttonContainer)
        assertEquals("Front Door", runUntil(15_000) { cards()["RFID-WB-0001-3"]?.takeIf { it == "Front Door" } })
        val renamed = shown(screen, FragmentManageRfidCardsAccessBinding::class.java)
        runUntil(15_000) { renamed.cardsRecycler.takeIf { r -> (0 until r.childCount).any { "Front Door" in r.getChildAt(it).texts() } } }!!

        // Remove: swiping Alex's row to the start asks, and the confirmation removes the card.
        val recycler = renamed.cardsRecycler
        val dialog = swipeAway(recycler, row(recycler, "Alex"))
        Garage.touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(mapOf("RFID-WB-0001-1" to "Card 1", "RFID-WB-0001-3" to "Front Door"), runUntil(15_000) { cards().takeIf { it.size == 2 } })
        assertEquals(2, runUntil(15_000) { recycler.childCount.takeIf { it == 2 } })
        assertEquals(false, (0 until recycler.childCount).any { "Alex" in recycler.getChildAt(it).texts() })
    }
}

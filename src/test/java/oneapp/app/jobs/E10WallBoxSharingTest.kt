package oneapp.app.jobs

import android.content.DialogInterface
import android.view.View
import oneapp.app.R
import oneapp.app.databinding.FragmentAddMytUserBinding
import oneapp.app.databinding.FragmentPrivorioAccessBinding
import oneapp.app.databinding.LayoutManageMytUserAccessBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * E10: from the wall-box tab's access screen, the users row lists who may use the wall-box; adding a user invites an
 * e-mail address (a malformed one shows the code's error and sends nothing), and the invitation joins the list as
 * pending; swiping a row away cancels the invitation, then removes the user who had accepted.
 */
class E10WallBoxSharingTest : WallBoxAccess() {
    @Test
    fun wallBoxUsersAreInvitedListedAndRemoved() {
        val (garage, tab) = wallBoxTab(signIn())
        Garage.touch(tab.addButton)
        val screen = startedScreen(garage, "oneapp.app.ui.wallbox.access.PrivorioAccessActivity")
        fun box() = backendGet("v1/home-charging/charge-boxes/WB-0001").getAsJsonObject("payload")
        fun users() = box().getAsJsonArray("additionalUsers").map { it.asJsonObject["email"].asString }
        fun invited() = box().getAsJsonArray("invitedUsers").map { it.asJsonObject["inviteeEmail"].asString }
        fun emails(list: LayoutManageMytUserAccessBinding) = (0 until list.usersRecycler.childCount)
            .flatMap { list.usersRecycler.getChildAt(it).texts() }.filter { "@" in it }
        fun remove(list: LayoutManageMytUserAccessBinding, email: String) =
            Garage.touch(swipeAway(list.usersRecycler, row(list.usersRecycler, email)).getButton(DialogInterface.BUTTON_POSITIVE))

        // The users row lists the one user who shares the wall-box.
        // (the access screen shows its rows once it has loaded the wall-box's access; until then they are hidden)
        val access = shown(screen, FragmentPrivorioAccessBinding::class.java)
        Garage.touch(runUntil(15_000) { access.vManageUserAccessButton.takeIf { it.isShown } } ?: throw AssertionError("the access screen shows no users row"))
        val list = shown(screen, LayoutManageMytUserAccessBinding::class.java)
        assertEquals(listOf("sam.rider@example.com"), runUntil(15_000) { emails(list).takeIf { it.isNotEmpty() } })

        // Adding a user: a malformed address shows the error and invites no one; a good one is invited.
        Garage.touch(list.addUserButton.findViewById<View>(R.id.OA_Start_Button_Container_Primary))
        idle(500)
        val add = startedScreen(screen, "oneapp.app.ui.privorio.access.mytuseraccess.AddMyTUserActivity")
        val form = shown(add, FragmentAddMytUserBinding::class.java)
        val send = form.submitButton.findViewById<View>(R.id.OA_Start_Button_Container_Primary)
        form.emailInput.editText!!.setText("jo.guest@example")
        idle(300)
        Garage.touch(send)
        idle(500)
        assertEquals(add.getString(R.string.calmelio_user_email_error), form.emailInput.error?.toString())
        assertEquals(emptyList<String>(), invited())
        form.emailInput.editText!!.setText("jo.guest@example.com")
        idle(300)
        Garage.touch(send)
        assertEquals(true, runUntil(15_000) { add.isFinishing.takeIf { it } })
        assertEquals(listOf("jo.guest@example.com"), invited())
        shadowOf(screen).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        val pending = screen.getString(R.string.calmelio_user_pending_label)
        assertEquals(listOf("sam.rider@example.com", "jo.guest@example.com"), runUntil(15_000) { emails(list).takeIf { it.size == 2 } })
        assertEquals(true, pending in row(list.usersRecycler, "jo.guest@example.com").texts())

        // Swiping the invitation away cancels it; swiping the user away removes them.
        remove(list, "jo.guest@example.com")
        assertEquals(emptyList<String>(), runUntil(15_000) { invited().takeIf { it.isEmpty() } })
        assertEquals(listOf("sam.rider@example.com"), runUntil(15_000) { emails(list).takeIf { it.size == 1 } })
        remove(list, "sam.rider@example.com")
        assertEquals(emptyList<String>(), runUntil(15_000) { users().takeIf { it.isEmpty() } })
        assertEquals(0, runUntil(15_000) { list.usersRecycler.childCount.takeIf { it == 0 } })
    }
}

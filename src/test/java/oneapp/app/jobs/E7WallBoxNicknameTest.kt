package oneapp.app.jobs

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.melneren.oneapp.databinding.LayoutWallboxesBinding
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.privorio.WallBoxesFragment
import oneapp.app.AppTest
import oneapp.app.R
import oneapp.app.databinding.FragmentUpdatePrivorioNicknameBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * E7 (nickname): the wall-box tab's name opens the nickname screen for the shown wall-box; a name outside the code's
 * 4-17 characters shows the rule and keeps save off; a good name is saved at the backend and, back on the tab, shown
 * for that wall-box only (the first, then the second).
 */
class E7WallBoxNicknameTest : AppTest() {
    @Test
    fun wallBoxNicknameIsCheckedSavedAndShown() {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById<View>(R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        openLastTab(garage)
        val fragment = runUntil(10_000) { Garage.find(garage, WallBoxesFragment::class.java) }!!
        val page = runUntil(10_000) { fragment.view?.first<ViewPager2>()?.parent as? View }!!
        val tab = DataBindingUtil.getBinding<LayoutWallboxesBinding>(page)!!
        assertEquals(2, runUntil(10_000) { tab.pager.adapter?.itemCount?.takeIf { it == 2 } })
        fun nicknames() = backendGet("v1/home-charging/charge-boxes").getAsJsonArray("payload").associate {
            it.asJsonObject["serialNumber"].asString to it.asJsonObject["user"].asJsonObject["chargeBoxNickname"].asString
        }

        fun rename(name: String, mistake: String? = null) {
            openLastTab(garage)
            Garage.touch(tab.icon)
            val screen = startedScreen(garage, "oneapp.app.ui.privorio.nickname.UpdatePrivoRioNicknameActivity")
            val form = runUntil(15_000) {
                screen.window.decorView.all().firstNotNullOfOrNull { DataBindingUtil.getBinding<FragmentUpdatePrivorioNicknameBinding>(it) }
            }!!
            val save = form.saveButton.findViewById<View>(R.id.OA_Start_Button_Container_Primary)
            if (mistake != null) {
                form.nicknameInput.textInputEditText.setText(mistake)
                idle(300)
                assertFalse(save.isEnabled)
                assertEquals(screen.getString(R.string.calmelio_privorio_nickname_validation_message), form.nicknameInput.error?.toString())
            }
            form.nicknameInput.textInputEditText.setText(name)
            runUntil(10_000) { save.isEnabled.takeIf { it } }
            assertTrue(save.isEnabled)
            assertEquals(null, form.nicknameInput.error)
            Garage.touch(save)
            assertEquals(true, runUntil(15_000) { screen.isFinishing.takeIf { it } })
            shadowOf(garage).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        }

        // The first wall-box: "Car" (too short) is refused, then "Drive Way" is saved and shown.
        rename("Drive Way", mistake = "Car")
        assertEquals(mapOf("WB-0001" to "Drive Way", "WB-0002" to "Carport"), nicknames())
        assertEquals("Drive Way", runUntil(15_000) { tab.unitText.text.toString().takeIf { it == "Drive Way" } })

        // The second wall-box: "Side Street" is saved for it alone.
        Garage.swipe(tab.pager)
        assertEquals("Carport", runUntil(15_000) { tab.unitText.text.toString().takeIf { it == "Carport" } })
        rename("Side Street")
        assertEquals(mapOf("WB-0001" to "Drive Way", "WB-0002" to "Side Street"), nicknames())
        assertEquals("Side Street", runUntil(15_000) { tab.unitText.text.toString().takeIf { it == "Side Street" } })
        assertEquals("WB-0002", tab.labelText.text.toString())
    }
}

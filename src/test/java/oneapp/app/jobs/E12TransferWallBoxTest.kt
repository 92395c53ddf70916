package oneapp.app.jobs

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.melneren.oneapp.databinding.LayoutWallboxesBinding
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.privorio.WallBoxesFragment
import oneapp.app.AppTest
import oneapp.app.R
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.design.widgets.input.OABaseInputField
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test

/**
 * E12: the wall-box tab's remove row opens the transfer of the shown wall-box to another owner: an e-mail outside the
 * code's rule shows its message; a good one, once confirmed, hands the wall-box over at the backend and shows the
 * success; back on the tab, the other wall-box is shown alone, and transferring it too leaves the account without one.
 */
class E12TransferWallBoxTest : AppTest() {
    @Test
    fun wallBoxIsTransferredToAnotherOwner() {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById<View>(R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        openLastTab(garage)
        val fragment = runUntil(10_000) { Garage.find(garage, WallBoxesFragment::class.java) }!!
        val page = runUntil(10_000) { fragment.view?.first<ViewPager2>()?.parent as? View }!!
        val tab = DataBindingUtil.getBinding<LayoutWallboxesBinding>(page)!!
        assertEquals(2, runUntil(10_000) { tab.pager.adapter?.itemCount?.takeIf { it == 2 } })
        fun boxes() = backendGet("v1/home-charging/charge-boxes").getAsJsonArray("payload").map { it.asJsonObject["serialNumber"].asString }

        fun transfer(email: String, mistake: String? = null) {
            Garage.tap(tab.secondaryButton)
            val screen = startedScreen(garage, "oneapp.app.ui.privorio.removewallbox.RemoveTransferPrivoRioActivity") as FragmentActivity
            val field = runUntil(15_000) { screen.window.decorView.first<OABaseInputField> { it.isShown } }!!
            val remove = screen.window.decorView.first<OAButtonContainer>()!!.findViewById<View>(R.id.OA_Start_Button_Container_Primary)
            if (mistake != null) {
                field.textInputEditText!!.setText(mistake)
                Garage.tap(remove)
                idle(500) // the button drops a second tap within 500 ms of the app's clock (its double-tap guard)
                assertEquals(screen.getString(R.string.calmelio_user_email_error), field.error?.toString())
                assertEquals(null, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
            }
            field.textInputEditText!!.setText(email)
            Garage.tap(remove)
            idle(300)
            assertEquals(null, field.error)
            runUntil(15_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            Garage.confirm()
            val success = runUntil(15_000) {
                Garage.find(screen, DialogFragment::class.java)?.dialog?.takeIf { it.isShowing }?.window?.decorView
            }!!
            assertTrue(screen.getString(R.string.calmelio_remove_success_heading) in success.texts())
            Garage.tap(success.first<OAButtonContainer>()!!.findViewById(R.id.OA_Start_Button_Container_Primary))
            assertEquals(true, runUntil(15_000) { screen.isFinishing.takeIf { it } })
            awayFor(Duration.ofSeconds(1))
        }

        // The second wall-box: a mistaken e-mail shows the rule; a good one hands it over, and the first is left alone.
        Garage.swipe(tab.pager)
        assertEquals("Carport", runUntil(15_000) { tab.unitText.text.toString().takeIf { it == "Carport" } })
        transfer("sam.new@example.com", mistake = "sam.new@")
        assertEquals(listOf("WB-0001"), boxes())
        assertEquals(1, runUntil(15_000) { tab.pager.adapter?.itemCount?.takeIf { it == 1 } })
        assertEquals("Garage", runUntil(15_000) { tab.unitText.text.toString().takeIf { it == "Garage" } })
        assertEquals("WB-0001", tab.labelText.text.toString())

        // The first one goes to another owner too: the account has no wall-box left.
        transfer("kim.other@example.com")
        assertEquals(emptyList<String>(), boxes())
        assertEquals(0, runUntil(15_000) { tab.pager.adapter?.itemCount?.takeIf { it == 0 } })
    }
}

package oneapp.app.jobs

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import app.dashboard.cards.CalmeLioServiceCardItem
import com.melneren.oneapp.databinding.ItemCalmeLioServiceCardBinding
import com.melneren.oneapp.databinding.LayoutWallboxesBinding
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.privorio.WallBoxesFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import oneapp.app.AppTest
import oneapp.app.R
import oneapp.design.widgets.checkable.OASwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * E6: the dashboard's wall-box card holds "start charging" for the default wall-box, where the plug-in hybrid is
 * plugged in: the car charges, and so does the wall-box, whose push turns the card to charging; holding "stop charging"
 * then stops the wall-box and the car, and the card shows it plugged in again. My Garage's wall-box tab pages through the account's two wall-boxes, each page showing its own name, serial,
 * charging status and remote button; holding "stop charging" stops the charging wall-box at the backend (a short tap
 * only tells to hold), and its status comes back as plugged in; the default switch makes the shown wall-box the default. Back on the dashboard, the card names the new default; the
 * Garage made the default again elsewhere, a pull on the dashboard reloads the card, which then names the Garage.
 */
class E6WallboxesTest : AppTest() {
    @Test
    fun wallBoxTabShowsEachWallBoxAndStopsCharging() {
        val dashboard = signIn()
        val pluggedIn = dashboard.getString(R.string.calmelio_vehicle_plugged_in_schedule)
        val charging = dashboard.getString(R.string.calmelio_vehicle_charging)
        fun boxes() = backendGet("v1/home-charging/charge-boxes").getAsJsonArray("payload").associate {
            it.asJsonObject["serialNumber"].asString to it.asJsonObject.getAsJsonArray("connectors")[0].asJsonObject["status"].asString
        }

        // The dashboard's card: the Garage with the car plugged in, and a hold starts charging there.
        val card = DataBindingUtil.getBinding<ItemCalmeLioServiceCardBinding>(dashboard.card { it is CalmeLioServiceCardItem }!!)!!
        val command = card.managePrivorioButton.findViewById<TextView>(R.id.OA_Button_Text)
        // The card's remote button as shown now: the dashboard binds its cards anew as their data comes in.
        fun holdCommand() = Garage.touch(runUntil(10_000) {
            DataBindingUtil.getBinding<ItemCalmeLioServiceCardBinding>(dashboard.card { it is CalmeLioServiceCardItem }!!)!!
                .managePrivorioButton.findViewById<View>(R.id.OA_RemoteActionButton_Content).takeIf { it.isShown }
        } ?: throw AssertionError("the wall-box card shows no remote button"), hold = true)
        assertEquals(pluggedIn, runUntil(10_000) { card.statusText.text.toString().takeIf { it == pluggedIn } })
        assertEquals("calmelio_start_charging", command.text.toString())
        // The card's image shows the plugged-in icon, not the status colour.
        assertEquals(R.drawable.oa_ic_battery_plugged, card.privorioImage.drawable?.let { shadowOf(it).createdFromResId })
        holdCommand()
        assertEquals("CHARGING", runUntil(10_000) { boxes()["WB-0001"]?.takeIf { it == "CHARGING" } })
        deliverPushes()
        assertEquals(charging, runUntil(10_000) { card.statusText.text.toString().takeIf { it == charging } })
        assertEquals("calmelio_stop_charging", runUntil(10_000) { command.text.toString().takeIf { it == "calmelio_stop_charging" } })
        idle(600)
        holdCommand()
        assertEquals("SUSPENDEDEV", runUntil(10_000) { boxes()["WB-0001"]?.takeIf { it == "SUSPENDEDEV" } })
        deliverPushes()
        assertEquals(pluggedIn, runUntil(10_000) { card.statusText.text.toString().takeIf { it == pluggedIn } })

        Garage.touch(dashboard.findViewById<View>(R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        openLastTab(garage)
        val fragment = runUntil(10_000) { Garage.find(garage, WallBoxesFragment::class.java) }!!
        val page = runUntil(10_000) { fragment.view?.first<ViewPager2>()?.parent as? View }!!
        val tab = DataBindingUtil.getBinding<LayoutWallboxesBinding>(page)!!
        fun defaultBox() = backendGet("v1/home-charging/charge-boxes").getAsJsonArray("payload")
            .single { it.asJsonObject["user"].asJsonObject["isDefault"].asBoolean }.asJsonObject["serialNumber"].asString
        fun isDefaultOn() = tab.primaryButton.first<OASwitchButton> { it.isShown }!!.isCheckedState

        // The default wall-box first: its name, serial and status; nothing to command while it is only plugged in.
        assertEquals(2, runUntil(10_000) { tab.pager.adapter?.itemCount?.takeIf { it == 2 } })
        assertEquals("Garage", tab.unitText.text.toString())
        assertEquals("WB-0001", tab.labelText.text.toString())
        assertEquals(pluggedIn, tab.captionText.text.toString())
        assertFalse(tab.remoteActionButton.isClickable)
        assertTrue(isDefaultOn())

        // Swipe to the second: it shows its own name, serial and status, and offers to stop its charging.
        Garage.swipe(tab.pager)
        assertEquals("Carport", runUntil(5_000) { tab.unitText.text.toString().takeIf { it == "Carport" } })
        assertEquals("WB-0002", tab.labelText.text.toString())
        assertEquals(charging, tab.captionText.text.toString())
        assertTrue(tab.remoteActionButton.isClickable)
        assertFalse(isDefaultOn())

        // The mistake: a short tap sends nothing and tells to hold the button.
        val press = tab.remoteActionButton.findViewById<View>(R.id.OA_RemoteActionButton_Content)
        Garage.touch(press)
        val hint = garage.getString(R.string.remotecontrol_message_short_press)
        assertNotNull(runUntil(3_000) { garage.window.decorView.first<TextView> { it.text?.toString() == hint } })
        assertEquals("CHARGING", boxes()["WB-0002"])

        // Holding it stops the charging at the wall-box; once the wall-box reports back, the tab shows it plugged in.
        Garage.touch(press, hold = true)
        assertEquals("SUSPENDEDEV", runUntil(5_000) { boxes()["WB-0002"]?.takeIf { it == "SUSPENDEDEV" } })
        assertEquals("SUSPENDEDEV", boxes()["WB-0001"])
        deliverPushes()
        assertEquals(pluggedIn, runUntil(5_000) { tab.captionText.text.toString().takeIf { it == pluggedIn } })
        assertEquals("Carport", tab.unitText.text.toString())
        assertFalse(tab.remoteActionButton.isClickable)

        // The default switch makes the shown wall-box the account's default one.
        Garage.touch(tab.primaryButton)
        assertEquals("WB-0002", runUntil(5_000) { defaultBox().takeIf { it == "WB-0002" } })
        assertEquals(true, runUntil(5_000) { isDefaultOn().takeIf { it } })

        // Back to the first: its own name, and it is no longer the default.
        Garage.swipe(tab.pager, toStart = false)
        assertEquals("Garage", runUntil(5_000) { tab.unitText.text.toString().takeIf { it == "Garage" } })
        assertEquals("WB-0001", tab.labelText.text.toString())
        assertFalse(isDefaultOn())

        // Back on the dashboard (the garage's result delivered and the dashboard resumed, as the system does), the card
        // names the new default.
        garage.onBackPressedDispatcher.onBackPressed()
        shadowOf(dashboard).receiveResult(garage.intent, shadowOf(garage).resultCode, shadowOf(garage).resultIntent)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(dashboard); callActivityOnResume(dashboard) }
        fun cardName() = DataBindingUtil.getBinding<ItemCalmeLioServiceCardBinding>(dashboard.card { it is CalmeLioServiceCardItem }!!)!!.privorioName.text.toString()
        assertEquals("Carport", runUntil(15_000) { cardName().takeIf { it == "Carport" } })

        // The Garage made the default again elsewhere (the account's other phone): a pull on the dashboard (its refresh
        // listener, run as a pull's end runs it) reloads the card, which then names the Garage.
        OkHttpClient().newCall(Request.Builder().url(System.getProperty("oneapp.baseUrl") + "v1/home-charging/charge-boxes/WB-0001/set-default-chargebox")
            .header("Authorization", "Bearer " + appToken()).patch(ByteArray(0).toRequestBody()).build()).execute().close()
        val pull = generateSequence(dashboard.card { it is CalmeLioServiceCardItem }!!) { it.parent as? View }.filterIsInstance<SwipeRefreshLayout>().first()
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull)
            as? SwipeRefreshLayout.OnRefreshListener ?: throw AssertionError("a pull on the dashboard refreshes nothing")
        pull.isRefreshing = true
        listener.onRefresh()
        assertEquals("Garage", runUntil(15_000) { cardName().takeIf { it == "Garage" } })
    }
}

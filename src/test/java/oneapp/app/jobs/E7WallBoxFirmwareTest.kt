package oneapp.app.jobs

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.melneren.oneapp.databinding.LayoutWallboxesBinding
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.privorio.WallBoxesFragment
import oneapp.app.AppTest
import oneapp.app.R
import oneapp.app.databinding.FragmentChargerFirmwareBinding
import oneapp.app.databinding.LayoutPrivorioSettingsBinding
import oneapp.design.widgets.button.OAMiniButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * E7 (firmware): the wall-box tab's settings row opens the shown wall-box's settings, whose charging-power slider saves
 * the power it is dragged to at the backend (through the app's worker), and whose firmware row offers the backend's
 * newer version; the firmware screen shows the installed and the new version, and installing it asks the backend to
 * update the wall-box and returns to the settings, which now tell that the new version is being installed.
 */
class E7WallBoxFirmwareTest : AppTest() {
    @Test
    fun wallBoxFirmwareUpdateIsRequested() {
        onDeviceWithWifi()
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById<View>(R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        openLastTab(garage)
        val fragment = runUntil(10_000) { Garage.find(garage, WallBoxesFragment::class.java) }!!
        val page = runUntil(10_000) { fragment.view?.first<ViewPager2>()?.parent as? View }!!
        val tab = DataBindingUtil.getBinding<LayoutWallboxesBinding>(page)!!
        assertEquals(2, runUntil(10_000) { tab.pager.adapter?.itemCount?.takeIf { it == 2 } })
        fun firmwareRequested() = backendGet("v1/home-charging/charge-boxes/WB-0001")
            .getAsJsonObject("payload").getAsJsonObject("firmwareDetails")["isFirmwareUpdateRequested"].asBoolean
        fun <B : ViewDataBinding> bindingIn(screen: android.app.Activity, type: Class<B>): B = runUntil(15_000) {
            screen.window.decorView.all().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }.filterIsInstance(type).firstOrNull()
        }!!

        Garage.touch(tab.rightButton)
        val settings = startedScreen(garage, "oneapp.app.ui.privorio.settings.PrivorioSettingsActivity")
        val updateAvailable = settings.getString(R.string.calmelio_update_available)
        assertEquals(updateAvailable, runUntil(15_000) { settings.window.decorView.texts().firstOrNull { it == updateAvailable } })

        // The charging power: the slider, brought on screen as a user scrolls to it, dragged through its window from a
        // fifth to four fifths of its width.
        fun power() = backendGet("v1/home-charging/charge-boxes/WB-0001").getAsJsonObject("payload")["chargingPower"].asFloat
        assertEquals(11.0f, power())
        val slider = bindingIn(settings, LayoutPrivorioSettingsBinding::class.java).scaleComponent.seekBar
        val before = slider.getScaledProgress()
        Garage.slide(slider, 0.2f, 0.8f)
        val dragged = slider.getScaledProgress()
        assertTrue("the slider stayed at $before", dragged > before)
        assertEquals(dragged, runUntil(15_000) { power().takeIf { it != 11.0f } })

        Garage.touch(bindingIn(settings, LayoutPrivorioSettingsBinding::class.java).thirdButton)

        val firmware = startedScreen(settings, "oneapp.app.ui.privorio.settings.chargerfirmware.ChargerFirmwareActivity")
        val screen = bindingIn(firmware, FragmentChargerFirmwareBinding::class.java).root
        assertTrue(screen.texts().containsAll(listOf("1.4.2", updateAvailable)))
        assertEquals(false, firmwareRequested())
        Garage.touch(screen.first<OAMiniButton> { it.isShown }!!)
        assertEquals(true, runUntil(15_000) { firmwareRequested().takeIf { it } })
        assertEquals(true, runUntil(15_000) { firmware.isFinishing.takeIf { it } })

        val installing = settings.getString(R.string.calmelio_installing_new_version_info_message)
        assertEquals(installing, runUntil(15_000) { settings.window.decorView.texts().firstOrNull { it == installing } })
    }
}

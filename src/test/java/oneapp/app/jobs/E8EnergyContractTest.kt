package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.timepicker.MaterialTimePicker
import com.melneren.oneapp.databinding.LayoutWallboxesBinding
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.privorio.WallBoxesFragment
import oneapp.app.AppTest
import oneapp.app.R
import oneapp.app.databinding.FragmentUkPeakHoursConfigurationBinding
import oneapp.app.databinding.LayoutPrivorioSettingsBinding
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.design.widgets.button.OADateTimePickerListButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * E8: from My Garage's wall-box tab, the first wall-box's settings open its energy tariff: save stays off until a
 * bidding zone is chosen; a flat tariff in DE-LU is saved at the backend and, once the wall-box confirms (its push),
 * the settings show the flat tariff. The second wall-box (in the UK) offers off-peak charging: its peak hours screen
 * turns peak 1 on and shows the check's message for an end before the start (save off); turning it off and on
 * restores its times, 08:00-11:00 is saved at the backend, and once the wall-box confirms, the screen opens on them.
 */
class E8EnergyContractTest : AppTest() {
    @Test
    fun energyTariffAndUkPeakHoursAreSaved() {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById<View>(R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        openLastTab(garage)
        val fragment = runUntil(10_000) { Garage.find(garage, WallBoxesFragment::class.java) }!!
        val page = runUntil(10_000) { fragment.view?.first<ViewPager2>()?.parent as? View }!!
        val tab = DataBindingUtil.getBinding<LayoutWallboxesBinding>(page)!!
        assertEquals(2, runUntil(10_000) { tab.pager.adapter?.itemCount?.takeIf { it == 2 } })
        fun box(serial: String) = backendGet("v1/home-charging/charge-boxes/$serial").getAsJsonObject("payload")
        fun <B : ViewDataBinding> bindingIn(screen: Activity, type: Class<B>): B = runUntil(15_000) {
            screen.window.decorView.all().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }.filterIsInstance(type).firstOrNull()
        }!!
        fun shows(screen: Activity, text: String) = runUntil(15_000) { screen.window.decorView.texts().firstOrNull { it == text } }
        fun save(screen: Activity): View = screen.window.decorView.first<OAButtonContainer>()!!.findViewById(R.id.OA_Start_Button_Container_Primary)

        // The first wall-box's energy tariff: none yet.
        Garage.touch(tab.rightButton)
        val settings = startedScreen(garage, "oneapp.app.ui.privorio.settings.PrivorioSettingsActivity")
        val none = settings.getString(R.string.calmelio_tariff_type_none)
        assertEquals(none, shows(settings, none))
        Garage.touch(bindingIn(settings, LayoutPrivorioSettingsBinding::class.java).secondButton)
        val tariff = startedScreen(settings, "oneapp.app.ui.privorio.settings.energycontract.EnergyContractActivity")
        val spinners = runUntil(15_000) { tariff.window.decorView.all().filterIsInstance<Spinner>().filter { it.isShown && it.adapter != null }.toList().takeIf { it.size == 2 } }!!
        fun pick(spinner: Spinner, label: String) {
            Garage.choose(spinner, label)
            idle(500)
        }
        val flat = tariff.getString(R.string.calmelio_tariff_type_flat)
        pick(spinners[0], flat)
        assertFalse(save(tariff).isEnabled)
        pick(spinners[1], "DE-LU")
        assertTrue(save(tariff).isEnabled)
        Garage.tap(save(tariff))
        assertEquals(true, runUntil(15_000) { tariff.isFinishing.takeIf { it } })
        val contract = box("WB-0001").getAsJsonObject("energyContract")
        assertEquals("FLAT", contract["tariffType"].asString)
        assertEquals("DE-LU", contract["biddingZone"].asString)
        deliverPushes()
        assertEquals(flat, shows(settings, flat))

        // The second wall-box is in the UK: its off-peak charging is off.
        Garage.swipe(tab.pager)
        assertEquals("Carport", runUntil(15_000) { tab.unitText.text.toString().takeIf { it == "Carport" } })
        fun openPeakHours(): Activity {
            Garage.tap(tab.confirmButton)
            return startedScreen(garage, "oneapp.app.ui.privorio.peakhours.UkPeakHoursConfigurationActivity")
        }
        val hours = openPeakHours()
        val form = bindingIn(hours, FragmentUkPeakHoursConfigurationBinding::class.java)
        assertFalse(form.chargerSwitch.isCheckedState || form.howItWorksButton.isShown)
        fun pickTime(button: OADateTimePickerListButton, hour: Int, minute: Int) {
            Garage.tap(button.findViewById(R.id.OA_DateTimePicker_ListButton_Time_CTA))
            val picker = runUntil(15_000) { Garage.find(hours as FragmentActivity, MaterialTimePicker::class.java)?.takeIf { it.dialog?.isShowing == true } }!!
            Garage.setTime(picker, hour, minute)
            idle(300)
        }

        // Peak 1 on: its times show; an end before the start shows the check's message and keeps save off.
        Garage.touch(form.chargerSwitch)
        runUntil(10_000) { (form.howItWorksButton.isShown && "08:00" in form.howItWorksButton.texts() && "11:00" in form.finishTimeButton.texts()).takeIf { it } }
        assertTrue(form.howItWorksButton.isShown && "08:00" in form.howItWorksButton.texts() && "11:00" in form.finishTimeButton.texts())
        pickTime(form.finishTimeButton, 7, 0)
        val before = hours.getString(R.string.calmelio_end_time_before_start_time_error)
        assertEquals(before, shows(hours, before))
        assertFalse(save(hours).isEnabled)

        // Turning peak 1 off and on again restores its times; 08:00-11:00 is saved at the backend, and once the
        // wall-box confirms, the tab's wall-box has it: its screen opens on peak 1 from 08:00 to 11:00.
        Garage.touch(form.chargerSwitch)
        idle(300)
        Garage.touch(form.chargerSwitch)
        idle(300)
        assertFalse(before in hours.window.decorView.texts())
        assertTrue(save(hours).isEnabled)
        Garage.tap(save(hours))
        assertEquals(true, runUntil(15_000) { hours.isFinishing.takeIf { it } })
        val peak1 = backendGet("v1/home-charging/charge-boxes").getAsJsonArray("payload").map { it.asJsonObject }
            .single { it["serialNumber"].asString == "WB-0002" }.getAsJsonObject("peaks").getAsJsonObject("peak1")
        assertEquals(listOf(true, 8, 0, 11, 0), listOf(peak1["isEnabled"].asBoolean, peak1["start"].asJsonObject["hour"].asInt,
            peak1["start"].asJsonObject["minute"].asInt, peak1["end"].asJsonObject["hour"].asInt, peak1["end"].asJsonObject["minute"].asInt))
        deliverPushes()
        // The screen opens on the tab's wall-box, which the app reloads after the push: until then it opens on the old one.
        val again = runUntil(40_000) {
            val screen = openPeakHours()
            runUntil(5_000) { bindingIn(screen, FragmentUkPeakHoursConfigurationBinding::class.java)
                .takeIf { it.chargerSwitch.isCheckedState && "08:00" in it.howItWorksButton.texts() && "11:00" in it.finishTimeButton.texts() } }
                ?: null.also { screen.finish() }
        }!!
        assertFalse(again.tormeVikSwitch.isCheckedState || again.tormeVikButton.isShown)
    }
}

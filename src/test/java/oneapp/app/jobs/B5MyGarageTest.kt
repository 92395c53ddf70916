package oneapp.app.jobs

import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import oneapp.app.AppTest
import oneapp.design.widgets.checkable.OASwitchButton
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * B5: the dashboard's My Garage button opens the garage; its pager holds the account's vehicles; swiping selects
 * another vehicle for the app, and making it the default vehicle changes the backend's preferred vehicle. The default
 * vehicle row's switch shows which car is the default.
 */
class B5MyGarageTest : AppTest() {
    @Test
    fun garageSwitchesTheActiveVehicle() {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        val preferences = GlobalContext.get().get<PreferenceHolder>()
        assertEquals("JTESTVIN000000001", runUntil(15_000) { details.footerText.text?.toString()?.takeIf { it.isNotEmpty() } })

        // The default vehicle's switch is shown and already on: a tap asks nothing and changes nothing.
        val switch = details.tertiaryButton.findViewById<OASwitchButton>(oneapp.app.R.id.OA_Button_Switch)
        assertTrue(runUntil(15_000) { switch.takeIf { it.isShown && it.isCheckedState } } != null)
        Garage.touch(details.tertiaryButton)
        idle(500)
        assertEquals(mapOf("JTESTVIN000000001" to true, "JTESTVIN000000002" to false), Garage.backendVehicles())

        // Swipe to the second vehicle: the app selects it and the page shows it.
        Garage.swipe(details.viewPager)
        assertEquals("JTESTVIN000000002", runUntil(15_000) { details.footerText.text?.toString()?.takeIf { it.endsWith("2") } })
        assertEquals("JTESTVIN000000002", preferences.getVehicleInfo()?.vin)
        assertTrue(runUntil(15_000) { switch.takeIf { it.isShown && !it.isCheckedState } } != null)

        // Make it the default vehicle: confirmed, the backend's preferred vehicle changes.
        Garage.touch(details.tertiaryButton)
        idle(500)
        Garage.confirm()
        runUntil(15_000) { Garage.backendVehicles().takeIf { it["JTESTVIN000000002"] == true } }
        assertEquals(mapOf("JTESTVIN000000001" to false, "JTESTVIN000000002" to true), Garage.backendVehicles())
        assertTrue(switch.isShown && switch.isCheckedState)

        // Back to the first vehicle.
        Garage.swipe(details.viewPager, toStart = false)
        assertEquals("JTESTVIN000000001", runUntil(15_000) { details.footerText.text?.toString()?.takeIf { it.endsWith("1") } })
        assertEquals("JTESTVIN000000001", preferences.getVehicleInfo()?.vin)
    }
}

package oneapp.app.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.material.button.MaterialButton
import com.melneren.oneapp.ui.garage.unlink.RemoveVehicleActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * B7: the garage's remove button asks to confirm, opens the removal screen (the refund preview: an unpaid account has
 * nothing to refund); backing out keeps the car, confirming removes it at the backend (PUT .../vehicle/sold) and
 * the garage shows the one car left, after a success screen whose button leads back to it. The screen's bullets and
 * button name the removal; its bar shows the app's name.
 */
class B7RemoveVehicleTest : AppTest() {
    companion object {
        /** The removal's answer comes through a Retrofit callback, on the main thread as on Android (told by the VM's name). */
        @JvmStatic
        @BeforeClass
        fun androidVm() {
            System.setProperty("java.vm.name", "Dalvik")
        }
    }

    @Test
    fun removeVehicle() {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        idle(1_000)

        fun removalScreen(): Pair<Intent, Activity> {
            Garage.tap(details.primaryButton)
            runUntil(10_000) { runCatching { Garage.sheetButton(garage) }.getOrNull() }
            Garage.tap(Garage.sheetButton(garage))
            idle(500)
            val request = runUntil(15_000) {
                shadowOf(garage).nextStartedActivityForResult?.takeIf { it.intent.component?.className == RemoveVehicleActivity::class.java.name }
            }!!
            return request.intent to Robolectric.buildActivity(RemoveVehicleActivity::class.java, request.intent).setup().get()
        }

        // Backing out of the removal screen keeps the car.
        val (first, screen) = removalScreen()
        idle(1_000)
        assertEquals(listOf("oa_app_name"), screen.findViewById<View>(oneapp.app.R.id.app_bar).texts())
        assertEquals("Garage_RemoveVehicle_Button", Garage.first(screen.window.decorView, MaterialButton::class.java)!!.text.toString())
        assertEquals(true, screen.window.decorView.texts().containsAll((1..3).map { "Remove_Vehicle_body_$it" }))
        screen.finish()
        shadowOf(garage).receiveResult(first, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle(1_000)
        assertEquals(setOf("JTESTVIN000000001", "JTESTVIN000000002"), Garage.backendVehicles().keys)

        // Confirming removes it.
        val (second, remove) = removalScreen()
        idle(1_000)
        Garage.tap(Garage.first(remove.window.decorView, MaterialButton::class.java)!!)
        runUntil(15_000) { remove.isFinishing.takeIf { it } }
        shadowOf(garage).receiveResult(second, shadowOf(remove).resultCode, shadowOf(remove).resultIntent)
        runUntil(15_000) { Garage.backendVehicles().keys.takeIf { it == setOf("JTESTVIN000000002") } }
        assertEquals(setOf("JTESTVIN000000002"), Garage.backendVehicles().keys)
        assertEquals(1, runUntil(15_000) { details.viewPager.adapter?.itemCount?.takeIf { it == 1 } })
        assertEquals("JTESTVIN000000002", GlobalContext.get().get<PreferenceHolder>().getVehicleInfo()?.vin)

        // The success screen names the removed car; its button closes it, back to the garage with the car left.
        val button = runUntil(15_000) { runCatching { Garage.sheetButton(garage) }.getOrNull() }!!
        assertEquals(listOf("remove_specified_vehicle_success_title Plug-in Hybrid SUV remove_vehicle_success_text", "general_continue"),
            button.rootView.texts().filter { it.isNotEmpty() })
        Garage.touch(button)
        idle(1_000)
        assertEquals(false, button.isShown)
        assertEquals(true, details.root.isShown)
        assertEquals(listOf(true, false), garage.window.decorView.texts().let { listOf("City Hatch" in it, "Plug-in Hybrid SUV" in it) })
    }
}

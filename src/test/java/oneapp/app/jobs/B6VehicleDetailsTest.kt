package oneapp.app.jobs

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.ui.VehicleCapabilityActivity
import com.melneren.oneapp.ui.garage.CTSActivity
import com.melneren.oneapp.ui.garage.VehicleNicknameEditActivity
import com.melneren.oneapp.ui.garage.vehicle.specs.VehicleSpecsActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import oneapp.app.AppTest
import oneapp.design.widgets.input.OABaseInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * B6: the garage's vehicle page renames the vehicle: the nickname
 * screen refuses a name with symbols (its update button's fill then differs, its text reads on both), sends an accepted one, and the page and the backend's vehicle list show it. Its
 * specifications (with the car's factory-installed and standard equipment), capabilities and connected-services rows
 * open pages with the car's data.
 */
class B6VehicleDetailsTest : AppTest() {
    @Test
    fun renameTheVehicle() {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        idle(1_000)

        // Rename: the nickname screen opens with the current nickname.
        Garage.tap(details.largePrimaryButton)
        val request = runUntil(15_000) { shadowOf(garage).nextStartedActivityForResult }!!
        val edit: Activity = Robolectric.buildActivity(VehicleNicknameEditActivity::class.java, request.intent).setup().get()
        val field = edit.findViewById<OABaseInputField>(oneapp.app.R.id.vehicle_nickname_edit)
        val update = edit.findViewById<View>(oneapp.app.R.id.vehicle_nickname_update_btn)
        assertEquals("My hybrid", field.text)
        field.textInputEditText.setText("Road-Runner!")
        idle(300)
        assertFalse(update.isEnabled)
        // The button's fill as drawn now, its text reading on it (WCAG AA contrast); a disabled button's fill differs.
        fun fill() = ((update as ViewGroup).getChildAt(0).background.current as GradientDrawable).color!!.defaultColor.also {
            val text = update.findViewById<TextView>(oneapp.app.R.id.OA_Button_Text).currentTextColor
            assertTrue("text %08X on fill %08X".format(text, it), ColorUtils.calculateContrast(text, it) >= 4.5)
        }
        val disabled = fill()
        field.textInputEditText.setText("Road Runner")
        idle(300)
        assertNotEquals(disabled, fill())
        Garage.tap(update)
        runUntil(15_000) { edit.isFinishing.takeIf { it } }
        assertTrue(edit.isFinishing)
        shadowOf(garage).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        runUntil(15_000) { details.largePrimaryButton.captionText?.toString()?.takeIf { it == "Road Runner" } }
        assertEquals("Road Runner", Garage.backendNickname("JTESTVIN000000001"))
        assertEquals("Road Runner", details.largePrimaryButton.captionText?.toString())

        // The car's specifications, its capabilities (by their texts) and its connected-services page.
        runUntil(15_000) { details.septendenaryButton.takeIf { it.isShown && details.secondaryButton.isShown } }
            ?: throw AssertionError("no specifications or connected-services rows")
        Garage.tap(details.septendenaryButton)
        val specs = next(garage, VehicleSpecsActivity::class.java)
        val list = Garage.first(specs.window.decorView, RecyclerView::class.java)!!
        // The header and rows of each section: the header's title, each row's name and value.
        val shown = listOf("Specifications", "Model", "Plug-in Hybrid SUV", "Model year", "2023", "Fuel", "I", "Details", "VIN", "JTESTVIN000000001")
        assertEquals(shown, runUntil(10_000) { list.texts().take(shown.size).takeIf { it == shown } } ?: list.texts())
        // The equipment sections below them, read as a user scrolls down the list: each row shows the item's name over
        // its description.
        val read = list.texts().toMutableList()
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.height / 2)
            idle(300)
            read += list.texts().filter { it !in read }
        }
        val equipment = listOf("Factory-installed equipment", "Panoramic roof", "Tilt and slide, electric", "Towbar", "Detachable, 750 kg",
            "Standard equipment", "Heated front seats", "Three levels", "Rear-view camera", "With parking guides")
        assertEquals(shown + equipment, read)
        Garage.tap(details.sexdenaryButton)
        val capabilities = next(garage, VehicleCapabilityActivity::class.java)
        assertEquals(listOf("Remote services"), runUntil(10_000) {
            capabilities.findViewById<View>(oneapp.app.R.id.vehicle_capability_recyclerview).texts().takeIf { it.isNotEmpty() }
        })
        details.secondaryButton.findViewWithText("Connected services")
        Garage.tap(details.secondaryButton)
        val cts = next(garage, CTSActivity::class.java)
        assertEquals("https://www.example.com/connected-services/JTESTVIN000000001",
            shadowOf(cts.findViewById<WebView>(oneapp.app.R.id.cts_webview)).lastLoadedUrl)
    }
}

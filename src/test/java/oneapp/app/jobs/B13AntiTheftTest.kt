package oneapp.app.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.StringResourceIds
import com.google.gson.JsonParser
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.TessMoreInfoActivity
import oneapp.app.AppTest
import oneapp.app.standIn
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * B13: the garage's anti-theft section shows the state the backend reports (armed); its more-information screen
 * lists the system's sections; disarming asks first, then the backend disarms it (POST /v1/cyvilix/disarm) and the
 * section shows it disarmed, with no second disarm offered.
 */
class B13AntiTheftTest : AppTest() {
    @Test
    fun disarmTheAntiTheftSystem() {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        fun texts(v: View): List<String> = listOfNotNull((v as? TextView)?.text?.toString()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        fun backend() = JsonParser.parseString(standIn("v1/cyvilix").inputStream.use { it.readBytes().decodeToString() })
            .asJsonObject.getAsJsonObject("payload")["state"].asString
        val armed = garage.getString(StringResourceIds.ess_system_enabled)
        val tess = runUntil(10_000) { Garage.details(garage)?.tessLayout?.takeIf { it.tvTitleSwitcher.isShown && armed in texts(it.tvTitleSwitcher) } }!!

        // More information: the system's sections.
        Garage.tap(tess.tvRemoteStart)
        val info = next(garage, TessMoreInfoActivity::class.java)
        assertEquals(8, runUntil(15_000) { Garage.first(info.window.decorView, RecyclerView::class.java)?.adapter?.itemCount?.takeIf { it > 0 } })

        // Disarming, confirmed: the backend disarms it and the section says so.
        Garage.tap(tess.tvTitleSwitcher)
        runUntil(10_000) { runCatching { Garage.sheetButton(garage) }.getOrNull() }
        Garage.tap(Garage.sheetButton(garage))
        val disarmed = garage.getString(StringResourceIds.ess_system_disabled)
        assertEquals(disarmed, runUntil(15_000) { texts(tess.tvTitleSwitcher).firstOrNull { it == disarmed } })
        assertEquals("DISARMED", backend())

        // Disarmed, the row offers no second disarm.
        Garage.tap(tess.tvTitleSwitcher)
        idle(1_000)
        assertEquals(false, tess.tvTitleSwitcher.isEnabled)
        assertEquals(null, garage.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().firstOrNull { it.dialog?.isShowing == true })
    }
}

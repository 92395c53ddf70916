package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melneren.oneapp.databinding.ItemRemoteServicesCardBinding
import com.melneren.oneapp.ui.briroro.ui.BriroRoActivity
import oneapp.app.AppTest
import oneapp.app.R
import oneapp.app.standIn
import oneapp.design.widgets.seekbar.OASeekBar
import oneapp.design.widgets.text.OATextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * C4: the remote card of the climate-capable vehicle reads its climate status (off) and offers to start the climate;
 * its climate button opens the climate settings the backend keeps (16-28 degrees). Closing the climate warning
 * sends nothing; with 23 degrees chosen and the warning accepted, the settings are saved (PUT climate-settings)
 * and, back on the dashboard, the climate is started (POST climate-control): the backend's climate status reads on and
 * the card reads it again, running. Its climate button then opens the running climate, which shows the saved 23 degrees
 * and no error, and whose stop button stops it:
 * the backend's status reads off and so does the card.
 */
class C4RemoteClimateTest : AppTest() {

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified B : ViewDataBinding> binding(activity: Activity): B? =
        all(activity.window.decorView).firstNotNullOfOrNull { runCatching { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }.getOrNull() }

    private fun backend(path: String): JsonObject =
        JsonParser.parseString(standIn(path).inputStream.readBytes().decodeToString()).asJsonObject.getAsJsonObject("payload")

    private fun shows(card: ItemRemoteServicesCardBinding, text: String) =
        runCatching { card.largeActionButton.findViewWithText(text) }.getOrNull()

    private fun climateOn() = backend("v1/global/remote/climate-status").get("status").asInt == 1

    private fun settingsTemperature() = backend("v1/global/remote/climate-settings").get("temperature").asInt

    @Test
    fun startClimateWithChosenTemperature() {
        val dashboard = signIn()
        val card = runUntil(10_000) { binding<ItemRemoteServicesCardBinding>(dashboard)?.takeIf { it.rmtItemThird.visibility == View.VISIBLE } }
        assertNotNull("the remote card shows", card)
        val climateButton = card!!.largeActionButton.findViewById<View>(R.id.OA_RemoteActionButton_Clickable_Background)
        assertNotNull("the climate status is read", runUntil(15_000) { climateButton.takeIf { it.isEnabled } })
        card.largeActionButton.findViewWithText("remoteclimate_button_start")
        Garage.touch(climateButton)
        val climate = next(dashboard, BriroRoActivity::class.java)
        idle(1_000)
        // The temperature scale is the list's second row.
        val recycler = all(climate.window.decorView).filterIsInstance<RecyclerView>().first()
        val row = runUntil(15_000) { recycler.scrollToPosition(1); recycler.findViewHolderForAdapterPosition(1)?.itemView }!!
        val scale = all(row).filter { it.id != View.NO_ID && it is OATextView }
            .associate { it.resources.getResourceEntryName(it.id) to (it as OATextView).text.toString() }
        assertEquals(listOf("16", "28"), listOf(scale["OA_SeekBar_ScoreMin"], scale["OA_SeekBar_ScoreMax"]))

        // The mistake: the climate warning closed without accepting it sends nothing.
        climate.window.decorView.tapText("remoteclimate_button_start")
        runUntil(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val warning = ShadowDialog.getLatestDialog()
        Garage.touch(all(warning.window!!.decorView).first { it is oneapp.design.widgets.button.OAImageButton })
        idle(1_000)
        assertTrue(!climate.isFinishing && !climateOn() && settingsTemperature() == 21)

        // 23 degrees, the warning accepted: the settings are saved and the climate starts.
        val seekBar = all(row).filterIsInstance<OASeekBar>().first()
        fun at(progress: Int) = (seekBar.paddingLeft + (seekBar.width - seekBar.paddingLeft - seekBar.paddingRight) * progress / seekBar.max.toFloat()) / seekBar.width
        Garage.slide(seekBar, at(seekBar.progress), at(7))
        climate.window.decorView.tapText("remoteclimate_button_start")
        runUntil(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        ShadowDialog.getLatestDialog().window!!.decorView.tapText("remoteclimate_button_start")
        runUntil(15_000) { (settingsTemperature() == 23 && climate.isFinishing).takeIf { it } }
        assertEquals(23, settingsTemperature())
        assertTrue(climate.isFinishing)
        shadowOf(dashboard).receiveResult(climate.intent, shadowOf(climate).resultCode, shadowOf(climate).resultIntent)
        assertNotNull("the climate is started", runUntil(15_000) { climateOn().takeIf { it } })
        assertNotNull("the card reads the climate running", runUntil(15_000) { shows(card, "remoteclimate_climate_status") })

        // The card's climate button opens the running climate, whose stop button stops it.
        Garage.touch(climateButton)
        val running = next(dashboard, BriroRoActivity::class.java)
        val shown = runUntil(15_000) { running.window.decorView.texts().takeIf { "23" in it } }
        assertNotNull("the running climate shows the saved temperature", shown)
        assertFalse("and no error", "remoteclimate_climate_off_error_title" in shown!!)
        running.window.decorView.tapText("remoteclimate_button_stop")
        assertTrue(running.isFinishing)
        shadowOf(dashboard).receiveResult(running.intent, shadowOf(running).resultCode, shadowOf(running).resultIntent)
        assertNotNull("the climate is stopped", runUntil(15_000) { (!climateOn()).takeIf { it } })
        assertNotNull("the card reads the climate off", runUntil(15_000) { shows(card, "remoteclimate_button_start") })
    }
}

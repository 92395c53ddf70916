package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.olddashboard.adapter.DashboardOldAdapter
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.app.AppTest
import oneapp.app.ui.dashboard.ManageDashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * B9: the dashboard's manage button lists the dashboard's cards; with nothing changed Apply stays disabled; hiding the
 * warning-lights card and applying takes the card off the dashboard, showing it again and applying brings it back.
 */
class B9ManageDashboardTest : AppTest() {
    @Test
    fun arrangeCards() {
        val dashboard = signIn()
        // The cards the dashboard's list holds, in their order.
        fun cards() = (dashboard.findViewById<RecyclerView>(oneapp.app.R.id.dashboard_recyclerview).adapter as DashboardOldAdapter)
            .getCurrentItems().map { it.getType() }
        runUntil(10_000) { dashboard.findViewById<View>(oneapp.app.R.id.OA_DraveRia_View_All)?.takeIf { it.isShown } }
            ?: throw AssertionError("the dashboard shows no warning-lights card")
        assertEquals(DashboardCard.WARNING_LIGHTS, cards().first())

        // Hide the card: it leaves the dashboard.
        arrange(dashboard, "vhr_warning_card_title", checkApplyDisabled = true)
        runUntil(15_000) { cards().takeIf { it.isNotEmpty() && DashboardCard.WARNING_LIGHTS !in it } }
            ?: throw AssertionError("the hidden card is still on the dashboard: ${cards()}")
        assertFalse(dashboard.findViewById<View>(oneapp.app.R.id.OA_DraveRia_View_All)?.isShown == true)

        // Show it again: it comes back, at the end of the order.
        arrange(dashboard, "vhr_warning_card_title", checkApplyDisabled = false)
        runUntil(15_000) { cards().takeIf { DashboardCard.WARNING_LIGHTS in it } } ?: throw AssertionError("the card is not back: ${cards()}")
        assertEquals(DashboardCard.WARNING_LIGHTS, cards().last())
    }

    /** Opens the manage screen, toggles the card titled [title] (visible to hidden or back), applies. */
    private fun arrange(dashboard: DashboardOldActivity, title: String, checkApplyDisabled: Boolean) {
        Garage.tap(dashboard.findViewById(oneapp.app.R.id.dashboard_manage_cta))
        idle(1_000)
        val screen = next(dashboard, ManageDashboardActivity::class.java)
        // The list scrolls down to the card (hidden cards are listed below the visible ones).
        runUntil(15_000) {
            frame(screen)
            screen.composeTexts().takeIf { title in it }
                ?: null.also { screen.composeNodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 200f) }
        } ?: throw AssertionError("no $title listed: ${screen.composeTexts()}")
        if (checkApplyDisabled) assertFalse("nothing changed: Apply is disabled", screen.isEnabledText("general_apply"))
        // The row's +/- head sits beside its title.
        val row = screen.composeNodes().first { title in it.texts() }.parent!!
        screen.touch(row.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        runUntil(10_000) { frame(screen); screen.isEnabledText("general_apply").takeIf { it } } ?: throw AssertionError("Apply stays disabled")
        screen.tapText("general_apply")
        runUntil(15_000) { screen.isFinishing.takeIf { it } } ?: throw AssertionError("the manage screen did not close")
        shadowOf(dashboard).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle(1_000)
    }

    /** Lays the screen out, as the device's next frame does (Robolectric draws no frame, so Compose lays out nothing new). */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun frame(screen: Activity) {
        fun roots(v: View): List<ViewRootForTest> =
            if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        roots(screen.window.decorView).forEach { it.measureAndLayoutForTest() }
        idle(100)
    }
}

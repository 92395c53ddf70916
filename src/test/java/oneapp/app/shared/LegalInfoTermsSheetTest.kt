package oneapp.app.shared

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import app.resources.ViewIds
import com.melneren.oneapp.ui.accountsettings.legalinfo.LegalInfoActivity
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.jobs.Garage
import oneapp.app.jobs.tapTab
import oneapp.design.widgets.button.OASmallListButton
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Legal info's terms and privacy notice: each opens its bottom sheet with the stand-in's text, and the sheet's close
 * back closes it (its binding is the sheet's own, so closing unbinds it).
 */
class LegalInfoTermsSheetTest : AppTest() {

    @Test
    fun theTermsAndThePrivacyNoticeOpenAndClose() {
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.ProfileTab)
        idle(1_000)
        Garage.touch(dashboard.findViewById<View>(ViewIds.legal_info_layout))
        val legal = next(dashboard, LegalInfoActivity::class.java)
        val (terms, notice) = legal.window.decorView.views().filterIsInstance<OASmallListButton>()

        assertTrue(openAndClose(legal, terms).contains("Terms of use 3.0"))
        assertTrue(openAndClose(legal, notice).contains("Privacy notice 3.0"))
    }

    /** Taps [row], reads the text the sheet's page shows, closes the sheet with back. */
    private fun openAndClose(legal: LegalInfoActivity, row: View): String {
        Garage.touch(row)
        val sheet = runUntil(15_000) { legal.supportFragmentManager.findFragmentByTag("TERMS_PRIVACY") as DialogFragment? }!!
        val text = runUntil(15_000) {
            sheet.view?.views()?.filterIsInstance<WebView>()?.firstNotNullOfOrNull { web: WebView -> shadowOf(web).lastLoadDataWithBaseURL?.data }
        }.orEmpty()
        @Suppress("DEPRECATION") sheet.requireDialog().onBackPressed()
        runUntil(10_000) { (!sheet.isAdded).takeIf { it } }
        assertFalse("the sheet closed", sheet.isAdded)
        return text
    }

    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.views() }?.toList() ?: emptyList())
}

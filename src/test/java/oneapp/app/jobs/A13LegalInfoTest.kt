package oneapp.app.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import app.resources.ViewIds
import com.melneren.oneapp.ui.accountsettings.legalinfo.LegalInfoActivity
import com.melneren.oneapp.ui.accountsettings.privacypolicy.PrivacyPolicyFragment
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A13: the profile tab's legal information row opens the legal screen; its terms row and its privacy notice row
 * each open the sheet with that document as the backend serves it (the version in force), and the sheet closes;
 * its privacy policy row opens the privacy policy page, whose more-details button opens the policy in the browser.
 */
class A13LegalInfoTest : AppTest() {

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun legalDocumentsShowTheBackendsContent() {
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.ProfileTab)
        idle(1_000)
        forgetStartedScreens()
        Garage.touch(dashboard.findViewById<View>(ViewIds.legal_info_layout))
        val screen = next(dashboard, LegalInfoActivity::class.java)
        idle(1_000)

        for ((row, document) in listOf("legalInfo_LegalTerms" to "Terms of use 3.0", "legalInfo_PrivacyNotice" to "Privacy notice 3.0")) {
            screen.window.decorView.tapText(row)
            val sheet = runUntil(5_000) { screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
                ?: throw AssertionError("$row opened no sheet")
            idle(500)
            val shown = webViews(sheet.dialog!!.window!!.decorView).mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data }
            assertTrue("$row shows $shown", shown.any { document in it })
            sheet.dismiss()
            idle(500)
        }
        screen.window.decorView.tapText("account_privacyPolicy_title")
        val policy = runUntil(5_000) { Garage.find(screen, PrivacyPolicyFragment::class.java)?.takeIf { it.isResumed } }
            ?: throw AssertionError("the privacy policy row opened no privacy policy page")
        idle(1_000)
        // Its more-details button opens the policy for the account's country and language in the browser's tab.
        onDeviceWithBrowser("https")
        forgetStartedScreens()
        policy.requireView().tapText("account_privacyPolicy_redirect_button")
        val opened = runUntil(5_000) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals("https://www.example.com/privacy-policy/gb-en", opened?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString)
    }
}

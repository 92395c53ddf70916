package oneapp.app.jobs

import android.app.Activity
import android.view.View
import app.res.ViewIds as DesignViewIds
import app.resources.ViewIds
import com.melneren.oneapp.ui.accountsettings.SecuritySettingsActivity
import com.melneren.oneapp.ui.accountsettings.SecuritySettingsExpActivity
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * A9 (auto-lock): once the phone's biometrics can sign in, the security settings turn biometric sign-in on, which
 * enables the auto-lock row; its screen sets the time after which the app asks again (one minute, then one hour),
 * stored and shown on the row each time.
 */
class A9AutoLockTest : AppTest() {

    private val preferences get() = GlobalContext.get().get<PreferenceHolder>().getSingletonPreferenceModel()

    private fun row(screen: Activity, text: String): OABaseListButton {
        val found = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        return found.firstNotNullOf { shown -> generateSequence(shown) { it.parent as? View }.firstOrNull { it is OABaseListButton } } as OABaseListButton
    }

    private fun endText(row: View) = row.findViewById<android.widget.TextView>(DesignViewIds.OA_Button_End_Text).text.toString()

    @Test
    fun theAutoLockTimeIsStored() {
        val dashboard = signIn()
        // The user enrols a fingerprint on the phone once signed in.
        val application = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            application.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        dashboard.tapTab(BottomNavTab.ProfileTab)
        idle(1_000)
        fun open(): Activity {
            forgetStartedScreens()
            Garage.touch(dashboard.findViewById<View>(ViewIds.notification_security_layout))
            return next(dashboard, SecuritySettingsActivity::class.java)
        }
        var settings = open()
        Garage.touch(row(settings, "securitySettings_enableBiometric_option_android"))
        runUntil(10_000) { preferences.isBiometricEnabled.takeIf { it } }
        assertTrue(preferences.isBiometricEnabled)

        for ((choice, key, label) in listOf(Triple(ViewIds.two, "one_min", "requireAuthentication_1m_option"),
            Triple(ViewIds.five, "one_hour", "requireAuthentication_1h_option"))) {
            val autoLock = row(settings, "securitySettings_requireAuthentication_option")
            assertTrue(autoLock.isEnabled)
            forgetStartedScreens()
            Garage.touch(autoLock)
            val times = next(settings, SecuritySettingsExpActivity::class.java)
            Garage.touch(times.findViewById<View>(choice))
            runUntil(10_000) { times.isFinishing.takeIf { it } }
            assertTrue(times.isFinishing)
            assertEquals(key, preferences.biometricSettingsTime)
            // The settings, opened again, show the time chosen.
            settings.finish()
            settings = open()
            assertEquals(label, endText(row(settings, "securitySettings_requireAuthentication_option")))
        }
    }
}

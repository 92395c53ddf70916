package oneapp.app.jobs

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.view.View
import app.res.ViewIds as DesignViewIds
import app.resources.ViewIds
import com.melneren.oneapp.domainoneapp.vehicle.SecondaryVehicleProfilePayload
import com.melneren.oneapp.ui.accountsettings.SavedVehicleProfileActivity
import com.melneren.oneapp.ui.accountsettings.SecondaryVehicleProfileDetailActivity
import com.melneren.oneapp.ui.accountsettings.SecuritySettingsActivity
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadow.api.Shadow

/**
 * A9: the profile tab's security row opens the security settings. Without biometrics on the device, turning on
 * biometric sign-in is refused (the switch goes back off) and the auto-lock row stays disabled; keep-signed-in is stored;
 * the saved vehicle profiles list the backend's two secondary profiles (the rows' texts are not bound), the first
 * opening its details.
 */
class A9SecuritySettingsTest : AppTest() {

    private val preferences get() = GlobalContext.get().get<PreferenceHolder>()

    private fun row(screen: Activity, text: String): View {
        val found = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        return found.firstNotNullOf { shown -> generateSequence(shown) { it.parent as? View }.firstOrNull { it is OABaseListButton } }
    }

    private fun toggle(screen: Activity, text: String) {
        Garage.touch(row(screen, text).findViewById<View>(DesignViewIds.OA_Button_Switch).findViewById<View>(DesignViewIds.OA_Switch_Toggle))
        idle(500)
    }

    private fun isOn(screen: Activity, text: String) =
        row(screen, text).findViewById<android.widget.CompoundButton>(DesignViewIds.OA_Switch_Toggle).isChecked

    @Test
    fun securitySettingsAreStoredAndSavedProfilesListed() {
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.ProfileTab)
        idle(1_000)
        Garage.touch(dashboard.findViewById<View>(ViewIds.notification_security_layout))
        var screen = next(dashboard, SecuritySettingsActivity::class.java)

        // No biometrics on the device: refused, the switch back off, auto-lock disabled.
        toggle(screen, "securitySettings_enableBiometric_option_android")
        assertFalse(isOn(screen, "securitySettings_enableBiometric_option_android"))
        assertFalse(preferences.getSingletonPreferenceModel().isBiometricEnabled)
        assertFalse(row(screen, "securitySettings_requireAuthentication_option").isEnabled)

        // Keep me signed in: stored.
        toggle(screen, "securitySettings_keepSignedIn_option")
        assertTrue(preferences.getIdsPreferenceModel().isKeepMeLogin)
        assertTrue(isOn(screen, "securitySettings_keepSignedIn_option"))

        // Saved vehicle profiles: the backend's two, the first opens its details.
        forgetStartedScreens()
        Garage.touch(screen.findViewById<View>(ViewIds.profile_saved_child_layout))
        val profiles = next(screen, SavedVehicleProfileActivity::class.java)
        // The rows' texts are not bound (item_vehicle_profile), so the list is checked by what it holds.
        fun recyclers(view: View): List<androidx.recyclerview.widget.RecyclerView> = when (view) {
            is androidx.recyclerview.widget.RecyclerView -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
            else -> emptyList()
        }
        val list = runUntil(15_000) { recyclers(profiles.window.decorView).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }
            ?: throw AssertionError(dump(profiles.window.decorView))
        assertEquals(2, list.adapter!!.itemCount)
        forgetStartedScreens()
        Garage.touch(runUntil(10_000) { list.findViewHolderForAdapterPosition(0) as? com.melneren.oneapp.adapter.SecondaryVehicleProfileAdapter.VehicleProfileViewHolder }!!.binding.container)
        val details = next(profiles, SecondaryVehicleProfileDetailActivity::class.java)
        assertEquals("JTESTVIN000000003", details.intent.getParcelableExtra<SecondaryVehicleProfilePayload>("vehicleProfile")?.vin)
    }
}

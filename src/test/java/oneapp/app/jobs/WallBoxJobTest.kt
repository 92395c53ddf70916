package oneapp.app.jobs

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.melneren.oneapp.databinding.FragmentMyGarageSwitcherBinding
import com.melneren.oneapp.databinding.LayoutWallboxesBinding
import com.melneren.oneapp.ui.garage.vehicleswitcher.MyGarageSwitcherFragment
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.privorio.WallBoxesFragment
import oneapp.app.AppTest

/** The wall-box jobs' start: signed in, the dashboard's My Garage, its wall-boxes tab with the account's wall-boxes. */
abstract class WallBoxJobTest : AppTest() {

    /** The garage screen on its wall-boxes tab, and the tab's wall-box page once it shows the default wall-box. */
    protected fun wallBoxTab(): Pair<FragmentActivity, LayoutWallboxesBinding> {
        val dashboard = signIn()
        dashboard.findViewById<View>(oneapp.app.R.id.toolbar_my_garage_cta).performClick()
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val switcher = runUntil(10_000) {
            Garage.find(garage, MyGarageSwitcherFragment::class.java)?.view
                ?.let { DataBindingUtil.getBinding<FragmentMyGarageSwitcherBinding>(it) }?.takeIf { it.tabLayout.tabCount >= 2 }
        } ?: throw AssertionError("the garage shows no tabs")
        (0 until switcher.tabLayout.tabCount).map { switcher.tabLayout.getTabAt(it)!! }
            .first { it.text == "calmelio_my_garage_tab" }.view.performClick()
        val page = runUntil(10_000) {
            garage.layout()
            Garage.find(garage, WallBoxesFragment::class.java)?.view?.first<View> { DataBindingUtil.getBinding<LayoutWallboxesBinding>(it) != null }
                ?.let { DataBindingUtil.getBinding<LayoutWallboxesBinding>(it) }?.takeIf { it.pager.adapter?.itemCount == 2 }
        } ?: throw AssertionError("no wall-boxes: ${Garage.find(garage, WallBoxesFragment::class.java)?.view?.texts()}")
        return garage to page
    }
}

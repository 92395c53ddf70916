package oneapp.app.jobs

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.melneren.oneapp.databinding.LayoutWallboxesBinding
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.privorio.WallBoxesFragment
import oneapp.app.AppTest
import oneapp.app.R

/** The base of the wall-box access jobs' tests (E9, E10): their first steps. */
abstract class WallBoxAccess : AppTest() {
    /** My Garage's wall-box tab, opened from the dashboard's toolbar, once it shows the two wall-boxes. */
    protected fun wallBoxTab(dashboard: DashboardOldActivity): Pair<Activity, LayoutWallboxesBinding> {
        Garage.touch(dashboard.findViewById<View>(R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        openLastTab(garage)
        val fragment = runUntil(10_000) { Garage.find(garage, WallBoxesFragment::class.java) }!!
        val page = runUntil(10_000) { fragment.view?.first<ViewPager2>()?.parent as? View }!!
        val tab = DataBindingUtil.getBinding<LayoutWallboxesBinding>(page)!!
        runUntil(10_000) { tab.pager.adapter?.itemCount?.takeIf { it == 2 } } ?: throw AssertionError("the tab shows no two wall-boxes")
        return garage to tab
    }

    /** The shown row of [list] that shows [text]. */
    protected fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.single { text in it.texts() }

    /** The binding of [type] that [screen] shows now (its fragment's view, laid out). */
    protected fun <B : ViewDataBinding> shown(screen: Activity, type: Class<B>): B = runUntil(15_000) {
        screen.layout().all().filter { it.isShown }.firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it)?.takeIf(type::isInstance) }
    }?.let(type::cast) ?: throw AssertionError("no ${type.simpleName} shown: " + screen.layout().texts())
}

package oneapp.app.jobs

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.olddashboard.unifiedmap.HomePageVM
import navigation.tabs.BottomNavTab
import org.koin.androidx.viewmodel.ext.android.getViewModel
import oneapp.design.widgets.navbar.OABottomNavItemView

/** Taps the bottom bar's item of [tab] on the dashboard, as the user does. */
fun DashboardOldActivity.tapTab(tab: BottomNavTab) {
    val bar = findViewById<ViewGroup>(app.resources.ViewIds.bottom_nav)
    fun walk(view: View): List<OABottomNavItemView> = when (view) {
        is OABottomNavItemView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
        else -> emptyList()
    }
    walk(bar)[getViewModel<HomePageVM>().menuItems.value.menuElements.indexOf(tab)].performClick()
}

/** The fragment the dashboard's tab host shows. */
fun DashboardOldActivity.shownTab(): Fragment? =
    (supportFragmentManager.fragments.firstOrNull { it is NavHostFragment } as? NavHostFragment)
        ?.childFragmentManager?.fragments?.firstOrNull()

/** The visible views with an id under [root], as "name: class 'text'", for finding rows. */
fun dump(root: View, indent: String = ""): String {
    val name = if (root.id != View.NO_ID) runCatching { root.resources.getResourceEntryName(root.id) }.getOrDefault("${root.id}") else "-"
    val text = (root as? android.widget.TextView)?.text?.let { " '$it'" } ?: ""
    if (root.visibility != View.VISIBLE) return ""
    val line = "$indent$name: ${root.javaClass.simpleName}${if (root.visibility != View.VISIBLE) " (hidden)" else ""}$text\n"
    return line + if (root is ViewGroup) (0 until root.childCount).joinToString("") { dump(root.getChildAt(it), "$indent  ") } else ""
}

/** The visible view under this one that shows [text] (a button's or row's label). */
fun View.findViewWithText(text: String): View {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.firstOrNull { it.isShown } ?: throw AssertionError("no '$text' shown")
}

/** Taps what shows [text]: the view itself or the button or row around it that takes the click. */
fun View.tapText(text: String) {
    val shown = findViewWithText(text)
    val target = generateSequence(shown) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        ?: throw AssertionError("'$text' takes no click")
    check(target.isEnabled) { "'$text' is disabled" }
    target.performClick()
}

/** Forgets the screens started so far (the started-activity queue is one for the whole app under Robolectric). */
fun forgetStartedScreens() {
    val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
    while (app.nextStartedActivity != null) Unit
}

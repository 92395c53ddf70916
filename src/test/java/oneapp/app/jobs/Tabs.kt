package oneapp.app.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.olddashboard.unifiedmap.HomePageVM
import navigation.tabs.BottomNavTab
import org.koin.androidx.viewmodel.ext.android.getViewModel
import oneapp.design.widgets.navbar.OABottomNavItemView
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Taps the bottom bar's item of [tab] on the dashboard, as the user does. */
fun DashboardOldActivity.tapTab(tab: BottomNavTab) {
    val bar = findViewById<ViewGroup>(app.resources.ViewIds.bottom_nav)
    fun walk(view: View): List<OABottomNavItemView> = when (view) {
        is OABottomNavItemView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
        else -> emptyList()
    }
    val elements = getViewModel<HomePageVM>().menuItems.value.menuElements
    val index = elements.indexOfFirst { it.id == tab.id }
    check(index >= 0) { "$tab is not among the tabs $elements" }
    Garage.touch(walk(bar)[index])
}

/** The fragment the dashboard's tab host shows. */
fun DashboardOldActivity.shownTab(): Fragment? =
    (supportFragmentManager.fragments.firstOrNull { it is NavHostFragment } as? NavHostFragment)
        ?.childFragmentManager?.fragments?.firstOrNull()

/** The visible views under [root], as "name: class 'text' [x,y in the window, width x height]", for finding rows. */
fun dump(root: View, indent: String = ""): String {
    val name = if (root.id != View.NO_ID) runCatching { root.resources.getResourceEntryName(root.id) }.getOrDefault("${root.id}") else "-"
    val text = (root as? android.widget.TextView)?.text?.let { " '$it'" } ?: ""
    if (root.visibility != View.VISIBLE) return ""
    val at = IntArray(2).also { root.getLocationInWindow(it) }
    val line = "$indent$name: ${root.javaClass.simpleName}$text [${at[0]},${at[1]} ${root.width}x${root.height}]\n"
    return line + if (root is ViewGroup) (0 until root.childCount).joinToString("") { dump(root.getChildAt(it), "$indent  ") } else ""
}

/** The visible view under this one that shows [text] (a button's or row's label). */
fun View.findViewWithText(text: String): View {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.firstOrNull { it.isShown } ?: throw AssertionError("no '$text' shown")
}

/** Taps what shows [text] as a finger does, at the text: the view itself or the button or row around it takes the click. */
fun View.tapText(text: String) {
    val shown = findViewWithText(text)
    val target = generateSequence(shown) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        ?: throw AssertionError("'$text' takes no click")
    check(target.isEnabled) { "'$text' is disabled" }
    Garage.touch(shown)
}

/** Forgets the screens started so far (the started-activity queue is one for the whole app under Robolectric). */
fun forgetStartedScreens() {
    val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
    while (app.nextStartedActivity != null) Unit
}

/** The backend stand-in's answer to GET [path] with the signed-in app's access token, as JSON. */
fun backendGet(path: String, token: String = appToken()): com.google.gson.JsonObject {
    val connection = java.net.URL(System.getProperty("oneapp.baseUrl") + path).openConnection() as java.net.HttpURLConnection
    connection.setRequestProperty("Authorization", "Bearer $token")
    val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
    return com.google.gson.JsonParser.parseString(stream.reader().readText()).asJsonObject.also { it.addProperty("httpCode", connection.responseCode) }
}

/** The access token the app holds now. */
fun appToken(): String = org.koin.core.context.GlobalContext.get().get<oneapp.framework.sources.preferences.old.PreferenceHolder>().getIDPData2().accessToken.orEmpty()

/**
 * The dashboard's card of the first item that [matches], scrolled into view and drawn (null if none comes within
 * 20 s); the card list may redraw between finding the item and drawing it, so it looks again until both agree.
 */
fun DashboardOldActivity.card(matches: (Any) -> Boolean): View? {
    val list = findViewById<RecyclerView>(app.resources.ViewIds.dashboard_recyclerview)
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        val position = (list.adapter as MultiTypeAdapter).items.indexOfFirst(matches)
        if (position < 0) continue
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        val card = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
        if ((list.adapter as MultiTypeAdapter).items.getOrNull(position)?.let(matches) == true) return card
    }
    return null
}

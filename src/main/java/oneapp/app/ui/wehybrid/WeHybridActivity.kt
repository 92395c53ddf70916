/*
 * Hosts the WeHybrid navigation graph inside the generic nav-host activity, with a fixed layout
 * and a toolbar that shows the WeHybrid title and a close icon. onCreate sets the graph after the
 * base setup has run. The toolbar's home button closes the whole activity.
 */
package oneapp.app.ui.wehybrid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.res.DrawableIds
import resources.BaseLayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.utils.bases.ToolbarController
import app.screens.NavHostConfig

class WeHybridActivity : GenericNavHostActivity() {

    private class WeHybridActivityConfig : NavHostConfig {
        override val layoutRes: Int get() = BaseLayoutIds.activity_generic_nav_host
        override val uiState get() = ToolbarController.ToolbarConfig(
                resIdTitle = StringResourceIds.services_wehybrid,
                navigationIcon = DrawableIds.oa_ic_close
        )
    }

    private val navHostConfig: NavHostConfig = WeHybridActivityConfig()

    override val screenBinding: NavHostConfig get() = navHostConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.wehybrid_nav_graph, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button finishes the activity outright instead of navigating up within the
        // graph, and every other item goes to the base class.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, WeHybridActivity::class.java)
    }
}

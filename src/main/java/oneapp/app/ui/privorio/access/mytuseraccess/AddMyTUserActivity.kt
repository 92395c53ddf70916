/*
 * Hosts the add-user navigation graph and gives the base host activity its layout and toolbar
 * title through a private config object. Callers build the launch intent with createIntent, which
 * stores the JSON string under "dataJson". The fragment's args read that same key.
 */
package oneapp.app.ui.privorio.access.mytuseraccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import baseui.LayoutIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.resources3.StringResourceIds
import app.screens.NavHostConfig
import oneapp.app.NavigationIds
import oneapp.utils.bases.ToolbarController

/**
 * Activity to handle navigation for "Add Myt user" UseCase
 */
public class AddMyTUserActivity : GenericNavHostActivity() {

    /**
     * Built once per activity instance, so screenBinding returns the same config object every
     * time.
     */
    private val navConfig: NavHostConfig = NavHostConfigImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.privorio_add_mytuser_nav_graph, savedInstanceState)
    }

    override val screenBinding: NavHostConfig get() {
        return navConfig
    }

    private class NavHostConfigImpl : NavHostConfig {

        override val layoutRes: Int
            get() = LayoutIds.activity_generic_nav_host

        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig(resIdTitle = StringResourceIds.calmelio_add_user)

        fun isBackEnabled(): Boolean = true
    }

    companion object LAUNCHER {
        /**
         * The "dataJson" key must match the one AddMyTUserFragmentArgs.fromBundle requires. If it
         * is absent, fromBundle throws IllegalArgumentException.
         */
        fun createIntent(context: Context, dataJson: String) = Intent(context, AddMyTUserActivity::class.java).apply {
            putExtra("dataJson", dataJson)
        }
    }
}

/*
 * Hosts the delete-account navigation graph in the generic nav host layout. It supplies a visible
 * toolbar titled for account deletion, whose navigation icon finishes the activity.
 */
package com.melneren.oneapp.ui.accountsettings.deleteaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.screens.NavHostConfig
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.utils.bases.ToolbarController

class DeleteAccountActivity : GenericNavHostActivity() {

    private val screenConfig = object : NavHostConfig{

        override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

        // The getter builds a new config on each read. The navigation click calls finish and then
        // onScreenFinished.
        override val uiState: ToolbarController.ToolbarConfig? get() = ToolbarController.ToolbarConfig(View.VISIBLE, resIdTitle = StringResourceIds.delete_account_heading,
            navigationClickListener = { finish(); onScreenFinished() }
        )

        // Delegates to the NavHostConfig default, so redirecting to login follows the shared rule.
        override fun isRedirectToLogin(): Boolean = super.isRedirectToLogin()
    }

    companion object {

        fun createIntent(context: Context): Intent = Intent(context,DeleteAccountActivity::class.java)
    }

    override val screenBinding: NavHostConfig get() = screenConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is set only after super.onCreate, with the saved state passed along.
        setNavGraph(NavigationIds.nav_delete_account,savedInstanceState)
    }
}

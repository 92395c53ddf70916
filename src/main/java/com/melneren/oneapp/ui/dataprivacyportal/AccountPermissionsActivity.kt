/*
 * Hosts the account permissions navigation graph in the generic nav-host activity, using
 * AccountPermissionsConfig for the toolbar and layout.
 */
package com.melneren.oneapp.ui.dataprivacyportal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import app.resources.NavigationIds

class AccountPermissionsActivity : GenericNavHostActivity() {

    override val screenBinding: NavHostConfig = AccountPermissionsConfig()

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AccountPermissionsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is set only after super.onCreate, and savedInstanceState is passed on to
        // setNavGraph.
        setNavGraph(NavigationIds.account_permissions_nav_graph,savedInstanceState)
    }


}

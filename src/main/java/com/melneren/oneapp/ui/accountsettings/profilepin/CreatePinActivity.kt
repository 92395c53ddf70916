/*
 * Hosts the PIN creation screens in a generic navigation activity. It inflates the shared nav-host
 * layout and shows a toolbar whose navigation button closes the activity. It then loads the
 * create-PIN navigation graph with the launching intent's extras as its arguments, so the flow
 * name set by createIntent reaches the graph under the key "args".
 */
package com.melneren.oneapp.ui.accountsettings.profilepin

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

class CreatePinActivity: GenericNavHostActivity() {

    override val screenBinding =
        object : NavHostConfig {
            override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

            override val uiState get() =
                ToolbarController.ToolbarConfig(
                    View.VISIBLE,
                    resIdTitle = StringResourceIds.securitysettings_profile_pin_heading,
                    navigationClickListener = {
                        finish()
                        navigator
                    }
                )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setNavGraph(NavigationIds.nav_create_pin, intent.extras)
    }

    companion object {
        /**
         * flowName is stored under the extra key "args" and reaches the navigation graph through
         * intent.extras in onCreate.
         */
        fun createIntent(context: Context, flowName: String
        ): Intent =
            Intent(context, CreatePinActivity::class.java).putExtra("args", flowName)
    }
}

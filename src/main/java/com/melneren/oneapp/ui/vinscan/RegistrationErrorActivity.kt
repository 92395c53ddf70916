/*
 * Hosts the registration-error navigation graph inside the generic nav-host layout, with a visible
 * toolbar. createIntent is the entry point: it packs the error type and multimedia-login flag as
 * extras under the keys error_type and multimedia_login.
 */
package com.melneren.oneapp.ui.vinscan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resources.LayoutIds
import app.resources.NavigationIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.utils.bases.ToolbarController
import app.screens.NavHostConfig

class RegistrationErrorActivity : GenericNavHostActivity() {
    override val screenBinding: NavHostConfig = object : NavHostConfig {
        override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host
        // The getter builds a new config on each read; its navigation click finishes the activity
        // rather than navigating within the graph.
        override val uiState: ToolbarController.ToolbarConfig? get() = ToolbarController.ToolbarConfig(View.VISIBLE, navigationClickListener = {
                finish()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.nav_registration_error, savedInstanceState)
    }

    companion object {
        /**
         * errorType may be null, in which case the error_type extra is stored as null.
         */
        fun createIntent(context: Context, errorType: String?, isMultimediaLogin: Boolean): Intent {
            return Intent(context, RegistrationErrorActivity::class.java)
                .putExtra("error_type", errorType)
                .putExtra("multimedia_login", isMultimediaLogin)
        }
    }
}

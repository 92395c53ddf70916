/*
 * Shows the incorrect-QR error flow inside the generic nav-host activity, under a toolbar titled
 * Help. The toolbar's close icon finishes the activity. createIntent carries the registration
 * error cause under the "error_type" extra, and onCreate loads the dedicated navigation graph.
 */
package com.melneren.oneapp.ui.vinscan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import com.melneren.oneapp.util.RegistrationErrorType
import app.res.DrawableIds
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds

class IncorrectQrErrorActivity : GenericNavHostActivity() {

    companion object {
        /**
         * The cause is attached to the intent, and callers should build their intents through this
         * method so the extra key stays the same.
         */
        fun createIntent(context: Context, cause: RegistrationErrorType): Intent =
            Intent(context, IncorrectQrErrorActivity::class.java)
                .putExtra("error_type", cause)
    }

    private val navConfig = object : NavHostConfig {
        override val layoutRes: Int
            get() = LayoutIds.activity_generic_nav_host

        // This is a getter, so a fresh toolbar config is built on every access.
        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig(
                visibility = View.VISIBLE,
                resIdTitle = StringResourceIds.general_help,
                navigationIcon = DrawableIds.oa_ic_close,
                navigationClickListener = { finish() },
            )
    }

    override val screenBinding: NavHostConfig get() = navConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation graph is set after super.onCreate, and savedInstanceState is passed along
        // so the host can restore its state after recreation.
        setNavGraph(NavigationIds.nav_incorrect_qr_error, savedInstanceState)
    }
}

/*
 * Hosts the legal-info navigation graph in a generic nav-host activity. It supplies the layout and
 * a visible toolbar whose title is the legal-info string and whose navigation button finishes the
 * activity.
 */
package com.melneren.oneapp.ui.accountsettings.legalinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController

class LegalInfoActivity : GenericNavHostActivity() {

    companion object {

        /**
         * Builds an explicit intent that carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LegalInfoActivity::class.java)
        }
    }

    private val navHostConfig = object : NavHostConfig {
        override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

        // This is a custom getter, so each read builds a fresh ToolbarConfig instead of sharing
        // one instance.
        override val uiState: ToolbarController.ToolbarConfig? get() {
            return ToolbarController.ToolbarConfig(
                visibility = View.VISIBLE,
                resIdTitle = StringResourceIds.legalInfo_Title,
                navigationClickListener = { this@LegalInfoActivity.finish() }
            )
        }
    }

    override val screenBinding get() = navHostConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and passes the saved state along unchanged.
        setNavGraph(NavigationIds.nav_legal_info,savedInstanceState)
    }
}

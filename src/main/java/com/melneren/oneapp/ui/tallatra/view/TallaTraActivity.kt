/*
 * Hosts the driving analytics overview navigation graph in an activity whose layout comes from
 * TallaTraActivityConfig. Callers build the launch intent with createIntent, which attaches the
 * initial tab under the "initialTab" key.
 */
package com.melneren.oneapp.ui.tallatra.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController.ToolbarConfig
import oneapp.utilsnative.extensions.empty
import app.resources.NavigationIds

class TallaTraActivity : GenericNavHostActivity() {

    override val screenBinding: NavHostConfig = TallaTraActivityConfig()

    override fun initContent() {
        setContentView(screenBinding.layoutRes)
        // Title and action bar setup run only when getToolbar returns a toolbar; otherwise both
        // are skipped.
        getToolbar()?.let {
            applyToolbarConfig(
                ToolbarConfig(
                    stringTitle = String.empty
                )
            )
            setSupportActionBar(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.driving_analytics_overview_nav_graph, savedInstanceState)
    }

    companion object {
        /**
         * The "initialTab" key is a plain string, so any code reading this extra must use the same
         * spelling.
         */
        fun createIntent(context: Context, initialTab: CommonInsuranceDaTabType): Intent {
            return Intent(context, TallaTraActivity::class.java)
                .putExtra("initialTab", initialTab)
        }
    }
}

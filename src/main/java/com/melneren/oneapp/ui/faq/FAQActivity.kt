package com.melneren.oneapp.ui.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resources.LayoutIds
import app.resources.NavigationIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.utils.bases.ToolbarController
import app.screens.NavHostConfig

class FAQActivity : GenericNavHostActivity() {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, FAQActivity::class.java)
    }

    /**
     * The whole host config: the layout and a toolbar whose
     * navigation click finishes the activity.
     */
    private val navConfig = object : NavHostConfig {

        override val layoutRes = LayoutIds.activity_generic_nav_host

        // A new toolbar configuration is built on every access
        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig(
                View.VISIBLE,
                navigationClickListener = { finish() }
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and receives the saved state.
        setNavGraph(NavigationIds.nav_faq, savedInstanceState)
    }

    override val screenBinding: NavHostConfig
        get() = navConfig
}

package com.melneren.oneapp.ui.draveria.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.screens.NavHostConfig
import app.resources.NavigationIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity

class DraveRiaDetailsActivity : GenericNavHostActivity() {
    override val screenBinding: NavHostConfig = LayoutConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.nav_warning_lights_details, savedInstanceState)
    }

    companion object {
        /**
         * Must equal the "warningDetailsJson" argument name the fragment reads; renaming only one
         * side leaves the fragment with no details.
         */
        private const val EXTRA_DETAILS = "warningDetailsJson"

        /**
         * Returns an [Intent] to open [DraveRiaDetailsActivity].
         *
         * @param context Any valid [Context] to create the intent from/to.
         * @param detailsJson Json encoded details entity.
         */
        fun createIntent(context: Context, detailsJson: String): Intent =
            Intent(context, DraveRiaDetailsActivity::class.java).apply {
                // The warning is carried as a JSON string, so the receiving side has to parse it
                // back into a Warning.
                putExtra(EXTRA_DETAILS, detailsJson)
            }
    }
}

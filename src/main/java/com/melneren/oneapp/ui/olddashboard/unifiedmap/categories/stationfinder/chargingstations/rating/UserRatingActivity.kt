/*
 * Hosts the review screen in a navigation host. The nested config supplies the generic nav-host
 * layout and a toolbar titled with the review title string, and onCreate attaches the user-rating
 * navigation graph. Callers build the launch intent with createIntent, which stores the rating and
 * station id under the keys "rating" and "chargingStationId".
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.rating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds
import app.resources.NavigationIds

class UserRatingActivity : GenericNavHostActivity() {
    internal class UserRatingNavConfig : NavHostConfig {
        override val layoutRes
            get() = LayoutIds.activity_generic_nav_host
        override val uiState: oneapp.utils.bases.ToolbarController.ToolbarConfig?
            get() = ToolbarController.ToolbarConfig(
                resIdTitle = StringResourceIds.chargingnetwork_my_review_title
            )
    }

    private val navConfig: NavHostConfig = UserRatingNavConfig()
    /**
     * The base activity reads its layout and toolbar settings through this override.
     */
    override val screenBinding get() = navConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.nav_user_rating, savedInstanceState)
    }

    companion object {
        /**
         * chargingStationId may be null here, but UserRatingFragmentComposeArgs.fromBundle throws
         * when that key holds null, so callers need to pass a real id.
         */
        fun createIntent(context: Context, rating: Int, chargingStationId: String?): Intent {
            return Intent(context, UserRatingActivity::class.java)
                .putExtra("rating", rating)
                .putExtra("chargingStationId", chargingStationId)
        }
    }
}

package com.melneren.oneapp.ui.destinations.sharepoi

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.melneren.oneapp.base.activity.GenericNavHostActivity

import app.screens.NavHostConfig

import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.utils.bases.ToolbarController.ToolbarConfig
import oneapp.utilsnative.extensions.empty

import app.resources.LayoutIds
import app.resources.NavigationIds

@StabilityInferred(parameters = 0)
class SharePOIActivity : GenericNavHostActivity() {

    private val layoutProvider: NavHostConfig = object : NavHostConfig {
        override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host
    }

    override val screenBinding: NavHostConfig get() = layoutProvider

    override fun initContent() {
        setContentView(screenBinding.layoutRes)

        getToolbar()?.let {
            // Runs only when a toolbar exists, giving it an empty title before it becomes the
            // support action bar.
            applyToolbarConfig(ToolbarConfig(stringTitle = String.empty()))
            setSupportActionBar(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.share_poi_nav_graph, savedInstanceState)
    }

    companion object {

        /**
         * Creates an intent for Share POI Activity.
         *
         * @param context Context used to build the intent
         * @param locationDetailsJson Json string of the location details, added only when present
         * @param contextLocationType AlbeLioType value, GENERAL when absent
         *
         * @return Intent to launch Share POI Activity
         */
        fun createIntent(
            context: Context,
            locationDetailsJson: String?,
            contextLocationType: AlbeLioType?,
        ): Intent {
            val intent = Intent(context, SharePOIActivity::class.java)
            // A null JSON leaves the "locationDetailsJson" extra absent instead of storing a null
            // value.
            locationDetailsJson?.let { intent.putExtra("locationDetailsJson", it) }
            // The type extra is always written, falling back to GENERAL, so "locationType" is
            // present even when the caller passes null.
            intent.putExtra("locationType", contextLocationType ?: AlbeLioType.GENERAL)

            return intent
        }
    }
}

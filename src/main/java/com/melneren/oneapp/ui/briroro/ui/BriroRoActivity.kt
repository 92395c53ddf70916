/*
 * Activity that hosts the climate navigation graph inside the generic nav host layout. newIntent
 * stores the running flag and the climate type key as extras. onCreate uses those extras to choose
 * the start screen: the turn-off screen when isFromRunning is true and the turn-on screen
 * otherwise. It then hands the extras to the graph as start arguments. Contract lets a caller
 * launch this activity with a prebuilt intent and read back whether climate should be started or
 * stopped.
 */
package com.melneren.oneapp.ui.briroro.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.navigation.NavGraph
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.domain.internal.climate.ClimateType
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.findNavHostFragment
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources.ViewIds
import app.resources3.StringResourceIds

class BriroRoActivity : GenericNavHostActivity() {
    companion object {
        /**
         * These extra keys must match the ones read in onCreate and by the graph's fragments, and
         * the climate type travels as its key.
         */
        fun newIntent(context: Context, isFromRunning: Boolean, climateType: ClimateType): Intent =
            Intent(context, BriroRoActivity::class.java).apply {
                putExtra("isFromRunning", isFromRunning)
                putExtra("climateType", climateType.key)
            }
    }

    override val screenBinding: NavHostConfig = object : NavHostConfig {

        override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

        override val isReady: Boolean get() = true

        // The toolbar title is always the remote climate label, whichever start screen is chosen.
        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig(resIdTitle = StringResourceIds.remoteclimate_label)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHostFragment = findNavHostFragment(ViewIds.GenericNavFragment)
        val navController = navHostFragment.navController
        val graph: NavGraph = navController.navInflater.inflate(NavigationIds.full_climate_nav_graph)
        // With no extras, or no isFromRunning key, getBoolean returns false, so the turn-on screen
        // is used; for example, newIntent(ctx, true, type) starts on the turn-off screen.
        val startDestFragment = intent?.extras?.let { extras ->
            if (extras.getBoolean("isFromRunning")) {
                ViewIds.briroRoTurnOffFragment
            } else {
                ViewIds.briroRoTurnOnFragment
            }
        } ?: run { ViewIds.briroRoTurnOnFragment }
        // The start destination has to be set before setGraph, because setGraph navigates to
        // whichever start destination the graph holds at that moment.
        graph.setStartDestination(startDestFragment)
        // Passing the extras makes isFromRunning and climateType available as arguments to the
        // start fragment.
        navController.setGraph(graph, intent?.extras)
    }

    class Contract : ActivityResultContract<Intent, BriroRoResult>() {
        /**
         * The input intent is returned unchanged, so callers should build it with newIntent.
         */
        override fun createIntent(context: Context, intent: Intent): Intent {
            return intent
        }

        /**
         * resultCode is ignored, and a null intent or a missing key gives false, so a result with
         * no data yields both flags false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): BriroRoResult {
            val startClimate = intent?.extras?.getBoolean("startClimate") ?: false
            val stopClimate = intent?.extras?.getBoolean("stopClimate") ?: false
            return BriroRoResult(
                needToStartBriroRo = startClimate,
                needToStopBriroRo = stopClimate
            )
        }
    }

    /**
     * The two flags are parsed independently, so nothing here stops both from being true.
     */
    data class BriroRoResult(val needToStartBriroRo: Boolean, val needToStopBriroRo: Boolean)
}

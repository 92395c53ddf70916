/*
 * Hosts the charging-station unlock flow in a generic nav host and picks the first screen from the
 * launching intent's extras. newInstance packs those extras. onCreate inflates the unlock graph
 * and starts on the enter-id screen, passing only the EVSE id list, when evseId is null or blank.
 * Otherwise it starts on the status screen with the id, origin, method and QR flag. Back on the
 * first screen finishes with RESULT_OK and a CANCEL result code, while deeper screens pop
 * normally.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.melneren.oneapp.base.activity.GenericNavHostActivity

import app.screens.NavHostConfig

import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.findNavController

import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources.ViewIds
import app.resources2.ColorResources
import app.resources3.StringResourceIds

class UnlockStationActivity : GenericNavHostActivity() {
    companion object {
        /**
         * These extra keys must match the ones onCreate reads.
         */
        fun newInstance(context: Context, evseId: String?, unlockFrom: String?, unlockMethod: String?, dataAreFromQr: Boolean, availableEvseIds: Array<String>) =
            Intent(context, UnlockStationActivity::class.java)
                .putExtra("evseId", evseId)
                .putExtra("unlockFrom", unlockFrom)
                .putExtra("unlockMethod", unlockMethod)
                .putExtra("dataAreFromQr", dataAreFromQr)
                .putExtra("available_evse_ids", availableEvseIds)
    }

    private val navHostConfig =
        object : NavHostConfig {
            override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host
        }

    override val screenBinding: NavHostConfig get() = navHostConfig

    override fun getToolbarConfig() =
        ToolbarController.ToolbarConfig(
            resIdTitle = StringResourceIds.chargingnetwork_unlock_station_header,
            navigationIconTint = ColorResources.OA_blackFull,
            navigationClickListener = { onBackPressed() },
        )

    override fun onBackPressed() {
        // No previous entry means the current screen is the bottom of the stack, so there is
        // nothing to pop.
        when (findNavController(ViewIds.GenericNavFragment).previousBackStackEntry) {
            null ->
                setResult(
                    RESULT_OK,
                    Intent().putExtra(
                        "result_code",
                        UnlockResultType.CANCEL,
                    ),
                )
                    .run { finish() }
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when the activity is recreated, because savedInstanceState is null on first
        // launch.
        savedInstanceState?.putAll(intent.extras)
        val nav = findNavController(ViewIds.GenericNavFragment)
        val graph =
            nav.navInflater.inflate(NavigationIds.nav_unlock_charging_station)
        val args = Bundle()
        // A blank evseId such as "" or " " sends the user to manual entry, even when dataAreFromQr
        // is true.
        val startDestination =
            if (intent.getStringExtra(
                    "evseId",
                ).isNullOrBlank()
            ) {
                args.putStringArray(
                    "available_evse_ids",
                    intent.getStringArrayExtra("available_evse_ids"),
                )
                ViewIds.enterStationIDFragment
            } else {
                args.apply {
                    putString("evseId", intent.getStringExtra("evseId"))
                    putString("unlockFrom", intent.getStringExtra("unlockFrom"))
                    putString("unlockMethod", intent.getStringExtra("unlockMethod"))
                    putBoolean("dataAreFromQr", intent.getBooleanExtra("dataAreFromQr", false))
                }
                ViewIds.unlockStationStatusFragment
            }
        // The start destination is set before setGraph, so args reach whichever screen was chosen.
        graph.setStartDestination(startDestination)
        nav.setGraph(graph, args)
    }
}

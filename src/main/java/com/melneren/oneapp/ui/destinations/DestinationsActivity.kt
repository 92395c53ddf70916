/*
 * Hosts the destinations navigation graph in an activity whose toolbar has a blank title, and
 * supplies the launch intent and result contract that callers use. createIntent stores the
 * location type and entry point under "locationType" and "entryPoint". Contract passes the
 * caller's intent through unchanged and turns the returned extras into a DestinationsResult.
 */
package com.melneren.oneapp.ui.destinations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.internal.StabilityInferred
import app.destinations.DestinationsResult
import app.resources.NavigationIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import com.melneren.oneapp.ui.destinations.utils.DestinationsEntryPoint
import app.screens.NavHostConfig
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.utils.bases.ToolbarController
import oneapp.utilsnative.extensions.empty

@StabilityInferred(parameters = 0)
class DestinationsActivity : GenericNavHostActivity() {

    override val screenBinding: NavHostConfig = DestinationsActivityConfig()

    override fun initContent() {
        // The layout comes from screenBinding. The toolbar is configured and set as the support
        // action bar only when getToolbar returns one.
        this.setContentView(screenBinding.layoutRes)
        getToolbar()?.apply {
            applyToolbarConfig(
                ToolbarController.ToolbarConfig(
                    stringTitle = String.empty()
                )
            )
            setSupportActionBar(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is set after super.onCreate, and savedInstanceState is forwarded so that
        // setNavGraph receives the restored state.
        setNavGraph(NavigationIds.destinations_nav_graph, savedInstanceState)
    }

    companion object {
        fun createIntent(
            context: Context, locationType: AlbeLioType, entryPoint: DestinationsEntryPoint
        ): Intent {
            val intent = Intent(context, DestinationsActivity::class.java)
            intent.putExtra("locationType", locationType)
            intent.putExtra("entryPoint", entryPoint)
            return intent
        }
    }

    @StabilityInferred(parameters = 1)
    class Contract : ActivityResultContract<Intent, DestinationsResult>() {
        override fun createIntent(context: Context, intent: Intent): Intent = intent
        /**
         * resultCode is never read, so a result with no intent or no extras gives
         * DestinationsResult(null, false).
         */
        override fun parseResult(resultCode: Int, intent: Intent?) =
            DestinationsResult(
                intent?.extras?.getString("locationsObjectJson"),
                intent?.extras?.getBoolean("skipGA") ?: false
            )
    }
}

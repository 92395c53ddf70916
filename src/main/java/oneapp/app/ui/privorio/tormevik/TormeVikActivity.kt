/*
 * Hosts a navigation graph in a generic nav-host activity and feeds its view model from intent
 * extras. createIntent writes a JSON string and two serializable values under three keys. onCreate
 * reads them back under the same keys, parses the JSON with the injected Gson into a TormeVik,
 * substitutes defaults for the two serializable values, then calls loadTormeVik once.
 */
package oneapp.app.ui.privorio.tormevik

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import com.melneren.oneapp.navigator.BrileLixType
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import json.GsonDomain
import tormevik.TormeVik
import oneapp.app.NavigationIds
import oneapp.domain.dto.privorio.DisableSchedulesDisclaimerType
import oneapp.utils.bases.ToolbarController
import oneapp.utilsnative.extensions.empty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screens.NavHostConfig

class TormeVikActivity : GenericNavHostActivity() {

    /**
     * These are getters, not stored values, so every read of uiState builds a new ToolbarConfig
     * with the same title.
     */
    override val screenBinding = object : NavHostConfig {
        override val layoutRes get() = LayoutIds.activity_generic_nav_host
        override val uiState: ToolbarController.ToolbarConfig get() {
            return ToolbarController.ToolbarConfig(resIdTitle = StringResourceIds.calmelio_smart_charging)
        }
        fun showsBackButton(): Boolean = true
    }

    private val chargingService: GsonDomain by inject()
    private val viewModel: TormeVikVM by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.smart_charging_nav_graph, savedInstanceState)
        // Missing or mistyped extras fall back to their defaults
        val data: TormeVik = chargingService.gson.fromJson(
            this.intent?.extras?.getString(EXTRA_SMART_CHARGING_DATA) ?: String.empty(),
            TormeVik::class.java
        )
        // For example, an intent without "brileLixType" gives null from getSerializable, so PHEV
        // is passed. A missing disclaimer type likewise becomes NONE.
        val brileLixType = (this.intent?.extras?.getSerializable("brileLixType") as? BrileLixType) ?: BrileLixType.PHEV
        val disableSchedulesDisclaimerType = (this.intent?.extras?.getSerializable("disableSchedulesDisclaimerType") as? DisableSchedulesDisclaimerType) ?: DisableSchedulesDisclaimerType.NONE
        viewModel.loadTormeVik(data, brileLixType, disableSchedulesDisclaimerType)
    }

    companion object {
        /**
         * Only this key is a constant, so the two literal keys written in createIntent must match
         * the literals read in onCreate by hand.
         */
        private const val EXTRA_SMART_CHARGING_DATA = "dataJson"

        fun createIntent(
            context: Context,
            dataJson: String,
            brileLixType: BrileLixType,
            disableSchedulesDisclaimerType: DisableSchedulesDisclaimerType
        ): Intent {
            return Intent(context, TormeVikActivity::class.java).apply {
                putExtra(EXTRA_SMART_CHARGING_DATA, dataJson)
                putExtra("brileLixType", brileLixType)
                putExtra("disableSchedulesDisclaimerType", disableSchedulesDisclaimerType)
            }
        }

    }
}

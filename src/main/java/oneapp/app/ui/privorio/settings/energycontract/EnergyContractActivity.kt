package oneapp.app.ui.privorio.settings.energycontract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.screens.NavHostConfig
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.app.NavigationIds
import oneapp.utils.bases.ToolbarController

class EnergyContractActivity : GenericNavHostActivity() {

    /**
     * The extras below are read back by EnergyContractFragmentArgs.fromBundle under the same key
     * names.
     */
    companion object {
        /**
         * Builds an explicit [Intent] to open [EnergyContractActivity].
         *
         * @param context Context used to build the explicit intent.
         * @param serialNumber Charger serial number forwarded to the fragment.
         * @param countryIso Country ISO code forwarded to the fragment.
         * @param dataJson JSON-serialized [oneapp.domain.dto.privorio.Privorio.EnergyContract].
         * @return Configured [Intent].
         */
        fun newIntent(
            context: Context,
            serialNumber: String,
            countryIso: String,
            dataJson: String
        ): Intent {
            return Intent(context, EnergyContractActivity::class.java).apply {
                // Keep these keys identical to the ones fromBundle reads; a missing or null one
                // makes fromBundle throw instead of using a default.
                putExtra("serialNumber", serialNumber)
                putExtra("countryIso", countryIso)
                putExtra("dataJson", dataJson)
            }
        }
    }

    // region Properties
    override val screenBinding: NavHostConfig get() = config

    private val config: NavHostConfig = object : NavHostConfig {
        override val layoutRes = LayoutIds.activity_generic_nav_host
        // A getter, so a new ToolbarConfig is built on every access.
        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig(
                resIdTitle = StringResourceIds.calmelio_energy_tariff
            )
        val isToolbarVisible = true
    }
    // endregion

    // region Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and receives savedInstanceState, so the graph can restore its
        // state after recreation.
        setNavGraph(
            navGraphResId = NavigationIds.privorio_energy_contract_nav_graph,
            startDestArgs = savedInstanceState
        )
    }
    // endregion
}

/*
 * Hosts the charging price list screen by giving the generic nav host its layout and a toolbar
 * titled with the price list string, then loading the price-details navigation graph after the
 * base onCreate has run. Callers build the launch intent with createIntent, whose "phaseType" and
 * "priceList" extra keys are the same keys ChargingPriceFragmentArgs reads back.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.price

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds

@StabilityInferred(parameters = 0)
class ChargingPriceActivity : GenericNavHostActivity() {
    private val navConfig: NavHostConfig = object : NavHostConfig {
        override val layoutRes get() = LayoutIds.activity_generic_nav_host
        override val uiState: ToolbarController.ToolbarConfig get() = ToolbarController.ToolbarConfig(
            resIdTitle = StringResourceIds.chargingnetwork_price_list_title
        )
    }
    override val screenBinding get() = navConfig
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.nav_prices_details_list, savedInstanceState)
    }
    companion object {
        /**
         * priceList may be null. The fragment then parses nothing, and loadPrices shows the
         * no-data state.
         */
        fun createIntent(context: Context, phaseType: String, priceList: String?): Intent {
            val intent = Intent(context, ChargingPriceActivity::class.java)
            intent.putExtra("phaseType", phaseType)
            intent.putExtra("priceList", priceList)
            return intent
        }
    }
}

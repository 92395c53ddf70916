/*
 * Hosts the UK peak hours navigation graph inside a generic nav host activity, with toolbar and
 * layout taken from UkPeakHoursNavConfig. The fragment later reads the "dataJson" extra that
 * buildIntent stores.
 */
package oneapp.app.ui.privorio.peakhours

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.app.NavigationIds

class UkPeakHoursConfigurationActivity : GenericNavHostActivity() {

    private val navConfig = UkPeakHoursNavConfig()

    override val screenBinding: NavHostConfig get() = navConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, and savedInstanceState is passed on so the graph can restore
        // its state.
        setNavGraph(NavigationIds.uk_peak_hours_configuration_nav_graph, savedInstanceState)
    }

    companion object {
        fun buildIntent(
            context: Context,
            dataJson: String
        ): Intent {
            val intent = Intent(context, UkPeakHoursConfigurationActivity::class.java)
            // UkPeakHoursConfigurationFragmentArgs.fromBundle checks for this exact key and throws
            // IllegalArgumentException when a bundle lacks it.
            intent.putExtra("dataJson", dataJson)
            return intent
        }
    }
}

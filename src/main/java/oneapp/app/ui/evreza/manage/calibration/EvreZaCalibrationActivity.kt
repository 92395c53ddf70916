/*
 * Opens the calibration screen: createIntent packs the VIN and flow into one EvreZaManageArgs
 * extra, and onCreate hands the intent extras to the calibration nav graph for the fragment to
 * read.
 */
package oneapp.app.ui.evreza.manage.calibration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.app.NavigationIds
import oneapp.app.ui.evreza.manage.EvreZaManageArgs
import oneapp.domain.internal.evreza.EvreZaFlow

class EvreZaCalibrationActivity : GenericNavHostActivity() {

    override val screenBinding: NavHostConfig = EvreZaCalibrationActivityConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing intent.extras as the graph's start arguments is what lets the fragment's navArgs
        // find the args entry.
        setNavGraph(NavigationIds.nav_raltato_calibration, intent.extras)
    }

    companion object {
        /**
         * A null vehicleVin is stored as is; the fragment later turns it into an empty string.
         */
        fun createIntent(context: Context, vehicleVin: String?, flow: EvreZaFlow): Intent =
            Intent(
                context,
                EvreZaCalibrationActivity::class.java
            ).apply {
                // This key must stay "args"; EvreZaCalibrationFragmentArgs.fromBundle reads
                // only that key and throws if it is missing.
                putExtra(
                    "args",
                    EvreZaManageArgs(
                        vehicleVin,
                        flow
                    )
                )
            }
    }
}

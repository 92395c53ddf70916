/*
 * Hosts the charger-removal navigation graph. Callers build the launch intent with createIntent,
 * which carries the charger as a JSON string, and onCreate attaches the graph after the base
 * activity is set up.
 */
package oneapp.app.ui.privorio.removecharger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.app.NavigationIds

/**
 * Activity to host flow for removing a charger
 */
class RemoveChargerActivity : GenericNavHostActivity() {
    companion object {
        fun createIntent(context: Context, dataJson: String): Intent {
            val intent = Intent(context, RemoveChargerActivity::class.java)
            // Stored under the same key that RemoveChargerFragmentArgs.fromBundle checks for and
            // reads.
            intent.putExtra("dataJson", dataJson)
            return intent
        }
    }

    private val config = RemoveChargerActivityConfig()

    override val screenBinding: NavHostConfig get() {
        return config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, passing the saved state through to setNavGraph.
        setNavGraph(NavigationIds.nav_remove_charger, savedInstanceState)
    }
}

/*
 * Hosts the charging history navigation graph for one serial number. create puts that number into
 * the launch intent, and onCreate passes the intent's extras to the graph as its arguments.
 */
package oneapp.app.ui.privorio.welvivia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.app.NavigationIds
import app.screens.NavHostConfig

class PrivorioWelviViaActivity : GenericNavHostActivity() {

    companion object IntentFactory {
        /**
         * The extra key must stay "serialNumber", the key that
         * PrivorioWelviViaFragmentArgs.fromBundle requires.
         */
        fun create(context: Context, serialNumber: String): Intent {
            return Intent(context, PrivorioWelviViaActivity::class.java).apply {
                putExtra("serialNumber", serialNumber)
            }
        }
    }

    override val screenBinding: NavHostConfig = PrivorioWelviViaConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // intent.extras is passed unchanged, so the serialNumber extra reaches the graph as an
        // argument.
        setNavGraph(NavigationIds.privorio_charging_history_nav_graph, intent.extras)
    }
}

/*
 * Hosts the privorio access navigation graph behind a toolbar titled with the privorio access
 * string. It hands the privorio id from the launch intent to the shared view model. Callers should
 * build the intent with createIntent, so that the extra is stored under the key that onCreate
 * reads.
 */
package oneapp.app.ui.wallbox.access

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resources.LayoutIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.resources3.StringResourceIds
import app.screens.NavHostConfig
import oneapp.app.NavigationIds
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.getStringOrDefault
import oneapp.utilsnative.extensions.empty
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivorioAccessActivity : GenericNavHostActivity() {

    /**
     * Koin resolves this lazily on first access and ties it to this activity, so the id set in
     * onCreate stays on one instance.
     */
    private val viewModel: PrivorioSharedVM by viewModel()
    /**
     * Built once per activity instance, so screenBinding always returns the same config.
     */
    private val navHostConfig: NavHostConfig = AccessNavHostConfig()
    override val screenBinding: NavHostConfig get() = navHostConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.privorio_access_nav_graph, savedInstanceState)

        // Falls back to an empty id when the extra is missing or unreadable
        viewModel.setPrivorioId(
            intent?.extras.getStringOrDefault(PRIVORIO_ID_KEY, String.empty)
        )
    }

    private class AccessNavHostConfig : NavHostConfig {
        override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

        /**
         * A custom getter, so every read builds a new ToolbarConfig object.
         */
        override val uiState: ToolbarController.ToolbarConfig get() {
            return ToolbarController.ToolbarConfig(
                resIdTitle = StringResourceIds.calmelio_privorio_access
            )
        }

        fun showToolbar(): Boolean = true
    }

    companion object {
        /**
         * One constant serves both the writer, createIntent, and the reader, onCreate. Renaming it
         * changes both sides together.
         */
        private const val PRIVORIO_ID_KEY = "PrivorioId"

        fun createIntent(context: Context, privorioId: String): Intent =
            Intent(context, PrivorioAccessActivity::class.java).putExtra(
                PRIVORIO_ID_KEY, privorioId
            )
    }
}

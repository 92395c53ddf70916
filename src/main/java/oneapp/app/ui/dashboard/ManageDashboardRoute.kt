/*
 * Shows the manage-dashboard screen inside an activity. Content reads a DAType from the intent
 * extra daType and hands it, with a close callback, to manageDashboardScreen. The close callback
 * sets the activity result and finishes the activity, and a failed read is logged and leaves the
 * type null.
 */
package oneapp.app.ui.dashboard

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import oneapp.domain.internal.vehicle.DAType
import oneapp.utils.extensions.ensureNotNull
import oneapp.utils.extensions.findActivity
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logThrowable

class ManageDashboardRoute(private val navController: NavHostController) {

    /**
     * If no activity is found from the controller's context, no result is set and nothing
     * finishes.
     */
    private fun closeWithResult(navController: NavHostController, result: Int) {
        navController.context.findActivity()?.let {
            it.setResult(result)
            it.finish()
        }
    }

    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        // Read daType from the hosting activity's intent extras
        val daType = navController.context.findActivity()
            ?.let { activity ->
                runCatching {
                    val message = String.empty
                    val extras = activity.intent?.extras ?: throw Throwable(message)
                    // A missing, unreadable or null extra falls back to ensureNotNull
                    val value: Any? = if (extras.containsKey("daType")) {
                        runCatching {
                            // Uses getParcelable when DAType implements Parcelable, and otherwise
                            // getSerializable with a cast; the inner runCatching catches a failed
                            // cast.
                            if (Parcelable::class.java.isAssignableFrom(DAType::class.java)) {
                                extras.getParcelable<Parcelable>("daType")
                            } else {
                                extras.getSerializable("daType") as DAType
                            }
                        }.getOrNull() ?: ensureNotNull(message, null)
                    } else {
                        ensureNotNull(message, null)
                    }
                    // A null value fails this non-null cast, so the outer runCatching logs it and
                    // daType becomes null.
                    value as DAType
                }.onFailure { activity.javaClass.logThrowable(it) }.getOrNull()
            }
        manageDashboardScreen(
            onClose = { closeWithResult(navController, it) },
            type = daType
        )
    }
}

/*
 * Rejects any fragment whose class name contains a name from IgnoredFragmentNames; every other
 * fragment gets the inherited accept decision.
 */
package tracking

import androidx.fragment.app.Fragment
import app.monitoring.IgnoredFragmentNames
import com.datadog.android.rum.tracking.c_2

internal object IgnoredFragmentFilter : c_2() {
    override fun accept(component: Fragment): Boolean {
        IgnoredFragmentNames.getFragmentNames().forEach { ignoredName ->
            if (component.javaClass.name.contains(ignoredName)) {
                // Returns at the first match, skipping the remaining names.
                return false
            }
        }
        return super.accept(component)
    }
}

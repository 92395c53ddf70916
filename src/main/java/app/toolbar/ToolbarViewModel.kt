/*
 * Exposes toolbar visibility, title and badge count as Int StateFlows, plus one click listener.
 */
package app.toolbar

import android.view.View
import kotlinx.coroutines.flow.StateFlow

interface ToolbarViewModel {
    val visibility: StateFlow<Int>
    val title: StateFlow<Int>
    val badgeCount: StateFlow<Int>
    val clickListener: View.OnClickListener
}

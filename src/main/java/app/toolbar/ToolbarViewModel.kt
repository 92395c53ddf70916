package app.toolbar

import android.view.View
import kotlinx.coroutines.flow.StateFlow as t_2

/**
 * Visibility, title and badge count are Int streams; all clicks share one listener.
 */
interface ToolbarViewModel {
    val visibility: t_2<Int>
    val title: t_2<Int>
    val badgeCount: t_2<Int>
    val clickListener: View.OnClickListener
}

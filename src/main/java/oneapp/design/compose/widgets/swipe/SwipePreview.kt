/*
 * Renders a sample swipe row showing the label content, with its state created at EndToStart, the
 * dismissed swipe position.
 */
package oneapp.design.compose.widgets.swipe

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable

internal object SwipePreview {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        // Other arguments keep their defaults, so removeOnDismiss stays false and the row is not
        // removed.
        OASwipeToDelete(
            state = rememberSwipeToDismissBoxState(initialValue = SwipeToDismissBoxValue.EndToStart),
            content = SwipeSlots.swipeLabel,
        )
    }
}

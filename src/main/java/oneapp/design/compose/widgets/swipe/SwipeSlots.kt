/*
 * Holds the slot lambdas shared by the swipe widgets; each brings an object's extension composable
 * into scope with with() and calls it.
 */
package oneapp.design.compose.widgets.swipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object SwipeSlots {

    val swipeBackground: @Composable RowScope.() -> Unit = {
        with(SwipeTrashBackground) { Content() }
    }

    val swipeLabel: @Composable RowScope.() -> Unit = {
        with(SwipeLabelContent) { Content() }
    }

    /**
     * Unlike the other two, this takes no RowScope receiver.
     */
    val swipePreviewLambda = @Composable {
        SwipePreview.Content()
    }
}

/*
 * Item decoration that gives every card the same horizontal margin on both sides. Vertical spacing
 * depends on adapter position: the first card gets a start margin on top, the last an end margin
 * below, and every other card a bottom gap only.
 */
package oneapp.design.widgets.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.result.AdapterMarker

internal class SpacesCardItemDecoration(
    private val startVerticalMargin: Int,
    private val endVerticalMargin: Int,
    private val verticalMargin: Int,
    private val horizontalMargin: Int,
) : RecyclerView.ItemDecoration(), AdapterMarker {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        with(outRect) {
            right = horizontalMargin
            left = horizontalMargin
            // A single-item list matches both checks, so its one card gets startVerticalMargin
            // above and endVerticalMargin below.
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                bottom = endVerticalMargin
            } else {
                bottom = verticalMargin
            }
            if (parent.getChildAdapterPosition(view) == 0) {
                top = startVerticalMargin
            } else {
                top = 0
            }
        }
    }
}

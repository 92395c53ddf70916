/*
 * Adds horizontal margins around each card of a horizontal list so that a card takes a set share
 * of the given width and its neighbours peek in at the sides. The init block turns the two
 * percentages into two pixel amounts once. getItemOffsets then picks one of those amounts for each
 * side of every item, using the adapter position to find the first and last item.
 */
package oneapp.design.widgets.recyclerpager

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

open class OABaseRVCardDecorator(
    @Px totalWidth: Int,
    itemWidthPercent: Float,
    itemPeekingPercent: Float
) : RecyclerView.ItemDecoration() {

    private val cardSpacing: Float
    private val edgeOffset: Float

    constructor(context: Context, itemWidthPercent: Float, itemPeekingPercent: Float) : this(
        context.resources.displayMetrics.widthPixels,
        itemWidthPercent,
        itemPeekingPercent
    )

    /**
     * Example: totalWidth 1000, itemWidthPercent 0.8 and itemPeekingPercent 0.05 give peekOffsets
     * 100, cardSpacing (1000 - 800 - 100) / 4 = 25 and edgeOffset 50 + 50 = 100.
     */
    init {
        val screenSize = totalWidth.toFloat()
        val peekOffsets = 2 * itemPeekingPercent * screenSize

        // The width left beside the card and both peeks is split into four spacings
        cardSpacing = (screenSize - itemWidthPercent * screenSize - peekOffsets) / 4

        // Outer side of the first and last item also gets the peek
        edgeOffset = peekOffsets / 2 + 2 * cardSpacing
    }

    private fun isFirstItem(num: Int): Boolean {
        return num == 0
    }

    private fun isLastItem(num: Int, parent: RecyclerView): Boolean {
        val adapter = parent.adapter
        // With no adapter the count falls back to 1, so position 0 is treated as the last item.
        val itemCount = adapter?.itemCount ?: 1

        return num == itemCount - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        val itemPosition = recyclerView.getChildAdapterPosition(view)
        val leftSpacing = if (isFirstItem(itemPosition)) edgeOffset else cardSpacing
        val rightSpacing = if (isLastItem(itemPosition, recyclerView)) edgeOffset else cardSpacing

        // Offsets are truncated to whole pixels and top and bottom stay 0. Two neighbouring cards
        // end up separated by twice cardSpacing.
        outRect[leftSpacing.toInt(), 0, rightSpacing.toInt()] = 0

    }
}

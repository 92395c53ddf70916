/*
 * Shows a vertical list with one StepItemView per StepItem. setSteps hides the view when the list
 * is null or empty, clears any earlier rows and then adds the new ones in list order.
 */
package oneapp.design.widgets.steps

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import steps.ui.StepItem
import steps.StepItemView

internal class OASteps : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initOrientation()
    }

    private fun initOrientation() {
        orientation = VERTICAL
    }

    /**
     * Each call replaces the whole list, so calling it twice with the same items leaves one set of
     * rows, not two.
     */
    fun setSteps(steps: List<StepItem>?) {
        visibility = if (steps.isNullOrEmpty()) GONE else VISIBLE

        if (childCount > 0) removeAllViews()

        steps?.forEach {
            val stepItem = StepItemView(context).apply {
                setData(it)
            }
            addView(stepItem)
        }
    }
}

/*
 * Builds a packed row of numbered square views and enables the first step of them. Setting count
 * rebuilds all children and constraints, then reapplies step; setting step before count has built
 * views throws.
 */
package com.melneren.one_ui.widgets

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import resources.DimenResources

/**
 * Row of numbered step views; the steps up to [step] are enabled.
 */
class StepCounter(context: Context) : ConstraintLayout(context) {
    private var stepBackground = 0
    private var stepViews: Array<TextView>? = null

    @Suppress("UNCHECKED_CAST")
    private fun createViews(count: Int) {
        removeAllViews()
        val padding =
            resources.getDimensionPixelSize(DimenResources.step_counter_text_padding)
        // Neighbours sit half the padding apart: padding 16 gives margins 4 and a gap of 8.
        val quarterPadding = padding / 4
        val views = arrayOfNulls<TextView>(count)
        for (i in 0 until count) {
            val textView = AppCompatTextView(context)
            textView.id = View.generateViewId()
            val layoutParams = LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT
            )
            // With width 0, the ratio sets width from the wrapped height, so each step is square.
            layoutParams.dimensionRatio = "w,1:1"
            layoutParams.setMargins(quarterPadding, 0, quarterPadding, 0)
            textView.layoutParams = layoutParams
            textView.text = (i + 1).toString()
            textView.setPaddingRelative(padding, padding, padding, padding)
            // Uses the background held at build time; setStepBackground updates views built
            // earlier.
            textView.setBackgroundResource(stepBackground)
            textView.isEnabled = false
            textView.gravity = Gravity.CENTER
            views[i] = textView
        }
        stepViews = views as Array<TextView>
        for (stepView in stepViews!!) {
            addView(stepView)
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        for (stepView in stepViews!!) {
            // 0 is PARENT_ID, so each step's top meets the parent's top.
            constraintSet.connect(stepView.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP)
        }

        val ids: MutableCollection<Int> = ArrayList(stepViews!!.size)
        for (v in stepViews!!) {
            ids.add(v.id)
        }

        // Chains need two or more views; a single view is centred instead.
        if (ids.size >= 2) {
            constraintSet.createHorizontalChain(
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                ids.toIntArray(),
                null,
                ConstraintSet.CHAIN_PACKED
            )
        } else if (ids.size == 1) {
            constraintSet.centerHorizontally(ids.first(), ConstraintSet.PARENT_ID)
        }
        constraintSet.applyTo(this)
    }

    var count = 0
        set(value) {
            // Negative or unchanged counts are ignored, so views are not rebuilt needlessly.
            if (value != field && value >= 0) {
                field = value
                createViews(value)
                // Reapplies the stored step to the new, disabled views; a step above the new count
                // is rejected, leaving all disabled.
                step = step
            }
        }

    var step = 0
        set(value) {
            if (value > 0 && value <= stepViews!!.size
            ) {
                field = value
                var i = 0
                for (stepView in stepViews!!) {
                    // With value 3 and five views, indices 0 to 2 are enabled and 3 to 4 disabled.
                    stepView.isEnabled = i++ < value
                }
            }
        }

    fun getStepBackground(): Int {
        return stepBackground
    }

    fun setStepBackground(background: Int) {
        stepBackground = background
        // Before views exist only the field is stored; createViews applies it later.
        for (stepView in stepViews ?: return) {
            stepView.setBackgroundResource(background)
        }
    }
}

/*
 * Draws a row or column of plain dot Views, one per item, with the dot at currentPosition given
 * the selected background. Setting itemCount calls checkItemCount, which rebuilds every dot only
 * when the count differs from the child count. Setting currentPosition calls updateSelection. That
 * method swaps backgrounds on just the previous and new dots, using mLastPosition as shared state
 * between the two paths. When animated is true, the optional animators are retargeted and
 * restarted on the dots they touch.
 */
package com.melneren.oneapp.util

import android.animation.Animator
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes

open class PageIndicatorView protected constructor(context: Context) : LinearLayout(context) {
    companion object {
    }

    private var dotSpacing = 0

    private var dotWidth = 0

    private var dotHeight = 0

    private var selectedDrawable = 0
    private var unselectedDrawable = 0
    private var lastSelectedAnimator: Animator? = null
    private var currentSelectedAnimator: Animator? = null
    private var selectedAnimator: Animator? = null
    private var unselectedAnimator: Animator? = null
    private var animated = false
    protected var mLastPosition = 0
    open var currentPosition = 0
        set(value) {
            field = value

            updateSelection()
        }

    protected open var itemCount = 0
        set(count) {
            field = count
            checkItemCount()
        }

    private fun addDot(
        orientation: Int,
        @DrawableRes backgroundDrawableId: Int, animator: Animator?
    ) {
        // One Animator instance is shared by all dots of a kind, so a running one is stopped
        // before it is retargeted to the new dot.
        if (animated && animator != null && animator.isRunning) {
            animator.end()
            animator.cancel()
        }
        val dot = View(context)

        dot.setBackgroundResource(backgroundDrawableId)
        addView(dot, dotWidth, dotHeight)
        val layoutParams: LayoutParams = dot.layoutParams as LayoutParams
        if (orientation == HORIZONTAL) {
            // Margins go on both sides of every dot, so neighbours sit 2 × dotSpacing apart. With
            // dotSpacing 4 that is 8 between dots and 4 at each end.
            layoutParams.leftMargin = dotSpacing
            layoutParams.rightMargin = dotSpacing
        } else {
            layoutParams.topMargin = dotSpacing
            layoutParams.bottomMargin = dotSpacing
        }

        dot.layoutParams = layoutParams
        if (animated) {
            if (animator != null) {
                animator.setTarget(dot)
            }
            if (animator != null) {
                animator.start()
            }
        }
    }

    private fun rebuildDots() {
        removeAllViews()

        val itemCount = itemCount
        if (itemCount <= 0) {
            return
        }

        var curPosition = currentPosition
        val orientation = orientation
        // A negative position is clamped so the first dot is drawn selected.
        if (curPosition < 0) {
            curPosition = 0
        }
        // add new ones
        for (i in 0 until itemCount) {
            if (curPosition == i) {
                addDot(orientation, selectedDrawable, selectedAnimator)
            } else {
                addDot(orientation, unselectedDrawable, unselectedAnimator)
            }
        }
    }

    protected fun updateSelection() {
        if (animated) {
            if (currentSelectedAnimator != null && currentSelectedAnimator!!.isRunning) {
                if (currentSelectedAnimator != null) {
                    currentSelectedAnimator!!.end()
                }
                if (currentSelectedAnimator != null) {
                    currentSelectedAnimator!!.cancel()
                }
            }
            if (lastSelectedAnimator != null && lastSelectedAnimator!!.isRunning) {
                if (lastSelectedAnimator != null) {
                    lastSelectedAnimator!!.end()
                }
                if (lastSelectedAnimator != null) {
                    lastSelectedAnimator!!.cancel()
                }
            }
        }

        // old selected item -> unselected
        val lastChild = getChildAt(mLastPosition)
        // getChildAt returns null for an out-of-range index, so a stale or -1 mLastPosition is
        // simply skipped.
        if (mLastPosition >= 0 && lastChild != null) {
            lastChild.setBackgroundResource(unselectedDrawable)
            if (animated) {
                if (currentSelectedAnimator != null) {
                    // currentSelectedAnimator plays on the dot losing selection, and
                    // lastSelectedAnimator below plays on the newly selected one.
                    currentSelectedAnimator!!.setTarget(lastChild)
                }
                if (currentSelectedAnimator != null) {
                    currentSelectedAnimator!!.start()
                }
            }
        }

        // current item -> selected
        val currentPosition = currentPosition

        val currentChild = getChildAt(currentPosition)
        if (currentChild != null) {
            currentChild.setBackgroundResource(selectedDrawable)
            if (animated) {
                if (lastSelectedAnimator != null) {
                    lastSelectedAnimator!!.setTarget(currentChild)
                }
                if (lastSelectedAnimator != null) {
                    lastSelectedAnimator!!.start()
                }
            }
        }

        // Remembered so the next call knows which dot to deselect.
        mLastPosition = currentPosition
    }


    protected fun checkItemCount() {
        val itemCount = itemCount
        // An equal count leaves the existing dots and their selection untouched.
        if (itemCount == childCount) {
            return
        }

        // If the old position is still in range, it is reset to currentPosition; otherwise it
        // becomes -1, then 0 when items exist. For example, last 5 with a new count of 3 gives -1,
        // then 0.
        mLastPosition = if (mLastPosition < itemCount) currentPosition else -1

        if (mLastPosition == -1 && itemCount > 0) {
            mLastPosition = 0
        }

        rebuildDots()
    }
}

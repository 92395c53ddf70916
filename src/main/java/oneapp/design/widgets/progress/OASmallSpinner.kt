/*
 * Displays a spinner drawable that rotates without end for as long as the view exists or is
 * attached. Rotation starts at construction and is restarted on attach only if no animator exists.
 * Detaching cancels the animator and drops it, so the next attach builds a fresh one.
 */
package oneapp.design.widgets.progress

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.compose.runtime.internal.StabilityInferred
import app.res.DrawableIds
import oneapp.design.widgets.image.OAImageView

@StabilityInferred(parameters = 0)
class OASmallSpinner
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : OAImageView(context, attrs) {
        // Null whenever no rotation is running, which is the condition startRotation checks before
        // creating one.
        private var rotationAnimator: ObjectAnimator? = null

        init {
            initSpinner()
        }

        private fun initSpinner() {
            setImageResource(DrawableIds.oa_ic_spinner)
            startRotation()
        }

        private fun startRotation() {
            // Prevents a second animator when attach follows construction, since the one from init
            // is still set.
            if (rotationAnimator == null) {
                rotationAnimator =
                    ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
                        duration = 900
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.RESTART
                        interpolator = LinearInterpolator()
                        start()
                    }
            }
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            startRotation()
        }

        override fun onDetachedFromWindow() {
            // Cancelled and cleared before the base call, so the endless animation does not
            // outlive the window.
            rotationAnimator?.cancel()
            rotationAnimator = null
            super.onDetachedFromWindow()
        }

        companion object
    }

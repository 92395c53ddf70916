/*
 * Card container that can cover its children with a single shimmer placeholder image. Showing the
 * shimmer hides every existing child and adds one padded, full-size image on top. Hiding it
 * removes that image and makes all children visible again. The showCardShimmer XML attribute turns
 * the shimmer on once, when inflation finishes, and a LayoutTransition animates the adding and
 * removing.
 */
package oneapp.design.widgets.shimmer

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.children
import androidx.core.view.setPadding

import app.res.DrawableIds
import app.res.StyleableIds

import app.resources2.DimenResources

import oneapp.design.widgets.image.OAImageView
import oneapp.utils.extensions.getBooleanOrDefault

@StabilityInferred(parameters = 0)
class OACardShimmer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var shimmerView: OAImageView? = null
    /**
     * Guards addShimmerView so repeated show calls add only one image; removeShimmerView resets
     * it.
     */
    private var shimmerAdded = false
    private var showOnInflate = false

    // /////////////////////////////////////////////////////////////////////////
    // Initialization
    // /////////////////////////////////////////////////////////////////////////

    init {
        readAttributes(attrs, 0)
    }

    private fun addShimmerView() {
        if (!shimmerAdded) { // This ensures that the shimmer animation is added only once.
            shimmerAdded = true
            shimmerView = OAImageView(context).apply {
                setImageResource(DrawableIds.oa_card_shimmer_background)
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                setPadding(context.resources.getDimensionPixelOffset(DimenResources.oa_margin))
            }
            // Runs before the image is added, so only the card's own children are hidden.
            children.forEach { it.visibility = INVISIBLE }
            // Index childCount puts the image last, so FrameLayout draws it above the hidden
            // children.
            addView(shimmerView, childCount)
        }
    }

    private fun readAttributes(attrs: AttributeSet?, defaultStyle: Int) {
        // Set even when attrs is null, so instances built in code still animate the shimmer coming
        // and going.
        layoutTransition = LayoutTransition()
        attrs?.let { attributeSet ->
            context.theme.obtainStyledAttributes(
                attributeSet,
                StyleableIds.OACardShimmer,
                defaultStyle,
                0
            ).apply {
                showOnInflate =
                    this.getBooleanOrDefault(
                        StyleableIds.OACardShimmer_showCardShimmer,
                        false
                    )
            }.recycle()
        }
    }

    private fun removeShimmerView() {
        shimmerView?.let { shView ->
            shimmerAdded = false
            this.removeView(shView)
        }
        // Runs even when no shimmer is present, and sets every child VISIBLE regardless of its
        // visibility before.
        children.forEach { child ->
            child.visibility = VISIBLE
        }
        shimmerView = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // XML children exist only after inflation finishes, so the shimmer is added here, not in
        // init, to hide them. Clearing the flag makes this happen once.
        if (showOnInflate) {
            setShimmerVisibility(visible = true)
            showOnInflate = false
        }
    }

    /**
     * Sets visibility of a card shimmer, while showing only one shimmer shade on top of all children views.
     *
     * @param visible Shows card shimmer when this parameter is true, and hides it when it's false.
     */
    fun setShimmerVisibility(visible: Boolean) {
        if (visible) {
            addShimmerView()
        } else {
            removeShimmerView()
        }
    }
}

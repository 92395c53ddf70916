/*
 * A list button that shows and hides a container of extra content when tapped. After inflation,
 * the XML children are moved into that container. Each click then calls one of two extension
 * functions on the container, collapseAndHide or expandFromZero. It also runs a matching half-turn
 * animation on the end arrow and notifies the registered ExpandListener. Only isExpanded records
 * which of the two branches runs next.
 */
package oneapp.design.widgets.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import app.res.LayoutIds
import app.res.ViewIds
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.utils.extensions.collapseAndHide
import oneapp.utils.extensions.expandFromZero

class OAExpandableListButton
constructor(
    context: Context,
    attr: AttributeSet?
) : OABaseListButton(context, attr) {

    interface ExpandListener {
        fun onCollapse()
        fun onExpand()
    }

    private var isExpanded: Boolean = false
    private var expandListener: ExpandListener? = null

    // The rotation runs on top of the arrow's 90 degree base rotation set in onFinishInflate;
    // fillAfter keeps the final angle once the 400 ms animation ends.
    private val expandAnimation: RotateAnimation = RotateAnimation(
        /* fromDegrees   = */ 0f,
        /* toDegrees     = */ -180f,
        /* pivotXType    = */ Animation.RELATIVE_TO_SELF,
        /* pivotXValue   = */ 0.5f,
        /* pivotYType    = */ Animation.RELATIVE_TO_SELF,
        /* pivotYValue   = */ 0.5f
    ).apply {
        duration = 400L
        fillAfter = true
    }

    // Mirrors expandAnimation, turning from -180 back to 0 so the arrow returns to its base angle.
    private val collapseAnimation: RotateAnimation = RotateAnimation(
        /* fromDegrees   = */ -180f,
        /* toDegrees     = */ 0f,
        /* pivotXType    = */ Animation.RELATIVE_TO_SELF,
        /* pivotXValue   = */ 0.5f,
        /* pivotYType    = */ Animation.RELATIVE_TO_SELF,
        /* pivotYValue   = */ 0.5f
    ).apply {
        duration = 400L
        fillAfter = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Move all child views except the first one into the expandable container
        while (childCount > 1) {
            val childView: View = getChildAt(1)
            removeView(childView)
            container.addView(
                /* child  = */ childView,
                /* params = */ childView.layoutParams
            )
        }

        // Consume clicks on the container so they don't pass through to the parent
        container.setOnClickListener(this::onContainerClick)

        endArrow.setRotation(90f)
    }

    // Toggles on isExpanded. The flag is flipped only after the container call, the arrow
    // animation and the listener callback have run.
    private val clickListener: OnClickListener = OnClickListener { view ->
        if (isExpanded) {
            container.collapseAndHide()

            endArrow.startAnimation(collapseAnimation)
            expandListener?.onCollapse()

            isExpanded = false
        } else {
            container.expandFromZero()

            endArrow.startAnimation(expandAnimation)
            expandListener?.onExpand()

            isExpanded = true
        }
    }

    // Supplies the toggle listener as this button's internal action.
    override val actionInternal: OnClickListener get() {
        return clickListener
    }

    private fun onContainerClick(view: View) {
        // Intentionally empty: only consumes the click
    }

    override fun isCompactMode(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return LayoutIds.oa_expandable_list_button
    }

    override val rippleView: View? get() {
        return findViewById(ViewIds.OA_Card_Content)
    }

    override fun onViewInflated() {
        super.onViewInflated()

        // Keep the arrow icon unmirrored in RTL
        endArrow.setIsAutoMirrored(false)
    }

    // Resolved with findViewById on every access.
    internal val container: FrameLayout
        get() = findViewById(ViewIds.OA_Button_ExpandableContent)

    // Replaces any previous listener; passing null stops expand and collapse callbacks.
    fun setActionListener(listener: ExpandListener?) {
        expandListener = listener
    }

}

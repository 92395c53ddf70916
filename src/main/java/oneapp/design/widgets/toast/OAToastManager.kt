/*
 * Shows one in-app toast at a time, sliding it down from the top of the window. The toast view is
 * found in, or inflated into, the decor view of either the dialog or the activity. showToast binds
 * the icon, message and up to two link actions, then animates the view in and optionally starts an
 * 8 s countdown. The toast leaves on timeout, on close, on swipe-up, on an action tap, when the
 * lifecycle stops, or when setToast replaces it. currentToast holds the shown toast, and its
 * onDismiss receives true for user dismissals and false for timeouts. The view's y position
 * doubles as the visibility state: at or above 0 counts as hidden.
 */
package oneapp.design.widgets.toast

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.info.ResourceResolver
import app.progress.TextLinkBuilder
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import app.resources2.ColorResources
import app.resources2.DimenResources
import kotlin.math.abs
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.bases.getStringProvider
import oneapp.utils.extensions.getDimenPixelSize
import oneapp.utils.extensions.tintDrawable
import textlink.TextLink
import timer.Countdown
import toast.ToastHolder

class OAToastManager(
    private val activity: Activity,
    lifecycleOwner: LifecycleOwner
) : ToastHolder {

    private companion object

    /**
     * When the owner is a DialogFragment with a live dialog window, the toast goes over the
     * dialog. Otherwise it goes over the activity window.
     */
    private val decorView = (lifecycleOwner as? DialogFragment)?.dialog?.window?.decorView as? ViewGroup
        ?: activity.window.decorView as ViewGroup

    /**
     * An existing toast view is reused, so several managers on the same window share one view.
     * init only adds the view when it was newly inflated.
     */
    private val toastView = decorView.findViewById<View>(ViewIds.cookie)
        ?: activity.layoutInflater.inflate(LayoutIds.oa_custom_toast, decorView, false)

    /**
     * Resting y position of the shown toast, the sum of two margin dimensions.
     */
    private val marginTotal: Float =
        activity.resources.getDimension(DimenResources.oa_xxxlarge_margin) +
                activity.resources.getDimension(DimenResources.oa_xxlarge_margin)

    private val primaryAction by lazy { toastView.findViewById<TextView>(ViewIds.action) }
    private val secondaryAction by lazy { toastView.findViewById<TextView>(ViewIds.action2) }
    private var currentToast: OAToast? = null

    /**
     * Cancels the countdown when the owner stops, and slides the toast out only if it is fully
     * visible (alpha 1).
     */
    val stopObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            timer.cancel()
            if (toastView.alpha == 1f)
                slideOut(toastView)
        }
    }

    /**
     * Runs 8000 ms with 1000 ms ticks. Ticks are ignored, and only onFinish acts.
     */
    private val timer = object : Countdown(8000, 1000) {
        override fun onFinish() {
            slideOut(toastView)
            // A timeout reports false to onDismiss. Close and swipe report true.
            currentToast?.onDismiss?.invoke(false)
            currentToast = null
        }

        override fun onTick(millisUntilFinished: Long) {}
    }

    /**
     * Starts the view invisible and above the window, at alpha 0 and y −200, so the first
     * showToast sees y <= 0 and slides in.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(stopObserver)
        toastView.findViewById<ImageView>(ViewIds.close).setOnClickListener {
            onCloseClicked(it)
        }

        setupSwipeUp(toastView as ViewGroup)

        toastView.alpha = 0f
        toastView.y = -200f

        if (decorView.findViewById<View>(ViewIds.cookie) == null) {
            decorView.addView(toastView)
        }
    }

    fun showToast(toast: OAToast) {
        // Stops any earlier countdown so it cannot dismiss the toast being shown now.
        timer.cancel()

        applyIconAndColors(toast)
        bindMessage(toast)
        bindActions(toast)

        currentToast = toast
        // Only a hidden toast, at y <= 0, slides in.
        if (toastView.y <= 0) {
            // Starts the slide from exactly one view height above the top.
            toastView.y = (-toastView.height).toFloat()
            slideIn(toastView)
        }

        // Without autoDismissTimer, the toast stays until it is closed, swiped or replaced.
        if (toast.autoDismissTimer)
            timer.start()
    }

    /**
     * Clears any listener left by a previous slideOut, so an old end callback does not fire again.
     */
    private fun slideIn(view: View) {
        view.animate()
            .y(marginTotal)
            .alpha(1f)
            .setListener(null)
            .setDuration(200)
            .start()

    }

    /**
     * Also fades to alpha 0 over 200 ms. endListener lets setToast show the next toast once the
     * view is off screen.
     */
    private fun slideOut(
        view: View,
        endListener: Animator.AnimatorListener? = null
    ) {
        view.animate()
            .y(-view.height.toFloat())
            .alpha(0f)
            .setDuration(200)
            .setListener(endListener)
            .start()
    }

    /**
     * Reports a user dismissal, then forgets the toast and stops the countdown.
     */
    private fun onCloseClicked(view: View) {
        slideOut(toastView)
        currentToast?.onDismiss?.invoke(true)
        currentToast = null
        timer.cancel()
    }

    private fun applyIconAndColors(toast: OAToast) {
        // Each toast type maps to one icon and one tint colour.
        val (iconId, colorId) = when (toast.type) {
            OAToast.Type.SUCCESS -> Pair(
                DrawableIds.oa_ic_check_circle_success,
                ColorResources.OA_successFull
            )

            OAToast.Type.INFO -> Pair(
                DrawableIds.oa_ic_info,
                ColorResources.OA_systemFull
            )

            OAToast.Type.WARNING -> Pair(
                DrawableIds.oa_ic_warning,
                ColorResources.OA_warningFull
            )

            OAToast.Type.ERROR -> Pair(
                DrawableIds.oa_ic_toast_warning,
                ColorResources.OA_systemError
            )
        }

        // The icon is tinted with the type's colour and auto-mirrored so that it flips in
        // right-to-left layouts.
        val iconDrawable = ContextCompat.getDrawable(toastView.context, iconId)?.let {
            it.tintDrawable(ContextCompat.getColor(toastView.context, colorId))
        }?.apply { isAutoMirrored = true }

        toastView.findViewById<ImageView>(ViewIds.icon).setImageDrawable(iconDrawable)
    }

    private fun bindActionLink(
        textView: TextView,
        textLink: TextLink,
        resourceProvider: ResourceResolver
    ) {
        // The link text is coloured with OA_whiteFull.
        textView.text = TextLinkBuilder.buildLinkedText(
            textLink.text,
            resourceProvider,
            ColorResources.OA_whiteFull,
            arrayOf(textLink)
        )
        // Runs the link's action, if any, then hides the toast.
        textView.setOnClickListener {
            textLink.clickAction?.invoke()
            slideOut(toastView)
        }
        textView.visibility = View.VISIBLE
    }

    private fun resetAction(textView: TextView) {
        textView.text = null
        textView.setOnClickListener(null)
        textView.visibility = View.GONE
    }

    /**
     * Both actions are reset first, so links from the previous toast do not remain. The secondary
     * action is only bound when a primary link set exists.
     */
    private fun bindActions(toast: OAToast) {
        resetAction(primaryAction)
        resetAction(secondaryAction)

        toast.links?.let {
            bindActionLink(primaryAction, it.textLink, it.resourceProvider)
            it.secondaryTextLink?.let { link ->
                bindActionLink(secondaryAction, link, it.resourceProvider)
            }
        }
    }

    private fun bindMessage(toast: OAToast) {
        toastView.findViewById<TextView>(ViewIds.text).text =
            toast.message.provideString(activity.getStringProvider())
    }

    /**
     * Dismisses the toast when it is swiped up further than a small margin.
     */
    private fun setupSwipeUp(swipeView: ViewGroup) {
        // Shared by the listener calls of one gesture. It is set on ACTION_DOWN and read on
        // ACTION_UP.
        var initialY = 0f
        swipeView.setOnTouchListener { v, event ->
            val margin = swipeView.context.getDimenPixelSize(DimenResources.oa_small_margin)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialY = event.rawY
                    // Returning true from DOWN and MOVE keeps the whole gesture coming to this
                    // listener.
                    swipeView.performClick()
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // Negative means upward. For example, DOWN at rawY 500 and UP at 440 gives
                    // −60, which dismisses the toast if the small margin is under 60 px.
                    val diffY = event.rawY - initialY
                    if (diffY < 0 && abs(diffY) > margin) {
                        slideOut(v)
                        currentToast?.onDismiss?.invoke(true)
                        currentToast = null
                    }
                    true
                }
                else -> false
            }
        }
    }

    fun dismiss() {
        slideOut(toastView)
    }

    /**
     * Returns null while the view sits above the top, even if currentToast is still set.
     */
    override fun getToast() = when {
        toastView.y < 0 -> null
        currentToast != null -> currentToast
        else -> null
    }

    override fun setToast(toast: OAToast) {
        // A visible toast (y > 0) is slid out first, and the new one is shown when that animation
        // ends. Otherwise the new toast is shown at once.
        if (toastView.y > 0) {
            slideOut(toastView, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    showToast(toast)
                }
            })
        } else {
            showToast(toast)
        }
    }
}

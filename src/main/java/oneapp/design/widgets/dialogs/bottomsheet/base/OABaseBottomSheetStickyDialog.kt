/*
 * Shows its content inside a bottom sheet that opens expanded, skips the collapsed state and
 * cancels the dialog once hidden. Every setContentView variant goes through inflateAndSetup. It
 * needs a layout holding the coordinator, bottom sheet and touch-outside views under their
 * ViewIds, and it attaches the BottomSheetBehavior and wires outside clicks, an accessibility
 * dismiss action and touch swallowing on the sheet. The private cancelable flag is shared by the
 * behavior's hideability, the accessibility action and the outside-click check. getBehavior and
 * cancel need setContentView to have run first.
 */
package oneapp.design.widgets.dialogs.bottomsheet.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.res.ViewIds

@StabilityInferred(parameters = 0)
class OABaseBottomSheetStickyDialog @JvmOverloads constructor(
    context: Context,
    @StyleRes theme: Int = 0
) : AppCompatDialog(context, resolveThemeId(context, theme)) {
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var cancelable = true
    private var dismissWithAnimation = false
    private var canceledOnTouchOutside = true
    /**
     * Marks canceledOnTouchOutside as valid; until then, shouldWindowCloseOnTouchOutside reads it
     * from the theme.
     */
    private var canceledOnTouchOutsideSet = false

    init {
        // Requested in init, before any content is set, because window features must be requested
        // before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        // Any route to hidden, whether a swipe or cancel's animated path, ends in cancel(). Hiding
        // is only possible while isHideable, which follows cancelable.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                cancel()
            }
        }
    }

    override fun setContentView(@LayoutRes layoutResID: Int) {
        super.setContentView(inflateAndSetup(layoutResID, null))
    }

    /**
     * Both view forms pass layout id 0, so inflateAndSetup uses the given view as is.
     */
    override fun setContentView(view: View) {
        super.setContentView(inflateAndSetup(0, view))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(inflateAndSetup(0, view))
    }

    /**
     * BottomSheetBehavior.from throws if the sheet view is not a CoordinatorLayout child carrying
     * that behavior. Opening expanded with skipCollapsed means a downward swipe goes straight to
     * hidden.
     */
    private fun setupBehavior(dialogView: View) {
        behavior = BottomSheetBehavior.from(
            dialogView.findViewById<FrameLayout>(ViewIds.OA_BottomSheet_Dialog_Bottom_Sheet)
        )
        behavior?.addBottomSheetCallback(sheetCallback)
        behavior?.isHideable = cancelable
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        behavior?.skipCollapsed = true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun inflateAndSetup(@LayoutRes layoutResId: Int, view: View?): View {
        // Inflates only when given a non-zero id and no view; otherwise it uses the view, and the
        // !! throws if both are missing.
        val resView = if (layoutResId != 0 && view == null) {
            layoutInflater.inflate(layoutResId, null, false)
        } else {
            view
        }!!

        setupBehavior(resView)

        val coordinator = resView.findViewById<CoordinatorLayout>(ViewIds.OA_BottomSheet_Dialog_Coordinator)
        val bottomSheet = resView.findViewById<FrameLayout>(ViewIds.OA_BottomSheet_Dialog_Bottom_Sheet)

        // Clicks on the view behind the sheet go to onOutsideTouch. The !! calls throw if the
        // layout lacks any of these ids.
        val container = coordinator!!.findViewById<View>(ViewIds.OA_BottomSheet_Dialog_Touch_Outside)
        container!!.setOnClickListener { onOutsideTouch(this, it) }

        // The dismiss action is offered and honored only while cancelable. The flag is read on
        // each call, so later setCancelable changes take effect.
        ViewCompat.setAccessibilityDelegate(bottomSheet!!, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (cancelable) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                    info.isDismissable = true
                } else {
                    info.isDismissable = false
                }
            }

            override fun performAccessibilityAction(
                host: View,
                action: Int,
                args: Bundle?
            ): Boolean {
                if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && cancelable) {
                    cancel()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        })

        // Consume touches on the sheet so they don't reach the outside-touch view
        bottomSheet.setOnTouchListener { view, event ->
            consumeTouch(view, event)
        }

        return resView
    }

    override fun cancel() {
        // With dismissWithAnimation, the first call only starts hiding; sheetCallback then calls
        // cancel again on HIDDEN, which skips this branch and really cancels.
        val behavior = getBehavior()
        if (dismissWithAnimation && behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            return
        }
        super.cancel()
    }

    fun getBehavior(): BottomSheetBehavior<FrameLayout> {
        // Throws a NullPointerException until setContentView has attached the behavior.
        return behavior!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = this.window
        if (window != null) {
            // A transparent status bar with system bar drawing, plus a match-parent window, lets
            // the dialog fill the whole screen.
            window.statusBarColor = Color.TRANSPARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onStart() {
        super.onStart()
        val behavior = this.behavior
        // A sheet left hidden, for instance when the dialog is shown again after being swiped
        // away, would stay invisible; moving it to collapsed brings it back.
        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        // Only a real change updates isHideable, so a non-cancelable sheet cannot be swiped to
        // hidden.
        if (cancelable != flag) {
            cancelable = flag
            behavior?.isHideable = flag
        }
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // Turning outside cancel on also turns the local cancelable flag on, which the
        // outside-click and accessibility checks read.
        if (cancel && !cancelable) {
            cancelable = true
        }
        canceledOnTouchOutside = cancel
        canceledOnTouchOutsideSet = true
    }

    fun shouldWindowCloseOnTouchOutside(): Boolean {
        // The theme is read once, defaulting to true when the attribute is absent. The TypedArray
        // is recycled and the result cached through canceledOnTouchOutsideSet.
        if (!canceledOnTouchOutsideSet) {
            val a = context.obtainStyledAttributes(intArrayOf(
                android.R.attr.windowCloseOnTouchOutside
            ))
            canceledOnTouchOutside = a.getBoolean(0, true)
            a.recycle()
            canceledOnTouchOutsideSet = true
        }
        return canceledOnTouchOutside
    }

    companion object {
        /**
         * Returning true marks every event on the sheet as handled, whatever its type.
         */
        private fun consumeTouch(view: View, event: MotionEvent): Boolean = true

        private fun onOutsideTouch(dialog: OABaseBottomSheetStickyDialog, clickedView: View) {
            dialog.apply {
                // Cancels only when all three hold: the dialog is cancelable, still showing, and
                // outside cancel is on by call or by theme.
                if (cancelable && isShowing && shouldWindowCloseOnTouchOutside()) {
                    cancel()
                }
            }
        }

        private fun resolveThemeId(context: Context, themeId: Int): Int =
            if (themeId == 0) {
                val outValue = TypedValue()
                if (context.theme.resolveAttribute(
                        R.attr.bottomSheetDialogTheme,
                        outValue,
                        true
                    )
                ) {
                    outValue.resourceId
                } else {
                    R.style.Theme_Design_Light_BottomSheetDialog
                }
            } else {
                themeId
            }
    }

}

/*
 * Hosts caller content inside the bottom sheet of an inflated filters layout, driven by a Material
 * BottomSheetBehavior. Every setContentView passes through wrapInBottomSheet, which lazily
 * inflates the binding and behavior, replaces any earlier content, and wires outside-touch and
 * accessibility dismissal. cancel either hides the sheet with animation or cancels directly. On
 * STATE_HIDDEN, PinnedSheetCallback calls cancel again, which completes the dismissal. onStart
 * restores a hidden sheet and optionally expands it to a fixed offset, while the cancelable and
 * closeOnTouchOutside fields gate every dismissal path.
 */
package oneapp.design.widgets.dialogs.bottomsheet.pinnedfilters

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.res.LayoutIds
import app.res.ViewIds
import app.ui.state2.ScreenStateHandler
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import oneapp.design.databinding.DesignBottomSheetDialogFiltersBinding
import oneapp.utils.extensions.inflateBinding

open class OAPinnedFiltersBottomSheetDialog(
    context: Context, @StyleRes theme: Int
) : AppCompatDialog(context, resolve(context, theme)) {

    companion object {
        /**
         * Resolves a theme id of 0 from the context's bottomSheetDialogTheme attribute, falling
         * back to Theme_Design_Light_BottomSheetDialog, and passes any nonzero id through. It
         * lives in the companion because it runs as an argument to the superclass constructor.
         */
        fun resolve(context: Context, themeId: Int): Int {
            var themeId = themeId
            if (0 == themeId) {
                val outValue = TypedValue()
                themeId = if (context.theme.resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                    outValue.resourceId
                } else {
                    R.style.Theme_Design_Light_BottomSheetDialog
                }
            }
            return themeId
        }
    }

    var dismissWithAnimation = false
        private set

    lateinit var binding: DesignBottomSheetDialogFiltersBinding

    /**
     * Created lazily by initViews; getBehavior forces creation, so callers should use it rather
     * than this field.
     */
    private var behavior: BottomSheetBehavior<FrameLayout>? = null

    private var initExpanded = false
    private var expandOffset = 0

    private var closeOnTouchOutside = true

    /**
     * When false, the theme attribute is read once on the first outside touch.
     * setCanceledOnTouchOutside sets both fields, which skips that read.
     */
    private var closeOnTouchOutsideResolved = false

    private var cancelable = true

    private var callback: ScreenStateHandler? = null

    /**
     * Kept so that the next setContentView removes the old content instead of stacking the views.
     */
    private var sheetContent: View? = null

    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * The expand settings are assigned after the primary constructor, so they are in place before
     * onStart reads them.
     */
    constructor(
        context: Context,
        @StyleRes theme: Int,
        initInExpandedState: Boolean,
        expandOffset: Int
    ) : this(context, theme) {
        initExpanded = initInExpandedState
        this.expandOffset = expandOffset
    }

    override fun setContentView(@LayoutRes layoutResID: Int) {
        super.setContentView(wrapInBottomSheet(layoutResID, null, null))
    }

    override fun setContentView(view: View) {
        super.setContentView(wrapInBottomSheet(0, view, null))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(wrapInBottomSheet(0, view, params))
    }

    private fun initViews(): View {
        // Idempotent: the binding is inflated once, and the behavior is created once with
        // defaultCallback and hideability matching cancelable.
        if (::binding.isInitialized.not()) {
            binding =
                context.inflateBinding(LayoutIds.design_bottom_sheet_dialog_filters) as DesignBottomSheetDialogFiltersBinding
        }
        if (behavior == null) {
            this.behavior = BottomSheetBehavior.from(binding.bottomSheet).apply {
                addBottomSheetCallback(defaultCallback)
                isHideable = cancelable
            }
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, true)
            WindowInsetsControllerCompat(window, window.decorView).apply {
                isAppearanceLightStatusBars = true
            }
            WindowInsetsControllerCompat(window, window.decorView).apply {
                isAppearanceLightNavigationBars = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A sheet left hidden, for example after an earlier hide, returns to collapsed so that
        // showing the dialog again makes it visible.
        if (getBehavior().state == BottomSheetBehavior.STATE_HIDDEN) {
            getBehavior().state = BottomSheetBehavior.STATE_COLLAPSED
        }
        applyInitialState(this)
    }

    private fun applyInitialState(dialog: DialogInterface?) {
        // With fitToContents off, the expanded sheet stops expandOffset pixels below the top of
        // its parent; for example, 100 leaves a 100 px gap.
        if (initExpanded) {
            getBehavior().isFitToContents = false
            getBehavior().expandedOffset = expandOffset
            getBehavior().state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun onOutsideTouched(view: View) {
        // All three conditions must hold: the dialog is cancelable, it is showing, and the
        // window-close attribute or override is true.
        if (cancelable && isShowing && shouldWindowCloseOnTouchOutside()) {
            cancel()
        }
    }

    private fun shouldWindowCloseOnTouchOutside(): Boolean {
        if (!closeOnTouchOutsideResolved) {
            val array = context.obtainStyledAttributes(
                intArrayOf(android.R.attr.windowCloseOnTouchOutside)
            )
            // Defaults to true when the theme lacks the attribute. The array is recycled and the
            // result is cached.
            closeOnTouchOutside = array.getBoolean(0, true)
            array.recycle()
            closeOnTouchOutsideResolved = true
        }
        return closeOnTouchOutside
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun wrapInBottomSheet(layoutResId: Int, view: View?, params: ViewGroup.LayoutParams?): View {
        var updatedView = view
        initViews()
        val coordinator = binding.coordinator
        // A layout id is used only when no view is given. It is inflated against the coordinator
        // for layout params but not attached.
        if (layoutResId != 0 && updatedView == null) {
            updatedView = layoutInflater.inflate(layoutResId, coordinator, false)
        }
        val bottomSheet = binding.bottomSheet
        // Removing the previous content makes repeated setContentView calls replace the content
        // rather than add to it.
        sheetContent?.let { bottomSheet.removeView(it) }
        sheetContent = updatedView
        if (params == null) {
            bottomSheet.addView(updatedView)
        } else {
            bottomSheet.addView(updatedView, params)
        }
        // We treat the CoordinatorLayout as outside the dialog though it is technically inside

        coordinator.findViewById<View>(ViewIds.touch_outside).setOnClickListener(::onOutsideTouched)
        // Handle accessibility events
        ViewCompat.setAccessibilityDelegate(
            bottomSheet, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // The dismiss action is offered to accessibility services only while the
                    // dialog is cancelable.
                    if (isCancelable()) {
                        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                        info.isDismissable = true
                    } else {
                        info.isDismissable = false
                    }
                }

                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && isCancelable()) {
                        cancel()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
        )
        // Consuming touches on the sheet keeps them from reaching the touch_outside view beneath,
        // which would cancel the dialog.
        bottomSheet.setOnTouchListener { v, event ->
            // Consume the event and prevent it from falling through
            true
        }
        return binding.root
    }

    override fun cancel() {
        val behavior = getBehavior()
        // Setting HIDDEN slides the sheet out. PinnedSheetCallback then calls cancel again, sees
        // HIDDEN, and takes the super.cancel branch.
        if (dismissWithAnimation && behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            super.cancel()
        }
    }

    fun getBehavior(): BottomSheetBehavior<FrameLayout> {
        if (behavior == null) {
            initViews()
        }
        // This cannot be null here because initViews always assigns behavior when it is null.
        return behavior!!
    }

    fun isCancelable(): Boolean {
        return cancelable
    }

    fun setCallback(callback: ScreenStateHandler) {
        this.callback = callback
    }

    fun getCallback(): ScreenStateHandler? = callback

    /**
     * Initialized during construction in declaration order, before any setContentView call can
     * pass it to the behavior.
     */
    private val defaultCallback = PinnedSheetCallback(dialog = this)

    private class PinnedSheetCallback(
        private val dialog: OAPinnedFiltersBottomSheetDialog
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(sheet: View, newState: Int) {
            // Any route to hidden, whether a swipe or an animated cancel, ends in a real cancel.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dialog.cancel()
            }
        }

        override fun onSlide(sheet: View, slideOffset: Float) = Unit
    }

    /**
     * After removal, hiding the sheet no longer cancels the dialog.
     */
    fun removeDefaultCallback() {
        getBehavior().removeBottomSheetCallback(defaultCallback)
    }

    /**
     * isHideable is updated only when the value changes, so a non-cancelable sheet cannot be
     * swiped away. getBehavior may inflate the binding here.
     */
    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable
            getBehavior().isHideable = cancelable
        }
    }

    /**
     * Turning this on forces the cancelable field to true. Marking the value resolved stops
     * shouldWindowCloseOnTouchOutside from reading the theme attribute.
     */
    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        if (cancel && !cancelable) {
            cancelable = true
        }
        closeOnTouchOutside = cancel
        closeOnTouchOutsideResolved = true
    }

    /**
     * Final because the init block calls it during construction.
     */
    final override fun supportRequestWindowFeature(featureId: Int): Boolean {
        return super.supportRequestWindowFeature(featureId)
    }
}

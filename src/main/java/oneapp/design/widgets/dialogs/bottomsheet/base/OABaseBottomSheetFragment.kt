/*
 * Hosts a data-bound layout in a bottom sheet dialog and reports the sheet's position and state to
 * a ScreenStateHandler. onCreateDialog picks a cancelable or non-cancelable setup from
 * isCancelable. Each setup sets the peek height from the activity's decor height, registers
 * stateCallback and seeds sheetOffset. The callback then keeps sheetOffset and lastState current,
 * and setCallback replays them so a handler attached late still gets the latest values.
 * onCreateView inflates the binding for getLayoutRes and passes it to bindDataBinding, and
 * onDestroyView removes the sheet callback before unbinding.
 */
package oneapp.design.widgets.dialogs.bottomsheet.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.res.StyleIds
import bottomSheet.BottomSheetMeasuredInfo
import app.ui.state2.ScreenStateHandler
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orZero

@StabilityInferred(parameters = 0)
abstract class OABaseBottomSheetFragment<B : ViewDataBinding> : BottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateView; reading it before then throws because it is lateinit.
     */
    protected lateinit var dataBinding: B
    private var callback: ScreenStateHandler? = null
    private var lastState: Int? = null
    /**
     * Seeded by configureCancelable or configureNonCancelable, then replaced on every slide; null
     * until one of them runs.
     */
    private var sheetOffset: BottomSheetMeasuredInfo? = null

    private val stateCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Visible sheet height is the decor height minus the sheet's top, e.g. 2000 - 1200 =
            // 800 px. For the percent, slideOffset 0 gives 50, 1 gives 100 and -1 gives 0.
            val yOffset =
                (activity?.window?.decorView?.measuredHeight.orZero() - bottomSheet.top).toDouble()
            // Maps the slide offset (-1..1) onto 0..100
            val info = BottomSheetMeasuredInfo(
                currentOffsetPercent = 50.0 + (50.0 * slideOffset),
                offset = yOffset,
                offsetClamped = yOffset
            )
            callback?.handleInfo(info)
            sheetOffset = info
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            callback?.onStateChanged(newState)
            lastState = newState
        }
    }

    @LayoutRes
    abstract fun getLayoutRes(): Int

    open fun bindDataBinding(dataBinding: B) = Unit

    /**
     * Only one handler is held, so a later call replaces it. The stored info is replayed before
     * the stored state so the new handler starts in sync.
     */
    fun setCallback(callback: ScreenStateHandler) {
        this.callback = callback
        sheetOffset?.let {
            callback.handleInfo(it)
        }
        lastState?.let {
            callback.onStateChanged(it)
        }
    }

    fun setSheetState(state: Int) {
        // Has no effect when the dialog is null or not a BottomSheetDialog, because the behavior
        // lookup then yields null.
        getBottomSheetBehavior(dialog)?.state = state
    }

    /**
     * Asks the sheet to hide; a sheet that is not hideable (not cancelable) stays where it is.
     */
    fun hideSheet() = setSheetState(BottomSheetBehavior.STATE_HIDDEN)

    private fun getBottomSheetBehavior(dialog: Dialog?): BottomSheetBehavior<*>? {
        return (dialog as? BottomSheetDialog)?.behavior
    }

    override fun getTheme(): Int {
        // The style follows the same flag that onCreateDialog uses to choose between its two
        // setups.
        return if (isCancelable) {
            StyleIds.OABottomSheetDialogTheme_Cancelable
        } else {
            StyleIds.OABottomSheetDialogTheme
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (isCancelable) {
            configureCancelable(dialog)
        } else {
            configureNonCancelable(dialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        bindDataBinding(dataBinding)
        // Makes the fragment non-cancelable from here on, after the dialog's setup has already
        // been chosen from isCancelable.
        isCancelable = false
        return dataBinding.root
    }

    override fun onDestroyView() {
        // Stops slide and state events once the view is gone. The handler stays set, and its
        // stored values are replayed on the next setCallback.
        detachCallback()
        dataBinding.unbind()
        super.onDestroyView()
    }

    private fun configureNonCancelable(dialog: Dialog) {
        getBottomSheetBehavior(dialog)?.let {
            it.addBottomSheetCallback(stateCallback)
            // Peek height is the full decor height, recorded as 100 percent. It falls back to
            // View.NO_ID when there is no activity window.
            val headerHeight = activity?.window?.decorView?.measuredHeight ?: View.NO_ID
            it.peekHeight = headerHeight
            sheetOffset = BottomSheetMeasuredInfo(
                currentOffsetPercent = 100.0,
                offset = headerHeight.toDouble(),
                offsetClamped = headerHeight.toDouble()
            )
        }
    }

    private fun configureCancelable(dialog: Dialog) {
        getBottomSheetBehavior(dialog)?.let {
            it.addBottomSheetCallback(stateCallback)
            // Peek height is half the decor height, e.g. 2000 gives 1000, matching the 50 percent
            // seeded below. It is View.NO_ID when no window is available.
            val headerHeight = activity?.window?.decorView?.measuredHeight.let {
                it?.div(2) ?: View.NO_ID
            }
            it.peekHeight = headerHeight
            sheetOffset = BottomSheetMeasuredInfo(
                currentOffsetPercent = 50.0,
                offset = headerHeight.toDouble(),
                offsetClamped = headerHeight.toDouble()
            )
        }

        // Lays the dialog window out inside the system bars and asks for status and navigation bar
        // icons suited to light backgrounds.
        dialog.window?.apply {
            WindowCompat.setDecorFitsSystemWindows(this, true)
            WindowInsetsControllerCompat(this, this.decorView).isAppearanceLightStatusBars = true
            WindowInsetsControllerCompat(this, this.decorView).isAppearanceLightNavigationBars = true
        }
    }

    private fun detachCallback() {
        getBottomSheetBehavior(dialog)?.removeBottomSheetCallback(stateCallback)
    }

    open fun getTagName(): String {
        return String.empty()
    }
}

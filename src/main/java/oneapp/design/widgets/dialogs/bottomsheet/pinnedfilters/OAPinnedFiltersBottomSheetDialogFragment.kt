/*
 * Hosts an OAPinnedFiltersBottomSheetDialog whose reset and confirm footer buttons take
 * subclass-supplied labels and report clicks to the ReadyListener as onCleared and onReady. The
 * dialog reports sheet offsets and states to sheetCallback. The first offset pads the sheet by the
 * sticky footer's height, and each offset is passed on to the sticky container. The hidden state
 * completes a pending dismiss. Both dismiss variants first try to slide the sheet out and close
 * the fragment only once it is hidden; otherwise they fall back to the plain dismiss.
 */
package oneapp.design.widgets.dialogs.bottomsheet.pinnedfilters

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialogFragment
import app.binding2.ViewBindings2
import bottomSheet.BottomSheetMeasuredInfo
import callbacks2.ReadyListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.concurrent.atomic.AtomicBoolean
import oneapp.design.R
import oneapp.utils.extensions.getChildViews
import app.ui.state2.ScreenStateHandler

abstract class OAPinnedFiltersBottomSheetDialogFragment : AppCompatDialogFragment() {

    private var listener: ReadyListener? = null
    /**
     * Holds the confirm button's enabled state, so a call to setButtonEnabled made before the view
     * exists is still applied in onViewCreated.
     */
    private var pendingEnabled = false
    /**
     * Remembers which kind of dismiss started the hide animation, so dismissAfterAnimation can
     * finish it the same way when the hidden state arrives.
     */
    private var allowStateLoss = false
    private var paddingApplied = AtomicBoolean(false)

    private val sheetCallback = object : ScreenStateHandler() {
        override fun onStateChanged(newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAfterAnimation()
            }
        }

        override fun handleInfo(info: BottomSheetMeasuredInfo) {
            onSheetOffset(info)
        }
    }

    abstract fun getFirstButtonText(): String

    abstract fun getSecondButtonText(): String

    open fun isDismissable(): Boolean = false

    open fun getDialogFlags(): Int = 0

    fun setListener(listener: ReadyListener?) {
        this.listener = listener
    }

    fun setButtonEnabled(isEnabled: Boolean) {
        pendingEnabled = isEnabled
        getPinnedDialog()?.binding?.confirmButton?.also {
            it.isEnabled = isEnabled
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return OAPinnedFiltersBottomSheetDialog(
            requireContext(),
            theme,
            isDismissable(),
            getDialogFlags(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPinnedDialog()?.getBehavior()?.apply {
        }

        // Without this registration, an animated dismiss would never reach dismissAfterAnimation
        // and the footer padding would never be applied.
        getPinnedDialog()?.setCallback(sheetCallback)

        getPinnedDialog()?.binding?.resetFiltersButton?.let {
            it.text = getFirstButtonText()

            with(ViewBindings2) {
                it.bindThrottledClick {
                    listener?.onCleared()
                }
            }
        }

        getPinnedDialog()?.binding?.confirmButton?.let {
            it.text = getSecondButtonText()
            it.isEnabled = pendingEnabled

            with(ViewBindings2) {
                it.bindThrottledClick {
                    listener?.onReady()
                }
            }
        }
    }

    override fun dismiss() {
        val handled = tryDismissWithAnimation(allowStateLoss = false)

        if (!handled) {
            super.dismiss()
        }
    }

    override fun dismissAllowingStateLoss() {
        val handled = tryDismissWithAnimation(allowStateLoss = true)

        if (!handled) {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * Returns true only for a pinned dialog with a hideable behavior and dismissWithAnimation set;
     * any false result makes the caller use the plain dismiss.
     */
    private fun tryDismissWithAnimation(allowStateLoss: Boolean): Boolean {
        val dialog = dialog as? OAPinnedFiltersBottomSheetDialog
        val behavior = dialog?.getBehavior() ?: return false

        return if (behavior.isHideable && dialog.dismissWithAnimation) {
            dismissWithAnimation(
                behavior = behavior,
                allowingStateLoss = allowStateLoss,
            )
            true
        } else {
            false
        }
    }

    private fun onSheetOffset(data: BottomSheetMeasuredInfo) {
        // The sticky footer's height is added to the sheet's bottom padding only once.
        if (paddingApplied.compareAndSet(false, true)) {
            // The flag is set before the height is read, so the footer height at the first offset
            // report is the only one ever added.
            applyBottomSheetPadding()
        }

        getStickyContainer()?.setBottomSheetOffsetData(data)
    }

    private fun applyBottomSheetPadding() {
        val dialog = getPinnedDialog() ?: return
        val sheet = dialog.binding.rootFrame
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?: return
        val stickyHeight = dialog.binding.stickyContainer.getChildViews().firstOrNull()?.height
            ?: 0

        sheet.setPaddingRelative(
            sheet.paddingStart,
            sheet.paddingTop,
            sheet.paddingEnd,
            sheet.paddingBottom + stickyHeight,
        )
    }

    private fun getPinnedDialog(): OAPinnedFiltersBottomSheetDialog? =
        dialog as? OAPinnedFiltersBottomSheetDialog

    private fun getStickyContainer() =
        getPinnedDialog()?.binding?.stickyContainer

    private fun dismissWithAnimation(
        behavior: BottomSheetBehavior<*>,
        allowingStateLoss: Boolean,
    ) {
        // Stored before hiding because the actual close happens later, from the state callback.
        this.allowStateLoss = allowingStateLoss

        if (behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            val defaultDialog = dialog as? OAPinnedFiltersBottomSheetDialog
            defaultDialog?.removeDefaultCallback()
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN)

        } else {
            // An already hidden sheet produces no further state change, so the close is done at
            // once.
            dismissAfterAnimation()
        }
    }

    private fun dismissAfterAnimation() {
        if (allowStateLoss) {
            // Here super calls AppCompatDialogFragment's versions, not the overrides above, so
            // finishing the close does not start another animated dismiss.
            super.dismissAllowingStateLoss()
        } else {
            super.dismiss()
        }
    }

}

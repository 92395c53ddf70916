/*
 * Queues bottom sheet dialogs and shows at most one at a time through the fragment manager, using
 * one fragment tag to tell whether a sheet is on screen. handle builds a dialog from the config
 * and enqueues it, unless an equal dialog is already queued or showing. It wraps the config so
 * that a button dismissal first clears the current dialog and then forwards to the caller's own
 * dismiss action. The back stack listener is registered at construction, and each back stack
 * change tries to show the next queued dialog, so popping the shown sheet moves the queue forward.
 */
package oneapp.design.widgets.dialogs.bottomsheet.handler

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.dialogs.DialogHandler
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import oneapp.design.widgets.dialogs.bottomsheet.OABottomSheetDialog
import oneapp.design.widgets.dialogs.bottomsheet.base.OABaseBottomSheetFragment
import oneapp.design.widgets.dialogs.bottomsheet.tess.OATessBottomSheetDialog
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.logMessage
import java.util.LinkedList
import java.util.UUID

class BottomSimpleDialogHandlerImpl(
    private val context: Context,
    private val fragmentManager: FragmentManager
) : DialogHandler {

    private val backStackListener = FragmentManager.OnBackStackChangedListener { onBackStackChanged() }
    /**
     * Runs on a button dismissal and on a failed show, so currentDialog stops blocking an equal
     * dialog from being queued.
     */
    private val clearCurrentDialogAction: () -> Unit = { resetCurrentDialog() }

    private val lock = Any()
    private val queue = DialogQueueCollections()
    /**
     * Set only after a show succeeds. offerWithCheckNowShowing compares against it so the visible
     * dialog is not queued a second time.
     */
    private var currentDialog: QueueObject? = null

    init {
        BottomSimpleDialogHandlerImpl::class.java.logInfo(
            "BottomSimpleDialog backStack start listening for instance $this",
            true
        )
        fragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun handle(config: DefaultDialogConfig) {
        // DetailedInformation selects the Tess dialog and every other information type selects the
        // plain sheet. Both receive a copy whose dismiss action calls onDialogButtonClicked with
        // the uncopied config, so the caller's original action still runs.
        val dialogFragment =
            if (config.information is DefaultDialogConfig.DialogInformation.DetailedInformation) {
                OATessBottomSheetDialog.create(
                    config.copy(
                        dismissDialogAction = DefaultDialogConfig.DismissDialogAction { dismissWithButtonClick, clickedButtonType ->
                            onDialogButtonClicked(
                                baseDialogConfig = config,
                                dismissWithButtonClick = dismissWithButtonClick,
                                clickedButtonType = clickedButtonType
                            )
                        })
                )
            } else {
                OABottomSheetDialog.newInstance(
                    config.copy(
                        dismissDialogAction = DefaultDialogConfig.DismissDialogAction { dismissWithButtonClick, clickedButtonType ->
                            onDialogButtonClicked(
                                baseDialogConfig = config,
                                dismissWithButtonClick = dismissWithButtonClick,
                                clickedButtonType = clickedButtonType
                            )
                        })
                )
            }
        val queueObject = QueueObject(
            dialog = dialogFragment,
            id = config.dialogId
        )
        BottomSimpleDialogHandlerImpl::class.java.logInfo("SBaseDialog add to queue with id ${config.dialogId}", true)
        // The Boolean result is ignored, so a duplicate is dropped silently, and showNextFromQueue
        // still runs for any earlier entry.
        queue.offerWithCheckNowShowing(
            newElement = queueObject,
            shownDialog = currentDialog,
        )
        showNextFromQueue()
    }

    private fun onBackStackChanged() {
        javaClass.logInfo("BottomSimpleDialog backStack changed, size: ${fragmentManager.backStackEntryCount}", true)
        showNextFromQueue()
    }

    private fun resetCurrentDialog() {
        currentDialog = null
    }

    private fun showNextFromQueue() {
        synchronized(lock) {
            // Any fragment under TAG blocks polling, so the queue waits until a back stack change
            // removes the shown sheet.
            val dialogFragment = fragmentManager.findFragmentByTag(TAG)
            if (dialogFragment == null) {
                val queueObject = queue.poll()
                if (queueObject != null) {
                    BottomSimpleDialogHandlerImpl::class.java.logInfo(
                        "BottomSimpleDialog get from queue with id ${queueObject.id}",
                        true
                    )
                    showDialog(queueObject)
                }
            }
        }
    }

    private fun showDialog(queueObject: QueueObject) {
        val dialogFragment = fragmentManager.findFragmentByTag(TAG)
        if (dialogFragment != null) {
            // cant show 2 dialogs at same time!
            return
        }

        try {
            // The sheet goes on the back stack under TAG, so dismissing it pops the stack and
            // fires backStackListener, which shows the next dialog.
            val fragmentTransaction = fragmentManager
                .beginTransaction()
                .addToBackStack(TAG)
            queueObject.dialog.show(fragmentTransaction, TAG)
            // Executing the transaction now lets a later findFragmentByTag see the sheet, and lets
            // a show failure surface inside this try.
            fragmentManager.executePendingTransactions()
            currentDialog = queueObject
        } catch (throwable: Throwable) {
            // On failure the current dialog is cleared and the message is logged; the throwable is
            // not rethrown.
            clearCurrentDialogAction.invoke()
            val warning = "Show bottom dialog warning: ${throwable.message ?: throwable.localizedMessage}"
            BottomSimpleDialogHandlerImpl::class.java.logMessage(warning)
        }
    }

    /**
     * Reached only through the wrapped dismiss action. The original config's action may be null,
     * in which case only the reset happens.
     */
    private fun onDialogButtonClicked(
        baseDialogConfig: DefaultDialogConfig,
        dismissWithButtonClick: Boolean,
        clickedButtonType: DefaultDialogConfig.ButtonType?
    ) {
        clearCurrentDialogAction.invoke()
        baseDialogConfig.dismissDialogAction?.onDismiss(dismissWithButtonClick, clickedButtonType)
    }

    /**
     * A FIFO queue whose offer returns false, without adding, when the element equals the shown
     * dialog or is already queued; contains scans the whole list.
     */
    class DialogQueueCollections : LinkedList<QueueObject>() {
        fun offerWithCheckNowShowing(newElement: QueueObject, shownDialog: QueueObject?): Boolean {
            return if (newElement == shownDialog || contains(newElement)) {
                false
            } else {
                super.offer(newElement)
            }
        }
    }

    /**
     * Two instances are equal when their dialog tag names and ids match, even if they are
     * different fragment objects; two null ids with the same tag also match.
     */
    inner class QueueObject(
        val dialog: OABaseBottomSheetFragment<*>,
        val id: UUID?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QueueObject) return false
            if (dialog.getTagName() != other.dialog.getTagName()) return false
            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            // The usual 31-multiplier combination, with a null id hashing to 0, keeps hashCode
            // consistent with equals.
            var result = dialog.getTagName().hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            return result
        }
    }

    private companion object {
        const val TAG = "oabottomsheetdialog"
    }
}

/*
 * Shows a bottom sheet dialog built from a DefaultDialogConfig and a view model. newInstance
 * stores the config, and onCreateView passes it to the view model once the fragment is added. For
 * full-screen configs, onCreateView also sets the sheet to open expanded. The view model reports
 * taps through actionEvent, and the fragment runs the button callback and then dismisses unless
 * the button prevents closing. When the sheet closes, the dismiss listener gets the final checkbox
 * state and the type of the button that closed it.
 */
package oneapp.design.widgets.dialogs.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import oneapp.design.databinding.OaBottomsheetDialogBinding
import oneapp.design.widgets.dialogs.bottomsheet.OABottomSheetDialogContract.Action
import oneapp.design.widgets.dialogs.bottomsheet.base.OABaseBottomSheetFragment
import oneapp.design.widgets.dialogs.bottomsheet.base.OABaseBottomSheetStickyDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.res.LayoutIds
import app.res.ViewIds

class OABottomSheetDialog : OABaseBottomSheetFragment<OaBottomsheetDialogBinding>() {

    private val viewModel: OABottomSheetDialogContract by viewModel<OABottomSheetDialogVM>()

    private var config: DefaultDialogConfig? = null
    /**
     * Set only by a button whose preventClose is false. It stays null when the sheet closes
     * through cancel, so the dismiss listener then receives null.
     */
    private var clickedButtonType: DefaultDialogConfig.ButtonType? = null

    private var dismissListener: DefaultDialogConfig.DismissDialogAction? = null

    override fun getLayoutRes(): Int {
        return LayoutIds.oa_bottomsheet_dialog
    }

    /**
     * Returns the text of the config last passed to the view model, which is "null" until
     * onCreateView has pushed one.
     */
    override fun getTagName(): String = viewModel.describe()

    private fun registerObservers() {
        viewModel.apply {
            actionEvent.observe(viewLifecycleOwner) { action ->
                when (action) {
                    Action.Dismiss -> dismissUnlessPrevented(preventCloseFlag = false)
                    is Action.ButtonClick -> {
                        val info = action.config
                        // The callback runs before any dismiss, so it also fires for buttons that
                        // keep the sheet open.
                        info.callback?.onClick(action.checkboxValue, info.buttonType)
                        // Example: a button with preventClose true runs its callback and leaves
                        // both clickedButtonType and the sheet unchanged. With preventClose false,
                        // its type is recorded here and later reported by onDismiss.
                        if (!info.preventClose) clickedButtonType = info.buttonType
                        dismissUnlessPrevented(preventCloseFlag = info.preventClose)
                    }
                }
            }
        }
    }

    private fun dismissUnlessPrevented(preventCloseFlag: Boolean) {
        if (!preventCloseFlag) {
            dismiss()
        }
    }

    private fun updateConfig(value: DefaultDialogConfig?) {
        config = value
        value?.apply {
            this@OABottomSheetDialog.bindConfig(this)
        }
    }

    private fun bindConfig(info: DefaultDialogConfig) {
        isCancelable = info.information.cancelable
        dismissListener = info.dismissDialogAction
        // When newInstance calls this, the fragment is not added yet, so only cancelable and the
        // dismiss listener are applied. The view model gets the config when onCreateView calls
        // this again.
        if (isAdded) {
            viewModel.updateFromConfig(info)
        }
    }

    private fun attachShowListener(dialog: Dialog?) {
        dialog?.setOnShowListener { dialogInterface ->
            dialogInterface.expandSheet(dialog)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        OABaseBottomSheetStickyDialog(requireContext(), theme)

    /**
     * Applies the pending configuration before the layout is inflated and bound.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        config?.let { info ->
            bindConfig(info)
            if (info.fullScreen) {
                attachShowListener(dialog)
            }
        }

        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        dataBinding.setLifecycleOwner(viewLifecycleOwner)
        bindViewModel(dataBinding)
        return dataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The checkbox is read at dismiss time, so it reflects the last toggle even when no button
        // was pressed.
        dismissListener?.onDismiss(viewModel.checkboxChecked.get(), clickedButtonType)
    }

    fun bindViewModel(binding: OaBottomsheetDialogBinding) {
        binding.setBottomSheetState(viewModel)
        registerObservers()
    }

    companion object {
        /**
         * Build a dialog for the given configuration.
         */
        fun newInstance(config: DefaultDialogConfig): OABottomSheetDialog {
            val dialog = OABottomSheetDialog()
            dialog.updateConfig(config)
            return dialog
        }

        /**
         * Stretch the sheet to full height and open it expanded once it is shown.
         */
        private fun DialogInterface.expandSheet(dialog: Dialog) {
            dialog.findViewById<View?>(ViewIds.OA_BottomSheet_Dialog_Bottom_Sheet)?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
                // The height is set to MATCH_PARENT before expanding so the expanded sheet fills
                // the screen. If no view with this id is found, nothing changes.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}

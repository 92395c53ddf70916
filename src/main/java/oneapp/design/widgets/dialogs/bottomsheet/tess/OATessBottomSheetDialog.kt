/*
 * Shows a data-bound bottom sheet whose content and buttons come from a DefaultDialogConfig handed
 * to the view model. The config passed to create is held until onCreateView. There it sets
 * cancelability, stores the dismiss callback and binds the view model before the layout is
 * inflated. A button click first reports to that button's own callback. It then records the button
 * type and dismisses unless preventClose is set. onDismiss reports that last button type to the
 * dismiss callback.
 */
package oneapp.design.widgets.dialogs.bottomsheet.tess

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import oneapp.design.R
import oneapp.design.databinding.OaTessBottomsheetDialogBinding
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import oneapp.design.widgets.dialogs.bottomsheet.base.OABaseBottomSheetFragment
import oneapp.design.widgets.dialogs.bottomsheet.base.OABaseBottomSheetStickyDialog
import oneapp.design.widgets.dialogs.bottomsheet.tess.TessBottomSheetDialogContract.Event2
import org.koin.androidx.viewmodel.ext.android.viewModel

class OATessBottomSheetDialog : OABaseBottomSheetFragment<OaTessBottomsheetDialogBinding>() {
    private var pendingConfig: DefaultDialogConfig? = null
    private var dismissCallback: DefaultDialogConfig.DismissDialogAction? = null
    private var lastButtonType: DefaultDialogConfig.ButtonType? = null

    private val viewModel: TessBottomSheetDialogContract by viewModel<OATessBottomSheetDialogVM>()

    override fun getLayoutRes(): Int = R.layout.oa_tess_bottomsheet_dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        OABaseBottomSheetStickyDialog(requireContext(), theme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view model delegate needs an attached fragment, so the stored config is applied
        // here, before inflation, and again each time the view is recreated.
        pendingConfig?.let { applyConfig(it) }

        dataBinding = DataBindingUtil.inflate(
            inflater,
            getLayoutRes(),
            container,
            false,
        )
        dataBinding.lifecycleOwner = viewLifecycleOwner

        bindDataBinding(dataBinding)

        return dataBinding.root
    }

    override fun bindDataBinding(dataBinding: OaTessBottomsheetDialogBinding) {
        dataBinding.setViewModel(viewModel)
        registerObservers()
    }

    fun applyConfig(config: DefaultDialogConfig) {
        isCancelable = config.information.cancelable
        dismissCallback = config.dismissDialogAction

        viewModel.bind(config)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // lastButtonType is null when the sheet closed without a button click, for example via
        // Event2.Dismiss or a cancel; the checkbox value is always reported as false.
        dismissCallback?.onDismiss(
            checkboxValue = false,
            buttonType = lastButtonType,
        )
    }

    private fun registerObservers() {
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                Event2.Dismiss -> {
                    dismissIfAllowed(false)
                }

                is Event2.ButtonClick -> {
                    event.config.callback?.onClick(
                        checkboxValue = false,
                        buttonType = event.config.buttonType,
                    )
                    // Recorded before dismissIfAllowed, so the later onDismiss reports this
                    // button.
                    lastButtonType = event.config.buttonType

                    dismissIfAllowed(event.config.preventClose)
                }
            }
        }
    }
    private fun dismissIfAllowed(preventCloseFlag: Boolean) {
        if (!preventCloseFlag) dismiss()
    }

    override fun getTagName(): String = viewModel.describeConfig()

    companion object {
        fun create(config: DefaultDialogConfig): OATessBottomSheetDialog =
            OATessBottomSheetDialog().apply {
                pendingConfig = config
            }
    }
}

/*
 * Shows the remove-transfer screen: onBindingReady decodes a Privorio from the "dataJson"
 * argument, hands it to the view model, binds the layout and then starts observing. A
 * ShowConfirmation event from the view model opens a confirm dialog whose confirm button calls
 * confirmRemove. A StartButtonClicked event from the confirmation view model finishes the
 * activity, and a back press on that dialog dismisses it. Observers are attached only from
 * onBindingReady, so no events are handled before binding.
 */
package oneapp.app.ui.privorio.removewallbox

import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationDialogVM
import dialogs.DialogActionListener
import dialogs.DialogHelper
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentRemoveTransferPrivorioBinding
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.extensions.getIntentExtras

class RemoveTransferPrivoRioFragment :
    UIDataBindingFragment<FragmentRemoveTransferPrivorioBinding>(
        ViewModelConfig(RemoveTransferPrivoRioVM::class)
    ) {

    @get:JvmName("viewModelLazy")
    private val viewModel: RemoveTransferPrivoRioContract by lazy {
        // first throws NoSuchElementException if none of the listed view models is a
        // RemoveTransferPrivoRioVM.
        viewModels.first { it is RemoveTransferPrivoRioVM } as RemoveTransferPrivoRioVM
    }

    /**
     * Parsed once on first access; null when there are no intent extras, and fromBundle throws
     * when the extras lack the "dataJson" key.
     */
    private val navArgs: RemoveTransferPrivoRioFragmentArgs? by lazy { getIntentExtras()?.let { RemoveTransferPrivoRioFragmentArgs.fromBundle(it) } }

    override fun getLayoutResId(): Int =
        LayoutIds.fragment_remove_transfer_privorio

    override fun onBindingReady(dataBinding: FragmentRemoveTransferPrivorioBinding) {
        val privorioJson = getArgs()?.dataJson
        // The view model gets no privorio when the args or the JSON are missing, and the screen
        // still binds.
        val privorio = if (getArgs() != null && privorioJson != null) gsonDomain.gson.fromJson(privorioJson, Privorio::class.java) else null
        privorio?.let { viewModel.setPrivorio(it) }
        dataBinding.setViewModel(viewModel)

        observeViewModel()
    }

    private fun getArgs(): RemoveTransferPrivoRioFragmentArgs? = navArgs

    private fun getViewModel(): RemoveTransferPrivoRioContract = viewModel

    private fun observeViewModel() = with(getViewModel()) {
        getEvents().observe(viewLifecycleOwner) { handleEvent(it) }

        // Events other than the two handled here fall through to Unit and are ignored.
        confirmationViewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is ConfirmationDialogVM.ConfirmationEvent.StartButtonClicked -> {
                    activity?.finish()
                }
                is ConfirmationDialogVM.ConfirmationEvent.OnBackPressed -> {
                    dismissConfirmationDialog()
                }
                else -> Unit
            }
        }
    }

    private fun handleEvent(event: RemoveTransferPrivoRioContract.Event2) = when (event) {
        RemoveTransferPrivoRioContract.Event2.ShowConfirmation -> showRemoveDialog()
    }

    private fun showRemoveDialog() {
        // Cancel is a no-op, so only the confirm button leads to confirmRemove.
        DialogHelper.showConfirmDialog(
            activity = requireActivity(),
            titleText = null,
            messageText = DialogTextModel(StringResourceIds.calmelio_remove_confirmation_message),
            positiveText = DialogTextModel(StringResourceIds.calmelio_remove_confirmation_confirm_button),
            negativeText = DialogTextModel(StringResourceIds.general_cancel),
            dialogAction = object : DialogActionListener {
                override fun onCancelClick() {}
                override fun onConfirmClick() {
                    viewModel.confirmRemove()
                }
            },
            cancelable = false
        )
    }
}

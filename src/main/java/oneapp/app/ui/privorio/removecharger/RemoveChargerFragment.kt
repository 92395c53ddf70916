/*
 * Shows the remove-charger screen. When the binding is ready, it decodes the charger passed as
 * JSON, hands it to the view model and binds that view model to the layout. It then listens for
 * confirmation-dialog events: the start button finishes the host activity, and back dismisses the
 * dialog.
 */
package oneapp.app.ui.privorio.removecharger

import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationDialogVM
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentRemoveChargerBindingImpl
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.extensions.getIntentExtras
import app.viewmodel2.ViewModelConfig

/**
 * View of remove a charger
 */
class RemoveChargerFragment : UIDataBindingFragment<FragmentRemoveChargerBindingImpl>(ViewModelConfig(RemoveChargerVM::class)) {


    private val args by lazy {
        // Null when there are no intent extras. Extras without a "dataJson" key make fromBundle
        // throw on first access.
        getIntentExtras()?.let { RemoveChargerFragmentArgs.fromBundle(it) }
    }

    private val viewModel: RemoveChargerActions by lazy {
        // first throws NoSuchElementException if no RemoveChargerVM is among viewModels.
        viewModels.first { it is RemoveChargerVM } as RemoveChargerVM
    }


    override fun getLayoutResId(): Int = LayoutIds.fragment_remove_charger

    override fun onBindingReady(dataBinding: FragmentRemoveChargerBindingImpl) {

        // When the JSON is absent, setPrivorio is skipped and the view model keeps its initial id.
        val privorio = args?.dataJson?.let {
            // A malformed JSON string makes fromJson throw here.
            gsonDomain.gson.fromJson(it, Privorio::class.java)
        }
        privorio?.let { viewModel.setPrivorio(it) }
        dataBinding.setViewModel(viewModel)
        observeConfirmation()
    }


    private fun observeConfirmation() {
        confirmationViewModel.events.observe(viewLifecycleOwner, ::handleConfirmationAction)
    }


    private fun handleConfirmationAction(action: ConfirmationDialogVM.ConfirmationEvent) {
        // Only these two event types are handled; any other one throws
        // UnsupportedOperationException.
        when (action) {
            is ConfirmationDialogVM.ConfirmationEvent.StartButtonClicked -> {
                // Finish current flow
                activity?.finish()
            }
            is ConfirmationDialogVM.ConfirmationEvent.OnBackPressed -> {
                dismissConfirmationDialog()
            }
            else -> throw UnsupportedOperationException("missing type")
        }
    }
}

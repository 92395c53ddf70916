/*
 * Shows the details screen for a newly read RFID card. It passes the card number and serial number
 * from the navigation arguments to its view model, binds the view model to the layout and listens
 * for its events. On GoToManageCards, any Privorio details are stored in the activity-wide shared
 * view model, and then it navigates to the card management screen. Up uses that same navigation,
 * and the toolbar icon is hidden while this screen is shown.
 */
package oneapp.app.ui.privorio.access.rfidcard.details

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentAddRfidCardDetailsBinding
import oneapp.app.ui.wallbox.access.PrivorioSharedVM
import oneapp.domain.dto.privorio.Privorio
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.res.DrawableIds
import app.viewmodel2.ViewModelConfig

class AddRfidCardDetailsFragment :
    UIDataBindingFragment<FragmentAddRfidCardDetailsBinding>(
        ViewModelConfig(AddRfidCardDetailsVM::class)
    ) {
    /**
     * Read lazily through AddRfidCardDetailsFragmentArgs.fromBundle, which throws if either value
     * is missing or null.
     */
    private val args by navArgs<AddRfidCardDetailsFragmentArgs>()
    // The base fragment creates the view model; look it up in its list.
    private val viewModel by lazy {
        viewModels.first { it is AddRfidCardDetailsVM } as AddRfidCardDetailsVM
    }
    private val sharedViewModel by activityViewModel<PrivorioSharedVM>()

    override fun getLayoutResId() = LayoutIds.fragment_add_rfid_card_details

    /**
     * Returning true marks Up as handled, so the default back-stack pop does not run as well.
     */
    override fun navigateUp(): Boolean {
        navigateBack()
        return true
    }

    private fun navigateBack() {
        findNavController().navigate(
            AddRfidCardDetailsDirections.actionToManageRfidCardsAccess(true)
        )
        // Puts the back arrow back after leaving, because onViewCreated cleared the icon.
        setNavigationIconResource(DrawableIds.oa_ic_back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigationIconDrawable(null)
        observeEvents()
    }

    private fun observeEvents() {
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun handleEvent(event: AddRfidCardDetailsActions.Event) =
        when (event) {
            is AddRfidCardDetailsActions.Event.GoToManageCards -> {
                savePrivorio(event.privorio)
                navigateBack()
            }
        }

    private fun savePrivorio(privorio: Privorio.Details?) {
        // A null privorio leaves the shared view model unchanged; navigation still happens.
        privorio?.let {
            sharedViewModel.updatePrivorio(privorio)
        }
    }

    override fun onBindingReady(dataBinding: FragmentAddRfidCardDetailsBinding) {
        with(viewModel) {
            // The view model gets the card data before it is attached to the binding.
            setRfidInfo(rfidNumber = args.rfidCardNumber, privorioSerialNumber = args.privorioSerialNumber)
            dataBinding.setViewModel(this)
        }
    }
}

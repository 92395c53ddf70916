/*
 * Runs the add-RFID-card screen: it starts the view model with the serial number from the
 * navigation arguments and binds it to the layout. Events from the view model, observed with the
 * view lifecycle owner, either open the card-details screen or launch the pairing activity.
 * Screen-state changes show or hide the host toolbar's content. The state callback is added in
 * onViewCreated and removed in onDestroyView. onResume applies the current state again, and onStop
 * hides the content.
 */
package oneapp.app.ui.privorio.access.rfidcard.add

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.navigation.fragment.navArgs
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentAddRfidCardBinding
import oneapp.app.ui.privorio.access.rfidcard.add.IAddRfidCardVM.AddCardEvent
import oneapp.app.ui.privorio.access.rfidcard.add.IAddRfidCardVM.ScreenState
import oneapp.utils.bases.ToolbarController
import oneapp.utils.bases.binding.ObservableFieldKt
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig

class AddRfidCardFragment : UIDataBindingFragment<FragmentAddRfidCardBinding>(ViewModelConfig(AddRfidCardVM::class)) {
    private val args: AddRfidCardFragmentArgs by navArgs()
    /**
     * Takes the first entry of viewModels and casts it to the interface, so this throws if that
     * first entry is not an IAddRfidCardVM.
     */
    private val viewModel: IAddRfidCardVM by lazy { findViewModel() as IAddRfidCardVM }

    @JvmName("findFirstViewModel")
    private fun findViewModel() = viewModels.first()

    /**
     * Yields null when the sender is not an ObservableFieldKt or its value is not a ScreenState,
     * and updateLoading then hides the content.
     */
    private fun Observable?.readScreenState(): ScreenState? = (this as? ObservableFieldKt<*>)?.get() as? ScreenState

    /**
     * Events
     */

    private fun observeEvents() = viewModel.event.observe(viewLifecycleOwner) {
        it.handleEvent()
    }

    private fun AddCardEvent.handleEvent() {
        when (this) {
            is AddCardEvent.AddCardDetails ->
                navigateTo(
                    AddRfidCardDirections.toAddRfidCardDetails(
                        rfidCardNumber,
                        this.privorioSerialNumber
                    )
                )

            // If the fragment has no context, for example when it is detached, the cancel event is
            // dropped and nothing is launched.
            AddCardEvent.CancelEvent -> context?.let { startActivity(navigator.showPairing(it)) }

        }
    }

    /**
     * State
     */

    private var screenStateCallback: Observable.OnPropertyChangedCallback? = null

    private fun observeScreenState() {
        screenStateCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                sender.readScreenState().updateLoading()
            }
        }.also { viewModel.state.addOnPropertyChangedCallback(it) }
    }

    /**
     * Content is visible only for WAITING_FOR_CARD_SWIPE; any other state, including null, hides
     * it. Nothing happens if the activity is not a ToolbarController.
     */
    private fun ScreenState?.updateLoading() {
        (activity as? ToolbarController)?.setContentVisible(this == ScreenState.WAITING_FOR_CARD_SWIPE)
    }

    /**
     * Lifecycle
     */

    override fun getLayoutResId(): Int = LayoutIds.fragment_add_rfid_card

    override fun getMessageResId(): Int = StringResourceIds.calmelio_add_rfid_card

    override fun onBindingReady(dataBinding: FragmentAddRfidCardBinding) {
        // The concrete class is needed for start and binding; first throws if no
        // AddRfidCardVM is present.
        val vm = viewModels.first { it is AddRfidCardVM } as AddRfidCardVM
        vm.start(args.privorioSerialNumber)
        dataBinding.setViewModel(vm)
    }

    override fun onResume() {
        super.onResume()
        // The property callback fires only on changes, so the current state must be pushed again
        // when the screen returns.
        viewModel.state.get().updateLoading()
    }

    override fun onStop() {
        (activity as? ToolbarController)?.setContentVisible(false)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeScreenState()
        observeEvents()
    }

    override fun onDestroyView() {
        // Removing the callback stops the view model's state from calling into this fragment after
        // its view is gone. Clearing the field lets a later onViewCreated register a fresh
        // callback.
        screenStateCallback?.let { viewModel.state.removeOnPropertyChangedCallback(it) }
        screenStateCallback = null
        super.onDestroyView()
    }
}

package oneapp.app.ui.privorio.access.rfidcard

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import app.privorio.model.RfidCard
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentUpdateRfidCardNicknameBinding
import oneapp.app.ui.wallbox.access.PrivorioSharedVM
import oneapp.app.ui.wallbox.access.rfidcard.UpdateRfidCardNicknameViewModel
import oneapp.app.ui.wallbox.access.rfidcard.UpdateRfidCardNicknameViewModel.UpdateRfidCardNicknameEvent
import oneapp.domain.dto.privorio.Privorio
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Screen for renaming one RFID card. The card comes in as JSON in the navigation arguments, and
 * the privorio comes from the activity-scoped shared view model.
 */
class UpdateRfidCardNicknameFragment :
    UIDataBindingFragment<FragmentUpdateRfidCardNicknameBinding>(ViewModelConfig(UpdateRfidCardNicknameVM::class)){

    private val args by navArgs<UpdateRfidCardNicknameFragmentArgs>()
    private val sharedVM by activityViewModel<PrivorioSharedVM>()

    override fun getLayoutResId() = LayoutIds.fragment_update_rfid_card_nickname
    override fun getMessageResId() = StringResourceIds.calmelio_rfid_card_nickname
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private val viewModel get() = viewModels.first { it is Any } as UpdateRfidCardNicknameViewModel

    private fun observeEvents() {
        viewModel.events.observe(viewLifecycleOwner) { e ->
            when(e) {
                is UpdateRfidCardNicknameEvent.UpdateSharedPrivorio -> {
                    // Update the shared privorio before popping, so the previous screen shows the
                    // new nickname when it resumes.
                    sharedVM.updatePrivorio(e.privorio)
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onBindingReady(dataBinding: FragmentUpdateRfidCardNicknameBinding) {
        // Fails here if dataJson is not valid RfidCard JSON.
        val rfidCard: RfidCard = gsonDomain.gson.fromJson(args.dataJson, RfidCard::class.java)
        dataBinding.setSharedVM(sharedVM)
        // The card and privorio are only handed over when the shared privorio is Privorio.Details.
        // Otherwise submitNickname does nothing.
        dataBinding.setRfidCard(viewModel.apply {
            (sharedVM.sharedPrivorio.get() as Privorio.Details?)?.let { privorio ->
                updateRfidCard(privorio, rfidCard)
            }
        })
    }
}

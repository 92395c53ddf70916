/*
 * Binds the Privorio settings view model into its layout, starts a load for the serial number from
 * the launch extras, and turns view-model events into activity launches through the navigator. The
 * arguments and the view model are both resolved lazily on first use. onBindingReady triggers the
 * load and sets up binding, while onViewCreated attaches the event observer to the view lifecycle,
 * so the observer is removed along with the view.
 */
package oneapp.app.ui.privorio.settings

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentPrivorioSettingsBinding
import oneapp.utils.extensions.getIntentExtras
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig

class PrivorioSettingsFragment :
    UIDataBindingFragment<FragmentPrivorioSettingsBinding>(ViewModelConfig(PrivorioSettingsVM::class)) {

    override fun getLayoutResId(): Int =
        LayoutIds.fragment_privorio_settings

    override fun getMessageResId(): Int =
        StringResourceIds.calmelio_privorio_settings

    /**
     * Resolved on first access. first() throws NoSuchElementException if no PrivorioSettingsVM is
     * registered.
     */
    private val viewModel: IPrivorioSettingsVM by lazy { findViewModel() }

    /**
     * Null when the fragment has no intent extras; if extras exist but lack a serial number,
     * fromBundle throws on first access.
     */
    private val args: PrivorioSettingsFragmentArgs? by lazy { parseArgs() }

    private fun parseArgs(): PrivorioSettingsFragmentArgs? {
        return getIntentExtras()?.let {
            PrivorioSettingsFragmentArgs.fromBundle(it)
        }
    }

    override fun onBindingReady(dataBinding: FragmentPrivorioSettingsBinding) {
        val serialNumber = args?.serialNumber
        viewModel.apply {
            // With no arguments nothing is loaded, and the screen keeps the view model's initial
            // state.
            serialNumber?.let { loadPrivorio(it) }
        }

        dataBinding.setViewModel(viewModel)

        // ViewStub inflates its layout only on demand; this listener gives the inflated error view
        // a data binding of its own.
        dataBinding.errorSettingsStub.setOnInflateListener { stub, inflated ->
            onInflate(stub, inflated)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun onInflate(stub: ViewStub?, inflated: View) {
        DataBindingUtil.bind<ViewDataBinding>(inflated)

    }

    private fun observeEvents() {
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    /**
     * Each branch needs a context and does nothing if the fragment is detached. The when is
     * exhaustive over the sealed event type, so a new event kind needs a branch here.
     */
    private fun handleEvent(event: IPrivorioSettingsVM.PrivorioSettingsEvent) {
        when (event) {
            is IPrivorioSettingsVM.PrivorioSettingsEvent.OpenEnergyContract -> {
                context?.let {
                    startActivity(
                        navigator.showEnergyContract(
                            context = it,
                            serialNumber =  event.serialNumber,
                            codeCountry = event.countryIso,
                            energyContract = event.energyContract
                        )
                    )
                }
            }

            // Dismiss is answered by starting the pairing screen.
            IPrivorioSettingsVM.PrivorioSettingsEvent.Dismiss -> {
                context?.let {
                    startActivity(navigator.showPairing(context = it))
                }
            }

            is IPrivorioSettingsVM.PrivorioSettingsEvent.OpenFirmwareUpdateScreen -> {
                context?.let {
                    startActivity(
                        navigator.showFirmwareUpdate(
                            context = it,
                            serialNumber = event.serialNumber,
                            firmwareDetails = event.firmwareDetails
                        )
                    )
                }
            }
        }
    }

    /**
     * The is-check guarantees the cast succeeds whenever a match exists.
     */
    private fun findViewModel() = viewModels.first { it is PrivorioSettingsVM } as PrivorioSettingsVM
}

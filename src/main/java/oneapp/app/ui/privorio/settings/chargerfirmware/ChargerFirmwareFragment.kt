/*
 * Shows firmware details for one charger and carries out the actions that its view model emits.
 * When the binding is ready, it reads the serial number and JSON from the activity's intent
 * extras, parses the JSON into FirmwareDetails, and loads both into the view model before
 * attaching it to the layout. Once the view exists, the fragment observes navigation events. A
 * release notes event opens a link, a back event finishes the activity, and a support event starts
 * the pairing screen.
 */
package oneapp.app.ui.privorio.settings.chargerfirmware

import android.os.Bundle
import android.view.View
import app.intents.IntentLauncher
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import dialogs.DialogHelper
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentChargerFirmwareBinding
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.extensions.getIntentExtras
import oneapp.utilsnative.extensions.letBoth
import oneapp.utilsnative.extensions.hasHttpScheme
import oneapp.utilsnative.extensions.orEmpty

class ChargerFirmwareFragment : UIDataBindingFragment<FragmentChargerFirmwareBinding>(
    ViewModelConfig(ChargerFirmwareVM::class),
) {
    /**
     * Parsed once, on first access. It is null when the activity has no extras, but fromBundle
     * throws if the bundle lacks either key.
     */
    private val args: ChargerFirmwareFragmentArgs? by lazy {
        getIntentExtras()?.let { ChargerFirmwareFragmentArgs.fromBundle(it) }
    }

    /**
     * Finds the view model by type in the base class's list, and throws NoSuchElementException if
     * there is none.
     */
    private val viewModel: ChargerFirmwareVM
        get() = viewModels.first { it is ChargerFirmwareVM } as ChargerFirmwareVM

    override fun getLayoutResId(): Int =
        LayoutIds.fragment_charger_firmware
    protected override fun getMessageResId(): Int =
        StringResourceIds.calmelio_firmware_update_title

    override fun onBindingReady(dataBinding: FragmentChargerFirmwareBinding) {
        // If the args are missing, the serial falls back to an empty string here instead of
        // failing.
        val serial = args?.serialNumber.orEmpty()
        // A null parse result falls back to an empty FirmwareDetails. Malformed JSON makes Gson's
        // fromJson throw and is not caught here.
        val details =
            args
                ?.dataJson
                ?.let { gsonDomain.gson.fromJson(it, Privorio.FirmwareDetails::class.java) }
                ?: Privorio.FirmwareDetails()
        // Must run before the view model's actions, because checkForUpdates and startUpdate read
        // lateinit fields that are set only by loadDetails.
        viewModel.loadDetails(serial, details)
        dataBinding.setViewModel(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        // Observing with viewLifecycleOwner ties the observer to the fragment's view, so it is
        // removed when that view is destroyed.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    private fun handleEvent(event: IChargerFirmwareVM.ChargerFirmwareEvent) {
        when (event) {
            is IChargerFirmwareVM.ChargerFirmwareEvent.ViewReleaseNotesClicked -> {
                openUrl(event.url)
            }

            is IChargerFirmwareVM.ChargerFirmwareEvent.ViewBackClicked -> {
                // Finishes the hosting activity instead of popping a destination in the navigation
                // graph.
                activity?.finish()
            }

            IChargerFirmwareVM.ChargerFirmwareEvent.ViewSupportClicked -> {
                context?.let { startActivity(navigator.showPairing(it)) }
            }
        }
    }

    private fun openUrl(url: String) {
        // A link without an http scheme shows an error dialog and opens nothing.
        if (!url.hasHttpScheme()) {
            DialogHelper.showAlertDialog(
                requireActivity(),
                DialogTextModel(StringResourceIds.error_error),
                DialogTextModel(StringResourceIds.error_cannot_open_link),
                DialogTextModel(StringResourceIds.general_ok),
            )
            return
        }
        // A custom tab is tried first. The browser fallback runs only when openInCustomTab returns
        // exactly false, so a null result counts as handled.
        letBoth(context, url) { ctx, validatedUrl ->
            if (IntentLauncher.openInCustomTab(ctx, url) != false) {
                // no op
            } else {
                IntentLauncher.openWebsite(context, validatedUrl)
            }
        }
    }
}

/*
 * Opens an energy-contract settings screen from intent extras and connects it to EnergyContractVM.
 * The arguments are read lazily, and the contract is rebuilt from its JSON form or replaced by a
 * default instance. In onBindingReady the view model gets its inputs and an adapter before it is
 * attached to the binding. Once the view exists, onViewCreated subscribes to the view model's
 * one-off events. Each event either finishes the activity, opens the time picker, or shows a
 * dialog whose Delete button calls back into the view model.
 */
package oneapp.app.ui.privorio.settings.energycontract

import android.os.Bundle
import android.view.View
import app.datetime.DateFormatter
import org.koin.android.ext.android.getKoin
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentEnergyContractBinding
import oneapp.app.ui.privorio.settings.energycontract.adapter.EnergyContractAdapter
import oneapp.design.helpers.PickerHelper
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.extensions.getIntentExtras
import oneapp.utilsnative.extensions.orEmpty

class EnergyContractFragment : UIDataBindingFragment<FragmentEnergyContractBinding>(
    ViewModelConfig(viewModelClass = EnergyContractVM::class)
) {
    // region Properties
    private val args: EnergyContractFragmentArgs? by lazy {
        // If there are no extras, args is null and the defaults below apply; if extras exist but
        // lack a key, fromBundle throws on first access.
        getIntentExtras()?.let { EnergyContractFragmentArgs.fromBundle(it) }
    }

    /**
     * Resolved from Koin when the fragment is constructed, then passed to the picker together with
     * the fragment's lifecycle.
     */
    private val dateFormatter: DateFormatter = getKoin().get()

    private val picker: PickerHelper = PickerHelper(dateFormatter, lifecycle)

    /**
     * Each access scans viewModels again; first throws NoSuchElementException if no
     * EnergyContractVM is registered.
     */
    private val viewModel: EnergyContractVM
        get() = viewModels.first { it is EnergyContractVM } as EnergyContractVM
    // endregion

    // region Methods
    override fun getLayoutResId(): Int {
        return LayoutIds.fragment_energy_contract
    }

    override fun getMessageResId(): Int {
        return StringResourceIds.calmelio_energy_tariff
    }

    override fun onBindingReady(dataBinding: FragmentEnergyContractBinding) {
        // Missing arguments become empty strings rather than null.
        val serialNumber = args?.serialNumber.orEmpty()
        val countryIso = args?.countryIso.orEmpty()
        // The contract is deserialised from the JSON extra; with no arguments at all, a
        // default-constructed EnergyContract is used instead.
        val energyContract = args?.dataJson
            ?.let { gsonDomain.gson.fromJson(it, Privorio.EnergyContract::class.java) }
            ?: Privorio.EnergyContract()

        // The view model is initialised before it is handed to the binding; the adapter receives
        // parentFragmentManager, not this fragment's child manager.
        viewModel.init(
            serialNumber = serialNumber,
            countryIso = countryIso,
            energyContract = energyContract,
            adapter = EnergyContractAdapter(parentFragmentManager)
        )

        dataBinding.setEnergyContractVM(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, once viewLifecycleOwner exists, so the observer is tied to the view's
        // lifetime rather than the fragment's.
        observeEvents()
    }

    // region Internal
    /**
     * Observes one-time events emitted by [EnergyContractVM].
     *
     * Handled events:
     * - [IEnergyContractVM.EnergyContractEvent.FinishScreen] – finishes the activity.
     * - [IEnergyContractVM.EnergyContractEvent.ShowTariffInfo] – shows an information dialog.
     * - [IEnergyContractVM.EnergyContractEvent.OpenTimePicker] – opens the time picker.
     * - [IEnergyContractVM.EnergyContractEvent.DeleteOffPeakPeriod] – asks for confirmation before removing a period.
     */
    private fun observeEvents() {
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                IEnergyContractVM.EnergyContractEvent.FinishScreen -> {
                    // If the fragment is no longer attached, activity is null and the event is
                    // ignored.
                    activity?.finish()
                }
                is IEnergyContractVM.EnergyContractEvent.ShowTariffInfo -> {
                    showTariffInfoDialog()
                }
                is IEnergyContractVM.EnergyContractEvent.OpenTimePicker -> {
                    // The picker's result is sent back through the event's own callback, together
                    // with the event's type; if that callback is null, the chosen time is dropped.
                    picker.showTimePicker(
                        date = event.date,
                        callback = { dateTime ->
                            event.callback?.invoke(dateTime, event.type)
                        }
                    )
                }
                is IEnergyContractVM.EnergyContractEvent.DeleteOffPeakPeriod -> {
                    // The index is captured when the dialog is built and used only if the user
                    // confirms.
                    showDeleteOffPeakDialog(index = event.index)
                }
            }
        }
    }

    /**
     * Displays an information dialog describing how energy tariffs are used.
     */
    private fun showTariffInfoDialog() {
        // If getDialogManager returns null, no dialog is shown; the dialog cannot be cancelled,
        // and its single OK button has no callback of its own.
        getDialogManager(getDialogId())?.handle(
            DefaultDialogConfig(
                dialogId = getDialogId(),
                information = DefaultDialogConfig.DialogInformation.BasicInformation(
                    titleResId = StringResourceIds.calmelio_energy_tariff,
                    title = null,
                    headerResId = StringResourceIds.calmelio_how_are_energy_tariffs_used,
                    messageResId = StringResourceIds.calmelio_how_are_energy_tariffs_used_description,
                    message = null,
                    cancelable = false,
                    messageWithHtml = false
                ),
                buttons = mutableListOf(
                    DefaultDialogConfig.ButtonInformation(
                        buttonType = DefaultDialogConfig.ButtonType.START,
                        labelResId = StringResourceIds.general_ok,
                        label = null,
                        callback = null
                    )
                )
            )
        )
    }

    /**
     * Shows a confirmation dialog before removing an off-peak period at [index].
     *
     * Uses string resources for title, description, and button labels.
     *
     * @param index Index of the off-peak period to remove on confirmation.
     */
    private fun showDeleteOffPeakDialog(index: Int) {
        // The Delete button calls deleteOffPeakPeriod with the captured index, so an event with
        // index 2 leads to deleteOffPeakPeriod(2). Cancel has no callback, so the list stays as it
        // is.
        getDialogManager(getDialogId())?.handle(
            DefaultDialogConfig(
                dialogId = getDialogId(),
                information = DefaultDialogConfig.DialogInformation.BasicInformation(
                    titleResId = StringResourceIds.calmelio_delete_off_peak_period_title,
                    title = null,
                    messageResId = StringResourceIds.calmelio_delete_off_peak_period_subtitle,
                    message = null,
                    cancelable = false,
                    messageWithHtml = false
                ),
                buttons = listOf(
                    DefaultDialogConfig.ButtonInformation(
                        buttonType = DefaultDialogConfig.ButtonType.START,
                        labelResId = StringResourceIds.general_delete,
                        label = null,
                        callback = { _, _ -> viewModel.deleteOffPeakPeriod(index) }
                    ),
                    DefaultDialogConfig.ButtonInformation(
                        buttonType = DefaultDialogConfig.ButtonType.END,
                        labelResId = StringResourceIds.general_cancel,
                        label = null,
                        callback = null
                    )
                )
            )
        )
    }
    // endregion

    // endregion
}

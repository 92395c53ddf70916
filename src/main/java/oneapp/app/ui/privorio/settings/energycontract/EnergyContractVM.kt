/*
 * Drives an energy-contract settings screen. init stores the device identifiers, the starting
 * contract and the list adapter, then asks the contract use case to load a tariff configuration.
 * Each successful load state is turned into a list of rows by buildItems. Row actions come back
 * through the adapter's click flow. They are either forwarded to the use case as edits or raised
 * as one-shot uiEvents for the screen. Each rebuild validates the off-peak periods and stores in
 * isLoading whether the edited contract is valid and differs from the starting one, and refresh
 * sends the edited contract to the update use case.
 */
package oneapp.app.ui.privorio.settings.energycontract

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import app.result.DataAdapter
import app.resources2.ColorResources
import app.context.CoroutineDispatchers
import app.res.DrawableIds
import app.errorlog.logErrors
import app.resources3.StringResourceIds
import app.info.ResourceResolver
import app.rowlist.RowItem
import app.progress.TextLinkBuilder
import app.strings.StringResolver
import app.privorio.model.TariffConfiguration
import app.valneto.PrivorioSettingsModelUseCase
import app.valneto.EnergyContractUseCase
import app.valneto.PrivorioNoopUseCase
import app.valneto.UpdateEnergyContractUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.extensions.toToast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.app.ui.privorio.settings.energycontract.adapter.EnergyContractItem
import oneapp.app.ui.privorio.settings.energycontract.adapter.EnergyContractItemBaseVM
import oneapp.app.ui.privorio.settings.energycontract.adapter.EnergyContractItemWrapper
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.privorio.TariffType
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.dto.privorio.PrivorioStatusError
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.roundToMinute
import textlink.TextLink
import org.joda.time.Interval

/**
 * Loading and editing go through energyContractViewUC, saving goes through saveEnergyContractUC,
 * and the two resolvers supply labels and resources for toasts and the link row.
 */
class EnergyContractVM(
    private val energyContractViewUC: EnergyContractUseCase,
    private val saveEnergyContractUC: UpdateEnergyContractUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
    private val resourceProvider: ResourceResolver
) : UIViewModel(), IEnergyContractVM {

    /**
     * serialNumber, countryIso and energyContract are set by init, and onAddClicked and refresh
     * read them, so using either before init throws UninitializedPropertyAccessException.
     */
    private lateinit var serialNumber: String
    private lateinit var countryIso: String
    /**
     * The contract the screen was opened with; buildItems compares the edited contract against it
     * to decide whether anything changed.
     */
    private lateinit var energyContract: Privorio.EnergyContract
    /**
     * Rebuilt from each load state that carries settings and saved by refresh; it stays unset
     * until the first such state arrives.
     */
    lateinit var lastEnergyContract: Privorio.EnergyContract

    /**
     * Starts as LOADING and is moved to DATA or ERROR only by the load callbacks in
     * loadTariffConfiguration.
     */
    override val screenState = ObservableField(IEnergyContractVM.ScreenState.LOADING)
    override val items = ObservableFieldKt<DataAdapter<EnergyContractItemWrapper>>()
    /**
     * Holds the result of buildItems' validity-and-change check rather than a loading flag; load
     * and save progress go to loadingScreenEvent instead.
     */
    override val isLoading = ObservableBoolean(false)

    // Reloads the tariff configuration with the initial contract
    override val onAddClicked: () -> Unit = { loadTariffConfiguration(countryIso, energyContract) }
    /**
     * One-shot events for the screen: opening the time picker, requesting a deletion, showing
     * tariff info and finishing after a save.
     */
    val uiEvent = SingleLiveEvent<IEnergyContractVM.EnergyContractEvent>()

    /**
     * Returns the string resource id for the first rule the period breaks, or null if it passes,
     * comparing it only with the periods listed before it.
     */
    private fun validatePeriod(
        selectedPeriod: Privorio.OffPeakPeriod,
        previousPeriods: List<Privorio.OffPeakPeriod>
    ): Int? {

        // Both ordering checks run before any Interval is built, because Joda's Interval throws
        // IllegalArgumentException when the end is before the start.
        selectedPeriod.also { period ->
            if (period.startDateTime == period.endDateTime) {
                return StringResourceIds.calmelio_same_start_end_time_error
            }

            if (period.startDateTime.isAfter(period.endDateTime)) {
                return StringResourceIds.calmelio_end_time_before_start_time_error
            }

            val selectedInterval = Interval(period.startDateTime, period.endDateTime)
            // Earlier periods whose end is not after their start are skipped, so no Interval is
            // built from them. Two periods clash only if they share a day and their intervals
            // overlap. Joda intervals are half-open, so 08:00–10:00 and 10:00–12:00 on the same
            // date pass, while 08:00–10:30 and 10:00–12:00 fail.
            previousPeriods.filter { it.endDateTime.isAfter(it.startDateTime) }.forEach { it ->
                if (period.days.intersect(it.days).isNotEmpty() &&
                    selectedInterval.overlaps(Interval(it.startDateTime, it.endDateTime))
                ) {
                    return StringResourceIds.calmelio_off_peak_period_time_overlap_error
                }
            }
        }
        return null
    }

    /**
     * The parameters shadow the fields of the same name, and onAddClicked passes the stored
     * countryIso and starting contract again.
     */
    private fun loadTariffConfiguration(countryIso: String, energyContract: Privorio.EnergyContract) {
        launchSubscribeState(
            {
                energyContractViewUC.loadEnergyContract(countryIso, energyContract)
            },
            SubscribeStateConfig(contextProvider),
            object : ServiceErrorHandler<PrivorioSettingsModelUseCase>(serviceCallback) {
                // A failed load logs the errors and switches the screen to its error state; no
                // toast is shown here.
                override fun onError(errors: List<Resource.Error<*>>, state: PrivorioSettingsModelUseCase?) {
                    errors.logErrors(EnergyContractVM::class.java)
                    screenState.set(IEnergyContractVM.ScreenState.ERROR)
                }
            },
            { state ->
                val contract = state.settings

                // A state without settings is handled like a failure.
                if (contract != null) {
                    // The edited contract is rebuilt from the state's tariffType and schedules,
                    // with state.serialNumber stored as its biddingZone.
                    lastEnergyContract =
                        Privorio.EnergyContract(
                            tariffType = state.tariffType,
                            biddingZone = state.serialNumber,
                            offPeakPeriods = state.schedules
                        )

                    // state.isEnabled decides only whether the add-period row is shown.
                    buildItems(
                        contract,
                        originalEnergyContract = energyContract,
                        lastEnergyContract = lastEnergyContract,
                        canAddMoreOffPeakPeriods = state.isEnabled
                    )

                    screenState.set(IEnergyContractVM.ScreenState.DATA)
                } else {
                    screenState.set(IEnergyContractVM.ScreenState.ERROR)
                }
            },
            { loading, _ -> loadingScreenEvent.value = loading }
        )
    }

    private fun showSaveError(errors: List<Resource.Error<*>>) {
        // Logging happens before the toast is chosen, whichever of the two toasts is shown.
        errors.logErrors(EnergyContractVM::class.java)

        // Errors that PrivorioStatusError recognises get their own toast; anything else falls back
        // to the generic error toast.
        val toast = PrivorioStatusError.fromErrors(errors)?.let {
            it.toToast(stringProvider, resourceProvider)
        } ?: OAToast(
            OAToast.Type.ERROR,
            DialogTextModel(StringResourceIds.error_error_occurred)
        )

        defaultToastEvent.value = toast
    }

    /**
     * Saves lastEnergyContract for the stored serial number and country. On success it raises
     * FinishScreen, and on failure the screen stays open with a toast from showSaveError. It needs
     * at least one successful load first, or reading lastEnergyContract throws.
     */
    override fun refresh() {
        launchSubscribeState(
            {
                saveEnergyContractUC.updateEnergyContract(
                    serialNumber = serialNumber,
                    countryIso = countryIso,
                    energyContract = lastEnergyContract
                )
            },
            SubscribeStateConfig(contextProvider),
            object : ServiceErrorHandler<PrivorioNoopUseCase>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: PrivorioNoopUseCase?) {
                    showSaveError(errors)
                }
            },
            {
                uiEvent.value =
                    IEnergyContractVM.EnergyContractEvent.FinishScreen
            },
            { loading, _ -> loadingScreenEvent.value = loading }
        )
    }

    /**
     * The index goes straight to the use case's removeItem. The success toast is posted as soon as
     * that call returns, and the rows are rebuilt only when the load callback next receives a
     * state.
     */
    fun deleteOffPeakPeriod(index: Int) {
        energyContractViewUC.removeItem(index)
        defaultToastEvent.value =
            OAToast(
                OAToast.Type.SUCCESS,
                DialogTextModel(StringResourceIds.calmelio_off_peak_period_deleted)
            )
    }

    /**
     * Call once before anything else: a second call would add another click subscription tied to
     * viewModelScope and start another load.
     */
    fun init(
        serialNumber: String,
        countryIso: String,
        energyContract: Privorio.EnergyContract,
        adapter: DataAdapter<EnergyContractItemWrapper>
    ) {
        this.serialNumber = serialNumber
        this.countryIso = countryIso
        this.energyContract = energyContract
        this.items.set(adapter)

        FlowRecyclerView.onItemClick(adapter)
            .onEach { onItemTag(it) }
            .launchIn(viewModelScope)

        loadTariffConfiguration(
            countryIso = this.countryIso,
            energyContract = this.energyContract
        )
    }

    /**
     * Routes a row action by row type. Each spinner branch casts the tag to the one type that row
     * sends, so a spinner row carrying any other tag throws ClassCastException.
     */
    private fun onItemTag(obj: RowItem<EnergyContractItemWrapper>) {
        // If either the row item or its inner item is null, no branch matches and the action is
        // ignored.
        val item = obj.item?.item
        val tag = obj.tag
        when {
            item is EnergyContractItem.TariffTypeSpinner -> {
                tag as EnergyContractItemBaseVM.Tag.TariffTypeChanged
                energyContractViewUC.setTariffType(tariffType = tag.tariffType)
            }
            item is EnergyContractItem.BiddingZoneSpinner -> {
                tag as EnergyContractItemBaseVM.Tag.BiddingZoneChanged
                energyContractViewUC.setBiddingZone(biddingZone = tag.biddingZone)
            }
            item is EnergyContractItem.OffPeakPeriod -> {
                // Off-peak rows send several kinds of tag, and any tag not listed here is ignored.
                when (tag) {
                    is EnergyContractItemBaseVM.Tag.ConfirmTag -> {
                        // Nothing is deleted here; only the row index is passed on in the event.
                        uiEvent.value =
                            IEnergyContractVM.EnergyContractEvent.DeleteOffPeakPeriod(
                                item.index
                            )
                    }
                    is EnergyContractItemBaseVM.Tag.WeekdaysChanged -> {
                        // Only selected chips whose tag is a Day are kept. Clearing every day
                        // therefore yields an empty list, which buildItems later treats as
                        // invalid.
                        val selectedDays: List<Day> =
                            tag.selectedDays.map { it.tag }.filterIsInstance<Day>()
                        energyContractViewUC.setDays(days = selectedDays, index = item.index)
                    }
                    is EnergyContractItemBaseVM.Tag.TimePicker -> {
                        // The picker's callback is passed through unchanged, so whoever shows the
                        // picker reports the chosen time through it.
                        uiEvent.value =
                            IEnergyContractVM.EnergyContractEvent.OpenTimePicker(
                                tag.dateTime,
                                tag.type,
                                tag.callback
                            )
                    }

                    is EnergyContractItemBaseVM.Tag.TimeChanged -> {
                        // START goes to setDate and every other picker type goes to
                        // setChargingDate. Both values are rounded to the minute before they reach
                        // the use case.
                        when (tag.type) {
                            EnergyContractItemBaseVM.Tag.TimePicker.Type.START ->
                                energyContractViewUC.setDate(
                                    tag.newDateTime.roundToMinute(),
                                    item.index
                                )
                            else -> energyContractViewUC.setChargingDate(
                                dateTime = tag.newDateTime.roundToMinute(),
                                index = item.index
                            )
                        }
                    }
                }
            }
            item is EnergyContractItem.AddOffPeakPeriod -> {
                // The add row only calls clearSelection on the use case; it raises no event and
                // does not rebuild the rows itself.
                energyContractViewUC.clearSelection()
            }
            item is EnergyContractItem.Link -> {
                // The link row carries no data in its event; the screen decides what tariff
                // information to show.
                uiEvent.value =
                    IEnergyContractVM.EnergyContractEvent.ShowTariffInfo
            }
        }
    }

    /**
     * Rows are added in a fixed order: tariff title, tariff type spinner, optional bidding-zone
     * spinner, the off-peak section when the type is OFF_PEAK, then the info link. The method ends
     * by setting isLoading from the validity-and-change check.
     */
    private fun buildItems(
        tariffConfiguration: TariffConfiguration,
        originalEnergyContract: Privorio.EnergyContract,
        lastEnergyContract: Privorio.EnergyContract,
        canAddMoreOffPeakPeriods: Boolean
    ) {
        // Becomes 1 once any off-peak period fails validation
        var validationIssue = 0
        val offPeakPeriodList = mutableListOf<EnergyContractItemWrapper>().apply {
            add(
                EnergyContractItemWrapper(
                    EnergyContractItem.Title(
                        titleRes = StringResourceIds.calmelio_energy_tariff_title,
                        descriptionRes = StringResourceIds.calmelio_energy_tariff_description
                    )
                )
            )

            val tariffTypes = tariffConfiguration.tariffTypes
            add(
                EnergyContractItemWrapper(
                    EnergyContractItem.TariffTypeSpinner(
                        tariffTypes = tariffTypes,
                        tariffType = lastEnergyContract.tariffType
                    )
                )
            )

            // The bidding-zone spinner appears only when the configuration offers at least one
            // zone.
            if (tariffConfiguration.biddingZones.isNotEmpty()) {
                add(
                    EnergyContractItemWrapper(
                        EnergyContractItem.BiddingZoneSpinner(
                            biddingZones = tariffConfiguration.biddingZones,
                            biddingZone = lastEnergyContract.biddingZone
                        )
                    )
                )
            }

            if (lastEnergyContract.tariffType == TariffType.OFF_PEAK) {
                add(
                    EnergyContractItemWrapper(
                        EnergyContractItem.Title(
                            titleRes = StringResourceIds.calmelio_off_peak_periods_title,
                            descriptionRes = StringResourceIds.calmelio_off_peak_periods_description
                        )
                    )
                )

                // Each period is validated against the ones before it, so an overlap is flagged on
                // the later row. With periods A, B overlapping A, and C valid, only B shows an
                // error, but validationIssue stays 1 after B, so the final check fails.
                lastEnergyContract.offPeakPeriods.forEachIndexed { index, period ->
                    val validation = validatePeriod(
                        period,
                        lastEnergyContract.offPeakPeriods.run {
                            if (index > 0) subList(
                                0,
                                index
                            ) else emptyList()
                        }
                    )

                    // Once set, validationIssue never returns to 0 within this build.
                    if (validation != null || validationIssue != 0) {
                        validationIssue = 1
                    }

                    // The delete control is shown only when more than one period exists, so a
                    // single remaining period has no delete control on its row.
                    val showConfirm = lastEnergyContract.offPeakPeriods.size > 1
                    add(
                        EnergyContractItemWrapper(
                            EnergyContractItem.OffPeakPeriod(
                                titlesRes = StringResourceIds.calmelio_off_peak_period_n,
                                index = index,
                                isDeleteVisible = showConfirm,
                                days = period.days,
                                startTimeRes = StringResourceIds.calmelio_start_time,
                                startDateTime = period.startDateTime,
                                endTimeRes = StringResourceIds.calmelio_end_time,
                                endDateTime = period.endDateTime,
                                errorMessageRes = validation
                            )
                        )
                    )
                }

                // The add row is only offered inside the OFF_PEAK section and only when the load
                // state allows it.
                if (canAddMoreOffPeakPeriods) {
                    add(
                        EnergyContractItemWrapper(
                            EnergyContractItem.AddOffPeakPeriod(
                                textRes = StringResourceIds.calmelio_add_period,
                                iconRes = DrawableIds.oa_ic_plus
                            )
                        )
                    )
                }
            }

            // The whole label is passed as the link text, so the entire message is styled as the
            // link shown by the Link row.
            val message = stringProvider.getLabel(StringResourceIds.calmelio_how_are_energy_tariffs_used)
            val messageTextLinkFactory =
                TextLinkBuilder.buildLinkedText(
                    message,
                    resourceProvider,
                    ColorResources.OA_blackFull,
                    arrayOf(TextLink(message))
                )
            add(
                EnergyContractItemWrapper(
                    EnergyContractItem.Link(
                        messageTextLinkFactory
                    )
                )
            )
        }

        // If no adapter has been set by init, get() returns null and the built list is dropped.
        items.get()?.setList(offPeakPeriodList)

        // For example, switching the starting contract's type to OFF_PEAK with one period that has
        // no days gives false. dataChanged is true, but validOffPeakPeriods is false.
        isLoading.set(
            with(lastEnergyContract) {
                val validTariffType = tariffType != TariffType.UNRECOGNIZED
                val validBiddingZone =
                    tariffConfiguration.biddingZones.isEmpty() || tariffConfiguration.biddingZones.contains(
                        biddingZone
                    )

                // Non-off-peak types need no periods. OFF_PEAK needs at least one period, every
                // period must have days, and no validation error may have been seen.
                val validOffPeakPeriods = when (tariffType) {
                    TariffType.OFF_PEAK -> {
                        when {
                            offPeakPeriods.isNotEmpty() -> {
                                if (offPeakPeriods.any { it.days.isEmpty() })
                                    false
                                else
                                    validationIssue == 0
                            }
                            else -> false
                        }
                    }
                    else -> true
                }

                // offPeakPeriods is compared with list equality, which is order-sensitive, so
                // reordering the same periods counts as a change.
                val dataChanged =
                    originalEnergyContract.tariffType != tariffType
                    || originalEnergyContract.biddingZone != biddingZone
                    || originalEnergyContract.offPeakPeriods != offPeakPeriods

                // All four conditions must hold, so an unchanged but valid contract also yields
                // false.
                validTariffType && validBiddingZone && validOffPeakPeriods && dataChanged
            }
        )
    }
}

/*
 * Backs a screen that manages the keys a vehicle owner has shared with guests. initialize stores
 * the list adapter and starts fetchData, which observes the owner's key state and sets the title,
 * loading flags and isEmpty. Setting isEmpty to true starts observePersonaList, which rebuilds the
 * adapter rows each time the persona list settles; any other value cancels that observation.
 * Tapping a guest row asks the view to confirm deletion, deleteSharedKey then observes the revoke
 * use case, and a signature the view returns is handed back through submitSignature. The fetch,
 * persona and delete subscriptions are each held in their own SingleJobTracker.
 */
package oneapp.app.ui.evreza.manage

import app.result.DataAdapter
import analytics.AnalyticsEventData
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import app.context.CoroutineDispatchers
import app.errorlog.logErrorsToFile
import java.security.Signature
import job.SingleJobTracker
import app.evreza.EvreZaFileLogger
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.app.ui.evreza.manage.EvreZaManageView.EvreZaManageEvent
import oneapp.app.ui.evreza.manage.adapter.EvreZaShareItemModel
import oneapp.app.ui.evreza.manage.base.AEvreZaManageBaseVM
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.dto.evreza.EvreZaPersona
import oneapp.domain.dto.evreza.EvreZaPersonaGeneral
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.domain.internal.exceptions.evreza.DKInternalException
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.StateUpdateStatus
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.addTo
import app.resources3.StringResourceIds
import app.screen.FlowRoute as ScreenRoute
import evreza.share.EvreZaShareItemWrapper
import app.strings.StringResolver
import app.evreza.usecase.KeyEntryList
import app.evreza.usecase.KeyOwnerState
import app.evreza.usecase.KeyRefreshUseCase2
import app.evreza.usecase.KeyRequestUseCase
import app.evreza.usecase.KeySignatureState3
import app.evreza.usecase.PersonaKeyUseCase
import app.evreza.usecase.VehicleKeyFetchUseCase

/**
 * canUseEvreZaUC is not kept as a field here and is only passed to the base class together with
 * the dispatchers.
 */
@StabilityInferred(parameters = 0)
class EvreZaManageVM(
    private val contextProvider: CoroutineDispatchers,
    private val manageUC: KeyRefreshUseCase2,
    private val observePersonasUC: KeyRequestUseCase,
    private val revokePersonaUC: PersonaKeyUseCase,
    private val stringProvider: StringResolver,
    private val dkFileLogger: EvreZaFileLogger,
    canUseEvreZaUC: VehicleKeyFetchUseCase
) : AEvreZaManageBaseVM(canUseEvreZaUC, contextProvider), EvreZaManageView {

    /**
     * One-shot events for the view to act on, such as opening dialogs, authenticating or closing,
     * exposed through getNavigationEvent.
     */
    private val navigationEvent = SingleLiveEvent<EvreZaManageEvent>()
    private val titleField = ObservableFieldKt<String>()
    // Starts observing the persona list when set to true, cancels the observation otherwise
    private val isEmptyField = ObservableFieldKt<Boolean>(
        callback = { if (it == true) observePersonaList() else observeJob.cancelActive() }
    )
    /**
     * Set from the owner flag of each settled key state in fetchData.
     */
    private val isEmptyVisibleField = ObservableBoolean()
    /**
     * Kept true only while the settled persona list holds fewer than MAX_ITEMS entries.
     */
    private val isSharingEnabledField = ObservableBoolean()

    /**
     * Separate trackers keep the fetch, persona observation and delete subscriptions apart, so
     * cancelling observeJob leaves the other two running.
     */
    private val fetchJob = SingleJobTracker()
    private val observeJob = SingleJobTracker()
    private val deleteJob = SingleJobTracker()

    /**
     * Holds the adapter set by initialize; until then buildAdapterItems finds null here and drops
     * the rows it built.
     */
    private val itemsField = ObservableFieldKt<DataAdapter<EvreZaShareItemWrapper>>()

    /**
     * Starts false and is rewritten on every key state in fetchData, including loading states.
     */
    private val isLoadingField = ObservableFieldKt<Boolean>(false)

    companion object {
        // Sharing limit: with 3 personas sharing stays enabled, with 4 or more it is turned off.
        private const val MAX_ITEMS = 4
    }

    override val isEmpty: ObservableFieldKt<Boolean> get() {
        return isEmptyField
    }

    override val title: ObservableFieldKt<String> get() {
        return titleField
    }

    /**
     * Only guest rows can be deleted; a click on the empty or info item, or on anything else,
     * raises an unexpected-error event instead.
     */
    override fun onItemClick(adapterPosition: Int, item: Any?) {
        if (item is EvreZaShareItemModel.RowItem) {
            navigationEvent.value = EvreZaManageEvent.DisplayConfirmDeleteKeyDialog(
                personaId = item.personaId,
                personaName = item.name
            )
        } else {
            defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
        }
    }

    override val isSharingEnabled: ObservableBoolean get() {
        return isSharingEnabledField
    }

    override val isEmptyVisible: ObservableBoolean get() {
        return isEmptyVisibleField
    }

    override val items: ObservableFieldKt<DataAdapter<EvreZaShareItemWrapper>> get() {
        return itemsField
    }

    override fun onDeactivateClick() {
        navigationEvent.value = EvreZaManageEvent.OpenHowToUse
    }

    override fun onRefresh() {
        manageUC.refresh()
    }

    /**
     * A verified state carries a signature that the view must authenticate, and the result comes
     * back through submitSignature. Any other state is treated as a finished revoke: a success
     * toast names the guest and the key state is refreshed.
     */
    private fun onRevokeResult(personaName: String, state: KeySignatureState3) {
        if (state.isVerified) {
            navigationEvent.value = EvreZaManageEvent.Authenticate(signature = state.signature)
        } else {
            defaultToastEvent.value = OAToast(
                OAToast.Type.SUCCESS, DialogTextModel(
                    StringResourceIds.evreza_remove_guest_key_confirmation_toast,
                    DialogTextModel.FormatArg.StringArg(personaName)
                )
            )
            onRefresh()
        }
    }


    /**
     * personaName is used only for the confirmation toast. While the request runs, the full-screen
     * loading event is shown, and any errors are written to the file log before an error dialog is
     * shown.
     */
    fun deleteSharedKey(personaId: String, personaName: String) {
        launchSubscribeState(
                function = { revokePersonaUC.observePersonaKeys(personaId) },
                onStateUpdate = { onRevokeResult(personaName, it) },
                config = SubscribeStateConfig(contextProvider),
                errorHandler = object : ServiceErrorHandler<KeySignatureState3>(serviceCallback) {
                    override fun onError(errors: List<Resource.Error<*>>, state: KeySignatureState3?) {
                        errors.logErrorsToFile(EvreZaManageVM::class.java, dkFileLogger, true)
                        showErrorDialog(stringProvider, errors, null)
                    }
                },
                onStateLoading = { isLoading, _ ->
                    loadingScreenEvent.value = isLoading
                },
        ).addTo(deleteJob)
    }

    /**
     * Rebuilds the whole row list from a persona list. For two guests the adapter gets two rows
     * followed by one info item, three entries in all; an empty list yields only the empty item,
     * with no info item.
     */
    private fun buildAdapterItems(guests: List<EvreZaPersona>) {
        val guestList = mutableListOf<EvreZaShareItemWrapper>()
        if (guests.isEmpty()) {
            guestList.add(EvreZaShareItemWrapper(EvreZaShareItemModel.EmptyItem))
        } else {
            // A null or blank name falls back to the unknown-driver label. Only the first phone
            // number is checked, so a blank first number gives the unknown-phone label even when
            // later numbers are filled.
            guests.forEach { invitee ->
                val name
                    = invitee.fullName?.takeIf { it.isNotBlank() }
                    ?: stringProvider.getLabel(StringResourceIds.evreza_status_page_shared_keys_unknown_driver)
                val phone
                    = invitee.info?.phoneNumbers?.firstOrNull()?.takeIf { it.isNotBlank() }
                    ?: stringProvider.getLabel(StringResourceIds.evreza_status_page_shared_keys_unknown_phone_number)
                // A persona without general data is shown with UNKNOWN status rather than being
                // skipped.
                val status = invitee.general?.status ?: EvreZaPersonaGeneral.Status.UNKNOWN

                guestList.add(
                    EvreZaShareItemWrapper(
                        EvreZaShareItemModel.RowItem(
                            personaId = invitee.personaId,
                            name = name,
                            phoneNumber = phone,
                            status = status
                        )
                    )
                )
            }

            guestList.add(EvreZaShareItemWrapper(EvreZaShareItemModel.InfoItem))
        }

        // Replaces the adapter's contents in one call instead of adding to them.
        items.get()?.setList(guestList)
    }

    override val isLoading: ObservableFieldKt<Boolean> get() {
        return isLoadingField
    }

    fun getNavigationEvent(): SingleLiveEvent<EvreZaManageEvent> {
        return navigationEvent
    }

    /**
     * Must run before personas can be rendered, because rows are only written into the adapter
     * stored here.
     */
    fun initialize(
        adapter: DataAdapter<EvreZaShareItemWrapper>,
        vehicleVin: String?,
        flow: EvreZaFlow
    ) {
        items.set(adapter)
        fetchData(vehicleVin, flow)
    }

    override fun onHowToUseClick() {
        navigationEvent.value = EvreZaManageEvent.ShareEvreZa
    }

    override fun onForceClose() {
        navigationEvent.value = EvreZaManageEvent.OpenCalibration
    }

    @VisibleForTesting
    fun observePersonaList() {
        // Requests keys with a null argument; each settled update also recomputes the sharing
        // limit.
        launchSubscribeState(
                function = {
                    observePersonasUC.requestKeys(null)
                },
                onEveryStateUpdated = {
                    if (!it.isLoading) {
                        // Loading states are skipped, so the previously built rows stay visible
                        // until the next settled list arrives.
                        val keys = it.getKeyEntries()
                        // For example, 3 entries gives 3 < 4, so sharing is enabled; 4 entries
                        // turns it off.
                        isSharingEnabled.set(keys.size < MAX_ITEMS)
                        buildAdapterItems(keys)
                    }

                    StateUpdateStatus.NOT_HANDLED
                },
                config = SubscribeStateConfig(contextProvider),
                errorHandler = object: ServiceErrorHandler<KeyEntryList>(serviceCallback) {
                    // Errors here are only logged; no dialog is shown and the last built rows
                    // remain.
                    override fun onError(errors: List<Resource.Error<*>>, state: KeyEntryList?) {
                        errors.logErrorsToFile(EvreZaManageVM::class.java, dkFileLogger, true)
                    }
                }
        ).addTo(observeJob)
    }

    @VisibleForTesting
    fun fetchData(vehicleVin: String?, flow: EvreZaFlow) {
        // Observes the key state for the given VIN and flow; the vehicleVin may be null and is
        // passed through unchanged.
        launchSubscribeState(
                function = {
                    manageUC.observeKeyFlow(vehicleVin, flow)
                },
                config = SubscribeStateConfig(contextProvider),
                onEveryStateUpdated = {
                    isLoading.setWithoutCompare(it.isInProgress)
                    if (!it.isLoading) {
                        // Falls back to the owner id when the owner name is blank, so the title is
                        // never set to an empty name while an id exists.
                        title.set(
                            if (it.ownerName.isBlank()) it.ownerId else it.ownerName
                        )
                        // Drives the isEmpty callback: true starts the persona observation, any
                        // other value cancels it.
                        this.isEmpty.set(it.isValid)
                        isEmptyVisible.set(it.isOwner)
                    }

                    StateUpdateStatus.NOT_HANDLED
                },
                onStateLoading = { isLoading, _ ->
                    loadingScreenEvent.value = isLoading
                },
                errorHandler = object : ServiceErrorHandler<KeyOwnerState>(serviceCallback) {
                    override fun onError(errors: List<Resource.Error<*>>, state: KeyOwnerState?) {
                        // Only errors whose throwable is a DKInternalException bring up a dialog,
                        // and closing that dialog emits ForceClose. All other errors are only
                        // logged, and every error is logged in both cases.
                        if (errors.map { it.throwable }.filterIsInstance<DKInternalException>()
                                .isNotEmpty()
                        ) {
                            showErrorDialog(stringProvider, errors) {
                                navigationEvent.value = EvreZaManageEvent.ForceClose
                            }
                        }
                        errors.logErrorsToFile(EvreZaManageVM::class.java, dkFileLogger, true)
                    }
                },
        ).addTo(fetchJob)
    }

    /**
     * Asks for confirmation before deactivation: the positive button emits OpenDeactivateEvreZa,
     * while cancel just closes the dialog.
     */
    override fun onDeleteClick() {
        defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
            errorTitle = DialogTextModel(StringResourceIds.evreza_revoke_owner_pop_up_message_title),
            errorMessage = DialogTextModel(StringResourceIds.evreza_revoke_owner_pop_up_message_text),
            positiveLabel = DialogTextModel(StringResourceIds.evreza_revoke_owner_pop_up_message_disable_button),
            positiveButtonClickCallback = {
                navigationEvent.value = EvreZaManageEvent.OpenDeactivateEvreZa
            },
            negativeLabel = DialogTextModel(StringResourceIds.general_cancel)
        )
    }

    /**
     * Hands the view's authentication result to the revoke use case observed in deleteSharedKey. A
     * null signature is reported as a Failure carrying a NullPointerException rather than being
     * dropped.
     */
    fun submitSignature(signature: Signature?) {
        revokePersonaUC.handleResult(
            signature
                ?.let { DKSignatureResult.KeyUpdateSuccess(it) }
                ?: DKSignatureResult.Failure(
                    exception = NullPointerException("signature is null")
                )
        )
    }

    /**
     * Logs the analytics event first, then shows a toast with the guest's name and refreshes so
     * the new key appears.
     */
    fun showSharedKeyConfirmation(guestName: String) {
        logShareConfirmation()
        defaultToastEvent.value = OAToast(
            OAToast.Type.SUCCESS, DialogTextModel(
                StringResourceIds.evreza_status_page_shared_keys_confirmation_toast,
                DialogTextModel.FormatArg.StringArg(guestName)
            )
        )
        onRefresh()
    }

    /**
     * Records a toast-message event for the manage entry route, tagged with the sharing asset type
     * and the share-confirmation text.
     */
    private fun logShareConfirmation() {
        logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ToastMessage,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    path = VehicleAnalyticsFlow.FlowRoute.EvreZa(
                        screen = ScreenRoute.ManageRoute.Entry
                    )
                ),
                assetType = VehicleAnalyticsFlow.AssetType.EvreZaSharing.type,
                actionType = VehicleAnalyticsFlow.ToastText.ShareConfirmation.text
            )
        )
    }
}

/*
 * Drives a wallbox RFID card management screen. The host passes in the card adapter and the
 * Privorio details through onRfidCardsChanged; these are copied into observable fields, and user
 * actions go back out as ManageRfidCardsEvent values on events. Deleting a card runs
 * DeleteRfidCardUseCase through launchSubscribeState. When that returns a model, it is applied to
 * the list and also sent as UpdateSharedPrivorio so the host can share it. Failures become toasts,
 * while add clicks and successful additions are logged through logEventAction. onRfidCardsChanged
 * must run before deleteRfidCard or addRfidCard, because both read the lateinit privorio.
 */
package oneapp.app.ui.wallbox.access.rfidcard

import analytics.AnalyticsEventData
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.info.ResourceResolver
import app.listitems.RfidCardItemWrapper
import app.resources3.StringResourceIds
import app.result.DataAdapter
import app.rowlist.RowItem
import app.screen.Screen
import app.strings.StringResolver
import app.privorio.model.DeleteRfidCardModel
import app.valneto.DeleteRfidCardUseCase
import app.valneto.PrivorioModelUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.extensions.toToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.app.ui.wallbox.access.rfidcard.ManageRfidCardsViewModel.ManageRfidCardsEvent
import oneapp.app.ui.wallbox.helpers.ScreenState
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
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

@StabilityInferred(parameters = 0)
class ManageRfidCardsAccessVM(private val deleteRfidCardUC: DeleteRfidCardUseCase,
                              private val contextProvider: CoroutineDispatchers,
                              private val stringProvider: StringResolver,
                              private val resourceProvider: ResourceResolver)
    : UIViewModel(), ManageRfidCardsViewModel {
    /**
     * Every navigation or action request in this class is published by assigning a value here.
     */
    override val events = SingleLiveEvent<ManageRfidCardsEvent>()
    /**
     * Starts at LOADING and becomes CONTENT only when updateSharedPrivorio runs or when
     * setScreenState is called from outside.
     */
    override val screenState = ObservableFieldKt(ScreenState.LOADING)
    // Shows the loading state again and leaves the screen
    override val retryAction: (() -> Unit) = {
        screenState.set(ScreenState.LOADING)
        events.value = ManageRfidCardsEvent.NavigateBack
    }
    override val isBusy: ObservableBoolean = ObservableBoolean(false)
    /**
     * Despite its name, this holds the text explaining why adding a card is blocked, or null when
     * adding is allowed; resolveAddCardBlockReason fills it.
     */
    override val serialNumber = ObservableFieldKt<String>()
    /**
     * Set by onRfidCardsChanged. While it is unset, updateSharedPrivorio leaves the list alone but
     * still switches the screen to CONTENT.
     */
    override val rfidCards: ObservableFieldKt<DataAdapter<RfidCardItemWrapper>> = ObservableFieldKt()
    private lateinit var privorio: Privorio.Details
    /**
     * Nothing shown here resets this flag, so the success toast appears at most once per view
     * model even if hasNewCardBeenAdded keeps arriving as true.
     */
    private var newCardAdded = false
    /**
     * Kept so the next onRfidCardsChanged can cancel the collector that is listening to the old
     * adapter's clicks.
     */
    private var itemClickJob: Job? = null

    override fun deleteRfidCard(rfidCardId: String) {
        // Loading feeds loadingScreenEvent, not screenState, so screenState stays unchanged while
        // the delete runs.
        launchSubscribeState(
            function = {
                deleteRfidCardUC.deleteRfidCard(DeleteRfidCardModel(privorio.serialNumber, rfidCardId))
            },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = object : ServiceErrorHandler<PrivorioModelUseCase>(serviceCallback) {
                // Every failure ends in a toast; neither the screen state nor the list is changed.
                override fun onError(errors: List<Resource.Error<*>>, state: PrivorioModelUseCase?) {
                    showErrorToast(errors)
                }
            },
            onStateUpdate = { state ->
                state.privorioModel?.let {
                    // A null privorioModel in a state update is skipped, so neither the list nor
                    // the host is updated.
                    updateSharedPrivorio(it)
                    events.value = ManageRfidCardsEvent.UpdateSharedPrivorio(it)
                }
            },
            onStateLoading = { isLoading, _ ->
                loadingScreenEvent.value = isLoading
            }
        )
    }

    override fun addRfidCard() {
        events.value = ManageRfidCardsEvent.AddRfidCard(privorio.serialNumber)
        logAddRfidClick()
    }

    /**
     * canAddRfidCard is checked first, so when both flags are false the free-vending text wins
     * over the limit text; when both are true the result is null.
     */
    private fun resolveAddCardBlockReason(canAddMoreRfidCards: Boolean, canAddRfidCard: Boolean): String? {
        return when {
            !canAddRfidCard -> stringProvider.getLabel(StringResourceIds.calmelio_cannot_add_rfid_free_vending_on_description)
            !canAddMoreRfidCards -> stringProvider.getLabel(StringResourceIds.calmelio_rfid_card_limit_reached)
            else -> null
        }
    }

    private fun showErrorToast(errors: List<Resource.Error<*>>) {
        errors.logErrors(javaClass = this::class.java)
        var toast: OAToast? = null
        // If fromErrors returns null, toast stays null and the generic fallback below is used.
        PrivorioStatusError.fromErrors(errors)?.let {
            toast = it.toToast(stringProvider, resourceProvider)
        }
        // Errors that give no PrivorioStatusError fall back to the generic error toast.
        defaultToastEvent.value = toast ?: OAToast(OAToast.Type.ERROR, DialogTextModel(StringResourceIds.error_error_occurred))
    }

    @VisibleForTesting
    private fun logAddRfidClick() {
        logEventAction.value = AnalyticsEventData(
                eventName = AnalyticsEvent.ClickCTA.eventName,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.Wallboxes(Screen.ManageRfidScreen)),
                assetType = VehicleAnalyticsFlow.AssetType.PrivorioRfid.type,
                actionType = ActionType.AddRfid.id
        )
    }

    @VisibleForTesting
    private fun logRfidAdded() {
        logEventAction.value = AnalyticsEventData(
                eventName = AnalyticsEvent.PrivorioRfidAdded.eventName,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.Wallboxes(Screen.ManageRfidScreen))
        )
    }

    fun onCardsFetched(obj: RowItem<RfidCardItemWrapper>) {
        // Both the row item and its inner item must be non-null; otherwise the click is ignored.
        obj.item?.item?.let {
            events.value = ManageRfidCardsEvent.OpenRfidCardDetails(it)
        }
    }

    @VisibleForTesting
    fun showCardAddedSuccess() {
        defaultToastEvent.value =
            OAToast(OAToast.Type.SUCCESS, DialogTextModel(StringResourceIds.calmelio_rfid_successfully_added))
        newCardAdded = true
        logRfidAdded()
    }

    override fun updateSharedPrivorio(privorio: Privorio.Details) {
        // Replaces the whole list with the given cards, each wrapped in a new RfidCardItemWrapper.
        rfidCards.get()?.setList(privorio.rfidCards.map { RfidCardItemWrapper(it) })
        screenState.set(ScreenState.CONTENT)
    }

    override fun onItemClicked(adapterPosition: Int, itemId: Any?) {
        // Only string ids (or no id) are handled
        if (itemId != null && itemId !is String) return
        (itemId as? String)?.run {
            // A String id becomes a delete request for the host to handle, rather than a direct
            // call to deleteRfidCard.
            events.value = ManageRfidCardsEvent.DeleteRfidCard(this)
        }
    }

    override fun onRfidCardsChanged(adapter: DataAdapter<RfidCardItemWrapper>, privorio: Privorio.Details, hasNewCardBeenAdded: Boolean) {
        // The privorio must be set here before deleteRfidCard or addRfidCard run, because both read
        // it and a lateinit property throws if it is read unset.
        this.privorio = privorio
        rfidCards.set(adapter)
        // isBusy follows rfidAddAllowed and is updated on every list change.
        isBusy.set(privorio.rfidAddAllowed)
        // For example, hasRfidSpace true with canAddRfid false gives the free-vending text, and
        // hasRfidSpace false with canAddRfid true gives the limit text.
        serialNumber.set(resolveAddCardBlockReason(privorio.hasRfidSpace, privorio.canAddRfid))

        // The list is set from privorio here, and the screen switches to CONTENT, even if the
        // adapter was just replaced.
        updateSharedPrivorio(privorio)

        // For example, the first call with hasNewCardBeenAdded true shows the toast and sets
        // newCardAdded; later calls with true do nothing.
        if (hasNewCardBeenAdded && newCardAdded.not()) {
            showCardAddedSuccess()
        }

        // Each call replaces the previous collector in viewModelScope. It stops when the view
        // model is cleared.
        itemClickJob?.cancel()
        itemClickJob = FlowRecyclerView.onItemClick(adapter)
            .onEach { onCardsFetched(it) }
            .launchIn(viewModelScope)
    }

    override fun setScreenState(screenState: ScreenState) {
        // Lets the host override the state, even after updateSharedPrivorio has already set
        // CONTENT.
        this.screenState.set(screenState)
    }
}

/*
 * Drives a payment-method details screen by loading one payment record by id, then rendering a
 * title and a list of rows into a single state flow. The loaded record and a working copy are kept
 * side by side; the rows and title are rebuilt from them after loading and after making the card
 * primary. Removing the card first shows a confirmation alert, and the alert's payload tells
 * onCloseClicked and onBackClicked what to do next. Each remote call goes through
 * launchSubscribeState, whose error handlers log the errors and show an alert in the dialog slot.
 * Closing is signalled by appending a Close event carrying a result built from both records, and
 * the UI drops handled events through onEvent.
 */
package oneapp.app.ui.connectedservices.payments.details

import app.util4.AnalyticsTracker.trackEvent
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.payment.PaymentRecord
import app.payment.UpdatePaymentMethod
import app.payment.matchesType
import app.payments.usecases.ConfigResult
import app.payments.usecases.MarkerResult
import app.payments.usecases.PaymentByIdUseCase
import app.payments.usecases.PaymentRecordResult
import app.payments.usecases.PaymentRecordUseCase
import app.payments.usecases.UpdatePaymentMethodUseCase
import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import payment.texts.PaymentMessages
import uistate.UiState
import oneapp.app.ui.connectedservices.payments.details.PaymentDetailsViewModel.State

/**
 * Takes the id of the method to show. The id is used for loading and for the primary update, while
 * deletion is sent the working record instead.
 */
@Suppress("TooManyFunctions")
internal class PaymentDetailsVM(
    private val contextProvider: CoroutineDispatchers,
    private val getPaymentMethodUC: PaymentByIdUseCase,
    private val stringFactory: PaymentMessages,
    private val paymentMethodId: String,
    private val updatePaymentMethodUC: UpdatePaymentMethodUseCase,
    private val deletePaymentMethodUC: PaymentRecordUseCase
) : ComposeUIViewModel(), PaymentDetailsViewModel {

    /**
     * Starts with an empty title, no items, no events and an idle dialog. Every change goes
     * through update with copy, so callbacks that touch different fields don't overwrite each
     * other.
     */
    override val state = MutableStateFlow(State(String.empty(), false, emptyList(), UiState.Idle, emptyList()))

    /**
     * Holds the record as it was loaded. It decides whether the set-as-primary row appears and is
     * passed as the original to the close result. It is assigned only when loading succeeds, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentRecord: PaymentRecord
    /**
     * Holds the working copy, which starts out identical to paymentRecord. Only a successful
     * setAsPrimary replaces it, with defaultPaymentMethod set to true, and it feeds the title and
     * every row builder.
     */
    private lateinit var modifiedPaymentRecord: PaymentRecord
    /**
     * Becomes true only after a successful deletion, just before the Close event is built, so the
     * result reports the removal.
     */
    private var recordChanged = false

    init {
        // Loading starts as soon as the view model is built, and until it succeeds the items list
        // stays empty.
        loadPaymentMethod()
    }

    private fun buildHeaderItem(): State.Item {
        val title = stringFactory.maskCardNumber(modifiedPaymentRecord.creditCardMaskNumber.orEmpty())
        val subtitle = stringFactory.expirationDate(modifiedPaymentRecord)
        return State.Item.Card(title, subtitle, modifiedPaymentRecord)
    }

    private fun buildSubtitleItem(): State.Item =
        State.Item.Cardholder(
            caption = stringFactory.cardHolderName(),
            name = modifiedPaymentRecord.creditCardHolderName.orEmpty()
        )

    private fun buildDefaultItem(): State.Item =
        State.Item.RemoveCard(
            text = stringFactory.removeCreditCardButton(),
            description = stringFactory.removeCreditCardMessage(),
            paymentRecord = modifiedPaymentRecord,
            enabled = true
        )

    private fun buildStatusItem(): State.Item {
        val defaultPayMethod = modifiedPaymentRecord.defaultPaymentMethod
        // The row is shown checked when the record is default, and it is enabled only while the
        // record is not default and matchesType is false. For example, after setAsPrimary succeeds
        // the row reads checked = true, enabled = false.
        return State.Item.SetAsPrimary(
            text = stringFactory.primaryToggleLabel(),
            checked = defaultPayMethod.isTrue(),
            enabled = !defaultPayMethod.isTrue() && !modifiedPaymentRecord.matchesType,
            paymentRecord = modifiedPaymentRecord
        )
    }

    private fun deletePaymentMethod() {
        // On success, recordChanged is raised before onDeleteClicked so the Close result sees it.
        // On failure, the alert carries the Delete payload so that onBackClicked dismisses it.
        launchSubscribeState(
            config = SubscribeStateConfig(contextProvider),
            function = { deletePaymentMethodUC.recordPayment(modifiedPaymentRecord) },
            errorHandler = object : ServiceErrorHandler<PaymentRecordResult>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: PaymentRecordResult?) {
                    logErrors(errors, javaClass)
                    this@PaymentDetailsVM.state.update {
                        it.copy(
                            dialog = UiState.Alert(
                                message = stringFactory.removeErrorMessage(errors),
                                positiveText = stringFactory.okLabel(),
                                payload = Delete
                            )
                        )
                    }
                }
            },
            onStateUpdate = {
                recordChanged = true
                onDeleteClicked()
            },
            onStateLoading = { active, _ -> setLoading(active) }
        )
    }

    private fun loadPaymentMethod() {
        // Only the first record of the returned config is used. A null config or an empty record
        // list is handled like a failed call and shows the same load alert.
        launchSubscribeState(
            config = SubscribeStateConfig(contextProvider),
            function = { getPaymentMethodUC.getById(paymentMethodId, false) },
            errorHandler = object : ServiceErrorHandler<ConfigResult>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: ConfigResult?) {
                    logErrors(errors, javaClass)
                    showLoadError()
                }
            },
            onStateUpdate = { getPaymentMethodState ->
                val paymentMethod = getPaymentMethodState.getConfig()?.records?.firstOrNull()

                if (paymentMethod != null) {
                    // Both fields point at the same record until setAsPrimary replaces the working
                    // copy.
                    paymentRecord = paymentMethod
                    modifiedPaymentRecord = paymentMethod

                    state.update {
                        it.copy(
                            title = buildTitle(),
                            items = buildItems()
                        )
                    }
                } else {
                    showLoadError()
                }
            },
            onStateLoading = { active, _ -> setLoading(active) }
        )
    }

    /**
     * Yields four rows when the loaded record is not default and three when it is. The check reads
     * the loaded record, so after setAsPrimary succeeds the row stays in place, now checked and
     * disabled, rather than disappearing.
     */
    private fun buildItems(): List<State.Item> = buildList {
        add(buildHeaderItem())
        add(buildSubtitleItem())
        // Offered only while the loaded method is not yet the primary one
        if (!paymentRecord.defaultPaymentMethod.isTrue()) {
            add(buildStatusItem())
        }
        add(buildDefaultItem())
    }

    /**
     * Reads the working copy, so the header variant switches as soon as setAsPrimary succeeds.
     */
    private fun buildTitle(): String = stringFactory.paymentDetailsHeader(modifiedPaymentRecord.defaultPaymentMethod.isTrue())

    private fun showLoadError() {
        state.update {
            it.copy(
                dialog = UiState.Alert(
                    title = stringFactory.getPaymentMethodsErrorTitle(),
                    message = stringFactory.getPaymentMethodsErrorDescription(),
                    positiveText = stringFactory.okLabel(),
                    payload = GetPaymentMethod
                )
            )
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // Loading and deletion signal progress through the dialog slot, with Hidden while running
        // and Idle afterwards. setAsPrimary uses its own setAsPrimaryLoading flag instead.
        state.update { it.copy(dialog = if (isLoading) UiState.Hidden else UiState.Idle) }
    }

    private fun setAsPrimary() {
        // On success, recordChanged stays false; the change shows up as the two records differing
        // in defaultPaymentMethod, both of which go to fromChange on close. A success toast with
        // the masked number is queued alongside the rebuilt rows.
        launchSubscribeState(
            config = SubscribeStateConfig(contextProvider),
            function = { updatePaymentMethodUC.updateMethod(paymentMethodId, UpdatePaymentMethod(true)) },
            errorHandler = object : ServiceErrorHandler<MarkerResult>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: MarkerResult?) {
                    logErrors(errors, javaClass)
                    this@PaymentDetailsVM.state.update {
                        it.copy(
                            dialog = UiState.Alert(
                                message = stringFactory.updateErrorMessage(errors),
                                positiveText = stringFactory.okLabel(),
                                payload = SetAsPrimary
                            )
                        )
                    }
                }
            },
            onStateUpdate = {
                modifiedPaymentRecord = modifiedPaymentRecord.copy(defaultPaymentMethod = true)

                state.update {
                    it.copy(
                        title = buildTitle(),
                        items = buildItems(),
                        events = it.events + State.Event.ShowSuccessToast(
                            stringFactory.confirmationUpdatePopup(
                                modifiedPaymentRecord.creditCardMaskNumber.orEmpty()
                            )
                        )
                    )
                }
            },
            onStateLoading = { active, _ -> state.update { it.copy(setAsPrimaryLoading = active) } }
        )
    }

    /**
     * Removing a card asks for confirmation first. Confirming goes through onCloseClicked, which
     * starts the deletion when it sees DeleteConfirmation.
     */
    private fun showEditError() {
        state.update {
            it.copy(
                dialog = UiState.Alert(
                    message = stringFactory.deleteConfirmationQuestion(),
                    positiveText = stringFactory.okLabel(),
                    negativeText = stringFactory.cancelLabel(),
                    payload = DeleteConfirmation
                )
            )
        }
    }

    override fun onEvent(event: State.Event) {
        // List minus drops only the first equal event, so each handled event must be reported
        // exactly once.
        state.update { it.copy(events = it.events - event) }
    }

    override fun onRetry() = trackEvent()

    @Suppress("COMPLEX_CONDITION_CHECK")
    override fun onCloseClicked() {
        // Confirming the removal dialog starts the deletion
        (state.value.dialog as? UiState.Alert)?.let {
            if (it.getPayload() is DeleteConfirmation) {
                deletePaymentMethod()
            }
        } ?: trackEvent()
    }

    /**
     * Builds the result from the loaded record, the working copy and recordChanged. It is called
     * by the UI and after a successful deletion, and it needs the load to have succeeded.
     */
    override fun onDeleteClicked() {
        state.update {
            it.copy(events = it.events + State.Event.Close(
                PaymentDetailsResult.fromChange(paymentRecord, modifiedPaymentRecord, recordChanged)
            ))
        }
    }

    @Suppress("COMPLEX_CONDITION_CHECK")
    override fun onBackClicked() {
        (state.value.dialog as? UiState.Alert)?.let { alert ->
            when (alert.getPayload()) {
                is SetAsPrimary,
                Delete,
                DeleteConfirmation -> state.update { it.copy(dialog = UiState.Idle) }

                // Without a loaded payment method the screen closes
                is GetPaymentMethod ->
                    state.update {
                        // A failed load leaves nothing to show, so dismissing that alert also
                        // closes the screen with an empty result.
                        it.copy(
                            dialog = UiState.Idle,
                            events = it.events + State.Event.Close(
                                PaymentDetailsResult.empty()
                            )
                        )
                    }

                else -> Unit
            }
        } ?: trackEvent()
    }

    override fun onItemClicked(item: State.Item) {
        // The card and cardholder rows only track the click. Removal goes through the confirmation
        // alert, while the primary toggle calls the update right away.
        when (item) {
            is State.Item.Cardholder,
            is State.Item.Card -> trackEvent()

            is State.Item.RemoveCard -> showEditError()

            is State.Item.SetAsPrimary -> setAsPrimary()
        }
    }
}

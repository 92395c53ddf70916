/*
 * Backs the payment-methods screen with one MutableStateFlow that holds the title, the list
 * content, the current dialog and a queue of one-shot events. Loading starts in init with a forced
 * refresh. The result becomes an Empty or Success list, or a generic error alert when no status
 * comes back. Tapping a card marks it and raises a confirmation alert whose payload carries the
 * record; dismissing that alert runs the delete use case, which on success reloads the list and
 * queues a toast. Each alert's payload type tells the dialog callbacks which flow it belongs to,
 * and the UI removes handled events through onEvent.
 */
package oneapp.app.ui.connectedservices.payments.methods

import app.util4.AnalyticsTracker
import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import oneapp.app.ui.connectedservices.payments.add.AddPaymentMethodResult
import oneapp.app.ui.connectedservices.payments.details.PaymentDetailsResult
import oneapp.app.ui.connectedservices.payments.methods.PaymentMethodsViewModel.State
import oneapp.app.ui.connectedservices.payments.methods.PaymentMethodsViewModel.State.Event
import oneapp.app.ui.connectedservices.payments.methods.PaymentMethodsViewModel.State.PaymentMethodItem
import oneapp.app.ui.connectedservices.payments.methods.PaymentMethodsViewModel.State.PaymentMethodsListState
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.orEmpty
import app.payment.PaymentMethods
import app.payment.PaymentRecord
import payment.texts.PaymentMessages
import uistate.UiState
import app.payments.usecases.PaymentRecordResult
import app.payments.usecases.PaymentRecordUseCase
import app.payments.usecases.RefreshUseCase
import app.payments.usecases.StatusResult

class PaymentMethodsVM(
    private val contextProvider: CoroutineDispatchers,
    private val getPaymentMethodsUC: RefreshUseCase,
    private val stringFactory: PaymentMessages,
    private val deletePaymentMethodUC: PaymentRecordUseCase
) : ComposeUIViewModel(), PaymentMethodsViewModel {
    /**
     * Built before init runs, because property initializers and init blocks execute in declaration
     * order and loadPaymentMethods updates this flow. The list starts as Loading, with an Idle
     * dialog and no queued events.
     */
    override val state: MutableStateFlow<State> = MutableStateFlow(
        State(
            title = stringFactory.accountPaymentOption(),
            addPaymentMethodButtonText = stringFactory.addNewPaymentButton(),
            paymentMethodsListState = getInitialContentState(),
            dialog = UiState.Idle,
            events = emptyList()
        )
    )

    init {
        loadPaymentMethods()
    }

    /**
     * Turns one record into a card row. A null mask number is masked as an empty string, and
     * isDismissed starts false, so a freshly built list has no marked card.
     */
    private fun createRecordItem(paymentRecord: PaymentRecord): PaymentMethodItem =
        PaymentMethodItem.CardPaymentMethod(
            cardNumber = stringFactory.maskCardNumber(paymentRecord.creditCardMaskNumber.orEmpty()),
            expiration = stringFactory.expirationDate(paymentRecord),
            paymentRecord = paymentRecord,
            isDismissed = false
        )

    private fun createTextItem(text: String): PaymentMethodItem = PaymentMethodItem.HeaderItem(text)

    private fun createNoCardsItem(): PaymentMethodItem.NoCardPaymentMethods =
        PaymentMethodItem.NoCardPaymentMethods(stringFactory.paymentMethodsMessage())

    private fun createEmptyContentState(): PaymentMethodsListState = PaymentMethodsListState.Empty(
        header = stringFactory.noPaymentMethodTitle(),
        description = stringFactory.noPaymentMethodDescription()
    )

    private fun getInitialContentState(): PaymentMethodsListState = PaymentMethodsListState.Loading

    /**
     * Builds the populated list in a fixed order: primary header, the default card if any, the
     * primary description footer, the other header, then either every non-default card or the
     * no-cards row.
     */
    private fun createContentState(paymentMethods: PaymentMethods): PaymentMethodsListState {
        val list = mutableListOf<PaymentMethodItem>()

        list.add(createTextItem(stringFactory.primaryPaymentMethodHeader()))
        // A record counts as default only when the flag is exactly true; null and false both go to
        // the other section. Example: records A(default), B, C give primary header, A, footer,
        // other header, B, C, which is six rows.
        paymentMethods.records.firstOrNull { it.defaultPaymentMethod == true }?.let { paymentRecord ->
            list.add(createRecordItem(paymentRecord))
        }

        list.add(createFooterItem())
        list.add(createTextItem(stringFactory.otherPaymentMethodHeader()))
        val otherRecords = paymentMethods.records.filter { it.defaultPaymentMethod != true }

        // With A as the only record, the other section holds just the no-cards message instead of
        // staying empty under its header.
        if (otherRecords.isEmpty()) {
            list.add(createNoCardsItem())
        } else {
            for (item in otherRecords) {
                list.add(createRecordItem(item))
            }
        }

        return PaymentMethodsListState.Success(list)
    }

    private fun createFooterItem(): PaymentMethodItem =
        PaymentMethodItem.PrimaryPaymentMethodDescription(stringFactory.primaryPaymentMethodDescription())

    /**
     * Runs the removal use case for the given record. On success it hands the card's mask and id,
     * each empty when null, to onPaymentMethodDeleted. On failure it raises an alert carrying the
     * PaymentMethodsStability payload, which onDismissDialog and onNavigateBack use to tell it
     * apart from the other alerts.
     */
    private fun deletePaymentMethod(paymentRecord: PaymentRecord) {
        launchSubscribeState(
            function = { deletePaymentMethodUC.recordPayment(paymentRecord) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<PaymentRecordResult>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, result: PaymentRecordResult?) {
                    errors.logErrors()
                    // The removal-error alert has no title and only an OK button; its message is
                    // built from the returned errors.
                    state.update { old ->
                        old.copy(
                            dialog = UiState.Alert(
                                message = stringFactory.removeErrorMessage(errors),
                                positiveText = stringFactory.okLabel(),
                                payload = PaymentMethodsStability
                            )
                        )
                    }
                }
            },
            onStateUpdate = {
                onPaymentMethodDeleted(
                    creditCardMaskNumber = paymentRecord.creditCardMaskNumber.orEmpty(),
                    paymentMethodId = paymentRecord.id.orEmpty()
                )
            },
            onStateLoading = { isLoading, _ ->
                setLoading(isLoading)
            }
        )
    }

    /**
     * Forces a refresh through the use case and feeds every update into updateContent. onSuccess
     * runs only after the list has been rebuilt, and only when the result carries a status, so a
     * caller such as onPaymentMethodDeleted acts on data that is already on screen.
     */
    private fun loadPaymentMethods(onSuccess: (StatusResult) -> Unit = { }) {
        launchSubscribeState(
            { getPaymentMethodsUC.refresh(forceRefresh = true) },
            SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<StatusResult>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, result: StatusResult?) {
                    errors.logErrors()
                    // A failed call replaces the dialog with the generic error alert, whose
                    // PaymentMethodsUiStability payload makes onNavigateBack also queue BackClick.
                    showDefaultState()
                }
            },
            onStateUpdate = { paymentMethodsState ->
                updateContent(paymentMethodsState)
                if (paymentMethodsState.getStatus() != null) {
                    onSuccess.invoke(paymentMethodsState)
                }
            },
            onStateLoading = { isLoading, _ ->
                setLoading(isLoading)
            }
        )
    }

    /**
     * Marks the tapped card by setting isDismissed true on each card whose id equals the item's id
     * and false on all others. Header and message rows pass through untouched, and nothing changes
     * unless the list is in Success.
     */
    private fun selectItem(item: PaymentMethodItem) {
        state.update { old ->
            val listState = old.paymentMethodsListState
            if (listState is PaymentMethodsListState.Success) {
                val items = listState.items.map { paymentItem ->
                    when (paymentItem) {
                        is PaymentMethodItem.CardPaymentMethod -> {
                            paymentItem.copy(
                                isDismissed = item.id == paymentItem.id
                            )
                        }

                        else -> {
                            paymentItem
                        }
                    }
                }

                old.copy(
                    paymentMethodsListState = listState.copy(
                        items = items
                    )
                )
            } else {
                old
            }
        }
    }

    /**
     * Shared by the in-screen delete and by a delete reported back from the details screen. It
     * reloads, and only once the reload yields a status does it append a success toast naming the
     * masked card.
     */
    private fun onPaymentMethodDeleted(creditCardMaskNumber: String, paymentMethodId: String) {
        loadPaymentMethods { getPaymentMethodsState ->
            state.update { old ->
                val list = old.events.toMutableList().apply {
                    add(Event.ShowSuccessToast(message = stringFactory.deleteConfirmationPopup(creditCardMaskNumber)))
                }

                // The deleted card is still listed, so drop the selection marker
                val cards = getPaymentMethodsState.getStatus()?.records.orEmpty()
                // The id comparison ignores case, and clearSelection resets every card, not just
                // the one with this id.
                if (cards.any { it.id equalsIgnoreCase paymentMethodId }) {
                    clearSelection()
                }

                old.copy(
                    events = list
                )
            }
        }
    }

    /**
     * Generic failure alert, used both when the load call errors and when it succeeds without a
     * status. Its payload is what onNavigateBack checks before adding BackClick.
     */
    private fun showDefaultState() {
        state.update { old ->
            old.copy(
                dialog = UiState.Alert(
                    title = stringFactory.errorTitle(),
                    message = stringFactory.defaultErrorMessage(),
                    positiveText = stringFactory.okLabel(),
                    payload = PaymentMethodsUiStability
                )
            )
        }
    }

    /**
     * Loading switches the dialog to Hidden and finishing switches it to Idle, without looking at
     * which dialog was set before.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            state.update { old ->
                old.copy(dialog = UiState.Hidden)
            }
        } else {
            state.update { old ->
                old.copy(dialog = UiState.Idle)
            }
        }
    }

    /**
     * A null status is shown as the generic error. Zero records give the Empty state with its own
     * header and description, rather than a Success list holding only headers.
     */
    private fun updateContent(paymentMethodsState: StatusResult) {
        val paymentMethods = paymentMethodsState.getStatus()

        if (paymentMethods == null) {
            showDefaultState()
        } else {
            val content = if (paymentMethods.records.isEmpty()) {
                createEmptyContentState()
            } else {
                createContentState(paymentMethods)
            }

            state.update { old ->
                old.copy(
                    paymentMethodsListState = content
                )
            }
        }
    }

    /**
     * Resets isDismissed to false on every card while keeping the list order and the other rows.
     * Outside Success the state is returned unchanged.
     */
    private fun clearSelection() {
        state.update { old ->
            val listState = old.paymentMethodsListState
            if (listState is PaymentMethodsListState.Success) {
                val items = listState.items.map { paymentItem ->
                    when (paymentItem) {
                        is PaymentMethodItem.CardPaymentMethod -> {
                            paymentItem.copy(
                                isDismissed = false
                            )
                        }

                        else -> {
                            paymentItem
                        }
                    }
                }

                old.copy(
                    paymentMethodsListState = listState.copy(
                        items = items
                    )
                )
            } else {
                old
            }
        }
    }

    /**
     * The confirmation alert stores the record inside a BindingTextFormatter payload, which is how
     * onDismissDialog later knows which record to delete. No title is set, and both OK and cancel
     * labels are given.
     */
    private fun showDeleteConfirmation(paymentRecord: PaymentRecord) {
        state.update { old ->
            old.copy(
                dialog = UiState.Alert(
                    message = stringFactory.deleteConfirmationQuestion(),
                    positiveText = stringFactory.okLabel(),
                    negativeText = stringFactory.cancelLabel(),
                    payload = BindingTextFormatter(paymentRecord)
                )
            )
        }
    }

    override fun onBackClick() {
        state.update { old ->
            old.copy(events = old.events + Event.AddPaymentMethodClick)
        }
    }

    /**
     * The UI calls this after handling an event. List minus removes only the first element equal
     * to it, so a duplicate queued event stays in the list.
     */
    override fun onEvent(event: Event) {
        state.update { old ->
            old.copy(events = old.events - event)
        }
    }

    override fun onAddPaymentMethodClick() {
        val dialog = state.value.dialog
        if (dialog is UiState.Alert) {
            if (dialog.getPayload() is BindingTextFormatter) {
                clearSelection()
            }
        } else {
            AnalyticsTracker.doNothing()
        }
    }

    /**
     * Reloads only when the add flow returned a result with a non-blank payment method id. A null
     * or blank result leaves the list as it is.
     */
    override fun onAddPaymentResult(result: AddPaymentMethodResult?) {
        if (result != null && result.paymentMethodId.isNotBlank()) {
            loadPaymentMethods()
        }
    }

    /**
     * Dispatches on the payload of the alert that is showing. A confirmation payload triggers
     * deletion of its stored record, and a removal-error payload clears the card mark. The generic
     * error payload is not handled here.
     */
    override fun onDismissDialog() {
        val dialog = state.value.dialog
        if (dialog is UiState.Alert) {
            when (val payload = dialog.getPayload()) {
                is BindingTextFormatter -> {
                    val paymentRecord = payload.paymentRecord
                    deletePaymentMethod(paymentRecord)
                }

                is PaymentMethodsStability -> {
                    clearSelection()
                }
            }
        } else {
            AnalyticsTracker.doNothing()
        }
    }

    /**
     * A card tap first marks that card and then raises the delete confirmation. Other row types
     * only reach AnalyticsTracker.doNothing().
     */
    override fun onItemClick(item: PaymentMethodItem) {
        when (item) {
            is PaymentMethodItem.CardPaymentMethod -> {
                selectItem(item)
                showDeleteConfirmation(item.paymentRecord)
            }

            is PaymentMethodItem.HeaderItem -> AnalyticsTracker.doNothing()
            is PaymentMethodItem.NoCardPaymentMethods -> AnalyticsTracker.doNothing()
            is PaymentMethodItem.PaymentHistory -> AnalyticsTracker.doNothing()
            is PaymentMethodItem.PrimaryPaymentMethodDescription -> AnalyticsTracker.doNothing()
        }
    }

    override fun onRetry() {
        state.update { old ->
            old.copy(events = old.events + Event.BackClick)
        }
    }

    /**
     * Swiping a card queues navigation to its details screen with the record id, or an empty id
     * when it is null. The outcome comes back through onDetailsResult.
     */
    override fun onItemDismiss(item: PaymentMethodItem) {
        when (item) {
            is PaymentMethodItem.CardPaymentMethod -> {
                state.update { old ->
                    val paymentRecord = item.paymentRecord
                    old.copy(
                        events = old.events + Event.NavigateToPaymentDetails(paymentRecord.id.orEmpty())
                    )
                }
            }

            is PaymentMethodItem.HeaderItem -> AnalyticsTracker.doNothing()
            is PaymentMethodItem.NoCardPaymentMethods -> AnalyticsTracker.doNothing()
            is PaymentMethodItem.PaymentHistory -> {
                state.update { old ->
                    old.copy(events = old.events + Event.RetryClick)
                }
            }

            is PaymentMethodItem.PrimaryPaymentMethodDescription -> AnalyticsTracker.doNothing()
        }
    }

    /**
     * Closing an alert resets the dialog to Idle. For the generic error alert, BackClick is also
     * queued in the same update.
     */
    override fun onNavigateBack() {
        val dialog = state.value.dialog
        if (dialog is UiState.Alert) {
            when (dialog.getPayload()) {
                is BindingTextFormatter, PaymentMethodsStability -> {
                    state.update { old ->
                        old.copy(dialog = UiState.Idle)
                    }
                }

                is PaymentMethodsUiStability -> {
                    state.update { old ->
                        old.copy(dialog = UiState.Idle, events = old.events + Event.BackClick)
                    }
                }
            }
        } else {
            AnalyticsTracker.doNothing()
        }
    }

    /**
     * A deleted flag takes precedence over modified. A deleted result goes through the same
     * reload-and-toast path as an in-screen delete, a modified one only reloads, and a null result
     * does nothing.
     */
    override fun onDetailsResult(result: PaymentDetailsResult?) {
        if (result != null) {
            if (result.deleted) {
                onPaymentMethodDeleted(result.creditCardMaskNumber, result.paymentMethodId)
            } else if (result.modified) {
                loadPaymentMethods()
            }
        }
    }
}

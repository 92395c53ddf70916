package com.melneren.oneapp.ui.garage.paymentoptions

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.tallevik.TalleVikProvider
import app.network.BaseCallback
import app.resources3.StringResourceIds
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord
import com.melneren.oneapp.domainoneapp.subscription.PaymentsResponse
import com.melneren.oneapp.network.api.manager.SubscriptionAPIManager
import com.melneren.oneapp.ui.BaseViewModel
import com.melneren.oneapp.ui.garage.activity.WebPaymentArguments
import com.melneren.oneapp.util.databinding.Event
import dialogs2.ConfirmDialogData
import dialogs2.DialogData
import dialogs2.DialogEventSource
import dialogs2.ToastDialogData
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.orEmpty

class ManagePaymentOptionsViewModel(
    private val sharePreferenceManager: PreferenceHolder,
    private val subscriptionApiManager: SubscriptionAPIManager,
    private val talleVikProvider: TalleVikProvider,
) : BaseViewModel(), PaymentOptionsAdapter.PaymentOptionClickObserver, DialogEventSource {

    /**
     * Holds the data of a payment record whose edit click was detected
     */
    data class NextActivityData(val token: String, val defaultPayment: Boolean, val paymentRecord: PaymentRecord? = null)

    /**
     * The mode travels with the records, so a single list update carries both the entries and how
     * to render them.
     */
    data class OptionListData(val isInEditMode: Boolean, val paymentOptions: List<PaymentRecord>)

    /**
     * Confirm dialogs from delete clicks and the success toast share this one stream.
     */
    private val deleteEvents: MediatorLiveData<Event<DialogData>> = MediatorLiveData()
    override val dialogEvents: LiveData<Event<DialogData>> = deleteEvents

    val creditCardState = MutableLiveData<OptionListData>()
    val bankAccountState = MutableLiveData<OptionListData>()

    /**
     * A list state that was never posted counts as empty.
     */
    private fun hasPaymentOptions(): Boolean {
        val creditCards = creditCardState.value?.paymentOptions ?: emptyList()
        val banks = bankAccountState.value?.paymentOptions ?: emptyList()
        return creditCards.isNotEmpty() || banks.isNotEmpty()
    }

    /**
     * Exposes a [MediatorLiveData] object which will emit updates when a [PaymentRecord] edit click event is detected
     */
    val editClickEvents = MediatorLiveData<NextActivityData>()

    /**
     * Exposes a [MutableLiveData] object which wraps a boolean indicating whether we are in edit mode
     */
    val editMode = MutableLiveData<Boolean>()

    /**
     * A boolean which indicates whether a user can access ACH payment features
     */
    var achEnabled = ObservableBoolean(false)

    /**
     * A boolean which is set together with [hasRecords] after the payment options are loaded
     */
    var hasCreditCards = ObservableBoolean(false)

    /**
     * A boolean which indicates whether a user HAS AT LEAST ONE payment method
     */
    var hasRecords = ObservableBoolean(false)

    /**
     * A boolean which indicates whether a user has at least one bank account
     */
    var hasBankAccount = ObservableBoolean(false)

    /**
     * PaymentOptionClickObserver
     * Observes [PaymentRecord] edit click events and forwards them to [editClickEvents]
     */
    override fun onEditClick(editClickSource: LiveData<PaymentRecord>) {
        // Allow edit only if not in edit mode by default..
        if(editMode.value != true) {
            // A source passed here again would be rejected by MediatorLiveData, since each call
            // attaches a new observer. The edit-mode check applies only when the source is
            // registered, so later clicks are forwarded whatever the mode is then.
            editClickEvents.addSource(editClickSource) { paymentRecord ->
                // Only notify if record has an id (shouldn't be found as null)
                val token = paymentRecord.id
                // A record without an id emits nothing, so no navigation happens for it.
                if (token != null) {
                    editClickEvents.postValue(
                        NextActivityData(
                            token,
                            paymentRecord.defaultPaymentMethod ?: false,
                            paymentRecord
                        )
                    )
                }
            }
        }
    }

    /**
     * PaymentOptionClickObserver
     * Observes [PaymentRecord] delete click events and emits a [ConfirmDialogData] object for each of them
     */
    override fun onDeleteClick(deleteClickSource: LiveData<PaymentRecord>) {
        // Every delete click produces its own confirm dialog, and the delete request runs only
        // from its confirm action.
        deleteEvents.addSource(deleteClickSource) { paymentRecord ->
            deleteEvents.postValue(
                Event(
                    ConfirmDialogData(
                        StringResourceIds.SubscriptionPaymentOptions_remove_payment_message,
                        StringResourceIds.general_remove
                    ) {
                        // The record must be non-null by the time the dialog is confirmed. A null
                        // emission still shows the dialog and would throw here on confirm.
                        this.deletePaymentRecord(paymentRecord!!)
                    }
                )
            )
        }
    }

    /**
     * Exposes a [LiveData] object which emits the [WebPaymentArguments] to navigate with
     */
    private val navigationEvents = SingleLiveEvent<WebPaymentArguments>()
    val navigationEvent: LiveData<WebPaymentArguments> = navigationEvents

    /**
     * Attempts to delete the given payment method
     */
    fun deletePaymentRecord(paymentRecord: PaymentRecord) {
        showEmptyState()
        subscriptionApiManager.deletePaymentMethod(
            paymentRecord,
            object : BaseCallback<BaseResponse>() {
                override fun onStart() {
                    resetState()
                }

                override fun onServerError(
                    httpCode: Int,
                    errorResponse: OneAppNetworkError.ErrorResponse
                ) {
                    notifyLoading()
                }

                override fun onSuccess(response: BaseResponse) {
                    deleteEvents.postValue(
                        Event(
                            ToastDialogData(StringResourceIds.SubscriptionPaymentOptions_remove_payment_success_message)
                        )
                    )

                    // Reloading after a delete makes both lists and the flags reflect the server's
                    // remaining records.
                    loadPaymentOptions()
                }
            }
        )
    }

    /**
     * Populates [navigationEvents] with a [WebPaymentArguments] object for [SubscriptionAPIManager.WebPaymentType.ACH]
     */
    fun navigateToAchSetup() {
        // For example, with no cards and two bank records, withPaymentMethods is true and
        // bankAccountId is the first bank record's accountId. With no bank records it is null.
        navigationEvents.value = WebPaymentArguments(
            type = SubscriptionAPIManager.WebPaymentType.ACH,
            hasPaymentMethods = hasPaymentOptions(),
            accountId = bankAccountState.value?.paymentOptions?.firstOrNull()?.accountId,
            vehicleBrand = sharePreferenceManager.getVehicleInfo()?.brand.orEmpty(),
            vehicleRegion = sharePreferenceManager.getVehicleInfo()?.region.orEmpty(),
            vehicleGeneration = sharePreferenceManager.getVehicleInfo()?.generation.orEmpty()
        )
    }

    /**
     * Populates [navigationEvents] with a [WebPaymentArguments] object for [SubscriptionAPIManager.WebPaymentType.CREDIT_CARD]
     */
    fun navigateToCreditCardSetup() {
        navigationEvents.value = WebPaymentArguments(
            type = SubscriptionAPIManager.WebPaymentType.CREDIT_CARD,
            hasPaymentMethods = hasPaymentOptions(),
            accountId = creditCardState.value?.paymentOptions?.firstOrNull()?.accountId,
            vehicleBrand = sharePreferenceManager.getVehicleInfo()?.brand.orEmpty(),
            vehicleRegion = sharePreferenceManager.getVehicleInfo()?.region.orEmpty(),
            vehicleGeneration = sharePreferenceManager.getVehicleInfo()?.generation.orEmpty()
        )
    }

    /**
     * Toggles [editMode] state
     */
    fun toggleEditMode() {
        // A missing mode counts as off, so the first toggle turns edit mode on.
        val newMode = !(editMode.value ?: false)
        // postValue applies on a later main-thread pass, so editMode.value still holds the old
        // mode right after this line. A second toggle before that pass reads the same old value.
        editMode.postValue(newMode)
        // Both lists keep their current entries and only the mode flag changes. A list never
        // loaded becomes an empty one.
        creditCardState.postValue(
            OptionListData(
                newMode,
                creditCardState.value?.paymentOptions ?: emptyList())
        )
        bankAccountState.postValue(
            OptionListData(
                newMode,
                bankAccountState.value?.paymentOptions ?: emptyList())
        )
    }

    /**
     * Uses [subscriptionApiManager] to retrieve user payment options
     */
    fun loadPaymentOptions() {
        // Make sure the brand has access to ACH payments
        sharePreferenceManager.getVehicleInfo()?.let {
            // Update ach enabled state
            if (it.isFeatureEnabled(VehicleFeatures.Feature.ACH_PAYMENT)
                && talleVikProvider.getByCountryCode(it.region).isAchEnabled()) {
                // This is only ever set to true. A later load with the feature or country flag off
                // leaves it unchanged.
                achEnabled.set(true)
            }
        }
        showEmptyState()
        subscriptionApiManager.sendGetPayments(
            object : BaseCallback<PaymentsResponse>() {

                override fun onStart() {
                    super.onStart()
                    resetState()
                }

                override fun onServerError(
                    httpCode: Int,
                    errorResponse: OneAppNetworkError.ErrorResponse
                ) {
                    notifyLoading()
                }

                override fun onSuccess(response: PaymentsResponse) {
                    // A missing records list is handled like an empty response, so both lists are
                    // cleared.
                    val paymentRecords = response.payload.records ?: arrayListOf()
                    val creditCards: MutableList<PaymentRecord> = mutableListOf()
                    val bankAccounts: MutableList<PaymentRecord> = mutableListOf()

                    val hasRecords = paymentRecords.isNotEmpty()

                    // Any record whose type is not "CreditCard" counts as a bank account here.
                    val hasBankAccounts = paymentRecords.any { PaymentOption.getType(it) == PaymentOption.Type.BANK_ACCOUNT }
                    hasBankAccount.set(hasBankAccounts)

                    hasRecords.let {
                        this@ManagePaymentOptionsViewModel.hasRecords.set(hasRecords)
                        if (it) {
                            hasCreditCards.set(it)
                        } else {
                            // When there are no records => disable edit mode
                            editMode.postValue(it)
                            hasCreditCards.set(it)
                        }
                    }

                    // Each record goes into exactly one list, based on PaymentOption.getType.
                    paymentRecords.forEach {
                        when (PaymentOption.getType(it)) {
                            PaymentOption.Type.CREDIT_CARD -> creditCards.add(it)
                            PaymentOption.Type.BANK_ACCOUNT -> bankAccounts.add(it)
                        }
                    }

                    // This reads the value already applied, so a false posted a few lines above
                    // may not be visible yet.
                    creditCardState.postValue(
                        OptionListData(
                            editMode.value ?: false,
                            creditCards
                        )
                    )

                    bankAccountState.postValue(
                        OptionListData(
                            editMode.value ?: false,
                            bankAccounts
                        )
                    )
                }
            })
    }

}

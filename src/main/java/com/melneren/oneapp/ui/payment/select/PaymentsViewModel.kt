/*
 * Backs the payment selection screen: it fetches the user's payment records, turns them into
 * grouped adapter rows, and posts events for picking a record or opening the web form to add a
 * card or bank account. Records flow from loadPayments into paymentRecords, and items rebuilds its
 * rows on the IO dispatcher each time that value changes. Vehicle data comes from the stored
 * vehicle list: summary names the eligible vehicles, and selectedVehicle supplies brand, region
 * and generation to the web form. hasPayments is written while rows are built and read later by
 * openPaymentForm, so it follows the latest processed list.
 */
package com.melneren.oneapp.ui.payment.select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.network.BaseCallback
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord
import com.melneren.oneapp.domainoneapp.subscription.PaymentsResponse
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import com.melneren.oneapp.network.api.manager.SubscriptionAPIManager
import com.melneren.oneapp.ui.BaseViewModel
import com.melneren.oneapp.ui.garage.activity.WebPaymentArguments
import com.melneren.oneapp.ui.garage.paymentoptions.PaymentOption
import com.melneren.oneapp.ui.garage.paymentoptions.PaymentOption.Type.BANK_ACCOUNT
import com.melneren.oneapp.ui.garage.paymentoptions.PaymentOption.Type.CREDIT_CARD
import com.melneren.oneapp.ui.payment.service.ServiceVehiclesAdapter
import app.context.CoroutineDispatchers
import kotlinx.coroutines.launch
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.orEmpty
import app.resources3.StringResourceIds

class PaymentsViewModel(
    private val subscriptionAPIManager: SubscriptionAPIManager,
    private val sharePreferenceManager: PreferenceHolder,
    contextProvider: CoroutineDispatchers
) : BaseViewModel() {

    /**
     * Stays null until the first load callback. It is set to an empty list on a server error so
     * the rows still rebuild.
     */
    val paymentRecords = MutableLiveData<List<PaymentRecord>>()
    val summary = MutableLiveData<Data>()
    val vehiclesAdapter= ServiceVehiclesAdapter()
    // The preferred vehicle, otherwise the first vehicle that is not CY17.
    val selectedVehicle: VehicleInfo? = sharePreferenceManager.appData2.getVehicleList().find { it.preferred == 1 }
            ?: sharePreferenceManager.appData2.getVehicleList().find { !it.isCY17}
    /**
     * Set inside the items builder, so it stays false until a record list has been processed.
     */
    var hasPayments = false

    init {
        // Starts the fetch on construction, so the screen does not have to request it.
        viewModelScope.launch {
            loadPayments()
        }

        // Only vehicles with a non-blank generation that are not CY17 are summarised. For example,
        // two such vehicles give "2021 A, 2022 B", joined with the default ", " separator.
        sharePreferenceManager.appData2.getVehicleList().filter {
            !it.generation.isNullOrBlank() && !it.isCY17
        }.let { list ->
            val vehicleNames = list.joinToString {
                "${it.modelYear.orEmpty()} ${it.modelDescription.orEmpty()}"
            }
            summary.postValue(Data(vehicleNames,list))
        }
    }

    /**
     * Each new record list rebuilds the rows off the main thread. Records are first split by
     * PaymentOption type into a card group and a bank-account group.
     */
    val items: LiveData<List<PaymentsAdapter.PaymentItem>> = paymentRecords.switchMap {
        liveData(contextProvider.ioContext) {
                val creditCards = mutableListOf<PaymentsAdapter.PaymentItem>()
                val bankAccounts = mutableListOf<PaymentsAdapter.PaymentItem>()
                it.forEach { paymentRecord ->
                    PaymentsAdapter.PaymentItem.RecordItem(
                            PaymentOption.create(paymentRecord)
                    ).let {
                        // A record whose type is neither of these two is left out of both groups.
                        when (PaymentOption.getType(paymentRecord)) {
                            CREDIT_CARD -> creditCards.add(it)
                            BANK_ACCOUNT -> bankAccounts.add(it)
                        }
                    }
                }
                val items = mutableListOf<PaymentsAdapter.PaymentItem>()
                this@PaymentsViewModel.hasPayments = it.isNotEmpty()
                // With no records the emitted list is empty, so no headers or add rows appear.
                if (hasPayments) {
                    // With two cards, one bank account and ACH support, the rows are: card header,
                    // two cards, add-card, bank header, account, add-bank, which is eight rows.
                    // Without ACH the add-bank row is dropped, leaving seven.
                    items.apply {
                        add(PaymentsAdapter.PaymentItem.HeaderItem(StringResourceIds.ManagePaidSubscription_credit_card))
                        addAll(creditCards)
                        add(PaymentsAdapter.PaymentItem.AddItem(StringResourceIds.ManagePaidSubscription_add_credit_card,  CREDIT_CARD))
                        val vehicles = sharePreferenceManager.appData2.getVehicleList()
                        // Bank accounts are offered if any stored vehicle has the ACH feature, not
                        // only the selected vehicle.
                        val displayBankAccount = vehicles.any{
                            it.isFeatureEnabled(VehicleFeatures.Feature.ACH_PAYMENT)
                        }
                        // Bank accounts can only be added when a vehicle supports ACH; existing ones are still listed.
                        if (displayBankAccount) {
                            add(PaymentsAdapter.PaymentItem.HeaderItem(StringResourceIds.ManagePaidSubscription_bank_account))
                            addAll(bankAccounts)
                            add(PaymentsAdapter.PaymentItem.AddItem(StringResourceIds.ManagePaidSubscription_add_bank_account, BANK_ACCOUNT))
                        } else if (bankAccounts.isNotEmpty()) {
                            add(PaymentsAdapter.PaymentItem.HeaderItem(StringResourceIds.ManagePaidSubscription_bank_account))
                            addAll(bankAccounts)
                        }
                    }
                }
                emit(items)

        }
    }

    private val paymentRecordEvent = SingleLiveEvent<PaymentRecord>()
    val selectedRecord: LiveData<PaymentRecord> = paymentRecordEvent

    private val paymentFormEvent = SingleLiveEvent<WebPaymentArguments>()
    val paymentForm: LiveData<WebPaymentArguments> = paymentFormEvent

    private val achFormEvent = SingleLiveEvent<WebPaymentArguments>()
    val achForm: LiveData<WebPaymentArguments> = achFormEvent


    /**
     * Both branches pass the accountId of the first loaded record, or null when nothing has loaded
     * yet. When no vehicle was selected they fall back to "T", "US" and "CY17PLUS".
     */
    fun openPaymentForm(type: PaymentOption.Type) {
        val paymentRecord = paymentRecords.value?.firstOrNull()
        when (type) {
            CREDIT_CARD -> {
                paymentFormEvent.value = WebPaymentArguments(
                        SubscriptionAPIManager.WebPaymentType.CREDIT_CARD, hasPayments, paymentRecord?.accountId,
                        selectedVehicle?.brand ?: "T",
                        selectedVehicle?.region ?: "US",
                        selectedVehicle?.generation ?: "CY17PLUS"
                )
            }
            BANK_ACCOUNT -> {
                achFormEvent.value = WebPaymentArguments(
                        SubscriptionAPIManager.WebPaymentType.ACH, hasPayments, paymentRecord?.accountId,
                        selectedVehicle?.brand ?: "T",
                        selectedVehicle?.region ?: "US",
                        selectedVehicle?.generation ?: "CY17PLUS"
                )
            }
        }
    }
    /**
     * Returns an empty array before the first load, so the directions always get an array to pass
     * on.
     */
    fun getPaymentRecordArray() = (paymentRecords.value ?: emptyList()).toTypedArray()

    /**
     * Sends the token as the new default payment. Records are fetched again only from the success
     * callback.
     */
    fun saveDefaultPayment(token: String) {
        showEmptyState()
        subscriptionAPIManager.setDefaultPayment(PaymentRecord(token), object : BaseCallback<BaseResponse>() {
            override fun onStart() {
                // The payments reload is triggered once this request succeeds.
                resetState()
            }

            override fun onSuccess(response: BaseResponse) {
                loadPayments()
            }
        })
    }

    fun selectPaymentRecord(paymentRecord: PaymentRecord) {
        paymentRecordEvent.value = paymentRecord
    }
    /**
     * On success, null records in the payload become an empty list. A server error also sets an
     * empty list, so items rebuilds in both cases.
     */
    fun loadPayments() {
        showEmptyState()

        subscriptionAPIManager.sendGetPayments(object : BaseCallback<PaymentsResponse>() {
            override fun onStart() {
                resetState()
            }

            override fun onServerError(httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse) {
                paymentRecords.value = emptyList()
                notifyLoading()
            }
            override fun onSuccess(response: PaymentsResponse) {
                paymentRecords.value = response.payload.records ?: emptyList()
            }
        })
    }
    /**
     * Holds the joined vehicle label string together with the vehicles it was built from.
     */
    data class Data(val vehicleNames: String,val vehicles: List<VehicleInfo>)

    }

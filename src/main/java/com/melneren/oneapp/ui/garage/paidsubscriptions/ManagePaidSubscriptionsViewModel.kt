/*
 * Holds the state of the paid-subscription selection screen. initialize stores a
 * PaidSubscriptionData and posts its purchase list, a false checked flag and the stored vehicle;
 * an empty list raises a dialog that finishes the activity. Click streams registered through
 * observeCheckboxClicks update a running count behind hasCheckedItems. submitSelection then cuts
 * the purchase list down to the checked entries and either emits an email-consent alert event or
 * publishes the data. initialize must run before publishPaidSubscriptionData or submitSelection,
 * because both read the lateinit paidSubscriptionData.
 */
package com.melneren.oneapp.ui.garage.paidsubscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.domain.mapping.extractAlerts
import app.resources3.StringResourceIds
import com.melneren.oneapp.domainoneapp.subscription.ProductPrice
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionPrices
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import com.melneren.oneapp.ui.dataconsent.VehicleSubscriptionAlertsArguments
import dialogs2.AlertDialogData
import dialogs2.DialogEventChannel
import dialogs2.DialogEventSource
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.binding.SingleLiveEvent

/**
 * [ViewModel] for managing paid subscriptions.
 */
class ManagePaidSubscriptionsViewModel(private val sharePreferenceManager: PreferenceHolder) : ViewModel(), CheckboxListener {

    private val paidSubscriptionDataLiveData = MutableLiveData<PaidSubscriptionData>()
    val paidSubscriptionLiveData: LiveData<PaidSubscriptionData> = paidSubscriptionDataLiveData

    /**
     * Single Live Event used for displaying email consent alert
     */
    private val showEmailConsentAlertDialogEvent = SingleLiveEvent<VehicleSubscriptionAlertsArguments>()
    val showEmailConsentAlertDialogLiveData : LiveData<VehicleSubscriptionAlertsArguments> = showEmailConsentAlertDialogEvent
    private val eventChannel = DialogEventChannel()
    val eventSource: DialogEventSource = eventChannel

    /**
     * Reading this before initialize has run throws UninitializedPropertyAccessException.
     */
    lateinit var paidSubscriptionData: PaidSubscriptionData

    fun initialize(data: PaidSubscriptionData) {
        this.paidSubscriptionData = data
        // postValue hands the list to the main thread later, so observers do not see it during
        // this call.
        subscriptionPricesLiveData.postValue(if (this.paidSubscriptionData.purchaseList.isEmpty()) ArrayList() else this.paidSubscriptionData.purchaseList)
        hasCheckedItems.postValue(false)

        selectedVehicle.postValue(sharePreferenceManager.getVehicleInfo())

        if (this.paidSubscriptionData.purchaseList.isEmpty()) {
            eventChannel.showDialog(
                AlertDialogData(
                    textResId = StringResourceIds.ManageSubsription_No_Subscriptions_Available,
                    shouldFinishActivity = true
                )
            )
        }
    }

    /**
     * The alert branch of submitSelection does not post the trimmed data itself, so this method is
     * how that data reaches paidSubscriptionLiveData.
     */
    fun publishPaidSubscriptionData() {
        paidSubscriptionDataLiveData.postValue(paidSubscriptionData)
    }

    /**
     * Live data set to false if no checkboxes are checked, true if one or more are checked
     */
    val hasCheckedItems = MediatorLiveData<Boolean>()

    /**
     * Number of checked items
     */
    private var checkedCount: Int = 0

    /**
     * Observe callbacks of onCheckboxClicked function
     */
    override fun observeCheckboxClicks(onCheckboxClickedLiveData: LiveData<Boolean>) {
        // onCheckboxChanged runs only while hasCheckedItems has an active observer, so clicks made
        // while nothing observes it are not counted.
        hasCheckedItems.addSource(onCheckboxClickedLiveData, ::onCheckboxChanged)
    }

    val selectedVehicle: MediatorLiveData<VehicleInfo> = MediatorLiveData()

    /**
     * Set the current checked count
     */
    private fun onCheckboxChanged(checked: Boolean) {
        // The count assumes each false follows an earlier true. For example, checking two boxes
        // and unchecking one leaves 1, which posts true; unchecking the second leaves 0, which
        // posts false.
        checkedCount += if (checked) 1 else -1
        hasCheckedItems.postValue(checkedCount > 0)
    }

    /**
     * Live Date of subscriptions
     */
    val subscriptionPricesLiveData = MutableLiveData<List<SubscriptionPrices>>()

    /***
     * Merge checked items and set paid subscription live data
     */
    fun submitSelection() {

        val purchaseList = arrayListOf<SubscriptionPrices>()
        for (subscriptionPrices in paidSubscriptionData.purchaseList) {
            if (!subscriptionPrices.checked) {
                continue
            }
            // The null-safe comparisons mean a missing vehicle or a missing previewItem skips this
            // check. For a non-CY17 vehicle with an unavailable "AUTO_RENEWED" item, the method
            // shows the dialog and returns before purchaseList is replaced.
            if (sharePreferenceManager.getVehicleInfo()?.isCY17() == false && subscriptionPrices.previewItem?.available == false) {
                if (subscriptionPrices.previewItem?.availabilityCode == "AUTO_RENEWED") {
                    eventChannel.showDialog(
                        AlertDialogData(
                            textResId = StringResourceIds.Subscription_availability_auto_renewed,
                            shouldFinishActivity = true
                        )
                    )
                    return
                }
            }

            val checkedPrices = ArrayList<ProductPrice>()
            val newItem = SubscriptionPrices(
                subscriptionPrices.name,
                checkedPrices,
                true,
                previewItem = subscriptionPrices.previewItem
            )
            // Only the first checked price is kept, and previewItem is updated from it. If no
            // price is checked, the entry is still added with an empty price list.
            for (productItem in subscriptionPrices.prices) {
                if (productItem.checked) {
                    checkedPrices.add(productItem)
                    newItem.previewItem?.setValuesFromProductPrice(productItem)
                    break
                }
            }

            purchaseList.add(newItem)
        }

        // Unchecked subscriptions are dropped. For example, three entries of which the first and
        // third are checked become a list of two.
        paidSubscriptionData.purchaseList = purchaseList

        // The value is set directly, which LiveData allows only on the main thread. In this branch
        // paidSubscriptionDataLiveData is not posted.
        if (paidSubscriptionData.subscriptionGetPayload?.extractAlerts()?.isNotEmpty() == true) {
            showEmailConsentAlertDialogEvent.value =
                VehicleSubscriptionAlertsArguments(
                    purchaseList.joinToString { it.name },
                    paidSubscriptionData.subscriptionGetPayload!!.extractAlerts(),
                    paidSubscriptionData.subscriptionGetPayload!!.vin
                )
        }else {
            paidSubscriptionDataLiveData.postValue(paidSubscriptionData)
        }
    }
}

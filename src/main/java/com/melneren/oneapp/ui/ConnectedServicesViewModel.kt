/*
 * Fetches the eligible subscription products for a vehicle, turns them into one UI state, and
 * later sends a waive request built from what it fetched. loadSubscriptions must run first. It
 * stores the vehicle and, on success, the payload that waiveSubscription reads. waiveSubscription
 * does nothing while no vehicle is stored. Both methods post their outcome as a
 * SubscriptionUiState on uiStateEvent from their network callbacks. Trial packages take priority,
 * and only when there are none are paid packages grouped by name into price lists.
 */
package com.melneren.oneapp.ui

import app.network.BaseCallback
import com.melneren.oneapp.account.AccountManager
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.subscription.ProductPrice
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionGetPayload
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionGetResponse
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionPrices
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionUIItem
import com.melneren.oneapp.domainoneapp.vehicle.CapabilityItem
import com.melneren.oneapp.domainoneapp.vehicle.SubscriptionItem
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail
import com.melneren.oneapp.network.api.manager.SubscriptionAPIManager
import app.locale3.LocaleProvider
import oneapp.domain.internal.AppBrand
import oneapp.framework.sources.preferences.old.ApplicationData
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty

/**
 * Retrieve subscription list, when user selected packages, we will send waive condition payloads
 * */
class ConnectedServicesViewModel(
    private val subscriptionManager: SubscriptionAPIManager,
    private val accountManager: AccountManager,
    private val sharePreferenceManager: PreferenceHolder,
    private val appLocalesUtils: LocaleProvider
) : BaseViewModel() {

    // cache the current vehicle
    private var vehicleDetail: VehicleDetail? = null

    // cache the last received payload
    var subscriptionPayload: SubscriptionGetPayload? = null
        /**
         * Set only from the success callback of loadSubscriptions; waiveSubscription changes its
         * flags in place rather than replacing it.
         */
        private set

    /**
     * A getter, so each access reads appData2 again from the preference holder instead of keeping
     * a copy.
     */
    private val vehicleStore: ApplicationData
        get() = sharePreferenceManager.appData2

    /**
     * Receives the result of both requests; postValue lets the network callbacks publish from any
     * thread.
     */
    val uiStateEvent = SingleLiveEvent<SubscriptionUiState>()

    // #region Helper

    private fun findPricesByName(
        subscriptionPricesList: List<SubscriptionPrices>,
        name: String
    ): SubscriptionPrices? {
        // Linear scan with an exact, case-sensitive match on name that returns the first match. An
        // empty list or no match gives null, and because loadSubscriptions adds an entry only when
        // none is found, there is at most one entry per name.
        subscriptionPricesList.forEach {
            if (it.name == name) {
                return it
            }
        }

        return null
    }
    // endregion

    // #region User Action
    /**
     * Sends the waive request with all conditions of the cached payload turned off
     * */
    fun waiveSubscription() {

        // Without a vehicle stored by loadSubscriptions the whole call is skipped and no state is
        // posted.
        vehicleDetail?.let {

            showEmptyState()

            // The payload stays null until a loadSubscriptions response carried one; in that case
            // no request is made and the screen goes straight to Empty.
            if (subscriptionPayload == null) {
                // no subscription data
                resetState()
                uiStateEvent.postValue(SubscriptionUiState.Empty)
                return
            }

            // All four condition flags are cleared on the stored object itself, so the request
            // sends them off and the stored payload keeps them off after this call.
            subscriptionPayload?.run {
                isDealerContact = false
                isCan300 = false
                isServiceConnect = false
                isUBI = false
            }

            val vehicleCapabilities: ArrayList<CapabilityItem>
            val userPackages: ArrayList<SubscriptionItem>
            // Where the data comes from depends on whether any vehicles are saved. With none, both
            // capabilities and subscriptions come from the selected vehicle. Otherwise
            // capabilities come from the first saved vehicle and the package list is sent empty.
            if (vehicleStore.getSavedVehicles().isEmpty()) {
                vehicleCapabilities = vehicleStore.findSelectedVehicle()!!.capabilityItems
                userPackages = vehicleStore.findSelectedVehicle()!!.subscriptions
            } else {
                vehicleCapabilities = vehicleStore.getSavedVehicles()[0].capabilities
                userPackages = arrayListOf()
            }

            subscriptionManager.sendWaiveSubscription(true,
                subscriptionPayload,
                vehicleCapabilities,
                userPackages,
                object : BaseCallback<BaseResponse>() {
                    override fun onStart() {
                        super.onStart()
                        resetState()
                    }

                    override fun onServerError(httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse) {
                        resetState()
                        notifyLoading()
                    }

                    // Posts the same Empty state as the no-payload case above, so the screen ends
                    // the same whether or not a request was sent.
                    override fun onSuccess(response: BaseResponse) {
                        super.onSuccess(response)
                        uiStateEvent.postValue(SubscriptionUiState.Empty)
                    }
                })
        }
    }
    // endregion

    // #region API from VM
    fun loadSubscriptions(vehicle: VehicleDetail) {
        // Stored before the request, so waiveSubscription can run even when this request then
        // fails.
        this.vehicleDetail = vehicle
        showEmptyState()

        // The country code comes from the app locale rather than the vehicle, and the vehicle's
        // brand code is mapped through AppBrand to its apiCode before sending.
        subscriptionManager.sendGetEligibleProducts(
            vehicle.asiCode,
            vehicle.hwType,
            vehicle.region,
            appLocalesUtils.currentCountryCode,
            vehicle.vin,
            AppBrand.fromBrandCode(vehicle.brandCode).apiCode,
            vehicle.generation,
            object : BaseCallback<SubscriptionGetResponse>() {
                override fun onStart() {
                    resetState()
                }

                override fun onServerError(httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse) {
                    uiStateEvent.postValue(SubscriptionUiState.Loading)
                }

                override fun onSuccess(response: SubscriptionGetResponse) {

                    // A null response or payload takes the run branch below and posts Loading,
                    // leaving any previously stored payload in place.
                    response?.payload?.let { payload ->
                        // collect the trial packages; without any, fall back to the paid packages
                        val trialSubscriptionItems = ArrayList<SubscriptionUIItem>()
                        if (payload.list.isNotEmpty()) {
                            // Iterating a copy keeps the scan on a snapshot of payload.list.
                            val listCopy = ArrayList(payload.list)
                            listCopy.forEach {
                                // The type match ignores case, so "trial" and "TRIAL" both count.
                                if ("Trial".equalsIgnoreCase(it.previewSubscriptionItem.type)) {
                                    trialSubscriptionItems.add(it)
                                }
                            }
                        }

                        // Any trial item hides all paid items; for example, a list with one Trial
                        // and three Paid entries shows only the Trial one.
                        if (trialSubscriptionItems.isNotEmpty()) {
                            // show the trial packages
                            uiStateEvent.postValue(
                                SubscriptionUiState.ShowSubscriptionItems(
                                    trialSubscriptionItems
                                )
                            )
                        } else {
                            // only show user the paid items, with price
                            val listSubscriptionPrices = ArrayList<SubscriptionPrices>()
                            val listCopy = ArrayList(payload.list)

                            // Paid items sharing a name become one SubscriptionPrices holding one
                            // ProductPrice per item. For example, Paid items A at 9.99 monthly, A
                            // at 99.0 yearly and B at 5.0 give two entries: A with two prices and
                            // B with one. A keeps the previewSubscriptionItem of its first item.
                            listCopy.forEach { uiItem ->
                                if ("PAID".equalsIgnoreCase(uiItem.previewSubscriptionItem.type)) {

                                    // The name is looked up twice, once to test and once to fetch;
                                    // both scans find the same entry.
                                    if (findPricesByName(
                                            listSubscriptionPrices,
                                            uiItem.name
                                        ) != null
                                    ) {
                                        // The price is appended only when the entry's prices list
                                        // is non-null; a null price becomes 0.0 and null ids,
                                        // terms and dates become empty strings.
                                        findPricesByName(listSubscriptionPrices, uiItem.name)?.let { it ->
                                            it.prices?.add(
                                                ProductPrice(
                                                    uiItem.price ?: 0.0,
                                                    uiItem.termUnit,
                                                    uiItem.previewSubscriptionItem.term,
                                                    false,
                                                    uiItem.previewSubscriptionItem.ratePlanID.orEmpty(),
                                                    uiItem.previewSubscriptionItem.packageID.orEmpty(),
                                                    uiItem.previewSubscriptionItem.productID.orEmpty(),
                                                    uiItem.previewSubscriptionItem.displayTerm.orEmpty(),
                                                    uiItem.previewSubscriptionItem.subscriptionEndDate.orEmpty(),
                                                    uiItem.previewSubscriptionItem.subscriptionStartDate.orEmpty()
                                                )
                                            )
                                        }
                                    } else {
                                        // Starts the price list for a name not seen yet, with the
                                        // same null-to-0.0 and null-to-empty-string handling as
                                        // above.
                                        val prices = arrayListOf<ProductPrice>(
                                            ProductPrice(
                                                uiItem.price ?: 0.0,
                                                uiItem.termUnit,
                                                uiItem.previewSubscriptionItem.term,
                                                false,
                                                uiItem.previewSubscriptionItem.ratePlanID.orEmpty(),
                                                uiItem.previewSubscriptionItem.packageID.orEmpty(),
                                                uiItem.previewSubscriptionItem.productID.orEmpty(),
                                                uiItem.previewSubscriptionItem.displayTerm.orEmpty(),
                                                uiItem.previewSubscriptionItem.subscriptionEndDate.orEmpty(),
                                                uiItem.previewSubscriptionItem.subscriptionStartDate.orEmpty()
                                            )
                                        )

                                        listSubscriptionPrices.add(
                                            SubscriptionPrices(
                                                uiItem.name,
                                                prices,
                                                false,
                                                uiItem.previewSubscriptionItem
                                            )
                                        )
                                    }
                                }
                            }

                            // A payload with neither trial nor paid items, for example only items
                            // of some other type, ends in Loading, the same state a server error
                            // posts.
                            if (listSubscriptionPrices.isEmpty()) {
                                uiStateEvent.postValue(SubscriptionUiState.Loading)
                            } else {
                                // show the list to user
                                uiStateEvent.postValue(
                                    SubscriptionUiState.NoTrailSubscriptionsOnlyPaidSubscriptions(
                                        listSubscriptionPrices
                                    )
                                )
                            }
                        }

                        // keep only the trial external packages
                        payload.externalSubscriptions = ArrayList(payload.externalSubscriptions?.filter {
                            "TRIAL".equalsIgnoreCase(it.type)
                        } ?: ArrayList())

                        // Stored after the external list is filtered, so a later waiveSubscription
                        // sends only trial external packages; this runs whichever UI state was
                        // posted above.
                        subscriptionPayload = payload // cache the payload for later changes
                    } ?: run {
                        // no subscription available
                        uiStateEvent.postValue(SubscriptionUiState.Loading)
                    }
                }
            })
    }
    // endregion
}

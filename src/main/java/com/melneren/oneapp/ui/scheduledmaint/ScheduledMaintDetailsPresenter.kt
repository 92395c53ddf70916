/*
 * Drives the details step of dealer scheduling. It fetches repair services, advisors, transport
 * options and time slots through DealerScheduleAPIManager, using the dealer ID and mileage from
 * ScheduleMaintenanceManager. Results are cached in public fields, and the view is only told
 * whether data exists. toggleService checks the cached repair payload to decide which category
 * list in the manager's selection a service joins, so it depends on loadRepairServices having
 * succeeded. Each request shows a progress dialog that both of its callbacks dismiss.
 */
package com.melneren.oneapp.ui.scheduledmaint

import app.network.BaseCallback
import com.melneren.oneapp.app.ScheduleMaintenanceManager
import com.melneren.oneapp.domainoneapp.Advisor
import com.melneren.oneapp.domainoneapp.AdvisorsResponse
import com.melneren.oneapp.domainoneapp.RepairServicesPayload
import com.melneren.oneapp.domainoneapp.RepairServicesResponse
import com.melneren.oneapp.domainoneapp.ServiceRepair
import com.melneren.oneapp.domainoneapp.SlotsResponse
import com.melneren.oneapp.domainoneapp.Transport
import com.melneren.oneapp.domainoneapp.TransportOptionsResponse
import com.melneren.oneapp.model.ServiceTime
import com.melneren.oneapp.network.api.manager.DealerScheduleAPIManager
import com.melneren.oneapp.ui.BasePresenter
import com.melneren.oneapp.util.ServiceTimeUtils
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.api.errors.OneAppNetworkError
import java.util.Calendar

class ScheduledMaintDetailsPresenter(
    private val dealerScheduleManager: DealerScheduleAPIManager,
    private val sharePreferenceManager: PreferenceHolder,
    private val manager: ScheduleMaintenanceManager

) : BasePresenter<ScheduledMaintDetailsPresenter.View2>() {

    /**
     * Stays null until loadRepairServices succeeds, and while it is null toggleService changes
     * nothing.
     */
    var repairServicesPayload: RepairServicesPayload? = null
    /**
     * Set only when an advisors response carries a non-empty payload; showAdvisors receives just a
     * flag, so the list itself is kept only here.
     */
    var advisors: List<Advisor>? = null
    /**
     * Filled the same way as advisors, from loadTransports.
     */
    var transports: List<Transport>? = null

    interface View2 : BasePresenter.BaseView {
        fun showRepairServices(
            serviceRepairList: ArrayList<ServiceRepair>
        )

        fun showAdvisors(show: Boolean)

        fun showTimeSlots(serviceTimeList: ArrayList<ServiceTime>)
        fun showSlotsError()
        fun showTransports(show: Boolean)

    }

    /**
     * The payload categories are checked in the order drs, frs, grs, matching by serviceId. A
     * service whose ID appears in more than one category is added to or removed from the first
     * match only. The service's current selected flag decides between add and remove, so the
     * caller sets that flag before calling here.
     */
    fun toggleService(serviceRepair: ServiceRepair) {
        val servicesRepairsList = manager.getMservicesRepairsList()
        if (repairServicesPayload?.drs?.isNotEmpty() == true &&
            repairServicesPayload?.drs?.any { it.serviceId == serviceRepair.serviceId } == true
        ) {
            if (serviceRepair.selected) {
                servicesRepairsList.drs.add(serviceRepair)
            } else {
                servicesRepairsList.drs.remove(serviceRepair)
            }
        } else if (repairServicesPayload?.frs?.isNotEmpty() == true &&
            repairServicesPayload?.frs?.any { it.serviceId == serviceRepair.serviceId } == true
        ) {
            if (serviceRepair.selected) {
                servicesRepairsList.frs.add(serviceRepair)
            } else {
                servicesRepairsList.frs.remove(serviceRepair)
            }
        } else if (repairServicesPayload?.grs?.isNotEmpty() == true &&
            repairServicesPayload?.grs?.any { it.serviceId == serviceRepair.serviceId } == true
        ) {
            if (serviceRepair.selected) {
                servicesRepairsList.grs.add(serviceRepair)
            } else {
                servicesRepairsList.grs.remove(serviceRepair)
            }
        }
    }


    /**
     * Both dealer ID and mileage come from the manager, so the mileage screen must have saved them
     * first.
     */
    fun loadRepairServices() {
        val userCode =
            manager.getDealerId()
        val milage =
            manager.getMileage()
        val vin = sharePreferenceManager.getVehicleInfo()?.vin

        if (userCode != null) {
            view?.showDialog2()

            dealerScheduleManager.sendGetRepairServiceRequest(
                userCode,
                milage,
                object : BaseCallback<RepairServicesResponse>() {
                    override fun onServerError(
                        httpCode: Int,
                        errorResponse: OneAppNetworkError.ErrorResponse
                    ) {
                        view?.dismissDialog()
                        view?.showNoConnection()
                    }

                    override fun onSuccess(response: RepairServicesResponse) {
                        view?.dismissDialog()
                        // The whole payload is cached, but only one category is displayed, chosen
                        // in the order grs, then drs, then frs. Example: a payload with empty grs
                        // and non-empty drs and frs shows only drs. This order differs from the
                        // one toggleService checks.
                        if (response?.payload != null) {
                            repairServicesPayload = response.payload
                            val list = ArrayList<ServiceRepair>()
                            if (response.payload?.grs != null && !response.payload?.grs.isNullOrEmpty())
                                response.payload?.grs?.let { list.addAll(it) }
                            else if (response.payload?.drs != null && !response.payload?.drs.isNullOrEmpty())
                                response.payload?.drs?.let { list.addAll(it) }
                            else if (response.payload?.frs != null && !response.payload?.frs.isNullOrEmpty())
                                response.payload?.frs?.let { list.addAll(it) }

                            view?.showRepairServices(
                                list
                            )
                        }
                    }

                })
        } else {
            // Without a dealer ID no request is sent; the view only clears its errors.
            view?.hideErrors()
        }
    }

    /**
     * serviceIds is passed through unchanged as the single string the API expects.
     */
    fun loadAdvisors(serviceIds: String) {
        val userCode = manager.getDealerId()
        val milage = manager.getMileage()

        view?.showDialog2()
        dealerScheduleManager.sendGetAdvisorsRequest(
            serviceIds,
            userCode,
            milage,
            object : BaseCallback<AdvisorsResponse>() {
                override fun onServerError(
                    httpCode: Int,
                    errorResponse: OneAppNetworkError.ErrorResponse
                ) {
                    view?.dismissDialog()
                    // A failed request and an empty result both end in showAdvisors(false).
                    view?.showAdvisors(false)
                }

                override fun onSuccess(response: AdvisorsResponse) {
                    view?.dismissDialog()
                    if (response?.payload != null && !response.payload.isNullOrEmpty()) {
                        advisors = response.payload
                        view?.showAdvisors(true)
                    } else {
                        view?.showAdvisors(false)
                    }
                }

            })

    }

    /**
     * The search window covers five days starting at the selected date: a start on day 10 gives an
     * end on day 15.
     */
    fun loadTimeSlots(
        selectedDate: Calendar,
        serviceIds: String,
        advisorId: String?,
        transportationType: String?
    ) {
        // The end date is a copy, so adding days does not move the caller's selectedDate.
        val endDate = Calendar.getInstance()
        endDate.time = selectedDate.time
        endDate.add(Calendar.DATE, 5)
        val dealerId = manager.getDealerId()
        fetchTimeSlots(
            selectedDate,
            endDate,
            dealerId, manager.getMileage(),
            serviceIds, advisorId, transportationType
        )

    }

    /**
     * advisor and transport may be null and are passed on unchanged.
     */
    private fun fetchTimeSlots(
        startDate: Calendar, endDate: Calendar, dealerId: String,
        milage: Int, serviceIds: String,
        advisor: String?, transport: String?
    ) {
        view?.showDialog2()
        dealerScheduleManager.sendGetDealerAvailableTimeRequest(
            dealerId,
            milage,
            serviceIds,
            startDate,
            endDate,
            advisor,
            transport,
            object : BaseCallback<SlotsResponse>() {
                override fun onServerError(
                    httpCode: Int,
                    errorResponse: OneAppNetworkError.ErrorResponse
                ) {
                    view?.dismissDialog()
                    view?.showSlotsError()
                }

                override fun onSuccess(response: SlotsResponse) {
                    view?.dismissDialog()
                    if (response != null) {
                        // The raw slot payload is converted into ServiceTime items by
                        // ServiceTimeUtils before the view gets it.
                        view?.showTimeSlots(ServiceTimeUtils.toServiceTimes(response.payload))
                    } else {
                        view?.showSlotsError()
                    }
                }
            })
    }

    /**
     * This mirrors loadAdvisors: transports is replaced only when the payload is non-empty, and
     * the view gets only a flag.
     */
    fun loadTransports(serviceIds: String) {
        val userCode = manager.getDealerId()
        val milage = manager.getMileage()

        view?.showDialog2()

        dealerScheduleManager.sendGetTransportRequest(
            serviceIds,
            userCode,
            milage,
            object : BaseCallback<TransportOptionsResponse>() {
                override fun onServerError(
                    httpCode: Int,
                    errorResponse: OneAppNetworkError.ErrorResponse
                ) {
                    view?.dismissDialog()
                    view?.showTransports(false)
                }

                override fun onSuccess(response: TransportOptionsResponse) {
                    view?.dismissDialog()
                    if (response?.payload != null && !response.payload.isNullOrEmpty()) {
                        transports = response.payload
                        view?.showTransports(true)
                    }else{
                        view?.showTransports(false)
                    }
                }

            })

    }

}

/*
 * Loads open service slots for a five-day window beginning at a date the user picks and passes
 * them to a ScheduleCalendarView. onDateSelected reads the dealer, mileage, services, advisor and
 * transport option held on the shared ScheduleMaintenanceManager. requestAvailableSlots sends them
 * in one request, and its callback closes the progress dialog and shows either the converted times
 * or an error.
 */
package com.melneren.oneapp.ui.scheduledmaint

import com.melneren.oneapp.app.ScheduleMaintenanceManager
import com.melneren.oneapp.domainoneapp.ServiceRepair
import com.melneren.oneapp.domainoneapp.SlotsResponse
import com.melneren.oneapp.model.ServiceTime
import com.melneren.oneapp.network.api.manager.DealerScheduleAPIManager
import com.melneren.oneapp.ui.BasePresenter
import com.melneren.oneapp.util.ServiceTimeUtils
import app.network.BaseCallback
import oneapp.utilsnative.api.errors.OneAppNetworkError
import java.util.Calendar

class ScheduleCalendarPresenter(
        private val dealerScheduleManager: DealerScheduleAPIManager,
        private val scheduleMaintenanceManager: ScheduleMaintenanceManager
) : BasePresenter<ScheduleCalendarPresenter.ScheduleCalendarView>() {

    fun onDateSelected(selectedDate: Calendar) {
        view?.showDialog2()

        val endCal = Calendar.getInstance()
        // Copying the time into a fresh Calendar keeps add from moving selectedDate; a pick of the
        // 10th gives an end date of the 15th.
        endCal.time = selectedDate.time
        endCal.add(Calendar.DAY_OF_MONTH, 5)
        val serviceRepairs = ArrayList<ServiceRepair>()
        val servicesRepairs = scheduleMaintenanceManager.mservicesRepairsList
        // The three repair lists are merged in drs, frs, grs order, and their ids are later joined
        // with joinToString's default ", " separator.
        serviceRepairs.addAll(servicesRepairs.drs)
        serviceRepairs.addAll(servicesRepairs.frs)
        serviceRepairs.addAll(servicesRepairs.grs)
        // These stay null if the manager holds no advisor or transport option, and null is passed
        // on in the request.
        val line = scheduleMaintenanceManager.advisor?.advisorId
        val option = scheduleMaintenanceManager.transportOption?.description
        requestAvailableSlots(selectedDate, endCal, scheduleMaintenanceManager.dealerId, scheduleMaintenanceManager.mileage,
                serviceRepairs.joinToString { it.serviceId }, line, option)
    }

    private fun requestAvailableSlots(startDate: Calendar, endDate: Calendar, dealerId: String, mileage: Int, serviceIds: String, advisor: String?, transportationType: String?) {
        dealerScheduleManager.sendGetDealerAvailableTimeRequest(dealerId, mileage, serviceIds, startDate, endDate, advisor, transportationType, object : BaseCallback<SlotsResponse>() {
            // Both callback paths close the dialog opened in onDateSelected before reporting a
            // result.
            override fun onServerError(httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse) {
                view?.dismissDialog()
                view?.showError()
            }

            override fun onSuccess(slotsResponse: SlotsResponse) {
                view?.dismissDialog()
                if (slotsResponse != null) {
                    view?.showAvailableTimes(ServiceTimeUtils.toServiceTimes(slotsResponse.payload))
                } else {
                    view?.showError()
                }
            }
        })
    }

    interface ScheduleCalendarView : BasePresenter.BaseView {
        fun showAvailableTimes(serviceTimes: ArrayList<ServiceTime>)
        fun showError()
    }
}

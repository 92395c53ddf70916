/*
 * Cancels a booked dealer appointment for the current vehicle and reports the outcome to its View.
 * cancelAppointment shows a progress dialog and sends the request through
 * DealerScheduleAPIManager. Both callbacks dismiss that dialog before they signal either success
 * or a connection problem.
 */
package com.melneren.oneapp.ui.scheduledmaint

import com.melneren.oneapp.domainoneapp.ServiceRepair
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.network.api.manager.DealerScheduleAPIManager
import com.melneren.oneapp.ui.BasePresenter
import app.network.BaseCallback
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.api.errors.OneAppNetworkError

class ScheduledAppointmentConfirmationPresenter(
    private val dealerScheduleManager: DealerScheduleAPIManager,
    private val sharePreferenceManager: PreferenceHolder
) : BasePresenter<ScheduledAppointmentConfirmationPresenter.View>() {

    interface View : BasePresenter.BaseView{
        fun onCancelSuccess()

        override fun dismissDialog()

        override fun showDialog2()
    }

    /**
     * Service IDs go out as one string joined with the joinToString default separator ", ", for
     * example "A1, B2". The VIN comes from stored vehicle info and is null when none is saved.
     */
    fun cancelAppointment(dealerId: String?, appointmentID: String?, services: List<ServiceRepair>) {
        view?.showDialog2()
        dealerScheduleManager.sendCancelAppointmentRequest(
            sharePreferenceManager.getVehicleInfo()?.vin,
            services.joinToString (transform = {it.serviceId}),
            dealerId,
            appointmentID,
            object : BaseCallback<BaseResponse>() {
                // Every server error, whatever its HTTP code, is shown to the user as a lost
                // connection.
                override fun onServerError(httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse) {
                    view?.dismissDialog()
                    view?.showNoConnection()
                }

                // The response body is not inspected; reaching this callback counts as a cancelled
                // appointment.
                override fun onSuccess(response: BaseResponse) {
                    view?.dismissDialog()
                    view?.onCancelSuccess()

                }

            })
    }

}

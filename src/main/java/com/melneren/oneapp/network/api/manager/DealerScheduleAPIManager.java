/*
 * Issues the dealer service-scheduling calls: booking, cancelling, advisors, time slots, repair
 * services and transport options. Each method forwards its arguments to DealerServiceApi and
 * enqueues the resulting call with a callback that callbackProvider builds from the caller's
 * BaseCallback, so results arrive asynchronously. The slot lookup is the only method with logic of
 * its own. It formats the date range and picks one of four endpoints depending on which optional
 * filters are present.
 */
package com.melneren.oneapp.network.api.manager;

import com.melneren.oneapp.domainoneapp.AdvisorsResponse;
import com.melneren.oneapp.domainoneapp.RepairServicesResponse;
import com.melneren.oneapp.domainoneapp.SlotsResponse;
import com.melneren.oneapp.domainoneapp.TransportOptionsResponse;
import com.melneren.oneapp.domainoneapp.base.BaseResponse;
import com.melneren.oneapp.domainoneapp.dealer.BookAppointmentRequest;
import com.melneren.oneapp.domainoneapp.dealer.BookAppointmentResponse;

import app.network.BaseCallback;
import app.network.CallbackFactory2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.network.api.DealerServiceApi;

/**
 * Performs the dealer service scheduling API calls
 */

public class DealerScheduleAPIManager extends ServiceAPIManager {
    private final DealerServiceApi aggregatorOSBServices;
    private final CallbackFactory2 callbackProvider;

    public DealerScheduleAPIManager(DealerServiceApi aggregatorOSBServices, CallbackFactory2 callbackProvider) {
        this.aggregatorOSBServices = aggregatorOSBServices;
        this.callbackProvider=callbackProvider;
    }

    public void sendBookAppointmentRequest(String appVersion, int epoch , BookAppointmentRequest  bookAppointmentRequest, BaseCallback<BookAppointmentResponse> callback) {
        aggregatorOSBServices.bookAppointment(appVersion,epoch,bookAppointmentRequest).enqueue(callbackProvider.createCallback(callback));
    }

    /**
     * Sends the appointment id, vin and dealer code through the API's confirmAppointment call and
     * reports back a plain BaseResponse.
     */
    public void sendCancelAppointmentRequest(String appVersion,  String appointmentId,String vin ,  String dealerCode, BaseCallback<BaseResponse> callback) {
        aggregatorOSBServices.confirmAppointment(appVersion,appointmentId,vin,dealerCode).enqueue(  callbackProvider.createCallback(callback));
    }

    public void sendGetAdvisorsRequest(String appVersion, String dealer, int epoch, BaseCallback<AdvisorsResponse> callback) {
        // The API takes epoch before dealer, the reverse of this method's parameter order, and
        // sendGetTransportRequest follows the same pattern.
        aggregatorOSBServices.getAdvisors(appVersion,epoch, dealer).enqueue(  callbackProvider.createCallback(callback));
    }

    public void sendGetDealerAvailableTimeRequest(String appVersion, int epoch  , String dealerCode, Calendar fromDate, Calendar toDate, String advisorId,String transportID,BaseCallback<SlotsResponse> callback) {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale, giving a four-digit
        // year, two-digit month and two-digit day joined by dashes. Each Date is formatted in the
        // default time zone, not the Calendar's own zone.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String fromDateString = dateFormatter.format(fromDate.getTime());
        String toDateString   = dateFormatter.format(toDate.getTime());

        // Picks the endpoint from which filters are non-null. Neither filter gives all slots, only
        // advisorId filters by advisor, only transportID filters by transport, and both filter by
        // both. For example, advisorId "A1" with a null transportID fails the first test and
        // reaches the by-advisor branch.
        if(advisorId== null && transportID ==null){
            aggregatorOSBServices.getAppointmentSlots(dealerCode,epoch,appVersion,fromDateString,toDateString).enqueue(  callbackProvider.createCallback(callback));
        } else if(transportID ==null){
            aggregatorOSBServices.getAppointmentSlotsByAdvisor(dealerCode,epoch,appVersion,fromDateString,toDateString,advisorId).enqueue(  callbackProvider.createCallback(callback));
        } else if(advisorId ==null){
            aggregatorOSBServices.getAppointmentSlotsByTransport(dealerCode,epoch,appVersion,fromDateString,toDateString,transportID).enqueue(  callbackProvider.createCallback(callback));
        } else {
            aggregatorOSBServices.getAppointmentSlotsByAdvisorAndTransport(dealerCode,epoch,appVersion,fromDateString,toDateString,advisorId,transportID).enqueue(  callbackProvider.createCallback(callback));
        }
    }

    public void  sendGetRepairServiceRequest(String appVersion, int epoch, BaseCallback<RepairServicesResponse> callback) {
        aggregatorOSBServices.getRepairServices(appVersion,epoch).enqueue(  callbackProvider.createCallback(callback));
    }
    public void  sendGetTransportRequest(String appVersion, String dealer, int epoch, BaseCallback<TransportOptionsResponse> callback) {
        aggregatorOSBServices.getTransportOptions(appVersion,epoch, dealer).enqueue(  callbackProvider.createCallback(callback));
    }

}

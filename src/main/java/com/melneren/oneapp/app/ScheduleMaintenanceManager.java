/*
 * Holds the choices a user makes while booking a service appointment: dealer, services list, time
 * slot, transport, advisor, phone number and mileage. Each choice sits in a mutable field with its
 * own setter, so callers can fill them in any order. buildBookAppointmentRequest then packs part
 * of that state into a BookAppointmentRequest. The services list is created on first read, and
 * getScheduleTime formats the chosen slot with a formatter the caller passes in.
 */
package com.melneren.oneapp.app;

import androidx.annotation.Nullable;

import com.melneren.oneapp.domainoneapp.Advisor;
import com.melneren.oneapp.domainoneapp.Transport;
import com.melneren.oneapp.domainoneapp.dealer.BookAppointmentRequest;
import com.melneren.oneapp.domainoneapp.dealer.ServicesRepairsList;
import com.melneren.oneapp.model.ServiceTime;

import app.datetime.DateFormatter;

import oneapp.framework.network.models.old.DealerItemResponseOld;

public class ScheduleMaintenanceManager {

    private static ScheduleMaintenanceManager scheduleMaintenanceManager;
    private final DateFormatter dateTimeManager;
    private ServicesRepairsList mservicesRepairsList;
    private ServiceTime mserviceTime;
    private String dealerId;
    private DealerItemResponseOld mselectedDealer;
    private String phoneNumber;
    private int mileage;
    private boolean isPhoneNumberRequired;

    private Transport transportOption;
    private Advisor advisor;

    public ScheduleMaintenanceManager(DateFormatter dateFormatter) {
        this.dateTimeManager = dateFormatter;
    }

    /**
     * Needs a service time set beforehand, because getCalendar is called on mserviceTime directly
     * and a null slot throws NullPointerException. The services list goes in as stored, so it is
     * null unless it was set or read once through getMservicesRepairsList. Dealer, mileage and the
     * phone-required flag are not part of the request.
     */
    public BookAppointmentRequest buildBookAppointmentRequest() {
        return new BookAppointmentRequest(mservicesRepairsList, transportOption, mserviceTime.getCalendar().getTime(), advisor, phoneNumber);
    }

    public Advisor getAdvisor() {
        return advisor;
    }

    public String getDealerId() {
        return dealerId;
    }


    public int getMileage() {
        return mileage;
    }

    public ServiceTime getMserviceTime() {
        return mserviceTime;
    }

    public ServicesRepairsList getMservicesRepairsList() {
        // Created lazily so callers can add to the list before any was set. The same instance is
        // then kept and later passed to the request.
        if (mservicesRepairsList == null) mservicesRepairsList = new ServicesRepairsList();
        return mservicesRepairsList;
    }

    @Nullable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean getPhoneNumberRequired() {
        return this.isPhoneNumberRequired;
    }

    public String getScheduleTime(DateFormatter dateFormatter) {
        // With no slot chosen this gives an empty string, where buildBookAppointmentRequest would
        // throw.
        if (mserviceTime == null) return "";
        // Formats with the formatter passed as an argument, not the one held in the field, using
        // the fallback locale from that formatter's settings.
        return dateFormatter.getLongTimeOfDate(mserviceTime.getCalendar().getTime(), dateFormatter.getFormatSettings().getFallbackLocale(), null);
    }

    public DealerItemResponseOld getSelectedDealer() {
        return mselectedDealer;
    }

    public Transport getTransportOption() {
        return transportOption;
    }

    public void setAdvisor(Advisor advisor) {
        this.advisor = advisor;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setMserviceTime(ServiceTime mserviceTime) {
        this.mserviceTime = mserviceTime;
    }

    public void setMservicesRepairsList(ServicesRepairsList mservicesRepairsList) {
        this.mservicesRepairsList = mservicesRepairsList;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneNumberRequired(boolean phoneNumberRequired) {
        isPhoneNumberRequired = phoneNumberRequired;
    }

    public void setSelectedDealer(DealerItemResponseOld selectedDealer) {
        mselectedDealer = selectedDealer;
    }

    public void setTransportOption(Transport transportOption) {
        this.transportOption = transportOption;
    }
}

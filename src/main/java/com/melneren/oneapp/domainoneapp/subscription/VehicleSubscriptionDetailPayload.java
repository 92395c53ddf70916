/*
 * Holds the detail data for one vehicle's subscriptions: a cancellation flag, two status strings,
 * the VIN and a list of AccountInfoSubscription entries. It is a plain holder without Parcelable
 * support. The list is returned and stored by reference.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import java.util.ArrayList;

public class VehicleSubscriptionDetailPayload {

    /**
     * Primitive boolean, so an unset value reads as false.
     */
    private boolean cancellationEligibility;
    private String remoteSubscriptionStatus;
    private String status;
    private String vin;
    /**
     * May be null until set; callers should not assume an empty list.
     */
    private ArrayList<AccountInfoSubscription> subscriptions;


    public boolean isCancellationEligibility() {
        return cancellationEligibility;
    }

    public void setCancellationEligibility(
            boolean cancellationEligibility) {
        this.cancellationEligibility = cancellationEligibility;
    }

    public String getRemoteSubscriptionStatus() {
        return remoteSubscriptionStatus;
    }

    public void setRemoteSubscriptionStatus(
            String remoteSubscriptionStatus) {
        this.remoteSubscriptionStatus = remoteSubscriptionStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;

    }

    public ArrayList<AccountInfoSubscription> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(
            ArrayList<AccountInfoSubscription> subscriptions) {
        this.subscriptions = subscriptions;
    }
}

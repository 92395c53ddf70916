/*
 * Carries three request values: a subscriber type, a sales channel and a waive flag. They are set
 * together through the constructor and can be changed later through the setters.
 */
package com.melneren.oneapp.domainoneapp.subscription;

public class WaiveSubscriptionRequest {

    private String subscriberType;
    private String salesChannel;
    private boolean waiveSubscriptions;

    /**
     * There is no no-argument constructor, so every instance starts with all three values given by
     * the caller; either string may still be null.
     */
    public WaiveSubscriptionRequest(String subscriberType, String salesChannel,
                                    boolean waiveSubscriptions) {
        this.subscriberType = subscriberType;
        this.salesChannel = salesChannel;
        this.waiveSubscriptions = waiveSubscriptions;
    }

    public String getSubscriberType() {
        return subscriberType;
    }

    public void setSubscriberType(String subscriberType) {
        this.subscriberType = subscriberType;
    }

    public String getSalesChannel() {
        return salesChannel;
    }

    public void setSalesChannel(String salesChannel) {
        this.salesChannel = salesChannel;
    }

    public boolean isWaiveSubscriptions() {
        return waiveSubscriptions;
    }

    public void setWaiveSubscriptions(boolean waiveSubscriptions) {
        this.waiveSubscriptions = waiveSubscriptions;
    }
}

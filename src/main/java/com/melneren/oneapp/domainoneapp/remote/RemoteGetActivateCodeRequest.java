/*
 * Request data naming a vehicle by vin and a user by guid. The purpose is fixed to the
 * authorization constant, and sendNotification defaults to true.
 */
package com.melneren.oneapp.domainoneapp.remote;

public class RemoteGetActivateCodeRequest {
    private String vin;
    private String guid;
    /**
     * The constructor does not take this value, so every instance starts with it and only
     * setPurpose changes it.
     */
    private String purpose = "REMOTE_AUTHORIZATION";
    /**
     * Starts true here, while RemoteSetActivateCode17PlusRequest starts it false.
     */
    private boolean sendNotification = true;

    public RemoteGetActivateCodeRequest(String vin, String guid) {
        this.vin = vin;
        this.guid = guid;
    }

    public String getGuid() {
        return guid;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getVin() {
        return vin;
    }

    public boolean isSendNotification() {
        return sendNotification;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setSendNotification(boolean sendNotification) {
        this.sendNotification = sendNotification;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

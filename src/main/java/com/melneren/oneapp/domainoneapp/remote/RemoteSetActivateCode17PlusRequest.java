/*
 * Request data like RemoteGetActivateCodeRequest, but it also carries an authCode and defaults
 * sendNotification to false instead of true. The purpose again starts as the authorization
 * constant.
 */
package com.melneren.oneapp.domainoneapp.remote;

public class RemoteSetActivateCode17PlusRequest {
    private String vin;
    private String guid;
    private String purpose = "REMOTE_AUTHORIZATION";
    /**
     * Off by default, so callers that want a notification must call setSendNotification(true)
     * after construction.
     */
    private boolean sendNotification = false;
    /**
     * Set by the constructor and by setAuthCode; nothing here checks it for null or format.
     */
    private String authCode;

    public RemoteSetActivateCode17PlusRequest(String vin, String guid, String authCode) {
        this.vin = vin;
        this.guid = guid;
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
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

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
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

/*
 * Carries the values for a guest-profile request made from a device: an authorization value,
 * brand, device id and type, GUID and VIN, each set and read through plain accessors with no
 * checks. deviceType begins as "Android" and only changes if setDeviceType is called; every other
 * field stays null until set.
 */
package com.melneren.oneapp.domainoneapp.remote;

public class GuestProfile17CYRequest {

    private String Authorization;
    private String brand;
    private String deviceId;
    /**
     * Initialised here, so a request built without calling setDeviceType still holds "Android".
     */
    private String deviceType = "Android";
    private String guid;
    private String vin;

    public String getAuthorization() {
        return Authorization;
    }

    public String getBrand() {
        return brand;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getGuid() {
        return guid;
    }

    public String getVin() {
        return vin;
    }

    public void setAuthorization(String authorization) {
        this.Authorization = authorization;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

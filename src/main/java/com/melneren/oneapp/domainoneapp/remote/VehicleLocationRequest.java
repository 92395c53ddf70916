/*
 * Plain holder for a vehicle location query: an authorization value, brand, device identity, guid
 * and vin. There is no constructor taking them, so everything but deviceType stays null until its
 * setter runs.
 */
package com.melneren.oneapp.domainoneapp.remote;

public class VehicleLocationRequest {
    /**
     * Capitalised, unlike the other fields; the setter assigns it without this. because its
     * parameter name differs in case.
     */
    private String Authorization;
    private String brand;
    private String deviceId;
    /**
     * The only field with a default value.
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
        Authorization = authorization;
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

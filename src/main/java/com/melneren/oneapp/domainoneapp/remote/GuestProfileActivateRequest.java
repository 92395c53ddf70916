/*
 * Carries the values for activating a guest profile for a vehicle and device: an activation flag
 * held as a string, the profile id, GUID, VIN and device id and type, all exposed through
 * unchecked getters and setters. Fields other than deviceType remain null until their setters run.
 */
package com.melneren.oneapp.domainoneapp.remote;

public class GuestProfileActivateRequest {
    private String activateProfile;
    private String deviceId;
    /**
     * Defaults to "Android", so callers only need to set it to send a different device type.
     */
    private String deviceType = "Android";
    private String guid;
    private String profileId;
    private String vin;

    public String getActivateProfile() {
        return activateProfile;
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

    public String getProfileId() {
        return profileId;
    }

    public String getVin() {
        return vin;
    }

    public void setActivateProfile(String activateProfile) {
        this.activateProfile = activateProfile;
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

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

/*
 * Carries a nickname together with a guid and VIN in a plain mutable holder. The constructor sets
 * all three fields, and each field has a getter and setter with no checks on null or empty values.
 */
package com.melneren.oneapp.domainoneapp.vehicle;

@Deprecated
public class VehicleNicknameRequest {

    private String nickName;

    private String guid;

    private String vin;

    public VehicleNicknameRequest(String nickName, String guid, String vin) {
        this.nickName = nickName;
        this.guid = guid;
        this.vin = vin;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

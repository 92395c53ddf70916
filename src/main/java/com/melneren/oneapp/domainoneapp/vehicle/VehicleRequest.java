/*
 * Nine string fields, each reached through a getter and setter pair that store and return the
 * value exactly as given, with no checks or conversion.
 */
package com.melneren.oneapp.domainoneapp.vehicle;

/**
 * Request body for adding a vehicle. Region, role, status and createSource start with fixed
 * defaults that hold unless a setter replaces them. createDate, generation, nickName,
 * selriVexCode and vin stay null until set.
 */
public class VehicleRequest {
    private String createDate;
    private String generation;
    private String nickName;
    private String selriVexCode;
    /**
     * A setter called with null or an empty string overwrites this default, and nothing restores
     * "US" afterwards. The same holds for role, status and createSource.
     */
    private String region = "US";
    private String role = "Owner";
    private String status = "ACTIVE";
    private String vin;
    private String createSource = "ONEAPP";

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateSource() {
        return createSource;
    }

    public String getGeneration() {
        return generation;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSelriVexCode() {
        return selriVexCode;
    }

    public String getRegion() {
        return region;
    }

    public String getRole() {
        return role;
    }

    public String getStatus() {
        return status;
    }

    public String getVin() {
        return vin;
    }

    /**
     * None of the setters validates its argument, so null, empty or duplicate values reach the
     * getters unchanged.
     */
    public void setCreateDate(String str) {
        this.createDate = str;
    }

    public void setCreateSource(String str) {
        this.createSource = str;
    }

    public void setGeneration(String str) {
        this.generation = str;
    }

    public void setNickName(String str) {
        this.nickName = str;
    }

    public void setSelriVexCode(String str) {
        this.selriVexCode = str;
    }

    public void setRegion(String str) {
        this.region = str;
    }

    public void setRole(String str) {
        this.role = str;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setVin(String str) {
        this.vin = str;
    }
}

package com.melneren.oneapp.domainoneapp.subscription;

/**
 * Assigns the remote user with the given guid to the vehicle, on behalf of the owner's guid.
 */
public class AssignRemoteUserRequest {
    private String guid;
    private String ownerGuid;
    private String vin;

    public AssignRemoteUserRequest(String guid, String ownerGuid, String vin) {
        this.guid = guid;
        this.ownerGuid = ownerGuid;
        this.vin = vin;
    }

    public String getGuid() {
        return guid;
    }

    public String getOwnerGuid() {
        return ownerGuid;
    }

    public String getVin() {
        return vin;
    }
}

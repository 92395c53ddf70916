/*
 * Adds one VehicleLocationPayload to the inherited BaseResponse fields; the payload is null until
 * setPayload assigns it.
 */
package com.melneren.oneapp.domainoneapp.remote;

import com.melneren.oneapp.domainoneapp.base.BaseResponse;

public class VehicleLocationResponse extends BaseResponse {

    private VehicleLocationPayload payload;

    public VehicleLocationPayload getPayload() {
        return payload;
    }

    public void setPayload(VehicleLocationPayload payload) {
        this.payload = payload;
    }
}

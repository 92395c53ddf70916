/*
 * Extends BaseResponse and adds a VehicleSubscriptionDetailPayload reached through a getter and
 * setter.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import com.melneren.oneapp.domainoneapp.base.BaseResponse;

public class VehicleSubscriptionDetailResponse extends BaseResponse {

    private VehicleSubscriptionDetailPayload payload;

    public VehicleSubscriptionDetailPayload getPayload() {
        return payload;
    }

    public void setPayload(
            VehicleSubscriptionDetailPayload payload) {
        this.payload = payload;
    }
}

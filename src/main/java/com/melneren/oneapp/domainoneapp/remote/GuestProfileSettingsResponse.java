/*
 * Adds a GuestProfileSettingsPayload to what BaseResponse carries; payload stays null until
 * setPayload is called.
 */
package com.melneren.oneapp.domainoneapp.remote;

import com.melneren.oneapp.domainoneapp.base.BaseResponse;

public class GuestProfileSettingsResponse extends BaseResponse {
    private GuestProfileSettingsPayload payload;

    public GuestProfileSettingsPayload getPayload() {
        return payload;
    }

    public void setPayload(GuestProfileSettingsPayload payload) {
        this.payload = payload;
    }
}

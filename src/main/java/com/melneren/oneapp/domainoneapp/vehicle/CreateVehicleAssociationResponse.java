package com.melneren.oneapp.domainoneapp.vehicle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melneren.oneapp.domainoneapp.base.Status;

public class CreateVehicleAssociationResponse {

    @Expose
    @SerializedName("status")
    private Status status;

    public Status getStatus() {
        return status;
    }

    /**
     * True only when the first status message's code is "ORCH-6000". This throws if status or its
     * message list is null or empty, or if that code is null.
     */
    public boolean isSuccess() {
        return this.status.getMessages().get(0).getResponseCode().equals("ORCH-6000");
    }

    /**
     * Checks whether this VIN is associated with another customer.
     *
     * @return {@code true} if the first status message reports that this VIN belongs to another
     * customer, {@code false} otherwise
     */
    public boolean isVinAssociatedWithAnotherCustomer() {
        // Has the same preconditions as isSuccess: status must have at least one message with a
        // non-null response code.
        return this.status.getMessages().get(0).getResponseCode().equals("ORCH-6010");
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}

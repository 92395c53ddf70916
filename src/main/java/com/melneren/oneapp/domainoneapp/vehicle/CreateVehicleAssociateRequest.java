package com.melneren.oneapp.domainoneapp.vehicle;

/**
 * Holds the single VehicleRequest sent to create a vehicle association.
 */
public class CreateVehicleAssociateRequest {

    private VehicleRequest vehicle;

    public CreateVehicleAssociateRequest(VehicleRequest vehicle) {
        this.vehicle = vehicle;
    }

    public VehicleRequest getVehicle() {
        return vehicle;
    }

    public void setVehicle(VehicleRequest vehicle) {
        this.vehicle = vehicle;
    }
}

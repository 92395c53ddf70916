/*
 * Fetches odometer details for one vehicle through the aggregator vehicle API, using the vehicle's
 * VIN and generation. The result goes to the caller's callback via callbackProvider and
 * executeSubscriber.
 */
package com.melneren.oneapp.network.api.manager;

import androidx.annotation.NonNull;

import com.melneren.oneapp.domainoneapp.dashboard.OdometerDetailsResponseOld;
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo;

import app.network.BaseCallback;
import app.network.CallbackFactory2;

import app.network.api.VehicleApi;

public class TelemetryAPIManager extends ServiceAPIManager {

    private final CallbackFactory2 callbackProvider;
    private final VehicleApi aggregatorVehicleServices;

    public TelemetryAPIManager(
            CallbackFactory2 callbackProvider,
            VehicleApi aggregatorVehicleServices
    ) {
        this.callbackProvider = callbackProvider;
        this.aggregatorVehicleServices = aggregatorVehicleServices;
    }

    /**
     * Marked deprecated; requests the older odometer response type and reads the VIN and
     * generation from the non-null vehicle.
     */
    @Deprecated
    public void sendGetTelemetryRequest(@NonNull VehicleInfo vehicle, @NonNull BaseCallback<OdometerDetailsResponseOld> callback) {
        executeSubscriber(
                aggregatorVehicleServices.getOdometerDetailsOld(vehicle.getVin(), vehicle.getGeneration()),
                callbackProvider.createCallback(callback)
        );
    }
}

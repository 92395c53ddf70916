/*
 * Sends vehicle, dealer-service and guide requests to one of several injected service clients and
 * reports each result through a caller-supplied BaseCallback. The callback factory wraps every
 * caller callback before use. Some calls are handed to the inherited executeSubscriber together
 * with that wrapped callback, while others are enqueued directly on the returned call object. Only
 * the nickname update picks its client at call time, asking the season checker on every call. The
 * class keeps no state beyond its final collaborators, so its methods can be called in any order.
 */
package com.melneren.oneapp.network.api.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melneren.oneapp.domainoneapp.base.BaseResponse;
import com.melneren.oneapp.domainoneapp.dealer.ScheduleMaintenanceTimeline;
import com.melneren.oneapp.domainoneapp.garage.HowToResponse;
import com.melneren.oneapp.domainoneapp.vehicle.CreateVehicleAssociateRequest;
import com.melneren.oneapp.domainoneapp.vehicle.PreferVehicleRequest;
import com.melneren.oneapp.domainoneapp.vehicle.UnlinkVehicleRequest;
import com.melneren.oneapp.domainoneapp.vehicle.VehicleNicknameRequest;
import com.melneren.oneapp.domainoneapp.vehicle.VehicleRequest;
import com.melneren.oneapp.domainoneapp.vehicle.VehicleSpecResponse;
import com.melneren.oneapp.domainoneapp.vehicle.DraveRiaAPIResponse;

import app.geo2.LegacySeasonChecker;

import app.network.BaseCallback;
import app.network.CallbackFactory2;

import app.network.api.DealerServiceApi;
import app.network.api.VehicleApi;
import app.network.api.VehicleHealthApi;

import cy17.Cy17Client;

import account.AccountClient;

/**
 * Each public method builds one request and ends by handing it off, so results arrive only through
 * the supplied callback and never as a return value.
 */
public class VehicleAPIManager extends ServiceAPIManager {
    private final CallbackFactory2 callbackProvider;
    private final AccountClient cy17PlusClient;
    private final Cy17Client cy17Client;
    private final VehicleApi aggregatorVehicleServices;
    private final VehicleHealthApi aggregatorDashboardServices;
    private final DealerServiceApi aggregatorOSBServices;
    private final LegacySeasonChecker isCy17;

    /**
     * All collaborators are stored as given, with no null checks, so a missing one fails only when
     * a method that uses it is called.
     */
    public VehicleAPIManager(Cy17Client cy17Client, AccountClient cy17PlusClient, VehicleApi aggregatorVehicleServices, DealerServiceApi aggregatorOSBServices, VehicleHealthApi aggregatorDashboardServices, LegacySeasonChecker isCy17, CallbackFactory2 callbackProvider) {
        this.cy17Client = cy17Client;
        this.cy17PlusClient = cy17PlusClient;
        this.isCy17 = isCy17;
        this.aggregatorOSBServices = aggregatorOSBServices;
        this.aggregatorVehicleServices = aggregatorVehicleServices;
        this.aggregatorDashboardServices = aggregatorDashboardServices;
        this.callbackProvider = callbackProvider;
    }

    public void getHowToVideos(BaseCallback<HowToResponse> callback) {
        executeSubscriber(aggregatorDashboardServices.getHowToVideos(),
                callbackProvider.createCallback(callback));
    }

    public void getMaintenanceSchedule(String vehicleId, String dealerCode, BaseCallback<ScheduleMaintenanceTimeline> callback)
    {
        // The third argument is a fixed string literal, so callers choose only the vehicle and
        // dealer.
        executeSubscriber(aggregatorOSBServices.getMaintenanceSchedule(vehicleId, dealerCode, "mi"), callbackProvider.createCallback(callback));
    }

    public void getSpecs(@NonNull BaseCallback<VehicleSpecResponse> callback) {
        executeSubscriber(aggregatorVehicleServices.getVehicleSpec(), callbackProvider.createCallback(callback));
    }

    public void getDraveRiaGuide(BaseCallback<DraveRiaAPIResponse> callback) {
        executeSubscriber(cy17PlusClient.getDraveRiaGuide(),
                callbackProvider.createCallback(callback));
    }

    public void sendOwnerShipChangeRequest(String vehicleId, VehicleRequest request, BaseCallback<BaseResponse> callback) {
        // The same vehicleId fills both of the first two parameters, and the request body wraps
        // the caller's VehicleRequest in a new CreateVehicleAssociateRequest.
        executeSubscriber(
                cy17PlusClient.createVehicleAssociation(vehicleId, vehicleId, System.currentTimeMillis(), new CreateVehicleAssociateRequest(request)),
                callbackProvider.createCallback(callback));
    }

    public void sendPreferVehicleRequest(String dealerCode, String vehicleId,
                                         BaseCallback<BaseResponse> callback) {
        // This call is queued directly on the returned call object instead of going through
        // executeSubscriber.
        aggregatorVehicleServices
                .setPreferredVehicle(new PreferVehicleRequest(dealerCode, vehicleId))
                .enqueue(callbackProvider.createCallback(callback));
    }

    public void sendRemoveVehicleRequest(String vehicleId, String vin, @Nullable String reason, BaseCallback<BaseResponse> callback) {
        // The timestamp is read when the method runs, and a null reason is placed into the
        // UnlinkVehicleRequest unchanged.
        aggregatorVehicleServices.unlinkSoldVehicle(System.currentTimeMillis(), new UnlinkVehicleRequest(vin, vehicleId, reason))
                .enqueue(callbackProvider.createCallback(callback));
    }

    public void sendUpdateVehicleNicknameRequest(String dealerCode, String vehicleId, String nickname, BaseCallback<BaseResponse> callback) {
        // One request object serves both branches: in a legacy season it goes to cy17Client with
        // no timestamp; otherwise it goes to the vehicle API with the current time in
        // milliseconds. Both results are queued with the same wrapped callback.
        VehicleNicknameRequest request = new VehicleNicknameRequest(nickname, dealerCode, vehicleId);
        (isCy17.isLegacySeason()
                ? cy17Client.updateVehicleNickname(request)
                : aggregatorVehicleServices.updateVehicleNickname(System.currentTimeMillis(), request))
                .enqueue(callbackProvider.createCallback(callback));
    }
}

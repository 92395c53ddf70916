/*
 * Sends guest-profile requests, asking LegacySeasonChecker on each call whether to use the legacy
 * or the current endpoints. Activation fills a GuestProfileActivateRequest partly from stored
 * identifiers, while reading and writing settings go through RemoteServiceApi. When settings are
 * written with a location, the request is first enriched: the location is reverse-geocoded, and
 * the address name and the current speed unit are applied to its geofence. Only then is the update
 * sent. Each result reaches the caller through a callback that callbackProvider builds and that is
 * passed to executeSubscriber.
 */
package com.melneren.oneapp.network.api.manager;

import androidx.annotation.NonNull;

import com.melneren.oneapp.domainoneapp.base.BaseResponse;
import com.melneren.oneapp.domainoneapp.remote.GuestProfileActivateRequest;
import com.melneren.oneapp.domainoneapp.remote.GuestProfileSettingsResponse;
import com.melneren.oneapp.domainoneapp.remote.GuestSettingsRequest;

import app.geo2.LegacySeasonChecker;

import app.network.BaseCallback;
import app.network.CallbackFactory2;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import app.tallevik.TalleVikProvider;

import java.util.Locale;

import app.network.api.NotificationPreferencesApi;
import app.network.api.RemoteServiceApi;

import cy17.Cy17Client;

import app.geocoder.GeocoderService;

import geocoder.GeocoderResult;

import app.domain.mapping.GuestSettingsGeofenceKt;

import app.coroutines.ContinuationFactory;

import oneapp.domain.dto.map.MapLatLng;
import oneapp.domain.models.units.SpeedUnit;
import oneapp.framework.sources.preferences.old.PreferenceHolder;

/**
 * This Manager is responsible for performing api call for remote
 */
public class RemoteServiceAPIManager extends ServiceAPIManager {
    /**
     * Queried on every call rather than once, so the legacy or current choice follows whatever it
     * reports at that moment.
     */
    private final LegacySeasonChecker isCy17;
    private final Cy17Client cy17Client;

    private final RemoteServiceApi aggregatorRemoteFeatureServices;
    private final NotificationPreferencesApi aggregatorNotificationServices;

    private final CallbackFactory2 callbackProvider;
    private final PreferenceHolder sharePreferenceManager;
    private final TalleVikProvider talleVikProvider;
    private final GeocoderService geocoderRepository;


    public RemoteServiceAPIManager(Cy17Client cy17Client,
                            NotificationPreferencesApi aggregatorNotificationServices,
                            RemoteServiceApi aggregatorRemoteFeatureServices,
                            LegacySeasonChecker isCy17,
                            PreferenceHolder oneAppManager,
                            GeocoderService geocoderRepository,
                            CallbackFactory2 callbackProvider,
                            TalleVikProvider talleVikProvider
    ) {
        this.cy17Client = cy17Client;
        this.aggregatorNotificationServices = aggregatorNotificationServices;
        this.aggregatorRemoteFeatureServices = aggregatorRemoteFeatureServices;
        this.isCy17 = isCy17;
        this.sharePreferenceManager = oneAppManager;
        this.geocoderRepository = geocoderRepository;
        this.callbackProvider = callbackProvider;
        this.talleVikProvider = talleVikProvider;
    }

    public void sendActivateDeactivateRequest(@NonNull String vin, @NonNull String activationCode, @NonNull String deviceToken, @NonNull BaseCallback<BaseResponse> callback) {
        GuestProfileActivateRequest activateRequest = new GuestProfileActivateRequest();
        // The device id comes from the stored id preferences. The deviceToken parameter is written
        // into the activate-profile field, and activationCode becomes the profile id.
        activateRequest.setDeviceId(sharePreferenceManager.getIdsPreferenceModel().getDeviceToken());
        activateRequest.setActivateProfile(deviceToken);
        activateRequest.setProfileId(activationCode);
        activateRequest.setVin(vin);
        // The guid is also read from stored preferences rather than passed in by the caller.
        activateRequest.setGuid(sharePreferenceManager.getIdsPreferenceModel().getGuid());

        // Legacy vehicles go through the Cy17 client, the others through the remote feature API,
        // with the same request object in both cases.
        if (isCy17.isLegacySeason()) {
            executeSubscriber(cy17Client.activateGuestProfile(activateRequest), callbackProvider.createCallback(callback));

        } else {
            Observable<BaseResponse> observable = aggregatorRemoteFeatureServices.activateGuestProfile(activateRequest);
            executeSubscriber(observable, callbackProvider.createCallback(callback));
        }
    }

    public void sendGetGuestProfileSettingsRequest(@NonNull BaseCallback<GuestProfileSettingsResponse> callback) {
        // Both branches use aggregatorRemoteFeatureServices and differ only in the endpoint, the
        // legacy one being getLegacyProfileSettings.
        if (isCy17.isLegacySeason()) {
            executeSubscriber(aggregatorRemoteFeatureServices.getLegacyProfileSettings(), callbackProvider.createCallback(callback));
        } else {
            Observable<GuestProfileSettingsResponse> observable = aggregatorRemoteFeatureServices.getProfileSettings();
            executeSubscriber(observable, callbackProvider.createCallback(callback));
        }
    }

    public void sendPutGuestProfileSettingsRequest(MapLatLng locationLatLng, GuestSettingsRequest putGuestProfileSettingsRequest, BaseCallback<BaseResponse> callback) {
        // The speed unit is read once, before any branch, and captured by the geocoder callback,
        // so the geofence gets the unit that was current when this method was called.
        SpeedUnit speedUnit = talleVikProvider.getCurrent().getSpeedUnit();

        if (isCy17.isLegacySeason()) {
            // Without a location the request is sent exactly as given, with no geocoding and no
            // geofence change.
            if (locationLatLng == null) {
                executeSubscriber(aggregatorRemoteFeatureServices.updateLegacyProfileSettings(putGuestProfileSettingsRequest), callbackProvider.createCallback(callback));
            } else {
                // Wrapping the location in Observable.just defers the geocoding until
                // executeSubscriber subscribes to the chain.
                executeSubscriber(
                        Observable.just(locationLatLng)
                                .flatMap((v) -> {
                                    // The geocoder receives a fresh MapLatLng with the same
                                    // latitude and longitude.
                                    MapLatLng coord = new MapLatLng(locationLatLng.getLatitude(), locationLatLng.getLongitude());

                                    // Resolve the address asynchronously and apply it to the geofence of the request
                                    Observable<GuestSettingsRequest> geofenceApplied = Observable.create(emitter -> geocoderRepository.getAddressFromLocation(coord, ContinuationFactory.INSTANCE.create((resultSource, throwable) -> {
                                        // A null geocoder result gives a null address name, which
                                        // is still passed on to applyGeofence.
                                        GeocoderResult result = resultSource.getResultSourceData().getData();
                                        String name = result != null ? result.formatAddress(Locale.getDefault()) : null;
                                        // applyGeofence writes the coordinates, speed unit and
                                        // name into the caller's own request object. That same
                                        // object is then emitted and sent, so the caller's request
                                        // is changed in place.
                                        GuestSettingsGeofenceKt.applyGeofence(putGuestProfileSettingsRequest, speedUnit, locationLatLng.getLatitude(), locationLatLng.getLongitude(), name);
                                        emitter.onNext(putGuestProfileSettingsRequest);
                                        // Completing after the single item lets the outer flatMap
                                        // finish as soon as the one update call completes.
                                        emitter.onComplete();
                                    })));

                                    // observeOn moves the update call from whatever thread the
                                    // geocoder callback ran on onto the io scheduler before the
                                    // request is sent.
                                    return geofenceApplied.observeOn(Schedulers.io()).flatMap((request) -> aggregatorRemoteFeatureServices.updateLegacyProfileSettings(request));
                                }),
                        callbackProvider.createCallback(callback)
                );
            }
        } else {
            // Mirrors the legacy branch step for step, calling updateProfileSettings instead of
            // updateLegacyProfileSettings.
            if (locationLatLng == null) {
                executeSubscriber(aggregatorRemoteFeatureServices.updateProfileSettings(putGuestProfileSettingsRequest), callbackProvider.createCallback(callback));
            } else {
                executeSubscriber(
                        Observable.just(locationLatLng)
                                .flatMap((t) -> {
                                    // As in the legacy branch, the geocoder gets a new MapLatLng
                                    // copied from the location, and the speed unit captured
                                    // earlier is applied with the address name.
                                    Observable<GuestSettingsRequest> geofenceApplied = Observable.create(emitter -> geocoderRepository.getAddressFromLocation(new MapLatLng(locationLatLng.getLatitude(), locationLatLng.getLongitude()), ContinuationFactory.INSTANCE.create((resultSource, throwable) -> {
                                        GeocoderResult result = resultSource.getResultSourceData().getData();
                                        String name = result != null ? result.formatAddress(Locale.getDefault()) : null;
                                        GuestSettingsGeofenceKt.applyGeofence(putGuestProfileSettingsRequest, speedUnit, locationLatLng.getLatitude(), locationLatLng.getLongitude(), name);
                                        emitter.onNext(putGuestProfileSettingsRequest);
                                        emitter.onComplete();
                                    })));

                                    return geofenceApplied.observeOn(Schedulers.io()).flatMap((request) -> aggregatorRemoteFeatureServices.updateProfileSettings(request));
                                }),
                        callbackProvider.createCallback(callback)
                );
            }
        }
    }
}

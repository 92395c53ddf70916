/*
 * Manages an area limit: the centre comes from the device location, a typed address or the
 * vehicle's reported position, and the radius is a whole number of steps times unit.
 * loadSavedSettings registers this presenter for location updates and loads the profile's stored
 * fence, while onResume and onPause start and stop those updates. Geocoder lookups return
 * asynchronously to onAddressFromLocationResult, onAddressFromNameResult or the vehicle handler,
 * which set mGeoAddress and mGeoLocation and redraw the fence. saveSettings writes the fence back
 * to the guest profile.
 */
package com.melneren.oneapp.ui.olddashboard.arealimit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evernote.android.state.State;
import com.melneren.oneapp.domainoneapp.dashboard.OdometerDetailsResponseOld;
import com.melneren.oneapp.domainoneapp.remote.GuestProfileSettingsProfile;
import com.melneren.oneapp.domainoneapp.vehicle.VehicleLocationOld;
import com.melneren.oneapp.network.api.manager.TelemetryAPIManager;
import com.melneren.oneapp.ui.BasePresenter;

import app.resources3.StringResourceIds;
import app.tallevik.TalleVikProvider;
import app.coroutines.ContinuationFactory;
import app.geocoder.GeocoderResultSourceAggregator;
import app.geocoder.GeocoderService;
import geocoder.GeocoderResult;
import app.locale3.LocaleProvider;
import app.domain.mapping.MeasureItemUnitsKt;
import app.network.BaseCallback;

import java.util.Locale;

import oneapp.domain.dto.map.MapLatLng;
import oneapp.domain.internal.dialogs.DialogTextModel;
import oneapp.domain.models.units.SpeedUnit;
import oneapp.framework.sources.preferences.old.PreferenceHolder;
import oneapp.utilsnative.api.errors.OneAppNetworkError;

import elbenex.commonlib.location.LocationUpdateListener;
import elbenex.commonlib.location.LocationUpdateSource;

public class AreaLimitPresenter extends BasePresenter<AreaLimitPresenter.AreaLimitView> implements LocationUpdateListener{
    private final Context  context3;
    private final TelemetryAPIManager    telemetryManager;
    private final GeocoderService        geocoder;
    private final LocationUpdateSource    locationProvider;
    private final PreferenceHolder       preferences20;
    private final LocaleProvider      dataService;
    private final TalleVikProvider     unitSettings;

    /**
     * Set when useCurrentLocation runs before any location fix; the next onLocation clears it and
     * repeats the lookup.
     */
    private boolean pendingLookup = false;

    @State MapLatLng mCurrentLocation;
    @State String mGeoAddress;
    @State MapLatLng mGeoLocation;
    @State double radius = 0;
    /**
     * Size of one radius step: 1610 when the speed unit is miles, otherwise 1000. The default
     * matches miles until loadSavedSettings runs.
     */
    @State float unit = 1610.0F;

    public AreaLimitPresenter(Context context3, TelemetryAPIManager telemetryManager,
                              GeocoderService geocoder, LocationUpdateSource locationProvider,
                              PreferenceHolder preferences20, LocaleProvider dataService,
                              TalleVikProvider unitSettings) {
        this.context3 = context3;
        this.telemetryManager = telemetryManager;
        this.geocoder = geocoder;
        this.preferences20 = preferences20;
        this.locationProvider = locationProvider;
        this.dataService = dataService;
        this.unitSettings = unitSettings;
    }

    /**
     * Handles the reverse-geocode result for the current location and changes nothing when no view
     * is attached. With no result, the earlier address and location stay and a no-result dialog is
     * shown; any open dialog is dismissed in both cases.
     */
    private void onAddressFromLocationResult(GeocoderResultSourceAggregator sourceAggregator, Throwable throwable) {
        GeocoderResult result = sourceAggregator.getResultSourceData().getData();
        if(getView()!=null) {
            if (result != null) {
                mGeoAddress = result.formatAddress(Locale.getDefault());

                final MapLatLng geoLatLng = result.getLatLng();

                mGeoLocation = geoLatLng;

                getView().hideAddressLoading();
                // Centres the map on the geocoded point, which may differ from the raw device
                // location, before drawing the fence there.
                getView().showLocation(geoLatLng.getLat(), geoLatLng.getLng());
                getView().drawFence(geoLatLng.getLat(), geoLatLng.getLng(), radius);
            } else {

                getView().showInfoDialog(new DialogTextModel(StringResourceIds.no_result_found));
            }

            getView().dismissDialog();
        }
    }


    /**
     * Handles a forward geocode of a typed address. Unlike the location handler it only redraws
     * the fence, without hiding the loading indicator or moving the map, and it stores a fresh
     * MapLatLng copy of the coordinates.
     */
    private void onAddressFromNameResult(GeocoderResultSourceAggregator sourceAggregator, Throwable throwable) {
        GeocoderResult result = sourceAggregator.getResultSourceData().getData();

        if(getView()!=null) {
            if (result != null) {
                mGeoAddress = result.formatAddress(Locale.getDefault());
                final MapLatLng latlng = result.getLatLng();

                getView().drawFence(latlng.getLatitude(), latlng.getLongitude(), radius);
                mGeoLocation = new MapLatLng(latlng.getLatitude(), latlng.getLongitude());
            } else {
                getView().showInfoDialog(new DialogTextModel(StringResourceIds.no_result_found));
            }

            getView().dismissDialog();
        }
    }


    /**
     * Screen operations the presenter drives; radius arguments are on the same scale as the radius
     * field, steps times unit.
     */
    interface AreaLimitView extends BasePresenter.BaseView{


        void hideAddressLoading();
        void setCurrentLocationVisible(boolean isVisible);
        void showRadius(double radius);
        void showLocation(double lat,double lng);
        void setSearchEnabled(boolean enabled);
        void setManualEntryVisible(boolean isVisible);
        void setGeoFencingEnabled(boolean enabled);
        void setRadiusIndex(int index);
        void drawFence(double lat, double lng, double radius);
        void refreshControls();
        void setProgressVisible(boolean isVisible);
        void moveCamera(double latitude, double longitude, float zoomLevel, boolean isUserVisibleHint);
        void showVehicleMarker(double latitude, double longitude);
    }

    /**
     * Requires an attached view. Example: index 3 with miles gives radius 3 × 1610 = 4830. The
     * index is echoed back so the control and the value stay in step.
     */
    public void setRadiusSteps(int index){
        radius = index*unit;
        getView().showRadius(radius);
        getView().setRadiusIndex(index);
    }

    @Override
    public void onLocation(MapLatLng loc) {

        // Only on the first fix: when the stored profile has no fence (latitude and longitude both
        // 0), the map is moved to the device at zoom 8.
        if(mCurrentLocation==null){
            GuestProfileSettingsProfile profile = preferences20.getGuestProfileData2().getProfile();
            if(getView()!=null && profile!=null && profile.getGeoFencingLatitude() == 0 && profile.getGeoFencingLongitude() == 0){
                getView().moveCamera(loc.getLatitude(), loc.getLongitude(), 8f, false);
            }
        }
        mCurrentLocation = loc;
        // Every fix is also saved to app data as the user's current location.
        preferences20.getAppData2().setCurrentUserLocation(loc);

        if(pendingLookup){
            pendingLookup = false;
            useCurrentLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates run only while the screen is resumed.
        locationProvider.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        locationProvider.start();
    }

    /**
     * Turns progress off and search back on before starting the telemetry request for the
     * vehicle's position.
     */
    public void onVehicleLocationSelected() {
        getView().setProgressVisible(false);
        getView().setSearchEnabled(true);
        getView().refreshControls();
        fetchVehicleLocation();
    }

    /**
     * With a known location, shows progress, disables search and reverse-geocodes it. Otherwise it
     * defers until onLocation delivers one.
     */
    public void useCurrentLocation() {
        if(mCurrentLocation!=null) {
            getView().setProgressVisible(true);
            getView().setSearchEnabled(false);
            getView().refreshControls();
            reverseGeocode(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
        }else{
            pendingLookup = true;
        }
    }

    public void showSearchOptions() {
        getView().setCurrentLocationVisible(true);
        getView().setManualEntryVisible(false);
    }

    public void loadSavedSettings() {
        final SpeedUnit speedUnit = unitSettings.getDefault().getSpeedUnit();
        // Any speed unit other than MILES uses 1000 per step.
        unit = speedUnit == SpeedUnit.MILES ? 1610.0F : 1000.0F;
        locationProvider.setCallback(this);

        GuestProfileSettingsProfile profile = preferences20.getGuestProfileData2().getProfile();

        if(getView()!=null && profile!=null) {
            getView().setGeoFencingEnabled("1".equalsIgnoreCase(profile.getGeoFencingOn()));
            if(profile.getGeoFencingRadius()!=null){
                // Mile and km values are both multiplied by the current unit: a stored 2 gives
                // 3220 with miles and 2000 with km. Metre values are used as they are, and any
                // other normalized unit leaves radius at its previous value.
                if("mi".equalsIgnoreCase(MeasureItemUnitsKt.normalizeUnit(profile.getGeoFencingRadius(), speedUnit)) || "mile".equalsIgnoreCase(MeasureItemUnitsKt.normalizeUnit(profile.getGeoFencingRadius(), speedUnit))) {
                    radius = Double.valueOf(profile.getGeoFencingRadius().getValue()) * unit;
                }else if("km".equalsIgnoreCase(MeasureItemUnitsKt.normalizeUnit(profile.getGeoFencingRadius(), speedUnit))){
                    radius = Double.valueOf(profile.getGeoFencingRadius().getValue()) * unit;
                }else if("m".equalsIgnoreCase(MeasureItemUnitsKt.normalizeUnit(profile.getGeoFencingRadius(), speedUnit)) || "meter".equalsIgnoreCase(MeasureItemUnitsKt.normalizeUnit(profile.getGeoFencingRadius(), speedUnit))) {
                    radius = Double.valueOf(profile.getGeoFencingRadius().getValue());
                }
            }
            // Converts back to a step index by truncation: 2500 with unit 1000 gives index 2.
            getView().setRadiusIndex((int)(radius / unit));

            mGeoAddress = profile.getGeoFencingAddress();
            // mGeoLocation is set from the profile even when both coordinates are 0, so a later
            // saveSettings has a location to write.
            mGeoLocation = new MapLatLng(profile.getGeoFencingLatitude(), profile.getGeoFencingLongitude());

            getView().drawFence(profile.getGeoFencingLatitude(),profile.getGeoFencingLongitude(),radius);
        }
    }

    public void saveSettings(boolean enabled) {

        final SpeedUnit speedUnit = unitSettings.getDefault().getSpeedUnit();

        // Nothing is saved until a centre exists. Radius is stored as a whole step count, e.g.
        // 4830 / 1610 = 3, with the current speed unit's symbol.
        if(mGeoLocation!=null) {
            preferences20.getGuestProfileData2().setGeoFencing(mGeoAddress, mGeoLocation.getLatitude(), mGeoLocation.getLongitude(),
                    String.valueOf((int)(radius / unit)),
                speedUnit.getSymbol(),
            enabled);
        }
    }

    public void reverseGeocode(double lat, double lng) {
        // The result arrives asynchronously in onAddressFromLocationResult.
        geocoder.getAddressFromLocation(new MapLatLng(lat, lng), ContinuationFactory.INSTANCE.create(this::onAddressFromLocationResult));

    }

    public void geocodeAddress(String addressName) {
        if(getView()==null)
            return;

        // Closes any open dialog before starting the lookup; the result goes to
        // onAddressFromNameResult.
        getView().dismissDialog();

        geocoder.getAddressFromLocationName(addressName, null, ContinuationFactory.INSTANCE.create(this::onAddressFromNameResult));
    }

    public void fetchVehicleLocation()  {

        getView().dismissDialog();
        // Requests telemetry for the stored vehicle. A server error only hides error views, and a
        // success geocodes the reported vehicle position.
        telemetryManager.sendGetTelemetryRequest(preferences20.getVehicleInfo(), new BaseCallback<OdometerDetailsResponseOld>() {

            @Override
            public void onStart() {
                if(getView()!=null)
                    getView().dismissDialog();
            }

            @Override
            public void onServerError(int errorCode, @NonNull OneAppNetworkError.ErrorResponse errorResponse) {
                if(getView()!=null)
                    getView().hideErrors();
            }

            @Override
            public void onSuccess(OdometerDetailsResponseOld response) {
                // Stops silently when the payload has no vehicle location or the view is gone.
                if(response==null||response.getPayload()==null||
                        response.getPayload().getVehicleLocation()==null||getView()==null) return;

                VehicleLocationOld vehicleLocation = response.getPayload().getVehicleLocation();
                // The lambda carries vehicleLocation so the marker and fence use the vehicle's own
                // coordinates, not the geocoded ones.
                geocoder.getAddressFromLocation(new MapLatLng(vehicleLocation.getLatitude(), vehicleLocation.getLongitude()), ContinuationFactory.INSTANCE.create((aggregator,t) -> onVehicleAddressFound(vehicleLocation,aggregator,t)));
            }

            // Unlike the other handlers, this clears mGeoAddress when there is no result and sets
            // mGeoLocation even without a view, so saveSettings can still store the vehicle
            // position.
            private void onVehicleAddressFound(VehicleLocationOld vehicleLocation, GeocoderResultSourceAggregator sourceAggregator, Throwable throwable) {
                GeocoderResult result = sourceAggregator.getResultSourceData().getData();
                if (result != null) {
                    mGeoAddress = result.formatAddress(Locale.getDefault());
                }else {
                    mGeoAddress = null;
                }

                if(getView()!=null) {
                    getView().showVehicleMarker(vehicleLocation.getLatitude(),vehicleLocation.getLongitude());
                    getView().drawFence(vehicleLocation.getLatitude(),vehicleLocation.getLongitude(),radius);
                }
                mGeoLocation = new MapLatLng(vehicleLocation.getLatitude(),vehicleLocation.getLongitude());
            }

        });
    }
}

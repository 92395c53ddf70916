/*
 * Presenter for the guest profile summary screen. It renders each limit of the current guest
 * profile as text or an OFF string, keeps the last known location in preferences, and sends all
 * guest profiles to the remote service. onCreate registers onLocation as the location callback,
 * and updates then run between onResume and onPause, so sendSettings can reuse the stored
 * coordinate. sendSettings shows a dialog before sending; a server error dismisses it, and success
 * asks the view to finish with a result. Edits made elsewhere reach the server only through the
 * profiles in preferences, which sendSettings reads.
 */
package com.melneren.oneapp.ui.olddashboard;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melneren.oneapp.domainoneapp.base.BaseResponse;
import com.melneren.oneapp.domainoneapp.remote.CurfewItem;
import com.melneren.oneapp.domainoneapp.remote.GuestProfileSettingsProfile;
import com.melneren.oneapp.domainoneapp.remote.GuestSettingsRequest;
import com.melneren.oneapp.network.api.manager.RemoteServiceAPIManager;
import com.melneren.oneapp.ui.BasePresenter;

import app.datetime.DateFormatter;

import app.tallevik.TalleVikProvider;

import app.resources3.StringResourceIds;

import java.util.List;

import oneapp.domain.dto.map.MapLatLng;
import oneapp.domain.models.units.SpeedUnit;
import oneapp.framework.sources.preferences.old.PreferenceHolder;
import oneapp.utilsnative.api.errors.OneAppNetworkError;

import app.domain.mapping.MeasureItemUnitsKt;
import app.domain.mapping.CurfewItemTimesKt;

import app.network.BaseCallback;

import elbenex.commonlib.location.LocationUpdateListener;
import elbenex.commonlib.location.LocationUpdateSource;

public class ValetPresenter extends BasePresenter<ValetPresenter.View2> implements LocationUpdateListener {

    interface View2 extends BasePresenter.BaseView {

        void setSpeedText(String stringRes);

        void setProfileName(String name, boolean active);

        void setTotalTimeText(String stringRes);

        void setIgnitionChecked(boolean on);

        void setCurfewText(String stringRes);

        void setTotalMileText(String stringRes);

        void setAreaLimitText(String stringRes);

        /**
         * Called only after a successful send, to end the screen.
         */
        void finishWithResult();
    }

    private final PreferenceHolder preferences;

    private final RemoteServiceAPIManager remoteService;
    private final LocationUpdateSource locationManager;

    private final TalleVikProvider unitSettings;
    private final DateFormatter formatter;

    public ValetPresenter(RemoteServiceAPIManager remoteService,
                          PreferenceHolder preferences,
                          LocationUpdateSource locationManager,
                          TalleVikProvider unitSettings,
                          DateFormatter formatter) {

        this.remoteService = remoteService;

        this.preferences = preferences;

        this.locationManager = locationManager;

        this.unitSettings = unitSettings;

        this.formatter = formatter;
    }

    // Converts a duration given in seconds or minutes to hours.
    private String convertLimitValue(String durationValue, String durationUnit) {
        // For example ("120", "m") gives "2.0"; a null value returns null, and other units pass
        // through unchanged.
        if (durationValue == null) return null;
        if("s".equalsIgnoreCase(durationUnit)) {
            durationValue = String.valueOf(Float.valueOf(durationValue) / 3600f);
        } else if("m".equalsIgnoreCase(durationUnit) || "min".equalsIgnoreCase(durationUnit)) {
            durationValue = String.valueOf(Float.valueOf(durationValue) / 60f);
        }
        return durationValue;
    }

    @Override
    public void onLocation(MapLatLng coordinate) {
        // Each update overwrites the stored coordinate, which sendSettings reads back.
        preferences.getAppData2().setCurrentLocation(coordinate);
    }

    public void sendSettings() {

        if (isViewAttached()) {
            // The dialog is shown before the request is made; the server error path below
            // dismisses it.
            getV().showDialog2();
        }

        MapLatLng coord = preferences.getAppData2().getCurrentLocation();
        // Falls back to the stored user location when no current location is stored.
        if (coord == null) {
            coord = preferences.getAppData2().getCurrentUserLocation();
        }

        // The request carries the user's GUID and the guest profiles currently held in the
        // preferences.
        remoteService.sendPutGuestProfileSettingsRequest(coord, new GuestSettingsRequest(preferences.getIdsPreferenceModel().getGuid(), preferences.getGuestProfileData2().getProfiles()), new BaseCallback<BaseResponse>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onServerError(int errorCode, @NonNull OneAppNetworkError.ErrorResponse errorResponse) {
                // A server error only dismisses the dialog and calls hideErrors; the screen stays
                // open.
                if (isViewAttached()) {
                    getV().dismissDialog();
                    getV().hideErrors();
                }
            }

            @Override
            public void onSuccess(BaseResponse successData) {
                // The attach check matters because the response can arrive after the view has
                // detached.
                if (isViewAttached()) {
                    getV().finishWithResult();
                }
            }

        });

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registers onLocation before onResume starts the updates.
        locationManager.setCallback(this::onLocation);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop while paused and restart in onResume.
        locationManager.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        SpeedUnit speedUnits = unitSettings.getDefault().getSpeedUnit();
        locationManager.start();
        GuestProfileSettingsProfile model = preferences.getGuestProfileData2().getProfile();
        // With no stored profile, nothing on the screen is updated.
        if (model != null) {
            if (isViewAttached()) {
                // The profile counts as active unless its flag is "0" in any case, so a null flag
                // counts as active.
                getV().setProfileName(model.getName(), !"0".equalsIgnoreCase(model.getActive()));
                // Speed is checked with case-sensitive TextUtils.equals and the other flags with
                // equalsIgnoreCase. In each case only "1" shows the formatted measure; any other
                // value shows the OFF string.
                getV().setSpeedText(TextUtils.equals("1", model.getSpeedLimitOn()) ?
                        MeasureItemUnitsKt.formatMeasure(model.getMaxSpeedLimit(), speedUnits) : getStringRes(StringResourceIds.OFF));
                getV().setTotalMileText(("1".equalsIgnoreCase(model.getDistanceLimitOn())) ?
                        MeasureItemUnitsKt.formatMeasure(model.getMaxDistanceLimit(), speedUnits) : getStringRes(StringResourceIds.OFF));
                getV().setAreaLimitText(("1".equalsIgnoreCase(model.getGeoFencingOn())) ?
                        MeasureItemUnitsKt.formatMeasure(model.getGeoFencingRadius(), speedUnits) : getStringRes(StringResourceIds.OFF));
                String durationValue = model.getMaxDurationLimit().getValue();
                durationValue = convertLimitValue(durationValue, MeasureItemUnitsKt.normalizeUnit(model.getMaxDurationLimit(), speedUnits));
                // A null duration value leaves the total time text unchanged, even when the limit
                // is off.
                if(durationValue != null) {
                    if ("1".equalsIgnoreCase(model.getDurationLimitOn())) {
                        // For example, a stored "3600" in seconds becomes "1.0", which equals 1,
                        // so it is shown as "1.0" followed by the singular hour string.
                        String durationUnit = getStringRes(Float.valueOf(durationValue) == 1 ? StringResourceIds.hour : StringResourceIds.hours);
                        getV().setTotalTimeText(String.format("%s %s", durationValue, durationUnit));
                    } else {
                        getV().setTotalTimeText(getStringRes(StringResourceIds.OFF));
                    }
                }

                List<CurfewItem> curfewItemList = model.getCurfew();
                // Only the first curfew entry is shown; a null or empty list leaves the curfew
                // text unchanged.
                if (curfewItemList != null && !curfewItemList.isEmpty()) {
                    CurfewItem curfewItem = curfewItemList.get(0);
                    boolean curfewOn = ("1".equalsIgnoreCase(model.getCurfewOn()));
                    if (curfewOn) {
                        // Start and end times are each formatted with the date formatter and
                        // joined by " to ".
                        getV().setCurfewText(String.format("%s to %s", CurfewItemTimesKt.formatStartTime(curfewItem, formatter), CurfewItemTimesKt.formatEndTime(curfewItem, formatter)));
                    } else {
                        getV().setCurfewText(getStringRes(StringResourceIds.OFF));
                    }
                }

                // The ignition switch is checked only when the flag is "1", in any case.
                getV().setIgnitionChecked("1".equalsIgnoreCase(model.getIgnitionOn()));
            }
        }
    }
}

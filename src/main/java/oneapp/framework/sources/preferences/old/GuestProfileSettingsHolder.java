package oneapp.framework.sources.preferences.old;

import com.melneren.oneapp.domainoneapp.remote.CurfewItem;
import com.melneren.oneapp.domainoneapp.remote.GuestProfileSettingsProfile;
import com.melneren.oneapp.domainoneapp.remote.GuestProfileSettingsResponse;

import java.util.ArrayList;

import app.storage.HawkStorage;

/**
 * Guest profile settings. Each setter that saves writes this whole holder to storage, under the
 * key that SingletonPreferenceModel reads at startup.
 */
public class GuestProfileSettingsHolder {

    private GuestProfileSettingsResponse response;


    private GuestProfileSettingsProfile profile;

    private void saveToPreferences() {
        HawkStorage.put(SingletonPreferenceModel.GUEST_PROFILE_DATA_KEY, this);
    }

    public GuestProfileSettingsProfile getProfile() {
        return profile;
    }

    public GuestProfileSettingsResponse getResponse() {
        return response;
    }

    public ArrayList<GuestProfileSettingsProfile> getProfiles() {
        // Requires a response with a payload to have been set.
        return response.getPayload().getProfiles();
    }

    public void setProfileActive(boolean active) {
        // On/off flags are stored as the strings "1" and "0". This and the setters below require a
        // profile to have been set.
        this.profile.setActive(active ? "1" : "0");
        saveToPreferences();
    }

    /*
     * This method will set the curfew and time for the guest profile
     */
    public void setCurfew(ArrayList<CurfewItem> curfewList, boolean enable) {
        // A null list keeps the current curfew entries but still updates the on/off flag. A
        // non-null list is copied into the profile's own list, replacing its entries.
        if (curfewList != null) {
            ArrayList<CurfewItem> curfewTemp = profile.getCurfew();
            curfewTemp.clear();
            curfewTemp.addAll(curfewList);
        }
        profile.setCurfewOn(enable ? "1" : "0");
        saveToPreferences();
    }

    /*
     * This method will set profile data
     * here profile parameter will contain data
     */
    public void setProfile(GuestProfileSettingsProfile profile) {
        this.profile = profile;
        saveToPreferences();
    }

    /*
     * This method will set Address and radius for the guest profile
     */
    public void setGeoFencing(String address, double latitude, double longitude, String radius, String radiusUnit, boolean geofencingOn) {
        profile.setGeoFencingAddress(address);
        profile.setGeoFencingLatitude(latitude);
        profile.setGeoFencingLongitude(longitude);
        profile.setGeoFencingOn(geofencingOn ? "1" : "0");
        profile.getGeoFencingRadius().setValue(radius);
        profile.getGeoFencingRadius().setUnit(radiusUnit);
        saveToPreferences();
    }

    /*
     * This method will set Engine on or off for the guest profile
     */
    public void setIgnition(boolean ignitionOn) {
        profile.setIgnitionOn(ignitionOn ? "1" : "0");
        saveToPreferences();
    }

    public void setResponse(GuestProfileSettingsResponse response) {
        this.response = response;
        saveToPreferences();
    }

    /*
     * This method will set speed Limit for the guest profile
     */
    public void setSpeedLimit(String speed, String speedUnit, boolean speedLimitOn) {
        // A null speed or unit leaves the current value in place.
        if (speed != null) {
            profile.getMaxSpeedLimit().setValue(speed);
        }
        if (speedUnit != null) {
            profile.getMaxSpeedLimit().setUnit(speedUnit);
        }
        profile.setSpeedLimitOn(speedLimitOn ? "1" : "0");
        saveToPreferences();
    }

    /*
     * This method will set miles limit for the guest profile
     */
    public void setDistanceLimit(String miles, String milesUnit, String resetTime, boolean distanceOn) {
        profile.getMaxDistanceLimit().setValue(miles);
        profile.getMaxDistanceLimit().setUnit(milesUnit);
        // Reset time is assigned straight to the profile field.
        profile.distanceResetTime = resetTime;
        profile.setDistanceLimitOn(distanceOn ? "1" : "0");
        saveToPreferences();
    }

    /*
     * This method will set time limit for the guest profile
     */
    public void setDurationLimit(String time, String timeUnit, String resetTime, boolean durationOn) {
        // Hours are matched case-insensitively and converted to whole seconds. For example, "1.5"
        // h gives 5400 s, and the cast truncates, so "0.0003" h gives 1 s. A non-numeric time
        // throws NumberFormatException.
        if ("h".equalsIgnoreCase(timeUnit)) {
            // hours are stored as seconds
            profile.getMaxDurationLimit().setValue(String.valueOf((int) (3600 * Float.valueOf(time))));
            profile.getMaxDurationLimit().setUnit("s");
        } else {
            // Any other unit keeps the value and unit exactly as given.
            profile.getMaxDurationLimit().setValue(time);
            profile.getMaxDurationLimit().setUnit(timeUnit);
        }
        profile.durationResetTime = resetTime;
        profile.setDurationLimitOn(durationOn ? "1" : "0");
        saveToPreferences();
    }
}

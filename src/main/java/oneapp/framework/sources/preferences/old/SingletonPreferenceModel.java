/*
 * Loads three persisted objects from HawkStorage when constructed, falling back to a new empty
 * instance when a key is missing or holds an unexpected type, and hands them out through getters.
 * Biometric and analytics-consent settings are not cached: each of those accessors reads or writes
 * its HawkStorage key directly. The loaded objects sit in final fields, so callers changing them
 * through the getters all work on the same objects for the life of this instance.
 */
package oneapp.framework.sources.preferences.old;

import app.settings.AnalyticsConsentStore;

import java.io.Serializable;

import app.storage.HawkStorage;

public class SingletonPreferenceModel implements AnalyticsConsentStore, Serializable {

    /**
     * Loaded from GUEST_PROFILE_DATA_KEY, the key under which GuestProfileSettingsHolder saves
     * itself after each change.
     */
    private final GuestProfileSettingsHolder guestProfileSettingSingletion;
    private final ApplicationData appData;
    private final IDPData idpData;

    protected static final String APP_DATA_KEY = "APP_DATA_KEY";
    protected static final String GUEST_PROFILE_DATA_KEY = "GUEST_PROFILE_DATA_KEY";
    protected static final String APP_IDP_DATA_KEY = "IDP_DATA_KEY";
    private static final String KEEP_ME_LOGIN = "KEEP_ME_LOGIN";
    private static final String BIOMETRIC_SETTINGS_SHOWN = "BIOMETRIC_SETTINGS_SHOWN";
    private static final String BIOMETRIC_ENABLED = "BIOMETRIC_ENABLED";
    private static final String BIOMETRIC_SETTINGS_TIME = "BIOMETRIC_SETTINGS_TIME";

    private static final String ANALYTICS_CONSENT_SHOWN = "ANALYTICS_CONSENT_SHOWN";
    private static final String ANALYTICS_CONSENT_SET = "ANALYTICS_CONSENT_SET";

    public SingletonPreferenceModel() {
        if (HawkStorage.contains(APP_DATA_KEY)) {
            // The instanceof check keeps a value of another type under this key from causing a
            // ClassCastException; such a value is ignored here, not overwritten.
            Object data = HawkStorage.get(APP_DATA_KEY);
            if (data instanceof ApplicationData) {
                appData = (ApplicationData) data;
            } else {
                appData = new ApplicationData();
            }
        } else {
            appData = new ApplicationData();
        }

        if (HawkStorage.contains(GUEST_PROFILE_DATA_KEY)) {
            Object data = HawkStorage.get(GUEST_PROFILE_DATA_KEY);
            if (data instanceof GuestProfileSettingsHolder) {
                guestProfileSettingSingletion = (GuestProfileSettingsHolder) data;
            } else {
                guestProfileSettingSingletion = new GuestProfileSettingsHolder();
            }
        } else {
            guestProfileSettingSingletion = new GuestProfileSettingsHolder();
        }

        if (HawkStorage.contains(APP_IDP_DATA_KEY)) {
            Object data = HawkStorage.get(APP_IDP_DATA_KEY);
            if (data instanceof IDPData) {
                idpData = (IDPData) data;
            } else if (data instanceof TokenSnapshot) {
                idpData = ((TokenSnapshot) data).mapToIDP();
            } else {
                idpData = new IDPData();
            }
        } else {
            idpData = new IDPData();
        }
    }

    public boolean contains(String key) {
        return HawkStorage.contains(key);
    }

    public ApplicationData getAppData() {
        return appData;
    }

    public GuestProfileSettingsHolder getGuestProfileData() {
        return guestProfileSettingSingletion;
    }

    public IDPData getIDPData() {
        return idpData;
    }

    public String getBiometricSettingsTime() {
        return (String) HawkStorage.get(BIOMETRIC_SETTINGS_TIME);
    }

    public void setBiometricSettingsTime(String time) {
        HawkStorage.put(BIOMETRIC_SETTINGS_TIME, time);
    }

    public void setBiometricEnabled(Boolean biometricEnabled) {
        HawkStorage.put(BIOMETRIC_ENABLED, biometricEnabled);
    }

    public Boolean isBiometricEnabled() {
        return HawkStorage.getOrDefault(BIOMETRIC_ENABLED, false);
    }

    public Boolean isBiometricSettingsShown(String guid) {
        // Stores which user GUID the biometric settings were shown to, so this returns true only
        // for that GUID and false for any other user.
        String g = HawkStorage.getOrDefault(BIOMETRIC_SETTINGS_SHOWN, "");
        return g.equals(guid);
    }

    public void setBiometricSettingsShown(String guid) {
        HawkStorage.put(BIOMETRIC_SETTINGS_SHOWN, guid);
    }

    @Override
    public void setAnalyticsConsentStatus(boolean consent) {
        // The consent value and whether the consent prompt was shown are separate keys, and both
        // read as false until written.
        HawkStorage.put(ANALYTICS_CONSENT_SET, consent);
    }

    @Override
    public boolean hasAnalyticsConsentBeenShown() {
        return HawkStorage.getOrDefault(ANALYTICS_CONSENT_SHOWN, false);
    }

    @Override
    public boolean getAnalyticsConsentStatus() {
        return HawkStorage.getOrDefault(ANALYTICS_CONSENT_SET, false);
    }

    public void setAnalyticsConsentBeenShown() {
        HawkStorage.put(ANALYTICS_CONSENT_SHOWN, true);
    }
}

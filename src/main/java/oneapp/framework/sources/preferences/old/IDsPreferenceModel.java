/*
 * Reads and writes session identifiers and flags straight through HawkStorage, one key per value,
 * so the object holds no state of its own and any instance sees the same data. Getters fall back
 * to a default when a key is unset, and installationId creates and stores its value on first use.
 */
package oneapp.framework.sources.preferences.old;

import androidx.annotation.NonNull;

import org.apache.commons.lang3.RandomStringUtils;

import session.info.SessionInfo;
import app.storage.HawkStorage;

import java.io.Serializable;

public class IDsPreferenceModel implements SessionInfo, Serializable {

    private static final String GUID = "GUID";
    private static final String INSTALLATION_ID = "INSTALLATION_ID";
    private static final String DEVICE_TOKEN = "DEVICE_TOKEN";
    public static final String IS_LOGGED_IN = "IS_LOGGED_IN";
    private static final String KEEP_ME_LOGIN_GUID = "KEEP_ME_LOGIN_GUID";
    private static final String APP_UPDATE_SIGN_IN = "APP_UPDATE_SIGN_IN";
    private static final String INSTALLATION_ID_REFRESHED_AFTER_MIGRATION = "INSTALLATION_ID_REFRESHED_AFTER_MIGRATION";

    @Override
    @NonNull
    public String getGuid() {
        return HawkStorage.getOrDefault(GUID, "");
    }

    public void setGuid(String guid) {
        HawkStorage.put(GUID, guid);
    }

    @Override
    public boolean isLoggedIn() {
        return HawkStorage.getOrDefault(IS_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        HawkStorage.put(IS_LOGGED_IN, loggedIn);
    }

    public String installationId() {
        // With nothing stored, this generates 128 random letters and digits and saves them; later
        // calls return that same stored value until the key is cleared or replaced.
        String id = HawkStorage.getOrDefault(INSTALLATION_ID, "");
        if (id.isEmpty()) {
            id = RandomStringUtils.random(128, true, true);
            HawkStorage.put(INSTALLATION_ID, id);
        }
        return id;
    }

    @Override
    @NonNull
    public String getDeviceToken() {
        return HawkStorage.getOrDefault(DEVICE_TOKEN, "");
    }

    public void setDeviceToken(String deviceToken) {
        HawkStorage.put(DEVICE_TOKEN, deviceToken);
    }

    public void setKeepMeLogin(String guid) {
        HawkStorage.put(KEEP_ME_LOGIN_GUID, guid);
    }

    public boolean isKeepMeLogin() {
        // True only when the GUID saved by setKeepMeLogin equals the current one from getGuid; the
        // -1 fallback applies when no keep-me-login GUID has been saved.
        String guid = HawkStorage.getOrDefault(KEEP_ME_LOGIN_GUID, "-1");
        return guid.equals(getGuid());
    }

    public boolean appUpdateSignInShowed() {
        // Marks the sign-in prompt as shown and returns whatever HawkStorage.put reports for that
        // write; isAppUpdateSignInShown reads the flag back.
        return HawkStorage.put(APP_UPDATE_SIGN_IN, true);
    }

    public boolean isAppUpdateSignInShown() {
        return HawkStorage.getOrDefault(APP_UPDATE_SIGN_IN, false);
    }

    public boolean isInstallationIdRefreshedAfterMigration() {
        return HawkStorage.getOrDefault(INSTALLATION_ID_REFRESHED_AFTER_MIGRATION, false);
    }

    public void setInstallationIdRefreshedAfterMigration(boolean installationIdRefreshedAfterMigration) {
        HawkStorage.put(INSTALLATION_ID_REFRESHED_AFTER_MIGRATION, installationIdRefreshedAfterMigration);
    }
}

/*
 * Exposes the current user's details as Resource values, each tagged as a local source. The
 * registration flag, both name values and the phone number come from the stored app user data,
 * email comes from the idp data, and the device token, GUID and login state come from SessionInfo.
 */
package oneapp.framework.sources.user

import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.sources.preferences.old.PreferenceHolder
import session.info.SessionInfo
import app.sources.UserSource

class UserInfoSource(
    private val userInfoProvider: SessionInfo,
    private val sharePreferenceManager: PreferenceHolder
) : UserSource {
    /**
     * Each property is a getter, so every read runs runForResult again against the current stored
     * value instead of caching one.
     */
    override val isRegistered: Resource<Boolean> get() = runForResult(DataSource2.Local()) {
        sharePreferenceManager.appData2.userData.dealer
    }

    override val phoneNumber: Resource<String> get() = runForResult(DataSource2.Local()) {
        // orEmpty turns a missing stored value into an empty string, so the Resource never holds
        // null here.
        sharePreferenceManager.appData2.userData.lastName.orEmpty()
    }

    override val deviceToken: Resource<String> get() = runForResult(DataSource2.Local()) {
        userInfoProvider.deviceToken
    }

    override val email: Resource<String> get() = runForResult(DataSource2.Local()) {
        sharePreferenceManager.idpData2.getUserEmail()
    }

    override val guid: Resource<String> get() = runForResult(DataSource2.Local()) {
        userInfoProvider.getGuid()
    }

    override val name: Resource<String> get() = runForResult(DataSource2.Local()) {
        sharePreferenceManager.appData2.userData.firstName.orEmpty()
    }

    override val isLoggedIn: Resource<Boolean> get() = runForResult(DataSource2.Local()) {
        userInfoProvider.isLoggedIn()
    }
}

package oneapp.framework.sources.user

import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.extensions.emptyIfNull
import session.info.SessionInfo
import app.sources.UserSource

/**
 * Device token, guid and login state come from the session; the rest comes from stored
 * preferences.
 */
class UserInfoSource(
    private val userInfoProvider: SessionInfo,
    private val sharePreferenceManager: PreferenceHolder
) : UserSource {
    /**
     * Registration is read from the stored dealer field of user data.
     */
    override fun isRegistered(): Resource<Boolean> = runForResult(DataSource2.Local()) {
        sharePreferenceManager.appData2.userData.dealer
    }

    /**
     * The phone number is read from the stored lastName field.
     */
    override fun getPhoneNumber(): Resource<String> = runForResult(DataSource2.Local()) {
        sharePreferenceManager.appData2.userData.lastName.emptyIfNull()
    }

    override fun getDeviceToken(): Resource<String> = runForResult(DataSource2.Local()) {
        userInfoProvider.deviceToken
    }

    override fun getEmail(): Resource<String> = runForResult(DataSource2.Local()) {
        sharePreferenceManager.idpData2.userEmail
    }

    override fun getGuid(): Resource<String> = runForResult(DataSource2.Local()) {
        userInfoProvider.guid
    }

    override fun getName(): Resource<String> = runForResult(DataSource2.Local()) {
        sharePreferenceManager.appData2.userData.firstName.emptyIfNull()
    }

    override fun isLoggedIn(): Resource<Boolean> = runForResult(DataSource2.Local()) {
        userInfoProvider.isLoggedIn
    }
}

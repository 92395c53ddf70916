/*
 * Applies a partial user info update to locally stored user data, changing only the fields that
 * are non-null in the model.
 */
package oneapp.framework.sources.user

import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.sources.preferences.old.PreferenceHolder
import app.models.UpdateUserInfoModel
import usersource.SettingsSource

class UserProfileSource(
    private val sharedPreferenceManager: PreferenceHolder
) : SettingsSource {
    override fun updateDeviceModel(model: UpdateUserInfoModel): Resource<Unit> = runForResult(DataSource2.Local()) {
        // Both language values are written to two places, the user data and
        // languagePreferenceModel. A null uiLanguage or preferredLanguage leaves both places
        // unchanged.
        model.uiLanguage?.let {
            sharedPreferenceManager.appData2.userData.uiLanguage = it
            sharedPreferenceManager.languagePreferenceModel.updateUserUILanguage(it)
        }
        // A null firstName or lastName keeps the stored value, but an empty string overwrites it.
        model.firstName?.let { sharedPreferenceManager.appData2.userData.firstName = it }
        model.lastName?.let { sharedPreferenceManager.appData2.userData.lastName = it }
        model.preferredLanguage?.let {
            sharedPreferenceManager.appData2.userData.preferredLanguage = it
            sharedPreferenceManager.languagePreferenceModel.updatePreferredLanguage(it)
        }
    }
}

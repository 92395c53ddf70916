/*
 * Sends profile updates, the device locale and account preferences to the account API, with each
 * call running inside executeRequest tagged as a remote source. The transformation helpers convert
 * domain models into request bodies before they are sent. Only the preferences update reads local
 * state, which is the user guid held in the preference holder.
 */
package oneapp.framework.sources.user

import app.network.api.AccountApi
import app.models.SetDeviceLocaleModel
import app.models.UpdateUserInfoModel
import oneapp.domain.dto.user.UpdateAndVerifyProfileData
import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.framework.transformations.responseToUserDetails
import oneapp.framework.transformations.toAccountInfoRequest
import oneapp.framework.transformations.toSetDeviceLocaleRequest
import oneapp.framework.transformations.toUpdateAndVerifyProfileDataRequest
import usersource.UserSettingsSource

internal class AccountRetrofitSource(
        private val aggregatorUserServices: AccountApi,
        private val sharedPreferences: PreferenceHolder
) : UserSettingsSource {

    override suspend fun updateUserDetails(
            data: UpdateAndVerifyProfileData
    ): Resource<UserDetails> =
            executeRequest(DataSource2.Remote()) {
                // The profile that the API returns is mapped back into UserDetails for the caller.
                aggregatorUserServices.updateAndVerifyProfileData(data.toUpdateAndVerifyProfileDataRequest())
                        .responseToUserDetails()
            }

    override suspend fun saveDeviceLocale(setDeviceLocaleModel: SetDeviceLocaleModel): Resource<Boolean> =
            executeRequest(DataSource2.Remote()) {
                // The response is discarded, and true reports that the call returned without
                // throwing.
                aggregatorUserServices.setDeviceLocale(setDeviceLocaleModel.toSetDeviceLocaleRequest()); true
            }

    override suspend fun updatePreferences(model: UpdateUserInfoModel): Resource<Boolean> =
            executeRequest(DataSource2.Remote()) {
                // The guid is read from preferences on every call and passed to the request
                // builder.
                val guid = sharedPreferences.idsPreferenceModel.guid
                aggregatorUserServices.putAccountInfo(model.toAccountInfoRequest(guid)); true
            }
}

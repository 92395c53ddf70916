/*
 * Pushes user settings changes: a profile update returns the resulting UserDetails, while locale
 * and preference updates return a nullable Boolean; every call suspends and wraps its result in a
 * Resource.
 */
package usersource

import app.models.SetDeviceLocaleModel
import app.models.UpdateUserInfoModel
import oneapp.domain.dto.user.UpdateAndVerifyProfileData
import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface UserSettingsSource : Source{

    suspend fun updateUserDetails(data: UpdateAndVerifyProfileData): Resource<UserDetails?>

    /**
     * Like updatePreferences, the Boolean result itself may be null.
     */
    suspend fun saveDeviceLocale(setDeviceLocaleModel: SetDeviceLocaleModel): Resource<Boolean?>

    suspend fun updatePreferences(model: UpdateUserInfoModel): Resource<Boolean?>
}

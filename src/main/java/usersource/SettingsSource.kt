/*
 * Updates device info from an UpdateUserInfoModel through a plain, non-suspending call.
 */
package usersource

import app.models.UpdateUserInfoModel
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface SettingsSource : Source {

    fun updateDeviceModel(model: UpdateUserInfoModel): Resource<Unit>
}

/*
 * Takes one UpdatePrivorioOpenSettingModel through updateOpenSetting and returns a flow of
 * PrivorioSettingsState values.
 */
package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import app.privorio.model.UpdatePrivorioOpenSettingModel

interface UpdatePrivorioOpenSettingUseCase : UseCase {
    fun updateOpenSetting(updatePrivorioOpenSettingModel: UpdatePrivorioOpenSettingModel): Flow<PrivorioSettingsState>
}

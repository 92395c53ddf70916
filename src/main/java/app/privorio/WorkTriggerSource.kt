package app.privorio

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import oneapp.domain.internal.work.WorkTriggerStatus
import app.privorio.model.UpdatePrivorioSettingsModel

public interface WorkTriggerSource : Source {

    /**
     * This takes the same settings model as PrivorioRepository2.updatePrivorioSettings. The enabled flag is
     * observed separately below.
     */
    public suspend fun updatePrivorioSettings(settingsModel: UpdatePrivorioSettingsModel): Resource<WorkTriggerStatus>

    public fun observeUpdatePrivorioSettings(): Flow<Resource<Boolean>>

}

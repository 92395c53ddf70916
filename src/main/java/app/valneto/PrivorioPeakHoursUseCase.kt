package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.privorio.Privorio.PeakHours
import oneapp.domain.internal.bases.usecase.UseCase

interface PrivorioPeakHoursUseCase : UseCase {

    /**
     * Takes peak hours for one serial number and emits PrivorioCapability values.
     */
    fun setPeakHours(serialNumber: String, peakHours: PeakHours): Flow<PrivorioCapability>
}

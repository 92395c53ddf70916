package bratenia

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.tallatra.FileType
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.bases.usecase.UseCase
import org.joda.time.DateTime

/**
 * UseCase for exporting trip reports
 */
interface TripExportUseCase : UseCase {
    /**
     * Describes the current operation state
     */
    operator fun invoke(): Flow<TripReport>

    /**
     * Exports the selected trips
     */
    fun exportTrips(dateFrom: DateTime, dateTo: DateTime, fileType: FileType, category: TripCategory?)

    /**
     * Reset operation state
     */
    fun reset()
}

/*
 * Groups the inputs of a trip query: a UUID, a from/to DateTime pair, a file type and a nullable
 * trip category.
 */
package oneapp.usecases.tallatra

import java.util.UUID
import oneapp.domain.dto.tallatra.FileType
import oneapp.domain.dto.tallatra.TripCategory
import org.joda.time.DateTime

internal data class TripQueryData(
    val uuid: UUID,
    val dateFrom: DateTime,
    val dateTo: DateTime,
    val fileType: FileType,
    val category: TripCategory?
)

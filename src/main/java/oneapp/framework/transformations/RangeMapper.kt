/*
 * Copies the pagination fields of a possibly null metadata response into a PaginationMetadata; a
 * null response or a missing pagination block leaves every field null.
 */
package oneapp.framework.transformations

import app.geo2.MetadataResponse
import pagination.PaginationMetadata

fun MetadataResponse?.toRanges(): PaginationMetadata =
    PaginationMetadata(
        currentPage = this?.pagination?.currentPage,
        limit = this?.pagination?.limit,
        nextOffset = this?.pagination?.nextOffset,
        offset = this?.pagination?.offset,
        pageCount = this?.pagination?.pageCount,
        previousOffset = this?.pagination?.previousOffset,
        totalCount = this?.pagination?.totalCount
    )

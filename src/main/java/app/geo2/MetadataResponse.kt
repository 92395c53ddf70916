package app.geo2

import com.google.gson.annotations.SerializedName

/**
 * Metadata Response
 */
data class MetadataResponse(
    @SerializedName("pagination") val pagination: PaginationResponse? = null
) {

    /**
     * Pagination Response
     */
    data class PaginationResponse(
        @SerializedName("currentPage") val currentPage: Int? = null,
        @SerializedName("limit") val limit: Int? = null,
        @SerializedName("nextOffset") val nextOffset: Int? = null,
        @SerializedName("offset") val offset: Int? = null,
        @SerializedName("pageCount") val pageCount: Int? = null,
        @SerializedName("previousOffset") val previousOffset: Int? = null,
        @SerializedName("totalCount") val totalCount: Int? = null
    )

}

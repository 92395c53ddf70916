/*
 * Request body that sends a trip category as a nullable Int under the "category" key.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class TripCategoryRequest(
    @SerializedName("category") val category: Int?
)

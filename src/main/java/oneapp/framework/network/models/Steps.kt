/*
 * Holds five delivery stages, each read by Gson from the JSON key of the same name; the type of
 * each stage is Step, and any stage missing from the JSON stays null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class Steps(
    @SerializedName("processedOrder") var processedOrder: Step?,
    @SerializedName("buildInProgress") var buildInProgress: Step?,
    @SerializedName("leftTheFactory") var leftTheFactory: Step?,
    @SerializedName("inTransit") var inTransit: Step?,
    @SerializedName("arrivedAtRetailer") var arrivedAtRetailer: Step?
)

/*
 * Gson-mapped notification banner entry whose fields are all nullable and default to null.
 */
package oneapp.framework.network.models.banners

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names reDirectionType and reDirectionUrl differ from the JSON keys redirectionType
 * and redirectionUrl, so the SerializedName annotations must stay if these are renamed.
 */
data class NotificationBanner(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("snoozeable")
    val snoozeable: Boolean? = null,
    @SerializedName("dismissible")
    val dismissible: Boolean? = null,
    @SerializedName("productCode")
    val productCode: String? = null,
    @SerializedName("redirectionType")
    val reDirectionType: String? = null,
    @SerializedName("redirectionUrl")
    val reDirectionUrl: String? = null,
    @SerializedName("iconUrl")
    val iconUrl: String? = null
)
